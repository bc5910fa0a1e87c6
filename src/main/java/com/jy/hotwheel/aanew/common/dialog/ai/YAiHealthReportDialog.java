/*
 * Shows an AI health report as a bottom dialog, drawing the whole report as one styled text inside
 * a scroll view and keeping a row of section tabs in step with the scroll position. showAllContent
 * appends the summary, the three item categories and the plan to one SpannableStringBuilder, in
 * that order, and records the character offset where each section starts. After layout, a posted
 * task turns those offsets into pixel tops, which it stores in the y fields. Clicking a tab calls
 * scrollToSection, which scrolls to one of those tops. Scrolling by hand calls syncTabWithScrollY,
 * which reads the same tops to pick a tab. Both paths restyle the tabs only through updateTabUI.
 */
package com.jy.hotwheel.aanew.common.dialog.ai;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.text.HtmlCompat;

import com.jy.hotwheel.R;
import com.jy.hotwheel.ai.model.YHealthReportModel;
import com.jy.hotwheel.base.dialog.HWBaseDialogFragment;

import java.util.List;

import org.commonmark.parser.Parser;
import org.commonmark.renderer.html.HtmlRenderer;

public class YAiHealthReportDialog extends HWBaseDialogFragment {
    private YHealthReportModel model;

    private TextView tvTabSummary;
    private TextView tvTabException;
    private TextView tvTabPlan;
    private LinearLayout llSubTabs;

    private TextView tvSubTabPendingConsultation;
    private TextView tvSubTabPendingReview;
    private TextView tvSubTabNote;

    private TextView tvBadgePendingConsultation;
    private TextView tvBadgePendingReview;
    private TextView tvBadgeNote;

    private TextView tvContent;
    private ScrollView scrollViewContent;

    /**
     * Starts at -1 so that the first updateTabUI(0, 0) call differs from the current value and
     * applies the initial tab styling.
     */
    private int currentMainTab = -1;
    private int currentSubTab = -1;

    private long lastScrollSwitchTime = 0;

    /**
     * Pixel tops of each section inside tvContent's layout. They stay 0 until the task posted in
     * showAllContent runs, and syncTabWithScrollY treats 0 as not yet known.
     */
    private int ySummary = 0;
    private int yException = 0;
    private int ySubConsultation = 0;
    private int ySubReview = 0;
    private int ySubNote = 0;
    private int yPlan = 0;

    /**
     * While true, scroll callbacks do not change the tabs, so the tab chosen by a click is not
     * overridden by the positions the smooth scroll passes through.
     */
    private boolean isTabClickScrolling = false;

    /**
     * Leaves model null; in that case initData and showAllContent return at once and no report
     * text is shown.
     */
    public YAiHealthReportDialog() {
    }

    public YAiHealthReportDialog(YHealthReportModel model) {
        this.model = model;
    }

    /**
     * Indents a paragraph so that its first line starts flush and every later line sits
     * hangingIndentPx in. For "1. Title\nbody", "1. Title" starts at 0 and its wrapped lines are
     * indented, while every line of "body" is indented.
     */
    private void applyHangingIndent(SpannableStringBuilder span, int start, int end, int hangingIndentPx) {
        String text = span.toString().substring(start, end);
        int firstLineBreak = text.indexOf('\n');
        if (firstLineBreak == -1) {
            span.setSpan(new LeadingMarginSpan.Standard(0, hangingIndentPx), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            // restStart is the index just after the first newline, so the newline belongs to the
            // first span and the whole first paragraph is covered by it.
            int restStart = start + firstLineBreak + 1;
            span.setSpan(new LeadingMarginSpan.Standard(0, hangingIndentPx), start, restStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Skips the second span when the first newline is the last character, which would
            // otherwise give an empty range.
            if (restStart < end) {
                span.setSpan(new LeadingMarginSpan.Standard(hangingIndentPx, hangingIndentPx), restStart, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * Appends one category block: an optional section heading when isFirst, the bold category
     * name, then either emptyText or the numbered items.
     */
    private void buildListContent(SpannableStringBuilder spannable, List<YHealthReportModel.ReportItem> items,
                                  String category, boolean isFirst, String emptyText) {
        String prefix = isFirst ?
                "<b>" + "一.体检异常项分类汇总" + "</b><br><br>" : "";

        if (items == null || items.isEmpty()) {
            Spanned sp = HtmlCompat.fromHtml(prefix + "<b>" + category + "</b><br><br>" + emptyText + "<br><br>", HtmlCompat.FROM_HTML_MODE_LEGACY);
            int lastLen = spannable.length();
            spannable.append(sp);
            if (isFirst) {
                // The search starts at the length before appending, so it can only match the newly
                // added heading. 11 is that heading's character count, so the 17dp size covers
                // exactly the heading.
                int indexStart = spannable.toString().indexOf("一.体检异常项分类汇总", lastLen);
                if (indexStart >= 0) {
                    spannable.setSpan(new AbsoluteSizeSpan(17, true), indexStart, indexStart + 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            return;
        }

        StringBuilder sb = new StringBuilder();
        sb.append(prefix);
        sb.append("<b>").append(category).append("</b><br><br>");
        Spanned sp = HtmlCompat.fromHtml(sb.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY);
        int startLen = spannable.length();
        spannable.append(sp);

        if (isFirst) {
            int indexStart = spannable.toString().indexOf("一.体检异常项分类汇总", startLen);
            if (indexStart >= 0) {
                spannable.setSpan(new AbsoluteSizeSpan(17, true), indexStart, indexStart + 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        int indentPx = dp2px(20);

        for (int i = 0; i < items.size(); i++) {
            YHealthReportModel.ReportItem item = items.get(i);
            StringBuilder html = new StringBuilder();
            // Items are numbered from 1 in list order, and a null title becomes an empty bold
            // line.
            html.append("<b>").append(i + 1).append(". ").append(item.getTitle() != null ? item.getTitle() : "").append("</b><br><br>");

            if (!TextUtils.isEmpty(item.getInstructions())) {
                // Replaces both real newlines and the two-character sequence backslash-n with
                // <br>. fromHtml collapses raw newlines into spaces, so without this the line
                // breaks in the text would be lost.
                html.append("<b>说明：</b><br>").append(item.getInstructions().replaceAll("\n", "<br>").replaceAll("\\\\n", "<br>")).append("<br><br>");
            }
            if (!TextUtils.isEmpty(item.getSuggestion())) {
                html.append("<b>建议：</b><br>").append(item.getSuggestion().replaceAll("\n", "<br>").replaceAll("\\\\n", "<br>")).append("<br><br>");
            }

            // Each item is indented on its own, so the "1." line hangs and the explanation and
            // suggestion lines below it are fully indented.
            int itemStartLen = spannable.length();
            spannable.append(HtmlCompat.fromHtml(html.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY));
            applyHangingIndent(spannable, itemStartLen, spannable.length(), indentPx);
        }
    }

    private void buildPlan(SpannableStringBuilder spannable) {
        String plan = model.getHealthPlan() != null ? model.getHealthPlan() : "暂无健康计划";

        int start = spannable.length();
        String title = "二.健康管理计划表（建议）\n\n";
        spannable.append(title);
        // Subtracting 2 keeps the trailing "\n\n" out of the bold and size spans.
        spannable.setSpan(new StyleSpan(Typeface.BOLD), start, start + title.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new AbsoluteSizeSpan(17, true), start, start + title.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        org.commonmark.parser.Parser parser = org.commonmark.parser.Parser.builder().build();
        HtmlRenderer renderer = HtmlRenderer.builder().build();

        // Turns literal backslash-n into newlines and adds two trailing spaces to every line so
        // that CommonMark keeps single newlines as hard breaks. It also escapes a line-leading
        // number, so "  3. Eat" becomes "  3\. Eat". That makes the number stay plain text and not
        // start an ordered list.
        String markdown = plan.trim()
                .replaceAll("\\\\n", "\n")
                .replaceAll("(?m)$", "  ")
                .replaceAll("(?m)^(\\s*\\d+)\\.\\s", "$1\\\\. ");

        // The Markdown is first rendered to HTML by CommonMark, and fromHtml then turns that HTML
        // into spans.
        String html = renderer.render(parser.parse(markdown));
        spannable.append(HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY));
    }

    private void buildSummary(SpannableStringBuilder spannable) {
        // Null lists count as 0. With 2, 3 and 1 items, total is 6, and the subtitle reads with 6
        // in the middle.
        int total = (model.getPendingConsultation() != null ? model.getPendingConsultation().size() : 0) +
                (model.getPendingReview() != null ? model.getPendingReview().size() : 0) +
                (model.getNote() != null ? model.getNote().size() : 0);
        String subtitle = "共有" + total + "项需要注意\n\n";
        int start = spannable.length();
        spannable.append(subtitle);
        spannable.setSpan(new StyleSpan(Typeface.BOLD), start, start + subtitle.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new AbsoluteSizeSpan(17, true), start, start + subtitle.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        String numStr = String.valueOf(total);
        // The offset of 2 skips the two characters before the number, and numStr.length() widens
        // the colour span for numbers with more digits; 12, for example, colours two characters.
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0054")), start + 2, start + 2 + numStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        int titleStart = spannable.length();
        String suggestionTitle = "总结建议\n\n";
        spannable.append(suggestionTitle);
        spannable.setSpan(new StyleSpan(Typeface.BOLD), titleStart, titleStart + suggestionTitle.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new AbsoluteSizeSpan(15, true), titleStart, titleStart + suggestionTitle.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Marks where the summary body begins, so the code can tell below whether anything was
        // appended after the title.
        int lastLen = spannable.length();

        if (!TextUtils.isEmpty(model.getSummary())) {
            spannable.append(model.getSummary().trim().replaceAll("\\\\n", "\n") + "\n\n");
        }

        if (model.getItems() != null && !model.getItems().isEmpty()) {
            int indentPx = dp2px(20);
            for (int i = 0; i < model.getItems().size(); i++) {
                // Each item is turned into text by string concatenation, numbered from 1, and
                // hang-indented like the list items.
                String text = (i + 1) + ". " + model.getItems().get(i);
                text = text.trim().replaceAll("\\\\n", "\n") + "\n\n";
                int itemStartLen = spannable.length();
                spannable.append(text);
                applyHangingIndent(spannable, itemStartLen, spannable.length(), indentPx);
            }
        }

        // When neither the summary nor any item added text, this removes the two newlines that
        // follow the "总结建议" title.
        if (spannable.length() == lastLen && spannable.length() >= 2) {
            spannable.delete(spannable.length() - 2, spannable.length());
        }
    }

    /**
     * Rounds to the nearest pixel; at density 3.0, 20dp gives 60px.
     */
    private int dp2px(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    private int getTopOffsetForIndex(Layout layout, int index) {
        if (index < 0) return 0;
        // Offsets at or past the end of the text are clamped to the last character, because the
        // section starts are recorded as lengths and can equal the text length.
        int line = layout.getLineForOffset(index >= layout.getText().length() ? layout.getText().length() - 1 : index);
        return layout.getLineTop(line);
    }

    /**
     * Each badge shows its category's count and is hidden when that count is 0.
     */
    private void initData() {
        if (model == null) return;

        int pendingConsultationSize = model.getPendingConsultation() != null ? model.getPendingConsultation().size() : 0;
        int pendingReviewSize = model.getPendingReview() != null ? model.getPendingReview().size() : 0;
        int noteSize = model.getNote() != null ? model.getNote().size() : 0;

        tvBadgePendingConsultation.setText(String.valueOf(pendingConsultationSize));
        tvBadgePendingReview.setText(String.valueOf(pendingReviewSize));
        tvBadgeNote.setText(String.valueOf(noteSize));

        tvBadgePendingConsultation.setVisibility(pendingConsultationSize > 0 ? View.VISIBLE : View.GONE);
        tvBadgePendingReview.setVisibility(pendingReviewSize > 0 ? View.VISIBLE : View.GONE);
        tvBadgeNote.setVisibility(noteSize > 0 ? View.VISIBLE : View.GONE);
    }

    private void scrollToSection(int mainIndex, int subIndex) {
        if (scrollViewContent == null) return;

        isTabClickScrolling = true;

        int targetY = 0;

        if (mainIndex == 0) {
            targetY = ySummary;
        } else if (mainIndex == 1) {
            // Any other subIndex leaves targetY at 0, which scrolls to the top. The exception tab
            // passes currentSubTab, so it returns to the last sub-section used.
            if (subIndex == 0) targetY = ySubConsultation;
            else if (subIndex == 1) targetY = ySubReview;
            else if (subIndex == 2) targetY = ySubNote;
        } else if (mainIndex == 2) {
            targetY = yPlan;
        }

        // Stops 10dp above the section so its heading is not flush with the edge, and clamps at 0.
        targetY = Math.max(0, targetY - dp2px(10));
        scrollViewContent.smoothScrollTo(0, targetY);
        // The tabs are updated here because the scroll listener is muted while the flag is set.
        updateTabUI(mainIndex, subIndex);

        // Scroll events within 500 ms of the click are ignored; after that, syncing resumes.
        scrollViewContent.postDelayed(() -> {
            isTabClickScrolling = false;
        }, 500);
    }

    /**
     * Shrinks the second newline of each "\n\n" to 4dp, so blank lines between paragraphs show as
     * small gaps. A SpannableStringBuilder argument is changed in place.
     */
    private void setContentWithSmallGap(CharSequence text) {
        SpannableStringBuilder ssb = (text instanceof SpannableStringBuilder)
                ? (SpannableStringBuilder) text
                : new SpannableStringBuilder(text);

        String fullText = ssb.toString();
        int index = fullText.indexOf("\n\n");
        while (index >= 0) {
            ssb.setSpan(new AbsoluteSizeSpan(4, true), index + 1, index + 2,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The search continues past the matched pair, so "\n\n\n\n" is styled as two separate
            // gaps and "\n\n\n" as one.
            index = fullText.indexOf("\n\n", index + 2);
        }

        tvContent.setText(ssb);
    }

    private void showAllContent() {
        if (model == null) return;

        SpannableStringBuilder spannable = new SpannableStringBuilder();
        // Each offset is taken before its builder runs, so it is the first character of that
        // section.
        int sSummary = spannable.length();
        buildSummary(spannable);

        int sSubConsult = spannable.length();
        buildListContent(spannable, model.getPendingConsultation(), "第一类：待就诊（建议尽快专科就诊）", true, "暂无待就诊数据");
        int sSubReview = spannable.length();
        buildListContent(spannable, model.getPendingReview(), "第二类：待复查（建议定期复查监测）", false, "暂无待复查数据");
        int sSubNote = spannable.length();
        buildListContent(spannable, model.getNote(), "第三类：需注意（建议健康生活方式）", false, "暂无需注意数据");

        int sPlan = spannable.length();
        buildPlan(spannable);

        setContentWithSmallGap(spannable);
        updateTabUI(0, 0);

        // The layout exists only after the view has been measured, so the tops are read in a
        // posted task. If the layout is still null, every y stays 0 and scrolling keeps the
        // summary tab selected.
        tvContent.post(() -> {
            Layout layout = tvContent.getLayout();
            if (layout == null) return;
            ySummary = getTopOffsetForIndex(layout, sSummary);

            // 父标签异常分类 Y 坐标，使用三个子标签中的最初点（ySubConsultation）
            yException = getTopOffsetForIndex(layout, sSubConsult);

            // The first sub-section starts where the exception section starts.
            ySubConsultation = yException;
            ySubReview = getTopOffsetForIndex(layout, sSubReview);
            ySubNote = getTopOffsetForIndex(layout, sSubNote);

            yPlan = getTopOffsetForIndex(layout, sPlan);
        });
    }

    private void syncTabWithScrollY(int scrollY) {
        // Checks a point 15dp below the visible top, testing sections from the bottom up. A y of 0
        // counts as unknown.
        int checkY = scrollY + dp2px(15);
        int newMain = 0, newSub = 0;

        if (checkY >= yPlan && yPlan > 0) {
            newMain = 2;
        } else if (checkY >= yException && yException > 0) {
            newMain = 1;
            // 根据顺序细化确定子标签属于哪块
            if (checkY >= ySubNote && ySubNote > 0 && model.getNote()!=null && !model.getNote().isEmpty()) newSub = 2;
            else if (checkY >= ySubReview && ySubReview > 0 && model.getPendingReview()!=null && !model.getPendingReview().isEmpty()) newSub = 1;
            else newSub = 0;
        } else {
            newMain = 0;
        }

        updateTabUI(newMain, newSub);
    }

    private void updateMainTabUI(TextView tab, boolean isSelected) {
        // Builds a new rounded background on every call; selected tabs get a filled colour and
        // white text.
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(dp2px(16));
        if (isSelected) {
            bg.setColor(Color.parseColor("#B820FF"));
            tab.setTextColor(Color.WHITE);
        } else {
            bg.setColor(Color.TRANSPARENT);
            tab.setTextColor(Color.parseColor("#333333"));
        }
        tab.setBackground(bg);
    }

    private void updateSubTabUI(TextView tab, boolean isSelected) {
        if (isSelected) {
            tab.setTextColor(Color.parseColor("#8E15FF"));
        } else {
            tab.setTextColor(Color.parseColor("#333333"));
        }
    }

    private void updateTabUI(int mainIndex, int subIndex) {
        // Does nothing when the selection is unchanged, because this runs on every scroll event.
        if (currentMainTab != mainIndex || currentSubTab != subIndex) {
            currentMainTab = mainIndex;
            currentSubTab = subIndex;

            updateMainTabUI(tvTabSummary, mainIndex == 0);
            updateMainTabUI(tvTabException, currentMainTab == 1);
            updateMainTabUI(tvTabPlan, currentMainTab == 2);

            if (currentMainTab == 1) {
                llSubTabs.setVisibility(View.VISIBLE);
                updateSubTabUI(tvSubTabPendingConsultation, currentSubTab == 0);
                updateSubTabUI(tvSubTabPendingReview, currentSubTab == 1);
                updateSubTabUI(tvSubTabNote, currentSubTab == 2);
            } else {
                llSubTabs.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Makes the window background transparent so only the inflated layout's own background
        // shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View view = inflater.inflate(R.layout.dialog_ai_health_report, container, false);

        tvTabSummary = view.findViewById(R.id.tvTabSummary);
        tvTabException = view.findViewById(R.id.tvTabException);
        tvTabPlan = view.findViewById(R.id.tvTabPlan);
        llSubTabs = view.findViewById(R.id.llSubTabs);

        tvSubTabPendingConsultation = view.findViewById(R.id.tvSubTabPendingConsultation);
        tvSubTabPendingReview = view.findViewById(R.id.tvSubTabPendingReview);
        tvSubTabNote = view.findViewById(R.id.tvSubTabNote);

        tvBadgePendingConsultation = view.findViewById(R.id.tvBadgePendingConsultation);
        tvBadgePendingReview = view.findViewById(R.id.tvBadgePendingReview);
        tvBadgeNote = view.findViewById(R.id.tvBadgeNote);

        tvContent = view.findViewById(R.id.tvContent);
        scrollViewContent = view.findViewById(R.id.scrollViewContent);

        // From API 23 on, the ScrollView's own scroll listener is used. On older versions the view
        // tree listener has no scroll position argument, so the code reads the ScrollView's
        // scrollY itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scrollViewContent.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                if (!isTabClickScrolling) {
                    syncTabWithScrollY(scrollY);
                }
            });
        } else {
            scrollViewContent.getViewTreeObserver().addOnScrollChangedListener(() -> {
                if (!isTabClickScrolling) {
                    syncTabWithScrollY(scrollViewContent.getScrollY());
                }
            });
        }

        view.findViewById(R.id.ivClose).setOnClickListener(v -> dismiss());

        tvTabSummary.setOnClickListener(v -> scrollToSection(0, 0));
        tvTabException.setOnClickListener(v -> scrollToSection(1, currentSubTab));
        tvTabPlan.setOnClickListener(v -> scrollToSection(2, 0));

        view.findViewById(R.id.llSubTabPendingConsultation).setOnClickListener(v -> scrollToSection(1, 0));
        view.findViewById(R.id.llSubTabPendingReview).setOnClickListener(v -> scrollToSection(1, 1));
        view.findViewById(R.id.llSubTabNote).setOnClickListener(v -> scrollToSection(1, 2));

        // Both calls need the views found above, so they must run after the findViewById lines.
        initData();
        showAllContent();

        // With cancel disabled, back and outside touches do not close the dialog, which leaves
        // only the ivClose button.
        setCancelable(false);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sizes the window once the dialog starts: full width, 85% of the screen height and pinned
        // to the bottom. A 2400px-tall screen gives a height of 2040px.
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        int displayHeight = getResources().getDisplayMetrics().heightPixels;
        layoutParams.height = (int) (displayHeight * 0.85);
        layoutParams.gravity = Gravity.BOTTOM;
        getDialog().getWindow().setAttributes(layoutParams);
    }
}
