/*
 * Dialog fragment that shows a received golden-bean amount, three exchange statistics and a
 * recommended product. All of them come from a JSON response string that the caller passes in the
 * arguments. onAttach stores the string. onCreateView inflates the layout on a transparent window,
 * binds the views and starts the spinning background. onStart sizes the window and calls
 * handleView, which parses the string and fills the views without any request. upDataProductData
 * fills the product card and records productId for the OK button. getData fetches a product by
 * record id and feeds the same method, closing the dialog on any error.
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
import com.jy.hotwheel.common.dialog.bean.YGReceivedBean;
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
 * Shown after golden beans were received; shows the received amount, exchange
 * statistics and a recommended product parsed from the passed JSON.
 */
public class YGbGetSuccessDialog2 extends HWBaseDialogFragment {

    /**
     * Argument key for the JSON string; onAttach reads it with getString.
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
    @BindView(R.id.tvPpNum)
    public TextView tvPpNum;
    @BindView(R.id.tvPpNumJT)
    public TextView tvPpNumJT;
    @BindView(R.id.tvDHNum)
    public TextView tvDHNum;


    private RotateAnimation animation;
    /**
     * Raw response JSON; it is parsed again on each handleView call rather than kept as a bean.
     */
    private String data;

    private boolean isShowOpen = false;
    /**
     * Id sent to the detail screen on OK; it stays "0" when the passed JSON carries no recommended
     * product.
     */
    private String productId = "0";

    public int getLayoutResId() {
        return R.layout.y_dialog_gb_get_success2;
    }

    /**
     * Runs on every onStart. It parses the stored string as an ApiResponse wrapping a
     * YGReceivedBean and returns early when there is no mData, leaving the layout's own texts.
     */
    private void handleView() {
        if (!FormatUtils.isEmptyOrNull(data)) {
            YGReceivedBean mData = ApiResponse.parse(data, YGReceivedBean.class).mData;
            if (mData == null) {
                return;
            }
            // The product is optional: without one the card keeps its layout defaults, while the
            // counts and amount below are still set.
            if (mData.getRecommendProduct() != null) {
                upDataProductData(mData.getRecommendProduct());
            }
            // The three counts are set as the bean returns them, with no number formatting; only
            // the received amount goes through formatTwoDecimals.
            tvPpNum.setText(mData.getOneHourExchangeUsers());
            tvPpNumJT.setText(mData.getTodayReceivedUserNum());
            tvDHNum.setText(mData.getTodayExchangeNum());
            tvGbPrice.setText(FormatUtils.formatTwoDecimals(mData.getReceivedNum()));
        }

    }

    private void initView() {
        // Back press and outside taps do not close the dialog; only the close and OK buttons, or a
        // getData error, do.
        setCancelable(false);
        // Pivot at the image's own centre, one full turn every 6000 ms at constant speed, repeated
        // without end.
        animation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatMode(Animation.RESTART);
        animation.setDuration(6000);
        ivBlink.startAnimation(animation);

        // ORs in the strike-through bit so the old price is drawn crossed out while the other
        // paint flags are kept.
        tvProductPriceOld.setPaintFlags(tvProductPriceOld.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    private void upDataProductData(HWBelviVanGood mData) {
        this.productId = mData.getProductId();
        Glide.with(getContext()).load(mData.getPic()).placeholder(R.mipmap.detail_loading_default).error(R.mipmap.detail_loading_default).into(ivProductIcon);

        tvProductName.setText(mData.getProductName());
        // Only the first recommend entry is shown. With none, INVISIBLE keeps the tag's space in
        // the layout.
        if (mData.getRecommendAccounts() != null && mData.getRecommendAccounts().size() > 0) {
            tvGbTab.setVisibility(View.VISIBLE);
            tvGbTab.setText("" + mData.getRecommendAccounts().get(0));
        } else {
            tvGbTab.setVisibility(View.INVISIBLE);
        }
        // Only a null or empty value or the exact string "0" blanks the old price; a value such as
        // "0.00" is shown.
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
            // This reads the price visibility set just above, so the price block must run first.
            // For example, a vip price parsed as 0 with beans of 5 shows the bean row without the
            // plus.
            if (tvProductPrice.getVisibility() == View.VISIBLE) {
                tvProductPriceAdd.setVisibility(View.VISIBLE);
            } else {
                tvProductPriceAdd.setVisibility(View.GONE);
            }

        } else {
            // With no bean part the plus sign is hidden as well.
            llGbBean.setVisibility(View.GONE);
            tvProductPriceAdd.setVisibility(View.GONE);
        }
    }

    /**
     * The record id is appended to the product URL, which is used both as the tag and as the post
     * target; the post has no body.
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
                if (mData != null) {
                    upDataProductData(mData);
                }
            }

            @Override
            public void onError(int e, String errorMsg, TagParam tagParam) {
                // Any request error closes the dialog instead of leaving an empty product card.
                dismiss();
            }
        };
        JYOkHttp.post(ApiUrls.GOLDEN_BEAN_PRODUCT_URL + recordId, null, mTagParam, iCallback);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Without arguments, data stays null. With arguments but no DATA key, getString returns
        // the given default, an empty string.
        if (getArguments() != null) {
            data = getArguments().getString(DATA, "");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View view = inflater.inflate(getLayoutResId(), container, false);
        ButterKnife.bind(this, view);
        initView();

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Window settings go here, once the dialog window exists: width from dp_292, height
        // wrapping the content, centred, with the screen behind dimmed to 0.7.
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
                // Close only dismisses.
                dismiss();
                break;
            case R.id.ivOK:
                // Opens the detail for the stored productId, then closes the dialog.
                Navigator.getInstance().openHealthBuyDetail(getContext(), productId);
                dismiss();
                break;
        }
    }
}
