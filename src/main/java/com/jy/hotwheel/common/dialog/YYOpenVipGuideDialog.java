/*
 * Reads a YOpenVipShengBean from its arguments and shows three of its values as text: one as a
 * price span from FormatUtils and two as plain strings. onAttach also settles the listener,
 * onCreateView binds the views and blocks cancelling, and onStart sizes the window and then fills
 * the texts. Each button calls exactly one listener method and then dismisses.
 */
package com.jy.hotwheel.common.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jy.hotwheel.R;
import com.jy.hotwheel.base.dialog.HWBaseDialogFragment;
import com.jy.hotwheel.common.interfaces.YYYOpenVipGuideListener;
import com.jy.hotwheel.belvivan.model.YOpenVipShengBean;

import app.util.FormatUtils;

/**
 * Centred, fixed-size guide dialog. Its two buttons report the user's choice to the listener
 * passed to the constructor, or, when the system re-creates the dialog, to the screen showing it.
 */
public class YYOpenVipGuideDialog extends HWBaseDialogFragment {

    public static String DATA = "DATA";

    @BindView(R.id.tvVipSheng)
    public TextView tvVipSheng;
    @BindView(R.id.tvBuTie)
    public TextView tvBuTie;
    @BindView(R.id.tvYunFeiJian)
    public TextView tvYunFeiJian;
    private YOpenVipShengBean yOpenVipShengBean;
    /**
     * Set by the one-argument constructor or, when that left it null, by onAttach. onClick calls
     * it without a null check, so one of the two must supply it.
     */
    private YYYOpenVipGuideListener yOpenVipGuideListener;

    /**
     * The system re-creates the dialog through this constructor (e.g. when the screen turns);
     * onAttach then takes the screen showing it as the listener.
     */
    public YYOpenVipGuideDialog() {
    }

    /**
     * A listener given here is kept, since onAttach only fills the field while it is still null.
     */
    public YYOpenVipGuideDialog(YYYOpenVipGuideListener listener) {
        yOpenVipGuideListener = listener;
    }

    /**
     * A null bean leaves all three texts as the layout sets them.
     */
    private void handleView() {
        if (yOpenVipShengBean != null) {
            tvVipSheng.setText(FormatUtils.buildPriceSpanSp32(getContext(), yOpenVipShengBean.getVipSheng()));
            tvBuTie.setText(yOpenVipShengBean.getVipBuTie());
            tvYunFeiJian.setText(yOpenVipShengBean.getYouFeiSheng());
        }
    }

    private void initView() {
        // Back presses and outside taps are ignored, so the dialog closes only through its two
        // buttons.
        setCancelable(false);
    }

    @OnClick({R.id.vieSelectedVip, R.id.vieGoPay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.vieSelectedVip:
                // The listener hears the choice before dismiss is requested, while the dialog is
                // still showing.
                yOpenVipGuideListener.onCloseGuide();
                dismiss();
                break;
            case R.id.vieGoPay:
                yOpenVipGuideListener.onOpenVipClick();
                dismiss();
                break;
            default:
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        View rootView = inflater.inflate(getLayoutResId(), container, false);
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        // Both sides come from dimension resources, dp_256 wide and dp_404 tall. The dialog is
        // centred and the content behind is dimmed to 0.7.
        params.width = getResources().getDimensionPixelSize(R.dimen.dp_256);
        params.height = getResources().getDimensionPixelSize(R.dimen.dp_404);
        params.gravity = Gravity.CENTER;
        params.dimAmount = 0.7f;
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getDialog().getWindow().setAttributes(params);
        handleView();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // getArguments must be non-null; without DATA the bean stays null.
        yOpenVipShengBean = (YOpenVipShengBean) getArguments().getSerializable(DATA);
        // A re-created dialog has no listener of its own: the screen showing it is one.
        if (yOpenVipGuideListener == null && context instanceof YYYOpenVipGuideListener) {
            yOpenVipGuideListener = (YYYOpenVipGuideListener) context;
        }
    }

    public int getLayoutResId() {
        return R.layout.y_open_vip_guide_dialog;
    }

}
