package com.jy.hotwheel;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.common.HostConfig;
import app.dialog.MainDialogManager;

import static org.robolectric.Shadows.shadowOf;

/**
 * Does the host's part for the app under Robolectric: points the app's host setting at the server's
 * stand-in, starts the activities the app asks for, finishes and resumes them, runs the main looper
 * while replies arrive, and reads what the screen shows.
 */
public class AppHost {

    private static String serverUrl;

    /** Starts the server's stand-in once per JVM and returns its base URL. */
    public static synchronized String server() {
        if (serverUrl == null) {
            serverUrl = stubserver.StubServer.start();
        }
        return serverUrl;
    }

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    public final List<String> external = new ArrayList<>();

    /** The host of the test before, whose activities a new test closes first. */
    private static AppHost last;

    public AppHost() {
        if (last != null) {
            last.closeAll();
        }
        last = this;
        // a new test is a new process: no pop-up of the test before is still held
        MainDialogManager.getInstance().setCurrentDialog(null);
        String url = server();
        HostConfig.getInstance().saveHosts(url, url, url);
    }

    public Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Launches the manifest's launcher activity. */
    public Activity launch() {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return start(intent);
    }

    public Activity start(Intent intent) {
        ActivityController<? extends Activity> top = stack.peek();
        // singleTask (or CLEAR_TOP) brings the running instance forward, singleTop reuses the top one
        ActivityController<? extends Activity> running = null;
        for (ActivityController<? extends Activity> c : stack) {
            if (c.get().getClass().getName().equals(intent.getComponent().getClassName()) && !c.get().isFinishing()) {
                running = c;
                break;
            }
        }
        int mode;
        try {
            mode = app().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
        } catch (Exception e) {
            mode = ActivityInfo.LAUNCH_MULTIPLE;
        }
        boolean clearTop = mode == ActivityInfo.LAUNCH_SINGLE_TASK || (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0;
        if (running != null && (clearTop || (running == top && mode == ActivityInfo.LAUNCH_SINGLE_TOP))) {
            while (stack.peek() != running) {
                stack.pop().pause().stop().destroy();
            }
            if (running == top) {
                running.pause().newIntent(intent).resume();
            } else {
                running.newIntent(intent).restart().resume();
            }
            settle(300);
            return current();
        }
        // as on a device: the old screen pauses, the new one comes up, then the old one stops
        boolean stopTop = top != null && !top.get().isFinishing();
        if (stopTop) {
            top.pause();
        }
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
            stack.push(c);
            c.setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        if (stopTop && !top.get().isFinishing() && !translucent(current())) {
            top.stop();
        }
        settle(300);
        return current();
    }

    /** A translucent screen leaves the one below it started, as on a device. */
    private static boolean translucent(Activity a) {
        TypedArray t = a.obtainStyledAttributes(new int[]{android.R.attr.windowIsTranslucent});
        boolean yes = t.getBoolean(0, false);
        t.recycle();
        return yes;
    }

    public Activity current() {
        ActivityController<? extends Activity> top = stack.peek();
        return top == null ? null : top.get();
    }

    /** Runs the main looper for about ms of app time, starting and finishing activities as asked. */
    public void settle(long ms) {
        long step = 50;
        for (long t = 0; t <= ms; t += step) {
            shadowOf(Looper.getMainLooper()).idleFor(step, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException ignored) {
            }
            pump();
        }
        // replies still on their way (a slow machine) are waited for, up to 5 s
        for (int i = 0; i < 500 && requestsInFlight() > 0; i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException ignored) {
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        pump();
    }

    /** Requests of the app's shared OkHttp client not answered yet. */
    private static int requestsInFlight() {
        try {
            java.lang.reflect.Field f = com.jy.okhttp.JYOkHttp.class.getDeclaredField("client");
            f.setAccessible(true);
            okhttp3.OkHttpClient client = (okhttp3.OkHttpClient) f.get(null);
            return client == null ? 0 : client.dispatcher().runningCallsCount();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private void pump() {
        Intent next;
        while ((next = shadowOf(app()).getNextStartedActivity()) != null) {
            ComponentName cn = next.getComponent();
            if (cn == null || !cn.getPackageName().equals(app().getPackageName())) {
                external.add(next.toUri(0));
                continue;
            }
            start(next);
        }
        while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
            ActivityController<? extends Activity> done = stack.pop();
            Activity finished = done.get();
            done.pause().stop().destroy();
            ActivityController<? extends Activity> prev = stack.peek();
            if (prev != null && !prev.get().isFinishing()) {
                int code = shadowOf(finished).getResultCode();
                Intent started = shadowOf(prev.get()).peekNextStartedActivityForResult() == null ? null : shadowOf(prev.get()).getNextStartedActivityForResult().intent;
                if (started != null) {
                    shadowOf(prev.get()).receiveResult(started, code, shadowOf(finished).getResultIntent());
                }
                prev.restart().resume();
            }
        }
        // a screen that finished under the top one (e.g. the splash after starting main) goes away too
        for (java.util.Iterator<ActivityController<? extends Activity>> it = stack.iterator(); it.hasNext(); ) {
            ActivityController<? extends Activity> c = it.next();
            if (c != stack.peek() && c.get().isFinishing()) {
                it.remove();
                c.stop().destroy();
            }
        }
    }

    /** Windows on screen, top first: shown dialogs, then the current activity. */
    public List<View> windows() {
        List<View> roots = new ArrayList<>();
        List<Dialog> dialogs = new ArrayList<>(ShadowDialog.getShownDialogs());
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && dialogs.get(i).getWindow() != null) {
                roots.add(dialogs.get(i).getWindow().getDecorView());
            }
        }
        if (current() != null) {
            roots.add(current().getWindow().getDecorView());
        }
        return roots;
    }

    public Dialog dialog() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing()) {
                return dialogs.get(i);
            }
        }
        return null;
    }

    public View find(String idName) {
        int id = app().getResources().getIdentifier(idName, "id", app().getPackageName());
        for (View root : windows()) {
            View v = root.findViewById(id);
            if (v != null && v.isShown()) {
                return v;
            }
        }
        throw new AssertionError("no view shown with id " + idName + "\n" + screen());
    }

    public View findText(String text) {
        for (View root : windows()) {
            View v = findText(root, text);
            if (v != null) {
                return v;
            }
        }
        throw new AssertionError("no view shown with text " + text + "\n" + screen());
    }

    private View findText(View v, String text) {
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof TextView && String.valueOf(((TextView) v).getText()).contains(text)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = findText(g.getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    public void tap(View v) {
        View c = v;
        while (!c.isClickable() && c.getParent() instanceof View) {
            c = (View) c.getParent();
        }
        if (!c.isClickable()) {
            // e.g. HWBottomMenu: the click listener sits on its inner frame
            c = clickableChild(v);
        }
        (c != null && c.isClickable() ? c : v).performClick();
        settle(300);
    }

    private View clickableChild(View v) {
        if (v.isClickable()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View c = clickableChild(((ViewGroup) v).getChildAt(i));
                if (c != null) {
                    return c;
                }
            }
        }
        return null;
    }

    public void tapId(String idName) {
        tap(find(idName));
    }

    public void tapText(String text) {
        tap(findText(text));
    }

    public void type(String idName, String text) {
        ((EditText) find(idName)).setText(text);
        settle(100);
    }

    /** Presses the back key: a shown dialog takes it first, else the current activity. */
    public void back() {
        Dialog d = dialog();
        for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            KeyEvent key = new KeyEvent(action, KeyEvent.KEYCODE_BACK);
            if (d != null) {
                d.dispatchKeyEvent(key);
            } else if (current() != null) {
                current().dispatchKeyEvent(key);
            }
        }
        settle(300);
    }

    /** The visible texts of the windows on screen, top first. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        for (View root : windows()) {
            collect(root, out);
        }
        return out;
    }

    private void collect(View v, List<String> out) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) {
                out.add(t.toString().trim());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    /** The dialog fragments shown by the current activity (and its fragments), or the dialog's class. */
    public String dialogName() {
        StringBuilder sb = new StringBuilder();
        if (current() instanceof FragmentActivity) {
            dialogFragments(((FragmentActivity) current()).getSupportFragmentManager(), sb);
        }
        Dialog d = dialog();
        if (sb.length() == 0 && d != null) {
            sb.append(d.getClass().getName());
        }
        return sb.length() == 0 ? "-" : sb.toString();
    }

    private void dialogFragments(FragmentManager fm, StringBuilder sb) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                sb.append(sb.length() == 0 ? "" : ", ").append(f.getClass().getName());
            }
            if (f.isAdded()) {
                dialogFragments(f.getChildFragmentManager(), sb);
            }
        }
    }

    public String screen() {
        StringBuilder sb = new StringBuilder();
        sb.append("activity: ").append(current() == null ? "-" : current().getClass().getName()).append('\n');
        sb.append("dialog: ").append(dialogName()).append('\n');
        sb.append("texts: ").append(texts()).append('\n');
        return sb.toString();
    }

    /**
     * Runs the main looper without moving the app's clock until cond holds (the server's replies
     * arrive in real time); gives up after about 5 s and returns cond's last value.
     */
    public boolean await(java.util.function.BooleanSupplier cond) {
        for (int i = 0; i < 500 && !cond.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            pump();
            try {
                Thread.sleep(10);
            } catch (InterruptedException ignored) {
            }
        }
        return cond.getAsBoolean();
    }

    /** Taps the list item showing text (an AdapterView row, e.g. a list dialog's choice). */
    public void tapItem(String text) {
        View v = findText(text);
        while (v.getParent() instanceof View && !(v.getParent() instanceof android.widget.AdapterView)) {
            v = (View) v.getParent();
        }
        android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v.getParent();
        int pos = list.getPositionForView(v);
        list.performItemClick(v, pos, list.getItemIdAtPosition(pos));
        settle(300);
    }

    /**
     * Ends this host's activities (the top one paused and stopped first, then each destroyed), so
     * nothing they hold acts in the next test: app singletons outlive a test.
     */
    public void closeAll() {
        boolean top = true;
        while (!stack.isEmpty()) {
            ActivityController<? extends Activity> c = stack.pop();
            try {
                if (!c.get().isDestroyed()) {
                    (top ? c.pause().stop() : c).destroy();
                }
            } catch (RuntimeException ignored) {
                // an activity already half torn down by the app
            }
            top = false;
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
