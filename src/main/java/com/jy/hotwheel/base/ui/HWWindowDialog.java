/*
 * A confirmation dialog sized to 80% of the screen width that cannot be dismissed by back or by an
 * outside touch. The constructor inflates the layout, finds the views and calls resetDefaults, so
 * the fluent setters can be chained straight after construction. displayDialog then sets title and
 * button visibility from the stored state and shows the dialog. A button tap passes actionType and
 * extraData to a weakly held listener and then dismisses. resetDefaults lets one instance be
 * reused for another message.
 */
package com.jy.hotwheel.base.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jy.hotwheel.R;

import java.lang.ref.WeakReference;

public class HWWindowDialog extends Dialog implements View.OnClickListener {

    private TextView titleView;
    private TextView messageView;
    private View placeholderView;

    private TextView cancelView;
    private TextView confirmView;
    /**
     * Weak, so the caller must keep the listener alive for taps to be delivered.
     */
    private WeakReference<OnDialogClickListener> listenerRef;
    private String title;
    /**
     * Opaque values handed back unchanged to the listener, so one listener can tell dialogs apart.
     */
    private int actionType;
    private Object extraData;
    // common(default) or single button
    // 0: default, 1: single
    private int dialogType;

    public HWWindowDialog(@NonNull Context context) {
        super(context, R.style._WindowDialogStyle);
        initDialog(context);
    }

    /**
     * Returns the full display width in pixels, using the older getWidth call below API 13 and
     * getSize from 13 on.
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        if (Build.VERSION.SDK_INT < 13) {
            return display.getWidth();
        }
        Point size = new Point();
        display.getSize(size);
        return size.x;
    }

    private void bindClickListeners() {
        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
    }

    private void findViews() {
        titleView = (TextView) findViewById(R.id.tv_title);
        messageView = (TextView) findViewById(R.id.tv_message);
        placeholderView = findViewById(R.id.v_window_dialog_place_holder);
        cancelView = (TextView) findViewById(R.id.tv_cancel);
        confirmView = (TextView) findViewById(R.id.tv_confirm);
    }

    public HWWindowDialog setActionType(int actionType) {
        this.actionType = actionType;
        return this;
    }

    public HWWindowDialog setCancelTextColor(int color) {
        cancelView.setTextColor(color);
        return this;
    }

    public HWWindowDialog setCancelText(String text) {
        cancelView.setText(text);
        return this;
    }

    public HWWindowDialog setMessageCentered(boolean center) {
        if (center) {
            messageView.setGravity(Gravity.CENTER_HORIZONTAL);
        } else {
            messageView.setGravity(Gravity.NO_GRAVITY);
        }
        return this;
    }

    public HWWindowDialog setConfirmTextColor(int color) {
        confirmView.setTextColor(color);
        return this;
    }

    public HWWindowDialog setConfirmText(String text) {
        confirmView.setText(text);
        return this;
    }

    public HWWindowDialog setDialogType(int type) {
        this.dialogType = type;
        return this;
    }

    public HWWindowDialog setExtraData(Object extraData) {
        this.extraData = extraData;
        return this;
    }

    public void initDialog(Context context) {
        // Inflated without a parent and added with match-parent params. This must happen before
        // findViews, or findViewById would find nothing.
        View dialogView = LayoutInflater.from(context).inflate(R.layout._window_dialog, null);
        addContentView(dialogView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        int screenWidth = getScreenWidth(context);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // For example, a 1080 px wide screen gives an 864 px dialog.
        params.width = (int) (screenWidth * 0.8);
        getWindow().setAttributes(params);

        findViews();
        // Must follow findViews, because every default setter writes into a view found there.
        resetDefaults();
    }

    public HWWindowDialog setClickListener(OnDialogClickListener onDialogClickListener) {
        listenerRef = new WeakReference<OnDialogClickListener>(onDialogClickListener);
        return this;
    }

    /**
     * Each "##" becomes a line break, so "A##B" shows on two lines. message must not be null,
     * since contains is called on it.
     */
    public HWWindowDialog setMessage(String message) {
        if(message.contains("##")){
            message = message.replaceAll("##", "\n");
        }
        messageView.setText(message);
        return this;
    }

    /**
     * Resets the content, type and button colours, but not the click listener.
     */
    public void resetDefaults() {
        setDialogType(DialogType.DEFAULT.value);

        setTitleText("");
        setMessage("");
        setMessageCentered(false);

        setCancelText("取消");
        setConfirmText("确定");

        setActionType(0);
        setExtraData(null);

        setCancelTextColor(Color.parseColor("#D4BB8A"));
        setConfirmTextColor(Color.parseColor("#C8A556"));
    }

    @Override
    public void onClick(View v) {
        // Clicks on any other view are ignored. Both buttons dismiss even when no listener is set
        // or it has been collected.
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            if (listenerRef != null) {
                OnDialogClickListener listener = listenerRef.get();
                if (listener != null) {
                    listener.onCancel(v, actionType, extraData);
                }
            }
            dismiss();
        } else if (id == R.id.tv_confirm) {
            if (listenerRef != null) {
                OnDialogClickListener listener = listenerRef.get();
                if (listener != null) {
                    listener.onConfirm(v, actionType, extraData);
                }
            }
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on the first show, so button taps are bound only once the dialog has been shown.
        bindClickListeners();
    }

    /**
     * Call this rather than show directly; show alone would skip the visibility and background
     * updates below.
     */
    public void displayDialog() {
        if(TextUtils.isEmpty(title)){
            titleView.setVisibility(View.GONE);
        }else {
            titleView.setVisibility(View.VISIBLE);
        }
        // Single mode hides cancel and the divider placeholder, and gives confirm the background
        // meant for a lone button.
        if(dialogType == DialogType.SINGLE.value){
            cancelView.setVisibility(View.GONE);
            placeholderView.setVisibility(View.GONE);
            confirmView.setBackgroundResource(R.drawable._dialog_bg);
        }else {
            cancelView.setVisibility(View.VISIBLE);
            placeholderView.setVisibility(View.VISIBLE);
            confirmView.setBackgroundResource(R.drawable._dialog_right_bg);
        }

        show();
    }

    public HWWindowDialog setTitleText(String s) {
        this.title = s;
        titleView.setText(title);
        return this;
    }

    /**
     * The int values are what setDialogType stores and what displayDialog compares against.
     */
    public enum DialogType {
        DEFAULT(0), SINGLE(1);

        public final int value;

        DialogType(int value) {
            this.value = value;
        }
    }
}
