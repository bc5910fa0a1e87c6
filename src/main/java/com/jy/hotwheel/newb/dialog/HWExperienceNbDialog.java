/*
 * Shows an amount handed in under TRANSFER_NB_DATA as a centred popup that cannot be cancelled.
 * onAttach reads the amount, onCreateView binds the views with ButterKnife, and onStart sizes the
 * window and calls handleView. handleView rolls the number, writes the tip and picks a background
 * by user level. The close icon hands over to showNextDialog, while the other button logs an
 * event, opens the account web page and dismisses.
 */
package com.jy.hotwheel.newb.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jy.hotwheel.R;
import com.jy.hotwheel.base.dialog.HWBaseDialogFragment;
import com.jy.hotwheel.login.manager.HWLoginManager;
import com.jy.hotwheel.newb.widget.NumberRollingView;

import app.common.Navigator;
import app.stats.BuriedTracker;
import app.util.FormatUtils;

public class HWExperienceNbDialog extends HWBaseDialogFragment {
    /**
     * Bundle key the caller must use when putting the amount into the arguments.
     */
    public static String TRANSFER_NB_DATA = "TRANSFER_NB_DATA";
    @BindView(R.id.tvExperienceNb)
    public NumberRollingView tvExperienceNb;
    @BindView(R.id.tvExperienceNbTip)
    public TextView tvExperienceNbTip;
    @BindView(R.id.ivVipTip)
    public ImageView ivVipTip;
    private RotateAnimation animation;
    /**
     * Stays empty until onAttach. getString gives null when the key is missing, and
     * TextUtils.isEmpty treats null and empty alike, so handleView then changes nothing.
     */
    private String nb = "";

    private void handleView() {
        if (!TextUtils.isEmpty(nb)) {
            tvExperienceNb.startMoneyAnim(nb);
            tvExperienceNbTip.setText("体验NB" + FormatUtils.formatPreciseFloor(nb) + "已转存至真实NB账户");
            if (HWLoginManager.getInstance().getUserDetail() != null) {
                // Level 3 gets bg2, levels 4 and 5 get bg3, and any other level gets bg1; with no
                // user detail, the image keeps its layout default.
                switch (HWLoginManager.getInstance().getUserDetail().getUserLevel()) {
                    default:
                        ivVipTip.setImageResource(R.mipmap.y_fragment_dialog_experience_nb_bg1);
                        break;
                    case 3:
                        ivVipTip.setImageResource(R.mipmap.y_fragment_dialog_experience_nb_bg2);
                        break;
                    case 4:
                    case 5:
                        ivVipTip.setImageResource(R.mipmap.y_fragment_dialog_experience_nb_bg3);
                        break;
                }
            }
        }
    }

    private void initView() {
        // Back presses and outside taps do not close it, leaving the two buttons as the way out.
        this.setCancelable(false);
    }

    @Override
    public void onAttach(@androidx.annotation.NonNull Context context) {
        super.onAttach(context);
        // The dialog must be created with an arguments Bundle, since it is read here without a
        // check.
        nb = getArguments().getString(TRANSFER_NB_DATA);
    }

    @OnClick({R.id.iv_close, R.id.tv_gosee})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                showNextDialog();
                break;
            case R.id.tv_gosee:
                BuriedTracker.getInstance().trackEvent("ZLHHomePage", "ZLHHomePage_GoToNBAccountView", null);
                Navigator.getInstance().openAccountWebView(getActivity());
                dismiss();
                break;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(@androidx.annotation.NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Clears the window background so only the inflated layout is drawn.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View contentView = inflater.inflate(getLayoutResId(), container, false);
        ButterKnife.bind(this, contentView);
        initView();
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Width is dp_233, height wraps the content, the window is centred, and FLAG_DIM_BEHIND
        // with dimAmount 0.7 darkens the screen behind it.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();//获取属性
        //设置对话框大小
        params.width = getResources().getDimensionPixelSize(R.dimen.dp_233);//弹窗宽度
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;//弹窗高度
        params.gravity = Gravity.CENTER;//居中
        params.dimAmount = 0.7f;//弹窗外部变暗程度
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);//背景变暗
        getDialog().getWindow().setAttributes(params);
        // Runs after the views were bound in onCreateView. Because onStart fires on every start,
        // the number animation and texts are applied again each time.
        handleView();
    }

    public int getLayoutResId() {
        return R.layout.hw_fragment_dialog_experience_nb;
    }
}
