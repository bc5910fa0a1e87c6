/*
 * Renders the same question, answer and product-card transcript as the DiffUtil adapter, but on
 * BRVAH's multi-item adapter over a mutable list of ProductEntry. The library picks the layout
 * from the registered item type and calls convert, which sends each row to a per-type method.
 * Product cards report copy, regenerate, reset and share actions through the shared YAiListener.
 */
package com.jy.hotwheel.ai.adapter;

import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;

import app.product.model.ProductEntry;
import app.userlevel.UserLevelIcon;
import app.util.AndroidUtils;
import app.util.FormatUtils;
import app.util.ToastUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jy.hotwheel.R;
import com.jy.hotwheel.ai.interfaces.YAiListener;
import com.jy.hotwheel.ai.model.YProductInfoModel;
import com.jy.hotwheel.base.utils.ShareUtils;

import java.util.List;

public class YAIInfoAdapter extends BaseMultiItemQuickAdapter<ProductEntry, BaseViewHolder> {
    private YAiListener listener;

    public YAIInfoAdapter(YAiListener listener, @Nullable List<ProductEntry> data) {
        super(data);
        this.listener = listener;
        // Only types 0, 1 and 2 get layouts here, so this adapter has no spacer rows.
        addItemType(0,R.layout.y_ai_item_question);
        addItemType(1,R.layout.y_ai_item_answer);
        addItemType(2,R.layout.y_ai_item_productinfo);
    }


    @Override
    public void convert(@NonNull BaseViewHolder helper, ProductEntry item) {
        // An entry with an unregistered type falls through the switch and is left unbound.
        switch (item.getItemType()) {
            case 0:
                convertQuestion(helper, item);
                break;
            case 1:
                convertAnswer(helper, item);
                break;
            case 2:
                convertProductInfo(helper, item);
                break;
        }
    }

    private void convertQuestion(BaseViewHolder helper, ProductEntry item) {
        // The position comes from looking the item up in the data list, so only the first entry in
        // the list gets the top spacer.
        int position = getItemPosition(item);
        if (position == 0) {
            helper.setVisible(R.id.viewSpaceFirst, true);
        } else {
            helper.setGone(R.id.viewSpaceFirst, true);
        }
        helper.setText(R.id.tvSend, item.getMsg());
    }

    private void convertAnswer(BaseViewHolder helper, ProductEntry item) {
        TextView tvMessage = helper.getView(R.id.tvGet);
        // Unlike the DiffUtil adapter, this sets the HTML result without trimming trailing
        // whitespace.
        Spanned spanned = HtmlCompat.fromHtml(item.getMsg(), HtmlCompat.FROM_HTML_MODE_LEGACY);
        tvMessage.setText(spanned);
    }

    private void convertProductInfo(BaseViewHolder helper, ProductEntry item) {
        final YProductInfoModel model = item.getProductInfo();

        // A null model keeps the loading placeholder visible until the row is converted again with
        // a model.
        if (model == null) {
            helper.setVisible(R.id.flProductLoading, true);
            helper.setGone(R.id.llProduct, true);
        } else {
            helper.setVisible(R.id.llProduct, true);
            helper.setGone(R.id.flProductLoading, true);


            ImageView ivIcon = helper.getView(R.id.ivAIIcon);
            ImageView ivAvatar = helper.getView(R.id.ivAvatar);

            Glide.with(getContext()).load(model.getAvatarUrl()).into(ivAvatar);
            UserLevelIcon.getInstance().setLevelUserIcon(model.getUserLevelEnum(), ivIcon);

            helper.setText(R.id.tvAIProductName, model.getNickName());
            helper.setText(R.id.tvAiProductTitle, model.getTitle());
            helper.setText(R.id.tvAiProductContent, model.getSubTitle());


            //是否是最后的预览..
            int position = getItemPosition(item);
            if (position == getData().size() - 1) {
                helper.setVisible(R.id.tvAgain, true);
                helper.setVisible(R.id.tvNewPage, true);
            } else {
                helper.setGone(R.id.tvAgain, true);
                helper.setGone(R.id.tvNewPage, true);
            }

            //事件绑定
            helper.getView(R.id.tvCopy).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is looked up again at click time, so copying uses the entry
                    // directly above the card as it is when tapped. A card at index 4 copies the
                    // message of entry 3. A card at index 0 copies nothing.
                    int position = getItemPosition(item);
                    if (position > 0) {
                        ProductEntry entry = getItem(position - 1);
                        if (entry != null) {
                            String msg = entry.getMsg();
                            if (msg != null && !FormatUtils.isEmptyOrNull(msg)) {
                                AndroidUtils.copyToClipboard(msg);
                                ToastUtils.show("复制成功");
                            }
                        }
                    }
                }
            });
            helper.getView(R.id.tvAgain).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // "Again" maps to onRegenerate and "new page" to onReset. Both are skipped when the
                    // listener is null.
                    if (getListener(YAIInfoAdapter.this) != null) {
                        getListener(YAIInfoAdapter.this).onRegenerate();
                    }
                }
            });
            helper.getView(R.id.tvNewPage).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getListener(YAIInfoAdapter.this) != null) {
                        getListener(YAIInfoAdapter.this).onReset();
                    }
                }
            });
            helper.getView(R.id.tvShareBtn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The article id is read from the model captured during this convert call.
                    String arg = "packages/article/index/index?articleId=" + model.getArticleId();
                    ShareUtils.launchMiniProgramForUser(arg, "YOUR_MINI_PROGRAM_ID");
                }
            });
        }
    }

    /**
     * Static accessor that the click handlers use. The listener may be null, and they check for
     * that.
     */
    public static YAiListener getListener(YAIInfoAdapter adapter){
        return adapter.listener;
    }

}
