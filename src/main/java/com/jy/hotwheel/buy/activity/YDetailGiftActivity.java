/*
 * Shows a gift product detail screen whose data comes from a view model. handleIntent hands the
 * intent to the view model, initData asks it for the detail, and onViewModelReady observes the
 * result and fills the banner, prices, SKU text, freight note and HTML picture list. The first SKU
 * becomes selectedSku, which the open-VIP button turns into a dialog bean. The dialog calls back
 * through YYYMainVipListener, where only chooseAddress acts: it opens the address manager, and
 * onActivityResult passes the picked address, or null when there is none, to the open dialog.
 */
package com.jy.hotwheel.buy.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jy.hotwheel.R;
import com.jy.hotwheel.base.activity.HWBaseLifeCycleActivity;
import com.jy.hotwheel.buy.model.YYGiftViewModel;
import com.jy.hotwheel.detail.adapter.HWDetailPictureAdapter;
import com.jy.hotwheel.mainvip.interfaces.YYYMainVipListener;
import com.jy.hotwheel.mainvip.model.YYGiftGoodsBean;
import com.jy.hotwheel.mainvip.model.YYGiftGoodsDialogBean;
import com.jy.hotwheel.belvivan.activity.HWAddressManageActivity;
import com.jy.hotwheel.belvivan.model.HWAddressModel;
import com.jy.hotwheel.belvivan.model.HWBelviVanDetail;

import app.util.FormatUtils;
import app.stats.BuriedTracker;
import app.detail.GiftBannerView;
import app.common.HtmlUtils;
import app.dialog2.JoinVipDialog;

public class YDetailGiftActivity extends HWBaseLifeCycleActivity<YYGiftViewModel> implements YYYMainVipListener {

    @BindView(R.id.llMyView)
    public LinearLayout llMyView;
    @BindView(R.id.tvProductName)
    public TextView tvProductName;
    @BindView(R.id.tvDaoshouJia)
    public TextView tvDaoshouJia;
    @BindView(R.id.tvYuanJia)
    public TextView tvYuanJia;
    @BindView(R.id.tvCount)
    public TextView tvCount;
    @BindView(R.id.tvFreight)
    public TextView tvFreight;
    @BindView(R.id.tvYunFeiError)
    public TextView tvYunFeiError;
    @BindView(R.id.rv_detail_content)
    public RecyclerView contentRv;
    @BindView(R.id.tvChosen)
    public TextView tvChosen;
    @BindView(R.id.flHhrBottom)
    public FrameLayout flHhrBottom;
    @BindView(R.id.llOpenVip)
    public LinearLayout llOpenVip;
    @BindView(R.id.tvOpenName)
    public TextView tvOpenName;
    @BindView(R.id.tvOpenPrice)
    public TextView tvOpenPrice;
    @BindView(R.id.tvYears)
    public TextView tvYears;
    @BindView(R.id.tvOpenNow)
    public TextView tvOpenNow;
    @BindView(R.id.tvOpenPriceOriginal)
    public TextView tvOpenPriceOriginal;
    /**
     * Created on the first detail emission and reused afterwards, so later emissions only swap its
     * URL list.
     */
    private HWDetailPictureAdapter pictureAdapter;
    /**
     * Last address returned by the address picker. Each new dialog receives it, so an address
     * picked earlier carries over when the dialog is reopened.
     */
    public HWAddressModel address;
    /**
     * Null until a detail with at least one SKU arrives. While it is null, showOpenVipDialog does
     * nothing.
     */
    public HWBelviVanDetail.ProductSkuVosBean selectedSku;
    /**
     * Kept from the detail because the dialog bean is built from the SKU, and the product name is
     * set on it separately.
     */
    private String productName;
    /**
     * The latest dialog. It is kept so onActivityResult can push an address into it and so a new
     * dialog can dismiss one still showing.
     */
    public JoinVipDialog openVipDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.y_activity_detail_gift);
    }

    @Override
    public void initWidgets() {
        super.initWidgets();

        setupStatusBar(false);
        hideTitleBar();
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setNestedScrollingEnabled(false);
        // setFlags replaces every paint flag, so anti-aliasing must be passed again next to the
        // strike-through.
        tvFreight.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // The open type is read once at setup. A value of 7 shows the open-VIP bar and hides
        // flHhrBottom; any other value does the reverse.
        if (viewModel.getOpenTypeLocal() == 7) {
            flHhrBottom.setVisibility(View.GONE);
            llOpenVip.setVisibility(View.VISIBLE);
        } else {
            flHhrBottom.setVisibility(View.VISIBLE);
            llOpenVip.setVisibility(View.GONE);
        }
    }

    @Override
    public void handleIntent(Intent backData) {
        viewModel.readIntentParams(backData);
    }

    @Override
    public void initData() {
        super.initData();

        // This only starts the request; the detail arrives later through detailLiveData, observed
        // in onViewModelReady.
        if (viewModel != null) {
            viewModel.requestDetail();
        }
    }

    @Override
    public void onViewModelReady() {
        // Runs on every emission, so every view below is overwritten each time, and a new
        // GiftBannerView is bound into llMyView on each pass.
        viewModel.detailLiveData.observe(this, new Observer<HWBelviVanDetail>() { @Override public void onChanged(HWBelviVanDetail good) {
            GiftBannerView bannerView = new GiftBannerView(YDetailGiftActivity.this);
            bannerView.bindData(good.getAlbumPics(), llMyView);
            BuriedTracker.getInstance().trackEvent("XMVIPGoodsDetailPage ", "VIPGoodsDetailPage_Show", good.getProductId() + "");
            productName = good.getProductName();
            // Product-level values are written first as a fallback. They stay only when the SKU
            // list is empty; otherwise the block below overwrites them.
            tvProductName.setText(good.getProductName() + "");
            tvDaoshouJia.setText(good.getFinalPrice() + "");
            tvYuanJia.setText(good.getOriginPrice() + "");

            // With an empty SKU list, selectedSku keeps its previous value, which is null on the
            // first load, so the open-VIP button stays inert.
            if (good.getProductSkuVos().size() > 0) {
                selectedSku = good.getProductSkuVos().get(0);

                showSkuPrice(selectedSku);

                tvCount.setText("已售" + selectedSku.getSale() + "件");

                // The final price is rebuilt as a styled span, replacing the plain text set above.
                tvDaoshouJia.setText(FormatUtils.buildPriceSpanSp26(getBaseContext(), selectedSku.getFinalPrice()));

                tvYuanJia.setText("¥" + selectedSku.getOriginPrice());
                tvYuanJia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                tvFreight.setText("¥ " + selectedSku.getPostCost());


                if (!FormatUtils.isEmptyOrNull(selectedSku.getSkuName())) {
                    tvChosen.setText(selectedSku.getSkuName());
                } else {
                    tvChosen.setText("");
                }
            }
            // Cities are joined with "、" only between entries, because the separator is added only
            // while i < size - 1. For example, ["A","B","C"] becomes "A、B、C", followed by the
            // fixed surcharge note.
            if (good.getCityList().size() > 0) {
                StringBuffer buffer = new StringBuffer();
                for (int i = 0; i < good.getCityList().size(); i++) {
                    buffer.append(good.getCityList().get(i));
                    if (i < (good.getCityList().size() - 1)) {
                        buffer.append("、");
                    }
                }
                buffer.append("等部分地区需补运费差价，具体补差金额请咨询客服");
                tvYunFeiError.setText(buffer);
                tvYunFeiError.setVisibility(View.VISIBLE);
            } else {
                // The text is cleared as well as hidden, so a note from an earlier emission cannot
                // reappear.
                tvYunFeiError.setText("");
                tvYunFeiError.setVisibility(View.GONE);
            }
            if (pictureAdapter == null) {
                pictureAdapter = new HWDetailPictureAdapter(HtmlUtils.extractImageUrls(good.getDetailMobileHtml()));
                contentRv.setAdapter(pictureAdapter);
            } else {
                pictureAdapter.setUrls(HtmlUtils.extractImageUrls(good.getDetailMobileHtml()));
                pictureAdapter.notifyDataSetChanged();
            }
        }});
    }

    /**
     * In renew mode the name is blanked, the labels read as a purchase and the original price is
     * hidden. Otherwise the per-year labels and original price text are set, but the original
     * price's visibility is not changed back.
     */
    private void showSkuPrice(HWBelviVanDetail.ProductSkuVosBean product) {
        tvOpenPrice.setText(product.getFinalPrice());
        if (viewModel.isRenewLocal()) {
            tvOpenName.setText("");
            tvYears.setText("购买商品");
            tvOpenNow.setText("成为会员");
            tvOpenPriceOriginal.setVisibility(View.GONE);
        } else {
            tvOpenName.setText("会员");
            tvYears.setText("/年");
            tvOpenPriceOriginal.setText("原价 " + product.getOriginPrice() + "/年");
        }
    }

    @Override
    @OnClick({R.id.llOpenVip, R.id.ivBack2, R.id.tvFinish})
    public void onClick(View view) {
        // The base class sees the click first. Ids not listed in the switch are left to it.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.ivBack2:
            case R.id.tvFinish:
                finish();
                break;
            case R.id.llOpenVip:
                showOpenVipDialog();
                break;
        }
    }

    /**
     * Builds the dialog bean from the selected SKU and opens a fresh dialog with it.
     */
    private void showOpenVipDialog() {
        if (selectedSku == null) {
            return;
        }
        if (viewModel.isRenewLocal()) {
            BuriedTracker.getInstance().trackEvent("XMVIPGoodsDetailPage ", "VIPGoodsDetailPage_OpenVIPButtonClick", "" + selectedSku.getProductId());
        } else {
            BuriedTracker.getInstance().trackEvent("XMVIPGoodsDetailPage ", "VIPGoodsDetailPage_OpenVIPButtonClick", "" + selectedSku.getProductId());
        }
        YYGiftGoodsDialogBean yyGiftGoodsDialogBean = new YYGiftGoodsDialogBean();
        Gson gson = new Gson();
        // A Gson round trip copies the SKU into a YYGiftGoodsBean by matching JSON field names.
        // Fields with no counterpart keep their defaults.
        YYGiftGoodsBean yyGiftGoodsBean1 = gson.fromJson(gson.toJson(selectedSku), YYGiftGoodsBean.class);
        // The first SKU picture, when there is one, becomes the bean's picture; otherwise the
        // picture is whatever the Gson copy produced.
        if (selectedSku.getPics() != null && selectedSku.getPics().size() > 0) {
            yyGiftGoodsBean1.setSkuPic(selectedSku.getPics().get(0));
        }
        yyGiftGoodsBean1.setProductName(productName);
        yyGiftGoodsDialogBean.setYyGiftGoodsBean(yyGiftGoodsBean1);
        yyGiftGoodsDialogBean.setOpenTypeLocal(7);
        yyGiftGoodsDialogBean.setRenewLocal(viewModel.isRenewLocal());
        // A still-showing dialog is dismissed before the field is replaced, so two dialogs never
        // stack.
        if (openVipDialog != null && openVipDialog.isShowing()) {
            openVipDialog.dismissIfShowing();
        }
        openVipDialog = new JoinVipDialog(this, yyGiftGoodsDialogBean, this);
        openVipDialog.show();
        // The source page and address are set after show(), on the new instance.
        openVipDialog.setFromPage(viewModel.getFromPage());
        openVipDialog.setAddress(address);
    }

    @Override
    public void showGiftDialog() {

    }

    @Override
    public void chooseAddress(HWAddressModel hwAddressModel) {
        // The current address is passed in as the initial choice. The result returns to
        // onActivityResult under REQUEST_CODE_PICK.
        Intent intent = new Intent(this, HWAddressManageActivity.class);
        intent.putExtra(HWAddressManageActivity.INIT_ADDRESS_KEY, hwAddressModel);
        startActivityForResult(intent, HWAddressManageActivity.REQUEST_CODE_PICK);
    }

    @Override
    public void chooseOpenVipSelect(boolean isSelectedProduct, YYGiftGoodsBean currentLevelBProducts) {

    }

    @Override
    public void requestPay() {

    }

    @Override
    public void requestAgain() {

    }

    @Override
    public void changeLink(String activityUrl, int channelId) {

    }

    @Override
    public void selected(YYGiftGoodsBean currentGoods) {

    }

    @Override
    public void chooseMethod(int chooseMethod) {

    }

    @Override
    public void checkVip(int mOpenType) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the address-pick request is handled. RESULT_OK stores the returned address and
        // pushes it to the dialog. RESULT_CODE_NO_ADDRESS clears the dialog's address but leaves
        // the address field as it was. Any other result code changes nothing.
        if (requestCode == HWAddressManageActivity.REQUEST_CODE_PICK) {
            if (resultCode == RESULT_OK) {
                address = data.getParcelableExtra(HWAddressManageActivity.RESULT_KEY);
                if (openVipDialog != null) {
                    openVipDialog.setAddress(address);
                }
            } else if (resultCode == HWAddressManageActivity.RESULT_CODE_NO_ADDRESS) {
                if (openVipDialog != null) {
                    openVipDialog.setAddress(null);
                }
            }
        }
    }
}
