/*
 * Runs a seven-question sleep questionnaire one page at a time, storing the picked option per page
 * in answers, which lines up index by index with questions and columnKeys. onCreate must bind
 * views, then build questions, then render page 0, because rendering reads both. Picking an option
 * records it, restyles the buttons, writes a summary line and shows feedback text, which is
 * fetched from the server once per option and cached on the Question. Next advances or, on the
 * last page, posts every answer and opens the result screen on success; Previous steps back, and
 * each render restores the page's saved choice.
 */
package com.jy.hotwheel.aanew.model.sleep;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.jy.hotwheel.R;
import com.jy.hotwheel.aanew.YBaseActivity;
import com.jy.okhttp.Interface.ICallback;
import com.jy.okhttp.JYOkHttp;
import com.jy.okhttp.Utils.LogUtil;
import com.jy.okhttp.common.TagParam;

import app.common.Navigator;
import app.net.ApiUrls;
import app.net.RequestParams;
import app.util.FormatUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SleepTestActivity extends YBaseActivity {

    /**
     * Holds the four option buttons in layout order, so a button's position in this list is the
     * option index stored in answers and sent to the server.
     */
    private List<TextView> optionButtons = new ArrayList<>();
    private ConstraintLayout feedbackLayout;
    private TextView nextButton;
    private TextView previousButton;
    private TextView chatBubble;
    private ImageView headerImage;
    private TextView questionTitle;
    private TextView feedbackDesc;
    private ImageView feedbackIcon;
    private TextView feedbackTitle;
    private TextView q4Tip;
    private TextView questionTitleTip;

    /**
     * Page on screen; Next and Previous keep it within 0 to questions.size() minus one.
     */
    private int currentIndex = 0;
    private List<Question> questions = new ArrayList<>();
    /**
     * One entry per page, -1 until an option is picked.
     */
    private List<Integer> answers = new ArrayList<>();
    /**
     * Server column names in page order; loadFeedback reads the current page's key from here, so
     * this order must match questions.
     */
    private List<String> columnKeys = new ArrayList<>();

    /**
     * Static content of one page plus its feedback cache: optionFeedback holds the server text per
     * option, null until fetched, and summaryPrefix and summarySuffix wrap the chosen option text
     * into the summary line.
     */
    public static class Question {
        public String chatText;
        public String title;
        public String[] options;
        public String[] optionFeedback;
        public String summaryPrefix = "";
        public String summarySuffix = "";
        public int answerIndex = -1;
        public int imageRes;
        public boolean showQ4Tip = false;
        public String titleTip = "";

        private Question() {}
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        makeStatusBarTransparent();

        setContentView(R.layout.yy_health_activity_sleep_test);

        // Views must exist before questions are built and shown, since showQuestion writes
        // straight into them.
        initViews();
        initQuestions();
        showQuestion(0);
    }

    private void initViews() {
        ImageView ivBack = findViewById(R.id.ivBack);
        ivBack.setOnClickListener(this::onBackClick);

        ImageView ivAvatar = findViewById(R.id.ivAvatar);
        // Falls back to a static image if Glide fails or its classes are missing, so the avatar
        // still shows.
        try {
            Glide.with(this)
                    .asGif()
                    .load(R.mipmap.y_ai_icon_shuohua)
                    .into(ivAvatar);
        } catch (NoClassDefFoundError | Exception e) {
            ivAvatar.setImageResource(R.mipmap.y_ai_icon_shuohua);
        }

        optionButtons.add(findViewById(R.id.btnOption1));
        optionButtons.add(findViewById(R.id.btnOption2));
        optionButtons.add(findViewById(R.id.btnOption3));
        optionButtons.add(findViewById(R.id.btnOption4));

        feedbackLayout = findViewById(R.id.clFeedback);
        nextButton = findViewById(R.id.btnNext);
        previousButton = findViewById(R.id.tvPrevious);
        chatBubble = findViewById(R.id.tvChatBubble);
        headerImage = findViewById(R.id.ivHeaderImage);
        questionTitle = findViewById(R.id.tvQuestionTitle);
        feedbackDesc = findViewById(R.id.tvFeedbackDesc);
        feedbackIcon = findViewById(R.id.ivFeedbackIcon);
        feedbackTitle = findViewById(R.id.tvFeedbackTitle);
        q4Tip = findViewById(R.id.tvQ4Tip);
        questionTitleTip = findViewById(R.id.tvQuestionTitleTip);

        // All options share one handler; applySelection works out which option was hit from the
        // button's position in optionButtons.
        for (TextView button : optionButtons) {
            button.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    TextView btn = (TextView) v;
                    applySelection(btn);
                }
            });
        }

        nextButton.setOnClickListener(this::onNextClick);
        previousButton.setOnClickListener(this::onPreviousClick);
    }

    /**
     * Builds the seven pages in display order; each optionFeedback array matches its option count
     * and starts full of nulls, which applySelection reads as not yet fetched.
     */
    private void initQuestions() {
        Question q1 = new Question();
        q1.chatText = getString(R.string.sleep_test_q1_chat_text);
        q1.title = getString(R.string.sleep_test_q1_title);
        q1.imageRes = R.mipmap.y_health_testing_1;
        q1.options = new String[]{getString(R.string.sleep_test_option_very_good), getString(R.string.sleep_test_option_good), getString(R.string.sleep_test_option_bad), getString(R.string.sleep_test_option_very_bad)};
        q1.optionFeedback = new String[q1.options.length];
        q1.summaryPrefix = "近一个月睡眠质量";
        q1.summarySuffix = "";
        questions.add(q1);

        Question q2 = new Question();
        q2.chatText = getString(R.string.sleep_test_q2_chat_text);
        q2.title = getString(R.string.sleep_test_q2_title);
        q2.imageRes = R.mipmap.y_health_testing_2;
        q2.options = new String[]{getString(R.string.sleep_test_q2_option_1), getString(R.string.sleep_test_q2_option_2), getString(R.string.sleep_test_q2_option_3), getString(R.string.sleep_test_q2_option_4)};
        q2.optionFeedback = new String[q2.options.length];
        q2.summaryPrefix = "近一个月上床后";
        q2.summarySuffix = "能睡着";
        questions.add(q2);

        Question q3 = new Question();
        q3.chatText = getString(R.string.sleep_test_q3_chat_text);
        q3.title = getString(R.string.sleep_test_q3_title);
        q3.imageRes = R.mipmap.y_health_testing_3;
        q3.options = new String[]{getString(R.string.sleep_test_q3_option_1), getString(R.string.sleep_test_q3_option_2), getString(R.string.sleep_test_q3_option_3), getString(R.string.sleep_test_q3_option_4)};
        q3.optionFeedback = new String[q3.options.length];
        q3.summaryPrefix = "近一个月每天平均睡";
        q3.summarySuffix = "";
        questions.add(q3);

        Question q4 = new Question();
        q4.chatText = getString(R.string.sleep_test_q4_chat_text);
        q4.title = getString(R.string.sleep_test_q4_title);
        q4.imageRes = R.mipmap.y_health_testing_4;
        q4.options = new String[]{getString(R.string.sleep_test_q4_option_1), getString(R.string.sleep_test_q4_option_2), getString(R.string.sleep_test_q4_option_3), getString(R.string.sleep_test_q4_option_4)};
        q4.optionFeedback = new String[q4.options.length];
        // Only the fourth page turns on the extra tip.
        q4.showQ4Tip = true;
        q4.summaryPrefix = "近一个月";
        questions.add(q4);

        Question q5 = new Question();
        q5.chatText = getString(R.string.sleep_test_q5_chat_text);
        q5.title = getString(R.string.sleep_test_q5_title);
        q5.titleTip = getString(R.string.sleep_test_q5_title_tip);
        q5.imageRes = R.mipmap.y_health_testing_5;
        q5.options = new String[]{getString(R.string.sleep_test_q5_option_1), getString(R.string.sleep_test_q5_option_2), getString(R.string.sleep_test_q5_option_3), getString(R.string.sleep_test_q5_option_4)};
        q5.optionFeedback = new String[q5.options.length];
        q5.summaryPrefix = "近一个月";
        questions.add(q5);

        Question q6 = new Question();
        q6.chatText = getString(R.string.sleep_test_q6_chat_text);
        q6.title = getString(R.string.sleep_test_q6_title);
        q6.imageRes = R.mipmap.y_health_testing_6;
        q6.options = new String[]{getString(R.string.sleep_test_q6_option_1), getString(R.string.sleep_test_q6_option_2), getString(R.string.sleep_test_q6_option_3), getString(R.string.sleep_test_q6_option_4)};
        q6.summaryPrefix = "近一个月睡眠药物我";
        q6.optionFeedback = new String[q6.options.length];
        questions.add(q6);

        Question q7 = new Question();
        q7.chatText = getString(R.string.sleep_test_q7_chat_text);
        q7.title = getString(R.string.sleep_test_q7_title);
        q7.titleTip = getString(R.string.sleep_test_q7_title_tip);
        q7.imageRes = R.mipmap.y_health_testing_7;
        q7.options = new String[]{getString(R.string.sleep_test_q7_option_1), getString(R.string.sleep_test_q7_option_2), getString(R.string.sleep_test_q7_option_3), getString(R.string.sleep_test_q7_option_4)};
        q7.summaryPrefix = "近一个月";
        q7.summarySuffix = "上述情况";
        q7.optionFeedback = new String[q7.options.length];
        questions.add(q7);

        // answers must be as long as questions before any page renders, because renderQuestion and
        // applySelection index it by page.
        for (int i = 0; i < questions.size(); i++) {
            answers.add(-1);
        }

        // Keys follow page order: index 0 is page 1's column, index 6 is page 7's.
        columnKeys.add("sleepQuality");
        columnKeys.add("sleepLatencyPeriod");
        columnKeys.add("sleepDuration");
        columnKeys.add("sleepDisorder");
        columnKeys.add("sleepDisturbances");
        columnKeys.add("sleepingPill");
        columnKeys.add("physicalAbnormalities");
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * Records the pick for the current page and updates icon, styles, summary and feedback.
     * Example: on page 2 tapping the third button stores 2 at answers[1], shows the bad icon, and
     * sets the summary to prefix plus option text plus suffix.
     */
    private void applySelection(TextView selectedOption) {
        int selectedIndex = optionButtons.indexOf(selectedOption);
        answers.set(currentIndex, selectedIndex);

        // Options 0 and 1 count as good and 2 and 3 as bad, so the order of each page's option
        // strings decides the icon.
        if (selectedIndex < 2) {
            feedbackIcon.setImageResource(R.mipmap.y_health_testing_good);
        } else {
            feedbackIcon.setImageResource(R.mipmap.y_health_testing_bad);
        }

        // Every button is reset first so only the newly chosen one keeps the selected look.
        for (TextView btn : optionButtons) {
            resetOptionStyle(btn);
        }

        selectedOption.setBackgroundResource(R.drawable.y_health_bg_option_selected_purple);
        selectedOption.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.y_health_ic_check_circle, 0);

        Question question = questions.get(currentIndex);
        String optionText = selectedOption.getText().toString();
        String summary;
        if (question.summarySuffix != null && !question.summarySuffix.isEmpty()) {
            summary = question.summaryPrefix + optionText + question.summarySuffix;
        } else {
            summary = question.summaryPrefix + optionText;
        }
        // Line breaks in the option text are removed so the summary reads as one line.
        summary = summary.replace("\n", "");
        feedbackDesc.setText(summary);

        feedbackLayout.setVisibility(View.VISIBLE);

        // A request goes out only when this option's text is not cached yet; later picks of the
        // same option reuse optionFeedback.
        if (FormatUtils.isEmptyOrNull(question.optionFeedback[selectedIndex])) {
            loadFeedback(selectedIndex, question);
        } else {
            feedbackTitle.setText(question.optionFeedback[selectedIndex]);
            LogUtil.d("yyy", "直接展示==" + question.optionFeedback[selectedIndex]);
        }
    }

    /**
     * Asks the server for one option's feedback on the current page, sending the page's column key
     * and the option index. The Question is captured so the reply is cached on the right page even
     * after the user moves on.
     */
    private void loadFeedback(int index, Question question) {
        String column = columnKeys.get(currentIndex);
        Map<String, Object> params = RequestParams.newInstance().toMap();
        params.put("column", column);
        params.put("option", index);
        TagParam tag = new TagParam.Builder(ApiUrls.SLEEP_FEEDBACK_URL).build();
        JYOkHttp.get(ApiUrls.SLEEP_FEEDBACK_URL, params, tag, new ICallback() {

            @Override
            public void onBegin(TagParam tagParam) {

            }

            @Override
            public void onSuccess(TagParam tagParam, String response) throws JSONException {
                JSONObject jsonObject = new JSONObject(response);
                String data = jsonObject.getString("data");
                // The data value is formatted to two grouped decimals and placed into the
                // sleep_test_feedback_match string before caching.
                data = FormatUtils.formatGroupedTwoDecimals(data);
                data = getString(R.string.sleep_test_feedback_match, data);
                question.optionFeedback[index] = data;
                // The title changes only if the user is still on the same page with the same
                // option picked; otherwise the text is just cached for renderQuestion to show
                // later.
                if (questions.get(currentIndex) == question && answers.get(currentIndex) == index) {
                    feedbackTitle.setText(data);
                }
            }

            // Errors leave optionFeedback empty, so the next pick of this option requests it
            // again.
            @Override
            public void onError(int errCode, String msg, TagParam tagParam) {

            }
        });
    }

    /**
     * Posts all seven answers as a JSON body keyed by column, with unanswered pages still at -1.
     * On success it opens the result screen and closes this one; on error it only hides loading,
     * leaving the user on the last page to submit again.
     */
    private void submitResult() {
        TagParam tag = new TagParam.Builder(ApiUrls.SLEEP_SUBMIT_URL).build();
        JYOkHttp.post(ApiUrls.SLEEP_SUBMIT_URL, RequestParams.newInstance()
                        .put("physicalAbnormalities", answers.get(6))
                        .put("sleepDisorder", answers.get(3))
                        .put("sleepDisturbances", answers.get(4))
                        .put("sleepDuration", answers.get(2))
                        .put("sleepLatencyPeriod", answers.get(1))
                        .put("sleepQuality", answers.get(0))
                        .put("sleepingPill", answers.get(5))
                        .toJsonString(),
                tag, new ICallback() {

                    @Override
                    public void onBegin(TagParam tagParam) {
                        toggleLoading(true);
                    }

                    @Override
                    public void onSuccess(TagParam tagParam, String response) throws JSONException {
                        toggleLoading(false);
                        Navigator.getInstance().openSleepTestResult(SleepTestActivity.this);
                        finish();
                    }

                    @Override
                    public void onError(int errCode, String msg, TagParam tagParam) {
                        toggleLoading(false);
                    }
                });
    }

    /**
     * Advances while a later page exists; on the last page the same button submits, matching the
     * label renderQuestion sets.
     */
    private void onNextClick(View v) {
        if (currentIndex < questions.size() - 1) {
            currentIndex++;
            showQuestion(currentIndex);
        } else {
            submitResult();
        }
    }

    /**
     * Does nothing on the first page, where renderQuestion also hides the button.
     */
    private void onPreviousClick(View v) {
        if (currentIndex > 0) {
            currentIndex--;
            showQuestion(currentIndex);
        }
    }

    /**
     * Restores the grey, unchecked look used for every option that is not chosen.
     */
    private void resetOptionStyle(TextView btn) {
        btn.setBackgroundResource(R.drawable.y_health_bg_option_grey);
        btn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.y_health_icon_radio_unchecked, 0);
    }

    private void showQuestion(int index) {
        renderQuestion(index);
    }

    /**
     * Redraws every per-page view from the Question and its saved answer, so pages can be
     * revisited in any order without leftover state from the previous page.
     */
    private void renderQuestion(int index) {
        Question question = questions.get(index);

        if (question.showQ4Tip) {
            q4Tip.setVisibility(View.VISIBLE);
        } else {
            q4Tip.setVisibility(View.GONE);
        }

        // With no tip the view is hidden and emptied so the previous page's tip does not linger.
        if (FormatUtils.isEmptyOrNull(question.titleTip)) {
            if (questionTitleTip.getVisibility() == View.VISIBLE) {
                questionTitleTip.setVisibility(View.GONE);
                questionTitleTip.setText("");
            }
        } else {
            questionTitleTip.setVisibility(View.VISIBLE);
            questionTitleTip.setText(question.titleTip);
        }

        chatBubble.setText(question.chatText);
        questionTitle.setText(question.title);

        // A failure to set the header image is ignored so the rest of the page still renders.
        try {
            headerImage.setImageResource(question.imageRes);
        } catch (Exception e) {

        }

        // Buttons past the page's option count are hidden; each button is reset before any saved
        // pick is reapplied.
        for (int i = 0; i < optionButtons.size(); i++) {
            if (i < question.options.length) {
                optionButtons.get(i).setText(question.options[i]);
                optionButtons.get(i).setVisibility(View.VISIBLE);
            } else {
                optionButtons.get(i).setVisibility(View.GONE);
            }
            resetOptionStyle(optionButtons.get(i));
        }

        // Restores a saved pick with the same styling and summary rules as applySelection, but
        // only shows cached feedback and starts no request, so an uncached option shows an empty
        // title.
        int selectedIndex = answers.get(index);
        if (selectedIndex != -1 && selectedIndex < question.options.length) {
            TextView selectedOption = optionButtons.get(selectedIndex);
            selectedOption.setBackgroundResource(R.drawable.y_health_bg_option_selected_purple);
            selectedOption.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.y_health_ic_check_circle, 0);

            if (selectedIndex < 2) {
                feedbackIcon.setImageResource(R.mipmap.y_health_testing_good);
            } else {
                feedbackIcon.setImageResource(R.mipmap.y_health_testing_bad);
            }

            String optionText = question.options[selectedIndex];
            String summary;
            if (question.summarySuffix != null && !question.summarySuffix.isEmpty()) {
                summary = question.summaryPrefix + optionText + question.summarySuffix;
            } else {
                summary = question.summaryPrefix + optionText;
            }
            summary = summary.replace("\n", "");
            feedbackDesc.setText(summary);
            String feedback = question.optionFeedback[selectedIndex];
            if (!FormatUtils.isEmptyOrNull(feedback)) {
                feedbackTitle.setText(feedback);
            } else {
                feedbackTitle.setText("");
            }
            feedbackLayout.setVisibility(View.VISIBLE);
        } else {
            // With no saved answer the feedback panel stays hidden until an option is picked.
            feedbackLayout.setVisibility(View.GONE);
        }

        if (index > 0) {
            previousButton.setVisibility(View.VISIBLE);
        } else {
            previousButton.setVisibility(View.GONE);
        }

        // The last page turns Next into submit, which onNextClick handles the same way.
        if (index == questions.size() - 1) {
            nextButton.setText(R.string.sleep_test_btn_submit);
        } else {
            nextButton.setText(R.string.sleep_test_btn_next);
        }
    }
}
