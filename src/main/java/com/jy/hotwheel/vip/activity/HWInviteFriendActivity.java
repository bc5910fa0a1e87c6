/*
 * Shows the signed-in user's avatar and invite code, turns the invite share-page URL from the view
 * model into a QR code image, and lets the user save or share the framed QR code. initWidgets
 * fills the header from HWLoginManager, initData asks the view model for invite info, and
 * onViewModelReady observes inviteSharePageUrl so the QR bitmap is drawn once the URL arrives. The
 * click handler reads the same LiveData value to name the image file, so a click before the URL
 * arrives still works with a fallback name.
 */
package com.jy.hotwheel.vip.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.jy.hotwheel.R;
import com.jy.hotwheel.base.activity.HWBaseLifeCycleActivity;
import com.jy.hotwheel.base.utils.ShareUtils;
import com.jy.hotwheel.base.widget.circleimage.CircleImageView;
import com.jy.hotwheel.login.manager.HWLoginManager;
import com.jy.hotwheel.vip.viewmodel.HWInviteFriendViewModel;

import app.request.SingletonLoader;
import app.util.AndroidUtils;
import app.util.QrCodeUtils;
import core.lib.app.util.tools.StringUtils;

public class HWInviteFriendActivity extends HWBaseLifeCycleActivity<HWInviteFriendViewModel> {

    @BindView(R.id.fl_qrcode)
    public FrameLayout mQrcodeFl;

    @BindView(R.id.iv_qrcode)
    public ImageView mOrcodeIv;

    @BindView(R.id.civ_avatar)
    public CircleImageView mCiv;

    @BindView(R.id.tv_invite_code)
    public TextView mInviteCodeTv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hw_activity_invite_friend);
    }

    @Override
    public void initWidgets() {
        setupStatusBar(true);
        titleBar.setTitle("邀请好友");
        // Without user detail, the avatar and invite-code views keep whatever the layout gives
        // them.
        if (HWLoginManager.getInstance().getUserDetail()!=null){
            SingletonLoader.getInstance().load(HWLoginManager.getInstance().getUserDetail().getAvatarUrl()).into(mCiv).placeholder(R.mipmap.account_avatar_default).with(this);
            mInviteCodeTv.setText("邀请码："+HWLoginManager.getInstance().getUserDetail().getInviteCode());
        }
    }

    @Override
    public void initData() {
        viewModel.requestInviteInfo();
    }

    @Override
    public void onViewModelReady() {
        // The observer is tied to this activity's lifecycle, so QR updates only reach the view
        // while the activity is active and stop when it is destroyed.
        viewModel.inviteSharePageUrl.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Each new URL value re-encodes an 800 by 800 bitmap and replaces the previous
                // image.
                mOrcodeIv.setImageBitmap(QrCodeUtils.encodeQrCode(s, 800, 800, "UTF-8", "H", "1", Color.BLACK, Color.WHITE));
            }
        });
    }



    @Override
    public void handleIntent(Intent intent) {

    }

    @OnClick({R.id.ll_pyq, R.id.ll_save, R.id.ll_wx})
    @Override
    public void onClick(View v) {
        // The current share URL doubles as the base of the image file name. When it is null or
        // empty, the name falls back to "invite_qrcode" run through StringUtils.toFileName, with
        // ".png" appended.
        String qrcodeName;
        if (TextUtils.isEmpty(viewModel.inviteSharePageUrl.getValue())) {
            qrcodeName = "invite_qrcode";
        } else {
            qrcodeName = viewModel.inviteSharePageUrl.getValue();
        }


        switch (v.getId()) {
            case R.id.ll_save://保存二维码
                // The whole mQrcodeFl frame is captured, not just the QR ImageView, so anything
                // else laid out inside the frame ends up in the saved image.
                AndroidUtils.saveImageWithToast(mQrcodeFl, StringUtils.toFileName(qrcodeName) + ".png");
                break;
            case R.id.ll_wx:
                // Both share paths capture the same frame. This one hands it to
                // ShareUtils.shareImage, while the ll_pyq case uses shareBitmapImage.
                ShareUtils.shareImage(HWInviteFriendActivity.this, AndroidUtils.getViewDrawingCache(mQrcodeFl, StringUtils.toFileName(qrcodeName) + ".png"));
                break;
            case R.id.ll_pyq://分享到朋友圈
                ShareUtils.shareBitmapImage(HWInviteFriendActivity.this, AndroidUtils.getViewDrawingCache(mQrcodeFl, StringUtils.toFileName(qrcodeName) + ".png"));
                break;
        }
    }


}
