/*
 * Runs a phone top-up screen. A single tag-dispatched callback class handles three requests:
 * charge SKUs (optionally filtered by carrier), the user's recent top-up numbers, and a
 * carrier/province lookup for the entered number. The usual path is initData to refreshChargeData,
 * which requests SKUs and, when logged in, history. History can fill in the number and trigger a
 * lookup, and a successful lookup enables the price grid and re-requests SKUs for that carrier.
 * Choosing a SKU refreshes the button, VIP and subsidy text. Pressing charge opens a confirm
 * dialog whose failure-with-bean path starts payment; success starts this activity with a wxPay
 * extra, which onNewIntent handles. The steps share the adapter's selection and canUsed flag,
 * phoneNumIsp, chargeBean, the earnings fields, vipSelected, and the static tipExpanded and
 * chargeWay.
 */
package com.jy.hotwheel.charge.actvity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jy.hotwheel.R;
import com.jy.hotwheel.base.activity.HWBaseLifeCycleActivity;
import com.jy.hotwheel.base.utils.ShareUtils;
import com.jy.hotwheel.charge.adapter.YPhoneChargePriceAdapter;
import com.jy.hotwheel.charge.interfaces.YChargeFailedListener;
import com.jy.hotwheel.charge.interfaces.YChargeListener;
import com.jy.hotwheel.charge.model.YHistoryNumBean;
import com.jy.hotwheel.charge.model.YPhoneChargeBean;
import com.jy.hotwheel.charge.model.YPhoneChargeSkuBean;
import com.jy.hotwheel.charge.model.YPhoneChargeSureBean;
import com.jy.hotwheel.charge.model.YPhoneNumIspBean;
import com.jy.hotwheel.charge.model.YShareEarnBean;
import com.jy.hotwheel.common.dialog.YComDialog;
import com.jy.hotwheel.common.dialog.YPhoneChargeInputDialog;
import com.jy.hotwheel.common.dialog.YPhoneChargePaySuccessDialog;
import com.jy.hotwheel.common.dialog.YPhoneChargeSureDialog;
import com.jy.hotwheel.common.dialog.bean.YPayChannelBean;
import com.jy.hotwheel.common.dialog.interfaces.YDialogPayListener;
import com.jy.hotwheel.common.model.YYVipPriceOpenValueBean;
import com.jy.hotwheel.login.manager.HWLoginManager;
import com.jy.okhttp.Interface.ICallback;
import com.jy.okhttp.JYOkHttp;
import com.jy.okhttp.Utils.LogUtil;
import com.jy.okhttp.common.TagParam;
import net.sydalor.ApiResponse;

import app.common.DialogUtils;
import app.common.Navigator;
import app.common.NumberParser;
import app.dialog.MainDialogManager;
import app.net.ApiUrls;
import app.net.RequestParams;
import app.pay.BaoFuPayManager;
import app.pay.WxPayManager;
import app.stats.BuriedTracker;
import app.userlevel.UserLevelText;
import app.util.FormatUtils;
import app.util.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.json.JSONException;

public class YPhoneChargeActivity extends HWBaseLifeCycleActivity {

    /**
     * Serves all three requests; each response is routed by comparing the TagParam tag with the
     * request URL, since every request builds its tag from its own URL.
     */
    public class ChargeResponseCallback implements ICallback {
        /**
         * Space-free number an ISP lookup was sent for. It is set only by requestPhoneIsp and lets
         * onSuccess drop responses for a number the user has since replaced.
         */
        private String ispPhoneNum;

        private ChargeResponseCallback() {
        }

        @Override
        public void onError(int errCode, String message, TagParam tagParam) {
            String tag = tagParam.getTag();
            // SKU and lookup failures are toasted; history failures are silently ignored, so the
            // number field simply stays as it was.
            if (ApiUrls.chargeSkusUrl.equals(tag)) {
                ToastUtils.show(message);
            } else if (ApiUrls.historyNumsUrl.equals(tag)) {

            } else if (ApiUrls.phoneIspUrl.equals(tag)) {
                ToastUtils.show(message);
            }
        }

        @Override
        public void onSuccess(TagParam tagParam, String response) throws JSONException {
            String tag = tagParam.getTag();
            if (ApiUrls.chargeSkusUrl.equals(tag)) {
                // mData may be null; onChargeBeanLoaded ignores null and keeps the previous SKU
                // list.
                YPhoneChargeBean yPhoneChargeBean = ApiResponse.parse(response, YPhoneChargeBean.class).mData;
                onChargeBeanLoaded(yPhoneChargeBean);
            } else if (ApiUrls.historyNumsUrl.equals(tag)) {
                List<YPhoneNumIspBean> listData = ApiResponse.parse(response, YPhoneNumIspBean.class).mDataAsList;
                // A null or empty list only clears historyList inside onHistoryLoaded.
                onHistoryLoaded(listData);
            } else if (ApiUrls.phoneIspUrl.equals(tag)) {
                // Stale-response guard: if the lookup was for 13800000000 but the field now shows
                // 139 0000 0000, the spaces are removed, the strings differ, and the response is
                // dropped so an old carrier cannot overwrite the new number's state.
                if (ispPhoneNum != null && !ispPhoneNum.equals(FormatUtils.removeSpaces(String.valueOf(tvPhoneNum.getText())))) {
                    return;
                }
                YPhoneNumIspBean yPhoneNumIspBean = ApiResponse.parse(response, YPhoneNumIspBean.class).mData;
                onPhoneIspLoaded(yPhoneNumIspBean);
            }
        }

        @Override
        public void onBegin(TagParam tagParam) {

        }
    }


    /**
     * Static, so the expanded or collapsed state of the charge tip is shared by every instance of
     * this screen in the process; flUpOrDown toggles it.
     */
    private static boolean tipExpanded;
    /**
     * Static copy of the selected SKU's chargeWay, written just before the confirm dialog opens
     * and read by showPaySuccessDialog after payment, whichever instance shows that dialog.
     */
    private static int chargeWay;
    private Context activityContext;
    private YPhoneChargeSureDialog sureDialog;
    private YPhoneChargePaySuccessDialog paySuccessDialog;
    private YPhoneChargeInputDialog inputDialog;
    /**
     * Last lookup result. Its phoneNum is overwritten with the displayed number so that
     * refreshChargeData and onHistoryLoaded can compare it with the field text.
     */
    private YPhoneNumIspBean phoneNumIsp;
    /**
     * Last non-null SKU response. Its skus list is the list handed to priceAdapter, so the
     * adapter's selected position indexes both.
     */
    private YPhoneChargeBean chargeBean;
    private List<YPhoneNumIspBean> historyList = new ArrayList<>();
    /**
     * Posted two seconds after a payment-success relaunch and removed in onDestroy, so it cannot
     * run after the activity is gone.
     */
    private Runnable paySuccessRunnable;
    @BindView(R.id.ivBack2)
    public ImageView ivBack2;
    @BindView(R.id.flTopBar)
    public FrameLayout flTopBar;
    @BindView(R.id.ivBack)
    public ImageView ivBack;
    @BindView(R.id.viewPhoneNum)
    public View viewPhoneNum;
    @BindView(R.id.llGoCharge)
    public LinearLayout llGoCharge;
    @BindView(R.id.tvGoCharge)
    public TextView tvGoCharge;
    @BindView(R.id.llChargeTip)
    public LinearLayout llChargeTip;
    @BindView(R.id.tvUp)
    public TextView tvUp;
    @BindView(R.id.recyclerCharge)
    public RecyclerView recyclerCharge;
    @BindView(R.id.tvShareInfo)
    public TextView tvShareInfo;
    @BindView(R.id.tvShareInfo2)
    public TextView tvShareInfo2;
    @BindView(R.id.tvShareInfoTip)
    public TextView tvShareInfoTip;
    @BindView(R.id.ivSelectedVip)
    public ImageView ivSelectedVip;
    @BindView(R.id.flVipInfo)
    public FrameLayout flVipInfo;
    @BindView(R.id.flOpenVip)
    public FrameLayout flOpenVip;
    @BindView(R.id.tvPrice)
    public TextView tvPrice;
    @BindView(R.id.tvPhoneHistoryTip)
    public TextView tvPhoneHistoryTip;
    @BindView(R.id.tvPhoneNum)
    public TextView tvPhoneNum;
    @BindView(R.id.tvPhoneNumTip)
    public TextView tvPhoneNumTip;
    @BindView(R.id.flUpOrDown)
    public FrameLayout flUpOrDown;
    @BindView(R.id.flTipMsgItem)
    public FrameLayout flTipMsgItem;
    @BindView(R.id.tvTipMsgItem)
    public TextView tvTipMsgItem;
    @BindView(R.id.llBuTie)
    public LinearLayout llBuTie;
    @BindView(R.id.tvBuTitle)
    public TextView tvBuTitle;
    @BindView(R.id.tvBuTie)
    public TextView tvBuTie;
    @BindView(R.id.scrollCharge)
    public NestedScrollView scrollCharge;
    /**
     * Whether the user ticked "open VIP with this top-up". It adds the VIP price in
     * showChargeSureDialog and gates the subsidy row in updateBuTieInfo, and it is reset on
     * user-info change and after payment.
     */
    private boolean vipSelected = false;
    public YPhoneChargePriceAdapter priceAdapter;
    private Handler handler = new Handler();
    /**
     * Cash and NB earnings of the selected SKU's shareEarn, reset to 0 and re-read in
     * updatePriceInfo each time a SKU is selected, then formatted by updateBuTieInfo and
     * updatePriceInfo.
     */
    public double buyEarnAmt = 0, buyEarnNb = 0;
    /**
     * Built in onCreate and reused by shakePhoneNum for both phone-number views.
     */
    public TranslateAnimation shakeAnimation;

    @Override
    public void initWidgets() {
        super.initWidgets();
        vipSelected = false;
        setupStatusBar(false);
        hideTitleBar();
        scrollCharge.scrollTo(0, 0);
        // Starts empty; onChargeBeanLoaded fills it once the SKU response arrives.
        priceAdapter = new YPhoneChargePriceAdapter(R.layout.y_phone_charge_price_item, new ArrayList<YPhoneChargeSkuBean>());
        recyclerCharge.setAdapter(priceAdapter);
        flTipMsgItem.setVisibility(View.GONE);
        llBuTie.setVisibility(View.GONE);
        priceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                flTipMsgItem.setVisibility(View.GONE);
                // Grid taps need login, a usable number (canUsed) and a SKU whose status is not 2;
                // an unusable number makes the number field shake instead.
                if (HWLoginManager.getInstance().isLoggedIn()) {
                    // canUsed is set true by a successful number lookup and false when the number
                    // is invalid, empty or unsupported.
                    boolean check = priceAdapter.isCanUsed();
                    if (check) {
                        YPhoneChargeSkuBean bean = priceAdapter.getData().get(position);
                        if (bean.getStatus() != 2) {
                            //状态为2的套餐不可选
                            priceAdapter.setSelectedPosition(position);
                            // The selection is stored first because updateChargeButton and
                            // updatePriceInfo both read getSelectedPosition.
                            updateChargeButton();
                            priceAdapter.notifyDataSetChanged();
                            updatePriceInfo(chargeBean);

                            if (!FormatUtils.isEmptyOrNull(bean.getMsg())) {
                                // Places the SKU tip under the tapped row of the two-column grid:
                                // row = position / 2, and each row is 77 mm units. Position 3
                                // gives row 1 and a margin of 77 * 2 = 154 units, converted to
                                // pixels by mm2px.
                                int marginTop = 77 * (position / 2 + 1);
                                // Fixed tip size of 314 by 28 mm units, converted to pixels for
                                // the current screen.
                                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(AutoSizeUtils.mm2px(activityContext,
                                        314),
                                        AutoSizeUtils.mm2px(activityContext, 28));
                                params.setMargins(0, AutoSizeUtils.mm2px(activityContext, marginTop),
                                        0, 0);
                                flTipMsgItem.setLayoutParams(params);
                                flTipMsgItem.setVisibility(View.VISIBLE);
                                tvTipMsgItem.setText(bean.getMsg());
                            }
                        }
                    } else {
                        shakePhoneNum();
                        updateChargeButton();
                    }
                } else {
                    Navigator.getInstance().openLoginWithEntry(activityContext, YPhoneChargeActivity.class);
                }
            }
        });
        onChargeBeanLoaded(null);
        scrollCharge.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fades the top bar in as the page scrolls. Offsets up to 31 hide it; otherwise
                // the offset is capped at 255 and divided by 255, alpha below 0.3 snaps to 0 and
                // above 0.6 snaps to 1. For example, scrollY 100 gives about 0.39, and 200 gives
                // 1.
                if (scrollY <= 31) {
                    flTopBar.setAlpha(0);
                } else {
                    scrollY = (scrollY > 255 ? 255 : scrollY);
                    float alpha = scrollY / 255.0f;
                    flTopBar.setAlpha(alpha);
                    if (alpha < 0.3) {
                        flTopBar.setAlpha(0);
                    }
                    if (alpha > 0.6) {
                        flTopBar.setAlpha(1);
                    }
                }
            }
        });

    }

    /**
     * Strips spaces before sending so that the server and the stale-response check see the same
     * digits.
     */
    private void requestPhoneIsp(String phoneNum) {
        phoneNum = FormatUtils.removeSpaces(phoneNum);
        String url = ApiUrls.phoneIspUrl;
        TagParam tagParam = new TagParam.Builder(url)
                .intervalLimit(0)
                .build();
        Map<String, Object> map = RequestParams.newInstance().toMap();
        map.put("phoneNum", phoneNum);
        // A fresh callback per lookup, so every in-flight request remembers its own number.
        ChargeResponseCallback callback = new ChargeResponseCallback();
        callback.ispPhoneNum = phoneNum;
        JYOkHttp.get(url, map, tagParam, callback);

    }

    private void requestHistoryNums() {
        String url = ApiUrls.historyNumsUrl;
        TagParam tagParam = new TagParam.Builder(url)
                .intervalLimit(0)
                .build();
        Map<String, Object> map = RequestParams.newInstance().toMap();
        JYOkHttp.get(url, map, tagParam, new ChargeResponseCallback());
    }

    private void requestChargeSkus(String carrier) {
        String url = ApiUrls.chargeSkusUrl;
        TagParam tagParam = new TagParam.Builder(url)
                .intervalLimit(0)
                .build();
        Map<String, Object> map = RequestParams.newInstance().toMap();
        // An empty or null carrier leaves the parameter out of the request entirely.
        if (!FormatUtils.isEmptyOrNull(carrier)) {
            map.put("carrier", carrier);
        }
        JYOkHttp.get(url, map, tagParam, new ChargeResponseCallback());
    }

    @OnClick({R.id.ivBack, R.id.ivBack2, R.id.llGoCharge, R.id.tvGoPhoneChargeOrder,
            R.id.tvGoSuccessInfo, R.id.flUpOrDown, R.id.tvAddService, R.id.ivShare,
            R.id.ivSelectedVip, R.id.flPhoneNum, R.id.ivShare2})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.flPhoneNum:
                if (HWLoginManager.getInstance().isLoggedIn()) {
                    showPhoneInputDialog();
                } else {
                    Navigator.getInstance().openLoginWithEntry(activityContext, YPhoneChargeActivity.class);
                }
                break;
            case R.id.ivShare:
            case R.id.ivShare2:
                BuriedTracker.getInstance().trackEvent("ZLHMoreCreditPage", "ZLHMoreCreditPage_ShareButton", "");
                if (HWLoginManager.getInstance().isLoggedIn()) {
                    Navigator.getInstance().openPhoneChargeShare(this);
                } else {
                    Navigator.getInstance().openLoginWithEntry(activityContext, YPhoneChargeActivity.class);
                }
                break;
            case R.id.ivSelectedVip:
                if (HWLoginManager.getInstance().isLoggedIn()) {
                    vipSelected = !vipSelected;
                    refreshVipSelection();
                } else {
                    Navigator.getInstance().openLoginWithEntry(activityContext, YPhoneChargeActivity.class);
                }
                break;
            case R.id.llGoCharge:
                BuriedTracker.getInstance().trackEvent("ZLHMoreCreditPage", "ZLHMoreCreditPage_PrepaidPhoneImmediately", "");
                if (HWLoginManager.getInstance().isLoggedIn()) {
                    // Order matters here: an existing selection opens the confirm dialog;
                    // otherwise an unusable number shakes the field; otherwise a toast asks the
                    // user to pick a package.
                    boolean check = priceAdapter.isCanUsed();
                    if (priceAdapter.getSelectedPosition() >= 0) {
                        if (HWLoginManager.getInstance().isLoggedIn()) {
                            showChargeSureDialog();
                        } else {
                            Navigator.getInstance().openLoginWithEntry(activityContext, YPhoneChargeActivity.class);
                        }
                    } else if (!check) {
                        shakePhoneNum();
                    } else {
                        ToastUtils.show("请选择充值套餐");
                    }
                } else {
                    Navigator.getInstance().openLoginWithEntry(activityContext, YPhoneChargeActivity.class);
                }
                break;
            case R.id.flUpOrDown:
                // Flips the static flag, so the new state also applies to later instances of this
                // screen.
                tipExpanded = !tipExpanded;
                updateChargeTipVisibility();
                break;
            case R.id.ivBack:
            case R.id.ivBack2:
                finish();
                break;
            case R.id.tvGoSuccessInfo:
                Navigator.getInstance().openShowWebView(activityContext, "https://article.vendor.example/article/2023/01/4825ef5d8670710f.html");
                break;
            case R.id.tvGoPhoneChargeOrder:
                if (HWLoginManager.getInstance().isLoggedIn()) {
                    Navigator.getInstance().openShowWebView(activityContext, "https://m.vendor.example/app/top-up-orders");
                } else {
                    Navigator.getInstance().openLoginWithEntry(activityContext, YPhoneChargeActivity.class);
                }
                break;
            case R.id.tvAddService:
                ShareUtils.launchMiniProgramWithPath("packages/customer-service/customer-service/customer-service");
                break;
            default:
                break;
        }

    }

    /**
     * Keeps the checkbox, the adapter's VIP pricing flag and the subsidy row in step with
     * vipSelected; it must run after every change to that field.
     */
    private void refreshVipSelection() {
        ivSelectedVip.setSelected(vipSelected);
        priceAdapter.setOpenVip(vipSelected);
        priceAdapter.notifyDataSetChanged();
        updateBuTieInfo(vipSelected);

    }

    /**
     * 充值套餐加载完成
     *
     * @param chargeBean
     */
    private void onChargeBeanLoaded(YPhoneChargeBean chargeBean) {
        // Null responses are ignored. The adapter's selection is not reset here, so
        // updatePriceInfo reads the SKU at the same index in the new list.
        if (chargeBean != null) {
            updateChargeTipVisibility();
            this.chargeBean = chargeBean;
            priceAdapter.setList(chargeBean.getSkus());
            updatePriceInfo(chargeBean);

        }
    }

    /**
     * Shakes the number and its tip horizontally and turns the underline red; the input dialog
     * sets it back to grey once a number is entered.
     */
    private void shakePhoneNum() {
        tvPhoneNum.startAnimation(shakeAnimation);
        tvPhoneNumTip.startAnimation(shakeAnimation);
        viewPhoneNum.setBackgroundColor(Color.parseColor("#FF0054"));

    }

    /**
     * Shows the subsidy row only when VIP is ticked and some earning is positive. For example,
     * cash 3 and NB 20 give "¥ " plus the floored 3, then " + ", then "NB " plus the floored 20;
     * with cash 0, only the NB part appears.
     */
    private void updateBuTieInfo(boolean vipSelected) {
        if (vipSelected) {
            //勾选 才有的  普通的没有
            if (buyEarnAmt > 0 || buyEarnNb > 0) {
                llBuTie.setVisibility(View.VISIBLE);
                StringBuffer stringBuffer = new StringBuffer();
                if (buyEarnAmt > 0) {
                    stringBuffer.append("¥ ");
                    stringBuffer.append(FormatUtils.formatPreciseFloor(buyEarnAmt + ""));
                }
                if (buyEarnNb > 0) {
                    if ((buyEarnAmt > 0)) {
                        stringBuffer.append(" + ");
                    }
                    stringBuffer.append("NB " + FormatUtils.formatPreciseFloor(buyEarnNb + ""));
                }
                tvBuTie.setText(stringBuffer);
            } else {
                llBuTie.setVisibility(View.GONE);
            }
        } else {
            llBuTie.setVisibility(View.GONE);
        }

    }

    /**
     * An active gradient with white text when a SKU is selected; otherwise the grey style, which
     * also resets the label text.
     */
    private void updateChargeButton() {
        if (priceAdapter.getSelectedPosition() >= 0) {
            llGoCharge.setBackgroundResource(R.drawable.yyy_gradient_ac00e1_7800ff);
            tvGoCharge.setTextColor(Color.parseColor("#FFFFFF"));
            tvBuTitle.setTextColor(Color.parseColor("#FFFFFF"));
            tvBuTie.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            llGoCharge.setBackgroundColor(Color.parseColor("#E6E6E6"));
            tvGoCharge.setText("立即充值");
            tvGoCharge.setTextColor(Color.parseColor("#474747"));
            tvBuTitle.setTextColor(Color.parseColor("#474747"));
            tvBuTie.setTextColor(Color.parseColor("#474747"));
        }

    }


    /**
     * The first list entry is taken as the most recent number. There are three cases: an empty
     * field is filled with that number and looked up; the same number shows the tip and is looked
     * up again only if phoneNumIsp is not already for it; a different number clears the tip text.
     */
    private void onHistoryLoaded(List<YPhoneNumIspBean> listHistory) {
        // Clears the old list before replacing the reference, so an empty or failed response
        // leaves the input dialog with no history.
        historyList.clear();
        if (listHistory != null && listHistory.size() > 0) {
            historyList = listHistory;
            YPhoneNumIspBean ispBean = listHistory.get(0);
            if (ispBean != null) {
                String phoneNum = ispBean.getPhoneNum();

                String str = "此号码是您最近充值的手机号 " + ispBean.getCreateTime();
                tvPhoneHistoryTip.setText(str);
                String currPhoneNum = String.valueOf(tvPhoneNum.getText());
                currPhoneNum = FormatUtils.removeSpaces(currPhoneNum);
                if (FormatUtils.isEmptyOrNull(currPhoneNum)) {
                    tvPhoneHistoryTip.setVisibility(View.VISIBLE);
                    // Text size 30 matches the filled-in style used by the input dialog's
                    // listener, which uses 24 for an empty field.
                    tvPhoneNum.setText(FormatUtils.formatPhoneNumber(ispBean.getPhoneNum()));
                    tvPhoneNum.setTextSize(30);
                    requestPhoneIsp(ispBean.getPhoneNum());
                } else if (currPhoneNum.equals(ispBean.getPhoneNum())) {
                    tvPhoneHistoryTip.setVisibility(View.VISIBLE);
                    if (phoneNumIsp != null && phoneNumIsp.getPhoneNum().equals(currPhoneNum)) {
                        LogUtil.d("devuser", "不用刷新sku");
                    } else {
                        requestPhoneIsp(ispBean.getPhoneNum());
                    }
                } else {
                    //不是历史号码
                    tvPhoneHistoryTip.setText("");
                }

            }
        }
    }

    /**
     * 刷新选中套餐的优惠和补贴信息
     *
     * @param dto
     */
    private void updatePriceInfo(YPhoneChargeBean dto) {
        // Recomputes the earnings for the selected SKU, then fills either the VIP info line for
        // VIP users or the open-VIP banner for others.
        if (dto == null) {
            return;
        }
        boolean isShare = false;
        String subsidyAmtStr = "";
        //未选中套餐
        if (priceAdapter.getSelectedPosition() < 0) {
            llBuTie.setVisibility(View.GONE);
        } else if (dto.getSkus() == null || dto.getSkus().get(priceAdapter.getSelectedPosition()) == null) {
            //无套餐
        } else {
            // Reset first so a SKU without shareEarn shows zero earnings rather than those of the
            // previous selection.
            buyEarnAmt = 0;
            buyEarnNb = 0;
            YPhoneChargeSkuBean dataDTO = dto.getSkus().get(priceAdapter.getSelectedPosition());
            // The subsidy text is built only for a positive subsidy; an empty subsidyAmtStr later
            // suppresses the discount label and the comma.
            if (dataDTO.getSubsidyAmtD() > 0) {
                subsidyAmtStr = "¥ " + dataDTO.getSubsidyAmt();
            }

            if (dataDTO.getShareEarn() != null) {
                YShareEarnBean shareEarnDTO = dataDTO.getShareEarn();
                buyEarnAmt = NumberParser.parseOrZero(shareEarnDTO.getBelviVanEarnAmt());
                buyEarnNb = NumberParser.parseOrZero(shareEarnDTO.getBelviVanNbCount());
                // Applies the ticked or unticked VIP state to the subsidy row for this SKU.
                updateBuTieInfo(vipSelected);
                isShare = true;
            }

        }
        // For VIP users the info line is assembled as level label + "下单" + optional discount +
        // optional "还可得补贴" earnings, with colored amounts. Given a subsidy, cash and NB, it reads:
        // discount ¥, a comma, the earnings label, the cash part from formatTwoDecimals, " +",
        // then the NB part.
        if (HWLoginManager.getInstance().isVip()) {
            //是VIP
            flOpenVip.setVisibility(View.GONE);
            flVipInfo.setVisibility(View.VISIBLE);
            String level = UserLevelText.getInstance().getLevelLabel(HWLoginManager.getInstance().getUserDetail().getUserLevel());
            if (isShare) {
                //选中的套餐有分享收益
                String levelOrderText = level + "下单";
                String discountLabel = "", earnLabel = "", earnAmtText = "", nbPlus = "", comma = "", subsidyLabel = "", strNb = "";
                if (!FormatUtils.isEmptyOrNull(subsidyAmtStr)) {
                    discountLabel = "享优惠 ";
                }

                if (buyEarnAmt > 0 || buyEarnNb > 0) {
                    earnLabel = "还可得";
                }
                if (buyEarnAmt > 0 && buyEarnNb > 0) {
                    nbPlus = " +";
                }
                if (!FormatUtils.isEmptyOrNull(subsidyAmtStr) && !FormatUtils.isEmptyOrNull(earnLabel)) {
                    comma = "，";
                }
                // VIP users get the subsidy row whatever the checkbox says, because true is passed
                // instead of vipSelected.
                updateBuTieInfo(true);
                if (buyEarnAmt > 0) {
                    earnAmtText += " ¥ " + FormatUtils.formatTwoDecimals(buyEarnAmt + "");
                    subsidyLabel = "补贴";
                }
                if (buyEarnNb > 0) {
                    strNb = " NB " + FormatUtils.formatPreciseFloor(buyEarnNb + "");
                }
                tvShareInfo2.setText(Html.fromHtml(levelOrderText + discountLabel + "<font color='#FF0054'>" + subsidyAmtStr + "</font>" + comma + earnLabel + subsidyLabel + "<font color='#FF0054'>" + earnAmtText + "</font>" + nbPlus + "<font color='#8400ff'>" + strNb + "</font>"));

            } else {
                //没有分享收益
                flVipInfo.setVisibility(View.GONE);
            }


        } else {
            //不是VIP
            String topInfoStr = "¥" + FormatUtils.formatTwoDecimals(buyEarnAmt + "");
            String nbStr = "NB" + FormatUtils.formatPreciseFloor(buyEarnNb + "");
            YYVipPriceOpenValueBean openValueBean = DialogUtils.vipPriceOpenValues.get(2);
            if (openValueBean != null) {
                String priceStr = FormatUtils.formatTwoDecimals(openValueBean.getPrice() + "");
                tvPrice.setText(FormatUtils.buildPriceSpanSp22(tvPrice.getContext(), priceStr));
                flOpenVip.setVisibility(View.VISIBLE);
                flVipInfo.setVisibility(View.GONE);
                tvShareInfo.setText(Html.fromHtml("<font color='#FF0054'>" + topInfoStr + "</font>" +
                        "<font color='#FF0054'>" + "+" + "</font>" + nbStr));

            }
            // Applied after the banner is filled, so a missing selection always hides it even when
            // a price was available.
            if (priceAdapter.getSelectedPosition() < 0) {
                flOpenVip.setVisibility(View.GONE);
            }

        }
    }


    @Override
    public void onUserInfoChanged() {
        super.onUserInfoChanged();
        refreshChargeData();
        vipSelected = false;
        refreshVipSelection();
    }

    /**
     * Handles a lookup that passed the stale check. Code 200 marks the number as supported: the
     * tip gets province and carrier, the grid is enabled with no selection, and SKUs are
     * re-requested for that carrier. Any other code disables the grid and shows an error.
     */
    private void onPhoneIspLoaded(YPhoneNumIspBean phoneNumIspBean) {
        phoneNumIsp = phoneNumIspBean;
        // Overwrites the returned number with the field's space-free text so that later equality
        // checks against the field succeed.
        phoneNumIspBean.setPhoneNum(FormatUtils.removeSpaces(String.valueOf(tvPhoneNum.getText())));
        if (phoneNumIspBean.getCode() == 200) {
            // This tag is read by showPhoneInputDialog to decide whether to pass the current tip
            // to the dialog.
            tvPhoneNumTip.setTag(true);
            tvPhoneNumTip.setText(phoneNumIspBean.getProv() + phoneNumIspBean.getIsp());
            tvPhoneNumTip.setTextColor(Color.parseColor("#999999"));
            priceAdapter.setCanUsed(true);
            priceAdapter.setSelectedPosition(-1);
            flTipMsgItem.setVisibility(View.GONE);
            priceAdapter.notifyDataSetChanged();
            requestChargeSkus(phoneNumIspBean.getCarrier());
            updateChargeButton();

        } else {
            tvPhoneNumTip.setTag(false);
            tvPhoneNumTip.setText("暂不支持该号码充值");
            tvPhoneNumTip.setTextColor(Color.parseColor("#FF0054"));
            priceAdapter.setSelectedPosition(-1);
            priceAdapter.setCanUsed(false);
            flTipMsgItem.setVisibility(View.GONE);
            priceAdapter.notifyDataSetChanged();
            // On failure, the price info is recomputed from the existing chargeBean with the
            // selection now cleared.
            updatePriceInfo(chargeBean);
            updateChargeButton();
        }
    }

    private void updateChargeTipVisibility() {
        if (tipExpanded) {
            llChargeTip.setVisibility(View.VISIBLE);
            tvUp.setVisibility(View.VISIBLE);
        } else {
            llChargeTip.setVisibility(View.GONE);
            tvUp.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The tag is set to false before any dialog can open, because showPhoneInputDialog casts
        // it to Boolean and unboxes it.
        super.onCreate(savedInstanceState);
        activityContext = this;
        setContentView(R.layout.y_phone_charge);
        tvPhoneNumTip.setText("");
        tvPhoneNumTip.setTag(false);
        flOpenVip.setVisibility(View.GONE);
        tvPhoneHistoryTip.setVisibility(View.GONE);
        // Two columns; the tip margin math in the grid click handler assumes this.
        recyclerCharge.setLayoutManager(new GridLayoutManager(this, 2));
        // Moves from -10 to 10 pixels in 200 ms, repeated twice and reversed, so the view swings
        // back and forth three times.
        shakeAnimation = new TranslateAnimation(-10, 10, 0, 0);
        shakeAnimation.setDuration(200);
        shakeAnimation.setRepeatCount(2);
        shakeAnimation.setRepeatMode(Animation.REVERSE);
        DialogUtils.init();
        BuriedTracker.getInstance().trackEvent("ZLHMoreCreditPage", "ZLHMoreCreditPage", "");
        // Registering the user-info listener lets onUserInfoChanged refresh the page once the user
        // data changes after payment.
        paySuccessRunnable = new Runnable() {
            @Override
            public void run() {
                LogUtil.d("devuser", "runnablePaySuccess-------");
                registerUserInfoListener();
            }
        };
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null && paySuccessRunnable != null) {
            handler.removeCallbacks(paySuccessRunnable);
        }
    }

    @Override
    public void initData() {
        // The first data load; refreshChargeData is also called again from onUserInfoChanged and
        // onNewIntent.
        super.initData();
        refreshChargeData();
    }

    /**
     * Sends the cached carrier only when the cached lookup matches the displayed number. For
     * example, the field "138 0000 0000" becomes 13800000000; if phoneNumIsp holds that number,
     * its carrier is used, otherwise no carrier is sent. History is requested only for a logged-in
     * user.
     */
    private void refreshChargeData() {
        String phoneNum = String.valueOf(tvPhoneNum.getText());
        String carrier = "";
        phoneNum = FormatUtils.removeSpaces(phoneNum + "");
        if (!FormatUtils.isEmptyOrNull(phoneNum) && phoneNumIsp != null && phoneNumIsp.getPhoneNum().equals(phoneNum)) {
            carrier = phoneNumIsp.getCarrier();
        }
        if (phoneNumIsp != null) {
            LogUtil.d("devuser", phoneNum + ";" + phoneNumIsp.getPhoneNum() + ";" + carrier);
        }
        requestChargeSkus(carrier);
        if (HWLoginManager.getInstance().isLoggedIn()) {
            requestHistoryNums();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        boolean isWxPay = intent.getBooleanExtra("wxPay", false);
        if (isWxPay) {
            vipSelected = false;
            refreshVipSelection();
            showPaySuccessDialog();
            handler.postDelayed(paySuccessRunnable, 2000L);
        }
        refreshChargeData();
    }

    @Override
    public void onStart() {
        super.onStart();
        MainDialogManager.getInstance().onTabSelected(this, 6);
    }

    public void showPhoneInputDialog() {
        LogUtil.d("devuser", "showEditInputDialog----");
        // The dialog instance and its listener are created once and reused; only the arguments are
        // rebuilt on each show.
        if (inputDialog != null && inputDialog.getDialog() != null && inputDialog.getDialog().isShowing()) {
            inputDialog.dismiss();
        }
        if (inputDialog == null) {
            inputDialog = new YPhoneChargeInputDialog();
            inputDialog.setInputListener(new YChargeListener() {
                @Override
                public void onChargeResult(String phoneNum, boolean isMobilePhone) {
                    String currentStr = tvPhoneNum.getText().toString();
                    boolean isSame = currentStr.equals(phoneNum);
                    tvPhoneHistoryTip.setVisibility(View.GONE);
                    if (TextUtils.isEmpty(phoneNum)) {
                        tvPhoneNum.setText("");
                        tvPhoneNum.setHint("请输入手机号码");
                        tvPhoneNum.setTextSize(24);
                        tvPhoneNumTip.setText("");
                    } else {
                        tvPhoneNum.setText(phoneNum);
                        tvPhoneNum.setTextSize(30);
                        viewPhoneNum.setBackgroundColor(Color.parseColor("#D5D5D5"));
                        if (isMobilePhone) {
                            //判断和原来的手机号是否一样
                            if (isSame) {
                                return;
                            } else {
                                requestPhoneIsp(phoneNum);
                                return;
                            }
                        } else {
                            //手机错误
                            tvPhoneNumTip.setTag(false);
                            tvPhoneNumTip.setText("请输入正确的手机号");
                            tvPhoneNumTip.setTextColor(Color.parseColor("#FF0054"));
                        }
                    }
                    // Shared tail for the empty and invalid cases; the valid cases return before
                    // reaching it.
                    priceAdapter.setCanUsed(false);
                    flTipMsgItem.setVisibility(View.GONE);
                    priceAdapter.notifyDataSetChanged();
                    if (chargeBean != null) {
                        updatePriceInfo(chargeBean);
                    }
                    updateChargeButton();

                }
            });
        }
        Bundle bundle = new Bundle();
        // Passes the current number, the tip only when it came from a successful lookup, and the
        // history list wrapped in a serializable bean.
        bundle.putSerializable(YPhoneChargeInputDialog.PHONE_NUMBER, tvPhoneNum.getText() + "");
        if ((Boolean) tvPhoneNumTip.getTag()) {
            bundle.putSerializable(YPhoneChargeInputDialog.PHONE_NUMBER_TIP, tvPhoneNumTip.getText() + "");
        }
        YHistoryNumBean yHistoryNumBean = new YHistoryNumBean();
        yHistoryNumBean.setyPhoneNumIspBeanList(historyList);
        bundle.putSerializable(YPhoneChargeInputDialog.DATA, yHistoryNumBean);
        inputDialog.setArguments(bundle);
        inputDialog.show(getSupportFragmentManager(), "yPhoneChargeInputDialog");
    }

    /**
     * A fresh dialog is built each time and receives the static chargeWay saved before payment.
     */
    public void showPaySuccessDialog() {
        if (paySuccessDialog != null && paySuccessDialog.getDialog() != null && paySuccessDialog.getDialog().isShowing()) {
            paySuccessDialog.dismiss();
        }
        paySuccessDialog = new YPhoneChargePaySuccessDialog();
        Bundle bundle = new Bundle();
        bundle.putInt(YPhoneChargePaySuccessDialog.DATA, chargeWay);
        paySuccessDialog.setArguments(bundle);
        paySuccessDialog.show(getSupportFragmentManager(), "yPhoneChargePaySuccessDialog");
    }

    /**
     * Relies on a selected SKU and a non-null phoneNumIsp, which a usable number implies. A ticked
     * VIP box for a non-VIP user gives vipType 1 and a payment of vipFinalPrice plus the VIP open
     * price, so 29.5 plus 10 gives 39.5. In every other case, including a VIP user with the box
     * ticked, vipType is 0 and the payment is finalPrice.
     */
    public void showChargeSureDialog() {
        YPhoneChargeSkuBean bean = priceAdapter.getData().get(priceAdapter.getSelectedPosition());
        if (bean != null) {
            YPhoneChargeSureBean sureBean = new YPhoneChargeSureBean();
            sureBean.setPhoneNum(tvPhoneNum.getText().toString());
            sureBean.setChannelGoodsId(bean.getChannelGoodsId());
            sureBean.setIsp(phoneNumIsp.getIsp());
            sureBean.setProv(phoneNumIsp.getProv());
            if (vipSelected && !HWLoginManager.getInstance().getUserDetail().isVip()) {
                if (vipSelected) {
                    BigDecimal chargeBigDecimal = new BigDecimal(bean.getVipFinalPrice());
                    BigDecimal vipBigDecimal = new BigDecimal(DialogUtils.vipPriceOpenValues.get(2).getPrice());
                    sureBean.setVipType(1);
                    sureBean.setPayAmt(chargeBigDecimal.add(vipBigDecimal));
                }
            } else {
                BigDecimal bigDecimal = new BigDecimal(bean.getFinalPrice());
                sureBean.setVipType(0);
                sureBean.setPayAmt(bigDecimal);
            }
            if (sureDialog != null && sureDialog.getDialog() != null && sureDialog.getDialog().isShowing()) {
                sureDialog.dismiss();
            }
            // Saved into the static field before the dialog opens so that the success dialog can
            // show it after payment.
            chargeWay = bean.getChargeWay();
            sureDialog = new YPhoneChargeSureDialog();
            Bundle bundle = new Bundle();
            bundle.putSerializable(YPhoneChargeSureDialog.DATA, sureBean);
            sureDialog.setArguments(bundle);
            sureDialog.show(getSupportFragmentManager(), "yPhoneChargeSureDialog");
            // onFailed reports an order already in progress; onFailedWithBean takes the returned
            // order id and amount into payment.
            sureDialog.setYChargeFailedListener(new YChargeFailedListener() {
                @Override
                public void onFailed() {
                    YComDialog yComDialog = new YComDialog();
                    yComDialog.show(getSupportFragmentManager(), "提示###您目前已有一笔充值中的订单，请充值完成后再充下一笔");
                }

                @Override
                public void onFailedWithBean(YPhoneChargeSureBean yPhoneChargeSureBean) {
                    // A successful payment starts this activity with wxPay set, which onNewIntent
                    // handles; goWxPay instead requests that payment using the channel's oid.
                    BaoFuPayManager.getInstance().startChargePay(YPhoneChargeActivity.this, "12", yPhoneChargeSureBean.getOrderId(), yPhoneChargeSureBean.getPayAmount(), new YDialogPayListener() {
                        @Override
                        public void goBaoFuPaySuccess() {
                            Intent intent = new Intent(YPhoneChargeActivity.this, YPhoneChargeActivity.class);
                            intent.putExtra("wxPay", true);
                            startActivity(intent);
                        }

                        @Override
                        public void goBaoPayFailed() {

                        }

                        @Override
                        public void goBaoFuBindSuccess() {

                        }

                        @Override
                        public void goWxPay(YPayChannelBean yPayChannelBean) {
                            WxPayManager.getInstance().requestWxPay(YPhoneChargeActivity.this, "12", yPayChannelBean.getOid(), "ENTRY_PHONE_CHARGE_PAY");
                        }
                    });
                }
            });

        }
    }
}
