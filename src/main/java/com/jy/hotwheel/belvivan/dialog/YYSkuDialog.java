/*
 * A bottom-anchored dialog lets the user pick one SKU of the product passed in its arguments,
 * shows that SKU's picture and prices, and decides what its confirm button does. onAttach reads
 * the product and the chosen address from the arguments. onCreateView inflates and binds the
 * views, and onStart styles the window and installs the SKU adapter. Each selection arrives
 * through onItemClick. That method stores mCurrentSku and redraws the price blocks, the sell-out
 * banner and the button label. onClick then acts on mCurrentSku and on the label text, so a label
 * change in showGBBottomView changes click behaviour too.
 */
package com.jy.hotwheel.belvivan.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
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
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jy.hotwheel.R;
import com.jy.hotwheel.base.dialog.HWBaseDialogFragment;
import com.jy.hotwheel.common.interfaces.YYProductDialogListener;
import com.jy.hotwheel.login.activity.HWLoginActivity;
import com.jy.hotwheel.login.manager.HWLoginManager;
import com.jy.hotwheel.belvivan.activity.HWConfirmOrderActivity;
import com.jy.hotwheel.belvivan.activity.YYYHealthBuyDetailActivity;
import com.jy.hotwheel.belvivan.interfaces.YYYChooseSkuListener;
import com.jy.hotwheel.belvivan.model.HWBelviVanDetail;
import com.jy.hotwheel.belvivan.model.YSelectedAddressBean;
import com.jy.hotwheel.belvivan.widget.SpecsChoiceView;

import app.common.JumpDispatcher;
import app.common.NumberParser;
import app.sellout.dialog.SellOutDialogManager;
import app.stats.BuriedTracker;
import app.util.FormatUtils;
import app.util.Logger;
import app.util.ToastUtils;

import java.util.List;

public class YYSkuDialog extends HWBaseDialogFragment implements SpecsChoiceView.OnItemClickListener {
    @BindView(R.id.scvSpecs)
    public SpecsChoiceView mScv;
    @BindView(R.id.tvPriceTitle)
    public TextView tvPriceTitle;
    @BindView(R.id.tvPrice1)
    public TextView tvPrice1;
    @BindView(R.id.tvPrice2)
    public TextView tvPrice2;
    @BindView(R.id.tvCurrentSelectSkuName)
    public TextView tvCurrentSelectSkuName;
    @BindView(R.id.tvOK)
    public TextView tvOK;
    @BindView(R.id.ivPic)
    public ImageView ivPic;

    @BindView(R.id.flBottomBtnSellOut)
    public FrameLayout flBottomBtnSellOut;

    @BindView(R.id.llGBHasNoPrice)
    public LinearLayout llGBHasNoPrice;
    @BindView(R.id.llGBHasPrice)
    public LinearLayout llGBHasPrice;
    @BindView(R.id.llPriceDaoShouJia)
    public LinearLayout llPriceDaoShouJia;
    @BindView(R.id.tvProductPriceAdd)
    public TextView tvProductPriceAdd;
    @BindView(R.id.tvProductPriceBean)
    public TextView tvProductPriceBean;
    @BindView(R.id.tvNormalModelFinalPriceGb)
    public TextView tvNormalModelFinalPriceGb;
    @BindView(R.id.tvGBOldPrice)
    public TextView tvGBOldPrice;
    /**
     * Product detail parcelled under DATA. It supplies the SKU list for the adapter and the
     * sell-out check, and the good id for the login screen.
     */
    private HWBelviVanDetail data;
    /**
     * Stays null until the first onItemClick call; while it is null, a logged-in tap on tvOK does
     * nothing.
     */
    private HWBelviVanDetail.ProductSkuVosBean mCurrentSku;
    private YYYChooseSkuListener yyyChooseSkuListener;
    /**
     * Argument keys: a caller must put the product under DATA and the address under DATA2 before
     * the fragment attaches.
     */
    public static String DATA = "DATA";
    public static String DATA2 = "DATA2";
    /**
     * Read from DATA2 and forwarded unchanged to the order confirmation screen.
     */
    private YSelectedAddressBean ySelectedAddressBean;

    /**
     * Renders "¥ " plus the amount: the currency sign at index 0 is small, and the rest is large
     * up to the decimal point and small from the point on. For "12.50" the text is "¥ 12.50" with
     * the dot at index 4, so indices 1–3 (the space and "12") are large and ".50" is small. The
     * string always starts with the sign, so a dot can never sit at index 0 and the > 0 test just
     * means "contains a dot".
     */
    private SpannableString getSpannableString(String temp) {
        SpannableString priceSpanString = new SpannableString("\u00a5 " + temp);
        priceSpanString.setSpan(new AbsoluteSizeSpan((int) (getResources().getDimension(R.dimen.dp_16))), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (priceSpanString.toString().indexOf('.') > 0) {
            //有小数点
            priceSpanString.setSpan(new AbsoluteSizeSpan((int) (getResources().getDimension(R.dimen.dp_29))), 1, priceSpanString.toString().indexOf('.'), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceSpanString.setSpan(new AbsoluteSizeSpan((int) (getResources().getDimension(R.dimen.dp_16))), priceSpanString.toString().indexOf('.'), priceSpanString.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            //无小数点
            priceSpanString.setSpan(new AbsoluteSizeSpan((int) (getResources().getDimension(R.dimen.dp_29))), 1, priceSpanString.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return priceSpanString;
    }


    /**
     * Hands the address, the current SKU and the whole product to the confirm screen, flagging the
     * health flow. It is started for a result with the address request code.
     */
    private void goConfirmOrder() {
        Intent intent = new Intent(getContext(), HWConfirmOrderActivity.class);
        intent.putExtra(HWConfirmOrderActivity.addressSelectedKey, ySelectedAddressBean);
        intent.putExtra(HWConfirmOrderActivity.skuKey, mCurrentSku);
        intent.putExtra(HWConfirmOrderActivity.productKey, data);

        intent.putExtra(HWConfirmOrderActivity.healthKey, true);
        startActivityForResult(intent, HWConfirmOrderActivity.addressRequestCode);
    }

    /**
     * 处理View
     */
    private void handleView() {

        //set listener
        mScv.setOnItemClickListener(this);

        //init
        mScv.setAdapter(new SpecsChoiceView.SpecsAdapter(data.getProductSkuVos(), data.getLocalSelectedSkuId()));
    }


    /**
     * 初始化
     */
    private void initView() {
        // Lets back presses and outside taps close the dialog.
        setCancelable(true);
    }

    /**
     * Looks up the current SKU's code in the full list and shows the sell-out banner when that
     * SKU's stock is 0 or less. For example, if the list has the code with stock 0 the banner
     * shows, and with stock 3 it hides. The method does nothing without a current code, and with a
     * null or empty list it leaves the banner as it was.
     */
    private void sellOutView(List<HWBelviVanDetail.ProductSkuVosBean> data) {
        if (mCurrentSku != null && !FormatUtils.isEmptyOrNull(mCurrentSku.getSkuCode())) {
            String skuCode = mCurrentSku.getSkuCode();

            if (data == null || data.size() <= 0) {
                //不予处理
                return;
            }

            // Starts true, so a code that is not in the list is also treated as out of stock.
            boolean isOutOfStock = true;
            if (data != null && data.size() > 0) {
                for (int j = 0; j < data.size(); j++) {
                    if (skuCode.equals(data.get(j).getSkuCode())) {
                        if (data.get(j).getStockInt() > 0) {
                            isOutOfStock = false;
                        } else {
                            isOutOfStock = true;
                        }
                        break;
                    }
                }
            }

            if (isOutOfStock) {
                flBottomBtnSellOut.setVisibility(View.VISIBLE);
                // The shared info is loaded at most once per dialog instance, unless the static
                // value in JumpDispatcher is still null, in which case it is requested again.
                if (!isHas99Data || JumpDispatcher.sugarInfo == null) {
                    isHas99Data = true;
                    JumpDispatcher.loadSugarInfo();
                }
            } else {
                flBottomBtnSellOut.setVisibility(View.GONE);
            }
        }
    }

    /**
     * tvOK routes by login state first, then by whether the SKU is bean-priced, then by the label
     * showGBBottomView wrote.
     */
    @OnClick({R.id.ivClose, R.id.tvOK, R.id.flBottomBtnSellOut, R.id.llClickDialog})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.flBottomBtnSellOut:
                JumpDispatcher.jumpWithSugarInfo(getActivity());
                break;
            case R.id.tvOK:
                BuriedTracker.getInstance().trackEvent("XMSelfProductInformationPage"
                        , "XMSelfProductInformationPage_ChooseSkuPage_confirmButtonClick",
                        "");
                if (HWLoginManager.getInstance().isLoggedIn()) {
                    if (mCurrentSku != null) {
                        // A positive bean amount marks a bean-priced SKU. A non-VIP gets the VIP
                        // notice. For a VIP the button label decides: sold out or limit reached
                        // each show a toast, and only the confirm label orders and dismisses. Any
                        // other label, such as insufficient balance, does nothing.
                        double GBNum = NumberParser.parseOrZero(mCurrentSku.getLorleVelAmount());
                        if (GBNum > 0 && !HWLoginManager.getInstance().getUserDetail().isVip()) {
                            ToastUtils.show("当前商品为VIP专享商品，成为会员后可享受。");
                        } else if (GBNum > 0) {
                            if ("已抢光".equals("" + tvOK.getText())) {
                                ToastUtils.show("商品抢光，敬请期待再上架！");
                            } else if ("已达上限".equals("" + tvOK.getText())) {
                                ToastUtils.show("购买已达上限，请挑选其他心仪商品~");
                            } else {
                                if ("确定".equals("" + tvOK.getText())) {
                                    goConfirmOrder();
                                    dismiss();
                                }
                            }
                        } else {
                            // Ordinary SKUs go through a stock check keyed by SKU code and local
                            // stock. A positive count opens order confirmation, otherwise the
                            // sold-out dialog is shown on the parent manager, and this dialog
                            // closes either way.
                            SellOutDialogManager.getInstance().checkStock(new YYProductDialogListener() {
                                @Override
                                public void onProductSelected(int num) {
                                    if (num > 0) {
                                        goConfirmOrder();
                                    } else {
                                        //没库存的情况
                                        SellOutDialogManager.getInstance().showDialog(getParentFragmentManager());
                                    }
                                    dismiss();
                                }

                                @Override
                                public void onProductDialogDismissed() {
                                    dismiss();
                                }
                            }, mCurrentSku.getSkuCode(), mCurrentSku.getStockInt());
                        }

                    }
                } else {
                    // Logged-out users are sent to login with the detail activity as the entry and
                    // the product's good id, and the dialog closes.
                    Intent intent = new Intent(getContext(), HWLoginActivity.class);
                    intent.putExtra("entry", YYYHealthBuyDetailActivity.class);
                    intent.putExtra("goodid", data.getLocalGoodId());
                    startActivity(intent);
                    dismiss();
                }
                break;

            case R.id.ivClose:
                dismiss();
                break;
            // Handled with no action; having a click listener makes this view consume taps on it.
            case R.id.llClickDialog:

                break;
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Needs non-null arguments; both values are read before any view exists, so every later
        // method can use them.
        data = getArguments().getParcelable(DATA);
        ySelectedAddressBean = getArguments().getParcelable(DATA2);
    }

    public int getLayoutResId() {
        return R.layout.yy_sku_dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A transparent window background lets the layout's own shape show at the bottom of the
        // screen.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View inflate = inflater.inflate(getLayoutResId(), container, false);
        // Fills the @BindView fields and wires the @OnClick ids through the generated binding.
        ButterKnife.bind(this, inflate);
        initView();
        return inflate;
    }


    @Override
    public void onItemClick(boolean byUser, int position, HWBelviVanDetail.ProductSkuVosBean data) {
        BuriedTracker.getInstance().trackEvent("XMSelfProductInformationPage"
                , "XMSelfProductInformationPage_ChooseSkuPage_SkuCkick",
                data.getProductId() + ";" + data.getId());
        Logger.error("ProductSkuVosBean", data.getSkuName());
        mCurrentSku = data;
        String url = data.getPics().get(0);
        boolean isVip = false;
        if (HWLoginManager.getInstance().isLoggedIn()) {
            if (HWLoginManager.getInstance().getUserDetail().isVip()) {
                isVip = true;
            }
        }

        tvPriceTitle.setText("到手价");
        // Final price uses the split-size span; original price is shown struck through.
        tvPrice1.setText(getSpannableString(FormatUtils.formatTwoDecimals(data.getFinalPrice() + "")));
        tvPrice2.setText("\u00a5" + FormatUtils.formatTwoDecimals(data.getOriginPrice() + ""));
        tvPrice2.setPaintFlags(tvPrice2.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        tvCurrentSelectSkuName.setText("已选 " + mCurrentSku.getSkuName());
        Glide.with(ivPic.getContext()).load(url).into(ivPic);

        // A bean-priced SKU swaps in the bean layout and shows its old price struck through,
        // reusing tvPrice2's flags, which already carry the strike. The VIP price row appears only
        // when the VIP final price parses above 0, and the sell-out banner is forced hidden. Other
        // SKUs get the normal layout and the stock-based banner.
        if (NumberParser.parseOrZero(data.getLorleVelAmount()) > 0) {
            llGBHasNoPrice.setVisibility(View.GONE);
            llGBHasPrice.setVisibility(View.VISIBLE);
            tvGBOldPrice.setText("\u00a5" + FormatUtils.formatTwoDecimals(data.getOriginPrice() + ""));
            tvGBOldPrice.setPaintFlags(tvPrice2.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            if (FormatUtils.parseDoubleSafe(data.getVipFinalPrice()) > 0) {
                tvNormalModelFinalPriceGb.setVisibility(View.VISIBLE);
                tvNormalModelFinalPriceGb.setText(getSpannableString(FormatUtils.formatTwoDecimals(data.getVipFinalPrice() + "")));
                tvProductPriceAdd.setVisibility(View.VISIBLE);
            } else {
                tvNormalModelFinalPriceGb.setVisibility(View.GONE);
                tvProductPriceAdd.setVisibility(View.GONE);
            }
            tvProductPriceBean.setText(FormatUtils.buildPlainPriceSpan(getContext(), FormatUtils.formatTwoDecimals(data.getLorleVelAmount() + "")));
            flBottomBtnSellOut.setVisibility(View.GONE);
        } else {
            llGBHasNoPrice.setVisibility(View.VISIBLE);
            llGBHasPrice.setVisibility(View.GONE);
            sellOutView(this.data.getProductSkuVos());
        }

        // The outside listener hears of the selection after the views are updated.
        if (yyyChooseSkuListener != null) {
            yyyChooseSkuListener.onSkuSelected(byUser, position, data);
        }

        // Every selection resets the button to purple confirm; showGBBottomView then overrides it
        // for bean-priced SKUs only.
        tvOK.setText("确定");
        tvOK.setBackgroundResource(R.drawable.hw_detail_bottom_purple_bg);
        tvOK.setTextColor(Color.parseColor("#FFFFFF"));
        showGBBottomView(data);
    }

    /**
     * Per-instance flag used by sellOutView to avoid reloading the shared info.
     */
    private boolean isHas99Data = false;

    /**
     * Only bean-priced SKUs change the button. A logged-in VIP gets grey, and the checks run in
     * order: balance below the amount, surplus stock 0, purchase limit 0, else purple confirm.
     * With amount 100 and balance 80 the label reads insufficient even if stock is also 0. A
     * non-VIP gets a grey VIP label. A logged-out user gets a purple VIP label, and onClick's
     * login check sends that tap to login.
     */
    private void showGBBottomView(HWBelviVanDetail.ProductSkuVosBean data) {
        double lorleVelAmount = FormatUtils.parseDoubleSafe(data.getLorleVelAmount());
        if (lorleVelAmount > 0) {
            if (HWLoginManager.getInstance().isLoggedIn()) {
                if (HWLoginManager.getInstance().getUserDetail().isVip()) {
                    tvOK.setBackgroundColor(Color.parseColor("#E6E6E6"));
                    tvOK.setTextColor(Color.parseColor("#999999"));
                    if (FormatUtils.parseDoubleSafe(this.data.getLorleVelAvailableBalance()) < lorleVelAmount) {
                        tvOK.setText("金豆不足");
                    } else if (FormatUtils.parseDoubleSafe(data.getSurplusStock()) == 0.0) {
                        tvOK.setText("已抢光");
                    } else if (FormatUtils.parseDoubleSafe(data.getRealNumLimit()) == 0.0) {
                        tvOK.setText("已达上限");
                    } else {
                        tvOK.setBackgroundResource(R.drawable.hw_detail_bottom_purple_bg);
                        tvOK.setTextColor(Color.parseColor("#FFFFFF"));
                        tvOK.setText("确定");
                    }
                } else {
                    tvOK.setBackgroundColor(Color.parseColor("#E6E6E6"));
                    tvOK.setTextColor(Color.parseColor("#999999"));
                    tvOK.setText("VIP专享");
                }
            } else {
                tvOK.setBackgroundResource(R.drawable.hw_detail_bottom_purple_bg);
                tvOK.setTextColor(Color.parseColor("#FFFFFF"));
                tvOK.setText("VIP专享");
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        //处理window属性
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        params.dimAmount = 0.7f;
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getDialog().getWindow().setAttributes(params);
        //将动画设置给Dialog
        getDialog().getWindow().setWindowAnimations(R.style.AnimBottom);
        // Runs after the views were bound in onCreateView, so the adapter has its target.
        handleView();

    }


    /**
     * 设置点击监听
     *
     * @param listener 监听
     */
    public void setListener(YYYChooseSkuListener listener) {
        this.yyyChooseSkuListener = listener;
    }


}
