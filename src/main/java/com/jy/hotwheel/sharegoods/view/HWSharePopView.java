/*
 * Builds a shareable product card inside a FrameLayout. bindData inflates the layout, binds the
 * views and fills in the title, shop, prices and QR code by channel id, then loadPicture fetches
 * the main image. Saving or sharing captures sharegoodsScreenshotLl as an image. Channel 3 first
 * posts a network request, and the reply arrives in onSuccess and draws a QR code before the
 * capture; other channels capture at once. The action type rides in the request's TagParam and
 * comes back through onSuccess to postScreenshotAction. A view built with visible false stays
 * invisible, shares itself once the main image arrives, then removes itself from its parent.
 */
package com.jy.hotwheel.sharegoods.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jy.hotwheel.R;
import com.jy.hotwheel.base.utils.ShareUtils;
import com.jy.hotwheel.home.model.HWShortUrlModel;
import com.jy.hotwheel.sharegoods.model.HWTaobaoQrcode;
import com.jy.hotwheel.vip.model.AppDownloadInfo;
import com.jy.okhttp.Interface.ICallback;
import com.jy.okhttp.JYOkHttp;
import com.jy.okhttp.common.TagParam;
import net.sydalor.ApiResponse;

import app.widget.CenteredImageSpan;
import app.util.QrCodeUtils;
import app.util.Logger;
import app.util.AndroidUtils;
import app.util.FormatUtils;
import app.net.ApiUrls;
import app.stats.BuriedTracker;
import app.net.RequestParams;
import app.request.SingletonLoader;
import app.listener.BitmapListener;

import org.json.JSONException;

/**
 * 分享页面
 */
public class HWSharePopView extends FrameLayout implements ICallback,View.OnTouchListener{

    // 淘口令分享
    private final static int ACTION_SHARE = 1;
    //保存
    private final static int ACTION_SAVE = 2;
    //分享二维码
    private final static int ACTION_SHARE_QRCODE = 3;

    @BindView(R.id.iv_sharegoods_qrcode)
    public ImageView sharegoodsQrcodeIv;
    @BindView(R.id.tv_sharegoods_title)
    public TextView sharegoodsTitleTv;
    @BindView(R.id.tv_sharegoods_benifit_price)
    public TextView sharegoodsBenefitPriceTv;      //分享页面的券后价即抵用券后商品的实际支付价格
    @BindView(R.id.tv_sharegoods_real_price2)
    public TextView sharegoodsRealPrice2Tv;      //分享页面的券后价下的原价，分享图中的(原：)XX元
    @BindView(R.id.tv_sharegoods_benifit_ticket)
    public TextView sharegoodsBenefitTicketTv;     //优惠券
    @BindView(R.id.ll_sharegoods_screenshot)
    public LinearLayout sharegoodsScreenshotLl;//截屏的背景图布局，将该布局截图生成图片，用于分享
    @BindView(R.id.fl_root)
    public FrameLayout mFl;
    @BindView(R.id.iv_sharegoods_picture)
    public ImageView sharegoodsPictureIv;     //商品图片
    @BindView(R.id.tv_sharegoods_shopname)    //店铺名称
    public TextView mShopnameTv;
    @BindView(R.id.tv_sharegoods_shop_sale_num)     //销量，淘宝则显示 已售...件
    public TextView mShopNum;
    @BindView(R.id.tv_sharegoods_longpress) //二维码下方分享语
    public TextView mLongPressTv;
    @BindView(R.id.ll_sharepop)
    public LinearLayout mSharePopLl;
    @BindView(R.id.ll_sharegoods_benifit_ticket)     //用户省
    public LinearLayout mBenefitLl;
    //当前的商品信息
    private HWShortUrlModel shortUrlModel;
    //商品图片url
    private String imageUrl;
    @BindView(R.id.tv_sharegoods_after_coupon)
    public TextView tvShareGoodsAfterCoupon;

    @BindView(R.id.llCpsPrice)
    public LinearLayout llCpsPrice;
    @BindView(R.id.flVipPrice)
    public FrameLayout flVipPrice;

    @BindView(R.id.tvProductPriceBean)
    public TextView tvProductPriceBean;
    @BindView(R.id.llGbPrice)
    public LinearLayout llGbPrice;
    @BindView(R.id.tvProductPriceAdd)//加
    public TextView tvProductPriceAdd;
    @BindView(R.id.tvVipPrice)
    public TextView tvVipPrice;

    //分享上报埋点相关参数
    public static  String maiDianName = "";
    /**
     * Both tracking names are static, so every instance shares them. Each bindData clears them, so
     * the most recently built view decides the first argument of every trackEvent call and
     * AndroidUtils.savedTag.
     */
    public static  String maiDianSubName = "";

    //二维码图片地址，渠道7时直接加载到二维码位置
    private String imageCode;
    /**
     * Leaves visible at its default true, so the card shows and waits for the buttons. The fields
     * are assigned before bindData because it reads all three.
     */
    public HWSharePopView(Context context, HWShortUrlModel shortUrlModel, String imgUrl,String imageCode) {
        super(context);
        this.shortUrlModel = shortUrlModel;
        this.imageUrl = imgUrl;
        this.imageCode = imageCode;
        //将该界面加载到当前界面
        bindData();
    }

    /**
     * Returns the same layout that every save and share in this view captures.
     */
    public LinearLayout getSharegoodsScreenshotLl() {
        return sharegoodsScreenshotLl;
    }


    /**
     * Sizes the price text in three parts: the currency sign at dp_12, the integer part at dp_22,
     * and the point with its decimals at dp_13. If the formatted value is 12.50, the text is
     * ¥12.50 and the point sits at index 3. So "12" spans 1..3 and ".50" spans 3..6. With no
     * point, everything after the sign is dp_22.
     */
    private SpannableString buildCouponPriceSpan(HWShortUrlModel detailView) {

        SpannableString sPrice = new SpannableString("¥" + FormatUtils.formatTwoDecimals(detailView.getCouponPrice()));
        sPrice.setSpan(
                new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.dp_12)),
                0,
                1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        // indexOf returns -1 when there is no point. Index 0 always holds the sign, so a point can
        // only appear at 1 or later, and the > 0 test separates the two layouts.
        if (sPrice.toString().indexOf('.')>0){
            sPrice.setSpan(
                    new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.dp_22)),
                    1,
                    sPrice.toString().indexOf('.'),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            sPrice.setSpan(
                    new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.dp_13)),
                    sPrice.toString().indexOf('.'),
                    sPrice.toString().length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        }else {
            sPrice.setSpan(
                    new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.dp_22)),
                    1,
                    sPrice.toString().length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        }
        return sPrice;
    }

    /**
     * Same sizing as buildCouponPriceSpan, but for whatever price string is passed in rather than
     * the model's coupon price.
     */
    private SpannableString buildPriceSpan(String price) {

        SpannableString sPrice = new SpannableString("¥" + FormatUtils.formatTwoDecimals(price));
        sPrice.setSpan(
                new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.dp_12)),
                0,
                1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        if (sPrice.toString().indexOf('.')>0){
            sPrice.setSpan(
                    new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.dp_22)),
                    1,
                    sPrice.toString().indexOf('.'),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            sPrice.setSpan(
                    new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.dp_13)),
                    sPrice.toString().indexOf('.'),
                    sPrice.toString().length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        }else {
            sPrice.setSpan(
                    new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.dp_22)),
                    1,
                    sPrice.toString().length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        }
        return sPrice;
    }

    /**
     * Like buildPriceSpan but without the currency sign, so the integer part starts at index 0.
     * For formatted text 3.50, span 0..1 is dp_22 and span 1..4 is dp_13.
     */
    private SpannableString buildBeanSpan(String dou) {
        SpannableString sPrice = new SpannableString(FormatUtils.formatTwoDecimals(dou));
        if (sPrice.toString().indexOf('.')>0){
            // 设置整数部分的大字号
            sPrice.setSpan(
                    new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.dp_22)),
                    0,
                    sPrice.toString().indexOf('.'),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            // 设置小数点后的小字号
            sPrice.setSpan(
                    new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.dp_13)),
                    sPrice.toString().indexOf('.'),
                    sPrice.toString().length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        } else {
            // 如果没有小数部分，直接设置整个字段为大字号
            sPrice.setSpan(
                    new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.dp_22)),
                    0,
                    sPrice.toString().length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            }
        return sPrice;}

    /**
     * Makes the first character dp_11 and the rest dp_14. The text needs at least one character,
     * since both spans start or end at index 1.
     */
    private SpannableString buildTextSpan(String text) {
        SpannableString sPrice = new SpannableString(text);
        sPrice.setSpan(
                new AbsoluteSizeSpan((int) getContext().getResources().getDimension(R.dimen.dp_11)),
                0,
                1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        sPrice.setSpan(
                new AbsoluteSizeSpan((int) getContext().getResources().getDimension(R.dimen.dp_14)),
                1,
                text.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        return sPrice;
    }

    /**
     * 在截图布局的消息队列中截图，并执行对应操作
     * @param actionType 该截图用于的操作
     */
    private void postScreenshotAction(final int actionType){
        // Posting to the layout's queue runs the capture on the UI thread after work already
        // queued there, such as the layout that follows setting a new QR bitmap, so the snapshot
        // includes it.
        sharegoodsScreenshotLl.post(new Runnable() {
            @Override
            public void run() {
                switch (actionType){
                    case ACTION_SAVE:
                        AndroidUtils.savedTag = maiDianName;
                        AndroidUtils.savedPath = "XMSelfProductISharePage_SaveThePicture_SaveSuccess";
                        AndroidUtils.saveImageWithToast(sharegoodsScreenshotLl, AndroidUtils.getPathName(imageUrl)+".png");     //将本界面转换成图片
                        break;
                    case ACTION_SHARE:
                        ShareUtils.shareImage(getContext(), AndroidUtils.getViewDrawingCache(sharegoodsScreenshotLl, AndroidUtils.getPathName(imageUrl)+".png"));              //分享截图
                        break;
                    case ACTION_SHARE_QRCODE:
                        ShareUtils.shareBitmapImage(getContext(), AndroidUtils.getViewDrawingCache(sharegoodsScreenshotLl, AndroidUtils.getPathName(imageUrl)+".png"));              //分享截图
                        // Only a view created hidden removes itself; a visible card stays open
                        // after sharing. The instanceof check also fails when getParent is null,
                        // so a view that is already detached is left alone.
                        if (!visible && getParent() instanceof ViewGroup) {
                            ((ViewGroup) getParent()).removeView(HWSharePopView.this);
                        }
                        break;
                }
            }
        });
    }

    /**
     * 是否是这个页面加载完成后自动生成分享图(前提是初始化的visible为false)
     */
    private boolean visible = true;

    /**
     * Both AttributeSet constructors run bindData while shortUrlModel, imageUrl and imageCode are
     * still null.
     */
    private HWSharePopView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bindData();
    }

    private HWSharePopView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        bindData();
    }

    /**
     * The field initializer for visible runs before this body, so the passed value replaces the
     * default true before bindData reads it.
     */
    public HWSharePopView(Context context, HWShortUrlModel shortUrlModel, String imgUrl,boolean visible,String imageCode) {
        super(context);
        this.shortUrlModel = shortUrlModel;
        this.imageUrl = imgUrl;
        this.visible = visible;
        this.imageCode = imageCode;
        //将该界面加载到当前界面
        bindData();
    }

    /**
     * 将数据放入view将该界面加载到当前界面
     */
    private void bindData(){
        // Reset on every bind so names from an earlier card do not carry over; only channel 7 gets
        // a non-empty maiDianName.
        maiDianSubName = "";
        maiDianName = "";
        if(shortUrlModel!=null){
            if(shortUrlModel.getChannelId() ==7){
                maiDianName = "maiDianName";
            }
        }
        // Inflating with this as root attaches the layout's children to this FrameLayout.
        // ButterKnife.bind must follow so the @BindView fields point into that layout.
        LayoutInflater.from(getContext()).inflate(R.layout.hw_activity_share_pop, this);
        ButterKnife.bind(this);
        // INVISIBLE, unlike GONE, still measures and lays out the children, so
        // sharegoodsScreenshotLl keeps a size for the later capture.
        if(!visible){
            setVisibility(INVISIBLE);
        }
        mFl.setOnTouchListener(this);
        // The leading space is a placeholder: the image span set over index 0..1 replaces it with
        // the channel logo ahead of the title.
        SpannableString spannableString = new SpannableString(" " + shortUrlModel.getTitle());
        BitmapDrawable bitmapDrawable;
        // Channels 1, 2 and 3 get a dp_14 by dp_22 logo, and any other channel a dp_48 by dp_16
        // one. The same drawable's bitmap is reused further down as the logo inside the QR code.
        if (shortUrlModel.getChannelId() == 1){
            bitmapDrawable = new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.mipmap.jingdong_ic));
            bitmapDrawable.setBounds(0,0,(int) getResources().getDimension(R.dimen.dp_14),(int) getResources().getDimension(R.dimen.dp_22));
        } else if (shortUrlModel.getChannelId() == 3){
            bitmapDrawable = new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.mipmap.taobao_ic));
            bitmapDrawable.setBounds(0,0,(int) getResources().getDimension(R.dimen.dp_14),(int) getResources().getDimension(R.dimen.dp_22));
        }
        else if (shortUrlModel.getChannelId() == 2){
            bitmapDrawable = new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.mipmap.pinduoduo_ic));
            bitmapDrawable.setBounds(0,0,(int) getResources().getDimension(R.dimen.dp_14),(int) getResources().getDimension(R.dimen.dp_22));
        } else {
            bitmapDrawable = new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.mipmap.y_icon_hyyx));
            bitmapDrawable.setBounds(0,0,(int) getResources().getDimension(R.dimen.dp_48),(int) getResources().getDimension(R.dimen.dp_16));
        }


        CenteredImageSpan span = new CenteredImageSpan(bitmapDrawable, 0,(int)getResources().getDimension(R.dimen.dp_2));
        spannableString.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        sharegoodsTitleTv.setText(spannableString);

        // An empty shop name leaves whatever text the layout provides.
        if (!TextUtils.isEmpty(shortUrlModel.getShopName())){
            mShopnameTv.setText(shortUrlModel.getShopName());
        }
        // Channel 1 keeps the layout's default text. Channels 7, 11 and 21 may overwrite this
        // again in the branch below.
        if (shortUrlModel.getChannelId() !=1){
            mShopNum.setText("已售"+shortUrlModel.getSalesTip()+"件");
        }
        SpannableString couponPrice = buildCouponPriceSpan(shortUrlModel);
        sharegoodsBenefitPriceTv.setText(couponPrice);
        // 给原价加上删除线
        sharegoodsRealPrice2Tv.setPaintFlags(sharegoodsRealPrice2Tv.getPaintFlags()| Paint.STRIKE_THRU_TEXT_FLAG);
        sharegoodsRealPrice2Tv.setText("¥" + FormatUtils.formatTwoDecimals(shortUrlModel.getPrice()));
        if (TextUtils.isEmpty(shortUrlModel.getCoupon())||shortUrlModel.getCoupon().length()<3){
            sharegoodsBenefitTicketTv.setText("¥"+shortUrlModel.getCoupon());
        }else {
            sharegoodsBenefitTicketTv.setText("¥"+shortUrlModel.getCoupon());
        }
        // Channel 3 shows a fixed image until a server QR replaces it in showTaobaoQrcode. Channel
        // 7 loads the ready image from imageCode. Every other channel encodes the short URL
        // locally at 800 by 800, with the channel logo at ratio 0.3.
        if(shortUrlModel.getChannelId() ==3){
            sharegoodsQrcodeIv.setImageResource(R.mipmap.taobao_qrcode_ic);
        }else if (shortUrlModel.getChannelId() == 7){
            Glide.with(sharegoodsQrcodeIv.getContext()).load(imageCode).into(sharegoodsQrcodeIv);
        } else {
            sharegoodsQrcodeIv.setImageBitmap (QrCodeUtils.createQrCodeWithLogo(shortUrlModel.getShortUrl() , 800, 800, "UTF-8", "H", "1", Color.BLACK, Color.WHITE,
                    bitmapDrawable.getBitmap(), 0.3f));
        }

        mLongPressTv.setText("长按识别二维码购买！");
        // These are the defaults for the ordinary price block; the branch below swaps them for
        // channels 7, 11 and 21.
        flVipPrice.setVisibility(GONE);
        llCpsPrice.setVisibility(VISIBLE);
        if(shortUrlModel.getChannelId()==7||shortUrlModel.getChannelId() == 21||shortUrlModel.getChannelId() == 11){
            sharegoodsRealPrice2Tv.setVisibility(GONE);
            mShopnameTv.setVisibility(GONE);
            mBenefitLl.setVisibility(GONE);
            flVipPrice.setVisibility(VISIBLE);
            llCpsPrice.setVisibility(GONE);
            String shareCommFinalPrice = FormatUtils.formatTwoDecimals(shortUrlModel.getShareCommonFinalPrice());
            tvVipPrice.setText(buildPriceSpan(shareCommFinalPrice));
            double beanAmount = FormatUtils.parseDoubleSafe(shortUrlModel.getLorleVelAmount());
            // An amount not above zero shows sales and the after-price label instead of the bean
            // price row.
            if (beanAmount>0d){
                mShopNum.setText("兑换热度"+shortUrlModel.getHot()+"万+");
                buildPriceSpan(shortUrlModel.getPrice());
                llGbPrice.setVisibility(VISIBLE);
                // The floored amount feeds buildBeanSpan, which sizes its integer and decimal
                // parts separately.
                String formatPreciseFloor=FormatUtils.formatPreciseFloor(shortUrlModel.getLorleVelAmount());
                tvProductPriceBean.setText(buildBeanSpan(formatPreciseFloor));
                double vipPrice = FormatUtils.parseDoubleSafe(shortUrlModel.getShareVipFinalPrice());
                // tvVipPrice and the plus sign show together only when the VIP final price is
                // above zero, so the row reads as the bean amount plus a price; otherwise only the
                // bean amount shows.
                if(vipPrice>0d){
                    tvVipPrice.setVisibility(View.VISIBLE);
                    tvProductPriceAdd.setVisibility(View.VISIBLE);
                }else{
                    tvVipPrice.setVisibility(View.GONE);
                    tvProductPriceAdd.setVisibility(View.GONE);
                }
            }else{
                mShopNum.setText("已售"+shortUrlModel.getSalesTip()+"件");
                tvShareGoodsAfterCoupon.setText("到手价");
                llGbPrice.setVisibility(GONE);
            }
        }else{
            // A coupon of "5" parses to true and shows the original price and the coupon row. A
            // coupon of "0", a null value or a non-numeric string leads to false, with parse
            // exceptions caught, and hides both.
            boolean youhuiquanYOrN;//是否有优惠券，决定是否显示原价和优惠券
            try {
                youhuiquanYOrN = Double.parseDouble(shortUrlModel.getCoupon())>0;
            }catch (Exception ex){
                youhuiquanYOrN = false;
            }
            tvShareGoodsAfterCoupon.setText("到手价");
            if(!youhuiquanYOrN)
            {
                sharegoodsRealPrice2Tv.setVisibility(GONE);
                mBenefitLl.setVisibility(GONE);
            }else {
                sharegoodsRealPrice2Tv.setVisibility(VISIBLE);
                mBenefitLl.setVisibility(VISIBLE);
            }
        }
        //商品主图异步获取完毕后会回调这里的逻辑
        loadPicture();
    }

    /**
     * 加载商品主图
     */
    private void loadPicture(){
        //单例加载商品图用于生成分享图
       SingletonLoader.getInstance().load(imageUrl).listener(new BitmapListener() {
            /**
             * 当商品主图异步回调时会在这里执行分享的相关操作
             * @param resource 为加载的商品主图，将来要放到分享页面的图片上
             */
            @Override
            public void onResourceReady(Bitmap resource) {
                // Runs once the main image is loaded. A hidden view then starts the automatic
                // share; a visible one just shows the picture and waits for clicks.
                sharegoodsPictureIv.setImageBitmap(resource);
                if(!visible){
                    // Posting lets the new bitmap be laid out and drawn before any capture.
                    HWSharePopView.this.post(new Runnable() {
                        @Override
                        public void run() {
                           if(shortUrlModel.getChannelId() == 3){
                               // The reply reaches onSuccess, which draws the QR code and then
                               // shares and detaches the view through postScreenshotAction with
                               // ACTION_SHARE_QRCODE.
                               requestTaobaoQrcode(shortUrlModel.getGoodsId(),imageUrl,ACTION_SHARE_QRCODE);
                           }else if (shortUrlModel.getChannelId() == 7){

                               try {
                                   // This blocks the thread running the posted Runnable for one
                                   // second before the capture. An interrupt is rethrown as an
                                   // unchecked exception.
                                   Thread.sleep(1000); // 延迟1秒后再生成
                               } catch (InterruptedException e) {
                                   throw new RuntimeException(e);
                               }
                               getAppDownloadPage(ACTION_SHARE_QRCODE);
                           }else{
                               // Other channels already have their QR code from bindData, so they
                               // capture and share at once.
                               ShareUtils.shareBitmapImage(getContext(), AndroidUtils.getViewDrawingCache(sharegoodsScreenshotLl, AndroidUtils.getPathName(imageUrl) + ".png"));              //分享截图
                               // This branch detaches the hidden view here; the channel 3 and 7
                               // paths detach it after their screenshot is shared.
                               ViewGroup vg = (ViewGroup) getParent();
                               vg.removeView(HWSharePopView.this);
                           }
                        }
                    });
                }
            }
        })
                .placeholder(R.mipmap.loading_default_cube)
                .error(R.mipmap.loading_default_cube)
                .loadWithContext(getContext());
    }

    /**
     * 请求淘宝分享二维码
     * @param productSign 商品id
     * @param imageUrl 主图url
     */
    private void requestTaobaoQrcode(String productSign, String imageUrl,int actionType){
        // Same body keys as HWShareGoodsRepository.uploadShareImage: the product id under
        // goodsSign, plus the main image URL.
        String json= RequestParams.newInstance()
                .put("goodsSign",productSign)
                .put("imageUrl",imageUrl)
                .toJsonString();
        // This view is the callback. param(actionType) stores the action in the tag so onSuccess
        // can read it back with getInt; the URL doubles as the tag used for routing.
        JYOkHttp.post(ApiUrls.TAOBAO_QRCODE_URL,
                json,
                new TagParam.Builder(ApiUrls.TAOBAO_QRCODE_URL).intervalLimit(0).param(actionType).build(),
                this
        );
    }

    /**
     * 将生成好的淘口令二维码插入分享图中
     * @param qrcode 从后台服务得到的淘宝分享对象
     * @param actionType 这操作用于的方式
     */
    private void showTaobaoQrcode(HWTaobaoQrcode qrcode,int actionType){
        // Only copyTklUrl is encoded; the reply's pic and tkl are not used here. The logo is
        // decoded again from resources on every call.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.taobao_ic);
        //生成分享二维码
        sharegoodsQrcodeIv.setImageBitmap(QrCodeUtils.createQrCodeWithLogo(qrcode.getCopyTklUrl(), 800, 800, "UTF-8", "H", "1", Color.BLACK, Color.WHITE,
                bitmap, 0.3f));
        // The capture is posted after the new bitmap is set, so it comes after the resulting
        // redraw.
        postScreenshotAction(actionType);
    }
    //生成邀请页二维码，再根据操作类型截图分享或保存
    private void showInviteQrcode(String inviteSharePageUrl, int actionType){
        // Unlike the product QR codes, this one has no logo in the middle.
        sharegoodsQrcodeIv.setImageBitmap(
                QrCodeUtils.createQrCode(inviteSharePageUrl  , 800, 800, "UTF-8", "H", "1", Color.BLACK, Color.WHITE)
        );
        postScreenshotAction(actionType);
    }
    //app下载邀请：直接对当前分享图截图并执行对应操作
    public void getAppDownloadPage(int actionType){
        //分享截图
        postScreenshotAction(actionType);
    }

    /**
     * Each button first records a tracking event under the shared maiDianName. Share and save then
     * branch on channel the same way the automatic share does: 3 waits for the server QR, 7
     * captures the current card, and any other channel captures at once.
     */
    @OnClick({R.id.iv_sharepop_close, R.id.iv_sharepop_save ,R.id.iv_sharepop_share,R.id.iv_sharepop_preview})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_sharepop_close:
                BuriedTracker.getInstance().trackEvent(maiDianName,"XMSelfProductISharePage_SaveThePicture_Close","");
                // Removes this view from its parent so the card closes.
                ViewGroup vg = (ViewGroup) getParent();
                vg.removeView(this);
                break;
            case R.id.iv_sharepop_preview:
                BuriedTracker.getInstance().trackEvent(maiDianName,"XMSelfProductISharePage_SaveThePicture_ShareToWechat","");
                if(shortUrlModel.getChannelId() == 3){      //淘宝商品
                    requestTaobaoQrcode(shortUrlModel.getGoodsId(),imageUrl,ACTION_SHARE);
                } else if (shortUrlModel.getChannelId() == 7){   //注册邀请
                    getAppDownloadPage(ACTION_SHARE);
                } else {        //生成图片后，调用系统分享api，进入分享界面
                    // Only this branch records ShareSuccess; channels 3 and 7 share later from
                    // postScreenshotAction without that event.
                    ShareUtils.shareImage(getContext(), AndroidUtils.getViewDrawingCache(sharegoodsScreenshotLl, AndroidUtils.getPathName(imageUrl) + ".png"));              //分享截图
                    BuriedTracker.getInstance().trackEvent(maiDianName,"XMSelfProductISharePage_SaveThePicture_ShareSuccess","");
                }
                break;
            case R.id.iv_sharepop_save:
                BuriedTracker.getInstance().trackEvent(maiDianName,"XMSelfProductISharePage_SaveThePicture_SaveToAlbum","");
                if(shortUrlModel.getChannelId() == 3){      //淘宝商品
                    // For channels 3 and 7 the save runs in postScreenshotAction, which sets the
                    // AndroidUtils tracking fields first. The direct save in the last branch does
                    // not set them.
                    requestTaobaoQrcode(shortUrlModel.getGoodsId(),imageUrl,ACTION_SAVE);
                } else if (shortUrlModel.getChannelId() == 7){   //注册邀请
                    getAppDownloadPage(ACTION_SAVE);
                } else {
                    AndroidUtils.saveImageWithToast(sharegoodsScreenshotLl, AndroidUtils.getPathName(imageUrl)+".png");     //将本界面转换成图片
                }
                break;
        }
    }

    @Override
    public void onBegin(TagParam tag) {

    }

    @Override
    public void onSuccess(TagParam tagParam, String result) throws JSONException {
        // A reply with no tag cannot be matched to a request and is ignored.
        if(tagParam == null){
            return;
        }
        String tag = tagParam.getTag();
        // Routing is by tag, which requestTaobaoQrcode set to the request URL. getInt returns the
        // action type stored there with param.
        if(tag.equals(ApiUrls.TAOBAO_QRCODE_URL)){//获取淘宝二维码
            Logger.error("TaobaoQRcode",result);
            // mData holds the payload object of the parsed response.
            HWTaobaoQrcode data = ApiResponse.parse(result, HWTaobaoQrcode.class).mData;
            showTaobaoQrcode(data,tagParam.getInt());
        }else if(tag.equals(ApiUrls.APP_DOWNLOAD_PAGE_URL)){
            Logger.error("APP_DOWNLOAD_PAGE","onSuccess "+result);
            AppDownloadInfo appDownloadInfo = ApiResponse.parse(result, AppDownloadInfo.class).mData;
            showInviteQrcode(appDownloadInfo.getInviteSharePageUrl(),tagParam.getInt());
        }
    }

    /**
     * A failed request ends here, so no QR code is drawn and the save or share that started it
     * does not happen.
     */
    @Override
    public void onError(int statusCode, String errorMsg, TagParam tagParam) {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false does not consume the touch, so mFl's own touch handling still runs.
        return false;
    }
}
