/*
 * A centred dialog fragment telling the user they already hold a membership level, with cancel and
 * reorder buttons. onCreateView inflates the layout and binds the annotated fields through
 * ButterKnife. Only then does initView fill the texts, because the fields are null before binding.
 * onStart sizes the window each time the dialog starts. onClick either dismisses, or notifies the
 * listener and then dismisses.
 */
package com.jy.hotwheel.belvivan.dialog;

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
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jy.hotwheel.R;
import com.jy.hotwheel.base.dialog.HWBaseDialogFragment;
import com.jy.hotwheel.login.manager.HWLoginManager;

import app.userlevel.UserLevelText;

public class HWOpenVipOrderTipDialog extends HWBaseDialogFragment {

    @BindView(R.id.tv_title)
    public TextView mTitleTv;
    @BindView(R.id.tv_recognize_link)
    public TextView mRecognizeLinkTv;
    @BindView(R.id.tv_cancel)
    public TextView mHotTv;
    @BindView(R.id.tv_transferlink)
    public TextView mKnowTv;
    public String titleAndContent;
    private String price = "0";
    public OnOpenVipOrderTipDialogListenner listenner;

    /**
     * Lets the system recreate the fragment. An instance built this way has no listener, so
     * reorder only dismisses.
     */
    public HWOpenVipOrderTipDialog() {
    }

    public HWOpenVipOrderTipDialog(OnOpenVipOrderTipDialogListenner listenner) {
        this.listenner = listenner;
    }

    private void initView() {
        // The title view is hidden, so only the message and the two buttons show.
        mTitleTv.setVisibility(View.GONE);
        // Reads the current user's level, so the dialog needs a user detail to be present when it
        // is shown.
        String vipLabel = UserLevelText.getInstance().getLevelLabel(HWLoginManager.getInstance().getUserDetail().getUserLevel());
        mRecognizeLinkTv.setText("您已是" + vipLabel + "了，重新下单可直享VIP超值价格哦");
        mHotTv.setText("取消");
        mKnowTv.setText("重新下单");
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Stores the tag that was passed when the dialog was shown.
        titleAndContent = getTag();
    }


    @OnClick({R.id.tv_cancel, R.id.tv_transferlink})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_transferlink:
                // The listener runs before dismiss, while the dialog is still attached.
                if (listenner != null) {
                    listenner.onReorder();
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

    public int getLayoutResId() {
        return R.layout.hw_fragmentdialog_recognise_link;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A transparent window background lets the layout's own shape show without the default
        // dialog frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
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
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        // The width is the fixed dp_259 dimension and the height follows the content.
        params.width = getResources().getDimensionPixelSize(R.dimen.dp_259);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        getDialog().getWindow().setAttributes(params);
    }



    public interface OnOpenVipOrderTipDialogListenner {
        void onReorder();
    }
}
