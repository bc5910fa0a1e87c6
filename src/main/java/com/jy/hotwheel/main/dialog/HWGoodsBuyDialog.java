/*
 * Shows a centered, non-cancelable purchase summary for an HWBuyDialogGood passed in the fragment
 * arguments, and lets the user share a rendered image of it. onAttach reads the model and
 * onCreateView inflates and binds the views. onStart sizes the window and fills two copies of the
 * card: the visible one through handleView, and the share card through handleViewShare, which also
 * adds a QR code and invite code. The confirm button draws llShare into a bitmap with
 * createBitmap3 and hands it to ShareUtils before dismissing. The close button calls
 * showNextDialog.
 */
package com.jy.hotwheel.main.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jy.hotwheel.R;
import com.jy.hotwheel.base.dialog.HWBaseDialogFragment;
import com.jy.hotwheel.base.ui.HWMediumTextView;
import com.jy.hotwheel.base.utils.ShareUtils;
import com.jy.hotwheel.home.model.HWBuyDialogGood;

import platform.label.PlatformLabels;
import app.stats.BuriedTracker;
import app.widget.CenteredImageSpan;
import app.util.FormatUtils;
import app.util.QrCodeUtils;

import org.jetbrains.annotations.NotNull;

public class HWGoodsBuyDialog extends HWBaseDialogFragment {
    /**
     * Views of the visible card. ButterKnife.bind sets them in onCreateView, and handleView writes
     * them on each onStart.
     */
    @BindView(R.id.iv_flashsale)
    public ImageView mIv;
    @BindView(R.id.tv_flashsale_benifit_price)
    public HWMediumTextView mBenefitPriceTv;
    @BindView(R.id.tv_flashsale)
    public TextView mTitleTv;
    @BindView(R.id.tvBuyGoodPrice)
    public TextView tvBuyGoodPrice;
    @BindView(R.id.tvBuyGoodsReturnPrice)
    public HWMediumTextView tvBuyGoodsReturnPrice;
    @BindView(R.id.tvBuyGoodsReturnNB)
    public HWMediumTextView tvBuyGoodsReturnNB;
    @BindView(R.id.tvGoodCount)
    public HWMediumTextView tvGoodCount;
    @BindView(R.id.ivImgGood)
    public ImageView ivImgGood;
    @BindView(R.id.rlOneOrder)
    public RelativeLayout rlOneOrder;
    @BindView(R.id.llMoreOrder)
    public FrameLayout llMoreOrder;

    /**
     * Views of the share card, filled by handleViewShare. Only llShare is read back, when it is
     * drawn into the shared bitmap.
     */
    @BindView(R.id.iv_flashsaleShare)
    public ImageView mIvShare;
    @BindView(R.id.tv_flashsale_benifit_priceShare)
    public HWMediumTextView mBenefitPriceTvShare;
    @BindView(R.id.tv_flashsaleShare)
    public TextView mTitleTvShare;
    @BindView(R.id.tvBuyGoodPriceShare)
    public TextView tvBuyGoodPriceShare;
    @BindView(R.id.tvBuyGoodsReturnPriceShare)
    public HWMediumTextView tvBuyGoodsReturnPriceShare;
    @BindView(R.id.tvGoodCountShare)
    public HWMediumTextView tvGoodCountShare;
    @BindView(R.id.ivImgGoodShare)
    public ImageView ivImgGoodShare;
    @BindView(R.id.rlOneOrderShare)
    public RelativeLayout rlOneOrderShare;
    @BindView(R.id.llMoreOrderShare)
    public FrameLayout llMoreOrderShare;
    @BindView(R.id.tvQRCode)
    public TextView tvQRCode;
    @BindView(R.id.ivQRCode)
    public ImageView ivQRCode;
    /**
     * Container that createBitmap3 renders in onClick at exactly dp_289 by dp_444, so its children
     * must lay out within that size.
     */
    @BindView(R.id.llShare)
    public LinearLayout llShare;
    /**
     * Argument key under which the caller stores the serializable HWBuyDialogGood; onAttach reads
     * it back.
     */
    public static String DATA = "DATA";
    /**
     * Model read in onAttach. It is null if the key is missing; handleView then fails, while
     * onClick skips sharing.
     */
    private HWBuyDialogGood homeGood;

    /**
     * Splits a return-price string into a small prefix and a large amount: the first two
     * characters get dp_15 and the rest dp_46. Callers pass "¥ " plus the amount, so for "¥ 12.50"
     * the symbol and space are small and "12.50" is large. A string shorter than two characters
     * makes setSpan throw.
     */
    private SpannableString getSpanReturnPrice(String str) {
        SpannableString ss = new SpannableString(str);
        AbsoluteSizeSpan span1 = new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.dp_15));//指定字号
        ss.setSpan(span1, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan span2 = new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.dp_46));//指定字号
        ss.setSpan(span2, 2, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * Fills the visible card from homeGood. It runs on every onStart, so each call must leave
     * every view it touches in a complete state.
     */
    private void handleView() {
        Context mContext = getContext();
        SpannableString spannableStringSheng = getSpannableStringSheng(homeGood, mContext);
        tvBuyGoodPrice.setText(spannableStringSheng);

        // Clears the pre-NB value on the model itself before the benefit price is built. The
        // change stays on homeGood for any later reader.
        homeGood.setPreNbNum("");
        SpannableString spannableString = getSpannableString(homeGood, mContext);
        mBenefitPriceTv.setText(spannableString);
        // Double.parseDouble throws on text that is not a number. The catch below then shows the
        // return price alone and hides the NB label.
        try {
            tvBuyGoodsReturnPrice.setText(getSpanReturnPrice("¥ " + FormatUtils.formatGroupedTwoDecimals(homeGood.getSumCommission())));
            tvBuyGoodsReturnNB.setVisibility(View.VISIBLE);
            // Picks the NB label from the two totals. If both are positive it shows " + NB a +
            // 体验NB b", if only the NB total is positive " + NB a", if only the other " + 体验NB b",
            // and if neither it hides the label. For sumNbNum "3" and sumPreNbNum "0", the second
            // case applies.
            if (!FormatUtils.isEmptyOrNull(homeGood.getSumNbNum()) &&
                    Double.parseDouble(homeGood.getSumNbNum()) > 0) {
                if (!FormatUtils.isEmptyOrNull(homeGood.getSumPreNbNum()) &&
                        Double.parseDouble(homeGood.getSumPreNbNum()) > 0)
                    tvBuyGoodsReturnNB.setText(" + NB " + FormatUtils.formatPreciseFloor(homeGood.getSumNbNum()) + " + 体验NB " + FormatUtils.formatPreciseFloor(homeGood.getSumPreNbNum()));
                else
                    tvBuyGoodsReturnNB.setText(" + NB " + FormatUtils.formatPreciseFloor(homeGood.getSumNbNum()));
            } else if (!FormatUtils.isEmptyOrNull(homeGood.getSumPreNbNum()) &&
                    Double.parseDouble(homeGood.getSumPreNbNum()) > 0)
                tvBuyGoodsReturnNB.setText(" + 体验NB " + FormatUtils.formatPreciseFloor(homeGood.getSumPreNbNum()));
            else
                tvBuyGoodsReturnNB.setVisibility(View.GONE);
        } catch (Exception ex) {
            // Sets the same return price again and hides the NB label, so a parse failure leaves
            // only the amount on screen.
            tvBuyGoodsReturnPrice.setText(getSpanReturnPrice("¥ " + FormatUtils.formatGroupedTwoDecimals(homeGood.getSumCommission())));
            tvBuyGoodsReturnNB.setVisibility(View.GONE);
        }

        tvGoodCount.setText(homeGood.getOrderCount() + "");

        // More than one order switches to the multi-order layout: the image loads into ivImgGood
        // inside llMoreOrder and the title is hidden. One order or fewer loads into mIv and shows
        // the title.
        if (homeGood.getOrderCount() > 1) {
            llMoreOrder.setVisibility(View.VISIBLE);
            mTitleTv.setVisibility(View.GONE);
            Glide.with(mContext)
                    .load(homeGood.getImgUrl())
                    .placeholder(R.mipmap.detail_loading_default)
                    .error(R.mipmap.detail_loading_default)
                    .into(ivImgGood);
        } else {
            llMoreOrder.setVisibility(View.GONE);
            mTitleTv.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .load(homeGood.getImgUrl())
                    .placeholder(R.mipmap.detail_loading_default)
                    .error(R.mipmap.detail_loading_default)
                    .into(mIv);
        }
        // the leading space is replaced by the label icon when there is one
        BitmapDrawable drawable = PlatformLabels.createBadge(homeGood.getLabelType(), mContext);
        SpannableString title = new SpannableString(" " + homeGood.getProductName());
        // The span covers only index 0, the placeholder space. When createBadge returns null, the
        // plain name is set without that leading space.
        if (drawable != null) {
            title.setSpan(new CenteredImageSpan(drawable, 0, (int) mContext.getResources().getDimension(R.dimen.dp_2)), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mTitleTv.setText(title);
        } else
            mTitleTv.setText(homeGood.getProductName());
    }

    /**
     * Fills the share card like handleView but always in the single-order layout, with the return
     * price and no NB label. It then adds the QR code and the invite code.
     */
    private void handleViewShare() {
        Context mContext = getContext();
        SpannableString spannableStringSheng = getSpannableStringSheng(homeGood, mContext);
        tvBuyGoodPriceShare.setText(spannableStringSheng);

        // Same empty-string write as in handleView, so running it after handleView changes nothing
        // further.
        homeGood.setPreNbNum("");
        SpannableString spannableString = getSpannableString(homeGood, mContext);
        mBenefitPriceTvShare.setText(spannableString);
        tvBuyGoodsReturnPriceShare.setText(getSpanReturnPrice("¥ " + FormatUtils.formatGroupedTwoDecimals(homeGood.getSumCommission())));

        tvGoodCountShare.setText(homeGood.getOrderCount() + "");

        llMoreOrderShare.setVisibility(View.GONE);
        mTitleTvShare.setVisibility(View.VISIBLE);
        Glide.with(mContext)
                .load(homeGood.getImgUrl())
                .placeholder(R.mipmap.detail_loading_default)
                .error(R.mipmap.detail_loading_default)
                .into(mIvShare);
        BitmapDrawable drawable = PlatformLabels.createBadge(homeGood.getLabelType(), mContext);
        SpannableString title = new SpannableString(" " + homeGood.getProductName());
        if (drawable != null) {
            title.setSpan(new CenteredImageSpan(drawable, 0, (int) mContext.getResources().getDimension(R.dimen.dp_2)), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mTitleTvShare.setText(title);
        } else
            mTitleTvShare.setText(homeGood.getProductName());

        // A null or empty QR URL skips generation and leaves ivQRCode as the layout set it.
        // Otherwise the bitmap is a dp_89 square drawn black on white.
        if (!FormatUtils.isEmptyOrNull(homeGood.getQrCodeUrl())) {
            ivQRCode.setImageBitmap(QrCodeUtils.createQrCodeBitmap(homeGood.getQrCodeUrl(),
                    getResources().getDimensionPixelSize(R.dimen.dp_89),
                    getResources().getDimensionPixelSize(R.dimen.dp_89),
                    "UTF-8", "H", "1",
                    Color.BLACK, Color.WHITE));
        }

        // The invite code is concatenated as-is, so a null code shows as the text null.
        tvQRCode.setText("邀请码：" + homeGood.getInviteCode());
    }

    /**
     * The binding class wires both ids to this method through debounced listeners.
     */
    @OnClick({R.id.iv_close, R.id.tvOK})
    public void onClick(View v) {
        switch (v.getId()) {
            // Confirm renders llShare and shares it only when a model exists and rendering
            // returned a bitmap. It then always dismisses and logs the event.
            case R.id.tvOK:
                if (homeGood != null) {
                    Bitmap bitmap = createBitmap3(llShare, getResources().getDimensionPixelSize(R.dimen.dp_289), getResources().getDimensionPixelSize(R.dimen.dp_444));
                    if (bitmap != null)
                        ShareUtils.shareImage(getContext(), bitmap);
                }
                dismiss();
                BuriedTracker.getInstance().trackEvent("ZLHPopupWindowPage", "ZLHPopupWindowPage_ShareFriendsDiscountShopping", "");
                break;
            // Close calls showNextDialog instead of dismiss, then logs the event.
            case R.id.iv_close:
                showNextDialog();
                BuriedTracker.getInstance().trackEvent("ZLHPopupWindowPage", "ZLHPopupWindowPage_ShutDown", "");
                break;
        }
    }

    /**
     * Builds the final price as "¥" plus two decimals: the symbol at dp_12, the integer part at
     * dp_20, and the dot with its decimals at dp_12. For "¥12.50" the dot is at index 3, so "12"
     * covers 1..3 and ".50" covers 3..6. Without a dot, everything after the symbol gets dp_19.
     * The test is > 0 because index 0 always holds the symbol.
     */
    @NotNull
    private SpannableString getSpannableString(HWBuyDialogGood homeGood, Context mContext) {
        SpannableString ss = new SpannableString("¥" + FormatUtils.formatTwoDecimals(homeGood.getFinalPrice()));
        AbsoluteSizeSpan span1 = new AbsoluteSizeSpan((int) mContext.getResources().getDimension(R.dimen.dp_12));//指定字号
        ss.setSpan(span1, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (ss.toString().indexOf('.') > 0) {
            AbsoluteSizeSpan span2 = new AbsoluteSizeSpan((int) mContext.getResources().getDimension(R.dimen.dp_20));//指定字号
            ss.setSpan(span2, 1, ss.toString().indexOf('.'), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            AbsoluteSizeSpan span3 = new AbsoluteSizeSpan((int) mContext.getResources().getDimension(R.dimen.dp_12));//指定字号
            ss.setSpan(span3, ss.toString().indexOf('.'), ss.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            AbsoluteSizeSpan span2 = new AbsoluteSizeSpan((int) mContext.getResources().getDimension(R.dimen.dp_19));//指定字号
            ss.setSpan(span2, 1, ss.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    /**
     * Same layout for the summed saved amount, except that the no-dot case also uses dp_20, so
     * whole and fractional amounts share one integer size.
     */
    @NotNull
    private SpannableString getSpannableStringSheng(HWBuyDialogGood homeGood, Context mContext) {
        SpannableString ss = new SpannableString("¥" + FormatUtils.formatTwoDecimals(homeGood.getSumSaveAmount()));
        AbsoluteSizeSpan span1 = new AbsoluteSizeSpan((int) mContext.getResources().getDimension(R.dimen.dp_12));//指定字号
        ss.setSpan(span1, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (ss.toString().indexOf('.') > 0) {
            AbsoluteSizeSpan span2 = new AbsoluteSizeSpan((int) mContext.getResources().getDimension(R.dimen.dp_20));//指定字号
            ss.setSpan(span2, 1, ss.toString().indexOf('.'), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            AbsoluteSizeSpan span3 = new AbsoluteSizeSpan((int) mContext.getResources().getDimension(R.dimen.dp_12));//指定字号
            ss.setSpan(span3, ss.toString().indexOf('.'), ss.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            AbsoluteSizeSpan span2 = new AbsoluteSizeSpan((int) mContext.getResources().getDimension(R.dimen.dp_20));//指定字号
            ss.setSpan(span2, 1, ss.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    /**
     * Draws a view off-screen at an exact size. It measures with EXACTLY specs, lays the view out
     * at the origin, fills an RGB_565 bitmap with white and draws the view on it. RGB_565 has no
     * alpha, so the white fill shows behind transparent areas. Any exception, such as a zero size
     * rejected by Bitmap.createBitmap, returns null.
     */
    public Bitmap createBitmap3(View view, int width, int height) {
        Bitmap bitmap = null;
        try {
            int i = View.MeasureSpec.makeMeasureSpec(width,
                    View.MeasureSpec.EXACTLY);
            int j = View.MeasureSpec.makeMeasureSpec(height,
                    View.MeasureSpec.EXACTLY);
            // Measuring and laying out here gives the view a size even if it was never laid out on
            // screen. It also changes the view's bounds until the next layout pass.
            view.measure(i, j);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

            bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
            Canvas c = new Canvas(bitmap);
            c.drawColor(Color.WHITE);
            view.draw(c);
        } catch (Exception e) {
            bitmap = null;
        }
        return bitmap;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // getArguments must be non-null and hold the model under DATA. A missing bundle throws
        // here; a missing key leaves homeGood null.
        homeGood = (HWBuyDialogGood) getArguments().getSerializable(DATA);
    }

    /**
     * Layout that onCreateView inflates.
     */
    public int getLayoutResId() {
        return R.layout.hw_fragment_dialog_goods_buy;
    }

    private void initView() {
        // Back presses and taps outside no longer dismiss the dialog, so the button handlers
        // decide when it goes away.
        setCancelable(false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        // A transparent window background leaves only the inflated layout visible. getDialog is
        // non-null only when the fragment is shown as a dialog.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(getLayoutResId(), container, false);
        // Binding must happen here, before onStart, because handleView and handleViewShare write
        // to these fields.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window width dp_289 matches the width used to render llShare, and the height wraps the
        // content. The window is centered with a 0.7 dim behind it.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = getResources().getDimensionPixelSize(R.dimen.dp_289);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        params.dimAmount = 0.7f;

        // FLAG_DIM_BEHIND is what makes dimAmount take effect.
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getDialog().getWindow().setAttributes(params);
        // Filling the cards here rather than in onCreateView means every return to the started
        // state refreshes both cards from homeGood.
        handleView();
        handleViewShare();
    }
}
