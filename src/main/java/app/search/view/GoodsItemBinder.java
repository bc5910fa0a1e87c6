/*
 * Binds one goods row from a goods model, all inside the constructor: the first image, a title led
 * by a fixed badge image, share-earn figures and a struck-through original price. It also binds an
 * optional member price, bean amount and recommender list, and a click that opens the detail page
 * by goods sign. Each optional section is shown or hidden from its own field, so a reused row does
 * not keep a stale one.
 */
package app.search.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jy.hotwheel.R;
import com.jy.hotwheel.common.view.SpecsChoiceViewCommon;
import com.jy.hotwheel.home.model.HWHomeGood;

import app.common.Navigator;
import app.sleep.ShareEarnView;
import app.widget.CenteredImageSpan;
import app.util.FormatUtils;

import java.util.ArrayList;
import java.util.List;

public class GoodsItemBinder{
    public GoodsItemBinder(Context context, @NonNull BaseViewHolder helper,HWHomeGood item) {
        // A null item returns before any view is touched, so the row keeps whatever it showed
        // before.
        if (item == null) {
            return;
        }
        ImageView ivProduct = helper.getView(R.id.ivProduct);
        TextView tvOldPrice = helper.getView(R.id.tvOldPrice);
        TextView tvPrice = helper.getView(R.id.tvPrice);
        //商品主图
        if (item.getImgUrls() != null && item.getImgUrls().size()>0){
            Glide.with(context).load(item.getImgUrls().get(0)).placeholder(R.mipmap.detail_loading_default).error(R.mipmap.detail_loading_default).into(ivProduct);
        }


        //商品名称
        TextView productNameTv = helper.getView(R.id.tvName);
        if ( !FormatUtils.isEmptyOrNull(item.getTitle())) {

            // The leading space is a one-character slot that the badge span from index 0 to 1
            // draws over.
            SpannableString s = new SpannableString(" " + item.getTitle() );

            BitmapDrawable bitmapDrawableYyyType11 = new BitmapDrawable(BitmapFactory.decodeResource(context.getResources(), R.mipmap.yyy_type_11));
            // The badge is drawn at 46 by 12 dp, whatever the bitmap's own size.
            bitmapDrawableYyyType11.setBounds(0, 0, (int) context.getResources().getDimension(R.dimen.dp_46), (int) context.getResources().getDimension(R.dimen.dp_12));
            CenteredImageSpan span = new CenteredImageSpan(bitmapDrawableYyyType11, 0, (int) context.getResources().getDimension(R.dimen.dp_2));
            s.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            productNameTv.setText(s);
        } else {
            productNameTv.setText("");
        }

        // A new ShareEarnView is created on each bind over the row's share-earn container.
        ShareEarnView shareEarnView = new ShareEarnView(ivProduct.getContext(), (LinearLayout) helper.getView(R.id.llComShareEarn));

        if (item.getShareEarn() != null) {
            shareEarnView.bindEarnText(item.getShareEarn().getBelviVanEarnAmt(), item.getShareEarn().getBelviVanNbCount());
        } else {
            shareEarnView.hide();
        }
        tvOldPrice.setText("¥" + item.getPrice());
        // setFlags replaces the paint flags with exactly strike-through plus anti-aliasing rather
        // than adding to them.
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG| Paint.ANTI_ALIAS_FLAG);  //设置中分线
        //已售数量
        helper.setText(R.id.tvSellout,"已售"+item.getSalesTip()+"件");
        helper.setGone(R.id.tvSellout,true);


        // The member price shows only when it parses to more than zero; for example "0" hides both
        // the price and its prefix view.
        if (FormatUtils.parseDoubleSafe(item.getVipFinalPrice()) > 0.0) {
            helper.setVisible(R.id.tvProductPriceAdd,true);
            helper.setVisible(R.id.tvPrice,true);
            tvPrice.setText(FormatUtils.buildPriceSpanSp20(context,FormatUtils.formatTwoDecimals(item.getVipFinalPrice())));
        }else {
            helper.setGone(R.id.tvProductPriceAdd,true);
            helper.setGone(R.id.tvPrice,true);
        }

        // The same rule applies to the bean amount, which is formatted to two decimals and built
        // with buildPriceSpanNoSymbol.
        if (FormatUtils.parseDoubleSafe(item.getLorleVelAmount()) > 0.0) {
            helper.setVisible(R.id.llGbBean,true);
            helper.setText(R.id.tvProductPriceBean, FormatUtils.buildPriceSpanNoSymbol(tvPrice.getContext(), FormatUtils.formatTwoDecimals(item.getLorleVelAmount())));

        }else {
            helper.setGone(R.id.llGbBean,true);
        }

        // The recommender strip appears only for a non-empty list, which is handed to the specs
        // choice view through a new adapter.
        if (item.getRecommendAccounts() != null && item.getRecommendAccounts().size() > 0){
            helper.setVisible(R.id.llTuiJianSelf,true);
            SpecsChoiceViewCommon specsChoiceViewFood = helper.getView(R.id.specsChoiceViewFood);
            specsChoiceViewFood.setAdapter(new SpecsChoiceViewCommon.DataAdapter(item.getRecommendAccounts()));
        }else {
            helper.setGone(R.id.llTuiJianSelf,true);
        }

        //跳转详情页
        helper.getView(R.id.llClick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.getInstance().openHealthBuyDetail(context,item.getGoodsSign());
            }
        });


    }

    /**
     * Splits on commas and adds each piece before checking the limit, so up to maxLenth plus one
     * pieces come back; for "a,b,c,d" with 2 the result is a, b, c. Empty or null content gives an
     * empty list.
     */
    private List<String> splitCommaList(int maxLenth,String content){
        List<String> back = new ArrayList<>();
        if (FormatUtils.isEmptyOrNull(content)){
            return back;
        }
        String[] list = content.split(",");
        if (list.length >0){
            for (int i=0;i<list.length;i++){
                back.add(list[i]);
                if (i >= maxLenth){
                    break;
                }
            }
        }
        return back;
    }
}
