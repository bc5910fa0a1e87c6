/*
 * Renders an AI chat transcript in a RecyclerView through ListAdapter, which computes list changes
 * with DiffUtil. Each ProductItem's item type selects both its layout and its holder: 0 is a
 * question, 1 is an HTML answer, 2 is a product card and 3 is a spacer. Payload binds redraw only
 * answer text, and any other bind goes through the full path. The product card holders reach back
 * into the adapter for list contents and for the YAiListener. Through that listener they report
 * copy, regenerate, reset and share actions.
 */
package com.jy.hotwheel.ai.adapter;

import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.product.model.ProductItem;
import app.userlevel.UserLevelIcon;
import app.util.AndroidUtils;
import app.util.FormatUtils;
import app.util.ToastUtils;

import com.bumptech.glide.Glide;
import com.jy.hotwheel.R;
import com.jy.hotwheel.ai.interfaces.YAiListener;
import com.jy.hotwheel.ai.model.YProductInfoModel;
import com.jy.hotwheel.base.utils.ShareUtils;
import com.jy.okhttp.Utils.LogUtil;

import java.util.List;

public class YAIDiffAdapter extends ListAdapter<ProductItem, RecyclerView.ViewHolder> {
    private static final String LOG_TAG = "YAIDiffAdapter";
    /**
     * The payload binding path checks only whether the payload list is non-empty, not which value
     * it carries.
     */
    public static final String UPDATE_PAYLOAD = "PAYLOAD_UPDATE_CONTENT";
    private YAiListener listener;

    public YAIDiffAdapter(YAiListener listener) {
        super(new DiffCallback());
        this.listener = listener;
    }

    /**
     * Static accessor that the nested holders use to read the listener. The listener may be null,
     * and callers check for that.
     */
    public static YAiListener getListener(YAIDiffAdapter adapter) {
        return adapter.listener;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full rebind. A non-empty one means a partial update that
        // changes only the answer text. Rows of other types are left untouched in that case.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
            return;
        }
        ProductItem item = getItem(position);
        if ((holder instanceof AnswerViewHolder) && item.getItemType() == 1) {
            ((AnswerViewHolder) holder).setHtmlText(item.getMsg());
        }
    }

    @Override // androidx.recyclerview.widget.ListAdapter, androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return getCurrentList().size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int position) {
        // The view type is the item's own type code, which is why onCreateViewHolder and
        // onBindViewHolder switch on the same values.
        return getItem(position).getItemType();
    }

    @Override // androidx.recyclerview.widget.ListAdapter
    @NonNull
    public ProductItem getItem(int position) {
        // Reads straight from the current list and logs on every call. A position outside the list
        // throws from List.get.
        ProductItem item = getCurrentList().get(position);
        LogUtil.d(LOG_TAG, "Getting item at position: " + position + ", Item: " + item);
        return item;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Type 3 inflates a bare spacer. Any code outside 0 to 3 throws IllegalArgumentException.
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.y_ai_item_question, parent, false);
            return new QuestionViewHolder(view);
        } else if (viewType == 1) {
            View view2 = inflater.inflate(R.layout.y_ai_item_answer, parent, false);
            return new AnswerViewHolder(view2);
        } else if (viewType == 2) {
            View view3 = inflater.inflate(R.layout.y_ai_item_productinfo, parent, false);
            return new ProductInfoViewHolder(view3, this);
        } else if (viewType != 3) {
            throw new IllegalArgumentException("Invalid view type");
        } else {
            View view4 = inflater.inflate(R.layout.y_ai_item_answer_space, parent, false);
            return new SpaceViewHolder(view4);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ProductItem item = getItem(position);
        LogUtil.d(LOG_TAG, "Binding item at position: " + position + ", Item: " + item);
        int itemType = item.getItemType();
        // The casts rely on onCreateViewHolder having built the matching holder for each type.
        // Type 3 and unknown types return without binding anything.
        if (itemType != 0) {
            if (itemType != 1) {
                if (itemType == 2) {
                    ((ProductInfoViewHolder) holder).bind(item);
                    return;
                }
                return;
            }
            AnswerViewHolder answerViewHolder = (AnswerViewHolder) holder;
            answerViewHolder.bind(item);
            return;
        }
        QuestionViewHolder questionViewHolder = (QuestionViewHolder) holder;
        questionViewHolder.bind(item);
    }

    public static class DiffCallback extends DiffUtil.ItemCallback<ProductItem> {
        @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
        public boolean areItemsTheSame(@NonNull ProductItem oldItem, @NonNull ProductItem newItem) {
            // DiffUtil treats two items with equal ids as the same row. areContentsTheSame then
            // decides whether that row needs a rebind.
            boolean result = oldItem.getId() == newItem.getId();
            LogUtil.d(YAIDiffAdapter.LOG_TAG, "Comparing items for sameness: Old ID: " + oldItem.getId() + ", New ID: " + newItem.getId() + ", Result: " + result);
            return result;
        }

        @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
        public boolean areContentsTheSame(@NonNull ProductItem oldItem, @NonNull ProductItem newItem) {
            // Content equality depends on ProductItem.equals. If equals is identity-based, every
            // submitted list rebinds each matched row.
            boolean result = oldItem.equals(newItem);
            LogUtil.d(YAIDiffAdapter.LOG_TAG, "Comparing contents of items: Old Item: " + oldItem + ", New Item: " + newItem + ", Result: " + result);
            return result;
        }
    }

    public static class QuestionViewHolder extends RecyclerView.ViewHolder {
        public TextView contentView;
        public View spaceView;

        public QuestionViewHolder(View itemView) {
            super(itemView);
            this.contentView = (TextView) itemView.findViewById(R.id.tvSend);
            this.spaceView = itemView.findViewById(R.id.viewSpaceFirst);
        }

        public void bind(ProductItem item) {
            // Only the question at adapter position 0 shows the top spacer. The check runs only at
            // bind time.
            if (getAdapterPosition() == 0) {
                this.spaceView.setVisibility(View.VISIBLE);
            } else {
                this.spaceView.setVisibility(View.GONE);
            }
            this.contentView.setText(item.getMsg());
        }
    }

    public static class AnswerViewHolder extends RecyclerView.ViewHolder {
        public TextView contentView;

        public AnswerViewHolder(View itemView) {
            super(itemView);
            this.contentView = (TextView) itemView.findViewById(R.id.tvGet);
        }

        public void bind(ProductItem item) {
            setHtmlText(item.getMsg());
        }

        public void setHtmlText(String html) {
            // Legacy mode turns block tags such as paragraphs into trailing line breaks. The
            // result is trimmed so that the bubble does not end in blank lines.
            Spanned spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY);
            this.contentView.setText(trimTrailingWhitespace(spanned));
        }

        /**
         * Scans backwards for the last non-whitespace character. For "ab \n" (length 4), the scan
         * skips index 3 and index 2, stops at 'b' at index 1 and returns "ab". An all-whitespace
         * input runs end down to -1 and returns an empty sequence. A null input returns "".
         */
        private CharSequence trimTrailingWhitespace(CharSequence source) {
            if (source == null) {
                return "";
            }
            int end = source.length();
            while (true) {
                end--;
                if (end >= 0) {
                    if (!Character.isWhitespace(source.charAt(end))) {
                        return source.subSequence(0, end + 1);
                    }
                } else {
                    return source.subSequence(0, end + 1);
                }
            }
        }
    }

    public static class ProductInfoViewHolder extends RecyclerView.ViewHolder {
        /**
         * Gives the holder access to the current list, for position and copy lookups, and to the
         * listener.
         */
        private YAIDiffAdapter adapter;
        public ImageView avatarView;
        public TextView copyView;
        public TextView againView;
        public TextView newPageView;
        public TextView shareView;
        public ImageView userLevelIcon;
        public TextView nickNameView;
        public TextView subTitleView;
        public View productLoadingView;
        public TextView titleView;
        public View productContainer;

        public ProductInfoViewHolder(View itemView, YAIDiffAdapter adapter) {
            super(itemView);
            this.adapter = adapter;

            avatarView = itemView.findViewById(R.id.ivAvatar);
            userLevelIcon = itemView.findViewById(R.id.ivAIIcon);
            nickNameView = itemView.findViewById(R.id.tvAIProductName);
            titleView = itemView.findViewById(R.id.tvAiProductTitle);
            subTitleView = itemView.findViewById(R.id.tvAiProductContent);
            productLoadingView = itemView.findViewById(R.id.flProductLoading);
            productContainer = itemView.findViewById(R.id.llProduct);

            copyView = itemView.findViewById(R.id.tvCopy);
            againView = itemView.findViewById(R.id.tvAgain);
            newPageView = itemView.findViewById(R.id.tvNewPage);
            shareView = itemView.findViewById(R.id.tvShareBtn);
        }

        private void onCopyClick(View v) {
            // The copy target is the item two rows above this card, and copying happens only when
            // that index is greater than 0. A card at position 5 copies the message of item 3. A
            // card at position 2 or lower copies nothing. Nothing is copied when the message is
            // empty or null.
            int position = getAdapterPosition() - 2;
            if (position > 0) {
                ProductItem productItem = adapter.getItem(position);
                String msg = productItem.getMsg();
                if (!FormatUtils.isEmptyOrNull(msg)) {
                    AndroidUtils.copyToClipboard(msg);
                    ToastUtils.show("复制成功");
                }
            }

        }

        private void onAgainClick(View v) {
            // "Again" calls onRegenerate. A null listener makes the click do nothing.
            if (YAIDiffAdapter.getListener(adapter) != null) {
                YAIDiffAdapter.getListener(adapter).onRegenerate();
            }
        }

        private void onNewPageClick(View v) {
            // "New page" calls onReset on the listener.
            if (YAIDiffAdapter.getListener(adapter) != null) {
                YAIDiffAdapter.getListener(adapter).onReset();
            }
        }

        public void bind(final ProductItem item) {
            final YProductInfoModel model = item.getProductInfo();

            // A null product model shows the loading placeholder. The card fills in when a later
            // list carries the model and DiffUtil rebinds this row.
            if (model == null) {
                //loading..
                productLoadingView.setVisibility(View.VISIBLE);
                productContainer.setVisibility(View.GONE);
            } else {
                // set model status...
                productContainer.setVisibility(View.VISIBLE);
                productLoadingView.setVisibility(View.GONE);

                Glide.with(itemView.getContext())
                        .load(model.getAvatarUrl())
                        .into(avatarView);

                UserLevelIcon.getInstance().setLevelUserIcon(
                        model.getUserLevelEnum(),
                        userLevelIcon
                );
                nickNameView.setText(model.getNickName());
                titleView.setText(model.getTitle());
                subTitleView.setText(model.getSubTitle());

                // judge whether is the last
                if (getAdapterPosition() == adapter.getCurrentList().size() - 1) {
                    againView.setVisibility(View.VISIBLE);
                    newPageView.setVisibility(View.VISIBLE);
                } else {
                    againView.setVisibility(View.GONE);
                    newPageView.setVisibility(View.GONE);
                }

                //bind click events...
                copyView.setOnClickListener(this::onCopyClick);
                againView.setOnClickListener(this::onAgainClick);
                newPageView.setOnClickListener(this::onNewPageClick);
                shareView.setOnClickListener(v -> {
                    // The share lambda captures this bind's model and builds the page path from
                    // its article id.
                    String arg = "packages/article/index/index?articleId=" + model.getArticleId();
                    ShareUtils.launchMiniProgramForUser(arg, "YOUR_MINI_PROGRAM_ID");
                });
            }
        }
    }

    /**
     * Holder for type 3 rows. It has no bind step because the inflated layout is static.
     */
    public static class SpaceViewHolder extends RecyclerView.ViewHolder {
        public SpaceViewHolder(View itemView) {
            super(itemView);
        }
    }
}
