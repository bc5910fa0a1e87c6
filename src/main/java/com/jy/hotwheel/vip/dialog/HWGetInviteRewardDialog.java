/*
 * Shows a centred, fixed-width dialog with a title, a message and two buttons, filled from the
 * fragment's tag. onAttach copies the tag into titleAndContent, onCreateView inflates the layout,
 * binds the views and fills them, and onStart sizes the window. That order matters because
 * initView reads both titleAndContent and the bound fields. A tag of the form title###message
 * supplies the texts; any other tag falls back to built-in texts. The cancel button logs one
 * tracking event and closes the dialog. The confirm button logs another event, calls onGoOnPay on
 * the listener if one was given, and then closes the dialog.
 */
package com.jy.hotwheel.vip.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jy.hotwheel.R;
import com.jy.hotwheel.base.dialog.HWBaseDialogFragment;

import app.stats.BuriedTracker;

public class HWGetInviteRewardDialog extends HWBaseDialogFragment {

    public interface OnBuyFailedDialogListenner{
        void onGoOnPay();
    }
    private OnBuyFailedDialogListenner listenner;

    /**
     * The listener may be null; onClick checks for that before calling it.
     */
    public HWGetInviteRewardDialog(OnBuyFailedDialogListenner listenner) {
        this.listenner = listenner;
    }

    @BindView(R.id.tv_title)
    public TextView mTitleTv;
    @BindView(R.id.tv_recognize_link)
    public TextView mRecognizeLinkTv;
    @BindView(R.id.tv_cancel)
    public TextView mHotTv;
    @BindView(R.id.tv_transferlink)
    public TextView mKnowTv;

    /**
     * Filled from getTag() in onAttach, so callers pass the texts as the tag when they show the
     * dialog.
     */
    public String titleAndContent;


    private void initView(){

        // Splits on "###". For "A###B", A becomes the title and B the message; parts after the
        // second are ignored. An empty tag, or one with fewer than two parts, falls through to the
        // default texts below.
        if (!TextUtils.isEmpty(titleAndContent)){
            String[] titles = titleAndContent.split("###");
            if (titles != null && titles.length >= 2){
                mTitleTv.setText(titles[0]);
                mRecognizeLinkTv.setText(titles[1]);
                // Both paths give the buttons the same two labels; only the title and message
                // vary.
                mHotTv.setText("残忍拒绝");
                mKnowTv.setText("立即开通");
                return;
            }
        }
        mTitleTv.setText("开通成为平台共建人拿邀请奖励");
        mRecognizeLinkTv.setText("您的支付未成功，开通成为平台共建人失败。是否立即重试？");
        mHotTv.setText("残忍拒绝");
        mKnowTv.setText("立即开通");
    }
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        titleAndContent = getTag();
    }
    /**
     * Both button ids lead here, whether the click comes through the ButterKnife binding or
     * through the annotation.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_transferlink})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                BuriedTracker.getInstance().trackEvent("ZLHVIPPage","ZLHVIPPage_NoBuyVIPButton",null);
                dismiss();
                break;
            case R.id.tv_transferlink:
                BuriedTracker.getInstance().trackEvent("ZLHVIPPage","ZLHVIPPage_NowBuyVIPButton",null);
                if(listenner != null){
                    listenner.onGoOnPay();
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Clears the window background so that only the layout's own background shows around the
        // content.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View view = inflater.inflate(getLayoutResId(), container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs in onStart, once the dialog window exists. The width is dp_259 converted to pixels
        // and the height wraps the content, every time the dialog starts.
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        layoutParams.width = getResources().getDimensionPixelSize(R.dimen.dp_259);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        getDialog().getWindow().setAttributes(layoutParams);
    }

    public int getLayoutResId() {
        return R.layout.hw_fragmentdialog_recognise_link;
    }

}
