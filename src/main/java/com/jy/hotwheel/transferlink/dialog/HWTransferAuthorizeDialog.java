/*
 * Shows a centred, non-cancellable popup driven by an HWShortUrlModelBatch taken from the fragment
 * arguments, which either asks the user to authorize a shopping platform or explains why a copied
 * link could not be converted. onAttach stores the batch, onCreateView binds the views, and
 * onStart sizes the window and calls handleView to choose panels and texts. The action button
 * dispatches on the same fields to an authorization request, a login, or the transfer-link or
 * search screen, and onSuccess routes replies by request tag and dismisses.
 */
package com.jy.hotwheel.transferlink.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jy.hotwheel.R;
import com.jy.hotwheel.app.HotWheelApplication;
import com.jy.hotwheel.base.dialog.HWBaseDialogFragment;
import com.jy.hotwheel.home.model.HWShortUrlModelBatch;
import com.jy.hotwheel.home.model.HWTpwd;
import com.jy.hotwheel.login.manager.HWLoginManager;
import com.jy.hotwheel.search.model.HWPddAuth;
import com.jy.okhttp.Interface.ICallback;
import com.jy.okhttp.JYOkHttp;
import com.jy.okhttp.common.TagParam;
import net.sydalor.ApiResponse;

import app.core.AlibcManager;
import app.util.ActivityUrlOpener;
import app.util.ToastUtils;
import app.util.Logger;
import app.util.AndroidUtils;
import app.util.FormatUtils;
import app.stats.BuriedTracker;
import app.common.Navigator;
import app.net.ApiUrls;
import app.net.RequestParams;

/**
 * 授权提醒弹窗，类型根据shortUrlModelBatch 中的 type 去判断
 */
public class HWTransferAuthorizeDialog extends HWBaseDialogFragment implements ICallback {

    private Context context;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tvContent)
    public TextView tvContent;

    @BindView(R.id.flError)
    public FrameLayout flError;

    @BindView(R.id.ivIconNeedAuthorize)
    public ImageView ivIconNeedAuthorize;
    @BindView(R.id.tvTip)
    public TextView tvTip;

    @BindView(R.id.llAuthorizeIcon)
    public LinearLayout llAuthorizeIcon;

    @BindView(R.id.tv_gosee)
    public TextView tv_gosee;

    @BindView(R.id.tvTipErrorContent)
    public TextView tvTipErrorContent;

    /**
     * Set once in onAttach; handleView and onClick both do nothing when it is null.
     */
    private HWShortUrlModelBatch shortUrlModelBatch;

    public int getLayoutResId() {
        return R.layout.hw_fragment_dialog_transfer_authorize;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;

        // Needs an arguments bundle holding a parcelable under DATA; a dialog shown without
        // arguments throws here.
        this.shortUrlModelBatch = getArguments().getParcelable(DATA);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Clears the window's default background so only the layout's own background shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View view = inflater.inflate(getLayoutResId(), container, false);
        ButterKnife.bind(this, view);
        initView();
        // Runs AlibcManager.logout2() every time the view is built, before the user can reach the
        // login started by getTPWD.
        AlibcManager.getInstance().logout2();
        return view;
    }


    private void initView() {
        //默认情况下，按下返回键，会调用dismiss，需要setCancelable(false)来避免
        setCancelable(false);
        // The error panel starts hidden until handleView decides otherwise.
        flError.setVisibility(View.GONE);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onBegin(TagParam tag) {

    }

    @Override
    public void onError(int errCode, String errMsg, TagParam tag) {
        // Errors are logged and shown to the user; the dialog stays as it is.
        Log.d("hwdebug", "onError---");
        // Falls back to a fixed retry message when the server sends no text.
        ToastUtils.show(FormatUtils.isEmptyOrNull(errMsg) ? "授权失败，请稍后重试" : errMsg);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Applied on each start, once the dialog window exists: a dp_289 width in pixels,
        // wrap-content height, centred.
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.width = getResources().getDimensionPixelSize(R.dimen.dp_289);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        getDialog().getWindow().setAttributes(lp);
        // Runs after sizing and again on every restart, so the panels are rebuilt from the current
        // batch each time.
        handleView();
    }

    /**
     * Rules apply in order: reqType 2 hides title and content and shows the icon row; otherwise
     * changeStatus 3 or 4 shows the error panel with its own message, any other status shows the
     * authorization tip, and linkType 2 then overrides both by hiding error, tip and icon row and
     * relabelling the button. authType finally sets the platform icon and tip text, even when
     * those views are hidden.
     */
    private void handleView() {
        if (shortUrlModelBatch != null) {

            if (shortUrlModelBatch.getReqType() == 2) {
                tvTitle.setVisibility(View.GONE);
                tvContent.setVisibility(View.GONE);
                llAuthorizeIcon.setVisibility(View.VISIBLE);
            } else {
                tvTitle.setVisibility(View.VISIBLE);
                tvContent.setVisibility(View.VISIBLE);

                // For example, changeStatus 3 with linkType 0 shows the unavailable-product
                // message and a search prompt, while the same status with linkType 2 ends with the
                // error panel hidden again.
                if (shortUrlModelBatch.getChangeStatus() == 3) {
                    tvTipErrorContent.setText("很遗憾！你复制的商品商家未设置返佣或商品已下架，暂时无法完成转链！");
                    flError.setVisibility(View.VISIBLE);
                    tvTip.setVisibility(View.GONE);
                    llAuthorizeIcon.setVisibility(View.GONE);
                    tv_gosee.setText("找优惠，用星河智能搜索");
                } else if (shortUrlModelBatch.getChangeStatus() == 4) {
                    tvTipErrorContent.setText("很遗憾！你复制的链接/口令无效，暂时无法完成转链！");
                    flError.setVisibility(View.VISIBLE);
                    tvTip.setVisibility(View.GONE);
                    llAuthorizeIcon.setVisibility(View.GONE);
                    tv_gosee.setText("找优惠，用星河智能搜索");
                } else {
                    llAuthorizeIcon.setVisibility(View.VISIBLE);
                    flError.setVisibility(View.GONE);
                    tvTip.setVisibility(View.VISIBLE);
                    tv_gosee.setText("去授权");
                }
                // Prefers the original pasted text and falls back to the link content when it is
                // null or empty.
                if (!FormatUtils.isEmptyOrNull(shortUrlModelBatch.getOriginContent())) {
                    tvContent.setText(shortUrlModelBatch.getOriginContent());
                } else {
                    tvContent.setText(shortUrlModelBatch.getLinkContent());
                }


                if (shortUrlModelBatch.getLinkType() == 2) {
                    flError.setVisibility(View.GONE);
                    tvTip.setVisibility(View.GONE);
                    llAuthorizeIcon.setVisibility(View.GONE);
                    tvContent.setMaxLines(4);
                    tv_gosee.setText("转换链接");
                    if (!FormatUtils.isEmptyOrNull(shortUrlModelBatch.getOriginContent())) {
                        tvContent.setText(shortUrlModelBatch.getOriginContent());
                    } else {
                        tvContent.setText(shortUrlModelBatch.getLinkContent());
                    }

                }
            }

            if (shortUrlModelBatch.getAuthType() == 3) {
                ivIconNeedAuthorize.setImageResource(R.mipmap.icon_authorize_pdd);
                // A logged-in user above level 1 gets the tip that mentions sharing; a logged-out
                // user gets the purchase-only text without the user detail being read.
                if (HWLoginManager.getInstance().isLoggedIn() && HWLoginManager.getInstance().getUserDetail().getUserLevel() > 1) {
                    tvTip.setText("请先授权，分享或购买才可以获得补贴");
                } else {
                    tvTip.setText("请先授权，购买才可以获得补贴");
                }
            } else if (shortUrlModelBatch.getAuthType() == 4) {
                ivIconNeedAuthorize.setImageResource(R.mipmap.icon_authorize_tb);
                tvTip.setText("请先完成淘宝授权\n淘宝授权后分享或下单才可以获得补贴哦");
            }
        }
    }

    @OnClick({R.id.iv_close, R.id.tv_gosee})
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                showNextDialog(33);
                break;
            case R.id.tv_gosee:
                // Checks run in a fixed order, so authType 3 or 4 wins over linkType 2, which wins
                // over changeStatus 3 or 4; a batch matching none of them just closes the dialog.
                if (shortUrlModelBatch != null) {
                    if (shortUrlModelBatch.getAuthType() == 3) {
                        requestPddAuth();
                    } else if (shortUrlModelBatch.getAuthType() == 4) {
                        getTPWD();
                    } else if (shortUrlModelBatch.getLinkType() == 2) {
                        BuriedTracker.getInstance().trackEvent("ZLHShoppingChangeKeyPage", "ZLHShoppingChangeKeyPage_MassTransferChain", null);
                        if (!FormatUtils.isEmptyOrNull(shortUrlModelBatch.getOriginContent())) {
                            Navigator.getInstance().openTransferLinkWithContent(getActivity(), shortUrlModelBatch.getOriginContent());
                        } else {
                            Navigator.getInstance().openTransferLinkWithContent(getActivity(), shortUrlModelBatch.getLinkContent());
                        }
                    } else if (shortUrlModelBatch.getChangeStatus() == 3) {
                        Navigator.getInstance().openSearch(getActivity(), shortUrlModelBatch.getOriginContent());
                    } else if (shortUrlModelBatch.getChangeStatus() == 4) {
                        Navigator.getInstance().openSearch(getActivity(), shortUrlModelBatch.getOriginContent());
                    }
                }
                // Dismisses right after dispatching, without waiting for the reply to the request
                // started by requestPddAuth.
                dismiss();
                break;
        }
    }

    private void getTPWD() {
        // Starts the Alibc login from the hosting activity; no request is sent from here.
        AlibcManager.getInstance().login(getActivity());
    }

    private void requestPddAuth() {
        // Posts an empty-parameter JSON body to PDD_AUTH_URL, tagged with the URL itself so
        // onSuccess can recognise the reply, with this dialog receiving the callbacks.
        String param = RequestParams.newInstance()
                .toJsonString();
        String url = ApiUrls.PDD_AUTH_URL;
        JYOkHttp.post(url, param, new TagParam.Builder(url).intervalLimit(0).build(), this);
    }

    @Override
    public void onSuccess(TagParam tag, String result) {
        // Without a tag there is no way to tell which request answered, so the reply is dropped
        // and the dialog stays open.
        if (tag == null) {
            return;
        }
        String oriTags = tag.getTag();
        // TPWD replies are matched by substring of the tag, PDD replies by exact equality.
        if (oriTags.contains(ApiUrls.TPWD_URL)) {
            HWTpwd data = ApiResponse.parse(result, HWTpwd.class).mData;
            Log.d("hwdebug", "onSuccess---" + data.getLongTpwd());

            // Copies the long tpwd before launching Taobao so the text is ready to paste there;
            // without the app only a toast appears.
            AndroidUtils.copyToClipboard(data.getLongTpwd());
            if (ActivityUrlOpener.isAppInstalled("com.taobao.taobao")) {
                Intent intent = ActivityUrlOpener.getLaunchIntent("com.taobao.taobao");
                HotWheelApplication.getInstance().getApplicationContext().startActivity(intent);
            } else {
                ToastUtils.show("请下载安装淘宝app");
            }
        } else if (oriTags.equals(ApiUrls.PDD_AUTH_URL)) {
            Logger.error("PDD_AUTH", result);
            HWPddAuth pddAuth = ApiResponse.parse(result, HWPddAuth.class).mData;
            ActivityUrlOpener.openUrl(pddAuth.getShortUrl());
        }
        // Handled replies and unrecognised tags alike end by dismissing the dialog.
        dismiss();
    }


}
