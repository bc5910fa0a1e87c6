/*
 * Shows the VIP success dialog, picking its icon from the opening type and the isShowOpen flag
 * read from the arguments, with a rotating highlight behind it. onAttach reads the arguments, and
 * onCreateView binds views and calls initView. initView passes the id to readDialog, sets the
 * icon, blocks cancel and starts the animation. Tapping viewOpen calls
 * ShareUtils.launchMiniProgramForUser with a fixed path, logs a tracking event and dismisses.
 * Tapping ivClose logs a different event and calls showNextDialog. onDestroyView stops the
 * animation.
 */
package com.jy.hotwheel.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jy.hotwheel.R;
import com.jy.hotwheel.base.dialog.HWBaseDialogFragment;
import com.jy.hotwheel.base.utils.ShareUtils;

import app.stats.BuriedTracker;

public class YVipSuccessDialog extends HWBaseDialogFragment {

    @BindView(R.id.ivIcon)
    public ImageView ivIcon;
    @BindView(R.id.ivBlink)
    public ImageView ivBlink;

    private RotateAnimation animation;

    private String id;

    public static final String ID = "id";

    public static final String OPEN_TYPE = "OPEN_TYPE";

    /**
     * The initial 8 is overwritten in onAttach; getInt returns 0 when OPEN_TYPE is missing, which
     * matches neither icon case nor any tracking branch.
     */
    private int openType = 8;

    private boolean isShowOpen = false;

    public int getLayoutResId() {
        return R.layout.y_dialog_open_vip_success;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Arguments must be non-null before attach, or this line throws.
        id = getArguments().getString(ID);
        openType = getArguments().getInt(OPEN_TYPE);
        // Key is the literal "isShowOpen", not a constant; when it is absent the flag is false.
        isShowOpen = getArguments().getBoolean("isShowOpen", false);
    }

    /**
     * Only delegates; the window is styled in onCreateView and onStart.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//设置窗口背景为透明
        View inflate = inflater.inflate(getLayoutResId(), container, false);
        ButterKnife.bind(this, inflate);
        initView();
        return inflate;
    }

    @Override
    public void onStart() {
        super.onStart();
        WindowManager.LayoutParams attributes = getDialog().getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.CENTER;
        attributes.dimAmount =  0.7f; // 背景变暗程度，值越大，背景色越深
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getDialog().getWindow().setAttributes(attributes);
    }
    private void initView() {
        // readDialog runs once per view creation, with the id from the arguments, which is null if
        // ID was not supplied.
        readDialog(id);
        // Four combinations pick the image: 8 with isShowOpen gives level_3_shop, 8 without it
        // gives level_3, and 9 does the same with level_4. Any other value keeps the layout's
        // default image.
        switch (openType) {
            case 8:
                if (isShowOpen) {
                    ivIcon.setImageResource(R.mipmap.y_vip_success_tip_level_3_shop);
                } else {
                    ivIcon.setImageResource(R.mipmap.y_vip_success_tip_level_3);
                }
                break;
            case 9:
                if (isShowOpen) {
                    ivIcon.setImageResource(R.mipmap.y_vip_success_tip_level_4_shop);
                } else {
                    ivIcon.setImageResource(R.mipmap.y_vip_success_tip_level_4);
                }
                break;
        }
        setCancelable(false);
        // One full turn about the centre every 6 s, repeating forever, as in the renewal dialog.
        animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(new LinearInterpolator());// 不停顿
        animation.setRepeatMode(Animation.RESTART);
        animation.setDuration(6000);//设置动画时间
        ivBlink.startAnimation(animation);
    }

    @OnClick({R.id.viewOpen, R.id.ivClose})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.viewOpen:
                ShareUtils.launchMiniProgramForUser("packages/customer-service/customer-service/customer-service", "<MINI_PROGRAM_ORIGINAL_ID>");
                if (openType == 8) {
                    // The page name in the event follows openType: 8 and 9 each map to their own
                    // page, and other values log nothing.
                    BuriedTracker.getInstance().trackContent("BeParterPage", "CustimerService", "");
                } else if (openType == 9) {
                    BuriedTracker.getInstance().trackContent("BeIncubationCenterPage", "CustimerService", "");
                }
                dismiss();
                break;
            case R.id.ivClose:
                if (openType == 8) {
                    BuriedTracker.getInstance().trackContent("BeParterPage", "Shutdown", "");
                } else if (openType == 9) {
                    BuriedTracker.getInstance().trackContent("BeIncubationCenterPage", "Shutdown", "");
                }
                // Close doesn't call dismiss here; it hands over to showNextDialog.
                showNextDialog();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // The animation is cancelled after super returns, and the reference is dropped so a new
        // view builds a fresh one.
        super.onDestroyView();
        if (animation != null) {
            animation.cancel();
            animation = null;
        }
    }

}
