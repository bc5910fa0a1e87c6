/*
 * Bottom sheet that sells a membership or partner upgrade bundled with a gift product, collects a
 * shipping address and agreement consent, and starts payment. refreshView shows the chosen
 * address, or fetches the account's default, and then fills the gift and price rows through
 * fillGoodsInfo and bindPriceInfo, whose texts depend on the dialog bean's open type and renewal
 * flag. Tapping the open row checks the address and consent; for open type 7 it creates an order
 * and pays it by order id, otherwise it pays directly by address and product. The payment manager
 * calls back into this class as its pay listener, and goWxPay reuses the orderId and payAmount
 * stored earlier to fetch WeChat payment parameters.
 */
package app.dialog2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.jy.hotwheel.R;
import com.jy.hotwheel.base.widget.dialog.HWBaseBottomDialog;
import com.jy.hotwheel.common.dialog.bean.YPayChannelBean;
import com.jy.hotwheel.common.dialog.interfaces.YDialogPayListener;
import com.jy.hotwheel.main.activity.HWMainActivity;
import com.jy.hotwheel.mainvip.activity.YVipOpenActivity;
import com.jy.hotwheel.mainvip.fragment.YYYVipFragment;
import com.jy.hotwheel.mainvip.interfaces.YYYMainVipListener;
import com.jy.hotwheel.mainvip.model.YYGiftGoodsBean;
import com.jy.hotwheel.mainvip.model.YYGiftGoodsDialogBean;
import com.jy.hotwheel.belvivan.model.HWAddressModel;
import com.jy.hotwheel.belvivan.model.HWBelviVanOrderCreate;
import com.jy.hotwheel.vip.model.WXPayInfo;
import com.jy.okhttp.Interface.ICallback;
import com.jy.okhttp.JYOkHttp;
import com.jy.okhttp.Utils.LogUtil;
import com.jy.okhttp.common.TagParam;
import net.sydalor.ApiResponse;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.pay.BaoFuPayManager;
import app.util.ToastUtils;
import app.util.Logger;
import app.common.Navigator;
import app.net.ApiUrls;
import app.net.RequestParams;
import app.stats.BuriedTracker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

/**
 * The host calls initView, initListener and refreshView through the base bottom dialog. It also
 * implements the pay listener, so every payment route below reports back to this same instance.
 */
public class JoinVipDialog extends HWBaseBottomDialog implements View.OnClickListener, YDialogPayListener {

    /**
     * Only read in onClick, where it chooses which tracking event a new, non-renewal open-type-7
     * purchase reports.
     */
    private boolean fromDetail = true;//true来自商品详情页

    private int fromPage = 0;//0普通页面；1Web页面
    private YYGiftGoodsDialogBean goodsDialogBean;//数据模型
    private YYYMainVipListener vipListener;//回调
    /**
     * Written by createOrder or onClick before any payment call. It must be set before
     * startPayment or payOrder run, because both pass it on as the amount.
     */
    private String payAmount = "";//实付款到手价
    /**
     * Set by payOrder and read by goWxPay for open type 7. It stays empty until an order has been
     * created successfully.
     */
    private String orderId = "";//订单id

    private FragmentActivity activity;

    /**
     * Public and replaced by fillGoodsInfo with the bean's gift goods. Until refreshView runs,
     * onClick sees this empty default instance.
     */
    public YYGiftGoodsBean goodsBean = new YYGiftGoodsBean();

    private LinearLayout rootLayout;
    private ImageView closeButton;
    private TextView vipTipText;
    private TextView dueText;

    private RelativeLayout giftLayout;
    private ImageView giftImage;
    private TextView giftTitleText;
    private TextView giftSpecsText;
    private TextView giftPriceText;
    private TextView giftOriginPriceText;
    private FrameLayout addressLayout;
    private TextView addressText;

    /**
     * Null until setAddress runs or loadDefaultAddress finds an address. Payment is blocked while
     * it is null, because onClick refuses to continue.
     */
    private HWAddressModel selectedAddress;

    private CheckBox agreeCheckBox;


    private LinearLayout openVipLayout;

    private TextView openPriceText;
    private TextView openOriginalPriceText;
    private TextView openNameText;

    private TextView yearsText;
    private TextView openNowText;

    public TextView agreeContentText;

    /**
     * Pattern used by buildVipDateRange, so both ends of the partner period print as
     * year.month.day.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd");

    /**
     * Only stores its arguments, because the views do not exist yet. The activity is reused as the
     * Glide context, the Intent source and the host for web pages opened from the agreement links.
     */
    public JoinVipDialog(FragmentActivity activity, YYGiftGoodsDialogBean bean, YYYMainVipListener listener) {
        super(activity);
        this.goodsDialogBean = bean;
        this.vipListener = listener;
        this.activity = activity;
    }

    @Override
    public void initView(View view) {
        rootLayout = view.findViewById(R.id.ll_root);
        closeButton = view.findViewById(R.id.iv_close);
        dueText = view.findViewById(R.id.tv_due);
        giftLayout = view.findViewById(R.id.rl_gift);
        giftImage = view.findViewById(R.id.iv_gift);
        giftTitleText = view.findViewById(R.id.tv_gift_title);
        giftSpecsText = view.findViewById(R.id.tv_gift_specs);
        giftPriceText = view.findViewById(R.id.tv_gift_price);
        giftOriginPriceText = view.findViewById(R.id.tv_gift_originprice);
        giftOriginPriceText.setPaintFlags(giftOriginPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        addressLayout = view.findViewById(R.id.fl_address);
        addressText = view.findViewById(R.id.tv_address);
        agreeCheckBox = view.findViewById(R.id.cb_agree);
        vipTipText = view.findViewById(R.id.tvOpenVipTip);
        openPriceText = view.findViewById(R.id.tvOpenPrice);
        openOriginalPriceText = view.findViewById(R.id.tvOpenPriceOriginal);
        openNameText = view.findViewById(R.id.tvOpenName);
        yearsText = view.findViewById(R.id.tvYears);
        openNowText = view.findViewById(R.id.tvOpenNow);
        agreeContentText = view.findViewById(R.id.tvAgreeContent);
        // The agreement text holds ClickableSpans, and they only receive taps when a
        // LinkMovementMethod is installed.
        agreeContentText.setMovementMethod(LinkMovementMethod.getInstance());
        openVipLayout = view.findViewById(R.id.llOpenVip);
        // The checkbox starts checked, so consent is granted by default and the user has to
        // uncheck it to block the open button.
        enlargeTouchArea(agreeCheckBox);
        agreeCheckBox.setChecked(true);
    }

    /**
     * Shorthand for enlargeTouchAreaBy with an amount of 40.
     */
    public static void enlargeTouchArea(final View view) {
        enlargeTouchAreaBy(view, 40);
    }

    /**
     * The work is posted to the parent's queue so that it runs after layout, when getHitRect
     * returns real bounds. The amount is added directly to each edge of the pixel rectangle. The
     * parent must be a View, and installing the delegate replaces any TouchDelegate the parent
     * already had.
     */
    public static void enlargeTouchAreaBy(final View view, final int dp) {
        final View parent = (View) view.getParent();
        parent.post(new Runnable() {
            @Override
            public void run() {
                Rect rect = new Rect();
                view.getHitRect(rect);
                rect.top -= dp;
                rect.bottom += dp;
                rect.left -= dp;
                rect.right += dp;
                parent.setTouchDelegate(new TouchDelegate(rect, view));
            }
        });
    }

    /**
     * Builds the partner period shown in dueText: today, then the same day three years later. For
     * example, when the start year is Y the end shows Y+3 with the same month and day.
     * Calendar.add moves a leap-day start to the last valid day of February.
     */
    private String buildVipDateRange() {
        Calendar calendar = Calendar.getInstance();
        String startDateText = dateFormat.format(calendar.getTime());

        // Set calendar to the current date
        calendar.setTime(new Date());

        // Add three years to the current date
        calendar.add(Calendar.YEAR, 3);

        // Get the date three years from now
        String currentDateText = dateFormat.format(calendar.getTime());
        return startDateText + " - " + currentDateText;
    }


    /**
     * The span offsets are counted on the fixed text. The 7-character lead-in makes the first
     * title cover 7 to 15, the single joining character sits at 15, and the 14-character second
     * title covers 16 to 30. Editing any of these strings means recomputing the offsets, or the
     * links will cover the wrong characters.
     */
    private SpannableString createAgreementSpan() {
        String TUOZHANFUWU = "《会员服务协议》";
        String DIANPUXIEYI = "《示例商城平台店铺入驻协议》";

        String baseText = "我已阅读并同意" + TUOZHANFUWU + "和" + DIANPUXIEYI;
        SpannableString spannableString = new SpannableString(baseText);


        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull @NotNull View view) {
                ((TextView) view).setHighlightColor(getHostActivity(JoinVipDialog.this).getResources().getColor(android.R.color.transparent));

                Log.d("lindd", "dian");
                Navigator.getInstance().openShowWebView(getHostActivity(JoinVipDialog.this), "https://m.member-shop.example/app/protocol/user-service-protocol");
            }

            @Override
            public void updateDrawState(@NonNull @NotNull TextPaint ds) {
                // Only the colour is set, and super is not called, so the default link underline
                // is not applied.
                ds.setColor(Color.parseColor("#7800FF"));
            }
        }, 7, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull @NotNull View view) {
                ((TextView) view).setHighlightColor(getHostActivity(JoinVipDialog.this).getResources().getColor(android.R.color.transparent));
                Navigator.getInstance().openShowWebView(getHostActivity(JoinVipDialog.this), "https://m.member-shop.example/app/protocol/platform-store-protocol");
            }

            @Override
            public void updateDrawState(@NonNull @NotNull TextPaint ds) {
                ds.setColor(Color.parseColor("#7800FF"));
            }
        }, 16, 30, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    /**
     * Same layout as createAgreementSpan but with only the service agreement. It is used for open
     * type 7, and its title again covers offsets 7 to 15.
     */
    private SpannableString createMembershipAgreementSpan() {
        String MEMBERSHIPAGREEMENT = "《会员服务协议》";
        String baseText = "我已阅读并同意" + MEMBERSHIPAGREEMENT;
        SpannableString spannableString = new SpannableString(baseText);

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull @NotNull View view) {
                ((TextView) view).setHighlightColor(getHostActivity(JoinVipDialog.this).getResources().getColor(android.R.color.transparent));
                Navigator.getInstance().openShowWebView(getHostActivity(JoinVipDialog.this), "https://m.member-shop.example/app/protocol/user-service-protocol");
            }

            @Override
            public void updateDrawState(@NonNull @NotNull TextPaint ds) {
                ds.setColor(Color.parseColor("#7800FF"));
            }
        }, 7, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    // Prefix and decimals in small text, integer part of the price in large text
    public static SpannableString buildPriceSpan(Context context, String price) {
        SpannableString spannableString = new SpannableString("到手价 ¥ " + price);
        spannableString.setSpan(new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.sp_12)), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (spannableString.toString().indexOf('.') > 0) {
            spannableString.setSpan(new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.sp_22)), 6,
                    spannableString.toString().indexOf('.'), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.sp_12)),
                    spannableString.toString().indexOf('.'), spannableString.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannableString.setSpan(new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.sp_22)), 6,
                    spannableString.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Called on first show and again from setAddress. With no address it clears the tag that
     * chooseAddress later receives and starts the asynchronous default-address lookup. The goods
     * section is refilled every time.
     */
    @Override
    public void refreshView() {
        if (selectedAddress == null) {
            //通用方法里没有地址的情况下，没有切换收货地址操作，默认设置 值为空
            addressLayout.setTag(null);
            addressText.setText("手动添加收货地址");
            loadDefaultAddress();// 获取默认地址
        } else {
            addressLayout.setTag(selectedAddress);
            addressText.setText(selectedAddress.getProvince() + " " + selectedAddress.getCity() + " " + selectedAddress.getVillage() + " " + selectedAddress.getDetail());
        }

        fillGoodsInfo();
    }

    /**
     * Skipped entirely when the dialog bean is null, which leaves goodsBean as the empty default
     * that onClick would then use.
     */
    private void fillGoodsInfo() {
        if (goodsDialogBean != null) {
            goodsBean = goodsDialogBean.getYyGiftGoodsBean();
            Glide.with(activity).load(goodsBean.getSkuPic()).into(giftImage);
            giftOriginPriceText.setText("¥" + goodsBean.getOriginPrice());
            giftPriceText.setText(buildPriceSpan(activity, goodsBean.getFinalPrice()));
            giftSpecsText.setText(goodsBean.getSkuName());
            giftTitleText.setText(goodsBean.getProductName());
            bindPriceInfo(goodsBean);
        }
    }

    /**
     * Open type 7 is the regular membership, which uses the gift's final price and the VIP start
     * and end times sent with the goods. A renewal blanks the name and hides the struck-out
     * original price. Every other type is treated as the partner tier, priced from the dialog bean
     * over three years with a locally computed period. Visibility is reset first because an
     * earlier renewal bind may have hidden the original price.
     */
    private void bindPriceInfo(YYGiftGoodsBean yyGiftGoodsBean) {
        openOriginalPriceText.setVisibility(View.VISIBLE);
        if (goodsDialogBean.getOpenTypeLocal() == 7) {//开通普通会员
            openPriceText.setText(yyGiftGoodsBean.getFinalPrice());
            if (goodsDialogBean.isRenewLocal()) {//续费商品
                openNameText.setText("");
                vipTipText.setText("续费会员权益");
                yearsText.setText("购买商品");
                openNowText.setText("成为会员");
                openOriginalPriceText.setVisibility(View.GONE);
            } else {
                openNameText.setText("会员");
                vipTipText.setText("开通成为会员");
                yearsText.setText("/年");
                openOriginalPriceText.setText("原价 " + yyGiftGoodsBean.getOriginPrice() + "/年");
            }

            dueText.setText(yyGiftGoodsBean.getVipStartTime() + " - " + yyGiftGoodsBean.getVipEndTime());
            agreeContentText.setText(createMembershipAgreementSpan());
        } else {//开通合伙人
            openNameText.setText("合伙人");
            vipTipText.setText("开通成为合伙人");
            yearsText.setText("/3年");
            openOriginalPriceText.setText("原价 " + goodsDialogBean.getOldPrice() + "/3年");
            openPriceText.setText(goodsDialogBean.getPrice());
            dueText.setText(buildVipDateRange());
            agreeContentText.setText(createAgreementSpan());
        }
    }

    /**
     * Partner route. It sends the stored payAmount with the fixed open type 8 and pay type "5", so
     * payAmount must be set beforehand. onClick guarantees selectedAddress is non-null before this
     * runs.
     */
    private void startPayment() {
        LogUtil.d("linddd", "***requestPay**");
        BaoFuPayManager.getInstance().startAddressPay(activity, payAmount, 8, "5", selectedAddress.getId(), goodsDialogBean.getYyGiftGoodsBean().getProductId()
                , this);
    }

    /**
     * WeChat variant of the partner route, using the same open type 8 and pay type "5" as
     * startPayment. The server returns the signed parameters, and the client only copies them into
     * a PayReq.
     */
    private void requestWeChatPayInfo() {
        String params = RequestParams.newInstance()
                .put("openType", 8)
                .put("payType", "5")
                .put("addressId", selectedAddress.getId())
                .put("productId", goodsDialogBean.getYyGiftGoodsBean().getProductId())
                .toJsonString();
        JYOkHttp.post(ApiUrls.PAY_PARAMS, params, new TagParam.Builder(ApiUrls.PAY_PARAMS).intervalLimit(0).build(), new ICallback() {
            @Override
            public void onBegin(TagParam tagParam) {

            }

            @Override
            public void onSuccess(TagParam tagParam, String response) throws JSONException {
                WXPayInfo wxPayInfo = ApiResponse.parse(response, WXPayInfo.class).mData;
                IWXAPI msgApi = WXAPIFactory.createWXAPI(getHostActivity(JoinVipDialog.this), "YOUR_WECHAT_APP_ID");
                PayReq request = new PayReq();
                request.appId = wxPayInfo.getAppId();
                request.partnerId = wxPayInfo.getMchId();
                request.prepayId = wxPayInfo.getPack();
                // Fixed package value required by WeChat app payments.
                request.packageValue = "Sign=WXPay";
                request.nonceStr = wxPayInfo.getNonceStr();
                request.timeStamp = wxPayInfo.getTimeStamp();
                // extData comes back with the payment result, letting the result handler tell
                // which entry point started the payment.
                request.extData = "ENTRY_BUY_VIP";
                request.sign = wxPayInfo.getSign(wxPayInfo);
                msgApi.sendReq(request);
                // The dialog closes as soon as the request is handed to WeChat, before any payment
                // result arrives.
                dismissAfterPay(JoinVipDialog.this);
            }

            @Override
            public void onError(int code, String msg, TagParam tagParam) {
                ToastUtils.show(msg);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Clicks on the root layout match no case and are consumed without action.
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.fl_address:
                if (vipListener != null) {
                    vipListener.chooseAddress((HWAddressModel) addressLayout.getTag());
                }
                break;

            case R.id.llOpenVip:
                // Both checks run before any flag or request is set, so a refused tap changes no
                // state.
                if (selectedAddress == null) {
                    ToastUtils.show("请添加收货地址");
                    return;
                }

                if (!agreeCheckBox.isChecked()) {
                    ToastUtils.show("请先同意会员服务协议");
                    return;
                }

                // Set before the request is sent, so the VIP page refreshes on return even if
                // payment is never completed.
                YYYVipFragment.needRefreshVip = true;
                if (goodsDialogBean.getOpenTypeLocal() == 7) {//开通普通会员
                    // The order asks for one item of the gift SKU with no coupon and isChecked 0.
                    // Its result continues asynchronously into payOrder.
                    createOrder(selectedAddress, "1", goodsBean.getProductId() + "", goodsBean.getId() + "", null, goodsBean.getFinalPrice(), 0);
                    if (goodsDialogBean.isRenewLocal()) {//续费商品
                        BuriedTracker.getInstance().trackEvent("XMVIPGoodsDetailPage ", "VIPGoodsDetailPage_RenewalOpen", goodsBean.getProductId() + "");
                    } else {
                        if (fromDetail) {
                            BuriedTracker.getInstance().trackEvent("XMVIPGoodsDetailPage ", "VIPGoodsDetailPage_ImmediatelyOpen", goodsBean.getProductId() + "");
                        } else {
                            BuriedTracker.getInstance().trackEvent("ZLHVIPPage", "ZLHVIPPage_ImmediatelyOpen", "");
                        }
                    }
                } else {//开通 合伙人
                    // The partner route has no order step, so the amount is taken straight from
                    // the dialog bean.
                    payAmount = goodsDialogBean.getPrice();
                    startPayment();
                }
                break;
        }
    }

    /**
     * Saves payAmount first, because the order callback later reads it through payOrder. The
     * address is sent as a nested map of six fields. A response without order data is silently
     * ignored, and errors are shown as a toast.
     */
    public void createOrder(HWAddressModel address, String productCount, String productId, String skuId, String userCouponId, String payAmount, int isChecked) {
        this.payAmount = payAmount;
        Map<String, Object> orderAddressVo = new HashMap<>();
        orderAddressVo.put("receiver", address.getReceiver());
        orderAddressVo.put("phone", address.getPhone());
        orderAddressVo.put("province", address.getProvince());
        orderAddressVo.put("city", address.getCity());
        orderAddressVo.put("village", address.getVillage());
        orderAddressVo.put("detail", address.getDetail());

        String params = RequestParams.newInstance()
                .put("userCouponId", userCouponId)
                .put("skuId", skuId)
                .put("productId", productId)
                .put("productCount", productCount)
                .put("payAmount", payAmount)
                .put("orderAddressVo", orderAddressVo)
                .put("isChecked", isChecked)
                .toJsonString();
        Logger.error("MARKET_ORDER_CREATE请求", params);
        JYOkHttp.post(ApiUrls.MARKET_ORDER_CREATE, params, new TagParam.Builder(ApiUrls.MARKET_ORDER_CREATE).intervalLimit(0).build(), new ICallback() {
            @Override
            public void onBegin(TagParam tagParam) {

            }

            @Override
            public void onSuccess(TagParam tagParam, String response) throws JSONException {
                HWBelviVanOrderCreate orderCreate = ApiResponse.parse(response, HWBelviVanOrderCreate.class).mData;
                if (orderCreate != null) {
                    payOrder(orderCreate.getOid());
                }
            }

            @Override
            public void onError(int code, String msg, TagParam param) {
                ToastUtils.show(msg);
            }
        });
    }

    /**
     * Stores the order id so that a later goWxPay for open type 7 can request WeChat parameters
     * for this same order. Pay type "1" is passed to the payment manager.
     */
    public void payOrder(String orderId) {
        this.orderId = orderId;
        BaoFuPayManager.getInstance().startPayForOrder(activity, orderId, payAmount, "1", this);
    }

    /**
     * Order-based WeChat payment. The extData tag is chosen in order: renewal goods first, then a
     * web source (fromPage 1), otherwise the gift detail entry.
     */
    public void payWeChatOrder(String orderId) {
        String params = RequestParams.newInstance()
                .put("payType", "1")//微信支付
                .put("orderId", orderId)//订单id
                .toJsonString();
        JYOkHttp.post(ApiUrls.PAY_PARAMS, params, new TagParam.Builder(ApiUrls.PAY_PARAMS).intervalLimit(0).build(), new ICallback() {
            @Override
            public void onBegin(TagParam tagParam) {

            }

            @Override
            public void onSuccess(TagParam tagParam, String response) throws JSONException {
                WXPayInfo wxPayInfo = ApiResponse.parse(response, WXPayInfo.class).mData;
                IWXAPI msgApi = WXAPIFactory.createWXAPI(getHostActivity(JoinVipDialog.this), "YOUR_WECHAT_APP_ID");
                PayReq request = new PayReq();
                request.appId = wxPayInfo.getAppId();
                request.partnerId = wxPayInfo.getMchId();
                request.prepayId = wxPayInfo.getPack();
                request.packageValue = "Sign=WXPay";
                request.nonceStr = wxPayInfo.getNonceStr();
                request.timeStamp = wxPayInfo.getTimeStamp();
                // Read through the static accessors because this code runs inside the anonymous
                // callback.
                if (getGoodsDialogBean(JoinVipDialog.this).isRenewLocal()) {//续费商品
                    request.extData = "ENTRY_BUY_VIP_XU_FEI";
                } else {
                    if (getFromPage(JoinVipDialog.this) == 1) {
                        request.extData = "ENTRY_BUY_VIP_FROM_WEB";
                    } else {
                        request.extData = "ENTRY_BUY_VIP_GIFT_DETAIL";
                    }
                }
                request.sign = wxPayInfo.getSign(wxPayInfo);
                msgApi.sendReq(request);
                dismissAfterPayOrder(JoinVipDialog.this);
            }

            @Override
            public void onError(int code, String msg, TagParam tagParam) {
                ToastUtils.show(msg);
            }
        });
    }


    /**
     * The root layout is registered too, so taps on the sheet body are consumed and are not passed
     * to anything behind it.
     */
    @Override
    public void initListener() {
        rootLayout.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        addressLayout.setOnClickListener(this);
        openVipLayout.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.y_bottom_dialog_joinvip;
    }

    /**
     * Entry point for an address chosen elsewhere. refreshView then shows it and skips the default
     * lookup, because the address is no longer null.
     */
    public void setAddress(HWAddressModel mAddress) {
        this.selectedAddress = mAddress;
        refreshView();
    }

    public boolean isFromDetail() {
        return fromDetail;
    }

    public void setFromDetail(boolean fromDetail) {
        this.fromDetail = fromDetail;
    }

    @Override
    public void onDismiss() {

    }

    public void setFromPage(int fromPage) {
        this.fromPage = fromPage;
    }

    public int getPageSource() {
        return fromPage;
    }

    /**
     * Guards dismiss so that success callbacks arriving after the dialog has closed do nothing.
     */
    public void dismissIfShowing() {
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * Runs when WeChat is picked as the pay channel. The branch matches onClick, so open type 7
     * needs the orderId stored by payOrder, while other types request parameters by address and
     * product.
     */
    @Override
    public void goWxPay(YPayChannelBean payChannelBean) {
        if (goodsDialogBean.getOpenTypeLocal() == 7) {
            payWeChatOrder(orderId);
        } else {
            requestWeChatPayInfo();
        }
    }

    @Override
    public void goBaoPayFailed() {

    }

    /**
     * Marks the VIP page for refresh and passes result code 0 to YVipOpenActivity when its static
     * flag says it is showing, otherwise to the main activity. The dialog then closes.
     */
    @Override
    public void goBaoFuPaySuccess() {
        YYYVipFragment.needRefreshVip = true;
        if (YVipOpenActivity.isShowing) {
            Intent intent = new Intent(activity, YVipOpenActivity.class);
            intent.putExtra("PayBaoFuResult", 0);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, HWMainActivity.class);
            intent.putExtra("PayBaoFuResult", 0);
            activity.startActivity(intent);
        }
        dismissIfShowing();
    }

    @Override
    public void goBaoFuBindSuccess() {

    }

    /**
     * Only the first response can apply, and only if no address has been chosen meanwhile, so it
     * never overwrites a user's choice. Errors are ignored and the placeholder text stays.
     */
    public void loadDefaultAddress() {
        Map<String, Object> params = RequestParams.newInstance().toMap();
        JYOkHttp.get(ApiUrls.ADDRESS_LIST, params, new TagParam.Builder(ApiUrls.ADDRESS_LIST).intervalLimit(0).build(), new ICallback() {
            @Override
            public void onBegin(TagParam tagParam) {

            }

            @Override
            public void onSuccess(TagParam tagParam, String response) throws JSONException {
                List<HWAddressModel> mList = ApiResponse.parse(response, HWAddressModel.class).mDataAsList;
                if (mList != null && mList.size() > 0) {
                    HWAddressModel address = null;
                    for (int i = 0; i < mList.size(); i++) {
                        // Picks the last entry flagged as default, falling back to the first
                        // entry. For [A, B(default), C], A is taken at index 0, B replaces it, and
                        // C is skipped.
                        if (i == 0 || mList.get(i).isDefaultAddress()) {
                            address = mList.get(i);
                        }
                    }
                    if (address != null) {
                        if (selectedAddress == null) {
                            selectedAddress = address;
                            addressLayout.setTag(selectedAddress);
                            addressText.setText(selectedAddress.getProvince() + " " + selectedAddress.getCity() + " " + selectedAddress.getVillage() + " " + selectedAddress.getDetail());
                        }
                    }
                }
            }

            @Override
            public void onError(int code, String msg, TagParam param) {

            }
        });
    }

    /**
     * Static accessors that take the dialog explicitly. The anonymous span and network callbacks
     * use them to reach this instance's private state.
     */
    public static FragmentActivity getHostActivity(JoinVipDialog dialog) {
        return dialog.activity;
    }

    public static void dismissAfterPay(JoinVipDialog dialog) {
        dialog.dismiss();
    }

    public static YYGiftGoodsDialogBean getGoodsDialogBean(JoinVipDialog dialog) {
        return dialog.goodsDialogBean;
    }

    public static int getFromPage(JoinVipDialog dialog) {
        return dialog.fromPage;
    }

    public static void dismissAfterPayOrder(JoinVipDialog dialog) {
        dialog.dismiss();
    }

    public static HWAddressModel getSelectedAddress(JoinVipDialog dialog) {
        return dialog.selectedAddress;
    }

    /**
     * Assigns without updating the address views and returns the value just stored.
     */
    public static HWAddressModel setSelectedAddress(JoinVipDialog dialog, HWAddressModel address) {
        dialog.selectedAddress = address;
        return dialog.selectedAddress;
    }

    public static FrameLayout getAddressLayout(JoinVipDialog dialog) {
        return dialog.addressLayout;
    }

    public static TextView getAddressText(JoinVipDialog dialog) {
        return dialog.addressText;
    }
}
