/*
 * Shows a chat-style list of ProductItem rows in a RecyclerView: questions, file uploads, answers
 * rendered from HTML, spacer rows, sleep-product recommendation cards and health-report cards.
 * DiffUtil compares submitted lists through ProductItemDiffCallback. Each item's type number picks
 * both the layout in onCreateViewHolder and the bind call in onBindViewHolder. Product and report
 * holders keep a reference to the adapter so they can read neighbouring items in the current list,
 * which decides which bottom buttons they show. Those holders forward regenerate and reset taps to
 * the YAiListener given at construction, and copy taps put text on the clipboard. Partial updates
 * that carry a payload only re-render answer text.
 */
package com.jy.hotwheel.ai.adapter;

import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.LeadingMarginSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jy.hotwheel.R;
import com.jy.hotwheel.aanew.common.dialog.ai.YAiHealthReportDialog;
import com.jy.hotwheel.aanew.model.sleep.data.YSleepProductInfoBean;
import com.jy.hotwheel.ai.interfaces.YAiListener;
import com.jy.hotwheel.ai.model.YHealthReportModel;
import com.jy.hotwheel.home.model.HWBelviVanGood;
import com.jy.okhttp.Utils.LogUtil;

import app.common.Navigator;
import app.product.model.ProductItem;
import app.sleep.ShareEarnView;
import app.util.AndroidUtils;
import app.util.FormatUtils;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 使用 ListAdapter 实现 DiffUtil 的 AI 对话适配器
 */
public class YSleepAIDiffAdapter extends ListAdapter<ProductItem, RecyclerView.ViewHolder> {

    private static final String TAG = "YAIDiffAdapter";
    /**
     * Receives regenerate and reset taps from the product and report rows. It may be null, and
     * every use checks for that first.
     */
    private YAiListener listener;

    // Payload key for updating content
    public static final String PAYLOAD_UPDATE_KEY = "PAYLOAD_UPDATE_CONTENT";

    /**
     * Static accessor the nested holders use to reach the listener of the adapter they were given.
     * It returns the field as is, so callers must handle null.
     */
    public static YAiListener getListener(YSleepAIDiffAdapter adapter){
        return adapter.listener;
    }

    /**
     * Wires in ProductItemDiffCallback, so submitted lists are diffed by item id for identity and
     * by equals for content, then stores the listener for later taps.
     */
    public YSleepAIDiffAdapter(YAiListener _yAiListener) {
        super(new ProductItemDiffCallback());
        this.listener = _yAiListener;
    }

    @Override
    public int getItemCount() {
        return getCurrentList().size();
    }

    @Override
    public int getItemViewType(int position) {
        // The item's own type number is the view type, so any number used here must be handled
        // both in onCreateViewHolder and in the bind switch. Types 0, 1, 3, 4, 5 and 6 have
        // layouts.
        return getItem(position).getItemType();
    }

    @NonNull
    @Override
    public ProductItem getItem(int position) {
        // Reads straight from the current list, so a position outside it throws
        // IndexOutOfBoundsException. Every call is logged, including the neighbour lookups the
        // holders make while binding.
        ProductItem item = getCurrentList().get(position);
        LogUtil.d(TAG, "Getting item at position: " + position + ", Item: " + item); // Log item retrieval
        return item;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Product-info and report holders get the adapter itself so they can read neighbouring
        // items and the listener. Any type without a case, including 2, throws instead of
        // inflating a layout.
        switch (viewType) {
            case 0:
                return new QuestionSleepViewHolder(inflater.inflate(R.layout.y_ai_item_question_sleep, parent, false));
            case 1:
                return new AnswerViewHolder(inflater.inflate(R.layout.y_ai_item_answer, parent, false));
            case 3:
                return new SpaceViewHolder(inflater.inflate(R.layout.y_ai_item_answer_space, parent, false));
            case 4:
                LogUtil.d("yangyy","ITEM_PRODUCT_SLEEP====");
                return new ProductInfoViewHolder(inflater.inflate(R.layout.y_ai_item_productinfo_sleep, parent, false),this);
            case 5:
                return new QuestionFileViewHolder(inflater.inflate(R.layout.y_ai_item_question_file, parent, false));
            case 6:
                return new AnswerReportViewHolder(inflater.inflate(R.layout.y_ai_item_answer_report, parent, false),this);
            default:
                throw new IllegalArgumentException("Invalid view type");
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a normal full rebind. Any non-empty list, whatever it holds,
        // takes the partial path. Only answer rows react to it, by re-rendering their message, so
        // other row types keep their current views.
        if (payloads.isEmpty()) {
            // 如果没有payload，执行全量绑定
            onBindViewHolder(holder, position);
        } else {
            // 有payload，执行部分更新
            ProductItem item = getItem(position);

            // Both checks are needed: the holder type guards the cast, and the item type confirms
            // that the row still holds an answer.
            if (holder instanceof AnswerViewHolder && item.getItemType() == 1) {
                ((AnswerViewHolder) holder).setHtmlText(item.getMsg());
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ProductItem item = getItem(position);
        LogUtil.d(TAG, "Binding item at position: " + position + ", Item: " + item);
        // Spacer rows (type 3) have nothing to bind and fall through. Report rows use bindState
        // because their look depends on the report's progress state rather than on a single
        // message.
        switch (item.getItemType()) {
            case 0:
                ((QuestionSleepViewHolder) holder).bind(item);
                break;
            case 1:
                ((AnswerViewHolder) holder).bind(item);
                break;
            case 4:
                ((ProductInfoViewHolder) holder).bind(item);
                break;
            case 5:
                ((QuestionFileViewHolder) holder).bind(item);
                break;
            case 6:
                ((AnswerReportViewHolder) holder).bindState(item);
                break;
        }
    }


    // ----------- ViewHolder 实现 -----------

    public static class QuestionSleepViewHolder extends RecyclerView.ViewHolder {
        public TextView textView; // 发送的消息
        public View spaceFirst; // 第一条消息上面的空白view

        public QuestionSleepViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tvSend);
            spaceFirst = itemView.findViewById(R.id.viewSpaceFirst);
        }

        public void bind(ProductItem item) {
            // The top spacer shows only for the row at adapter position 0. The else branch is
            // needed because a recycled holder may have shown the spacer while it sat at the top.
            if (getAdapterPosition() == 0){
                spaceFirst.setVisibility(View.VISIBLE);
            } else {
                spaceFirst.setVisibility(View.GONE);
            }
            textView.setText(item.getMsg());
        }
    }

    public static class QuestionFileViewHolder extends RecyclerView.ViewHolder {
        public TextView fileNameText;
        public TextView fileSizeText;
        public View spaceFirst; // 第一条消息上面的空白view

        public QuestionFileViewHolder(View itemView) {
            super(itemView);
            fileNameText = itemView.findViewById(R.id.tvFileName);
            fileSizeText = itemView.findViewById(R.id.tvFileSize);
            spaceFirst = itemView.findViewById(R.id.viewSpaceFirst);
        }

        public void bind(ProductItem item) {
            if (getAdapterPosition() == 0){
                spaceFirst.setVisibility(View.VISIBLE);
            } else {
                spaceFirst.setVisibility(View.GONE);
            }
            // A null name or size skips setText, so the view keeps whatever text it already shows.
            if (item.getFileName()!=null) fileNameText.setText(item.getFileName());
            if (item.getFileSize()!=null) fileSizeText.setText(item.getFileSize());
        }
    }

    public static class AnswerViewHolder extends RecyclerView.ViewHolder {
        public TextView textView; // get 的消息
        public AnswerViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tvGet);
        }
        public void bind(ProductItem item) {
            setHtmlText(item.getMsg());
        }

        public void setHtmlText(String htmlString) {
            // Legacy mode separates block elements with blank lines. The result is trimmed before
            // display so the bubble doesn't end in empty lines.
            Spanned spanned = HtmlCompat.fromHtml(htmlString, HtmlCompat.FROM_HTML_MODE_LEGACY);
            textView.setText(trimTrailingWhitespace(spanned));
        }

        /**
         * Walks back from the end while the characters are whitespace and keeps everything before
         * them; null gives an empty string. For "ok\n\n" (length 4), the loop passes indexes 3 and
         * 2, stops at index 1 on 'k', and returns subSequence(0, 2), which is "ok".
         */
        private CharSequence trimTrailingWhitespace(CharSequence source) {
            if (source == null) {
                return "";
            }

            int length = source.length();

            // The pre-decrement runs before each test. So length ends at the last non-whitespace
            // index, or at -1 when the text is all whitespace, which then yields an empty
            // subsequence.
            while (--length >= 0 && Character.isWhitespace(source.charAt(length))) {
            }

            return source.subSequence(0, length + 1);
        }
    }

    public static class SpaceViewHolder extends RecyclerView.ViewHolder {
        public SpaceViewHolder(View itemView) {
            super(itemView);
        }

    }

    /**
     * Shows a sleep-product recommendation card. It has a loading state until product data
     * arrives, then a titled list of product rows, plus a bottom bar whose buttons depend on where
     * the card sits in the list.
     */
    public static class ProductInfoViewHolder extends RecyclerView.ViewHolder {
        private YSleepAIDiffAdapter adapter;

        public TextView titleText; // 类型 标题
        public View loadingView; // 加载中view
        public LinearLayout hasProductLayout;
        public View productView; // 产品view
        public LinearLayout productsContainer;

        public TextView copyButton;
        public TextView againButton;
        public TextView newPageButton;
        public LinearLayout bottomButtons;

        public ProductInfoViewHolder(View itemView,YSleepAIDiffAdapter adapter) {
            super(itemView);
            this.adapter = adapter;

            titleText = itemView.findViewById(R.id.tvTaTitle);
            loadingView = itemView.findViewById(R.id.flProductLoading);
            hasProductLayout = itemView.findViewById(R.id.llHasProduct);
            productView = itemView.findViewById(R.id.llProductView);
            productsContainer = itemView.findViewById(R.id.llProductsContainer);

            copyButton = itemView.findViewById(R.id.tvCopy);
            againButton = itemView.findViewById(R.id.tvAgain);
            newPageButton = itemView.findViewById(R.id.tvNewPage);
            bottomButtons = itemView.findViewById(R.id.llBottomBtnShow);
        }

        public void bind(final ProductItem item) {

            // Copy-only items skip the product data entirely. The card body stays visible with the
            // product list hidden, and only the bottom buttons are set up.
            if(item.isOnlyShowCopyBottom()){
                productView.setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.GONE);
                hasProductLayout.setVisibility(View.GONE);
                updateButtons();
                return;
            }

            // Without product data the card shows its loading view, and the bottom buttons are not
            // updated on this path.
            YSleepProductInfoBean bean = item.getSleepProductInfo();
            if (bean == null) {
                loadingView.setVisibility(View.VISIBLE);
                productView.setVisibility(View.GONE);
            } else {
                int tag = bean.getSleepTag();
                // The sleep tag picks one of three titles; any other value leaves the title text
                // unchanged.
                switch (tag) {
                    case 0:
                        titleText.setText("改善“深度睡眠”的健康品");
                        break;
                    case 1:
                        titleText.setText("改善“睡眠时长”的健康品");
                        break;
                    case 2:
                        titleText.setText("改善“睡眠障碍”的健康品");
                        break;
                }
                productView.setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.GONE);
                hasProductLayout.setVisibility(View.VISIBLE);

                // The sub-views are rebuilt from scratch so a recycled holder doesn't keep
                // earlier products' rows, also when there are none now.
                productsContainer.removeAllViews();
                // Null and empty product lists both leave the container empty. Otherwise each
                // product gets its own inflated row, appended in list order.
                if (bean.getProducts() != null && !bean.getProducts().isEmpty()) {
                    for (int i = 0; i < bean.getProducts().size(); i++) {
                        final HWBelviVanGood good = bean.getProducts().get(i);

                        // 使用LayoutInflater将y_ai_item_product_sub_sleep.xml加载为View
                        View productItemView = LayoutInflater.from(itemView.getContext()).inflate(R.layout.y_ai_item_product_sub_sleep, productsContainer, false);

                        // 获取子view中的控件
                        ImageView productIcon = productItemView.findViewById(R.id.ivAIIcon);
                        TextView productName = productItemView.findViewById(R.id.tvAIProductName);
                        TextView oldPrice = productItemView.findViewById(R.id.tvOldPrice);
                        TextView price = productItemView.findViewById(R.id.tvPrice);
                        LinearLayout llComShareEarn = productItemView.findViewById(R.id.llComShareEarn);

                        new ShareEarnView(itemView.getContext(), llComShareEarn).bindBelviVanWithSpace(good.getShareEarn(), true);

                        // setFlags replaces the paint's flags, so only strike-through and
                        // anti-aliasing remain on the old-price text.
                        oldPrice.getPaint().setFlags(android.graphics.Paint.STRIKE_THRU_TEXT_FLAG | android.graphics.Paint.ANTI_ALIAS_FLAG);
                        oldPrice.setText("¥" + FormatUtils.formatTwoDecimals(good.getOriginPrice()));
                        price.setText(FormatUtils.buildPriceSpanSp20(itemView.getContext(),FormatUtils.formatTwoDecimals(good.getVipFinalPrice())));

                        // 使用Glide加载图标
                        Glide.with(itemView.getContext()).load(good.getPic()).into(productIcon);

                        // 设置产品名称
                        productName.setText(good.getProductName());

                        // 设置产品item点击事件
                        productItemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The good is captured as a final value per row, so each row opens
                                // the detail page for its own product id.
                                Navigator.getInstance().openHealthBuyDetail(itemView.getContext(),good.getProductId());
                            }
                        });

                        // 将产品view添加到容器中
                        productsContainer.addView(productItemView);
                    }

                }

                updateButtons();
            }
        }

        public void updateButtons(){
            // The method needs a real adapter position to look at neighbours. When the holder has
            // none, it returns, and the buttons keep their previous visibility and listeners.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // The result depends on the next item in the current list, but only this row's binding
            // reads it, so the bar changes only when this row is bound again.
            boolean isLastItem = position == adapter.getCurrentList().size() - 1;
            boolean isNextItemProductInfo = false;
            if (!isLastItem) {
                ProductItem nextItem = adapter.getItem(position + 1);
                if (nextItem.getItemType() == 4
                ||nextItem.getItemType() == 2) {
                    isNextItemProductInfo = true;
                }
            }
            // 后面紧跟同组的条目时不显示底部按钮
            boolean shouldShowBottom = isLastItem || !isNextItemProductInfo;
            // For [question, answer, product, product], the product at index 2 has a type 4 item
            // after it and hides its bar. The one at index 3 is last and shows copy, again and new
            // page. A product followed by an answer shows copy only.
            if (shouldShowBottom) {
                if (bottomButtons != null) {
                    bottomButtons.setVisibility(View.VISIBLE);
                }
                copyButton.setVisibility(View.VISIBLE); // 始终可见

                // Update the visibility of againButton and newPageButton from here
                if (isLastItem) {
                    againButton.setVisibility(View.VISIBLE);
                    newPageButton.setVisibility(View.VISIBLE);
                }else{
                    againButton.setVisibility(View.GONE);
                    newPageButton.setVisibility(View.GONE);
                }

            } else {
                if (bottomButtons != null) {
                    bottomButtons.setVisibility(View.GONE);
                }
            }

            // Listeners are reattached on every call. They look the position up again when tapped
            // rather than capturing it, so they stay correct after the row moves.
            copyButton.setOnClickListener(v -> onCopyClick(v));
            againButton.setOnClickListener(v -> onAgainClick(v));
            newPageButton.setOnClickListener(v -> onNewPageClick(v));
        }

        /**
         * The again button calls the listener's onRegenerate, and new page calls onReset.
         */
        private void onAgainClick(View view){
            // The listener is fetched at tap time, so with no listener the tap simply does
            // nothing.
            if(getListener(adapter) != null){
                getListener(adapter).onRegenerate();
            }
        }

        private void onNewPageClick(View view){
            if(getListener(adapter) != null){
                getListener(adapter).onReset();
            }
        }

        private void onCopyClick(View view) {
            // For [answer "x", product, product], tapping copy on index 2 skips index 1 (type 4)
            // and copies "x" from index 0. The search stops at the first answer even when its
            // message is empty, which shows no toast, and it finds nothing when no answer precedes
            // the card.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // 迭代向前查找左侧最近的文本类消息（Answer消息类型）
            for (int i = position - 1; i >= 0; i--) {
                ProductItem prevItem = adapter.getItem(i);
                if (prevItem.getItemType() == 1) {
                    if (!FormatUtils.isEmptyOrNull(prevItem.getMsg())) {
                        AndroidUtils.copyToClipboard(prevItem.getMsg());
                        ToastUtils.show("复制成功");
                    }
                    break;
                }
                // 如果向前查找时遇到了非文本类型消息，继续向前查找
            }
        }
    }

    /**
     * Shows a health-report card driven by the item's report state. The card moves through loading
     * steps and then ends on a rendered report, an error view or a failure message.
     */
    public static class AnswerReportViewHolder extends RecyclerView.ViewHolder {

        private YSleepAIDiffAdapter adapter;

        public View reportView;
        public TextView loadingText;
        public ImageView loadingIcon1;
        public ImageView loadingIcon2;
        public ImageView loadingIcon3;
        public TextView loadingTxt1;
        public TextView loadingTxt2;
        public TextView loadingTxt3;
        public TextView summaryContent;

        public LinearLayout bottomButtons;
        public TextView copyButton;
        public TextView newPageButton;

        public AnswerReportViewHolder(View itemView,YSleepAIDiffAdapter adapter) {
            super(itemView);
            this.adapter = adapter;

            this.reportView = itemView.findViewById(R.id.llReportView);
            this.loadingText = itemView.findViewById(R.id.tvLoadingReport);
            this.loadingIcon1 = itemView.findViewById(R.id.ivLoadingOk1);
            this.loadingIcon2 = itemView.findViewById(R.id.ivLoadingOk2);
            this.loadingIcon3 = itemView.findViewById(R.id.ivLoadingOk3);
            this.loadingTxt1 = itemView.findViewById(R.id.tvLoadingTxt1);
            this.loadingTxt2 = itemView.findViewById(R.id.tvLoadingTxt2);
            this.loadingTxt3 = itemView.findViewById(R.id.tvLoadingTxt3);
            this.summaryContent = itemView.findViewById(R.id.tvSummaryContent);

            bottomButtons = itemView.findViewById(R.id.llBottomBtnShowAiReport);
            copyButton = itemView.findViewById(R.id.tvCopyAiReport);
            newPageButton = itemView.findViewById(R.id.tvNewPageAiReport);
        }

        private void appendSeparator(SpannableStringBuilder summary) {
            // Adds a blank line between summary blocks but shrinks it. The 8 dp size span covers
            // only the second newline, so the first newline still ends the preceding line at
            // normal size. For example, at length 10 the builder grows to 12 and the span covers
            // [11, 12).
            int start = summary.length();
            summary.append("\n\n");
            summary.setSpan(new AbsoluteSizeSpan(8, true), start + 1, summary.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        private void bindReportContent(ProductItem item) {
            // Without a report nothing is rendered, and the content views keep what they showed
            // before.
            YHealthReportModel healthReport = item.getHealthReport();
            if(healthReport == null) return;

            // The click opens the full report dialog only when the row's context is a
            // FragmentActivity, whose fragment manager the show call needs. Any exception while
            // showing is printed and otherwise ignored.
            reportView.setOnClickListener(v -> {
                if (v.getContext() instanceof FragmentActivity) {
                    FragmentActivity activity = (FragmentActivity) v.getContext();
                    try {
                        new YAiHealthReportDialog(healthReport).show(activity.getSupportFragmentManager(), "YAiHealthReportDialog");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // 绑定报告基本信息 eg：根据您提供的体检报告（姓名，年龄，日期）
            TextView tvReportHeader = itemView.findViewById(R.id.tvReportHeader);
            // Null fields become empty strings, so the checks below treat missing and empty values
            // the same way.
            String name = healthReport.getName() == null ? "" : healthReport.getName();
            String age = healthReport.getAge() == null ? "" : healthReport.getAge();
            String examDate = healthReport.getExamDate() == null ? "" : healthReport.getExamDate();
            StringBuilder paren = new StringBuilder();
            List<String> infoList = new ArrayList<>();
            // Builds a parenthesised list of the fields that are present, using full-width
            // brackets and a full-width comma. For example, name "A", no age and date "D" give
            // "（A，D）", and three empty fields give no parentheses at all.
            if (!name.isEmpty() || !age.isEmpty() || !examDate.isEmpty()) {
                paren.append("（");
                if (!name.isEmpty()) {
                    infoList.add(name);
                }
                if (!age.isEmpty()) {
                    infoList.add(age);
                }
                if (!examDate.isEmpty()) {
                    infoList.add(examDate);
                }
                for (int i = 0; i < infoList.size(); i++) {
                    paren.append(infoList.get(i));
                    if (i < infoList.size() - 1) {
                        paren.append("，");
                    }
                }
                paren.append("）");
            }
            String headerText = "根据您提供的体检报告" + paren.toString() + "，我已以体检报告解读专家兼健康营养师的身份，为您系统梳理了异常结果，并进行了分类、解读与建议。以下是详细的解读报告：";
            tvReportHeader.setText(headerText);

            // 有x项需要重点关注+有x项需要就医复查+有x项是健康提醒 # 一、待就医咨询项目 二、待就医复查项目 三、需关注健康项目
            int consultationCount = healthReport.getPendingConsultation() != null ? healthReport.getPendingConsultation().size() : 0;
            // A missing list counts as zero items.
            int reviewCount = healthReport.getPendingReview() != null ? healthReport.getPendingReview().size() : 0;
            int healthNoteCount = healthReport.getNote() != null ? healthReport.getNote().size() : 0;

            TextView tvNumConsultation = itemView.findViewById(R.id.tvNumConsultation);
            TextView tvNumReview = itemView.findViewById(R.id.tvNumReview);
            TextView tvNumNote = itemView.findViewById(R.id.tvNumNote);
            TextView tvHealthItemNum = itemView.findViewById(R.id.tvHealthItemNum);

            // Each count badge is hidden when its count is zero, while the total is always shown.
            // So with counts 2, 0 and 3, two badges read 2 and 3 and the total reads 5.
            tvNumConsultation.setText(String.valueOf(consultationCount));
            tvNumConsultation.setVisibility(consultationCount > 0 ? View.VISIBLE : View.GONE);
            tvNumReview.setText(String.valueOf(reviewCount));
            tvNumReview.setVisibility(reviewCount > 0 ? View.VISIBLE : View.GONE);
            tvNumNote.setText(String.valueOf(healthNoteCount));
            tvNumNote.setVisibility(healthNoteCount > 0 ? View.VISIBLE : View.GONE);

            tvHealthItemNum.setText(String.valueOf(consultationCount+reviewCount+healthNoteCount));

            // 绑定报告总结内容
            TextView tvSummaryContent = itemView.findViewById(R.id.tvSummaryContent);
            // The summary is assembled in a fixed order: summary text, numbered items, formulation
            // text, then the remark or a default note. appendSeparator runs only when something
            // already precedes a block, so no block starts with a blank line.
            SpannableStringBuilder summary = new SpannableStringBuilder();
            if (healthReport.getSummary() != null && !healthReport.getSummary().isEmpty()) {
                summary.append(healthReport.getSummary());
            }
            if (healthReport.getItems() != null && !healthReport.getItems().isEmpty()) {
                if (summary.length() > 0) appendSeparator(summary);
                // The text view's own paint measures the numbering prefix, so the indent matches
                // the font size the view renders with.
                Paint paint = tvSummaryContent.getPaint();

                for (int i = 0; i < healthReport.getItems().size(); i++) {
                    String line = healthReport.getItems().get(i);

                    // 携带数字序号前缀
                    line = (i + 1) + ". " + line;
                    // itemStart marks where this item begins, so its indent span covers only its
                    // own text and not the separator appended after it.
                    int itemStart = summary.length();
                    summary.append(line);

                    // 情况1：如果有空格且空格索引小于5
                    int spaceIndex = line.indexOf(" ");
                    // With the prefix added, the first space normally follows the number; "3.
                    // text" has its space at index 2, so the indent spans "3. ", three characters.
                    // A margin of 0 for the first line and indentWidth for the rest lines wrapped
                    // lines up under the text after the number. Adding 0.5 rounds the measured
                    // width to the nearest pixel.
                    if (spaceIndex > 0 && spaceIndex < 5) {
                        spaceIndex++; // 包括第一个空格
                        int indentWidth = (int) (paint.measureText(line.substring(0, spaceIndex)) + 0.5f);
                        summary.setSpan(new LeadingMarginSpan.Standard(0, indentWidth), itemStart, summary.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    // 情况2：以 "数字." 起头
                    else if (line.length() >= 2 && Character.isDigit(line.charAt(0)) && line.charAt(1) == '.') {
                        // This branch indents by the width of the leading digit and dot only. It
                        // applies when the line starts with a digit and a dot but has no space at
                        // indices 1 to 4.
                        int indentWidth = (int) (paint.measureText(line.substring(0, 2)) + 0.5f);
                        summary.setSpan(new LeadingMarginSpan.Standard(0, indentWidth), itemStart, summary.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    // 除最后一项外，追加缩小间距的分隔
                    if (i < healthReport.getItems().size() - 1) {
                        appendSeparator(summary);
                    }
                }
            }
            if (healthReport.getFormulate() != null && !healthReport.getFormulate().isEmpty()) {
                if (summary.length() > 0) appendSeparator(summary);
                summary.append(healthReport.getFormulate());
            }
            // When the response carries no remark, a fixed disclaimer is appended instead. So a
            // rendered summary is never empty, and the copy button always has text to copy.
            if (healthReport.getRemark() != null && !healthReport.getRemark().isEmpty()) {
                if (summary.length() > 0) appendSeparator(summary);
                summary.append(healthReport.getRemark());
            } else {
                // AI响应没有返回 默认追加
                if (summary.length() > 0) appendSeparator(summary);
                summary.append("注：本解读基于您提供的体检报告内容，仅供参考，具体诊疗请以医院临床医生诊断为准。");
            }
            tvSummaryContent.setText(summary);
        }

        public void bindState(final ProductItem item) {
            // Each call first resets the shared parts (card visible, bottom bar hidden, loading
            // header shown), so every state starts from the same base. A state number outside 1 to
            // 6 gets only this reset.
            this.reportView.setVisibility(View.VISIBLE);
            if(bottomButtons != null) bottomButtons.setVisibility(View.GONE);
            ((View) loadingText.getParent()).setVisibility(View.VISIBLE);

            // States 1 to 3 are the three loading steps. Finished steps get a visible check icon,
            // the running step keeps its icon INVISIBLE so the row holds its layout space, and
            // later steps are hidden.
            if (item.getReportState() == 1) {
                loadingText.setText("报告专业解读中…");
                ((View) loadingIcon1.getParent()).setVisibility(View.VISIBLE);
                loadingIcon1.setVisibility(View.INVISIBLE);
                loadingTxt1.setText("正在扫描文件｜大模型识别中");
                ((View) loadingIcon2.getParent()).setVisibility(View.GONE);
                ((View) loadingIcon3.getParent()).setVisibility(View.GONE);

                itemView.findViewById(R.id.llAiReportContent).setVisibility(View.GONE);
                itemView.findViewById(R.id.tvReportError).setVisibility(View.GONE);
            } else if (item.getReportState() == 2) {
                loadingText.setText("报告专业解读中…");
                ((View) loadingIcon1.getParent()).setVisibility(View.VISIBLE);
                loadingIcon1.setVisibility(View.VISIBLE);
                loadingTxt1.setText("扫描完成");
                ((View) loadingIcon2.getParent()).setVisibility(View.VISIBLE);
                loadingIcon2.setVisibility(View.INVISIBLE);
                loadingTxt2.setText("正在处理个人隐私信息｜进行脱敏");
                ((View) loadingIcon3.getParent()).setVisibility(View.GONE);

                itemView.findViewById(R.id.llAiReportContent).setVisibility(View.GONE);
                itemView.findViewById(R.id.tvReportError).setVisibility(View.GONE);
            } else if (item.getReportState() == 3) {
                loadingText.setText("报告专业解读中…");
                ((View) loadingIcon1.getParent()).setVisibility(View.VISIBLE);
                loadingIcon1.setVisibility(View.VISIBLE);
                loadingTxt1.setText("扫描完成");
                ((View) loadingIcon2.getParent()).setVisibility(View.VISIBLE);
                loadingIcon2.setVisibility(View.VISIBLE);
                loadingTxt2.setText("个人隐私信息已脱敏");
                ((View) loadingIcon3.getParent()).setVisibility(View.VISIBLE);
                loadingIcon3.setVisibility(View.INVISIBLE);
                loadingTxt3.setText("报告多维分析｜专业医学+营养模型分享");

                itemView.findViewById(R.id.llAiReportContent).setVisibility(View.GONE);
                itemView.findViewById(R.id.tvReportError).setVisibility(View.GONE);
            } else if (item.getReportState() == 4) {
                // State 4 is completion: all three steps are checked, the report content is shown
                // and rendered, and the bottom buttons are set up.
                loadingText.setText("报告专业解读已完成，请查看");
                ((View) loadingIcon1.getParent()).setVisibility(View.VISIBLE);
                loadingIcon1.setVisibility(View.VISIBLE);
                loadingTxt1.setText("扫描完成");
                ((View) loadingIcon2.getParent()).setVisibility(View.VISIBLE);
                loadingIcon2.setVisibility(View.VISIBLE);
                loadingTxt2.setText("个人隐私信息已脱敏");
                ((View) loadingIcon3.getParent()).setVisibility(View.VISIBLE);
                loadingIcon3.setVisibility(View.VISIBLE);
                loadingTxt3.setText("报告多维分析已完成");

                itemView.findViewById(R.id.tvReportError).setVisibility(View.GONE);
                itemView.findViewById(R.id.llAiReportContent).setVisibility(View.VISIBLE);
                bindReportContent(item);
                bindBottomButtons(item); // 显示复制按钮 再次生成按钮需要判断列表中是否有数据
            } else if (item.getReportState() == 5) {
                ((View) loadingText.getParent()).setVisibility(View.GONE);
                ((View) loadingIcon1.getParent()).setVisibility(View.GONE);
                ((View) loadingIcon2.getParent()).setVisibility(View.GONE);
                ((View) loadingIcon3.getParent()).setVisibility(View.GONE);

                itemView.findViewById(R.id.llAiReportContent).setVisibility(View.GONE);
                // State 5 hides the whole progress block and shows the error view instead; its
                // bottom bar leaves out copy.
                itemView.findViewById(R.id.tvReportError).setVisibility(View.VISIBLE);
                bindBottomButtons(item);
            } else if (item.getReportState() == 6) {
                ((View) loadingText.getParent()).setVisibility(View.VISIBLE);
                // State 6 reuses the header and the first step row to show the failure message and
                // a hint, with the icon kept invisible.
                loadingText.setText("报告专业解读失败，请重新上传");
                ((View) loadingIcon1.getParent()).setVisibility(View.VISIBLE);
                loadingIcon1.setVisibility(View.INVISIBLE);
                loadingTxt1.setText("请停留在当前页面，保持网络畅通");
                ((View) loadingIcon2.getParent()).setVisibility(View.GONE);
                ((View) loadingIcon3.getParent()).setVisibility(View.GONE);

                itemView.findViewById(R.id.llAiReportContent).setVisibility(View.GONE);
                itemView.findViewById(R.id.tvReportError).setVisibility(View.GONE);
                bindBottomButtons(item);
            }
        }

        public void bindBottomButtons(ProductItem item) {
            // As on the product card, the method returns without touching the buttons when the
            // holder has no adapter position.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // The row counts as the end of the conversation when every row after it is a spacer
            // (type 3), or when no rows follow. Any other type below means a later exchange
            // follows.
            boolean onlyContainsSpaceViewBelow = true;
            for (int i = position + 1; i < adapter.getCurrentList().size(); i++) {
                ProductItem nextItem = adapter.getItem(i);
                if (nextItem.getItemType() != 3) {
                    onlyContainsSpaceViewBelow = false;
                    break;
                }
            }
            if(bottomButtons != null) bottomButtons.setVisibility(View.VISIBLE);
            // Error and failure states have no report text, so copy is hidden there whatever
            // follows.
            boolean noCopyText = item.getReportState() == 5 || item.getReportState() == 6; // 没有可复制的文本
            // For example, [report, spacer] shows new page, while [report, question, answer] hides
            // it. Copy visibility is the same in both branches.
            if (onlyContainsSpaceViewBelow) {
                copyButton.setVisibility(noCopyText ? View.GONE : View.VISIBLE);
                newPageButton.setVisibility(View.VISIBLE);
            } else {
                copyButton.setVisibility(noCopyText ? View.GONE : View.VISIBLE);
                newPageButton.setVisibility(View.GONE);
            }
            copyButton.setOnClickListener(v -> onCopyClick(v));
            newPageButton.setOnClickListener(v -> onNewPageClick(v));
        }

        private void onNewPageClick(View view){
            if(getListener(adapter) != null){
                getListener(adapter).onReset();
            }
        }

        private void onCopyClick(View view) {
            // summaryContent holds the same view id that bindReportContent fills. So this copies
            // exactly the rendered summary, and does nothing while that text is empty.
            if (summaryContent != null && !FormatUtils.isEmptyOrNull(summaryContent.getText().toString())) {
                AndroidUtils.copyToClipboard(summaryContent.getText().toString());
                ToastUtils.show("复制成功");
            }
        }
    }

    // ----------- DiffUtil 实现类 -----------

    public static class ProductItemDiffCallback extends DiffUtil.ItemCallback<ProductItem> {

        @Override
        public boolean areItemsTheSame(@NonNull ProductItem oldItem, @NonNull ProductItem newItem) {
            // Identity is the item id compared with ==. Items that keep their id across lists are
            // treated as moved or changed, not as removed and inserted.
            boolean result = oldItem.getId() == newItem.getId();
            LogUtil.d(TAG, "Comparing items for sameness: Old ID: " + oldItem.getId() + ", New ID: " + newItem.getId() + ", Result: " + result); // Log ID comparison
            return result;
        }

        @Override
        public boolean areContentsTheSame(@NonNull ProductItem oldItem, @NonNull ProductItem newItem) {
            // Content equality is ProductItem.equals, so an item with the same id is rebound only
            // when equals reports a difference. Each comparison is logged with both items.
            boolean result = oldItem.equals(newItem);
            LogUtil.d(TAG, "Comparing contents of items: Old Item: " + oldItem + ", New Item: " + newItem + ", Result: " + result); // Log content comparison
            return result;
        }

    }
}
