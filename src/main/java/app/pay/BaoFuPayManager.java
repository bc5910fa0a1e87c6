/*
 * Runs a bank-card payment and card-binding flow as one process-wide object. Each start* entry
 * point clears the previous order fields, records the activity, pay mode and order data, then
 * posts for the pay-channel list. Every request names this object as its ICallback, so one
 * onSuccess/onError pair dispatches on the request's tag URL to do the next step: show the channel
 * dialog, submit a payment, poll payment or bind status, or open the binding page. Polling starts
 * with one query 3 s after submission, then a static countdown timer re-queries on each one-second
 * tick until a final status or timeout. The dialogs it creates report back through
 * YPayManagerEventListener.
 */
package app.pay;

import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.FragmentActivity;

import com.jy.hotwheel.base.dialog.HWBaseDialogFragment;
import com.jy.hotwheel.base.utils.HWCountDownTimer;
import com.jy.hotwheel.common.dialog.YPayChannelDialog;
import com.jy.hotwheel.common.dialog.bean.YPayChannelBean;
import com.jy.hotwheel.common.dialog.interfaces.YDialogPayListener;
import com.jy.hotwheel.common.dialog.interfaces.YPayManagerEventListener;
import com.jy.hotwheel.common.dialog.pay.YBaoFuBindFailedDialog;
import com.jy.hotwheel.common.dialog.pay.YBaoFuBindSuccessDialog;
import com.jy.hotwheel.common.dialog.pay.YBaoFuPayFailedDialog;
import com.jy.hotwheel.common.dialog.pay.YBaoFuPayLoadingDialog;
import com.jy.hotwheel.pay.YBaoFuPayBean;
import com.jy.hotwheel.pay.bean.YBaoFuBindIdCardInfoBean;
import com.jy.hotwheel.pay.bean.YBaoFuBindResultBean;
import com.jy.hotwheel.webview.activity.WebViewBaoFuActivity;
import com.jy.okhttp.Interface.ICallback;
import com.jy.okhttp.JYOkHttp;
import com.jy.okhttp.Utils.LogUtil;
import com.jy.okhttp.common.TagParam;
import net.sydalor.ApiResponse;

import app.net.ApiUrls;
import app.net.RequestParams;
import app.util.FormatUtils;
import app.util.Logger;
import app.util.ToastUtils;
import app.common.Navigator;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All endpoints share the onSuccess/onError pair below, so a reply's handling depends only on its
 * tag and on the fields as they stand when it arrives.
 */
public class BaoFuPayManager implements ICallback, YPayManagerEventListener {
    private static BaoFuPayManager instance;
    /**
     * Set only by onPayFinished while the channel dialog is showing; it tells showChannelDialog to
     * refresh that open dialog instead of building a new one.
     */
    private boolean needRefresh = false;
    /**
     * Holds the latest failure or bind-result dialog; the next one dismisses it first if visible,
     * so only one of them is tracked at a time.
     */
    private HWBaseDialogFragment dialog;
    private YPayChannelDialog channelDialog;
    private YBaoFuPayLoadingDialog loadingDialog;
    /**
     * Used for every dialog and navigation; start methods, submitPayment, requestBindUrl and
     * queryBindIdCard overwrite it, so replies use the activity set last. It must be set before
     * any request, because onBegin shows the loading dialog on it.
     */
    private FragmentActivity activity;
    private YDialogPayListener payListener;
    /**
     * Order id returned by the payment submission; queryOrderStatus sends this, not the caller's
     * orderId.
     */
    private String serverOrderId = "";
    /**
     * Static and shared by payment and bind polling; a non-null value marks polling in progress,
     * which onSuccess checks so a "still processing" reply does not restart the timer.
     */
    private static HWCountDownTimer countDownTimer;
    /**
     * Set by startPayByModel and startSpecialPay and passed to the channel dialog as IS_FROM_H5.
     */
    private boolean fromH5 = false;//标志是否来自H5
    /////////////重新拉取支付单相关参数///////////////////
    private int payModel = 1;
    /**
     * These fields are cleared by resetPayParams and copied onto the channel bean when the channel
     * list arrives, so submitPayment can read them back from the bean.
     */
    private String orderId = "";
    private String payAmount = "";
    /**
     * -1 here and in productId is the cleared, unset value.
     */
    private int openType = -1;
    private String payType = "";
    private String addressId = "";
    private int productId = -1;
    private long orderIdCreateTime = 0;//订单创建时间

    /**
     * The instance is built when this holder class is first initialized, on the first getInstance
     * call; JVM class initialization runs once, even across threads.
     */
    public static class BaoFuPayManagerHolder {
        private static BaoFuPayManager instance = new BaoFuPayManager();

        private BaoFuPayManagerHolder() {

        }

        public static BaoFuPayManager getInstance() {
            return BaoFuPayManagerHolder.instance;
        }
    }

    private BaoFuPayManager() {

    }

    /**
     * Every caller gets the same object, so starting a new flow overwrites the fields of any flow
     * still running.
     */
    public static BaoFuPayManager getInstance() {
        return BaoFuPayManagerHolder.getInstance();
    }

    /**
     * Reached only when a polled payment status is 1; with no activity it does nothing, otherwise
     * it notifies the listener and closes the channel dialog.
     */
    private void goNextSuccessActivity() {
        LogUtil.d("payflow","goNextSuccessActivity=="+activity+";"+payModel+";"+payListener);
        if (this.activity != null) {
            if (payListener != null) {
                payListener.goBaoFuPaySuccess();
            }
            if (this.channelDialog != null) {
                this.channelDialog.dismiss();
            }
        }
    }

    /**
     * Each start method calls this first so values from an earlier flow, such as addressId, do not
     * reach the next channel bean. payModel, activity, payListener and serverOrderId are not
     * cleared; each start method sets payModel itself.
     */
    private void resetPayParams() {
        orderId = "";
        payAmount = "";
        openType = -1;
        payType = "";
        addressId = "";
        productId = -1;
        orderIdCreateTime = 0;
        fromH5 = false;
    }

    /**
     * Same as startPay but also keeps the order creation time, which reaches the channel bean as
     * OrderIdCreteTime.
     */
    public void startTimedPay(FragmentActivity ctx, long orderIdCreteTime, int version, String orderId, String amount, YDialogPayListener timedPayListener) {
        resetPayParams();
        LogUtil.d("payflow","productType="+version);
        // payModel becomes part of the channel URL: version 22 posts to PAY_CHANNEL + "4", version
        // 7 to PAY_CHANNEL + "1".
        if (version == 19 ||
                version == 22 ) {
            payModel = 4;
        } else {
            payModel = 1;
        }
        activity = ctx;
        this.orderId = orderId;
        payAmount = amount;
        orderIdCreateTime = orderIdCreteTime;
        requestPayChannel(timedPayListener);
    }

    public void startPay(FragmentActivity ctx, int version, String orderId, String amount, YDialogPayListener payListener) {
        resetPayParams();
        LogUtil.d("payflow","productType="+version);
        if (version == 19 ||
                version == 22 ) {
            payModel = 4;
        } else {
            payModel = 1;
        }
        activity = ctx;
        this.orderId = orderId;
        payAmount = amount;
        requestPayChannel(payListener);
    }

    /**
     * The caller chooses the mode directly, and the channel dialog is told the flow came from H5.
     */
    public void startPayByModel(FragmentActivity ctx, int payModel, String orderId, String amount, String payType, YDialogPayListener payListener) {
        resetPayParams();
        fromH5 = true;
        this.payModel = payModel;
        this.payType = payType;
        activity = ctx;
        this.orderId = orderId;
        payAmount = amount;
        requestPayChannel(payListener);//支付渠道列表
    }

    /**
     * Mode 5 with an order id: in submitPayment a payType of "1" sends orderId, any other value
     * sends openType instead.
     */
    public void startPayForOrder(FragmentActivity ctx, String orderId, String amount, String payType, YDialogPayListener payListener) {
        resetPayParams();
        payModel = 5;
        activity = ctx;
        this.orderId = orderId;
        payAmount = amount;
        this.payType = payType;
        requestPayChannel(payListener);//支付渠道列表
    }

    /**
     * Mode 6 falls into submitPayment's last branch, which sends the caller's payType with the
     * order id.
     */
    public void startSpecialPay(FragmentActivity ctx, String orderId, String amount, String payType, YDialogPayListener payListener) {
        resetPayParams();
        payModel = 6;
        fromH5 = true;
        this.payType = payType;
        activity = ctx;
        this.orderId = orderId;
        payAmount = amount;
        requestPayChannel(payListener);//支付渠道列表
    }

    /**
     * Mode 3 also reaches submitPayment's last branch.
     */
    public void startChargePay(FragmentActivity ctx, String payType, String orderId, String amount, YDialogPayListener payListener) {
        resetPayParams();
        LogUtil.d("payflow","showPayChannelDialogCharge====");
        payModel = 3;
        activity = ctx;
        this.orderId = orderId;
        payAmount = amount;
        this.payType = payType;
        requestPayChannel(payListener);//支付渠道列表
    }

    /**
     * No order id is set, so orderId stays "" from the reset; with a payType other than "1",
     * submitPayment sends openType and payType.
     */
    public void startOpenPay(FragmentActivity ctx, String amount, int openType, String payType, YDialogPayListener payListener) {
        resetPayParams();
        payModel = 5;
        payAmount = amount;
        activity = ctx;
        this.openType = openType;
        this.payType = payType;
        requestPayChannel(payListener);//支付渠道列表
    }

    //开户奖励包，添加积分地址接口
    public void startAddressPay(FragmentActivity ctx, String amount, int openType, String payType, String addressId, int productId, YDialogPayListener payListener) {
        // A non-empty addressId makes submitPayment take the branch that also sends addressId and
        // productId.
        resetPayParams();
        payModel = 5;
        payAmount = amount;
        activity = ctx;
        this.openType = openType;
        this.payType = payType;
        this.addressId = addressId;
        this.productId = productId;
        requestPayChannel(payListener);//支付渠道列表
    }

    /**
     * 发起宝付支付
     */
    public void submitPayment(YPayChannelBean channelBean, String bankCardId,FragmentActivity activity) {
        // The request body depends on the channel bean's module, not on this.payModel. Example:
        // startAddressPay with payType "2" and addressId "a" gives openType, payType "2",
        // addressId "a", productId and bankCardId.
        this.activity = activity;
        String json = null;
        int mod = channelBean.getModule();
        if (mod == 1 || mod == 4) {
            json = RequestParams.newInstance()
                    .put("payType", "1")// payType 固定传 1
                    .put("orderId", channelBean.getOid())
                    .put("bankCardId", bankCardId)
                    .toJsonString();
        } else if (mod == 5) {
            //payType 为 1 时按订单支付，否则按开通类型支付
            if (channelBean.getPayTypeLocal().equals("1")) {
                json = RequestParams.newInstance()
                        .put("payType", "1")
                        .put("orderId", channelBean.getOid())
                        .put("bankCardId", bankCardId)
                        .toJsonString();
            } else {
                if (FormatUtils.isEmptyOrNull(channelBean.getAddressIdLocal())) {//开通会员
                    json = RequestParams.newInstance()
                            .put("openType", channelBean.getOpenTypeLocal())
                            .put("payType", channelBean.getPayTypeLocal())
                            .put("bankCardId", bankCardId)
                            .toJsonString();
                } else {//开户礼包地址及支付方式
                    json = RequestParams.newInstance()
                            .put("openType", channelBean.getOpenTypeLocal())
                            .put("payType", channelBean.getPayTypeLocal())
                            .put("addressId", channelBean.getAddressIdLocal())
                            .put("productId", channelBean.getProductIdLocal())
                            .put("bankCardId", bankCardId)
                            .toJsonString();

                }

            }

        } else {
            json = RequestParams.newInstance()
                    .put("payType", channelBean.getPayTypeLocal())
                    .put("orderId", channelBean.getOid())
                    .put("bankCardId", bankCardId)
                    .toJsonString();
        }
        String url = ApiUrls.BAOFU_PAY;
        TagParam tag = new TagParam.Builder(url).intervalLimit(0).build();
        // The reply reaches onSuccess under the BAOFU_PAY tag; a failure reaches onError, which
        // also closes the channel dialog through onPayStarted.
        JYOkHttp.post(url, json, tag, this);
    }

    /**
     * Posts empty params. The tag is the full URL with payModel, and onSuccess compares it with
     * the current payModel, so if a new flow changes the mode before the reply arrives, the reply
     * only hides the loading dialog.
     */
    public void requestPayChannel(YDialogPayListener payListener) {
        this.payListener = payListener;
        String json = RequestParams.newInstance()
                .toJsonString();
        String url = ApiUrls.PAY_CHANNEL + payModel;
        TagParam tag = new TagParam.Builder(url).intervalLimit(0).build();
        JYOkHttp.post(url, json, tag, this);
    }

    /**
     * 获取支付结果
     */
    private void queryOrderStatus() {
        // Called 3 s after submission and then on each timer tick; it needs serverOrderId from the
        // submission reply.
        String url = ApiUrls.BAOFU_PAY_STATUS;
        Map<String, Object> map = RequestParams.newInstance()
                .put("orderId", serverOrderId)
                .toMap();
        JYOkHttp.get(url, map, new TagParam.Builder(url).intervalLimit(0).build(), this);
    }
    //显示支付渠道弹窗，已显示且需要刷新时只刷新数据
    private void showChannelDialog(FragmentActivity ctx, YPayChannelBean yPayChannelBean) {
        // Refreshes in place only when a refresh was requested and the dialog is actually showing;
        // otherwise any visible dialog is dismissed and a new one is built with the current
        // payListener.
        if (needRefresh&&this.channelDialog!=null&&this.channelDialog.getDialog()!=null&& this.channelDialog.getDialog().isShowing()) {
            needRefresh = false;
            this.channelDialog.refreshData(yPayChannelBean, true);
        } else {
            if (channelDialog != null && channelDialog.isVisible()) {
                channelDialog.dismiss();
            }
            //启动新选择列表
            this.channelDialog = new YPayChannelDialog(payListener);
            Bundle args = new Bundle();
            args.putSerializable(YPayChannelDialog.DATA, yPayChannelBean);
            args.putBoolean(YPayChannelDialog.IS_FROM_H5, fromH5);
            channelDialog.setArguments(args);
            channelDialog.show(ctx.getSupportFragmentManager(), "YPayChannelDialog");
        }
        // Cleared on both paths, so one refresh request applies to one channel reply at most.
        needRefresh = false;
    }

    /**
     * Invoked by the dialogs, by onError for a failed submission and by payment-poll timeout; it
     * closes the channel dialog and reports through goBaoPayFailed.
     */
    @Override
    public void onPayStarted() {
        //关闭选择列表dialog
        if (channelDialog != null) {
            channelDialog.dismiss();
        }
        if (payListener != null) {
            payListener.goBaoPayFailed();
        }
    }

    /**
     * While the channel dialog is still open, the channel list is fetched again and flagged so the
     * open dialog gets the new data; if the dialog is gone, the listener is told binding
     * succeeded.
     */
    @Override
    public void onPayFinished() {
        if (this.channelDialog != null&&this.channelDialog.getDialog()!=null&&this.channelDialog.getDialog().isShowing()) {
            if (this.activity != null) {
                needRefresh = true;
                requestPayChannel(payListener);
            }
        } else {
            if (payListener != null) {
                payListener.goBaoFuBindSuccess();
            }
        }
    }

    @Override
    public void onError(int errCode, String message, TagParam tagParam) {
        // Every failed request hides loading and shows its message; only the submission tag also
        // closes the channel dialog.
        showLoading(false);
        ToastUtils.show(message);
        String tag = tagParam.getTag();
        if (tag.equals(ApiUrls.BAOFU_PAY)) {
            onPayStarted();
        }

    }

    @Override
    public void onBegin(TagParam tag) {
        // Runs for every request, polling included; showLoading keeps a second show from stacking.
        showLoading(true);
    }

    @Override
    public void onSuccess(TagParam tag, String data) throws JSONException {
        String tagId = tag.getTag();
        // Status 3 fails at once. Any other status keeps loading visible, stores the server order
        // id and schedules the first status query.
        if (tagId.equals(ApiUrls.BAOFU_PAY)) {
            YBaoFuPayBean payBean = ApiResponse.parse(data, YBaoFuPayBean.class).mData;
            if (payBean.getPayStatus() == 3) {//失败错误提示
                showLoading(false);
                showPayFailedDialog(payBean.getBizRespMsg());
            } else {
                serverOrderId = payBean.getOrderId();
                delayPollStatus();
            }
        } else if (tagId.equals(ApiUrls.BAOFU_PAY_STATUS)) {
            YBaoFuPayBean payBean = ApiResponse.parse(data, YBaoFuPayBean.class).mData;
            // 1 is success and 3 failure; any other value starts a 7000 ms timer that re-queries
            // each second, unless one is already running. Example: the query at 3 s returns 2, the
            // timer starts, and with no final status onFinish2 gives up.
            if (payBean.getPayStatus() == 1) {//支付成功
                showLoading(false);
                goNextSuccessActivity();
                cancelCountDown();
            } else if (payBean.getPayStatus() == 3) {//支付失败
                showLoading(false);
                showPayFailedDialog(payBean.getBizRespMsg());
                cancelCountDown();
            } else {//支付中
                if (countDownTimer == null) {//没有开始就开始
                    showLoading(true);
                    startCountDown(1000 * 7, false);
                }
            }
        } else if (tagId.equals(ApiUrls.PAY_CHANNEL + payModel)) {
            showLoading(false);
            Logger.d("POST_PAY_CHANNEL", "onSuccess " + data);
            YPayChannelBean yPayChannelBean = ApiResponse.parse(data, YPayChannelBean.class).mData;
            // The caller's order fields ride on the bean so submitPayment can build its body from
            // them later.
            yPayChannelBean.setOid(orderId); //订单号
            yPayChannelBean.setPayAmount(payAmount);//拉取后支付金额
            yPayChannelBean.setOpenTypeLocal(openType);
            yPayChannelBean.setPayTypeLocal(payType);
            yPayChannelBean.setAddressIdLocal(addressId);
            yPayChannelBean.setProductIdLocal(productId);
            yPayChannelBean.setOrderIdCreteTime(orderIdCreateTime);
            showChannelDialog(activity, yPayChannelBean);
        } else if (tagId.equals(ApiUrls.BAOFU_ID_CARD_INFO)) {
            //获取身份证号码
            YBaoFuBindIdCardInfoBean yBaoFuBindIdCardInfoBean = ApiResponse.parse(data, YBaoFuBindIdCardInfoBean.class).mData;
            // With no id card on record, it clears the web page's callback flag and opens the
            // add-card page; otherwise loading stays up while the bind URL is requested with the
            // id and name.
            if (yBaoFuBindIdCardInfoBean == null || FormatUtils.isEmptyOrNull(yBaoFuBindIdCardInfoBean.getIdCard())) {
                showLoading(false);
                WebViewBaoFuActivity.payCallbackReached = false;
                Navigator.getInstance().openBaoFuCardsAdd(activity);
            } else {
                requestBindUrl(activity, yBaoFuBindIdCardInfoBean.getIdCard(), yBaoFuBindIdCardInfoBean.getUserName());
            }
        } else if (tagId.equals(ApiUrls.BAOFU_BIND_URL)) {
            showLoading(false);
            //开始绑定页面
            JSONObject info = new JSONObject(data);
            String bindUrl = info.optString("data");
            Navigator.getInstance().openBaoFuWebView(activity, bindUrl);
        } else if (tagId.equals(ApiUrls.BAOFU_BIND_STATUS)) {//绑卡结果
            YBaoFuBindResultBean yBaoFuBindResultBean = ApiResponse.parse(data, YBaoFuBindResultBean.class).mData;
            // 2 starts a 10000 ms bind-status poll if none runs. Any value other than 1, 2 or 3
            // does nothing and leaves loading as it was.
            switch (yBaoFuBindResultBean.getBindStatus()) {
                case 1://1:绑卡成功
                    showLoading(false);
                    showBindResultDialog(true, yBaoFuBindResultBean.getBizRespMsg());
                    cancelCountDown();
                    break;
                case 2://绑卡处理中
                    if (countDownTimer == null) {//没有开始就开始
                        startCountDown(1000 * 10, true);
                    }
                    break;
                case 3://绑卡失败
                    showLoading(false);
                    showBindResultDialog(false, yBaoFuBindResultBean.getBizRespMsg());
                    cancelCountDown();
                    break;
            }
        } else {
            // Any other tag, including a channel reply for an outdated payModel, only hides
            // loading.
            showLoading(false);
        }
    }

    private void delayPollStatus() {
        // The no-argument Handler uses the Looper of the thread running onSuccess, so the query
        // runs back on that thread 3000 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                BaoFuPayManager.this.queryOrderStatus();
            }
        }, 3000L);
    }

    /**
     * Any running timer is cancelled first, so one timer exists at a time. The parameter hides the
     * field: true polls bind status, false polls the order.
     */
    private void startCountDown(long millisInFuture, final boolean fromH5) {
        cancelCountDown();
        countDownTimer = new HWCountDownTimer(millisInFuture, 1000L) {
            @Override
            public void onTick2(long millisUntilFinished) {
                if (fromH5) {
                    BaoFuPayManager.this.queryBindStatus();
                } else {
                    BaoFuPayManager.this.queryOrderStatus();
                }
            }

            @Override
            public void onFinish2() {
                // On bind timeout only a toast is shown; on payment timeout the channel dialog is
                // closed and the listener notified. Both hide loading and clear the timer so a
                // later reply can start a new one.
                if (fromH5) {
                    ToastUtils.show("当前绑卡超时，请重新绑卡");
                } else {
                    BaoFuPayManager.this.onPayStarted();
                    ToastUtils.show("处理中，请稍后查询");
                }
                BaoFuPayManager.this.showLoading(false);
                cancelCountDown();
            }
        }.start();
    }

    /**
     * Setting the static to null is what lets the next "processing" reply start a new timer.
     */
    public void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private void showPayFailedDialog(String msg) {
        if (dialog != null && dialog.isVisible()) {
            dialog.dismiss();
        }
        // The dialog gets this object for its events, with payModel under DATA and the server
        // message under MSG.
        dialog = new YBaoFuPayFailedDialog(this);
        Bundle data = new Bundle();
        data.putSerializable(YBaoFuPayFailedDialog.DATA, payModel);
        data.putString(YBaoFuPayFailedDialog.MSG, msg);
        dialog.setArguments(data);
        dialog.show(activity .getSupportFragmentManager(), "YBaoFuPayFailedDialog");
    }

    private void showBindResultDialog(boolean success, String msg) {
        if (dialog != null && dialog.isVisible()) {
            dialog.dismiss();
        }
        if (success) {
            // The success dialog gets this object for its events and empty arguments; the failure
            // dialog gets payModel and the message but no listener.
            dialog = new YBaoFuBindSuccessDialog(this);
            Bundle data = new Bundle();
            dialog.setArguments(data);
            dialog.show(activity .getSupportFragmentManager(), "YBaoFuBindSuccessDialog");
        } else {
            dialog = new YBaoFuBindFailedDialog();
            Bundle data = new Bundle();
            data.putSerializable(YBaoFuBindFailedDialog.DATA, payModel);
            data.putString(YBaoFuBindFailedDialog.MSG, msg);
            dialog.setArguments(data);
            dialog.show(activity .getSupportFragmentManager(), "YBaoFuBindFailedDialog");
        }
    }

    /**
     * Sends the id card number and name as query parameters; the reply opens the binding web page.
     */
    public void requestBindUrl(FragmentActivity ctx, String id, String name) {
        this.activity = ctx;
        String url = ApiUrls.BAOFU_BIND_URL;
        Map<String, Object> data = RequestParams.newInstance()
                .put("idCardNo", id)
                .put("userName", name)
                .toMap();
        JYOkHttp.get(url, data, new TagParam.Builder(url).intervalLimit(0).build(), this);
    }

    /**
     * Sends no parameters; called by startBind and on each bind-timer tick.
     */
    public void queryBindStatus() {
        String url = ApiUrls.BAOFU_BIND_STATUS;
        JYOkHttp.get(url, null, new TagParam.Builder(url).intervalLimit(0).build(), this);
    }

    /**
     * First step of binding: the reply opens the add-card page or continues to requestBindUrl.
     */
    public void queryBindIdCard(FragmentActivity ctx) {
        this.activity = ctx;
        String url = ApiUrls.BAOFU_ID_CARD_INFO;
        JYOkHttp.get(url, null, new TagParam.Builder(url).intervalLimit(0).build(), this);
    }

    /**
     * Checks bind status at once; a status 2 reply starts bind polling.
     */
    public void startBind(FragmentActivity ctx, YDialogPayListener listener) {
        this.activity = ctx;
        this.payListener = listener;
        queryBindStatus();
    }

    /**
     * The loading dialog is created once and reused. Show is skipped while it is already showing,
     * so the repeated onBegin calls during polling do not stack; hide dismisses without checking.
     */
    private void showLoading(boolean show) {
        if (loadingDialog == null) {
            loadingDialog = new YBaoFuPayLoadingDialog();
        }
        if (show) {
            if (!((loadingDialog.getDialog() != null) && loadingDialog.getDialog().isShowing())) {
                loadingDialog.show(activity.getSupportFragmentManager(), "yBaoFuPayLoadingDialog");
            } else {
            	LogUtil.d("payflow","showLoding");
            }
        } else {
            loadingDialog.dismiss();
        }
    }
}
