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
import com.jy.hotwheel.login.manager.HWLoginManager;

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
        // nor is an answer that the test before made the server's stand-in give
        stubserver.Answers.clear();
        try {
            // nor the user the test before logged in: the login manager reads the session anew from this test's preferences
            java.lang.reflect.Field login = HWLoginManager.class.getDeclaredField("instance");
            login.setAccessible(true);
            login.set(null, null);
            // nor are FileProvider's roots, which lie in the test before's own files folder
            java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        String url = server();
        HostConfig.getInstance().saveHosts(url, url, url);
        HostConfig.getInstance().saveAiFileUrl(url);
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
            // as on a device, the server's replies come in before the app's clock moves on, however busy this machine is
            awaitReplies();
            shadowOf(Looper.getMainLooper()).idleFor(step, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException ignored) {
            }
            pump();
        }
        // the replies still on their way, and those of the requests that they make
        for (int i = 0; i < 20 && awaitReplies(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            pump();
        }
        shadowOf(Looper.getMainLooper()).idle();
        pump();
    }

    /** Waits, up to 5 s, for the app's requests on their way to be answered; false when none was. */
    private static boolean awaitReplies() {
        if (requestsInFlight() == 0) {
            return false;
        }
        for (int i = 0; i < 500 && requestsInFlight() > 0; i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException ignored) {
            }
        }
        return true;
    }

    /** Requests of the app's shared OkHttp client not answered yet, running or queued. */
    private static int requestsInFlight() {
        try {
            java.lang.reflect.Field f = com.jy.okhttp.JYOkHttp.class.getDeclaredField("client");
            f.setAccessible(true);
            okhttp3.OkHttpClient client = (okhttp3.OkHttpClient) f.get(null);
            return client == null ? 0 : client.dispatcher().runningCallsCount() + client.dispatcher().queuedCallsCount();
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
        List<Dialog> dialogs = shownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            roots.add(dialogs.get(i).getWindow().getDecorView());
        }
        if (current() != null) {
            roots.add(current().getWindow().getDecorView());
        }
        return roots;
    }

    public Dialog dialog() {
        List<Dialog> dialogs = shownDialogs();
        return dialogs.isEmpty() ? null : dialogs.get(dialogs.size() - 1);
    }

    /**
     * Shown dialogs of the current activity, in the order of their windows, the top one last: those of the screens
     * below it lie under it, and one shown again as its screen comes back keeps its window's place, as on a device.
     */
    private List<Dialog> shownDialogs() {
        List<Dialog> out = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            android.content.Context c = d.getContext();
            while (c instanceof android.content.ContextWrapper && !(c instanceof Activity)) {
                c = ((android.content.ContextWrapper) c).getBaseContext();
            }
            if (!out.contains(d) && d.isShowing() && d.getWindow() != null && (!(c instanceof Activity) || c == current())) {
                out.add(d);
            }
        }
        List<View> order = android.view.WindowManagerGlobal.getInstance().getWindowViews();
        out.sort(java.util.Comparator.comparingInt(d -> order.indexOf(d.getWindow().getDecorView())));
        return out;
    }

    /** The view with this id that a person can see, scrolling a list or scroll view to it as a finger would. */
    public View find(String idName) {
        int id = app().getResources().getIdentifier(idName, "id", app().getPackageName());
        return reachable(scrollUntil(() -> {
            View first = null;
            for (View root : windows()) {
                List<View> all = new ArrayList<>();
                withId(root, id, all);
                for (View v : all) {
                    // a view that another lies over (a sheet on the page) is the one a person no longer sees
                    if (coveredBy(v) == null) {
                        return v;
                    }
                    first = first == null ? v : first;
                }
            }
            return first;
        }, "no view shown with id " + idName), "view " + idName);
    }

    private static void withId(View v, int id, List<View> out) {
        if (!v.isShown()) {
            return;
        }
        if (v.getId() == id) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                withId(((ViewGroup) v).getChildAt(i), id, out);
            }
        }
    }

    /** A view drawn after v in its window that takes the touch at v's centre: clickable, or an opaque colour. */
    private static View coveredBy(View v) {
        android.graphics.Rect r = new android.graphics.Rect();
        if (!v.getGlobalVisibleRect(r)) {
            return null;
        }
        View child = v;
        for (android.view.ViewParent p = v.getParent(); p instanceof ViewGroup; child = (View) p, p = p.getParent()) {
            ViewGroup g = (ViewGroup) p;
            for (int i = g.indexOfChild(child) + 1; i < g.getChildCount(); i++) {
                View o = g.getChildAt(i);
                android.graphics.Rect or = new android.graphics.Rect();
                boolean opaque = o.getAlpha() >= 1f && o.getBackground() instanceof android.graphics.drawable.ColorDrawable
                        && ((android.graphics.drawable.ColorDrawable) o.getBackground()).getAlpha() == 255;
                if (o.isShown() && (o.isClickable() || opaque) && o.getGlobalVisibleRect(or) && or.contains(r.centerX(), r.centerY())) {
                    return o;
                }
            }
        }
        return null;
    }

    public View findText(String text) {
        return reachable(scrollUntil(() -> {
            // in the top window first: the words themselves, then a longer text holding them
            for (View root : windows()) {
                for (boolean exact : new boolean[]{true, false}) {
                    View v = findText(root, text, exact);
                    if (v != null) {
                        return v;
                    }
                }
            }
            return null;
        }, "no view shown with text " + text), "view with text " + text);
    }

    /** Looks for a view; where none is found, scrolls the shown lists and scroll views down a page at a time. */
    private View scrollUntil(java.util.function.Supplier<View> look, String missing) {
        View v = look.get();
        for (int page = 0; v == null && page < 30; page++) {
            boolean moved = false;
            for (View root : windows()) {
                moved |= scrollDown(root);
            }
            if (!moved) {
                break;
            }
            settle(100);
            v = look.get();
        }
        if (v == null) {
            throw new AssertionError(missing + "\n" + screen());
        }
        return v;
    }

    private boolean scrollDown(View v) {
        if (!v.isShown()) {
            return false;
        }
        if ((scrolls(v) || v instanceof android.widget.AbsListView) && v.canScrollVertically(1)) {
            if (v instanceof android.widget.AbsListView) {
                ((android.widget.AbsListView) v).scrollListBy(v.getHeight() * 2 / 3);
            } else {
                v.scrollBy(0, v.getHeight() * 2 / 3);
            }
            return true;
        }
        boolean moved = false;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                moved |= scrollDown(((ViewGroup) v).getChildAt(i));
            }
        }
        return moved;
    }

    private static boolean scrolls(View v) {
        return v instanceof android.widget.ScrollView || v instanceof androidx.core.widget.NestedScrollView
                || v instanceof androidx.recyclerview.widget.RecyclerView;
    }

    /**
     * Refuses a view that a person cannot see or reach: not shown, no size, outside its window, or a control
     * with nothing drawn in it. A view below the fold of a scroll view or list is scrolled into sight first.
     */
    private View reachable(View v, String what) {
        View control = v;
        while (!control.isClickable() && control.getParent() instanceof View) {
            control = (View) control.getParent();
        }
        String name = idName(v.isClickable() || !control.isClickable() ? v : control);
        android.graphics.Rect r = new android.graphics.Rect();
        if (v.isShown() && v.getWidth() > 0 && v.getHeight() > 0 && !v.getGlobalVisibleRect(r)) {
            v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
            settle(100);
        }
        View over = v.isShown() ? coveredBy(v) : null;
        View scroller = (View) v.getParent();
        while (over != null && scroller != null && !scrolls(scroller)) {
            scroller = scroller.getParent() instanceof View ? (View) scroller.getParent() : null;
        }
        if (over != null && scroller != null) {
            // a bar over the top or bottom of a list: the finger moves the list until the view comes out from under it
            android.graphics.Rect vr = new android.graphics.Rect();
            android.graphics.Rect or = new android.graphics.Rect();
            v.getGlobalVisibleRect(vr);
            over.getGlobalVisibleRect(or);
            scroller.scrollBy(0, or.top <= vr.top ? vr.top - or.bottom - 1 : vr.bottom - or.top + 1);
            settle(100);
        }
        boolean stillCovered = over != null && coveredBy(v) != null;
        for (android.view.ViewParent p = v.getParent(); stillCovered && p instanceof ViewGroup; p = p.getParent()) {
            if (p instanceof androidx.coordinatorlayout.widget.CoordinatorLayout) {
                // the list at its top with its header folded away under a bar: the finger drags on until the header opens
                for (int i = 0; i < ((ViewGroup) p).getChildCount(); i++) {
                    if (((ViewGroup) p).getChildAt(i) instanceof com.google.android.material.appbar.AppBarLayout) {
                        ((com.google.android.material.appbar.AppBarLayout) ((ViewGroup) p).getChildAt(i)).setExpanded(true, false);
                    }
                }
                settle(100);
                break;
            }
        }
        String why = null;
        String dialog = null;
        if (!v.isShown()) {
            why = "is not shown";
        } else if (v.getWidth() == 0 || v.getHeight() == 0) {
            why = "has no size (" + v.getWidth() + "x" + v.getHeight() + " px)";
        } else if (!v.getGlobalVisibleRect(r) || r.width() < 1 || r.height() < 1) {
            why = "lies outside its window";
        } else if ((dialog = underDialog(v)) != null) {
            why = "lies under a dialog (" + dialog + ")";
        } else if ((over = coveredBy(v)) != null) {
            why = "lies under another view (" + idName(over) + ", " + over.getClass().getSimpleName() + " in "
                    + idName((View) over.getParent()) + ")";
        } else if (v.isClickable() && !drawn(v)) {
            why = "is a control with nothing drawn (no word, image or background)";
        } else if (control.isClickable() && control != v && !drawn(control)) {
            why = "sits in a control with nothing drawn";
        }
        if (why != null) {
            throw new AssertionError(what + " (" + name + ", " + v.getClass().getSimpleName() + ") " + why
                    + ": a person cannot see or tap it\n" + screen());
        }
        return v;
    }

    /**
     * Refuses the first control (a shown clickable view with an id) of the top window that a person cannot see or
     * reach by a touch: 0 px, off the screen, under another view or with nothing drawn; one below the fold of a list
     * or scroll view is scrolled to first, as a finger would.
     */
    public void checkControls() {
        List<View> controls = new ArrayList<>();
        controlsOf(windows().get(0), controls);
        // those in sight first, before a scroll to one below the fold moves them
        List<View> below = new ArrayList<>();
        android.graphics.Rect r = new android.graphics.Rect();
        for (View c : controls) {
            if (c.getGlobalVisibleRect(r) && r.width() == c.getWidth() && r.height() == c.getHeight() && coveredBy(c) == null) {
                reachable(c, "control");
            } else {
                below.add(c);
            }
        }
        for (View c : below) {
            // a row that the scrolling to an earlier control put away is no longer shown
            if (c.isShown()) {
                reachable(c, "control");
            }
        }
    }

    private static void controlsOf(View v, List<View> out) {
        if (!v.isShown()) {
            return;
        }
        if (v.isClickable() && v.getId() != View.NO_ID) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                controlsOf(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The title of a modal window above v's window (a dialog takes every touch while it shows), or null. */
    private String underDialog(View v) {
        for (View w : windows()) {
            if (w == v.getRootView()) {
                return null;
            }
            if (w.getLayoutParams() instanceof android.view.WindowManager.LayoutParams
                    && (((android.view.WindowManager.LayoutParams) w.getLayoutParams()).flags
                    & android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL) == 0) {
                return dialogName();
            }
        }
        return null;
    }

    /** A word, an image or a background shows in v or its children. */
    private static boolean drawn(View v) {
        if (!v.isShown() || v.getWidth() == 0 || v.getHeight() == 0) {
            return false;
        }
        if (v.getBackground() != null || (v instanceof android.widget.ImageView && ((android.widget.ImageView) v).getDrawable() != null)
                || (v instanceof TextView && (((TextView) v).getText().length() > 0 || ((TextView) v).getHint() != null))) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (drawn(((ViewGroup) v).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private String idName(View v) {
        try {
            return v.getId() == View.NO_ID ? "no id" : app().getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return "#" + v.getId();
        }
    }

    View findText(View v, String text, boolean exact) {
        if (!v.isShown()) {
            return null;
        }
        String shown = v instanceof TextView ? String.valueOf(((TextView) v).getText()) : null;
        if (shown != null && (exact ? shown.trim().equals(text) : shown.contains(text))) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = findText(g.getChildAt(i), text, exact);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /**
     * Taps v as a finger does at its centre: a view that takes no tap passes it to the clickable view under the finger
     * (one of its own, an ancestor, or one beneath it). A disabled view takes the tap and does nothing: refused, as
     * is a tap that nothing takes.
     */
    public void tap(View v) {
        reachable(v, "view");
        android.graphics.Rect r = new android.graphics.Rect();
        v.getGlobalVisibleRect(r);
        View c = v.isClickable() ? v : touched(v.getRootView(), r.centerX(), r.centerY());
        if (c == null || !c.isEnabled()) {
            View named = c == null ? v : c;
            throw new AssertionError("view (" + idName(named) + ", " + named.getClass().getSimpleName() + ") "
                    + (c == null ? "takes no tap, nor does anything under it" : "is disabled") + ": a person's tap does nothing\n" + screen());
        }
        c.performClick();
        settle(300);
    }

    /** The view that takes a touch at screen point x, y in v's tree: the top clickable one, children before their parent. */
    private static View touched(View v, int x, int y) {
        android.graphics.Rect r = new android.graphics.Rect();
        if (!v.isShown() || !v.getGlobalVisibleRect(r) || !r.contains(x, y)) {
            return null;
        }
        if (v instanceof ViewGroup) {
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View t = touched(((ViewGroup) v).getChildAt(i), x, y);
                if (t != null) {
                    return t;
                }
            }
        }
        return v.isClickable() ? v : null;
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
        while (v.getParent() instanceof View && !(v.getParent() instanceof android.widget.AdapterView)
                && !(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        if (v.getParent() instanceof androidx.recyclerview.widget.RecyclerView) {
            // a RecyclerView row takes the tap itself, or in the view of it that listens
            tap(v.isClickable() ? v : findText(text));
            return;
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
