/*
 * Share popup that fills a screenshot-ready layout from the goods item held by the view model,
 * then saves or shares that layout as an image. When the short-URL model changes, the layout gets
 * the first picture, a title led by a channel icon, a sized price, the struck-through original
 * price, the coupon and a QR code. For channel 3 the save button asks the view model for a QR
 * code, and the qrcodeModel observer then draws it and posts the screenshot save, so savedPath is
 * filled asynchronously. Other channels save the layout at once. The preview button shares the
 * saved file only after a save has set savedPath.
 */
package com.jy.hotwheel.home.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.DynamicDrawableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.jy.hotwheel.R;
import com.jy.hotwheel.base.viewmodel.HWBaseViewModel;
import com.jy.hotwheel.home.model.HWShortUrlModel;
import com.jy.hotwheel.home.viewmodel.HWSharePopViewModel;
import com.jy.hotwheel.imageviewer.activity.HWBaseToImageViewerActivity;
import com.jy.hotwheel.sharegoods.model.HWTaobaoQrcode;

import app.widget.CenteredImageSpan;

import app.request.SingletonLoader;
import app.util.AndroidUtils;
import app.util.ByteUtils;
import app.util.FormatUtils;
import app.util.QrCodeUtils;

import java.util.ArrayList;
import java.util.List;

public class HWSharePopActivity extends HWBaseToImageViewerActivity<HWSharePopViewModel> {

    public static final String SELECTED_PICTURE_KEY = "selected_picture";

    /**
     * Static entry point used by the qrcode observer; it only forwards to the private
     * renderQrcode.
     */
    public static void showQrcode(HWSharePopActivity activity, HWTaobaoQrcode taobaoQrcode) {
        activity.renderQrcode(taobaoQrcode);
    }

    /**
     * Forwards to the private buildPriceText so the anonymous observer can build the price span.
     */
    public static SpannableString buildPriceSpan(HWSharePopActivity activity, HWShortUrlModel good) {
        return activity.buildPriceText(good);
    }

    /**
     * Both accessors return the same viewModel field; the runnable posted by renderQrcode reads
     * the view model through them.
     */
    public static HWBaseViewModel getViewModel(HWSharePopActivity hwSharePopActivity) {
        return hwSharePopActivity.viewModel;
    }

    public static HWBaseViewModel getViewModelCopy(HWSharePopActivity hwSharePopActivity) {
        return hwSharePopActivity.viewModel;
    }

    @BindView(R.id.ll_sharepop)
    public LinearLayout mSharePopLl;
    @BindView(R.id.ll_sharegoods_screenshot)
    public LinearLayout sharegoodsScreenshotLl;
    @BindView(R.id.iv_sharegoods_picture)
    public ImageView sharegoodsPictureIv;
    @BindView(R.id.tv_sharegoods_title)
    public TextView sharegoodsTitleTv;
    @BindView(R.id.ll_sharegoods_benifit_ticket)
    public LinearLayout mBenefitLl;
    @BindView(R.id.tv_sharegoods_benifit_ticket)
    public TextView sharegoodsBenefitTicketTv;
    @BindView(R.id.tv_sharegoods_benifit_price)
    public TextView sharegoodsBenefitPriceTv;
    @BindView(R.id.tv_sharegoods_real_price2)
    public TextView sharegoodsRealPrice2Tv;
    @BindView(R.id.iv_sharegoods_qrcode)
    public ImageView sharegoodsQrcodeIv;

    /**
     * Path returned by the most recent save call; preview shares it only when it is non-empty.
     */
    private String savedPath;

    /**
     * Builds "￥" plus the two-decimal coupon price in three text sizes: the currency sign at
     * dp_12, the integer part at dp_18 and, from the dot on, dp_13. For example, a formatted
     * "￥12.50" gives "￥" at 12dp, "12" at 18dp and ".50" at 13dp. With no dot, everything after
     * the sign is 18dp.
     */
    private SpannableString buildPriceText(HWShortUrlModel homeGood) {
        SpannableString string = new SpannableString("￥" + FormatUtils.formatTwoDecimals(homeGood.getCouponPrice()));

        string.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.dp_12)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Index 0 holds the currency sign, so a positive index only means a decimal point is
        // present.
        if (string.toString().indexOf('.') > 0) {
            string.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.dp_18)), 1, string.toString().indexOf('.'), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            string.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.dp_13)), string.toString().indexOf('.'), string.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            string.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.dp_18)), 1, string.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return string;
    }

    private void renderQrcode(HWTaobaoQrcode taobaoQrcode) {
        // Draws an 800 by 800 QR code for the copy URL, black on white, passing the taobao_ic
        // bitmap and a 0.3 factor to QrCodeUtils.
        sharegoodsQrcodeIv.setImageBitmap(QrCodeUtils.createQrCodeBitmap(taobaoQrcode.getCopyTklUrl(),
                800, 800, "UTF-8", "H", "1", Color.BLACK, Color.WHITE,
                BitmapFactory.decodeResource(getResources(), R.mipmap.taobao_ic), 0.3F));
        // Save the screenshot once the new QR code has been laid out
        sharegoodsScreenshotLl.post(new Runnable() {
                        @Override
                        public void run() {
                            // The file name is ByteUtils.encode of the selected picture URL plus
                            // ".png". It requires shortUrlModel to hold a value whose image list
                            // has the selected index.
                            savedPath = AndroidUtils.saveImageWithToast(sharegoodsScreenshotLl, new String(ByteUtils.encode(((HWSharePopViewModel) getViewModelCopy(HWSharePopActivity.this)).shortUrlModel.getValue().getImgUrls().get(((HWSharePopViewModel) getViewModel(HWSharePopActivity.this)).getSelectedPicture()))) + ".png");
                        }
                    });

    }

    @Override
    public void handleIntent(Intent backData) {
        // Passes the incoming intent straight to the view model's handleBackData; this activity
        // reads no extras itself.
        viewModel.handleBackData(backData);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersive(false);
        setContentView(R.layout.hw_activity_share_pop);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initWidgets() {
        hideTitleBar();
    }

    @Override
    public void onViewModelReady() {
        // Each new QR code from the view model is drawn and then saved, which completes the
        // channel 3 save started in onClick.
        viewModel.qrcodeModel.observe(this, new Observer<HWTaobaoQrcode>() {
            @Override
            public void onChanged(HWTaobaoQrcode hwTaobaoQrcode) {
                showQrcode(HWSharePopActivity.this, hwTaobaoQrcode);
            }
        });

        viewModel.shortUrlModel.observe(this, new Observer<HWShortUrlModel>() {
            @Override
            public void onChanged(HWShortUrlModel good) {
                // A goods item without pictures leaves the whole layout untouched, not only the
                // image.
                if (good.getImgUrls()==null||good.getImgUrls().size()==0){
                    return;
                }
                SingletonLoader.getInstance().load(good.getImgUrls().get(0))
                        .target(sharegoodsPictureIv)
                        .placeholder(R.mipmap.loading_default_cube)
                        .error(R.mipmap.loading_default_cube)
                        .show(HWSharePopActivity.this);

                // The leading space is a slot that the channel icon span covers at index 0.
                SpannableString string = new SpannableString(" " + good.getTitle());
                BitmapDrawable bitmapDrawable;
                // Channel 1 uses jingdong_ic and channel 3 uses taobao_ic. Every other id,
                // including unknown ones, uses pinduoduo_ic.
                if (good.getChannelId() == 1) {
                    bitmapDrawable = new BitmapDrawable(BitmapFactory.decodeResource(HWSharePopActivity.this.getResources(), R.mipmap.jingdong_ic));
                } else if (good.getChannelId() == 3) {
                    bitmapDrawable = new BitmapDrawable(BitmapFactory.decodeResource(HWSharePopActivity.this.getResources(), R.mipmap.taobao_ic));
                } else {
                    bitmapDrawable = new BitmapDrawable(BitmapFactory.decodeResource(HWSharePopActivity.this.getResources(), R.mipmap.pinduoduo_ic));
                }
                // Sizes the icon to dp_14 by dp_22 pixels; the same drawable's bitmap is reused
                // below as the QR overlay for non-3 channels.
                bitmapDrawable.setBounds(0, 0,
                        (int) HWSharePopActivity.this.getResources().getDimension(R.dimen.dp_14),
                        (int) HWSharePopActivity.this.getResources().getDimension(R.dimen.dp_22));
                string.setSpan(new CenteredImageSpan(bitmapDrawable,
                        DynamicDrawableSpan.ALIGN_BOTTOM, (int) HWSharePopActivity.this.getResources().getDimension(R.dimen.dp_2)), 0, 1,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                sharegoodsTitleTv.setText(string);

                SpannableString string1 = buildPriceSpan(HWSharePopActivity.this, good);

                sharegoodsBenefitPriceTv.setText(string1);

                // ORs in the strike-through flag so any paint flags already set stay on.
                sharegoodsRealPrice2Tv.setPaintFlags(sharegoodsRealPrice2Tv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                sharegoodsRealPrice2Tv.setText("￥" + FormatUtils.formatTwoDecimals(good.getPrice()));
                if (!TextUtils.isEmpty(good.getCoupon()) && good.getCoupon().length() >= 3) {
                    sharegoodsBenefitTicketTv.setText("￥" + good.getCoupon());
                } else {
                    sharegoodsBenefitTicketTv.setText("￥" + good.getCoupon());
                }


                // Channel 3 shows a fixed image here; its generated QR code only arrives after
                // save, through generateQrcode and the qrcodeModel observer.
                if(good.getChannelId()== 3){
                    sharegoodsQrcodeIv.setImageResource(R.mipmap.taobao_qrcode_ic);
                }else {
                    // Other channels encode the short URL directly. The values -16777216 and -1
                    // equal Color.BLACK and Color.WHITE, and the channel icon bitmap is passed as
                    // the overlay.
                    sharegoodsQrcodeIv.setImageBitmap(QrCodeUtils.createQrCodeBitmap(good.getShortUrl(), 800, 800, "UTF-8", "H", "1", -16777216, -1, bitmapDrawable.getBitmap(), 0.3F));
                }
            }
        });
    }

    @Override
    @OnClick({R.id.iv_sharepop_close, R.id.iv_sharepop_save, R.id.iv_sharepop_preview})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_sharepop_close:
                finish();
                break;
            case R.id.iv_sharepop_save:
                // Requires shortUrlModel to hold a value and getSelectedPicture to be a valid
                // index into its image list.
                if(viewModel.shortUrlModel.getValue().getChannelId()== 3){
                    // For channel 3 nothing is saved yet; the qrcodeModel observer saves once the
                    // generated code is drawn.
                    viewModel.generateQrcode(viewModel.shortUrlModel.getValue().getGoodsId(),
                            viewModel.shortUrlModel.getValue().getImgUrls().get(viewModel.getSelectedPicture()));
                } else {
                    savedPath = AndroidUtils.saveImageWithToast(sharegoodsScreenshotLl,
                            new String(ByteUtils.encode(viewModel.shortUrlModel.getValue().getImgUrls().get(viewModel.getSelectedPicture()))) + ".png");
                }
                break;
            case R.id.iv_sharepop_preview:
                // Before any save, or after one that returned an empty path, the tap does nothing.
                if (!TextUtils.isEmpty(savedPath)) {
                    List<String> list = new ArrayList<>();
                    list.add(savedPath);
                    onShareImages(list);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Zero animation resources turn off the exit transition, so the popup closes without
        // animating.
        overridePendingTransition(0, 0);
    }
}
