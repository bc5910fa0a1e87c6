/*
 * Builds the membership upgrade page: it loads VIP details through the view model, turns them into
 * a multi-type RecyclerView list plus a bottom price bar, and starts payment when the open button
 * is pressed. Data flows initData, onResume or onHiddenChanged to requestData, then the vipData
 * observer to setData, which fills listData and calls showBottomView. Payment flows onClick to
 * showGiftDialog or goPay, both calling BaoFuPayManager.startOpenPay with a type code chosen from
 * openType and chooseMethod. The page state lives in the static openType and price fields plus
 * chooseMethod and mYyyBean, so setData and showBottomView must run after vip data has arrived.
 */
package com.jy.hotwheel.mainvip.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jy.hotwheel.R;
import com.jy.hotwheel.base.fragment.HWBaseFragment;
import com.jy.hotwheel.common.dialog.YYCooperationRuleDialog;
import com.jy.hotwheel.common.dialog.bean.YPayChannelBean;
import com.jy.hotwheel.common.dialog.interfaces.YDialogPayListener;
import com.jy.hotwheel.common.dialog.protocol.YPrivacyOpenHhrDialog;
import com.jy.hotwheel.main.activity.HWMainActivity;
import com.jy.hotwheel.mainvip.adapter.YYYVipAdapter;
import com.jy.hotwheel.mainvip.interfaces.YYYMainVipListener;
import com.jy.hotwheel.mainvip.model.YGbVipInfoBean;
import com.jy.hotwheel.mainvip.model.YYGiftGoodsBean;
import com.jy.hotwheel.mainvip.model.YYGiftGoodsDialogBean;
import com.jy.hotwheel.mainvip.model.YYYHealthySaveBean;
import com.jy.hotwheel.mainvip.model.YYYMonthGetBean;
import com.jy.hotwheel.mainvip.model.YYYVipBean;
import com.jy.hotwheel.mainvip.viewmodel.YYYVipViewModel;
import com.jy.hotwheel.belvivan.activity.HWAddressManageActivity;
import com.jy.hotwheel.belvivan.model.HWAddressModel;
import com.jy.hotwheel.vip.activity.HWBuySuccessActivity;
import com.jy.hotwheel.vip.dialog.HWBuyVipFailedDialog;
import com.jy.hotwheel.vip.model.WXPayInfo;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.common.CheckBoxUtil;
import app.common.DialogUtils;
import app.common.Navigator;
import app.common.PriceStyler;
import app.pay.BaoFuPayManager;
import app.stats.BuriedTracker;
import app.util.FormatUtils;
import app.adapter.VipMultiItem;
import app.dialog2.JoinVipDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as listener for its own checkbox, the adapter's item callbacks, the buy-failed dialog and
 * the payment dialogs, so most overrides below are entered from those components rather than from
 * lifecycle code.
 */
public class YYYVipOpenHighterFragment extends HWBaseFragment<YYYVipViewModel> implements CompoundButton.OnCheckedChangeListener, YYYMainVipListener, HWBuyVipFailedDialog.OnBuyFailedDialogListenner, YDialogPayListener {
    @BindView(R.id.ivBack)
    public ImageView ivBack;
    @BindView(R.id.ivBack2)
    public ImageView ivBack2;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.recyclerVip)
    public RecyclerView recycler;
    @BindView(R.id.flTopBar)
    public FrameLayout flTopBar;
    @BindView(R.id.llOpenVipBottom)
    public LinearLayout llOpenVipBottom;
    @BindView(R.id.tvOpenPrice)
    public TextView tvOpenPrice;
    @BindView(R.id.tvYears)
    public TextView tvYears;
    @BindView(R.id.tvFlag)
    public TextView tvFlag;
    @BindView(R.id.tvOpenPriceOriginal)
    public TextView tvOpenPriceOriginal;
    @BindView(R.id.tvOpenName)
    public TextView tvOpenName;
    @BindView(R.id.checkAgree)
    public CheckBox mCb;
    @BindView(R.id.tvAgreeContent)
    public TextView tvAgreeContent;

    @BindView(R.id.llChooseMethod1)
    public LinearLayout llChooseMethod1;
    @BindView(R.id.llGbBean)
    public LinearLayout llGbBean;
    @BindView(R.id.tvProductPrice)
    public TextView tvProductPrice;
    @BindView(R.id.tvProductPriceAdd)
    public TextView tvProductPriceAdd;
    @BindView(R.id.tvProductPriceBean)
    public TextView tvProductPriceBean;


    /**
     * Kept as a field so the scroll listener can ask which item is first fully visible.
     */
    public LinearLayoutManager linearLayoutManager;
    /**
     * Address picked in HWAddressManageActivity; it is held here so a gift dialog opened later can
     * be given it.
     */
    public HWAddressModel addressModel;

    private int totalDy;
    private int lastDy;
    private int totalPDy; // 竖直滚动距离
    /**
     * vip数据集合
     */
    public List<VipMultiItem> listData = new ArrayList<>();
    /**
     * Created on the first setData and reused afterwards; later loads only swap its list and
     * notify.
     */
    public YYYVipAdapter yyyVipAdapter;
    /**
     * Latest VIP data from the view model; stays null until the first load arrives, and checkVip
     * or chooseMethod rebuild from it.
     */
    private YYYVipBean mYyyBean;
    /**
     * At most one instance is kept; openJoinVipDialog dismisses a showing one before replacing it.
     */
    public JoinVipDialog yyGiftGoodsDialog;
    public YPrivacyOpenHhrDialog yPrivacyOpenHhrDialog;
    /**
     * Remembered from the pay-info observer so requestBuyResult can later query the result by its
     * order id.
     */
    private WXPayInfo wxPayInfo;
    /**
     * Prices are static, so every instance of this fragment shares the values from the most recent
     * setData call.
     */
    private static String price7 = "";
    private static String price8 = "";
    private static String price8Old = "";
    private static String price9 = "";
    private static String price9Old = "";

    //标志是否需要重新刷新vip数据
    public static boolean needRefreshVip = false;

    /**
     * 开通类型：7 会员，8 合伙人，9 孵化中心
     */
    private static int openType = 8; // 开通类型

    private int state;
    /**
     * initBackData maps these to openType: 0 gives 8, while 1 and 2 both give 9.
     */
    public static final int SHOW_OPEN_SUPER_VIP = 0; //开通super vip
    public static final int SHOW_OPEN_LUXURY_VIP = 1;
    public static final int SHOW_OPEN_LUXURY_VIP_OPEN = 2;

    private int showType = SHOW_OPEN_SUPER_VIP; //默认开通super vip
    private int chooseMethod = 1;//选择购买方式



    /**
     * Set through the adapter's selected callback and passed to the partner goods dialog.
     */
    public YYGiftGoodsBean currentGoods = null;

    /**
     * Used by the system when it recreates the page; showType comes back from the arguments.
     */
    public YYYVipOpenHighterFragment() {
    }

    /**
     * The value goes into the arguments Bundle rather than the field, so it survives recreation
     * through the no-argument constructor.
     */
    public YYYVipOpenHighterFragment(int showType1) {
        Bundle bundle = new Bundle();
        bundle.putInt("showType", showType1);
        setArguments(bundle);
    }

    /**
     * openType is static, so this sets it for every instance of this fragment. A showType outside
     * the three constants leaves the previous value in place. checkVip overwrites it the same way.
     */
    @Override
    public void initBackData(Bundle bundle) {
        super.initBackData(bundle);
        // getInt returns 0 when the key is absent, which selects SHOW_OPEN_SUPER_VIP and openType
        // 8.
        showType = bundle.getInt("showType");
        //根据不同的入口展示不同type 的支付方式
        if (showType == SHOW_OPEN_SUPER_VIP) {
            openType = 8;
        } else if (showType == SHOW_OPEN_LUXURY_VIP) {
            openType = 9;
        } else if (showType == SHOW_OPEN_LUXURY_VIP_OPEN) {
            openType = 9;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.yy_vip_fragment;
    }

    @Override
    public void dataObserver() {
        // Each new VIP bean replaces mYyyBean and rebuilds the whole list and bottom bar.
        mViewModel.vipData.observe(this, new Observer<YYYVipBean>() {
            @Override
            public void onChanged(YYYVipBean yyyVipBean) {
                mYyyBean = yyyVipBean;
                recycler.setBackgroundResource(R.color.black_141924);
                setData(mYyyBean);
            }
        });

        // 微信支付回调
        mViewModel.wxPayInfo.observe(this, new Observer<WXPayInfo>() {
            @Override
            public void onChanged(WXPayInfo mWxPayInfo) {
                // Stored before the request is sent so a later result check has the order id.
                wxPayInfo = mWxPayInfo;
                // A new IWXAPI is created for each pay-info emission.
                final IWXAPI mWxApi = WXAPIFactory.createWXAPI(getContext(), "YOUR_WX_APP_ID");
                PayReq request = new PayReq();
                request.appId = wxPayInfo.getAppId();
                request.partnerId = wxPayInfo.getMchId();
                request.prepayId = wxPayInfo.getPack();
                // The WeChat SDK expects this fixed package value for app payments.
                request.packageValue = "Sign=WXPay";
                request.nonceStr = wxPayInfo.getNonceStr();
                request.timeStamp = wxPayInfo.getTimeStamp();
                request.sign = wxPayInfo.getSign(wxPayInfo);
                // A fixed tag carried with this request in extData.
                request.extData = "ENTRY_BUY_VIP_XU_FEI";
                mWxApi.sendReq(request);
            }
        });

        //提交支付回调
        mViewModel.payResult.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // true opens the success screen; false shows the failed dialog, whose retry comes
                // back through onGoOnPay.
                if (aBoolean) {
                    Intent intent = new Intent(getContext(), HWBuySuccessActivity.class);
                    // Passes the activity class as the entry extra; Class is Serializable, so
                    // putExtra accepts it.
                    intent.putExtra("entry", HWMainActivity.class);
                    startActivity(intent);
                } else {
                    // This fragment is the dialog's listener, so a retry re-enters goPay.
                    HWBuyVipFailedDialog dialog = new HWBuyVipFailedDialog(YYYVipOpenHighterFragment.this);
                    dialog.show(getChildFragmentManager(), "");
                }
            }
        });

        // 是否有推荐人回调
        mViewModel.hasParent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only a user with a referrer is sent straight to payment; otherwise a web page
                // opens to bind one.
                if (aBoolean) {
                    goPay();
                } else {

                    // The current openType is appended as a query value, so a type 9 page opens
                    // the bind page with openType=9.
                    String BindFriendUrl = "https://m.partner-app.example/app/bind-friend?openType="+openType;
                    Navigator.getInstance().openShowWebView(getContext(), BindFriendUrl);
                }
            }
        });
    }

    /**
     * Payment is deferred until the hasParent observer answers, so the result decides between
     * goPay and the bind page.
     */
    @Override
    public void requestPay() {
        // 如果有推荐人直接支付，没有则打开绑定推荐人页面
        mViewModel.loadHasParent();
    }

    /**
     * Retry path from the adapter; it reloads the same way initData does.
     */
    @Override
    public void requestAgain() {
        requestData();
    }

    @Override
    public void initData() {
        super.initData();
        // First load; it only proceeds when mViewModel already exists.
        requestData();
    }

    @Override
    public void changeLink(String url, int index) {
        // Reporting is skipped silently if the view model is not yet set.
        if (null != mViewModel) {
            mViewModel.reportActivityUrl(url, index);
        }
    }

    @Override
    public void goBaoFuPaySuccess() {
        Intent intent = new Intent(getActivity(), HWMainActivity.class);
        // This sets the flag on YYYVipFragment, not this class's own needRefreshVip, so this
        // fragment is not told to reload by it.
        YYYVipFragment.needRefreshVip = true; //需要刷新我的vip
        // An extra value of 0 is sent with the main-activity intent under PayBaoFuResult.
        intent.putExtra("PayBaoFuResult", 0);
        getActivity().startActivity(intent);
    }

    @Override
    public void goBaoPayFailed() {
    }

    @Override
    public void goBaoFuBindSuccess() {
    }

    private void goPay() {
        // Partner payment with method 1 is sent as type code 10; every other case sends openType
        // itself. For example openType 8 with method 2 sends 8, and openType 9 sends 9.
        if (openType == 8 && chooseMethod == 1){
            BaoFuPayManager.getInstance().startOpenPay(getActivity(), getPrice(), 10, "5", this);
        }else {
            BaoFuPayManager.getInstance().startOpenPay(getActivity(), getPrice(), openType, "5", this);
        }
    }

    /**
     * For openType 8 with method 1, showBottomView hides tvOpenPrice, so the price comes from
     * getSuperVipGoldenPrice; in every other layout it is the displayed text.
     */
    private String getPrice(){
        if (tvOpenPrice.getVisibility() == View.VISIBLE){
            return tvOpenPrice.getText() + "";
        }else if (mYyyBean != null){
            return mYyyBean.getSuperVipGoldenPrice();
        }
        return "";
    }

    public void requestBuyResult() {
        // Does nothing until a WeChat pay info has been received.
        if (wxPayInfo != null) {
            mViewModel.checkPayResult(wxPayInfo.getOrderId());
        }
    }

    /**
     * 展示弹窗
     */
    @Override
    public void showGiftDialog() {
        // Picks code 10 or 8 only from chooseMethod; openType is not checked here, so the privacy
        // dialog's confirm path, which calls this for any openType, also pays with 8 or 10.
        if (chooseMethod == 1){
            // 支持金豆抵扣
            BaoFuPayManager.getInstance().startOpenPay(getActivity(), getPrice(), 10, "5", this);
        }else {
            // 不支持金豆抵扣
            BaoFuPayManager.getInstance().startOpenPay(getActivity(), getPrice(), 8, "5", this);
        }
    }

    /**
     * 打开合伙人商品弹窗
     */
    private void openJoinVipDialog() {
        // The dialog shows the static partner price and original price from the last setData.
        YYGiftGoodsDialogBean yyGiftGoodsDialogBean = new YYGiftGoodsDialogBean();
        yyGiftGoodsDialogBean.setYyGiftGoodsBean(currentGoods);
        yyGiftGoodsDialogBean.setPrice(price8);
        yyGiftGoodsDialogBean.setOldPrice(price8Old);
        // A showing dialog is dismissed first so only one gift dialog exists at a time.
        if (yyGiftGoodsDialog != null && yyGiftGoodsDialog.isShowing()) {
            yyGiftGoodsDialog.dismissIfShowing();
        }
        yyGiftGoodsDialog = new JoinVipDialog(getActivity(), yyGiftGoodsDialogBean, this);
        yyGiftGoodsDialog.show();
        // The address is applied after show, using whatever addressModel holds at that moment,
        // which may be null.
        yyGiftGoodsDialog.setAddress(addressModel);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads only when a static flag asks for it; requestData clears the flag.
        if(needRefreshVip){
            requestData();
        }
    }

    private void requestData() {
        if (mViewModel != null) {
            // The flag is cleared before the request, so one resume triggers one reload; if
            // mViewModel is null the flag stays set and the next resume tries again.
            needRefreshVip = false;
            mViewModel.loadVipDetail();
        }
    }


    @Override
    public void onGoOnPay() {
        goPay();
    }


    public class TopBarScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            // Accumulates dy across calls, so the value is the net vertical offset since
            // resetTopBarBg last zeroed it.
            totalPDy += dy;

            // 动态设置透明度
            float alpha = (totalPDy <= 255 ? totalPDy : 255) / 255f;
            // The alpha is totalPDy/255 capped at 1; e.g. 100 gives about 0.39, 50 gives about
            // 0.20 and is forced to 0, 250 gives about 0.98 and is forced to 1. Any negative sum
            // also ends at 0.
            flTopBar.setAlpha(alpha);
            // The thresholds snap nearly clear or nearly solid values to fully clear or solid.
            if (alpha < 0.3) {
                flTopBar.setAlpha(0);
            }
            if (alpha > 0.95) {
                flTopBar.setAlpha(1);
            }

            // 滚动到顶部时完全透明
            if (null != linearLayoutManager && linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                // Checked last, so it overrides the accumulated value whenever the first item is
                // fully visible.
                flTopBar.setAlpha(0);
            }

        }
    }


    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // Must run before any setData, since the scroll listener and adapter rely on this manager.
        linearLayoutManager = new LinearLayoutManager(getContext());
        recycler.setLayoutManager(linearLayoutManager);
        CheckBoxUtil.initCheckBox(mCb);
        ivBack.setVisibility(View.VISIBLE);
        ivBack2.setVisibility(View.VISIBLE);
        tvTitle.setText("升级年度尊享权益");
    }

    @Override
    public void initListener() {
        super.initListener();
        // The checkbox listener is set after CheckBoxUtil.initCheckBox in initView, so the initial
        // state set there does not fire onCheckedChanged.
        recycler.addOnScrollListener(new TopBarScrollListener());
        mCb.setOnCheckedChangeListener(this);
    }

    /**
     * 重设顶部导航栏背景透明度透明
     */
    private void resetTopBarBg() {
        totalPDy = 0; // 滑动值置空
        flTopBar.setAlpha(0); // 透明度为0
    }

    /**
     * set数据
     */
    private void setData(YYYVipBean yyyVipBean) {
        // A null bean leaves the current list untouched, so checkVip or chooseMethod before the
        // first load changes nothing on screen.
        if (yyyVipBean == null) {
            return;
        }
        // The same list object is refilled on every call and is the one the adapter holds.
        listData.clear();
        // 金豆信息
        YGbVipInfoBean gbVipInfoBean = new YGbVipInfoBean(
                yyyVipBean.getOrderAmount(),
                yyyVipBean.getUpLevelOrderAmount(),
                yyyVipBean.getUpLevelBGiveGoldenBeansNum(),
                yyyVipBean.getUpLevelPGiveGoldenBeansNum(),
                yyyVipBean.getUpLevelGoldenBeansReward(),
                yyyVipBean.getButtonJumpUrl()
        );

        // Prices are copied into the static fields before showBottomView reads them further down.
        price7 = yyyVipBean.getVipPrice();
        price8 = yyyVipBean.getSuperVipPrice();
        price9 = yyyVipBean.getLuxuryVipPrice();
        price8Old = yyyVipBean.getNewSuperVipOriginalPrice();
        price9Old = yyyVipBean.getLuxuryVipOriginalPrice();

        // The first row is always the channel image link, whatever the open type.
        VipMultiItem itemLink = new VipMultiItem(VipMultiItem.ITEM_TYPE_116, openType);
        itemLink.setVipOpenUrl(yyyVipBean.getChannelImgUrl());
        listData.add(itemLink);

        VipMultiItem chooseOpenTypeItem = new VipMultiItem(VipMultiItem.ITEM_TYPE_111, openType); // 选择开通类型
        // Only openType 8 adds the equity, open-type choice and gift-products rows, giving eight
        // rows in total; other types give five: link, golden-bean info, healthy-save, bottom
        // button and blank.
        if (openType == 8) {
            VipMultiItem equityItem = new VipMultiItem(VipMultiItem.ITEM_TYPE_122, yyyVipBean);
            listData.add(equityItem);
            listData.add(chooseOpenTypeItem);
            // 特权礼包
            VipMultiItem equityProductsItem = new VipMultiItem(VipMultiItem.ITEM_TYPE_117, yyyVipBean.getEquityProducts());
            listData.add(equityProductsItem);
        }
        gbVipInfoBean.setLocalOpenType(openType);
        // Overwrites the value given to the constructor: method 1 shows the golden price, any
        // other method the full partner price.
        if (chooseMethod == 1){
            gbVipInfoBean.setUpLevelPGiveGoldenBeansNum(FormatUtils.formatTwoDecimals(yyyVipBean.getSuperVipGoldenPrice())); // 支持金豆抵扣
        }else {
            gbVipInfoBean.setUpLevelPGiveGoldenBeansNum(FormatUtils.formatTwoDecimals(yyyVipBean.getSuperVipPrice())); // 不支持金豆抵扣
        }
        VipMultiItem itemGb = new VipMultiItem(VipMultiItem.ITEM_TYPE_121, gbVipInfoBean); //vip和金豆等级展示
        listData.add(itemGb);


        // Only the online-days and increase-times values are copied into this row.
        YYYHealthySaveBean yyyHealthySaveBean = new YYYHealthySaveBean();
        yyyHealthySaveBean.setNbOnLineDays(yyyVipBean.getNbOnLineDays());
        yyyHealthySaveBean.setNbIncreaseTimes(yyyVipBean.getNbIncreaseTimes());
        VipMultiItem healthySaveItem = new VipMultiItem(VipMultiItem.ITEM_TYPE_232, yyyHealthySaveBean);
        listData.add(healthySaveItem);




        //开会员底部按钮
        VipMultiItem bottomItem = new VipMultiItem(VipMultiItem.ITEM_TYPE_115, "bottom_un_vip");
        listData.add(bottomItem);
        //设置底部开通
        showBottomView();
        //底部空白
        VipMultiItem bottomAllItem = new VipMultiItem(VipMultiItem.ITEM_TYPE_236, "VIP_BOTTOM");
        listData.add(bottomAllItem);

        // resetTopBarBg runs only when the adapter is first attached; later reloads keep the top
        // bar's alpha and scroll sum.
        if (yyyVipAdapter == null) {
            yyyVipAdapter = new YYYVipAdapter(listData);
            yyyVipAdapter.setActivity(getActivity());
            recycler.setAdapter(yyyVipAdapter);
            // 重设顶部导航栏背景
            resetTopBarBg();
        } else {
            // The adapter is given the same listData instance it already holds, then fully
            // redrawn.
            yyyVipAdapter.setList(listData);
            yyyVipAdapter.notifyDataSetChanged();
        }

        // Set on every call, so the adapter's callbacks always reach this fragment.
        yyyVipAdapter.setListener(this);
    }

    /**
     * 把每月领取的数据从vip数据复制到月领数据
     */
    private void setMontGetData(YYYMonthGetBean yyyMonthGetBean, YYYVipBean yyyVipBean) {
        yyyMonthGetBean.setVipMonthReceiveTitle(yyyVipBean.getVipMonthReceiveTitle());
        yyyMonthGetBean.setVipMonthReceivePic(yyyVipBean.getVipMonthReceivePic());
        yyyMonthGetBean.setSuperVipMonthReceiveTitle(yyyVipBean.getSuperVipMonthReceiveTitle());
        yyyMonthGetBean.setSuperVipMonthReceivePic(yyyVipBean.getSuperVipMonthReceivePic());
        yyyMonthGetBean.setLuxuryVipMonthReceiveTitle(yyyVipBean.getLuxuryVipMonthReceiveTitle());
        yyyMonthGetBean.setLuxuryVipMonthReceivePic(yyyVipBean.getLuxuryVipMonthReceivePic());
        yyyMonthGetBean.setMonthReceiveProductItem(yyyVipBean.getMonthReceiveProductItem());
        yyyMonthGetBean.setMonthReceiveForMonth(yyyVipBean.isMonthReceiveForMonth());
        yyyMonthGetBean.setMonthReceiveFinished(yyyVipBean.isMonthReceiveFinished());
        yyyMonthGetBean.setNextMonthReceiveTime(yyyVipBean.getNextMonthReceiveTime());
    }


    private void showBottomView() {
        // The original-price line is shown by default; types 7 and 9 then hide it again.
        llOpenVipBottom.setVisibility(View.VISIBLE);
        tvOpenPriceOriginal.setVisibility(View.VISIBLE);
        // Type 7 and 9 use the static prices; type 8 with method 1 reads mYyyBean directly, so it
        // needs vip data to have arrived.
        switch (openType) {
            case 7:
                tvYears.setText("/年");
                tvOpenPriceOriginal.setText("");
                tvOpenPriceOriginal.setVisibility(View.GONE);
                tvOpenName.setText("会员");
                tvOpenPrice.setText(FormatUtils.formatTwoDecimals(price7)); // 会员的原始价格
                break;
            case 8:
                tvYears.setText("/3年");
                tvOpenName.setText("合伙人");
                tvOpenPriceOriginal.setText("原价  ¥" + FormatUtils.formatTwoDecimals(price8Old) + "/3年");
                // Method 1 hides the plain price and flag and shows the price plus golden-bean
                // layout; other methods do the reverse. This visibility also decides what getPrice
                // returns.
                if (chooseMethod == 1){
                    tvFlag.setVisibility(View.GONE);
                    tvOpenPrice.setVisibility(View.GONE);
                    llChooseMethod1.setVisibility(View.VISIBLE);
                    // The golden price and bean count are passed to PriceStyler, which fills the
                    // price, add and bean views.
                    PriceStyler.applyPriceStyle(
                            tvProductPrice,
                            tvProductPriceAdd,
                            tvProductPriceBean,
                            llGbBean,
                            mYyyBean.getSuperVipGoldenPrice(),     // 此项为「小价格」
                            mYyyBean.getSuperVipGoldenNum() // 此项为「金豆数」
                    );
                }else {
                    tvFlag.setVisibility(View.VISIBLE);
                    tvOpenPrice.setVisibility(View.VISIBLE);
                    llChooseMethod1.setVisibility(View.GONE);
                    tvOpenPrice.setText(FormatUtils.formatTwoDecimals(price8));
                }
                break;
            case 9:
                tvYears.setText("/3年");
                tvOpenName.setText("孵化中心");
                // Type 9 uses the grouped two-decimal format, unlike types 7 and 8.
                tvOpenPrice.setText(FormatUtils.formatGroupedTwoDecimals(price9));
                tvOpenPriceOriginal.setText("原价  ¥" + FormatUtils.formatGroupedTwoDecimals(price9Old) + "/3年");
                tvOpenPriceOriginal.setVisibility(View.GONE);
                break;

        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Every time the fragment becomes visible again the data is reloaded, without checking
        // needRefreshVip.
        if (!hidden) {
            requestData();
        }
    }

    @OnClick({R.id.ivBack, R.id.llOpenVip, R.id.ivBack2, R.id.tvAgreeContent})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.llOpenVip:
                // With the agreement checked, type 9 first shows the cooperation rule dialog and
                // other types pay at once; unchecked, a privacy dialog is shown instead.
                if (mCb.isChecked()) {
                    if (openType == 9) {
                        YYCooperationRuleDialog yyCooperationRuleDialog = new YYCooperationRuleDialog();
                        yyCooperationRuleDialog.setListener(this);
                        yyCooperationRuleDialog.show(getParentFragmentManager(), "yyCooperationRuleDialog");
                    } else {
                        //合伙人
                        showGiftDialog();
                    }
                } else {
                    // An older privacy dialog is dismissed before a new one is shown.
                    if (yPrivacyOpenHhrDialog != null) {
                        yPrivacyOpenHhrDialog.dismiss();
                    }
                    yPrivacyOpenHhrDialog = new YPrivacyOpenHhrDialog(new YPrivacyOpenHhrDialog.OnPrivacyListenner() {
                        @Override
                        public void onDisagree() {
                        }

                        @Override
                        public void onConfirm() {
                            showGiftDialog();
                            // Checking the box here fires onCheckedChanged, so the message and
                            // tracking event also run after payment has been started.
                            mCb.setChecked(true);
                        }
                    });
                    yPrivacyOpenHhrDialog.show(getParentFragmentManager(), "YPrivacyOpenHhrDialog");
                }
                break;
            case R.id.ivBack:
            case R.id.ivBack2:
                // Both back icons close the hosting activity, not just this fragment.
                getActivity().finish();
                break;
            case R.id.tvAgreeContent:
                String VipContractUrl = "https://m.partner-app.example/app/protocol/user-service-protocol";
                Navigator.getInstance().openShowWebView(getContext(), VipContractUrl);
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Only a change to checked shows the message and records the event; unchecking does
        // nothing.
        if (b) {
            DialogUtils.showMessage(3, "特权页开通会员按钮上方");
            BuriedTracker.getInstance().trackEvent("ZLHVIPPage", "ZLHVIPPage_BuyVIPServiceContract", null);
        }
    }


    @Override
    public void chooseOpenVipSelect(boolean isSelectedProduct, YYGiftGoodsBean currentLevelBProducts) {
    }

    @Override
    public void chooseAddress(HWAddressModel hwAddressModel) {
        // The current address is passed in; the pick comes back in onActivityResult with
        // REQUEST_CODE_PICK.
        Intent intent = new Intent(getContext(), HWAddressManageActivity.class);
        intent.putExtra(HWAddressManageActivity.INIT_ADDRESS_KEY, hwAddressModel);
        startActivityForResult(intent, HWAddressManageActivity.REQUEST_CODE_PICK);
    }

    @Override
    public void selected(YYGiftGoodsBean yyGiftGoodsBean) {
        // Only stored; the goods dialog reads it when it is built.
        currentGoods = yyGiftGoodsBean;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK stores the picked address and updates any dialog; the no-address code clears
        // the dialog's address but keeps addressModel unchanged.
        if (requestCode == HWAddressManageActivity.REQUEST_CODE_PICK) {
            if (resultCode == Activity.RESULT_OK) {
                addressModel = data.getParcelableExtra(HWAddressManageActivity.RESULT_KEY);
                if (yyGiftGoodsDialog != null) {
                    yyGiftGoodsDialog.setAddress(addressModel);
                }
            } else if (resultCode == HWAddressManageActivity.RESULT_CODE_NO_ADDRESS) {
                if (yyGiftGoodsDialog != null) {
                    yyGiftGoodsDialog.setAddress(null);
                }
            }
        }
    }

    @Override
    public void checkVip(int openTypeNew) {
        // openType is static, so this choice applies to every instance; the rebuild then shows
        // rows for the new type.
        openType = openTypeNew;
        setData(mYyyBean);
    }


    @Override
    public void chooseMethod(int chooseMethod) {
        // Stored before the rebuild so setData and showBottomView read the new method; 1 means
        // golden-bean deduction.
        this.chooseMethod = chooseMethod;
        setData(mYyyBean);
        showBottomView();
    }

    @Override
    public void goWxPay(YPayChannelBean yPayChannelBean) {
        // The channel's local open type is passed on; the resulting pay info reaches the wxPayInfo
        // observer.
        mViewModel.requestWxPay(yPayChannelBean.getOpenTypeLocal());    }

    private void setJiaShuJu(YYYVipBean yyyVipBean) {
    }

}
