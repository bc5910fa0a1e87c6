/*
 * Shows a non-cancellable dialog that plays a frame animation for a short countdown and then tells
 * the host it has ended. `onAttach` reads the channel id, tip text and price from the arguments,
 * and takes the host context as the callback. `onCreateView` binds the views and starts the
 * animation. `onStart` sizes the window, then `handleView` sets the text and the channel icon and
 * starts a SplashCountDownTimer. When the timer ends, `onFinish` calls `onCountdownEnd`, and
 * `onDestroy` cancels the timer and stops the animation.
 */
package com.jy.hotwheel.detail.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jy.hotwheel.R;
import com.jy.hotwheel.base.dialog.HWBaseDialogFragment;
import com.jy.hotwheel.main.util.SplashCountDownTimer;

public class HWDetailGoThreeDialog extends HWBaseDialogFragment implements  SplashCountDownTimer.OnCountDownListenner {


    /**
     * The host callback, taken from the attaching context in `onAttach`. It stays null only if a
     * non-cast exception led to `dismiss`.
     */
    private MyDialogFragment_Listener myDialogFragment_Listener;
    /**
     * At most one timer is kept. `handleView` cancels the old one before making a new one.
     */
    private SplashCountDownTimer timer;

    /**
     * The argument keys read in `onAttach`: an int channel id, the tip text and a price string.
     */
    public static final String DATA_KEY = "DATA_KEY";
    public static final String DATA_STR = "DATA_STR";
    public static final String DATA_PRICE = "DATA_PRICE";

    @BindView(R.id.ivAnimationGoThree)
    public ImageView ivAnimationGoThree;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.ivIconThree)
    public ImageView ivIconThree;

    /**
     * The frame animation taken from `ivAnimationGoThree`'s drawable in `initView`. It is null if
     * the image has no drawable.
     */
    public AnimationDrawable ad;

    //默认倒计时
    private int COUNT_DOWN_TIME = 2300;
    //渠道id：3 淘宝，1 京东，2 拼多多
    private int channelId = 0;
    private String strTip = "省钱就用惠选，比99%的用户购买都优惠";
    private String strPrice = "0";


    /**
     * The host context must implement this interface. Its method runs once the countdown reaches
     * its end.
     */
    public interface MyDialogFragment_Listener {
        void onCountdownEnd();
    }

    /**
     * Per-second ticks are ignored; only the end of the countdown matters.
     */
    @Override
    public void onTick(long millisUntilFinished) {
    }

    /**
     * Runs on every `onStart`. Reset to 2300 ms first so a shorter value from an earlier call
     * cannot carry over. Channel 3 gives 1800 ms; channels 1 and 2 keep 2300 ms. Any other id,
     * such as the default 0, keeps 2300 ms and leaves the layout's icon unchanged.
     */
    private void handleView() {
        tvTitle.setText(strTip);
        COUNT_DOWN_TIME = 2300;
        if (channelId == 3) {
            //只有淘宝的倒计时短一点，其他的都用2300
            COUNT_DOWN_TIME = 1800;
            ivIconThree.setImageResource(R.mipmap.icon_authorize_tb);
        } else if (channelId == 1) {
            ivIconThree.setImageResource(R.mipmap.icon_authorize_jd);
        } else if (channelId == 2) {
            ivIconThree.setImageResource(R.mipmap.icon_authorize_pdd);
        }
        // Cancelling first keeps two timers from both calling `onCountdownEnd` when the dialog is
        // started again.
        if (timer != null) {
            timer.cancel();
        }
        // The interval is 1000 ms; ticks are unused, so only the total length matters.
        timer = new SplashCountDownTimer(COUNT_DOWN_TIME, 1000, this);
        timer.start();
    }

    /**
     * The image's drawable must be an AnimationDrawable or the cast throws. Starting only when it
     * is not already running avoids restarting the frames.
     */
    private void initView() {
        //此对话框不可以被取消
        setCancelable(false);
        //帧动画
        ad = (AnimationDrawable) ivAnimationGoThree.getDrawable();
        if (ad != null && !ad.isRunning()) {
            ad.start();
        }

    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Assumes the arguments bundle is set. A missing channel id gives 0, which matches no
        // branch in `handleView`.
        channelId = getArguments().getInt(DATA_KEY, 0);
        strTip = getArguments().getString(DATA_STR, "省钱就用惠选，比99%的用户购买都优惠");
        // The price gets a "¥" prefix, so "12.5" becomes "¥12.5".
        strPrice = "¥" + getArguments().getString(DATA_PRICE, "0");
        // If the host does not implement the callback, the cast failure is rethrown with a
        // message. Any other exception dismisses the dialog instead.
        try {
            //把context强转成MyDialogFragment_Listener
            myDialogFragment_Listener = (MyDialogFragment_Listener) context;
        } catch (ClassCastException e) {
            //抛出ClassCastException
            throw new ClassCastException(" must implementon MyDialogFragment_Listener");
        } catch (Exception ee) {
            //对话框消失
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (ad != null && ad.isRunning()) {
            ad.stop();
        }
    }

    /**
     * Forwards the timer's end to the host. The null check covers an attach that ended in
     * `dismiss`.
     */
    @Override
    public void onFinish() {
        if (myDialogFragment_Listener != null) {
            myDialogFragment_Listener.onCountdownEnd();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A ColorDrawable of 0 is fully transparent, so only the inflated layout's own background
        // shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View view = inflater.inflate(getLayoutResId(), container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        //设置宽度并居中显示
        WindowManager.LayoutParams p = getDialog().getWindow().getAttributes();
        p.width = getResources().getDimensionPixelSize(R.dimen.dp_289);
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        p.gravity = Gravity.CENTER;
        getDialog().getWindow().setAttributes(p);
        // The countdown starts here rather than in `onCreateView`, so it starts over each time the
        // dialog becomes visible again.
        handleView();
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    public int getLayoutResId() {
        return R.layout.hw_detail_go_three;
    }


}
