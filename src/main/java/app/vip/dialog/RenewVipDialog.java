/*
 * Bottom dialog for renewing a membership at a limited price. refreshView fills the due date,
 * subsidy and price from LimitRenewInfo and chooses between zero-price activation and paid
 * renewal. The confirm click requires the agreement checkbox. It then posts either the activation
 * request, handled by an inline callback, or the renewal order, handled by this dialog. That
 * order's onSuccess builds a PayReq and hands it to the payment SDK.
 */
package app.vip.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.base.widget.dialog.HWBaseBottomDialog;
import com.jy.hotwheel.main.activity.HWMainActivity;
import com.jy.hotwheel.vip.model.NewVipInfo;
import com.jy.hotwheel.vip.model.WXPayInfo;
import com.jy.okhttp.Interface.ICallback;
import com.jy.okhttp.JYOkHttp;
import com.jy.okhttp.common.TagParam;
import net.sydalor.ApiResponse;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.util.FormatUtils;
import app.util.Logger;
import app.util.ToastUtils;
import app.common.Navigator;
import app.net.ApiUrls;
import app.net.RequestParams;

import org.json.JSONException;

public class RenewVipDialog extends HWBaseBottomDialog implements View.OnClickListener, ICallback {
    private LinearLayout llRoot;
    private ImageView ivClose;
    private TextView tvLibaoTag;
    private TextView tvDue;
    private TextView tvPlatformBuild;
    private FrameLayout flSubsidy;
    private TextView tvSubsidyPre;
    private TextView tvSubsidyAmount;
    private CheckBox cbAgree;
    private TextView tvConfirmPay;
    private TextView tvRegisterProtocol;
    private TextView tvConfirmPayTip;
    private LinearLayout llConfirmPay;
    /**
     * Set to true in refreshView when the formatted price is "0". It selects the activation branch
     * in onClick.
     */
    private boolean isActivateOnly = false;

    /**
     * limitRenewInfo is read without a null check in refreshView, so it must not be null.
     */
    public RenewVipDialog(Context mContext, NewVipInfo.LimitRenewInfo limitRenewInfo) {
        super(mContext);
        this.context = mContext;
        this.limitRenewInfo = limitRenewInfo;
    }

    /**
     * 扩大 View 的点击范围（默认 40px）
     *
     * @param target 要扩大点击区域的 View
     */
    public static void expandTouchArea(final View target) {
        expandTouchAreaBy(target, 40); // 默认扩大 40px
    }

    /**
     * 扩大 View 的点击范围
     *
     * @param target 目标 View
     * @param margin 扩大的像素值
     */
    public static void expandTouchAreaBy(final View target, final int margin) {
        // The target must have a View parent. post defers the work until after layout, so
        // getHitRect returns real bounds. For example, a 48×48 box with the default 40px margin
        // becomes 128×128. A parent holds one TouchDelegate, so a later call for a sibling
        // replaces this one.
        final View parent = (View) target.getParent();
        parent.post(new Runnable() {
            @Override
            public void run() {
                Rect bounds = new Rect();
                target.getHitRect(bounds);

                // The hit rect is in the parent's coordinates, matching what the parent's
                // TouchDelegate expects.
                bounds.top -= margin;
                bounds.bottom += margin;
                bounds.left -= margin;
                bounds.right += margin;

                TouchDelegate touchDelegate = new TouchDelegate(bounds, target);
                parent.setTouchDelegate(touchDelegate);
            }
        });
    }

    /**
     * Expects text shaped like "¥99.00/年" and must contain "/" and "年", or indexOf gives -1 and
     * setSpan rejects the range. For "¥99.00/年" (length 8), "/" is at 6 and "年" at 7. The spans
     * are [0,1) at 12, [1,6) at 20, [6,8) at 12, and an empty [8,8) at 14.
     */
    private SpannableString buildPriceSpan(String str) {
        SpannableString span = new SpannableString(str);
        // ¥ 小 dp_12
        span.setSpan(new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.dp_12)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 数字 大 dp_20
        span.setSpan(new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.dp_20)), 1, str.indexOf("/"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // / 和 年 小 dp_12
        span.setSpan(new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.dp_12)), str.indexOf("/"), str.indexOf("年") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 年 之后的部分 dp_14
        span.setSpan(new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.dp_14)), str.indexOf("年") + 1, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * The first character is smaller and the rest larger. For "¥12.50", the spans are [0,1) and
     * [1,6).
     */
    private SpannableString buildSubsidySpan(String str) {
        SpannableString span = new SpannableString(str);
        // ¥ 小 dp_14
        span.setSpan(new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.dp_14)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 数字 大 dp_22
        span.setSpan(new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.dp_22)), 1, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    @Override
    public void initListener() {
        // onClick has no case for ll_root, so root clicks are taken and do nothing.
        llRoot.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        llConfirmPay.setOnClickListener(this);
        tvRegisterProtocol.setOnClickListener(this);
    }

    @Override
    public void initView(View rootView) {
        llRoot = rootView.findViewById(R.id.ll_root);
        ivClose = rootView.findViewById(R.id.iv_close);
        tvLibaoTag = rootView.findViewById(R.id.tv_libao_tag);
        tvDue = rootView.findViewById(R.id.tv_due);
        tvPlatformBuild = rootView.findViewById(R.id.tv_platform_build);
        flSubsidy = rootView.findViewById(R.id.fl_subsidy);
        tvSubsidyPre = rootView.findViewById(R.id.tv_subsidy_pre);
        tvSubsidyAmount = rootView.findViewById(R.id.tv_subsidy_amount);
        cbAgree = rootView.findViewById(R.id.cb_agree);
        tvRegisterProtocol = rootView.findViewById(R.id.tv_register_protocol);
        tvConfirmPay = rootView.findViewById(R.id.tv_confirm_pay);
        tvConfirmPayTip = rootView.findViewById(R.id.tvConfirmPayTip);
        llConfirmPay = rootView.findViewById(R.id.llConfirmPay);

        //扩大icheck的点击范围，增加用户体验
        expandTouchArea(cbAgree);
    }

    public void dismissIfShowing(){
        if (isShowing()) {
            dismiss();
        }
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_register_protocol:
                Navigator.getInstance().openShowWebView(context, "https://m.memberapp.example/app/protocol/user-service-protocol");
                break;
            case R.id.llConfirmPay:
                // refreshView unchecks the box on each refresh, so the user has to agree again.
                if (!cbAgree.isChecked()) {
                    ToastUtils.show("请先同意平台共建人开通购买服务协议");
                    return;
                }
                if (isActivateOnly) {
                    String url = ApiUrls.ZERO_PRICE_ACTIVATE;
                    // Posts no body. On success it opens the main screen with ZERO_OPEN_VIP set to
                    // 0, then dismisses. On error it shows the message and stays open.
                    JYOkHttp.post(url, null, new TagParam.Builder(url).intervalLimit(0).build(), new ICallback() {
                        @Override
                        public void onBegin(TagParam tagParam) {

                        }

                        @Override
                        public void onError(int code, String msg, TagParam tagParam) {
                            ToastUtils.show(msg);
                        }

                        @Override
                        public void onSuccess(TagParam tagParam, String s) throws JSONException {
                            ToastUtils.show("激活成功");
                            Intent intent = new Intent(context, HWMainActivity.class);
                            intent.putExtra("ZERO_OPEN_VIP", 0);
                            context.startActivity(intent);
                            dismiss();
                        }
                    });
                } else {
                    String xy = RequestParams.newInstance()
                            .put("payType", "2")
                            .put("openType", 6)
                            .put("renewType", 1)
                            .toJsonString();
                    String url = ApiUrls.RENEW_WX_PAY;
                    // Passes this dialog as the callback, so the response arrives in onError and
                    // onSuccess below.
                    JYOkHttp.post(url, xy, new TagParam.Builder(url).intervalLimit(0).build(), this);
                }
                break;
        }
    }

    @Override
    public void onBegin(TagParam tagParam) {

    }

    /**
     * Errors from the paid renewal request show their message in a toast; the dialog stays
     * open.
     */
    @Override
    public void onError(int code, String msg, TagParam tagParam) {
        ToastUtils.show(msg);
    }

    @Override
    public void onSuccess(TagParam tagParam, String s) throws JSONException {
        // Logs the raw response before parsing.
        Logger.error("JoinVipBottomDialog", s);
        WXPayInfo payInfo = ApiResponse.parse(s, WXPayInfo.class).mData;

        //1 获取到微信app
        IWXAPI app2 = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        // Fields map from WXPayInfo: partnerId from getMchId, prepayId from getPack, and the sign
        // from payInfo.getSign. extData adds a fixed marker to the request.
        PayReq payReq = new PayReq();
        //2 填写请求参数
        payReq.appId = payInfo.getAppId();
        payReq.partnerId = payInfo.getMchId();
        payReq.prepayId = payInfo.getPack();
        payReq.packageValue = "Sign=WXPay";//固定值
        payReq.nonceStr = payInfo.getNonceStr();
        payReq.timeStamp = payInfo.getTimeStamp();
        String sign = payInfo.getSign(payInfo);
        payReq.sign = sign;
        payReq.extData = "ENTRY_BUY_VIP_XU_FEI";

        //3 发送请求，调起微信支付功能
        app2.sendReq(payReq);
        // Dismisses right after handing off the request, without waiting for the payment result.
        dismiss();

    }

    private Context context;
    private NewVipInfo.LimitRenewInfo limitRenewInfo;

    @Override
    public int getLayoutId() {
        return R.layout.hw_bottom_dialog_joinvip_renew;
    }

    @Override
    public void refreshView() {
        // Resets the checkbox and mode on every refresh, so no earlier state carries over.
        cbAgree.setChecked(false);
        isActivateOnly = false;

        tvDue.setText(limitRenewInfo.getRenewDueDate());

        String subsidy = FormatUtils.formatTwoDecimals(limitRenewInfo.getDiscountSurplusSubsidy());
        String renewPrice = FormatUtils.formatTwoDecimals(limitRenewInfo.getLimitPrice());
        // Compares the formatted text, so zero counts only when formatTwoDecimals renders it as
        // exactly "0".
        if ("0".equals(subsidy)) {
            flSubsidy.setVisibility(View.GONE);
        } else {
            flSubsidy.setVisibility(View.VISIBLE);
        }

        // The subsidy text is set even when its frame is hidden.
        tvSubsidyAmount.setText("¥ " + subsidy);
        tvConfirmPay.setText(buildPriceSpan("¥" + renewPrice + "/年"));

        // For example, a price "0" gives "¥0/年", hides that label and shows the activation tip;
        // "199" shows "¥199/年" with the payment tip.
        if ("0".equals(renewPrice)) {
            isActivateOnly = true;
        }
        if (isActivateOnly) {
            tvConfirmPay.setVisibility(View.GONE);
            tvConfirmPayTip.setText("确认激活");
        } else {
            tvConfirmPay.setVisibility(View.VISIBLE);
            tvConfirmPayTip.setText("确认支付");
        }
    }

}
