/*
 * A loading dialog that inflates one of two layouts in onCreate, chosen by dialogType: a progress
 * layout with a message and a cancel button, or a simple layout with only an image. Every
 * constructor ends in the (context, message) one, which applies the dialog style and holds the
 * context weakly. show and dismiss do nothing once that context is collected or its activity is
 * finishing. Type, showCancel and cancelable are read only in onCreate, so they must be set before
 * the first show; setMessage can still change the text afterwards.
 */
package com.jy.hotwheel.base.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.jy.hotwheel.R;

import java.lang.ref.WeakReference;

public class HWLoadingDialog extends Dialog {

    public static final int TYPE_SIMPLE = 0;
    public static final int TYPE_PROGRESS = 1;
    private ImageView loadingImage;
    private String message;
    private TextView loadingText;
    /**
     * Held weakly so the dialog does not keep its context alive. show and dismiss cast it to
     * Activity, so the context passed in has to be an Activity.
     */
    private WeakReference<Context> contextRef;
    private Animation animation;
    private int dialogType;
    /**
     * Applied only through setCanceledOnTouchOutside in onCreate; it does not change back-button
     * cancelling.
     */
    private boolean cancelable = false;
    private boolean showCancel = true;
    private WeakReference<OnDialogClickListener> clickListenerRef = null;

    public HWLoadingDialog(Context context) {
        this(context, false);
    }

    /**
     * The message starts as "" from the chained constructor, and cancelable is set after the
     * chain.
     */
    public HWLoadingDialog(Context context, boolean cancelable) {
        this(context, "");
        this.cancelable = cancelable;
    }

    /**
     * These assignments run after the chain, so they replace the "" message and the false default.
     */
    public HWLoadingDialog(Context context, String message, int dialogType, boolean showCancel) {
        this(context, false);
        this.dialogType = dialogType;
        this.message = message;
        this.showCancel = showCancel;
    }

    public HWLoadingDialog(Context context, String message, int dialogType) {
        this(context, false);
        this.dialogType = dialogType;
        this.message = message;
    }

    public HWLoadingDialog(Context context, String message) {
        super(context, R.style._CommonDialogStyle);
        this.message = message;
        this.contextRef = new WeakReference<Context>(context);
    }

    /**
     * Does nothing until onCreate has found loadingText, which happens only for TYPE_PROGRESS. A
     * null or empty message clears the text.
     */
    private void updateMessage() {
        if (loadingText != null) {
            if (!TextUtils.isEmpty(message)) {
                loadingText.setText(message);
            } else {
                loadingText.setText("");
            }
        }
    }

    /**
     * Only a weak reference is kept, so the caller must hold the listener strongly or the cancel
     * tap may reach nobody.
     */
    public void setClickListener(OnDialogClickListener onDialogClickListener) {
        this.clickListenerRef = new WeakReference<OnDialogClickListener>(onDialogClickListener);
    }

    /**
     * Read only in onCreate, so a change after the first show has no effect on the cancel button.
     */
    public void setShowCancel(boolean showCancel) {
        this.showCancel = showCancel;
    }

    public void setDialogType(int dialogType) {
        this.dialogType = dialogType;
    }

    public void setMessage(String message) {
        this.message = message;
        updateMessage();
    }

    @Override
    public void dismiss() {
        // If the activity is gone or finishing, the dismiss is skipped.
        Context context = contextRef.get();
        if (context == null)
            return;
        if (((Activity) context).isFinishing())
            return;
        super.dismiss();
        if (animation != null)
            loadingImage.clearAnimation();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = contextRef.get();
        if (context == null)
            return;
        // Any value other than TYPE_PROGRESS, including unknown ones, gets the simple layout,
        // which has no text view.
        if (dialogType == TYPE_PROGRESS) {
            setContentView(R.layout._loading_progress_dialog);
            loadingImage = (ImageView) findViewById(R.id.load_iv);
            loadingText = (TextView) findViewById(R.id.load_tv);
            View cancel = findViewById(R.id.dialog_loading_cancel_iv);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is looked up at click time, so one set after show still
                    // receives the click. With none ever set the tap does nothing.
                    WeakReference listenerRef = getListenerRef(HWLoadingDialog.this);
                    OnDialogClickListener clickListener = listenerRef == null ? null : (OnDialogClickListener) listenerRef.get();
                    if (clickListener != null) {
                        clickListener.onCancelClick();
                    }
                }
            });
            if (showCancel) {
                cancel.setVisibility(View.VISIBLE);
            } else {
                cancel.setVisibility(View.GONE);
            }
            updateMessage();
        } else { // simple
            setContentView(R.layout._dialog_loading);
            loadingImage = (ImageView) findViewById(R.id.load_iv);
        }
        setCanceledOnTouchOutside(cancelable);
    }

    @Override
    public void show() {
        Context context = contextRef.get();
        if (context == null)
            return;
        if (((Activity) context).isFinishing())
            return;
        super.show();
        if (animation != null)
            loadingImage.startAnimation(animation);
    }

    public interface OnDialogClickListener {
        void onCancelClick();
    }

    /**
     * Lets the anonymous click handler read the listener field at the moment of the click.
     */
    public static WeakReference getListenerRef(HWLoadingDialog dialog) {
        return dialog.clickListenerRef;
    }
}
