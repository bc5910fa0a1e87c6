/*
 * Dialog fragment that shows a received golden-bean amount, then fetches and shows one recommended
 * product for that receipt. onAttach reads a YGBGetBean from the arguments. onCreateView inflates
 * the layout on a transparent window, binds the annotated views and starts the spinning
 * background. onStart sizes the window and calls handleView, which shows the amount and starts
 * getData. The reply fills the product card through upDataProductData, which also records
 * productId for the OK button. The views must be bound before handleView or the reply touches
 * them, and the onCreateView-then-onStart order ensures that.
 */
package com.jy.hotwheel.common.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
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
import com.jy.hotwheel.common.dialog.bean.YGBGetBean;
import com.jy.hotwheel.home.model.HWBelviVanGood;
import com.jy.okhttp.Interface.ICallback;
import com.jy.okhttp.JYOkHttp;
import com.jy.okhttp.common.TagParam;
import net.sydalor.ApiResponse;

import app.util.FormatUtils;
import app.net.ApiUrls;
import app.common.Navigator;

import org.json.JSONException;

/**
 * Shown after golden beans were received; loads and shows a recommended product.
 */
public class YGbGetSuccessDialog extends HWBaseDialogFragment {

    /**
     * Argument key under which the caller must put the YGBGetBean; onAttach reads it back with
     * this same key.
     */
    public static String DATA = "DATA";

    @BindView(R.id.ivBlink)
    public ImageView ivBlink;
    @BindView(R.id.ivProductIcon)
    public ImageView ivProductIcon;
    @BindView(R.id.tvProductName)
    public TextView tvProductName;
    @BindView(R.id.tvGbTab)
    public TextView tvGbTab;
    @BindView(R.id.tvProductPrice)
    public TextView tvProductPrice;
    @BindView(R.id.llGbBean)
    public LinearLayout llGbBean;
    @BindView(R.id.tvProductPriceAdd)
    public TextView tvProductPriceAdd;
    @BindView(R.id.tvProductPriceBean)
    public TextView tvProductPriceBean;
    @BindView(R.id.tvProductPriceOld)
    public TextView tvProductPriceOld;
    @BindView(R.id.tvGbPrice)
    public TextView tvGbPrice;


    private RotateAnimation animation;
    private YGBGetBean data;

    private boolean isShowOpen = false;
    /**
     * Id sent to the product detail screen on OK; it stays "0" until a product reply arrives, so
     * an OK before that opens the detail with "0".
     */
    private String productId = "0";

    public int getLayoutResId() {
        return R.layout.y_dialog_gb_get_success;
    }

    /**
     * Runs on every onStart, so each time the dialog starts again the amount is rewritten and a
     * new product request is sent. Without a bean nothing is shown or requested.
     */
    private void handleView() {
        if (data != null) {
            getData(data.getLorleVelReceiveId());
            tvGbPrice.setText(FormatUtils.formatTwoDecimals(data.getLorleVelAmount()));
        }
    }

    /**
     * Called from onCreateView right after binding, because it touches ivBlink and
     * tvProductPriceOld.
     */
    private void initView() {
        // Back press and outside taps do not close the dialog; only the two buttons, or a failed
        // product request, do.
        setCancelable(false);
        // Pivot at 0.5 of the image's own width and height, so ivBlink turns about its centre;
        // with the settings below it makes one full turn every 6000 ms at constant speed, without
        // end.
        animation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatMode(Animation.RESTART);
        animation.setDuration(6000);
        ivBlink.startAnimation(animation);

        // ORs the strike-through bit into the existing paint flags rather than replacing them, so
        // the old price is drawn crossed out.
        tvProductPriceOld.setPaintFlags(tvProductPriceOld.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /**
     * Fills the product card from a reply and stores its id. It uses getContext() and the bound
     * views, which is why the caller checks isAdded first.
     */
    private void upDataProductData(HWBelviVanGood mData) {
        this.productId = mData.getProductId();
        Glide.with(getContext()).load(mData.getPic()).placeholder(R.mipmap.detail_loading_default).error(R.mipmap.detail_loading_default).into(ivProductIcon);

        tvProductName.setText(mData.getProductName());
        // Only the first recommend entry is shown. With none, INVISIBLE rather than GONE keeps the
        // tag's space so the card does not shift.
        if (mData.getRecommendAccounts() != null && mData.getRecommendAccounts().size() > 0) {
            tvGbTab.setVisibility(View.VISIBLE);
            tvGbTab.setText("" + mData.getRecommendAccounts().get(0));
        } else {
            tvGbTab.setVisibility(View.INVISIBLE);
        }
        // Only a null or empty value or the exact string "0" blanks the old price; a value such as
        // "0.00" goes to the else branch and is shown.
        if (FormatUtils.isEmptyOrNull(mData.getOriginPrice()) || "0".equals(mData.getOriginPrice())) {
            tvProductPriceOld.setText("");
        } else {
            String oldPrice = "¥" + FormatUtils.trimTrailingZeros(mData.getOriginPrice());
            tvProductPriceOld.setText(oldPrice);
        }


        if (FormatUtils.parseDoubleSafe(mData.getVipFinalPrice()) > 0) {
            tvProductPrice.setVisibility(View.VISIBLE);
            SpannableString priceYuan = FormatUtils.buildPriceSpanSp20(getContext(), FormatUtils.formatTwoDecimals(mData.getVipFinalPrice()));
            tvProductPrice.setText(priceYuan);
        } else {
            tvProductPrice.setVisibility(View.GONE);
        }


        if (FormatUtils.parseDoubleSafe(mData.getLorleVelAmount()) > 0) {
            llGbBean.setVisibility(View.VISIBLE);

            SpannableString gb = FormatUtils.buildPriceSpanNoSymbol(tvProductPriceBean.getContext(), FormatUtils.formatTwoDecimals(mData.getLorleVelAmount()));
            tvProductPriceBean.setText(gb);
            // The plus sign depends on the price visibility set just above, so the price block
            // must stay first. Example: a vip price parsed as 0 with a bean amount of 5 shows the
            // bean row without the plus.
            if (tvProductPrice.getVisibility() == View.VISIBLE) {
                tvProductPriceAdd.setVisibility(View.VISIBLE);
            } else {
                tvProductPriceAdd.setVisibility(View.GONE);
            }

        } else {
            // With no bean part the plus sign is hidden too, whatever the price line shows.
            llGbBean.setVisibility(View.GONE);
            tvProductPriceAdd.setVisibility(View.GONE);
        }
    }

    /**
     * Requests the product for one receive record. The record id is appended to the product URL,
     * which serves both as the tag and as the post target, and the post has no body.
     */
    public void getData(String recordId) {
        TagParam mTagParam = new TagParam.Builder(ApiUrls.GOLDEN_BEAN_PRODUCT_URL + recordId).build();
        ICallback iCallback = new ICallback() {
            @Override
            public void onBegin(TagParam tagParam) {

            }

            @Override
            public void onSuccess(TagParam tagParam, String responseString) throws JSONException {
                HWBelviVanGood mData = ApiResponse.parse(responseString, HWBelviVanGood.class).mData;
                // A reply that comes after this dialog left its screen (closed, or the screen
                // rebuilt when turned) has no views or context to fill.
                if (mData != null && isAdded()) {
                    upDataProductData(mData);
                }
            }

            @Override
            public void onError(int e, String errorMsg, TagParam tagParam) {
                // Any request error closes the dialog rather than leaving it open without a
                // product; one no longer on its screen has nothing to close.
                if (isAdded()) {
                    dismiss();
                }
            }
        };
        JYOkHttp.post(ApiUrls.GOLDEN_BEAN_PRODUCT_URL + recordId, null, mTagParam, iCallback);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        data = (YGBGetBean) getArguments().getSerializable(DATA);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A transparent window background lets the layout's own shape show without the default
        // dialog frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View view = inflater.inflate(getLayoutResId(), container, false);
        ButterKnife.bind(this, view);
        initView();

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Window size and dim are set here, once the dialog window exists: width from the dp_292
        // dimension, height wrapping the content, centred, with the screen behind dimmed to 0.7.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = getResources().getDimensionPixelSize(R.dimen.dp_292);
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        params.dimAmount = 0.7f;
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getDialog().getWindow().setAttributes(params);

        handleView();
    }

    @OnClick({R.id.ivClose, R.id.ivOK})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivClose:
                // Close hands off to the base dialog's showNextDialog instead of dismissing here.
                showNextDialog();
                break;
            case R.id.ivOK:
                // Opens the detail for the stored productId, then closes the dialog.
                Navigator.getInstance().openHealthBuyDetail(getContext(), productId);
                dismiss();
                break;
        }
    }
}
