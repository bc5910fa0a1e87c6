/*
 * Shows a centered, fixed-width promotional dialog whose contents depend on a ShopDialog model
 * passed in the arguments. onAttach reads the model, and onCreateView inflates and binds the
 * layout before initView shows the avatar, which happens only for type 7. Tapping the background
 * logs an event, opens one of two web pages in HWShowWebViewActivity and dismisses the dialog.
 * Type 7 picks the first page and every other case picks the second. The close icon only
 * dismisses.
 */
package com.jy.hotwheel.home.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jy.hotwheel.R;
import com.jy.hotwheel.account.model.ShopDialog;
import com.jy.hotwheel.base.dialog.HWBaseDialogFragment;
import com.jy.hotwheel.base.widget.circleimage.CircleImageView;
import com.jy.hotwheel.webview.activity.HWShowWebViewActivity;

import app.request.SingletonLoader;
import app.stats.BuriedTracker;

/**
 * 领奶活动弹窗
 *
 */
public class HWGetMilkDialog extends HWBaseDialogFragment {

    @BindView(R.id.iv_activity_bg)
    public ImageView mBgIv;
    @BindView(R.id.iv_avatar)
    public CircleImageView mAvatarIV;
    /**
     * Read in onAttach from the ATTARCT_MODEL argument. When it is null, the background tap takes
     * the non-type-7 branch and no avatar is shown.
     */
    private ShopDialog shopDialog;
    public static final String ATTARCT_MODEL = "attract_model";

    public int getLayoutResId() {
        return R.layout.hw_fragmentdialog_getmilk;
    }

    @OnClick({R.id.iv_activity_bg, R.id.iv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_bg:

                // Only type 7 logs the _ToChange event and opens the first page. A null model or
                // any other type logs _SignIn and opens the second page.
                if (shopDialog != null && shopDialog.getType() == 7)
                {
                    BuriedTracker.getInstance().trackEvent("SendMilkToNBActivity", "SendMilkToNBActivity_ToChange", "");
                    // The page address reaches HWShowWebViewActivity through the webUrl extra, and
                    // the dialog closes right after launching it.
                    Intent intent = new Intent(getActivity(), HWShowWebViewActivity.class);
                    intent.putExtra("webUrl", "https://m.shop.example/app/activity-milk/confirm-order");
                    startActivity(intent);
                    dismiss();
                } else {
                    BuriedTracker.getInstance().trackEvent("SendMilkToNBActivity", "SendMilkToNBActivity_SignIn", "");
                    Intent intent = new Intent(getActivity(), HWShowWebViewActivity.class);
                    intent.putExtra("webUrl", "https://m.shop.example/app/activity-milk/invite");
                    startActivity(intent);
                    dismiss();
                }
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // getArguments() is dereferenced directly, so the dialog must be given an arguments Bundle
        // before it attaches.
        Bundle args = getArguments();
        shopDialog = (ShopDialog) args.getSerializable(ATTARCT_MODEL);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A ColorDrawable of 0 is fully transparent, so only the inflated layout's own background
        // shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        int resId = getLayoutResId();
        View v = inflater.inflate(resId, container, false);
        // Binding must come before initView, because initView uses mAvatarIV.
        ButterKnife.bind(this, v);
        initView();
        return v;
    }

    private void initView() {
        if (shopDialog != null && shopDialog.getType() == 7)
        {
            mAvatarIV.setVisibility(View.VISIBLE);
            // Loads the model's avatar URL into the circular view and uses the same loading image
            // both as placeholder and as error fallback.
            SingletonLoader.getInstance().load(shopDialog.getAvatarUrl()).into(mAvatarIV).placeholder(R.mipmap.loading_default_cube).error(R.mipmap.loading_default_cube).with(getActivity());
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        // The width is pinned to the dp_289 dimension, the height wraps the content and the window
        // is centered. This is set in onStart, once the dialog window exists.
        params.width = getResources().getDimensionPixelSize(R.dimen.dp_289);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        getDialog().getWindow().setAttributes(params);
    }


}
