/*
 * Drives the membership page. It observes the view model's LiveData, turns each YYYVipBean into a
 * list of VipMultiItem rows for the RecyclerView, and fills the bottom purchase bar. When the bean
 * reports a user level of 2 or more and a logged-in user detail exists, it builds the member
 * layout and hides the bar. Otherwise it builds the purchase layout for the current openType (7, 8
 * or 9). Adapter and dialog callbacks change the shared selection state (openType, chooseMethod,
 * openDaRenSelected, chosen goods) and then re-render from the cached bean. Purchases pass the
 * agreement checkbox, then a parent check, then BaoFuPayManager or a WeChat PayReq; pausing,
 * resuming, unhiding and pay callbacks trigger reloads.
 */
package com.jy.hotwheel.mainvip.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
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
import com.jy.hotwheel.account.model.UserDetail;
import com.jy.hotwheel.base.activity.HWBaseLifeCycleActivity;
import com.jy.hotwheel.base.fragment.HWBaseFragment;
import com.jy.hotwheel.common.dialog.YYCooperationRuleDialog;
import com.jy.hotwheel.common.dialog.bean.YPayChannelBean;
import com.jy.hotwheel.common.dialog.interfaces.YDialogPayListener;
import com.jy.hotwheel.common.dialog.protocol.YPrivacyOpenHhrDialog;
import com.jy.hotwheel.common.dialog.protocol.YPrivacyOpenVipDialog;
import com.jy.hotwheel.login.manager.HWLoginManager;
import com.jy.hotwheel.main.activity.HWMainActivity;
import com.jy.hotwheel.mainvip.adapter.YYYVipAdapter;
import com.jy.hotwheel.mainvip.interfaces.YYYMainVipListener;
import com.jy.hotwheel.mainvip.model.YGbVipInfoBean;
import com.jy.hotwheel.mainvip.model.YVipNBInfoBean;
import com.jy.hotwheel.mainvip.model.YYGiftGoodsBean;
import com.jy.hotwheel.mainvip.model.YYGiftGoodsDialogBean;
import com.jy.hotwheel.mainvip.model.YYOldUserExclusiveBean;
import com.jy.hotwheel.mainvip.model.YYYBenefitBean;
import com.jy.hotwheel.mainvip.model.YYYHealthySaveBean;
import com.jy.hotwheel.mainvip.model.YYYMonthGetBean;
import com.jy.hotwheel.mainvip.model.YYYRenewDayBean;
import com.jy.hotwheel.mainvip.model.YYYVipBean;
import com.jy.hotwheel.mainvip.model.YYYVipSubsidyInfoBean;
import com.jy.hotwheel.mainvip.model.YYYVipUserInfo;
import com.jy.hotwheel.mainvip.viewmodel.YYYVipViewModel;
import com.jy.hotwheel.talvirex.model.YYYSugarBeanModel;
import com.jy.hotwheel.belvivan.activity.HWAddressManageActivity;
import com.jy.hotwheel.belvivan.model.HWAddressModel;
import com.jy.hotwheel.vip.activity.HWBuySuccessActivity;
import com.jy.hotwheel.vip.dialog.HWBuyVipFailedDialog;
import com.jy.hotwheel.vip.model.WXPayInfo;
import com.jy.hotwheel.wxapi.WXPayEntryActivity;
import com.jy.okhttp.Utils.LogUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.common.CheckBoxUtil;
import app.common.DialogUtils;
import app.common.Navigator;
import app.common.PriceStyler;
import app.dialog.MainDialogManager;
import app.pay.BaoFuPayManager;
import app.stats.BuriedTracker;
import app.util.FormatUtils;
import app.util.ToastUtils;
import app.adapter.VipMultiItem;
import app.dialog2.JoinVipDialog;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.jetbrains.annotations.NotNull;

/**
 * 新的VIP页面
 */

public class YYYVipFragment extends HWBaseFragment<YYYVipViewModel> implements CompoundButton.OnCheckedChangeListener, YYYMainVipListener, HWBuyVipFailedDialog.OnBuyFailedDialogListenner, YDialogPayListener {


    @BindView(R.id.recyclerVip)
    public RecyclerView recycler;
    @BindView(R.id.checkAgree)
    public CheckBox mCb;
    @BindView(R.id.tvAgreeContent)
    public TextView tvAgreeContent;
    @BindView(R.id.llOpenVipBottom)
    public LinearLayout llOpenVipBottom;
    @BindView(R.id.llChooseMethod1)
    public LinearLayout llChooseMethod1;

    @BindView(R.id.tvOpenName)
    public TextView tvOpenName;
    @BindView(R.id.tvYears)
    public TextView tvYears;
    @BindView(R.id.tvOpenPrice)
    public TextView tvOpenPrice;
    @BindView(R.id.tvOpenPriceOriginal)
    public TextView tvOpenPriceOriginal;
    @BindView(R.id.tvFlag)
    public TextView tvFlag;


    @BindView(R.id.tvProductPrice)
    public TextView tvProductPrice;
    @BindView(R.id.tvProductPriceAdd)
    public TextView tvProductPriceAdd;
    @BindView(R.id.tvProductPriceBean)
    public TextView tvProductPriceBean;
    @BindView(R.id.llGbBean)
    public LinearLayout llGbBean;

    /**
     * Last NB values written into the list; refreshVipNBItem compares mVipNBInfo against these two
     * so an identical emission does not rebind the row.
     */
    private String mRenderedNbOnLineDays;
    private String mRenderedHoldTotalNb;

    private int lastDy;

    /**
     * Most recent WeChat order from the view model; requestBuyResult queries its order id, and
     * while it is null that method falls back to a plain reload.
     */
    private WXPayInfo wxPayInfo;

    /**
     * Last bean from vipData; checkVip and chooseMethod re-render from it, and setData does
     * nothing while it is still null.
     */
    private YYYVipBean mYyyBean;
    /**
     * Created non-null so setData and refreshVipNBItem can read it before nbInfoLive first emits;
     * null emissions are ignored, so it stays non-null.
     */
    private YVipNBInfoBean mVipNBInfo = new YVipNBInfoBean("", "");

    private int state;

    /**
     * Shared with the adapter, which receives this same list at construction and through setList;
     * setData clears and refills it, and refreshVipNBItem replaces one row in place.
     */
    public List<VipMultiItem> listData = new ArrayList<>();

    public YYYVipAdapter yyyVipAdapter;
    public LinearLayoutManager linearLayoutManager;
    /**
     * Most recently shown JoinVipDialog; onActivityResult pushes a newly picked address into it.
     */
    public JoinVipDialog yyGiftGoodsDialog;
    private String openPrice;

    /**
     * Static, so every instance of this fragment shares these. They are written only in the
     * purchase branch of setData and read later by showBottomView and openJoinVipDialog; the
     * suffixes 7, 8 and 9 match the openType values.
     */
    private static String price7 = "";
    private static String price8 = "";
    private static String price9 = "";


    private static String price7Old = "";
    private static String price8Old = "";
    private static String price9Old = "";

    /**
     * Selected purchase tier, switched on as 7, 8 or 9 and defaulting to 7; it is static, changed
     * by checkVip, and also sent as a query parameter to the bind-friend page.
     */
    private static int openType = 7;


    /**
     * Address returned by HWAddressManageActivity; it is handed to every JoinVipDialog this
     * fragment opens.
     */
    public HWAddressModel addressModel;
    /**
     * Goods passed in by chooseOpenVipSelect; showBottomView prices the bar from it when
     * openDaRenSelected is 2, and openJoinVipDialog(true) sends it to the dialog.
     */
    private YYGiftGoodsBean currentLevelBProducts;
    public YYGiftGoodsBean currentGoods = null;

    /**
     * chooseOpenVipSelect sets 2 when a gift is chosen and 1 otherwise; onClick and showBottomView
     * also treat 0 as no choice made.
     */
    private int openDaRenSelected = 1;//当前选择的条件 1 默认普通用户 2.高级会员购买


    /**
     * Scroll offset summed over every onScrolled call; it sets the top bar's alpha and is reset to
     * 0 only when the adapter is first created.
     */
    private int totalPDy;
    private int totalDy;
    @BindView(R.id.flTopBar)
    public FrameLayout flTopBar;


    @Override
    public int getLayoutId() {
        return R.layout.yy_vip_fragment;
    }

    @Override
    public void dataObserver() {
        // Observers use the fragment as lifecycle owner, so they fire only while it is started and
        // stop when it is destroyed.
        mViewModel.vipData.observe(YYYVipFragment.this, new Observer<YYYVipBean>() {
            @Override
            public void onChanged(YYYVipBean bean) {
                // Stored before rendering so later callbacks such as checkVip and chooseMethod can
                // rebuild the list without a new request.
                mYyyBean = bean;
                recycler.setBackgroundResource(R.color.black_141924);
                setData(mYyyBean);
            }
        });

        mViewModel.nbInfoLive.observe(this, new Observer<YVipNBInfoBean>() {
            @Override
            public void onChanged(YVipNBInfoBean yVipNBInfoBean) {
                if (yVipNBInfoBean == null) {
                    return;
                }
                mVipNBInfo = yVipNBInfoBean;
                // Patches only the NB row instead of rebuilding the whole list.
                refreshVipNBItem();
            }
        });


        mViewModel.wxPayInfo.observe(this, new Observer<WXPayInfo>() {
            @Override
            public void onChanged(WXPayInfo mWxPayInfo) {
                // Kept so requestBuyResult can later check this order.
                wxPayInfo = mWxPayInfo;
                // Builds an app-pay request from the server-signed order and hands it to WeChat;
                // the outcome comes back through WXPayEntryActivity, and onResume reads its
                // vipPaySuccess flag.
                IWXAPI wxapi = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");
                PayReq req = new PayReq();
                req.appId = wxPayInfo.getAppId();
                req.partnerId = wxPayInfo.getMchId();
                // The order's pack value is the prepay id, and its mchId is sent as partnerId.
                req.prepayId = wxPayInfo.getPack();
                // Fixed package value that the WeChat SDK expects for app payments.
                req.packageValue = "Sign=WXPay";
                req.nonceStr = wxPayInfo.getNonceStr();
                req.timeStamp = wxPayInfo.getTimeStamp();
                // Tags the request so the WeChat callback can tell it came from the VIP purchase.
                req.extData = "ENTRY_BUY_VIP";
                req.sign = wxPayInfo.getSign(wxPayInfo);
                wxapi.sendReq(req);
            }
        });

        mViewModel.payResult.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Success opens the buy-success screen, passing the main activity class as its
                // entry extra; failure shows a dialog that calls back requestAgain or requestPay
                // on this fragment.
                if (aBoolean) {
                    Intent intent = new Intent(getContext(), HWBuySuccessActivity.class);
                    intent.putExtra("entry", HWMainActivity.class);
                    startActivity(intent);
                } else {
                    HWBuyVipFailedDialog dialog = new HWBuyVipFailedDialog(YYYVipFragment.this);
                    dialog.show(getChildFragmentManager(), "");
                }
            }
        });

        //判断是否有上级
        mViewModel.hasParent.observe(YYYVipFragment.this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Result of loadHasParent: with a parent the purchase proceeds; without one the
                // bind-friend page opens with the tier appended, for example openType=8.
                if (aBoolean) {
                    goPay();
                } else {
                    Navigator.getInstance().openShowWebView(getContext(), "https://m.healthclub.example/app/bind-friend?openType=" + openType);
                }

            }
        });
    }

    /**
     * Sends type 10 instead of 8 for the partner tier when payment method 1 is chosen; every other
     * case sends openType as it is, so openType 7 with method 1 still sends 7. The price comes
     * from getPrice.
     */
    private void goPay() {
        if (openType == 8) {
            if (chooseMethod == 1) {
                BaoFuPayManager.getInstance().startOpenPay(getActivity(), getPrice(), 10, "5", YYYVipFragment.this);
            } else {
                BaoFuPayManager.getInstance().startOpenPay(getActivity(), getPrice(), openType, "5", YYYVipFragment.this);
            }

        } else {
            BaoFuPayManager.getInstance().startOpenPay(getActivity(), getPrice(), openType, "5", YYYVipFragment.this);
        }
    }

    //开通高级礼包
    private void openJoinVipDialog() {
        // Uses the variant fed by currentGoods with price8 and price8Old.
        openJoinVipDialog(false);
    }


    /**
     * Rebuilds every row from the bean, then creates or refreshes the adapter. Row order follows
     * the add calls, and each row's type constant picks its layout in the adapter.
     */
    private void setData(YYYVipBean bean) {

        if (bean == null) {
            return;
        }
        // Cleared in place because the adapter holds this same list.
        listData.clear();

        // One bean serves both branches; the purchase branch mutates it further before adding it
        // as row 121.
        YGbVipInfoBean gbVipInfoBean = new YGbVipInfoBean(bean.getOrderAmount(), bean.getUpLevelOrderAmount(), bean.getUpLevelBGiveGoldenBeansNum(), bean.getUpLevelPGiveGoldenBeansNum(), bean.getUpLevelGoldenBeansReward(), bean.getButtonJumpUrl());
        // Snapshot of the current NB info; rememberRenderedVipNBInfo at the end records exactly
        // these values as rendered.
        YVipNBInfoBean nbInfoBean = mVipNBInfo;
        // All three conditions are required; a level of 0 or 1, or no logged-in user detail, falls
        // through to the purchase layout. refreshUserDetail dereferences the user detail, which is
        // why it is checked here.
        if (bean.getVipUserinfo() != null && bean.getVipUserinfo().getUserLevel() >= 2 && HWLoginManager.getInstance().getUserDetail() != null) {
            int userLevel = bean.getVipUserinfo().getUserLevel();
            refreshUserDetail(bean.getVipUserinfo());
            // Hidden in the member layout; the purchase branch shows it again through
            // showBottomView.
            llOpenVipBottom.setVisibility(View.GONE);

            //头部
            VipMultiItem vip220 = new VipMultiItem(VipMultiItem.ITEM_TYPE_220, bean.getVipUserinfo());

            vip220.setVipOpenUrl(bean.getChannelImgUrl());
            listData.add(vip220);

            //NB
            VipMultiItem vipNb = new VipMultiItem(VipMultiItem.ITEM_TYPE_237, nbInfoBean);
            listData.add(vipNb);


            //会员过期时间(221)
            YYYVipUserInfo vipUserinfo = bean.getVipUserinfo();

            // Renew row only when the flag equals exactly 1.
            if (vipUserinfo != null && bean.getIsShowRenewView() == 1) {
                YYYRenewDayBean yyyRenewDayBean = new YYYRenewDayBean(vipUserinfo.getOffDateOrNot(), vipUserinfo.getVipToDate());
                VipMultiItem vip221 = new VipMultiItem(VipMultiItem.ITEM_TYPE_221, yyyRenewDayBean);
                listData.add(vip221);
            }


            //完善会员补助信息（224）
            YYYVipSubsidyInfoBean subsidyInfo = bean.getSubsidyInfo();
            // The subsidy row is dropped only when the formatted surplus is exactly the string
            // "0".
            if (subsidyInfo != null && !"0".equals(FormatUtils.formatGroupedTwoDecimals(subsidyInfo.getSurplusSubsidy()))) {
                VipMultiItem vip224 = new VipMultiItem(VipMultiItem.ITEM_TYPE_224, subsidyInfo);
                listData.add(vip224);
            }
            //底部品牌信息(225)

            List<YYYSugarBeanModel> sugarBeanList = bean.getSugarBeanList();

            // Brand row only for a non-null, non-empty list.
            if (sugarBeanList != null && sugarBeanList.size() > 0) {
                VipMultiItem vip225 = new VipMultiItem(VipMultiItem.ITEM_TYPE_225, sugarBeanList);
                listData.add(vip225);
            }

            //老会员专享(234)
            if (bean.isHasOldVipExclusive()) {
                YYOldUserExclusiveBean exclusiveBean = new YYOldUserExclusiveBean();
                exclusiveBean.setOldVipExclusiveTitle(bean.getOldVipExclusiveTitle());
                exclusiveBean.setOldVipExclusiveSubTitle(bean.getOldVipExclusiveSubTitle());
                exclusiveBean.setTravelProducts(bean.getTravelProducts());
                VipMultiItem vip234 = new VipMultiItem(VipMultiItem.ITEM_TYPE_234, exclusiveBean);
                listData.add(vip234);
            }
            //健康产品领取状态

            if (bean.getHealthyProductItem() != null && bean.getHealthyProductItem().size() > 0) {
                // Only the first healthy product receives the receive flag; no row is added here.
                bean.getHealthyProductItem().get(0).setLocalReceiveHealth(bean.isReceiveHealth());
            }

            // The card is added only when both isHasBenefitCard and isBenefitCard are true. Levels
            // 4 and 5 use the luxury card fields; any other level of 2 or more uses the super card
            // fields.
            YYYBenefitBean benefitBean = new YYYBenefitBean();

            //等级4、5展示定制会员权益卡，其余展示超级会员权益卡
            if (userLevel == 4 || userLevel == 5) {
                //权益卡 额度卡
                if (bean.isHasBenefitCard()) {
                    //展示权益卡
                    if (bean.isBenefitCard()) {
                        benefitBean.setTitle(bean.getLuxuryVipBenefitCardTitle());
                        benefitBean.setSubTitle(bean.getLuxuryVipBenefitCardSubTitle());
                        benefitBean.setCardTitlePrice(bean.getLuxuryVipBenefitValue());
                        benefitBean.setCardImgUrl(bean.getLuxuryVipBenefitCardImgUrl());
                        VipMultiItem vip227 = new VipMultiItem(VipMultiItem.ITEM_TYPE_227, benefitBean);
                        listData.add(vip227);
                    }
                }

            } else {
                if (bean.isHasBenefitCard() && bean.isBenefitCard()) {
                    benefitBean.setTitle(bean.getSuperVipBenefitCardTitle());
                    benefitBean.setSubTitle(bean.getSuperVipBenefitCardSubTitle());
                    benefitBean.setCardTitlePrice(bean.getSuperVipBenefitCardValue());
                    benefitBean.setCardImgUrl(bean.getSuperVipBenefitCardImgUrl());
                    VipMultiItem vip227 = new VipMultiItem(VipMultiItem.ITEM_TYPE_227, benefitBean);
                    listData.add(vip227);

                }
            }

            //实现领取渲染（228）
            if (!bean.isMonthReceiveFinished()) {
                YYYMonthGetBean yyyMonthGetBean = new YYYMonthGetBean();
                setMontGetData(yyyMonthGetBean, bean);
                VipMultiItem vip228 = new VipMultiItem(VipMultiItem.ITEM_TYPE_228, yyyMonthGetBean);
                listData.add(vip228);
            }

            //身份标签和以及邀请好友（230 邀请人标签 品牌优惠 回佣标签 ）
            VipMultiItem vip230 = new VipMultiItem(VipMultiItem.ITEM_TYPE_230, bean.getInviteFriendResponse());
            // Added unconditionally, even when the invite response is null.
            listData.add(vip230);

            //升级金豆奖励(235)
            if (FormatUtils.parseDoubleSafe(gbVipInfoBean.getUpLevelGoldenBeansReward()) > 0) {
                VipMultiItem vip235 = new VipMultiItem(VipMultiItem.ITEM_TYPE_235, gbVipInfoBean);
                listData.add(vip235);
            }

            //在线天数(232)
            YYYHealthySaveBean healthySaveBean = new YYYHealthySaveBean();
            // The online-days row is added in both branches, always after the tier-specific rows.
            healthySaveBean.setNbOnLineDays(bean.getNbOnLineDays());
            healthySaveBean.setNbIncreaseTimes(bean.getNbIncreaseTimes());

            VipMultiItem vip232 = new VipMultiItem(VipMultiItem.ITEM_TYPE_232, healthySaveBean);
            listData.add(vip232);

        } else {
            // Prices are cached in the static fields here because the bottom bar and the join
            // dialog read them later, outside setData. The old partner price comes from
            // getNewSuperVipOriginalPrice.
            price7 = bean.getVipPrice();
            price8 = bean.getSuperVipPrice();
            price9 = bean.getLuxuryVipPrice();

            price7Old = bean.getVipOriginalPrice();
            price8Old = bean.getNewSuperVipOriginalPrice();
            price9Old = bean.getLuxuryVipOriginalPrice();

            VipMultiItem vip110 = new VipMultiItem(VipMultiItem.ITEM_TYPE_110, openType);
            vip110.setVipOpenUrl(bean.getChannelImgUrl());
            listData.add(vip110);

            // Built once and added only by the type 7 or type 8 block, so openType 9 gets no NB
            // row and refreshVipNBItem then finds nothing to patch.
            VipMultiItem vip111 = new VipMultiItem(VipMultiItem.ITEM_TYPE_111, openType);
            VipMultiItem vipNb = new VipMultiItem(VipMultiItem.ITEM_TYPE_237, nbInfoBean);

            if (openType == 7) {
                YYGiftGoodsBean gift = new YYGiftGoodsBean();
                gift.setLocalOpenVipEquity(true);
                gift.setFinalPrice(price7);
                gift.setOriginPrice(price7Old);
                gift.setProductName("会员权益年卡《原价" + price7Old + "元  限时特惠》 ");

                // For type 7 the order is price row 120, NB row, then row 111.
                VipMultiItem vip120 = new VipMultiItem(VipMultiItem.ITEM_TYPE_120, gbVipInfoBean);

                listData.add(vip120);
                listData.add(vipNb);

                listData.add(vip111);


            }

            if (openType == 8) {
                // For type 8 the order is the whole bean as row 122, NB row, row 111, then the
                // equity products.
                VipMultiItem vip122 = new VipMultiItem(VipMultiItem.ITEM_TYPE_122, bean);
                listData.add(vip122);
                listData.add(vipNb);
                listData.add(vip111);

                // 展示权益
                VipMultiItem vip117 = new VipMultiItem(VipMultiItem.ITEM_TYPE_117, bean.getEquityProducts());
                listData.add(vip117);
            }


            //价格展示
            gbVipInfoBean.setLocalOpenType(openType);
            if (chooseMethod == 1) {
                gbVipInfoBean.setUpLevelPGiveGoldenBeansNum(FormatUtils.formatTwoDecimals(bean.getSuperVipGoldenPrice()));
            } else {
                gbVipInfoBean.setUpLevelPGiveGoldenBeansNum(FormatUtils.formatTwoDecimals(bean.getSuperVipPrice()));
            }

            VipMultiItem vip121 = new VipMultiItem(VipMultiItem.ITEM_TYPE_121, gbVipInfoBean);
            listData.add(vip121);

            //在线天数
            YYYHealthySaveBean healthySaveBean = new YYYHealthySaveBean();
            healthySaveBean.setNbOnLineDays(bean.getNbOnLineDays());
            healthySaveBean.setNbIncreaseTimes(bean.getNbIncreaseTimes());
            VipMultiItem vip232 = new VipMultiItem(VipMultiItem.ITEM_TYPE_232, healthySaveBean);
            listData.add(vip232);


            VipMultiItem vip115 = new VipMultiItem(VipMultiItem.ITEM_TYPE_115, "bottom_un_vip");
            listData.add(vip115);
            // Run after the prices above are cached, because showBottomView reads them.
            showBottomView();
        }


        // Footer row, added last in both layouts.
        VipMultiItem vip236 = new VipMultiItem(VipMultiItem.ITEM_TYPE_236, "VIP_BOTTOM");
        listData.add(vip236);


        // The first build attaches a new adapter and resets the top bar's fade; later builds swap
        // the list and refresh it.
        if (yyyVipAdapter == null) {
            yyyVipAdapter = new YYYVipAdapter(listData);
            yyyVipAdapter.setActivity(getActivity());
            recycler.setAdapter(yyyVipAdapter);
            resetTopBarBg();

        } else {
            yyyVipAdapter.setList(listData);
            yyyVipAdapter.notifyDataSetChanged();
        }
        // Set on every build, so the listener is in place whichever branch created the adapter.
        yyyVipAdapter.setListener(this);

        // Lets refreshVipNBItem skip later emissions that match what was just rendered.
        rememberRenderedVipNBInfo();
    }

    private void setJiaShuJu(YYYVipBean bean) {

    }

    /**
     * Copies every month-receive field from the bean onto the row bean, including the finished
     * flag and the next receive time.
     */
    private void setMontGetData(YYYMonthGetBean yyyMonthGetBean, YYYVipBean bean) {
        yyyMonthGetBean.setVipMonthReceiveTitle(bean.getVipMonthReceiveTitle());
        yyyMonthGetBean.setVipMonthReceivePic(bean.getVipMonthReceivePic());
        yyyMonthGetBean.setSuperVipMonthReceiveTitle(bean.getSuperVipMonthReceiveTitle());
        yyyMonthGetBean.setSuperVipMonthReceivePic(bean.getSuperVipMonthReceivePic());
        yyyMonthGetBean.setLuxuryVipMonthReceiveTitle(bean.getLuxuryVipMonthReceiveTitle());
        yyyMonthGetBean.setLuxuryVipMonthReceivePic(bean.getLuxuryVipMonthReceivePic());
        yyyMonthGetBean.setMonthReceiveProductItem(bean.getMonthReceiveProductItem());
        yyyMonthGetBean.setMonthReceiveForMonth(bean.isMonthReceiveForMonth());
        yyyMonthGetBean.setMonthReceiveFinished(bean.isMonthReceiveFinished());
        yyyMonthGetBean.setNextMonthReceiveTime(bean.getNextMonthReceiveTime());
    }

    /**
     * Without an adapter it returns, since the next setData reads mVipNBInfo itself. It also
     * returns when both values match the rendered ones; TextUtils.equals treats two nulls as
     * equal. Otherwise it replaces the first NB row and notifies with a payload so the adapter can
     * rebind only that part.
     */
    private void refreshVipNBItem() {
        if (yyyVipAdapter == null) {
            return;
        }
        if (TextUtils.equals(mRenderedNbOnLineDays, mVipNBInfo.getNbOnLineDays())
                && TextUtils.equals(mRenderedHoldTotalNb, mVipNBInfo.getHoldTotalNb())) {
            return;
        }
        for (int i = 0; i < listData.size(); i++) {
            if (listData.get(i).getItemType() == VipMultiItem.ITEM_TYPE_237) {
                // the row may still hold the bean that was current when the list was built
                listData.set(i, new VipMultiItem(VipMultiItem.ITEM_TYPE_237, mVipNBInfo));
                // Recorded only once a row is actually replaced; with no NB row the values stay
                // unrecorded, so the next emission tries again.
                rememberRenderedVipNBInfo();
                yyyVipAdapter.notifyItemChanged(i, "payload_vip_nb");
                return;
            }
        }
    }

    /**
     * Must run whenever the NB row is built or replaced, or the skip check in refreshVipNBItem
     * compares against stale values.
     */
    private void rememberRenderedVipNBInfo() {
        mRenderedNbOnLineDays = mVipNBInfo.getNbOnLineDays();
        mRenderedHoldTotalNb = mVipNBInfo.getHoldTotalNb();
    }

    /**
     * Saves the level into the stored login detail only when it differs. The vip flag is only ever
     * set to true here, never cleared. The caller guarantees that the user detail is non-null and
     * the level is at least 2.
     */
    private void refreshUserDetail(YYYVipUserInfo userInfo) {
        if (HWLoginManager.getInstance().getUserDetail().getUserLevel() != userInfo.getUserLevel()) {
            UserDetail userDetail = HWLoginManager.getInstance().getUserDetail();
            userDetail.setUserLevel(userInfo.getUserLevel());

            if (userInfo.getUserLevel() >= 2) {
                userDetail.setVip(true);
            }
            HWLoginManager.getInstance().saveUserDetail(userDetail);
        }
    }

    @Override
    public void initView(View rootView, Bundle bundle) {

        // The layout manager is kept in a field because onClick scrolls with it and the scroll
        // listener queries it.
        linearLayoutManager = new LinearLayoutManager(getContext());
        recycler.setLayoutManager(linearLayoutManager);
        CheckBoxUtil.applyStyle(mCb);
        // LinkMovementMethod lets the ClickableSpans in the agreement text receive taps, and the
        // transparent highlight keeps tapped text from being tinted.
        tvAgreeContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvAgreeContent.setHighlightColor(getResources().getColor(android.R.color.transparent));


    }


    @Override
    public void initData() {
        super.initData();
        if (mViewModel != null) {
            // The cached JSON is parsed before the network request is made.
            String cachedData = mViewModel.getCachedVipJson();
            mViewModel.parseVipData(cachedData, false);
        }
        requestData();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Drives the top bar's fade from scrolling.
        recycler.addOnScrollListener(new TopBarScrollListener());
        // Lets the checkbox report agreement events.
        mCb.setOnCheckedChangeListener(this);
    }

    @Override
    @OnClick({R.id.llOpenVip})
    public void onClick(View v) {
        super.onClick(v);

        int id = v.getId();
        if (id == R.id.llOpenVip) {

            // With type 7 and no option chosen, it asks for a choice and scrolls to row 1, offset
            // by 80 units converted to pixels.
            if (openType == 7 && openDaRenSelected == 0) {
                //如果没有选择
                ToastUtils.show("请选择开通方式");
                int recyclerViewOffset = AutoSizeUtils.mm2px(getContext(), 80);
                linearLayoutManager.scrollToPositionWithOffset(1, recyclerViewOffset);
                return;
            }
            // With the agreement checked, the path depends on the tier. Type 7 with the gift
            // option opens the join dialog. Type 8 pays directly without a parent check. Type 9
            // shows the rule dialog, whose onGoOnPay calls goPay. Anything else starts the parent
            // check.
            if (mCb.isChecked()) {
                if (openType == 7 && openDaRenSelected == 2) {
                    openJoinVipDialog(true);
                    BuriedTracker.getInstance().trackEvent("ZLHVIPPage", "ZLHVIPPage_OpenVIPButtonClick", "2");
                } else if (openType == 8) {//合伙人
                    showGiftDialog();
                } else if (openType == 9) {
                    YYCooperationRuleDialog yyCooperationRuleDialog = new YYCooperationRuleDialog();
                    yyCooperationRuleDialog.setListener(this);
                    yyCooperationRuleDialog.show(getParentFragmentManager(), "yyCooperationRuleDialog");
                } else {
                    BuriedTracker.getInstance().trackEvent("ZLHVIPPage", "ZLHVIPPage_OpenVIPButtonClick", "1");
                    mViewModel.loadHasParent();

                }
            } else {
                // Unchecked: types 7 and 8 show a privacy dialog whose confirm ticks the box and
                // then continues as the checked path would; type 9 does nothing.
                if (openType == 7) {
                    // The previous dialog is dismissed before the field is replaced, so two copies
                    // never stack.
                    if (yPrivacyOpenVipDialog != null) {
                        yPrivacyOpenVipDialog.dismiss();
                    }
                    yPrivacyOpenVipDialog = new YPrivacyOpenVipDialog(new YPrivacyOpenVipDialog.OnPrivacyListenner() {
                        @Override
                        public void onConfirm() {
                            // This programmatic check also fires onCheckedChanged, so the
                            // agreement is reported here too.
                            mCb.setChecked(true);
                            if (openDaRenSelected == 2) {
                                openJoinVipDialog(true);
                            } else {
                                mViewModel.loadHasParent();
                            }


                        }

                        @Override
                        public void onDisagree() {
                        }
                    });

                    yPrivacyOpenVipDialog.show(getParentFragmentManager(), "YPrivacyOpenVipDialog");
                } else if (openType == 8) {

                    if (yPrivacyOpenHhrDialog != null) {
                        yPrivacyOpenHhrDialog.dismiss();
                    }
                    yPrivacyOpenHhrDialog = new YPrivacyOpenHhrDialog(new YPrivacyOpenHhrDialog.OnPrivacyListenner() {
                        @Override
                        public void onConfirm() {
                            showGiftDialog();
                            mCb.setChecked(true);

                        }

                        @Override
                        public void onDisagree() {
                        }
                    });

                    yPrivacyOpenHhrDialog.show(getParentFragmentManager(), "YPrivacyOpenHhrDialog");
                }

            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Reports only on becoming checked, including checks made in code by the privacy dialogs.
        if (isChecked) {
            DialogUtils.report(3, "特权页开通会员按钮上方");
            BuriedTracker.getInstance().trackEvent("ZLHVIPPage", "ZLHVIPPage_BuyVIPServiceContract", null);
        }
    }

    /**
     * 请求会员数据
     */
    private void requestData() {
        if (mViewModel == null) {
            return;
        }
        // Cleared before loading so onResume does not reload again until the next pause.
        needRefreshVip = false;
        mViewModel.loadVipInfo();
        mViewModel.loadPlatformInfo();
    }

    /**
     * Static flag: onPause sets it and requestData clears it, so onResume reloads only after the
     * page was actually paused.
     */
    public static boolean needRefreshVip;

    @Override
    public void onPause() {
        super.onPause();
        needRefreshVip = true;
        // Cleared on pause, so any success flag seen in onResume was set while the page was away,
        // for example in WeChat.
        WXPayEntryActivity.vipPaySuccess = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d("WXPayEntryActivity11", "onResume==" + needRefreshVip + ";" + WXPayEntryActivity.vipPaySuccess);
        //微信支付完毕回来
        if (needRefreshVip) {
            requestData();

            // 支付成功
            if (WXPayEntryActivity.vipPaySuccess) {
                // Reset first so a later resume does not treat the same payment as a new success.
                WXPayEntryActivity.vipPaySuccess = false;

                MainDialogManager.getInstance().onTabSelected((HWBaseLifeCycleActivity) getActivity(), HWMainActivity.VIP_INDEX);
            }
        }
    }

    @Override
    public void goBaoFuPaySuccess() {
        // Success and failure of the BaoFuPayManager flow both reload the data and notify
        // MainDialogManager for the VIP tab.
        requestData();
        MainDialogManager.getInstance().onTabSelected((HWBaseLifeCycleActivity) getActivity(), HWMainActivity.VIP_INDEX);
    }

    @Override
    public void goBaoPayFailed() {
        requestData();
        MainDialogManager.getInstance().onTabSelected((HWBaseLifeCycleActivity) getActivity(), HWMainActivity.VIP_INDEX);
    }

    public void requestRefreshData() {
        requestData();
    }

    @Override
    public void requestAgain() {
        // Retry from the buy-failed dialog reloads the page.
        requestData();
    }

    @Override
    public void requestPay() {
        // Pay from the buy-failed dialog restarts the parent check, which leads to goPay.
        mViewModel.loadHasParent();
    }


    /**
     * Queries the stored WeChat order if one exists; otherwise it just reloads.
     */
    public void requestBuyResult() {
        if (wxPayInfo != null) {
            mViewModel.checkPayResult(wxPayInfo.getOrderId());
        } else {
            requestRefreshData();
        }
    }

    @Override
    public void selected(YYGiftGoodsBean gift) {
        // Gift chosen in the adapter; openJoinVipDialog(false) sends it to the dialog.
        currentGoods = gift;
    }

    @Override
    public void changeLink(String url, int companyId) {
        if (mViewModel == null) {
            return;
        }
        // Ignored until the view model exists.
        mViewModel.reportActivityUrl(url, companyId);
    }

    @Override
    public void checkVip(int type) {
        // The tier is static, so the new value outlives this instance. The list is rebuilt from
        // the cached bean, and nothing renders while that bean is still null.
        openType = type;
        setData(mYyyBean);
    }

    /**
     * 选择地址
     */
    @Override
    public void chooseAddress(HWAddressModel addressModel) {
        // The current address is passed in for preselection; the pick comes back in
        // onActivityResult under REQUEST_CODE_PICK.
        Intent intent = new Intent(getContext(), HWAddressManageActivity.class);
        intent.putExtra(HWAddressManageActivity.INIT_ADDRESS_KEY, addressModel);
        startActivityForResult(intent, HWAddressManageActivity.REQUEST_CODE_PICK);

    }

    @Override
    public void goBaoFuBindSuccess() {

    }

    @Override
    public void goWxPay(YPayChannelBean bean) {
        // The order returned by the view model arrives in the wxPayInfo observer, which launches
        // WeChat.
        mViewModel.requestWxPay(bean.getOpenTypeLocal());
    }

    @Override
    public void chooseOpenVipSelect(boolean gift, YYGiftGoodsBean yyGiftGoodsBean) {


        // Both branches store the goods and differ only in the selection value; only the bottom
        // bar is refreshed, not the list.
        if (gift) {
            openDaRenSelected = 2;

            currentLevelBProducts = yyGiftGoodsBean;

        } else {
            openDaRenSelected = 1;
            currentLevelBProducts = yyGiftGoodsBean;
        }
        showBottomView();

    }

    /**
     * Sends the price shown in the bar when it is visible. Type 8 with method 1 hides it, so the
     * bean's golden price is used instead; with no bean the result is an empty string.
     */
    private String getPrice(){
        if (tvOpenPrice.getVisibility() == View.VISIBLE) {
            return tvOpenPrice.getText() + "";
        } else if (mYyyBean != null) {
            return mYyyBean.getSuperVipGoldenPrice();
        }
        return "";
    }
    /**
     * With true it uses the gift option for type 7: goods from chooseOpenVipSelect, local open
     * type 7, not a renewal, and old price price7Old. With false it uses currentGoods with price8
     * and price8Old and sets no open type. Any dialog still showing is dismissed first, and the
     * address is set after show.
     */
    private void openJoinVipDialog(boolean isCurrenselect) {
        //判断当前条件，显示不同的
        YYGiftGoodsDialogBean yyGiftGoodsDialogBean = new YYGiftGoodsDialogBean();
        if (isCurrenselect) {
            yyGiftGoodsDialogBean.setYyGiftGoodsBean(currentLevelBProducts);
            yyGiftGoodsDialogBean.setOpenTypeLocal(7);
            yyGiftGoodsDialogBean.setRenewLocal(false);
            yyGiftGoodsDialogBean.setOldPrice(price7Old);
        } else {
            yyGiftGoodsDialogBean.setYyGiftGoodsBean(currentGoods);
            yyGiftGoodsDialogBean.setPrice(price8);
            yyGiftGoodsDialogBean.setOldPrice(price8Old);
        }
        if (yyGiftGoodsDialog != null && yyGiftGoodsDialog.isShowing()) {
            yyGiftGoodsDialog.dismissIfShowing();
        }
        yyGiftGoodsDialog = new JoinVipDialog(getActivity(), yyGiftGoodsDialogBean, YYYVipFragment.this);
        yyGiftGoodsDialog.setFromDetail(false);
        yyGiftGoodsDialog.show();
        yyGiftGoodsDialog.setAddress(addressModel);
    }

    @Override
    public void showGiftDialog() {
        // Same type mapping as goPay for the partner tier: method 1 sends 10, otherwise 8, and no
        // parent check is made.
        if (chooseMethod == 1) {
            BaoFuPayManager.getInstance().startOpenPay(getActivity(), getPrice(), 10, "5", YYYVipFragment.this);

        } else {
            BaoFuPayManager.getInstance().startOpenPay(getActivity(), getPrice(), 8, "5", YYYVipFragment.this);
        }
    }


    /**
     * 会员协议文案，协议名可点击
     */
    private SpannableString getSpannableString() {
        String str = "我已阅读并同意《会员服务协议》";
        SpannableString span = new SpannableString(str);
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull @NotNull View widget) {
                ((TextView) widget).setHighlightColor(getResources().getColor(android.R.color.transparent));
                Navigator.getInstance().openShowWebView(getContext(), "https://m.healthclub.example/app/protocol/user-service-protocol");
            }

            @Override
            public void updateDrawState(@NonNull @NotNull TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.white_FFFFFFFF));
            }
        }, 7, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * 合伙人协议文案，协议名可点击
     */
    private SpannableString getSpannableStringHhr() {
        String str = "我已阅读并同意《会员服务协议》和《乐享健康平台店铺入驻协议》";
        SpannableString span = new SpannableString(str);
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull @NotNull View widget) {
                ((TextView) widget).setHighlightColor(getResources().getColor(android.R.color.transparent));
                Navigator.getInstance().openShowWebView(getContext(), "https://m.healthclub.example/app/protocol/user-service-protocol");
            }

            @Override
            public void updateDrawState(@NonNull @NotNull TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.white_FFFFFFFF));
            }
        }, 7, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull @NotNull View widget) {
                ((TextView) widget).setHighlightColor(getResources().getColor(android.R.color.transparent));
                Navigator.getInstance().openShowWebView(getContext(), "https://m.healthclub.example/app/protocol/platform-store-protocol");
            }

            @Override
            public void updateDrawState(@NonNull @NotNull TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.white_FFFFFFFF));
            }
        }, 16, 30, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }


    /**
     * Payment method index from the adapter, defaulting to 1. Method 1 sends type 10 for the
     * partner tier and shows the golden price layout in the bar.
     */
    private int chooseMethod = 1;

    @Override
    public void chooseMethod(int position) {
        // Rebuilds the list so the price row reflects the method, then refreshes the bottom bar;
        // showBottomView makes the bar visible whichever branch setData took.
        chooseMethod = position;
        setData(mYyyBean);
        showBottomView();
    }

    @Override
    public void onGoOnPay() {
        // Continue from the type 9 rule dialog goes straight to goPay without the parent check.
        goPay();
    }

    /**
     * Kept so an open privacy dialog can be dismissed before a new one replaces it.
     */
    public YPrivacyOpenVipDialog yPrivacyOpenVipDialog;
    public YPrivacyOpenHhrDialog yPrivacyOpenHhrDialog;

    /**
     * Every view is first reset to its general state, and each openType case then overrides it.
     * Type 8 with pay method 1 reads mYyyBean, which must
     * already be loaded.
     */
    private void showBottomView() {
        //显示底部

        llOpenVipBottom.setVisibility(View.VISIBLE);
        tvOpenPriceOriginal.setVisibility(View.VISIBLE);
        tvFlag.setVisibility(View.VISIBLE);
        tvOpenPrice.setVisibility(View.VISIBLE);
        llChooseMethod1.setVisibility(View.GONE);


        // Default labels for the general state; each tier's case below overrides what it needs.
        tvOpenName.setText("会员");
        tvYears.setText("/年");

        // The default case keeps the general state. Only types 7 and 8 set the agreement text, so
        // type 9 keeps whatever text was shown before.
        switch (openType) {
            default:
                break;
            case 7:

                tvOpenPriceOriginal.setVisibility(View.VISIBLE);
                //选中达人
                if (openDaRenSelected == 1) {
                    // Plain option: shows price7, for example 99 becoming 99.00 if the formatter
                    // pads to two decimals, with the old price and a yearly suffix.
                    tvOpenPrice.setText(FormatUtils.formatTwoDecimals(price7));
                    tvOpenPriceOriginal.setText("原价  ¥" + FormatUtils.formatTwoDecimals(price7Old) + "/年");
                } else if (openDaRenSelected == 2) {
                    // Gift option: prices come from the chosen goods; if none was chosen, the
                    // previous texts remain.
                    if (currentLevelBProducts != null) {
                        String finalPrice = currentLevelBProducts.getFinalPrice();
                        String originPrice = currentLevelBProducts.getOriginPrice();
                        tvOpenPrice.setText(FormatUtils.formatTwoDecimals(finalPrice));
                        tvOpenPriceOriginal.setText("原价  ¥" + FormatUtils.formatTwoDecimals(originPrice) + "/年");

                    }

                } else {
                    // No option chosen: the price labels are blanked and the flag and old price
                    // are hidden.
                    tvOpenPrice.setText("");
                    tvOpenName.setText("");
                    tvYears.setText("");
                    tvFlag.setVisibility(View.GONE);
                    tvOpenPriceOriginal.setVisibility(View.GONE);
                }
                tvAgreeContent.setText(getSpannableString());
                break;
            case 8:
                tvYears.setText("/3年");
                tvOpenName.setText("合伙人");
                tvOpenPriceOriginal.setText("原价  ¥" + FormatUtils.formatTwoDecimals(price8Old) + "/3年");
                tvAgreeContent.setText(getSpannableStringHhr());
                // Method 1 hides the single price and binds the golden price and bean count into
                // the method-1 layout; this dereferences mYyyBean.
                if (chooseMethod == 1) {
                    tvFlag.setVisibility(View.GONE);
                    tvOpenPrice.setVisibility(View.GONE);
                    llChooseMethod1.setVisibility(View.VISIBLE);
                    PriceStyler.bindPrice(tvProductPrice, tvProductPriceAdd, tvProductPriceBean,llGbBean, mYyyBean.getSuperVipGoldenPrice(),mYyyBean.getSuperVipGoldenNum());
                } else {
                    tvFlag.setVisibility(View.VISIBLE);
                    tvOpenPrice.setVisibility(View.VISIBLE);
                    llChooseMethod1.setVisibility(View.GONE);
                    // Other methods show the partner price directly.
                    tvOpenPrice.setText(FormatUtils.formatTwoDecimals(price8));
                }
                break;
            case 9:
                tvYears.setText("/3年");
                tvOpenName.setText("孵化中心");
                // Type 9 uses grouped formatting and hides the old price.
                tvOpenPrice.setText(FormatUtils.formatGroupedTwoDecimals(price9));
                tvOpenPriceOriginal.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Fades the top bar in as the list scrolls. Alpha is min(totalPDy, 255) / 255, snapped to 0
     * below 0.3 and to 1 above 0.95. For example, 60 gives 0.235, snapped to 0; 200 gives 0.784;
     * 250 gives 0.98, snapped to 1.
     */
    public class TopBarScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

            // Summing signed dy tracks the net offset; a negative total gives a negative percent,
            // which snaps to 0.
            totalPDy += dy;
            //最多变255
            float percent;
            float height = totalPDy <= 255 ? totalPDy : 255;
            percent = height / 255;
            flTopBar.setAlpha(percent);
            //透明度接近两端时直接取0或1
            if (percent < 0.3) {
                flTopBar.setAlpha(0.0f);
            }
            if (percent > 0.95) {
                flTopBar.setAlpha(1.0f);
            }
            //最顶部
            if (linearLayoutManager != null && linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                flTopBar.setAlpha(0.0f);
            }
        }

    }

    /**
     * 重置顶部条
     */
    private void resetTopBarBg() {
        // Called only when the adapter is first attached, so the fade starts from transparent.
        totalPDy = 0;
        flTopBar.setAlpha(0.0f);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads each time the fragment is shown again, for example when its tab is reselected.
        if (hidden) {
            return;
        }
        requestData();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Address results only. On RESULT_OK the extras are read straight from data; the pick is
        // stored and pushed into the open join dialog.
        if (requestCode == HWAddressManageActivity.REQUEST_CODE_PICK) {
            if (resultCode == Activity.RESULT_OK) {
                //拿到地址
                HWAddressModel dmAddressModel = data.getParcelableExtra(HWAddressManageActivity.RESULT_KEY);
                addressModel = dmAddressModel;

                if (yyGiftGoodsDialog != null) {
                    yyGiftGoodsDialog.setAddress(dmAddressModel);
                }

            } else if (resultCode == HWAddressManageActivity.RESULT_CODE_NO_ADDRESS) {
                // The no-address result clears the dialog's address but leaves the addressModel
                // field as it was.
                if (yyGiftGoodsDialog != null) {
                    yyGiftGoodsDialog.setAddress(null);
                }
            }
        }
    }
}
