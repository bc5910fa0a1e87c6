/*
 * Runs a chat screen where the user asks questions, taps suggested tags or uploads a PDF health
 * report. Answers stream in as markdown, are rendered to HTML, and appear in one RecyclerView.
 * Every visible row is a ProductItem in the shared items list, appended in a fixed order (user
 * message, assistant message, loading marker, then product or report rows), so several methods
 * find their row by position from the end or by scanning backwards for an item type. SseClient2
 * callbacks are posted to the main thread and drive renderText, onStreamClosed and onStreamError.
 * JYOkHttp results for session, authorization, products and report parsing arrive in onSuccess,
 * onBegin and onError, keyed by request tag. The sseClient running flag and uploadPending together
 * decide the send button's mode, and fetchSession fills the sessionId that every streamed question
 * and report request carries.
 */
package com.jy.hotwheel.ai.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jy.hotwheel.R;
import com.jy.hotwheel.aanew.http.parser.BaseResponseNew;
import com.jy.hotwheel.aanew.model.sleep.data.YSleepProductInfoBean;
import com.jy.hotwheel.ai.adapter.YAITagSleepAdapter;
import com.jy.hotwheel.ai.adapter.YSleepAIDiffAdapter;
import com.jy.hotwheel.ai.dialog.YAiAuthReportDialog;
import com.jy.hotwheel.ai.interfaces.YAiListener;
import com.jy.hotwheel.ai.model.YAISessionModel;
import com.jy.hotwheel.ai.model.YHealthReportModel;
import com.jy.hotwheel.ai.request.SseClient2;
import com.jy.hotwheel.base.activity.HWBaseLifeCycleActivity;
import com.jy.hotwheel.login.manager.HWLoginManager;
import com.jy.okhttp.Interface.ICallback;
import com.jy.okhttp.JYOkHttp;
import com.jy.okhttp.Utils.LogUtil;
import com.jy.okhttp.common.TagParam;
import net.sydalor.ApiResponse;

import app.product.model.ProductItem;
import app.util.FormatUtils;
import app.util.ToastUtils;
import app.net.ApiUrls;
import app.net.RequestParams;
import app.push.PushManager;
import app.sleep.SleepAdviceFormatter;
import app.network.response.ResponseParser2;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.commonmark.parser.Parser;
import org.commonmark.renderer.html.HtmlRenderer;
import org.json.JSONException;

/**
 * ai助手
 */
public class YAiShowSleepActivity extends HWBaseLifeCycleActivity implements YAiListener, ICallback {
    @BindView(R.id.flTopTitle)
    public FrameLayout flTopTitle;
    @BindView(R.id.recyclerAiAsk)
    public RecyclerView recyclerAiAsk;
    @BindView(R.id.ivGoBottom)
    public ImageView ivGoBottom;
    @BindView(R.id.editTextMessage)
    public EditText editTextMessage;
    @BindView(R.id.ivSendIcon)
    public ImageView ivSendIcon;
    @BindView(R.id.recyclerTag)
    public RecyclerView recyclerTag;
    @BindView(R.id.tvAiTip)
    public TextView tvAiTip;
    @BindView(R.id.cardViewUpload)
    public CardView cardViewUpload;
    @BindView(R.id.llTopGif)
    public LinearLayout llTopGif;
    @BindView(R.id.ivTopGif)
    public ImageView ivTopGif;

    /**
     * Built once in onCreate and reused by renderText for every throttled refresh of the streamed
     * answer, together with htmlRenderer.
     */
    public Parser markdownParser;
    public HtmlRenderer htmlRenderer;
    private LinearLayoutManager aiLayoutManager, tagLayoutManager;
    private YSleepAIDiffAdapter answerAdapter;
    private YAITagSleepAdapter tagAdapter;
    private Context context;
    private String logTag = "AI_SLEEP";
    /**
     * Starts empty and is replaced by each AI_SESSION response in fillSession; it is sent with
     * every streamed question and URL-encoded into health report requests.
     */
    private String sessionId = "";
    /**
     * Running sum of vertical scroll deltas kept by ScrollAlphaListener, clamped at 0 from below,
     * from which the title bar alpha is derived.
     */
    private int scrollOffset;
    private SseClient2 sseClient;
    /**
     * Raw markdown of the answer currently streaming; sendQuestion and addUploadedFile empty it so
     * each answer starts fresh, and renderText re-renders the whole buffer on every refresh.
     */
    private StringBuilder contentBuffer = new StringBuilder();
    /**
     * Backing list of every chat row; the code changes it in place, passes it to submitList and
     * then notifies the adapter by position, so row positions must match indices here.
     */
    public List<ProductItem> items = new ArrayList<>();
    private List<String> tags = new ArrayList<>();
    /**
     * Time of the last markdown render; combined with STREAM_THROTTLE_MS it limits how often
     * renderText parses during streaming.
     */
    private long lastRenderTime = 0;

    /**
     * Carries stream callbacks, upload results and report hint timers onto the main thread, where
     * all view and items changes happen.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * True from when a report row is added until the HEALTH_REPORT request succeeds, fails or is
     * cancelled; while true the send button shows its stop icon and tapping it cancels the report.
     */
    private boolean uploadPending = false;
    private String lastQuestion = "", lastTag = "";
    /**
     * Set from the REPORT_AUTH response or by openFilePicker; while false, onUploadClick shows the
     * consent dialog before the picker.
     */
    private boolean authorized;
    private static final int REQUEST_CODE_PICK_PDF = 1001;

    /**
     * First product of the latest SLEEP_PRODUCTS response; onBegin clears it whenever a new
     * product request starts.
     */
    private YSleepProductInfoBean sleepProduct = null;

    /**
     * Question text built from the goodid intent extra; fillSession sends it once the first
     * session arrives and then clears it.
     */
    private String goodId = "";

    // 流式内存上限：1MB，防止 contentBuffer 超限导致 OOM
    private static final int MAX_CONTENT_BYTES = 1024 * 1024;
    // 降低 markdown 解析频率
    private static final long STREAM_THROTTLE_MS = 200;

    // 流式结束后待请求的商品标签
    private String pendingSleepTag = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.y_ai_show_sleep);
        markdownParser = Parser.builder().build();
        htmlRenderer = HtmlRenderer.builder().build();
        // A goodid extra yields two values: a question that fillSession sends once the session
        // exists, and a product tag that onStreamClosed uses after that answer finishes streaming.
        if (getIntent() != null && !FormatUtils.isEmptyOrNull(getIntent().getStringExtra("goodid"))) {
            String goodIdExtra = getIntent().getStringExtra("goodid");
            goodId = SleepAdviceFormatter.buildAdviceFromString(goodIdExtra);
            pendingSleepTag = SleepAdviceFormatter.filterValidCodes(goodIdExtra);
        }
        // Each stream callback is posted to mainHandler so renderText and the close and error
        // handlers touch views only on the main thread; callbacks arriving once the activity is
        // finishing are dropped.
        sseClient = new SseClient2(new SseClient2.SseListener() {
            @Override
            public void onText(String message, boolean isEnd) {
                if (context instanceof Activity && !((Activity) context).isFinishing()) {
                    mainHandler.post(() -> renderText(message, isEnd));
                }
            }

            @Override
            public void onClose() {
                if (context instanceof Activity && !((Activity) context).isFinishing()) {
                    mainHandler.post(() -> onStreamClosed());
                }
            }

            @Override
            public void onError(String e) {
                if (context instanceof Activity && !((Activity) context).isFinishing()) {
                    mainHandler.post(() -> onStreamError(e));
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (sseClient != null) sseClient.stop();
    }

    // 滚动到底部的节流间隔
    private static final long SCROLL_DEBOUNCE_MS = 1000;
    /**
     * Time of the last debounced scroll in scrollToLatest(false); forced scrolls neither check nor
     * update it.
     */
    private long lastScrollTime = 0;

    /**
     * Resends lastQuestion with lastTag, first stopping a running stream and refreshing the
     * button. When nothing was asked yet lastQuestion is empty, so sendQuestion only switches the
     * input area to its chat state and returns.
     */
    @Override
    public void onRegenerate() {
        hideSoftKeyboard(ivSendIcon);
        if (sseClient.getRunning()) {
            sseClient.stop();
            updateSendButton();
        }
        // 重新生成：再次请求该问题
        LogUtil.d(logTag, "重新生成");
        sendQuestion(lastQuestion, lastTag);
    }

    /**
     * Starts a fresh conversation: fetchSession requests a new sessionId and tag list, the rows
     * are cleared, and the title, tag list, upload card and top animation return to their initial
     * visibility.
     */
    @Override
    public void onReset() {
        // 重置
        fetchSession();

        items.clear();
        // The emptied list is resubmitted and followed by a full refresh so the adapter drops
        // every row at once.
        answerAdapter.submitList(items);
        answerAdapter.notifyDataSetChanged();

        // Restarting the offset near zero lets the title bar fade in again from transparent as the
        // user scrolls the new conversation.
        scrollOffset = 1;
        flTopTitle.setAlpha(0.0f);
        ivGoBottom.setVisibility(View.INVISIBLE);
        recyclerTag.setVisibility(View.VISIBLE);
        cardViewUpload.setVisibility(View.VISIBLE);
        tvAiTip.setVisibility(View.INVISIBLE);
        llTopGif.setVisibility(View.VISIBLE);
        // Clearing the field triggers the text watcher, which resets the send icon to its idle
        // state.
        editTextMessage.setText("");

        Glide.with(context).asGif().load(R.mipmap.y_ai_icon_bixin).into(ivTopGif);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Requests the session (which fills the tags and may send the goodid question) and the upload
     * authorization state; both answers come back through onSuccess.
     */
    @Override
    public void initData() {
        fetchSession();
        postAuthorization();
    }

    @Override
    public void initWidgets() {
        setupStatusBar(false);
        hideTitleBar();
        Glide.with(context).asGif().load(R.mipmap.y_ai_icon_shuohua).into(ivTopGif);
        // 4 秒后切换动图
        ivTopGif.postDelayed(() -> refreshTopGif(), 4000);
        aiLayoutManager = new LinearLayoutManager(context);
        tagLayoutManager = new LinearLayoutManager(context);
        recyclerAiAsk.setLayoutManager(aiLayoutManager);
        // 关闭 ChangeAnimation，避免刷新时闪烁
        androidx.recyclerview.widget.RecyclerView.ItemAnimator itemAnimator = recyclerAiAsk.getItemAnimator();
        if (itemAnimator instanceof androidx.recyclerview.widget.SimpleItemAnimator) {
            ((androidx.recyclerview.widget.SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }

        // 适配器
        answerAdapter = new YSleepAIDiffAdapter(this);
        recyclerAiAsk.setAdapter(answerAdapter);

        answerAdapter.submitList(items);

        // 记录滚动距离
        recyclerAiAsk.addOnScrollListener(new ScrollAlphaListener());

        // 标签列表
        recyclerTag.setLayoutManager(tagLayoutManager);
        // Starts with the empty tags list; fillSession later replaces its content with the
        // session's prompts.
        tagAdapter = new YAITagSleepAdapter(this, R.layout.y_ai_tag_item_sleep, tags);
        recyclerTag.setAdapter(tagAdapter);

        // EditText 监听
        editTextMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit re-evaluates the send icon, so it switches between its empty and
                // ready images as the user types.
                updateSendButton();
            }
        });
    }

    /**
     * Checked by delayed work such as refreshTopGif, which can run after the activity has started
     * finishing or been destroyed.
     */
    private boolean isActivityAlive() {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return false;
    }

    /**
     * Runs 4 s after initWidgets and swaps the animation only when the top area is still visible,
     * because sendQuestion and addUploadedFile hide it and clear the image once a conversation
     * starts.
     */
    private void refreshTopGif() {
        if (isActivityAlive() && llTopGif.getVisibility() == View.VISIBLE) {
            Glide.with(context).clear(ivTopGif);
            Glide.with(context).asGif().load(R.mipmap.y_ai_icon_bixin).into(ivTopGif);
        }
    }

    @Override
    @OnClick({R.id.ivAIClose, R.id.ivGoBottom, R.id.ivSendIcon, R.id.cardViewUpload})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivAIClose:
                sseClient.stop();
                finish();
                break;
            case R.id.ivGoBottom:
                // 滚动到底部
                scrollToLatest(true);
                if (ivGoBottom.getVisibility() == View.VISIBLE) {
                    ivGoBottom.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.ivSendIcon:
                hideSoftKeyboard(view);
                // The send icon has three modes, checked in this order: stop a running stream,
                // cancel a pending report parse, or send the typed text.
                if (sseClient.getRunning()) {
                    // 流式输出中：停止
                    sseClient.stop();
                    updateSendButton();
                } else {
                    if (uploadPending) {
                        // 报告解析中：取消请求并更新报告项状态
                        uploadPending = false;

                        // Cancels the in-flight health report request by its tag; the newest
                        // report row is then marked with state 5, the same state a failed
                        // recognition gets in onSuccess.
                        JYOkHttp.cancelTag(ApiUrls.HEALTH_REPORT);

                        cardViewUpload.setVisibility(View.VISIBLE);

                        updateSendButton();

                        // Searches from the end so only the newest report row, the one belonging
                        // to this upload, is updated.
                        int itemPosition = -1;
                        ProductItem item = null;
                        for (int i = items.size() - 1; i >= 0; i--) {
                            if (items.get(i).getItemType() == 6) {
                                itemPosition = i;
                                item = items.get(i);
                                break;
                            }
                        }
                        if (item != null) {
                            item.setReportState(5);
                            answerAdapter.notifyItemChanged(itemPosition);
                            scrollToLatest(true);
                        }
                    } else {
                        // 1. 先发一条用户消息
                        sendQuestion(editTextMessage.getText() + "", "");
                        // 2. 清空输入框
                        editTextMessage.setText("");
                    }
                }
                break;
            case R.id.cardViewUpload:
                onUploadClick();
                break;
        }
    }

    /**
     * 点击输入框以外的区域时收起软键盘（发送按钮除外）
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                int x = (int) ev.getRawX(), y = (int) ev.getRawY();
                Rect rect = new Rect();
                // A tap on the send icon leaves focus and keyboard alone here; the click handler
                // hides the keyboard itself.
                ivSendIcon.getGlobalVisibleRect(rect);
                if (rect.contains(x, y)) {
                    return super.dispatchTouchEvent(ev);
                }
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                // Any other touch outside the focused field clears focus and hides the keyboard;
                // the event is still dispatched normally in every case.
                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    v.clearFocus();
                    hideSoftKeyboard(v);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onResult(String aiResult, String sleepTag) {
        // sendQuestion shows the tag as the user's message when it is non-empty, while the
        // question text is what goes to the stream.
        sendQuestion(aiResult, sleepTag);
    }

    /**
     * 请求 session
     */
    private void fetchSession() {
        // 请求接口
        TagParam tagParam = new TagParam.Builder(ApiUrls.AI_SESSION).intervalLimit(0).build();
        // The response is handled under the AI_SESSION tag in onSuccess; a failure only shows a
        // toast in onError.
        JYOkHttp.get(ApiUrls.AI_SESSION, RequestParams.newInstance().toMap(), tagParam, this);
    }

    /**
     * 填充 session
     *
     * @param bean sessionId 和 标签列表
     */
    private void fillSession(YAISessionModel bean) {
        this.sessionId = bean.getSessionId();
        tagAdapter.setList(bean.getPrompt());

        // The goodid question is sent once: clearing goodId keeps a later session from onReset
        // from sending it again.
        if (!FormatUtils.isEmptyOrNull(goodId)) {
            sendQuestion(goodId, "");
            goodId = "";
        }
    }

    /**
     * 按标签请求商品接口
     */
    private void fetchProductsByTag(String sleepTag) {
        // The response arrives under SLEEP_PRODUCTS; onBegin keeps the send button in its stop
        // state until onSuccess or onError releases it.
        TagParam param = new TagParam.Builder(ApiUrls.SLEEP_PRODUCTS).intervalLimit(0).build();
        Map<String, Object> table = RequestParams.newInstance().toMap();
        table.put("sleepTag", sleepTag);
        JYOkHttp.get(ApiUrls.SLEEP_PRODUCTS, table, param, this);
    }

    /**
     * 流式结束：有待请求的商品标签时请求商品，否则追加一个无商品的商品项
     */
    private void onStreamClosed() {
        // With a pending goodid tag, products are requested once and a blank product row (type 4)
        // is appended for onSuccess to fill. The client is marked running again so the button
        // stays in stop mode during the product request.
        if (!FormatUtils.isEmptyOrNull(pendingSleepTag)) {
            fetchProductsByTag(pendingSleepTag);
            pendingSleepTag = "";

            items.add(new ProductItem(items.size(), 4));
            answerAdapter.submitList(items);
            answerAdapter.notifyItemChanged(items.size() - 1);

            sseClient.stop();
            sseClient.setRunning(true);
            updateSendButton();
        } else {
            // Without a tag, the closing row shows only its copy bar and the button returns to
            // idle.
            ProductItem item = new ProductItem(items.size(), 4);
            item.setOnlyShowCopyBottom(true);
            items.add(item);
            answerAdapter.submitList(items);
            answerAdapter.notifyItemChanged(items.size() - 1);

            sseClient.stop();
            sseClient.setRunning(false);
            updateSendButton();
        }
        scrollToLatest(true);
    }

    private void onStreamError(final String errorMsg) {
        // An empty message shows no toast; the stream is stopped either way and the rows already
        // added stay in the list.
        if (!FormatUtils.isEmptyOrNull(errorMsg)) {
            ToastUtils.show(errorMsg);
        }
        sseClient.stop();
        updateSendButton();
    }

    /**
     * 发送问题
     */
    private void sendQuestion(String question, String sleepTag) {
        // Switches the input area to chat mode even for an empty question, then returns early
        // without adding rows.
        recyclerTag.setVisibility(View.GONE);
        cardViewUpload.setVisibility(View.GONE);
        tvAiTip.setVisibility(View.VISIBLE);

        if (TextUtils.isEmpty(question)) return;

        // Empties the buffer so the new answer does not start with the previous answer's text.
        contentBuffer.setLength(0);
        // 记录最后一个问题，用于重新请求
        lastQuestion = question;
        lastTag = sleepTag;
        // 用户消息
        String lastStr = FormatUtils.isEmptyOrNull(sleepTag) ? question : sleepTag;
        items.add(new ProductItem(items.size(), 0, lastStr));

        // 刷新上一个答案
        int tmpPos = items.size() - 2;
        // tmpPos is the row just before the new user message, the last row of the previous
        // exchange: with four rows already present the new user row sits at 4 and tmpPos is 3.
        // Positions 0 and 1 are never refreshed here.
        if (tmpPos > 1) {
            answerAdapter.notifyItemChanged(tmpPos);
        }
        // 刷新体检报告项
        for (int i = 0; i < items.size() - 1; i++) {
            ProductItem tmpItem = items.get(i);
            if (tmpItem.getItemType() == 6) {
                answerAdapter.notifyItemChanged(i);
            }
        }

        // AI 助手消息
        items.add(new ProductItem(items.size(), 1, "好的，小脉正在思考中……"));
        // 答案：加载中标志
        items.add(new ProductItem(items.size(), 3));

        // The answer text goes into the assistant row just added, which sits at size-2 behind the
        // loading row; renderText relies on this layout to find it.
        answerAdapter.submitList(items);
        scrollToLatest(true);

        // 调用流式接口
        sseClient.requestContentStream(sessionId, question);

        // The top animation is hidden and its Glide load cleared once the first question is sent.
        if (llTopGif.getVisibility() == View.VISIBLE) {
            llTopGif.setVisibility(View.GONE);
            Glide.with(context).clear(ivTopGif);
        }

        // 刷新按钮状态
        updateSendButton();
    }

    /**
     * 展示等待提示
     */
    private void scheduleReportHints() {
        ProductItem item = null;
        int itemPosition = -1;
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.get(i).getItemType() == 6) {
                itemPosition = i;
                item = items.get(i);
                break;
            }
        }
        if (item == null) return;
        ProductItem finalItem = item;
        int finalPos = itemPosition;
        // Two delayed updates raise the newest report row to state 2 after 3 s and state 3 after 6
        // s, using the row and position captured now. If the report has already finished, its
        // state (4, 5 or 6) is higher, so the hint methods leave it unchanged.
        mainHandler.postDelayed(() -> showSlowHint(finalItem, finalPos), 3000);
        mainHandler.postDelayed(() -> showTimeoutHint(finalItem, finalPos), 6000);
    }

    private void showSlowHint(final ProductItem finalItem, final int finalPos) {
        // Only moves forward: a row already at state 2 or beyond is left alone.
        if (finalItem.getReportState() < 2) {
            finalItem.setReportState(2);
            answerAdapter.notifyItemChanged(finalPos);
            scrollToLatest(true);
        }
    }

    private void showTimeoutHint(final ProductItem finalItem, final int finalPos) {
        // Only moves forward: a row already at state 3 or beyond is left alone.
        if (finalItem.getReportState() < 3) {
            finalItem.setReportState(3);
            answerAdapter.notifyItemChanged(finalPos);
            scrollToLatest(true);
        }
    }

    // ==================== 流式内容渲染 ====================

    private void renderText(final String content, boolean isFinished) {
        // 内存保护：超上限清空后继续
        if (contentBuffer.length() + content.length() > MAX_CONTENT_BYTES) {
            // When the buffered plus incoming character count would exceed MAX_CONTENT_BYTES, the
            // buffer is emptied first, so only text from this chunk onward is shown.
            contentBuffer.setLength(0);
        }

        contentBuffer.append(content);
        long currentTime = System.currentTimeMillis();

        // 节流：结束时不等待
        if (!isFinished && currentTime - lastRenderTime < STREAM_THROTTLE_MS) return;
        // Chunks skipped by the throttle stay in contentBuffer and appear with the next render;
        // chunks at 0, 100 and 250 ms after a render show at 0 and 250 ms, and the final chunk
        // always renders.
        lastRenderTime = currentTime;

        String markdownContent = contentBuffer.toString();
        // 倒数第二项为 AI 回答消息
        int itemPosition = items.size() - 2;
        // Returns when fewer than two rows exist, such as after onReset cleared the list while
        // chunks were still arriving.
        if (itemPosition < 0) return;
        ProductItem item = items.get(itemPosition);
        if (item == null) return;

        // 行尾补两个空格保留换行，并转义有序列表的序号
        String tempStr = markdownContent.replaceAll("(?m)$", "  ").replaceAll("(?m)^(\\s*\\d+)\\.\\s", "$1\\\\. ");
        String htmlResult = htmlRenderer.render(markdownParser.parse(tempStr));

        item.setMsg(htmlResult);
        // The PAYLOAD_UPDATE_CONTENT payload lets the adapter apply a partial bind; the non-forced
        // scroll keeps streaming from scrolling more than once per second.
        answerAdapter.notifyItemChanged(itemPosition, "PAYLOAD_UPDATE_CONTENT");
        scrollToLatest(false);
    }

    // ==================== 滚动工具 ====================

    private void scrollToLatest(boolean bo) {
        // Non-forced calls, used while streaming, scroll at most once per SCROLL_DEBOUNCE_MS and
        // only when the last row is not completely visible; forced calls always scroll. Both post
        // to the list so the scroll runs after rows just submitted are laid out.
        if (!bo) {
            // 时间间隔过短，则不进行滚动
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastScrollTime < SCROLL_DEBOUNCE_MS) {
                return;
            }
            lastScrollTime = currentTime;
            // 不在底部，则进行滚动
            int lastPosition = aiLayoutManager.findLastCompletelyVisibleItemPosition();
            int totalPosition = answerAdapter.getItemCount() - 1;
            if (lastPosition != totalPosition) {
                recyclerAiAsk.post(() -> scrollToBottom());
            }
        } else {
            recyclerAiAsk.post(() -> scrollToBottomNow());
        }
    }

    /**
     * An offset of 0 aligns the top of the last row with the top of the list.
     */
    private void scrollToBottom() {
        aiLayoutManager.scrollToPositionWithOffset(answerAdapter.getItemCount() - 1, 0);
    }

    private void scrollToBottomNow() {
        aiLayoutManager.scrollToPositionWithOffset(answerAdapter.getItemCount() - 1, 0);
    }

    /**
     * Drives the title bar fade and the jump-to-bottom button from scroll events on the chat list.
     */
    public class ScrollAlphaListener extends RecyclerView.OnScrollListener {
        public final float startAlpha = 1f;
        public final float endAlpha = 0f;
        private static final int MAX_ALPHA_SCROLL = 100;
        /**
         * Scroll distance in pixels over which the title goes from transparent to opaque.
         */
        private int scrollThreshold = 200;

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // While streaming with an opaque title, no offset is accumulated and the jump button
            // is only hidden.
            if (sseClient.getRunning()
                    && flTopTitle.getAlpha() == 1.0f) {
                // 流式输出中且标题栏已完全显示
                if (ivGoBottom.getVisibility() == View.VISIBLE) {
                    ivGoBottom.setVisibility(View.INVISIBLE);
                }
            } else {
                // 累加滚动偏移量
                scrollOffset += dy;

                float alpha;

                // Alpha grows linearly, e.g. an offset of 50 gives 50/200 + 0 = 0.25. Above 200 it
                // is 1, and a negative sum is reset to 0 with alpha 0.
                if (scrollOffset > scrollThreshold) {
                    // 超过阈值，完全显示
                    alpha = 1.0f;
                } else if (scrollOffset < 0) {
                    // 小于0（如回弹），保持完全透明
                    scrollOffset = 0;
                    alpha = 0f;
                } else {
                    // 计算透明度：从 endAlpha 到 startAlpha 的渐变
                    alpha = scrollOffset * 1f / scrollThreshold + endAlpha;
                }

                // When the first row is completely visible the list is at its top and the title is
                // hidden whatever the offset; away from the top, a zero offset still shows it
                // fully.
                boolean bo = aiLayoutManager.findFirstCompletelyVisibleItemPosition() == 0;
                if (!bo) {
                    if (scrollOffset == 0) {
                        // 偏移为 0 时直接完全显示
                        flTopTitle.setAlpha(1f);
                    } else {
                        flTopTitle.setAlpha(alpha);
                    }
                } else {
                    flTopTitle.setAlpha(0f);
                }

                // The jump-to-bottom button appears only when no stream is running and the last
                // row is not completely visible.
                if (sseClient.getRunning()) {
                    if (ivGoBottom.getVisibility() == View.VISIBLE) {
                        ivGoBottom.setVisibility(View.INVISIBLE);
                    }
                } else {
                    int lastPosition = aiLayoutManager.findLastCompletelyVisibleItemPosition();
                    int totalPosition = aiLayoutManager.getItemCount() - 1;

                    if (lastPosition == totalPosition) {
                        ivGoBottom.setVisibility(View.INVISIBLE);
                    } else {
                        ivGoBottom.setVisibility(View.VISIBLE);
                    }
                    LogUtil.d(logTag, "lastPosition:" + lastPosition + ";totalPosition:" + totalPosition);
                }
            }
        }
    }

    // ==================== Activity Result ====================

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_PICK_PDF && resultCode == RESULT_OK) {
            if (data != null && data.getData() != null) {
                Uri uri = data.getData();

                // 检验选中文件是否是PDF文件
                boolean isPDFFile = false, isReadError = true;
                // The resolver's MIME type is checked first; when it is not application/pdf, the
                // display name's .pdf suffix decides instead, and isReadError stays true only when
                // no name could be read.
                String fileName = getContentResolver().getType(uri);
                // 根据mimetype判断
                if ("application/pdf".equalsIgnoreCase(fileName)) {
                    isPDFFile = true;
                    isReadError = false;
                } else {
                    // 根据文件名判断
                    String displayName = "";
                    // try-with-resources closes the cursor; a failed query shows a toast and
                    // leaves displayName empty, which sends the flow to the read-error branch
                    // below.
                    try (Cursor cr = getContentResolver().query(uri, null, null, null, null)) {
                        if (cr != null && cr.moveToFirst()) {
                            int nameIndex = cr.getColumnIndex(android.provider.OpenableColumns.DISPLAY_NAME);
                            if (nameIndex != -1) {
                                displayName = cr.getString(nameIndex);
                            }
                        }
                    } catch (Exception e) {
                        ToastUtils.show("上传文件出错，请选择其他上传方式");
                    }
                    if (displayName != null && !displayName.isEmpty()) {
                        isReadError = false;
                        isPDFFile = displayName.toLowerCase().endsWith(".pdf");
                    }
                }

                if (isPDFFile) {
                    // 检查文件大小是否不小于10kb
                    long fileSize = 0;
                    try (android.database.Cursor cursor = getContentResolver().query(uri, null, null, null, null)) {
                        if (cursor != null && cursor.moveToFirst()) {
                            int sizeIndex = cursor.getColumnIndex(android.provider.OpenableColumns.SIZE);
                            if (sizeIndex != -1 && !cursor.isNull(sizeIndex)) {
                                fileSize = cursor.getLong(sizeIndex);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // A size the provider does not report stays 0 and is rejected like any file
                    // under 10 KB: 8,000 bytes is below 10,240 and is refused.
                    if (fileSize < 10 * 1024) {
                        ToastUtils.show("文件大小不能小于10KB，请选择有效的PDF文件");
                        return;
                    }

                    startUpload(uri);
                } else {
                    if (isReadError) {
                        ToastUtils.show("上传文件出错，请选择其他上传方式");
                    } else {
                        ToastUtils.show("仅支持选择PDF格式的文件");
                    }
                }
            }
        }
    }

    /**
     * uploadPdf blocks on reading the file and on the network call, so it runs on its own thread
     * and returns results through mainHandler.
     */
    private void startUpload(Uri uri) {
        ToastUtils.show("正在上传体检报告...");
        new Thread(() -> uploadPdf(uri)).start();
    }

    private void uploadPdf(final Uri uri) {
        try {
            java.io.InputStream inputStream = getContentResolver().openInputStream(uri);
            if (inputStream == null) {
                mainHandler.post(() -> ToastUtils.show("无法读取文件"));
                return;
            }

            // Read the whole file into memory
            java.io.ByteArrayOutputStream byteBuffer = new java.io.ByteArrayOutputStream();
            int bufferSize = 1024 * 16;
            byte[] buffer = new byte[bufferSize];
            int len;
            while ((len = inputStream.read(buffer, 0, bufferSize)) != -1) {
                byteBuffer.write(buffer, 0, len);
            }
            byteBuffer.flush();
            byte[] fileContent = byteBuffer.toByteArray();
            inputStream.close();

            // Use okhttp3 to perform the upload
            okhttp3.OkHttpClient client = new okhttp3.OkHttpClient.Builder()
                    .connectTimeout(30, java.util.concurrent.TimeUnit.SECONDS)
                    .writeTimeout(60, java.util.concurrent.TimeUnit.SECONDS)
                    .readTimeout(60, java.util.concurrent.TimeUnit.SECONDS)
                    .build();

            // The provider's display name replaces this default when available and becomes the
            // multipart file name.
            String fileNameGet = "health_report.pdf";
            long fileSizeBytes = fileContent.length;

            try (android.database.Cursor cursor = getContentResolver().query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int nameIndex = cursor.getColumnIndex(android.provider.OpenableColumns.DISPLAY_NAME);
                    if (nameIndex != -1) {
                        fileNameGet = cursor.getString(nameIndex);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Builds a readable size for the file row: 1536 bytes gives 1.5KB and 3,145,728 bytes
            // gives 3.00MB; Locale.US keeps a dot as the decimal separator.
            String fileSizeStr;
            if (fileSizeBytes < 1024) {
                fileSizeStr = fileSizeBytes + "B";
            } else if (fileSizeBytes < 1024 * 1024) {
                fileSizeStr = String.format(java.util.Locale.US, "%.1fKB", (float) fileSizeBytes / 1024);
            } else {
                fileSizeStr = String.format(java.util.Locale.US, "%.2fMB", (float) fileSizeBytes / (1024 * 1024));
            }

            okhttp3.MultipartBody requestBody = new okhttp3.MultipartBody.Builder()
                    .setType(okhttp3.MultipartBody.FORM)
                    .addFormDataPart("file", fileNameGet,
                            okhttp3.RequestBody.create(fileContent, okhttp3.MediaType.parse("application/pdf")))
                    .addFormDataPart("purpose", "file-extract")
                    .build();

            okhttp3.Request request = new okhttp3.Request.Builder()
                    .url(app.common.HostConfig.getInstance().getAiFileUrl() + "/compatible-mode/v1/files")
                    .addHeader("Authorization", "Bearer YOUR_API_KEY")
                    .post(requestBody)
                    .build();

            // execute blocks this background thread until a response or timeout; any exception
            // from reading, the network or the body falls to the outer catch and appears as a
            // toast on the main thread.
            okhttp3.Response response = client.newCall(request).execute();

            if (response.isSuccessful()) {
                String responseBody = response.body() != null ? response.body().string() : "";
                com.jy.okhttp.Utils.LogUtil.d(logTag, "Upload Success: " + responseBody);
                try {
                    org.json.JSONObject responseJson = new org.json.JSONObject(responseBody);
                    // Only a non-empty id continues to the report flow; the filename returned by
                    // the server, not the local display name, is shown in the file row.
                    final String fileId = responseJson.optString("id");
                    final String filename = responseJson.optString("filename");
                    if (!android.text.TextUtils.isEmpty(fileId)) {
                        mainHandler.post(() -> onUploadSuccess(fileId, filename, fileSizeStr));
                    } else {
                        mainHandler.post(() -> ToastUtils.show("文件上传成功，但未返回有效的报告ID"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mainHandler.post(() -> ToastUtils.show("解析响应异常"));
                }
            } else {
                String errorBody = response.body() != null ? response.body().string() : "";
                com.jy.okhttp.Utils.LogUtil.e(logTag, "Upload Failed: " + response.code() + " " + errorBody);
                mainHandler.post(() -> ToastUtils.show("上传失败: " + response.code()));
            }

        } catch (Exception e) {
            e.printStackTrace();
            mainHandler.post(() -> ToastUtils.show("上传异常: " + e.getMessage()));
        }
    }

    /**
     * Reached on the main thread through mainHandler after the server returns a file id.
     */
    private void onUploadSuccess(final String fileId, final String fileNameGet, final String fileSizeStr) {
        addUploadedFile(fileId, fileNameGet, fileSizeStr);
    }

    // ==================== 上传文件到列表 ====================

    private void addUploadedFile(String fileId, String fileName, String fileSize) {
        recyclerTag.setVisibility(View.GONE);
        cardViewUpload.setVisibility(View.GONE);
        tvAiTip.setVisibility(View.VISIBLE);

        // Empties the streamed text buffer as sendQuestion does.
        contentBuffer.setLength(0);

        // Appends three rows in order: the uploaded file (type 5), the report row (type 6) that
        // hint timers and report responses later update, and a loading marker (type 3).
        int pos = items.size();
        ProductItem item = new ProductItem(pos, 5);
        item.setFileName(fileName);
        item.setFileSize(fileSize);
        items.add(item);

        // 刷新上一个答案
        int tmpPos = items.size() - 2;
        if (tmpPos > 1) {
            answerAdapter.notifyItemChanged(tmpPos);
        }
        for (int i = 0; i < items.size() - 1; i++) {
            ProductItem tmpItem = items.get(i);
            if (tmpItem.getItemType() == 6) {
                answerAdapter.notifyItemChanged(i);
            }
        }
        items.add(new ProductItem(items.size(), 6));
        // 答案：加载中标志
        items.add(new ProductItem(items.size(), 3));
        answerAdapter.submitList(items);
        scrollToLatest(true);

        requestHealthReport(fileId, fileName);

        if (llTopGif.getVisibility() == View.VISIBLE) {
            llTopGif.setVisibility(View.GONE);
            Glide.with(context).clear(ivTopGif);
        }

        // Set after the request is issued; from now on the send icon cancels this report instead
        // of sending a question.
        uploadPending = true;
        updateSendButton();
    }

    // ==================== 体检报告 ====================

    public void requestHealthReport(String fileId, String fileName) {
        // 安排解析等待提示
        scheduleReportHints();

        TagParam tagParam = new TagParam.Builder(ApiUrls.HEALTH_REPORT).intervalLimit(0).build();
        Map<String, Object> table = RequestParams.create().toMap();
        try {
            // Each value is URL-encoded before it goes into the parameter map; UTF-8 is always
            // supported, so the rethrow path is not reached in practice.
            String sessionIdEncode = URLEncoder.encode(sessionId, StandardCharsets.UTF_8.toString());
            String fileIdEncode = URLEncoder.encode(fileId, StandardCharsets.UTF_8.toString());
            String fileNameEncode = URLEncoder.encode(fileName, StandardCharsets.UTF_8.toString());
            table.put("sessionId", sessionIdEncode);
            table.put("fileId", fileIdEncode);
            table.put("fileName", fileNameEncode);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
        // The response arrives under the HEALTH_REPORT tag, the same tag the send icon uses to
        // cancel it.
        JYOkHttp.get(ApiUrls.HEALTH_REPORT, table, tagParam, this, 180);
    }

    // ==================== 上传入口 ====================

    private void onUploadClick() {
        // Without authorization a consent dialog appears first; agreeing records event type 6 and
        // opens the picker, and cancelling does nothing.
        if (authorized) {
            openFilePicker();
        } else {
            new YAiAuthReportDialog(new YAiAuthReportDialog.OnAuthListener() {
                @Override
                public void onAgree() {
                    reportEvent(6, "授权解析体检报告弹框");
                    openFilePicker();
                }

                @Override
                public void onCancel() {
                }
            }).show(getSupportFragmentManager(), "YAiAuthReportDialog");
        }
    }

    private void openFilePicker() {
        // Marks the user as authorized for the rest of this screen's life, so later uploads skip
        // the dialog.
        authorized = true;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("application/pdf");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"application/pdf"});
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            // The chooser result returns to onActivityResult with REQUEST_CODE_PICK_PDF; when no
            // picker app exists, a toast is shown instead.
            startActivityForResult(Intent.createChooser(intent, "选择PDF健康报告"), REQUEST_CODE_PICK_PDF);
        } catch (android.content.ActivityNotFoundException ex) {
            ToastUtils.show("请安装文件管理器");
        }
    }

    // ==================== 授权请求 ====================

    private void postAuthorization() {
        RequestParams params = RequestParams.newInstance();
        String requestBody = params.toJsonString();
        TagParam tagParam = new TagParam.Builder(ApiUrls.REPORT_AUTH + "6").build();
        // The tag is REPORT_AUTH plus "6", the same string onSuccess compares against before
        // setting authorized.
        JYOkHttp.post(ApiUrls.REPORT_AUTH + "6", requestBody, tagParam, this);
    }

    // ==================== 埋点 ====================

    public static void reportEvent(int type, String content) {
        // Static, so login state comes from HWLoginManager: deviceId is the push registration id
        // only when user details exist, and userId is 0 when logged out. The null callback means
        // the response is not handled.
        String deviceId = HWLoginManager.getInstance().getUserDetail() != null
                ? PushManager.getInstance().getRegistrationId() : "";
        int userId = HWLoginManager.getInstance().isLoggedIn()
                ? FormatUtils.parseIntSafe(HWLoginManager.getInstance().getUserDetail().getId()) : 0;

        TagParam tagParam = new TagParam.Builder(ApiUrls.AUTH_RECORD).build();
        JYOkHttp.post(ApiUrls.AUTH_RECORD,
                RequestParams.newInstance()
                        .put("agreeTime", System.currentTimeMillis())
                        .put("content", content)
                        .put("deviceId", deviceId)
                        .put("type", type)
                        .put("userId", userId)
                        .toJsonString(),
                tagParam, null);
    }

    // ==================== 发送按钮状态 ====================

    private void updateSendButton() {
        // Returns until onCreate has created sseClient.
        if (sseClient == null) return;
        // Streaming, including the product request that follows a tagged stream, or a pending
        // report gives the stop icon and hides the upload card; otherwise the icon reflects
        // whether the field has text.
        if (sseClient.getRunning() || uploadPending) {
            ivSendIcon.setImageResource(R.mipmap.y_ai_icon_send_2);
            cardViewUpload.setVisibility(View.GONE);
        } else {
            boolean hasInput = editTextMessage.getText() != null
                    && !FormatUtils.isEmptyOrNull(editTextMessage.getText().toString());
            ivSendIcon.setImageResource(hasInput ? R.mipmap.y_ai_icon_send_1 : R.mipmap.y_ai_icon_send_0);
            cardViewUpload.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSuccess(TagParam tagParam, String jsonString) throws JSONException {
        // Dispatches on the request tag; each branch handles one of the four JYOkHttp requests
        // this screen registers itself for.
        String tag = tagParam.getTag();
        if (ApiUrls.AI_SESSION.equals(tag)) {
            YAISessionModel model = ApiResponse.parse(jsonString, YAISessionModel.class).mData;
            // 处理 session init 数据
            fillSession(model);
        } else if ((ApiUrls.REPORT_AUTH + "6").equals(tag)) {
            // 处理用户授权数据
            authorized = ApiResponse.parse(jsonString, Boolean.class).mData.booleanValue();
        } else if (ApiUrls.SLEEP_PRODUCTS.equals(tag)) {
            // 处理商品结果
            sseClient.setRunning(false);
            updateSendButton();
            BaseResponseNew<List<YSleepProductInfoBean>> YResponse =
                    ResponseParser2.parseResponseList(jsonString, YSleepProductInfoBean.class);

            if (YResponse != null && YResponse.getCode() == 200) {
                List<YSleepProductInfoBean> listProducts = YResponse.getData();
                LogUtil.d("devuser", "listProducts==" + listProducts.size());
                // The product row appended by onStreamClosed is the last row. The first product
                // fills it only if that row is still type 4, and each further product is appended
                // as its own type 4 row, so three products fill the placeholder and add two rows.
                int itemPosition = items.size()-1;
                if (!listProducts.isEmpty()) {
                    sleepProduct = listProducts.get(0);
                    if (itemPosition >= 0 && items.get(itemPosition).getItemType() == 4) {
                        LogUtil.d("devuser", "listProducts==position====" + itemPosition);
                        items.get(itemPosition).setSleepProductInfo(sleepProduct);
                        answerAdapter.notifyItemChanged(itemPosition);
                    }
                    if (listProducts.size() > 1) {
                        for (int i = 1; i < listProducts.size(); i++) {
                            ProductItem productItem = new ProductItem(items.size(), 4);
                            productItem.setSleepProductInfo(listProducts.get(i));
                            items.add(productItem);
                        }
                        answerAdapter.submitList(items);
                        answerAdapter.notifyDataSetChanged();
                    }
                } else {
                    // With no products, the placeholder shows only its copy bar, as after a stream
                    // that had no tag.
                    if (itemPosition >= 0 && items.get(itemPosition).getItemType() == 4) {
                        LogUtil.d("devuser", "listProducts==position====" + itemPosition);
                        items.get(itemPosition).setOnlyShowCopyBottom(true);
                        answerAdapter.notifyItemChanged(itemPosition);
                    }
                }
            }

            scrollToLatest(true);
        } else if (ApiUrls.HEALTH_REPORT.equals(tag)) {
            // The report request is over whatever the outcome, so the upload card and send button
            // return to idle before the result is parsed.
            uploadPending = false;
            cardViewUpload.setVisibility(View.VISIBLE);

            updateSendButton();
            // 体检报告解析
            try {
                BaseResponseNew<YHealthReportModel> BaseResponseNew = ResponseParser2.parseResponse(jsonString, YHealthReportModel.class);

                // Same backwards search as the cancel path, so the newest report row receives the
                // result.
                int itemPosition = -1;
                ProductItem item = null;
                for (int i = items.size() - 1; i >= 0; i--) {
                    if (items.get(i).getItemType() == 6) {
                        itemPosition = i;
                        item = items.get(i);
                        break;
                    }
                }
                if (item == null) return;

                if (BaseResponseNew != null && BaseResponseNew.getCode() == 200 && BaseResponseNew.getData() != null) {
                    // A data status of 500 means recognition failed (state 5); any other status
                    // stores the parsed report with state 4. A non-200 code or missing data shows
                    // a toast and gives state 6.
                    if ("500".equals(String.valueOf(BaseResponseNew.getData().getStatus()))) {
                        // 识别失败
                        item.setReportState(5);
                    } else {
                        // 解析成功
                        item.setReportState(4);
                        // 渲染数据到UI界面
                        item.setHealthReport(BaseResponseNew.getData());
                    }
                } else {
                    if (BaseResponseNew != null
                            && BaseResponseNew.getCode() != 200
                            && BaseResponseNew.getMessage() != null) {
                        ToastUtils.show(BaseResponseNew.getMessage());
                    } else {
                        ToastUtils.show("服务器异常");
                    }
                    // 解析失败
                    item.setReportState(6);
                }
                answerAdapter.notifyItemChanged(itemPosition);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBegin(TagParam tagParam) {
        // Only the product request is tracked here: it clears sleepProduct and marks the client
        // running, so the send button keeps its stop state until the products arrive or fail.
        String tag = tagParam.getTag();
        if (ApiUrls.SLEEP_PRODUCTS.equals(tag)) {
            sleepProduct = null;
            // 记录发送开始
            sseClient.setRunning(true);
            updateSendButton();
        }
    }

    @Override
    public void onError(int errId, String errMsg, TagParam tagParam) {
        // A session failure only toasts; a product failure stops the client to release the send
        // button; a report failure resets the upload state and marks the newest report row state
        // 6, matching the non-200 path in onSuccess.
        String tag = tagParam.getTag();
        if (ApiUrls.AI_SESSION.equals(tag)) {
            ToastUtils.show("服务器异常：" + errMsg);
        } else if (ApiUrls.SLEEP_PRODUCTS.equals(tag)) {
            sseClient.stop();
            updateSendButton();
        } else if (ApiUrls.HEALTH_REPORT.equals(tag)) {
            uploadPending = false;
            cardViewUpload.setVisibility(View.VISIBLE);
            updateSendButton();
            ToastUtils.show("服务器异常：" + errMsg);

            int itemPosition = -1;
            ProductItem item = null;
            for (int i = items.size() - 1; i >= 0; i--) {
                if (items.get(i).getItemType() == 6) {
                    itemPosition = i;
                    item = items.get(i);
                    break;
                }
            }
            if (item != null) {
                item.setReportState(6);
                answerAdapter.notifyItemChanged(itemPosition);
            }
        }
    }
}
