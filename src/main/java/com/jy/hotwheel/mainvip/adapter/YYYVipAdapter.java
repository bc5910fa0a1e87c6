/*
 * Binds a multi-type RecyclerView list for a VIP page, with different rows for members and
 * non-members. The constructor maps each item type to a layout, and convert switches on the view
 * type, casting item.getData() to the bean that type carries. Most row types create a helper
 * holder once, keep it in a public field and rebind it on later passes. openType is shared state:
 * the top banner rows (110 and 116) write it, and the month-get row (114) reads it, so a banner
 * row must bind before row 114 for the right tier to show. Sugar-row clicks go through
 * openJumpTarget to JumpDispatcher, which uses the activity from setActivity or else the adapter's
 * context.
 */
package com.jy.hotwheel.mainvip.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jy.hotwheel.R;
import com.jy.hotwheel.login.manager.HWLoginManager;
import com.jy.hotwheel.mainvip.interfaces.YYYMainVipListener;
import com.jy.hotwheel.mainvip.model.YGbVipInfoBean;
import com.jy.hotwheel.mainvip.model.YVipNBInfoBean;
import com.jy.hotwheel.mainvip.model.YYGiftGoodsBean;
import com.jy.hotwheel.mainvip.model.YYOldUserExclusiveBean;
import com.jy.hotwheel.mainvip.model.YYYBenefitBean;
import com.jy.hotwheel.mainvip.model.YYYHealthyProduct;
import com.jy.hotwheel.mainvip.model.YYYHealthySaveBean;
import com.jy.hotwheel.mainvip.model.YYYMonthGetBean;
import com.jy.hotwheel.mainvip.model.YYYRenewDayBean;
import com.jy.hotwheel.mainvip.model.YYYVipBean;
import com.jy.hotwheel.mainvip.model.YYYVipExpert1v1Bean;
import com.jy.hotwheel.mainvip.model.YYYVipInvitedBean;
import com.jy.hotwheel.mainvip.model.YYYVipSubsidyInfoBean;
import com.jy.hotwheel.mainvip.model.YYYVipUserInfo;
import com.jy.hotwheel.talvirex.model.YYYSugarBeanModel;
import com.jy.hotwheel.newb.activity.HWNewbHomeActivity;

import app.common.JumpDispatcher;
import app.adapter.VipMultiItem;
import app.main.vip.holder.BenefitCardHolder;
import app.main.vip.holder.GbProgressHolder;
import app.main.vip.holder.GiftGoodsHolder;
import app.main.vip.holder.LuxuryExclusiveHolder;
import app.main.vip.holder.ProductChooseHolder;
import app.main.vip.holder.RenewTipView;
import app.main.vip.holder.SaveHealthHolder;
import app.main.vip.holder.SuperExclusiveHolder;
import app.main.vip.holder.TitleIconHolder;
import app.main.vip.holder.UnVipDayHealthHolder;
import app.main.vip.holder.UnVipLevelBanner;
import app.main.vip.holder.UnVipTopBanner;
import app.main.vip.holder.VipMonthGetHolder;
import app.main.vip.holder.VipOldUserExclusiveHolder;
import app.main.vip.holder.VipSubsidyHolder;
import app.main.vip.holder.VipUserInfoView;
import app.main.vip.holder.InvitedView;
import app.main.vip.holder.BenefitCardView;

import java.util.ArrayList;
import java.util.List;

public class YYYVipAdapter extends BaseMultiItemQuickAdapter<VipMultiItem, BaseViewHolder>{

    /**
     * Payload key for a partial refresh of the NB row (type 237): notifying that position with
     * this payload rebinds only its two numbers through the three-argument convert.
     */
    public static final String PAYLOAD_VIP_NB = "payload_vip_nb";

    /**
     * Handed to holders when they are constructed, so set it with setListener before the first
     * bind; a holder that already exists keeps the listener it was given.
     */
    public YYYMainVipListener mainVipListener;
    // 开通方式：0--普通vip， 1--superVip，2--尊贵Vip
    public int openType = 0;

    /**
     * Refreshed from HWLoginManager at the start of each convert when user details exist,
     * otherwise keeps its last value (false at first); rows 229 and 232 read it to pick member or
     * non-member styling.
     */
    private boolean isVip;
    /**
     * Set by setActivity, or filled lazily by openJumpTarget from the adapter context.
     */
    private FragmentActivity activity;

    // 非vip
    public UnVipTopBanner topView;//普通会员
    /**
     * Built by the type 116 row using the logged-in user's level at creation time; later level
     * changes are not passed to the existing instance.
     */
    public UnVipLevelBanner higherTopView; // 尊贵会员和超级会员
    /**
     * Written by bindHealthProducts from the first product in the list and passed to the
     * day-health page adapter, so it reflects the most recently bound type 226 row.
     */
    public boolean localReceiveHealth = false;
    public GiftGoodsHolder giftGoodsView; // 实物礼包
    public UnVipDayHealthHolder dayHealthView;//每日健康领取
    public ProductChooseHolder openMethodView;//开通选择
    public BenefitCardHolder benefitCardView;//权益卡
    public VipMonthGetHolder monthGetView;//每月领取
    /**
     * The holder fields below follow one pattern: created on the first bind of their row type with
     * that row's item view, then reused on every later bind of the type.
     */
    public GbProgressHolder gbVipView;//豆子vip



    //  Vip
    public VipUserInfoView vipAccountView;
    public RenewTipView renewView;
    public VipSubsidyHolder vipSubsidiesView;
    public BenefitCardView vipBenefitCardView;
    public SuperExclusiveHolder superExclusiveView;
    public SaveHealthHolder healthProductView;
    public LuxuryExclusiveHolder extraViewB;
    public InvitedView invitedView; // 推广
    public VipOldUserExclusiveHolder oldUserExclusiveView; //老系统会员



    /**
     * Every type that can appear in the data list must be registered here with its layout; rows
     * 1xx are the non-member page and rows 2xx the member page, going by the field groupings
     * below.
     */
    public YYYVipAdapter(List<VipMultiItem> data) {
        super(data);

        addItemType(VipMultiItem.ITEM_TYPE_110, R.layout.yy_vip_atapter_un_vip_top);
        addItemType(VipMultiItem.ITEM_TYPE_120, R.layout.yy_vip_atapter_un_vip_open_gb);
        addItemType(VipMultiItem.ITEM_TYPE_121, R.layout.yy_vip_atapter_un_vip_open_gb_send_gb);
        addItemType(VipMultiItem.ITEM_TYPE_119, R.layout.yy_vip_atapter_un_vip_open_product);
        addItemType(VipMultiItem.ITEM_TYPE_111, R.layout.yy_vip_atapter_un_vip_tab_name);
        addItemType(VipMultiItem.ITEM_TYPE_118, R.layout.yy_vip_adapter_un_vip_gift_scroll);
        addItemType(VipMultiItem.ITEM_TYPE_117, R.layout.yy_vip_adapter_un_vip_gift);
        addItemType(VipMultiItem.ITEM_TYPE_122, R.layout.yy_vip_adapter_un_vip_open_method);
        addItemType(VipMultiItem.ITEM_TYPE_112, R.layout.yy_vip_atapter_un_vip_benefit_card);
        addItemType(VipMultiItem.ITEM_TYPE_113, R.layout.yy_vip_atapter_un_vip_day_health);
        addItemType(VipMultiItem.ITEM_TYPE_114, R.layout.yy_un_vip_atapter_month_get);
        addItemType(VipMultiItem.ITEM_TYPE_115, R.layout.yy_vip_adapter_no_vip_bottom);
        addItemType(VipMultiItem.ITEM_TYPE_116, R.layout.yy_vip_atapter_un_vip_top_open_higher);

        addItemType(VipMultiItem.ITEM_TYPE_220, R.layout.yy_vip_atapter_vip_account);
        addItemType(VipMultiItem.ITEM_TYPE_221, R.layout.yy_vip_atapter_renew);
        addItemType(VipMultiItem.ITEM_TYPE_224, R.layout.yy_vip_atapter_vip_subsidies);
        addItemType(VipMultiItem.ITEM_TYPE_225, R.layout.yy_vip_adapter_vip_sugar);
        addItemType(VipMultiItem.ITEM_TYPE_227, R.layout.yy_vip_atapter_vip_benefit_card);
        addItemType(VipMultiItem.ITEM_TYPE_226, R.layout.yy_vip_adapter_vip_day_health);
        addItemType(VipMultiItem.ITEM_TYPE_228, R.layout.yy_vip_adapter_vip_month_get);
        addItemType(VipMultiItem.ITEM_TYPE_229, R.layout.yy_vip_adapter_expert_1v1);
        addItemType(VipMultiItem.ITEM_TYPE_231, R.layout.yy_vip_adapter_vip_health_product);
        addItemType(VipMultiItem.ITEM_TYPE_230, R.layout.yy_vip_adapter_vip_invited);
        addItemType(VipMultiItem.ITEM_TYPE_232, R.layout.yy_vip_adapter_health_saving);
        addItemType(VipMultiItem.ITEM_TYPE_234, R.layout.yy_vip_atapter_vip_old_user_exclusive);
        addItemType(VipMultiItem.ITEM_TYPE_235, R.layout.yy_vip_atapter_vip_send_gb);
        addItemType(VipMultiItem.ITEM_TYPE_236, R.layout.y_common_bottom);
        addItemType(VipMultiItem.ITEM_TYPE_237, R.layout.yy_vip_atapter_nb);

    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, VipMultiItem item) {
        View contentView = helper.itemView;
        // Reads VIP status fresh on every bind so rows 229 and 232 follow login state changes
        // without rebuilding the adapter.
        if (HWLoginManager.getInstance().getUserDetail() != null) {
            isVip = HWLoginManager.getInstance().getUserDetail().isVip();
        }
        switch (helper.getItemViewType()) {
            case VipMultiItem.ITEM_TYPE_110:
                // The data for this row must be a non-null Integer; unboxing null here throws.
                int type = (int) item.getData();
                if(topView == null){
                    topView = new UnVipTopBanner(getContext(), contentView, mainVipListener);
                }
                topView.showChannelIcon(item.getVipOpenUrl());
                // Maps the banner value to openType: 8 gives 1, 9 gives 2, anything else 0. For
                // example, data 9 sets openType to 2, and a later row 114 then shows the luxury
                // month title and picture.
                switch (type) {
                    case 8:
                        openType = 1;
                        break;
                    case 9:
                        openType = 2;
                        break;
                    default:
                        openType = 0;
                        break;
                }
                // Refresh runs after openType is updated, so the banner and the month-get row use
                // the same value.
                topView.refresh(type);
                break;
            case VipMultiItem.ITEM_TYPE_235://赠送中G
                YGbVipInfoBean vipInfoBean = (YGbVipInfoBean) item.getData();
                // Row 235 holds no holder; it only copies the upgrade reward from the bean into
                // the price text.
                helper.setText(R.id.tvSenGbPrice, vipInfoBean.getUpLevelGoldenBeansReward());
                break;
            case VipMultiItem.ITEM_TYPE_120:
                if (gbVipView == null) {
                    gbVipView = new GbProgressHolder(getContext(), contentView);
                }
                gbVipView.bind((YGbVipInfoBean) item.getData());
                break;
            case VipMultiItem.ITEM_TYPE_119:
                if(giftGoodsView == null){
                    giftGoodsView = new GiftGoodsHolder(getContext(), contentView, mainVipListener);
                }
                giftGoodsView.bind((YYGiftGoodsBean) item.getData());
                break;
            case VipMultiItem.ITEM_TYPE_121://限时赠送G
                YGbVipInfoBean gbVipInfoBean = (YGbVipInfoBean) item.getData();
                // Chooses which gift count and subtitle to show: 7 uses the B give count, 8 uses
                // the P give count; any other value sets neither text, leaving whatever the layout
                // or a recycled view already shows.
                int localOpenType = gbVipInfoBean.getLocalOpenType();
                if (localOpenType ==7){
                    helper.setText(R.id.tvSenGbPrice, gbVipInfoBean.getUpLevelBGiveGoldenBeansNum());
                    helper.setText(R.id.tvSubTitle, "限时福利，开通方式二成为会员专享！");
                }else if(localOpenType==8){
                    helper.setText(R.id.tvSenGbPrice, gbVipInfoBean.getUpLevelPGiveGoldenBeansNum());
                    helper.setText(R.id.tvSubTitle, "限时福利，成为合伙人立享！");
                }

                break;
            case VipMultiItem.ITEM_TYPE_111:
                // Unlike most rows, a new TitleIconHolder is created on every bind and not kept in
                // a field.
                new TitleIconHolder(getContext(), contentView).setIconByType((int) item.getData());
                break;
            case VipMultiItem.ITEM_TYPE_113://每日健康
                if(dayHealthView == null){

                    dayHealthView = new UnVipDayHealthHolder(getContext(), contentView);
                }
                // Unchecked cast to a product list; a null or empty list skips the bind, but the
                // holder is still created.
                List<YYYHealthyProduct> products = (List<YYYHealthyProduct>) item.getData();
                if(products != null && products.size() > 0) {
                    dayHealthView.bind(products);
                }
                break;
            case VipMultiItem.ITEM_TYPE_112://权益卡
                if(benefitCardView == null){

                    benefitCardView = new BenefitCardHolder(getContext(), contentView);
                }
                YYYBenefitBean benefitBean = (YYYBenefitBean) item.getData();
                if(benefitBean != null) {
                    benefitCardView.bind(benefitBean);
                }
                break;
            case VipMultiItem.ITEM_TYPE_114:
                // With null data the row is left as inflated; otherwise the title and picture come
                // from the pair matching openType, and an openType outside 0 to 2 leaves both at
                // their initial values.
                YYYMonthGetBean data = (YYYMonthGetBean) item.getData();
                if(data!= null){
                    String month = "";
                    String picUrl = "";
                    if(openType == 0) {
                        month = data.getVipMonthReceiveTitle();
                        picUrl = data.getVipMonthReceivePic();

                    }else if(openType == 1) {
                        month = data.getSuperVipMonthReceiveTitle();
                        picUrl = data.getSuperVipMonthReceivePic();
                    }else if(openType == 2) {
                        month = data.getLuxuryVipMonthReceiveTitle();
                        picUrl = data.getLuxuryVipMonthReceivePic();
                    }
                    helper.setText(R.id.tvSubTitle, month);
                    ImageView monthImageView = helper.getView(R.id.ivMonthGet);
                    // Glide shows the grey colour both while loading and when loading fails.
                    Glide.with(getContext())
                            .load(picUrl)
                            .placeholder(R.color.grey_cce5e5e5)
                            .error(R.color.grey_cce5e5e5)
                            .into(monthImageView);
                }
                break;
            case VipMultiItem.ITEM_TYPE_122://开通方式
                if (openMethodView == null) {
                    // This holder is built without a view and receives the view holder on each
                    // bind, so it always writes into the row currently being bound.
                    openMethodView = new ProductChooseHolder(getContext(), mainVipListener);
                }
                openMethodView.bindSuperVip(helper, (YYYVipBean) item.getData());
                break;
            case VipMultiItem.ITEM_TYPE_116:
                // Same unboxing rule and 8/9 mapping as row 110, so whichever banner row binds
                // last decides openType.
                int openStyle = (int) item.getData();
                if(higherTopView == null){
                    // Reads getUserLevel from the current user detail, so user details must be
                    // present the first time this row binds.
                    higherTopView = new UnVipLevelBanner(getContext(), contentView, mainVipListener,HWLoginManager.getInstance().getUserDetail().getUserLevel());
                }
                higherTopView.showChannelIcon(item.getVipOpenUrl());
                switch (openStyle) {
                    case 8:
                        openType = 1;
                        break;
                    case 9:
                        openType = 2;
                        break;
                    default:
                        openType = 0;
                        break;
                }
                higherTopView.refresh(openStyle);
                break;
            case VipMultiItem.ITEM_TYPE_220:
                YYYVipUserInfo info = (YYYVipUserInfo) item.getData();
                // A null info skips the row entirely, and the holder is not created until non-null
                // info arrives.
                if(info != null) {
                    if(vipAccountView == null){
                        vipAccountView = new VipUserInfoView(getContext(), contentView);
                    }
                    vipAccountView.showChannelIcon(item.getVipOpenUrl());
                    vipAccountView.bind(info);
                }
                break;
            case VipMultiItem.ITEM_TYPE_221:
                if(renewView == null){
                    renewView = new RenewTipView(getContext(), contentView);
                }

                YYYRenewDayBean renew = (YYYRenewDayBean) item.getData();
                // The bean must be non-null; any non-zero offDateOrNot passes true to the renew
                // tip together with the expiry date.
                renewView.updateRenewTip(renew.getOffDateOrNot() != 0, renew.getVipToDate());
                break;
            case VipMultiItem.ITEM_TYPE_224:
                YYYVipSubsidyInfoBean subsidyInfoBean = (YYYVipSubsidyInfoBean) item.getData();
                if(vipSubsidiesView == null){
                    vipSubsidiesView = new VipSubsidyHolder(getContext(), contentView);
                }
                // The holder is created before the null check, so a null bean leaves it created
                // but unbound.
                if(subsidyInfoBean != null){
                    vipSubsidiesView.bind(subsidyInfoBean);
                }
                break;
            case VipMultiItem.ITEM_TYPE_225:
                List<YYYSugarBeanModel> beans = (List<YYYSugarBeanModel>) item.getData();
                // The list goes straight to bindSugarList, which installs a new grid adapter on
                // each bind.
                bindSugarList(helper, beans);
                break;
            case VipMultiItem.ITEM_TYPE_226:
                //健康保障
                List<YYYHealthyProduct> healthyProducts = (List<YYYHealthyProduct>) item.getData();
                // A null list would throw inside bindHealthProducts at its size check; an empty
                // list leaves the row unchanged.
                bindHealthProducts(helper, healthyProducts);
                break;
            case VipMultiItem.ITEM_TYPE_227:
                if(vipBenefitCardView == null){

                    vipBenefitCardView = new BenefitCardView(getContext(), contentView);
                }
                YYYBenefitBean benefitVipBean = (YYYBenefitBean) item.getData();
                if(benefitVipBean != null) {
                    vipBenefitCardView.bind(benefitVipBean);
                }
                break;

            case VipMultiItem.ITEM_TYPE_228:
                if (monthGetView == null) {
                    monthGetView = new VipMonthGetHolder(getContext(), contentView, mainVipListener);
                }
                // The bean is passed through without a null check, so its handling is left to
                // VipMonthGetHolder.
                monthGetView.bind((YYYMonthGetBean) item.getData());
                break;
            case VipMultiItem.ITEM_TYPE_229:
                // For members, show the background drawing and member title and hide the plain
                // title; for non-members, the reverse.
                if (isVip) {
                    helper.setVisible(R.id.ivBgDrawing, true);
                    helper.setVisible(R.id.tvTitleVip, true);
                    helper.setGone(R.id.tvTitle, true);
                } else {
                    helper.setVisible(R.id.ivBgDrawing, false);
                    helper.setGone(R.id.tvTitleVip, true);
                    helper.setVisible(R.id.tvTitle, true);
                }

                // The expert pager is rebuilt with its fixed two pages on every bind.
                bindExpertPager(helper);
                break;
            case VipMultiItem.ITEM_TYPE_231:
                if (healthProductView == null) {
                    healthProductView = new SaveHealthHolder(getContext(), contentView);
                }
                // The cast list is passed without a size or null check, unlike row 113.
                healthProductView.bindProducts((List<YYYHealthyProduct>) item.getData());
                break;
            case VipMultiItem.ITEM_TYPE_230:
                if(invitedView == null){
                    invitedView = new InvitedView(getContext(), contentView);
                }
                // The cast bean is passed straight to the holder without a null check.
                invitedView.bind((YYYVipInvitedBean) item.getData());

                break;
            case VipMultiItem.ITEM_TYPE_232:
                // Same member and non-member title toggle as row 229, with an added title icon
                // chosen by status.
                if(isVip){
                    helper.setVisible(R.id.ivBgDrawing, true);
                    helper.setVisible(R.id.tvTitleVip, true);
                    helper.setGone(R.id.tvTitle, true);
                    helper.setImageResource(R.id.ivTitleIcon, R.mipmap.yyy_vip_icon_health_save_1);
                } else {
                    helper.setVisible(R.id.ivBgDrawing, false);
                    helper.setGone(R.id.tvTitleVip, true);
                    helper.setVisible(R.id.tvTitle, true);
                    helper.setImageResource(R.id.ivTitleIcon, R.mipmap.yyy_vip_icon_health_save);
                }

                YYYHealthySaveBean saveBean = (YYYHealthySaveBean) item.getData();
                // Texts keep their previous values when the bean is null.
                if(saveBean != null) {
                    helper.setText(R.id.tvDay, saveBean.getNbOnLineDays());
                    helper.setText(R.id.tvTimes, saveBean.getNbIncreaseTimes());
                }
                break;
            case VipMultiItem.ITEM_TYPE_234:
                if(oldUserExclusiveView == null){
                    oldUserExclusiveView = new VipOldUserExclusiveHolder(getContext(), contentView);
                }
                YYOldUserExclusiveBean oldUserBean = (YYOldUserExclusiveBean) item.getData();
                if(oldUserBean != null) {
                    // Only a non-null bean is bound; the holder is created first either way.
                    oldUserExclusiveView.bind(oldUserBean);
                }
                break;

            case VipMultiItem.ITEM_TYPE_237:
                // The NB numbers are written on a full bind as well as on the payload path.
                bindNbInfo(helper, (YVipNBInfoBean) item.getData());
                // The click listener is reattached on each full bind and replaces the previous
                // one, so it does not pile up.
                helper.getView(R.id.llNbGoNext).setOnClickListener(view -> openNewbHome(view));
                break;
            default:
                break;
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, VipMultiItem item, @NonNull List<?> payloads) {
        // Partial refresh: only the NB numbers are rebound
        if(item.getItemType() == VipMultiItem.ITEM_TYPE_237
                && payloads.contains(PAYLOAD_VIP_NB)) {
            bindNbInfo(helper, (YVipNBInfoBean) item.getData());
            // Returning here skips the full bind, so the NB row's click listener and other views
            // stay as they were.
            return;
        }
        convert(helper, item);
    }

    /**
     * The header texts start with the first product and then follow the selected page. For
     * example, with three products, swiping to index 2 shows product 2's title and subtitle.
     */
    private void bindHealthProducts(BaseViewHolder holder, List<YYYHealthyProduct> products) {
        // An empty list returns without touching the row; a null list throws here.
        if(products.size()>0){
            YYYHealthyProduct healthyProduct = products.get(0);
            holder.setText(R.id.tvTitle, healthyProduct.getTitle());
            holder.setText(R.id.tvSubTitle, healthyProduct.getSubTitle());
            localReceiveHealth = healthyProduct.isLocalReceiveHealth();
            if(localReceiveHealth){
                holder.setImageResource(R.id.ivIconFree, R.mipmap.yyy_vip_icon_health_day);
            }else {
                holder.setImageResource(R.id.ivIconFree, R.mipmap.yyy_vip_icon_health_day_free);
            }


            ViewPager viewPager = holder.getView(R.id.viewPagerDayHealth);
            // Converts the dp_8 dimension to whole pixels for the gap between pages.
            viewPager.setPageMargin((int) getContext().getResources().getDimension(R.dimen.dp_8));

            // A new page adapter is created on every bind, carrying the received flag from the
            // first product.
            YYYVipDayHealthPageAdapter adapter = new YYYVipDayHealthPageAdapter(products,localReceiveHealth);
            viewPager.setAdapter(adapter);
            // Setting the offscreen limit to the product count keeps every page alive instead of
            // recreating pages while swiping.
            viewPager.setOffscreenPageLimit(products.size());
            // Clears old listeners before adding one, so rebinding the same recycled pager does
            // not stack listeners that update stale lists.
            viewPager.clearOnPageChangeListeners();
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Guards against a selected position beyond the list captured when this
                    // listener was attached.
                    if(position <  products.size()) {
                        YYYHealthyProduct product = products.get(position);
                        holder.setText(R.id.tvTitle, product.getTitle());
                        holder.setText(R.id.tvSubTitle, product.getSubTitle());
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    /**
     * Builds a fixed two-page list on each call, each page with a local image resource and a link
     * URL, and installs a new pager adapter.
     */
    private void bindExpertPager(BaseViewHolder helper) {
        ViewPager viewPager = helper.getView(R.id.viewPagerExpert1v1);
        viewPager.setPageMargin((int) getContext().getResources().getDimension(R.dimen.dp_8));
        List<YYYVipExpert1v1Bean> beans = new ArrayList<YYYVipExpert1v1Bean>();

        YYYVipExpert1v1Bean bean= new YYYVipExpert1v1Bean();
        bean.setImageResId(R.mipmap.yyy_vip_data_expert_1v1_2);
        bean.setUrl("https://m.health-mall.example/app/health-online");
        YYYVipExpert1v1Bean bean2= new YYYVipExpert1v1Bean();
        bean2.setImageResId(R.mipmap.yyy_vip_data_expert_1v1_1);
        bean2.setUrl("https://m.health-mall.example/app/health-guide");


        // Insertion order sets page order: bean is page 0 and bean2 is page 1.
        beans.add(bean);
        beans.add(bean2);


        YYYVipExpert1v1PageAdapter adapter = new YYYVipExpert1v1PageAdapter(beans);
        viewPager.setAdapter(adapter);
        // Keeps both pages in memory, since the limit equals the list size of two.
        viewPager.setOffscreenPageLimit(beans.size());
    }

    /**
     * Shows the sugar models in a four-column grid, with a new adapter and click listener on each
     * bind.
     */
    private void bindSugarList(BaseViewHolder helper, List<YYYSugarBeanModel> models) {

        RecyclerView recyclerView = helper.getView(R.id.recyclerSugar);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        YYYSugarAdapter sugarAdapter = new YYYSugarAdapter(R.layout.yy_vip_adapter_vip_sugar_item, models);
        recyclerView.setAdapter(sugarAdapter);
        sugarAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Clicks index into the same models list given to the adapter, so the position
                // matches the tapped cell while that list is unchanged.
                YYYSugarBeanModel sugar = models.get(position);
                openJumpTarget(sugar.getJumpType(),sugar.getJumpUrl(), sugar.getJumpChannelId(), sugar.getJumpGoodsId());
            }
        });

    }

    /**
     * Writes the online-days and held-NB values; the bean must be non-null, since both full and
     * partial binds call this without a check.
     */
    private void bindNbInfo(BaseViewHolder helper,YVipNBInfoBean yVipNBInfoBean){

        helper.setText(R.id.tvOpenNbDay, yVipNBInfoBean.getNbOnLineDays());
        helper.setText(R.id.tvNbNum, yVipNBInfoBean.getHoldTotalNb());
    }
    /**
     * Starts HWNewbHomeActivity from the adapter context; the clicked view is not used.
     */
    private void openNewbHome(View view){
        Intent intent = new Intent(getContext(), HWNewbHomeActivity.class);
        getContext().startActivity(intent);
    }

    public FragmentActivity getActivity() {
        return activity;
    }

    /**
     * Falls back to casting the adapter context when no activity was set, which throws
     * ClassCastException unless that context is a FragmentActivity; the cached value is then
     * reused on later calls.
     */
    public void openJumpTarget(int jumpType, String jumpValue, int targetId, String targetGoodsId){
        if(activity == null){
            activity =(FragmentActivity) getContext();
        }
        JumpDispatcher.jumpByType(activity, jumpType, jumpValue, targetId, targetGoodsId);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    public void setListener(YYYMainVipListener listener) {
        this.mainVipListener = listener;
    }

    /**
     * Setting this before any click avoids the context-cast fallback in openJumpTarget.
     */
    public void setActivity(FragmentActivity activity) {
        this.activity = activity;
    }

}
