/*
 * Runs a chat screen where the user asks an AI about one product, by typing or by tapping a
 * suggested tag, and the answer streams in as Markdown rendered to HTML. Startup requests a
 * session for the intent's product id, which supplies the session id and the tag list. Each
 * question appends a user item, an answer item and a type-3 item, then opens the stream with that
 * session id. Stream callbacks are posted to the main thread, buffered and throttled into the
 * answer item. On close, a type-2 item is added and product info is fetched to fill it, while the
 * client's running flag stays true until that reply arrives or fails.
 */
package com.jy.hotwheel.ai;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jy.hotwheel.R;
import com.jy.hotwheel.ai.adapter.YAIDiffAdapter;
import com.jy.hotwheel.ai.adapter.YAITagAdapter;
import com.jy.hotwheel.ai.interfaces.YAiListener;
import com.jy.hotwheel.ai.model.YAISessionModel;
import com.jy.hotwheel.ai.model.YAITagItemModel;
import com.jy.hotwheel.ai.model.YProductInfoModel;
import com.jy.hotwheel.ai.request.SseClient2;
import com.jy.hotwheel.base.activity.HWBaseLifeCycleActivity;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.commonmark.parser.Parser;
import org.commonmark.renderer.html.HtmlRenderer;
import org.json.JSONException;

/**
 * Passes itself to both adapters as their YAiListener and to JYOkHttp as the ICallback, where
 * replies are told apart by comparing the tag with the request URL.
 */
public class YAiShowBuyDetailActivity extends HWBaseLifeCycleActivity implements YAiListener, ICallback {

    //region 视图控件
    //region tag列表相关
    @BindView(R.id.recyclerTag)
    public RecyclerView recyclerTag;//标签列表
    @BindView(R.id.tvAiTip)
    public TextView tvAiTip;//头部引导文字
    @BindView(R.id.llTopGif)
    public LinearLayout llTopGif;//gif父容器
    @BindView(R.id.ivTopGif)
    public ImageView ivTopGif;//gif
    private LinearLayoutManager tagLayoutManager;
    private YAITagAdapter tagAdapter;
    /**
     * Starts empty and is handed to the tag adapter; the session reply later replaces its contents
     * through setList.
     */
    private List<YAITagItemModel> tagItems = new ArrayList<>();
    //endregion
    //region ai对话相关
    @BindView(R.id.recyclerAiAsk)
    public RecyclerView recyclerAiAsk;//对话列表
    @BindView(R.id.ivGoBottom)
    public ImageView ivGoBottom;//跳转底部按钮
    /**
     * Each ProductItem is created with messages.size() as its first argument, so items carry their
     * list index; type 0 holds the question text, type 1 the answer, and type 2 receives product
     * info.
     */
    private YAIDiffAdapter diffAdapter;
    private LinearLayoutManager askLayoutManager;
    //endregion
    //region 底部输入框区域
    @BindView(R.id.editTextMessage)
    public EditText editTextMessage;//输入框
    @BindView(R.id.ivSendIcon)
    public ImageView ivSendIcon;//显示发送按钮
    //endregion
    //region 标题区域
    @BindView(R.id.flTopTitle)
    public FrameLayout flTopTitle;//标题父容器
    //endregion
    //endregion
    //region 常量定义
    private static final int MAX_BUFFER_LENGTH = 1 * 1024 * 1024;  // 1MB
    /**
     * Chunks arriving within 200 ms of the last flush are only buffered; a chunk flagged as
     * complete is rendered regardless.
     */
    private static final long THROTTLE_INTERVAL_MS = 200;          // 200ms 节流
    /**
     * Caps throttled auto-scrolls at one per second; immediate scrolls ignore it.
     */
    private static final long SCROLL_DELAY_MS = 1000;              // 1秒
    //endregion

    public Parser markdownParser;//mk解析器
    public HtmlRenderer htmlRenderer;//mk渲染器
    /**
     * One round of chat adds items in the order user question, answer, type 3, and type 2 once the
     * stream closes.
     */
    public List<ProductItem> messages = new ArrayList<>();//对话列表
    private String logTag = "AI_DETAIL";//日志tag
    private Context context;//上下文
    /**
     * Filled from the session reply and kept across onResetChat, so later questions reuse the same
     * session.
     */
    private String sessionId = "";//会话id
    private long lastFlushTime = 0;//上次刷新时间
    /**
     * Accumulated vertical scroll in pixels, clamped at zero, from which the title alpha is
     * derived.
     */
    private int scrollOffset;//滚动高度偏移量
    /**
     * Stream callbacks are forwarded through this handler, so the buffer, the message list and the
     * views are changed on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private long lastScrollTime = 0;//上次滚动时间
    private SseClient2 sseClient;//网络请求client
    /**
     * Holds the whole answer text so far for the current question; each flush re-renders the full
     * buffer, not just the new chunk.
     */
    private StringBuilder contentBuffer = new StringBuilder();//数据缓冲区
    /**
     * Kept so onRegenerate can resend the last question, together with its display tag.
     */
    private String lastSendText = "";//上次发送内容
    private String lastSendTag = "";//上次发送tag
    private YProductInfoModel productInfo = null;

    //region 滚动
    private void scrollToLastItem() {
        // Offset 0 aligns the top of the last item with the top of the list.
        int lastItemPosition = diffAdapter.getItemCount() - 1;
        askLayoutManager.scrollToPositionWithOffset(lastItemPosition, 0);
    }

    private void scrollToLastItemNow() {
        int lastItemPosition = diffAdapter.getItemCount() - 1;
        askLayoutManager.scrollToPositionWithOffset(lastItemPosition, 0);
    }

    /**
     * A throttled call inside the one-second window is dropped rather than queued, so
     * onStreamClosed scrolls with true to make sure the end is reached. For example, calls at 0
     * ms, 400 ms and 1100 ms scroll only at 0 and 1100.
     */
    private void scrollToBottom(boolean isNoDelayed) {
        if (isNoDelayed) {
            recyclerAiAsk.post(this::scrollToLastItemNow);
        } else {
            long now = System.currentTimeMillis();
            //间隔不足, 等回来再说
            if (now - lastScrollTime < SCROLL_DELAY_MS) {
                return;
            }
            lastScrollTime = now;
            // 最后一项未完全可见时才滚动
            if (askLayoutManager.findLastCompletelyVisibleItemPosition() != diffAdapter.getItemCount() - 1) {
                recyclerAiAsk.post(this::scrollToLastItem);
            }
        }
    }


    /**
     * Fades the title bar in as the chat scrolls down and shows the jump-to-bottom button only
     * when no stream is running and the last item is not fully visible.
     */
    public class AiScrollListener extends RecyclerView.OnScrollListener {

        //透明度的基数 : 滚动多少距离后从0变为1
        private int scrollThreshold = 2 * 100;

        private static final int INITIAL_SCROLL_THRESHOLD = 100;

        public final float maxAlpha = 1;//最大透明度(上下)
        public final float minAlpha = 0;//最小透明度

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // While streaming with the title opaque, it returns before adding dy, so
            // auto-scrolling during output does not change the offset or the alpha.
            boolean isRunning = sseClient.getRunning();
            //流式输出中且标题已完全显示
            if (isRunning && flTopTitle.getAlpha() == maxAlpha) {
                if (ivGoBottom.getVisibility() == View.VISIBLE) {
                    ivGoBottom.setVisibility(View.INVISIBLE);
                }
                return;
            }
            //累加偏移量
            scrollOffset += dy;
            float alpha;
            //超过阈值后为最大透明度
            if (scrollOffset > scrollThreshold) {
                alpha = maxAlpha;
            }
            //小于0 后重置为0
            else if (scrollOffset < 0) {
                scrollOffset = 0;
                alpha = minAlpha;
            }
            //按偏移量计算透明度
            else {
                alpha = scrollOffset * 1f / scrollThreshold + minAlpha;
            }

            // 获取可见列表中的第一个完全可见的项的索引
            boolean isTop = askLayoutManager.findFirstCompletelyVisibleItemPosition() == 0;
            if (isTop) {
                flTopTitle.setAlpha(minAlpha);
            } else {
                // A zero offset while away from the top shows the title fully. onResetChat sets
                // the offset to 1 to stay out of this branch, which gives alpha 1/200 = 0.005.
                if (scrollOffset == 0) {
                    flTopTitle.setAlpha(maxAlpha);//偏移量为0时直接置为最大值
                } else {
                    flTopTitle.setAlpha(alpha);
                }
            }
            // The button stays hidden while the stream runs, because auto-scroll keeps the view at
            // the end.
            if (sseClient.getRunning()) {
                if (ivGoBottom.getVisibility() == View.VISIBLE) {
                    ivGoBottom.setVisibility(View.INVISIBLE);
                }
                return;
            }
            int lastPosition = askLayoutManager.findLastCompletelyVisibleItemPosition();
            int totalPosition = askLayoutManager.getItemCount() - 1;
            if (lastPosition == totalPosition) {
                ivGoBottom.setVisibility(View.INVISIBLE);
            } else {
                ivGoBottom.setVisibility(View.VISIBLE);
            }
            LogUtil.d(logTag, "lastPosition:" + lastPosition + ";totalPosition:" + totalPosition);

        }

    }
    //endregion

    //region 加载图片
    private void refreshTopGif() {
        if (!isActivityAlive()) {
            return;
        }
        if(llTopGif.getVisibility()==View.VISIBLE){
            // 这里处理 UI 更新
            Glide.with(context).clear(ivTopGif);
            Glide.with(context).asGif().load(R.mipmap.y_ai_icon_bixin).into(ivTopGif);
        }
    }
    //endregion

    //region 负责向ai提问
    private void refreshSendIcon() {
        // Returns while the stream client is not yet created, because text-change callbacks can
        // call this method.
        if (sseClient == null) {
            return;
        }

        if (sseClient.getRunning()) {
            ivSendIcon.setImageResource(R.mipmap.y_ai_icon_send_2);
            return;
        }

        String text = editTextMessage.getText() == null ? null : editTextMessage.getText().toString();
        boolean isNotEmpty = text != null && !FormatUtils.isEmptyOrNull(text);
        if (isNotEmpty) {
            ivSendIcon.setImageResource(R.mipmap.y_ai_icon_send_1);// 激活状态
        } else {
            ivSendIcon.setImageResource(R.mipmap.y_ai_icon_send_0);// 未激活状态
        }
    }

    private boolean isActivityAlive() {
        return context instanceof Activity && !((Activity) context).isFinishing() && !((Activity) context).isDestroyed();
    }

    /**
     * The tag bar is hidden and the tip shown before the empty check, so an empty send still
     * switches the header. The answer is appended as a new round and never replaces an earlier
     * one.
     */
    private void sendQuestion(String sendAi, String tag) {
        recyclerTag.setVisibility(View.GONE);//隐藏标签栏
        tvAiTip.setVisibility(View.VISIBLE);//显示头部提示文字

        if (TextUtils.isEmpty(sendAi)) {
            return;
        }
        contentBuffer.setLength(0);//清空缓存区
        lastSendText = sendAi;//记录本次发送
        lastSendTag = tag;//记录本次发送
        // When a tag is given, the chat shows the tag, but the full text in sendAi is what goes to
        // the server.
        String showDesc = FormatUtils.isEmptyOrNull(tag) ? sendAi : tag;//显示文字
        messages.add(new ProductItem(messages.size(), 0, showDesc));//用户->提问
        // In the second round, the list held 4 items (indices 0 to 3, the last being type 2) and
        // has 5 after adding the question, so index 3, the previous round's product item, is
        // refreshed. On the first question, index is -1 and nothing is refreshed.
        int index = (messages.size() - 2);//上一轮的最后一项
        if (index > 1) {//第一次提问不需要动态刷新
            diffAdapter.notifyItemChanged(index);
        }
        // This placeholder sits at size - 2 once the type-3 item follows, which is the position
        // onStreamChunk overwrites with the rendered answer.
        messages.add(new ProductItem(messages.size(), 1, "好的，小脉正在思考中……"));//ai提示
        messages.add(new ProductItem(messages.size(), 3));
        diffAdapter.submitList(messages);
        scrollToBottom(true);//滑动到底部
        sseClient.requestTextStream(sessionId, sendAi);//发起对话

        // The header GIF is only needed before the first question, so it is hidden and its Glide
        // load cleared.
        if (llTopGif.getVisibility() == View.VISIBLE) {
            llTopGif.setVisibility(View.GONE);
            Glide.with(context).clear(ivTopGif);
        }
        refreshSendIcon();
    }
    //endregion

    /**
     * 请求ai商品信息
     */
    private void requestProductInfo() {
        // The reply comes back through onBegin, onSuccess or onError with this URL as the tag.
        TagParam tagParam = new TagParam.Builder(ApiUrls.AI_PRODUCT_INFO_URL).intervalLimit(0).build();
        Map<String, Object> params = RequestParams.newInstance().toMap();
        params.put("sessionId", sessionId);
        JYOkHttp.get(ApiUrls.AI_PRODUCT_INFO_URL, params, tagParam, this);
    }

    /**
     * 请求ai会话
     */
    private void requestSession(String procudtId) {
        // On success, onSuccess stores the session id and fills the tag bar.
        TagParam tagParam = new TagParam.Builder(ApiUrls.AI_SESSION_URL).intervalLimit(0).build();
        Map<String, Object> params = RequestParams.newInstance().toMap();
        params.put("productId", procudtId);
        JYOkHttp.get(ApiUrls.AI_SESSION_URL, params, tagParam, this);
    }

    @Override
    public void onResetChat() {
        messages.clear();//清空消息记录
        diffAdapter.submitList(messages);//刷新列表
        // Called after submitList on the same list instance, so the adapter redraws the emptied
        // list.
        diffAdapter.notifyDataSetChanged();

        scrollOffset = 1;//这里滚动偏移量要设置为1
        flTopTitle.setAlpha(0);//标题区域透明度设置为0
        ivGoBottom.setVisibility(View.INVISIBLE);//隐藏滚动到底部按钮
        recyclerTag.setVisibility(View.VISIBLE);//需要显示标签栏
        tvAiTip.setVisibility(View.GONE);//隐藏头部提示文字
        llTopGif.setVisibility(View.VISIBLE);//显示gif父容器
        editTextMessage.setText("");//清空输入框
        Glide.with(context).asGif().load(R.mipmap.y_ai_icon_bixin).into(ivTopGif);//设置gif
    }

    @Override
    public void initData() {
        // The product id comes from the intent extra "goodid" and is sent as-is.
        String productId = getIntent().getStringExtra("goodid");//获取商品id
        requestSession(productId);//请求ai会话
    }

    @Override
    public void initWidgets() {
        setupStatusBar(false);
        hideTitleBar();//隐藏标题栏
        //头部提示gif
        Glide.with(context).asGif().load(R.mipmap.y_ai_icon_shuohua).into(ivTopGif);
        // 延迟4s后切换GIF
        ivTopGif.postDelayed(this::refreshTopGif, 4 * 1000);

        //region 设置列表适配器
        //对话列表适配器
        askLayoutManager = new LinearLayoutManager(context);
        tagLayoutManager = new LinearLayoutManager(context);
        recyclerAiAsk.setLayoutManager(askLayoutManager);
        // Both adapters receive this activity, which is how onResult, onRegenerate and onResetChat
        // can be reached from list items.
        diffAdapter = new YAIDiffAdapter(this);
        recyclerAiAsk.setAdapter(diffAdapter);
        diffAdapter.submitList(messages);
        recyclerAiAsk.addOnScrollListener(new AiScrollListener());
        //tag列表适配器
        recyclerTag.setLayoutManager(tagLayoutManager);
        tagAdapter = new YAITagAdapter(this, R.layout.y_ai_tag_item, tagItems);
        recyclerTag.setAdapter(tagAdapter);
        //endregion

        editTextMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the send icon in step with whether the input is empty.
                refreshSendIcon();
            }
        });
    }

    @Override
    public void onResult(String content, String tag) {
        sendQuestion(content, tag);
    }

    @Override
    public void onRegenerate() {
        hideSoftKeyboard(ivSendIcon);
        //停止请求
        if (sseClient.getRunning()) {
            sseClient.stop();//停止ai输出
            refreshSendIcon();//激活发送按钮
        }
        LogUtil.d(logTag, "重新生成");
        sendQuestion(lastSendText, lastSendTag);//发起最后一次发送
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                int touchX = (int) ev.getRawX();
                int touchY = (int) ev.getRawY();
                // 获取发送按钮的屏幕可见区域
                Rect sendIconRect = new Rect();
                ivSendIcon.getGlobalVisibleRect(sendIconRect);
                if (sendIconRect.contains(touchX, touchY)) {
                    return super.dispatchTouchEvent(ev);
                }
                Rect focusRect = new Rect();
                v.getGlobalVisibleRect(focusRect);
                boolean isTouchInside = focusRect.contains((int) ev.getRawX(), (int) ev.getRawY());
                if (!isTouchInside) {
                    v.clearFocus();
                    hideSoftKeyboard(v);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBegin(TagParam tag) {
        String t = tag.getTag();
        if (ApiUrls.AI_PRODUCT_INFO_URL.equals(t)) {
            productInfo = null;//清空
            sseClient.setRunning(true);//开启请求
            refreshSendIcon();//刷新发送icon
        }
    }

    @OnClick({R.id.ivAIClose, R.id.ivGoBottom, R.id.ivSendIcon})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivAIClose:
                sseClient.stop();//停止请求
                finish();//关闭当前界面
                break;
            case R.id.ivGoBottom:
                scrollToBottom(true);
                if (ivGoBottom.getVisibility() == View.VISIBLE) {
                    ivGoBottom.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.ivSendIcon:
                // 收起键盘
                hideSoftKeyboard(v);
                if (sseClient.getRunning()) {
                    sseClient.stop();//不再发起请求
                    refreshSendIcon();//激活发送按钮
                } else {
                    // The string concatenation turns the Editable into a String; empty input is
                    // ignored by sendQuestion, and clearing the field refreshes the icon through
                    // the text watcher.
                    sendQuestion("" + editTextMessage.getText(), "");//开始请求
                    editTextMessage.setText("");//清空输入框
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // context must be set before Glide and the stream listener use it.
        this.context = this;
        setContentView(R.layout.y_ai_show_buy_detail);//使用布局文件
        markdownParser = Parser.builder().build();//初始化解析器
        htmlRenderer = HtmlRenderer.builder().build();//创建渲染器
        // Each callback drops its event once the activity is finishing, otherwise it posts the
        // work to the main handler.
        sseClient = new SseClient2(new SseClient2.SseListener() {
            @Override
            public void onText(String content, boolean isAll) {
                if (!(context instanceof Activity)) {
                    return;
                }
                if (((Activity) context).isFinishing()) {
                    return;
                }
                mainHandler.post(() -> onStreamChunk(content, isAll));
            }

            @Override
            public void onClose() {
                if (!(context instanceof Activity)) {
                    return;
                }
                if (((Activity) context).isFinishing()) {
                    return;
                }
                mainHandler.post(() -> onStreamClosed());
            }

            @Override
            public void onError(String errorMsg) {
                if (!(context instanceof Activity)) {
                    return;
                }
                if (((Activity) context).isFinishing()) {
                    return;
                }
                mainHandler.post(() -> onStreamError(errorMsg));
            }

            // If the buffer would overflow, it restarts from this chunk alone: at 1,048,570
            // characters, a 10-character chunk clears it and leaves just those 10. Each flush
            // re-renders the whole buffer into the answer item at size - 2.
            private void onStreamChunk(String content, boolean isAll) {
                //溢出时清空缓冲区
                if (contentBuffer.length() + content.length() > MAX_BUFFER_LENGTH) {
                    contentBuffer.setLength(0);
                }
                //累加文本
                contentBuffer.append(content);
                //节流控制：未到间隔时间立即退出
                long nowTime = System.currentTimeMillis();
                if (!isAll && nowTime - lastFlushTime < THROTTLE_INTERVAL_MS) {
                    return;
                }
                lastFlushTime = nowTime;//更新刷新时间
                String currentContent = contentBuffer.toString();
                // ai回答所在的位置
                int pos = messages.size() - 2;
                if (pos < 0) {
                    return;
                }
                // 更新数据源
                ProductItem item = messages.get(pos);
                if (item == null) {
                    return;
                }
                item.setMsg(//解析mk并显示
                        htmlRenderer.render(
                                markdownParser.parse(currentContent)));
                // 发送 PAYLOAD，通知局部刷新,告诉 Adapter：我要做的是局部刷新，不是全量
                diffAdapter.notifyItemChanged(pos, "PAYLOAD_UPDATE_CONTENT");
                //滚动到底部
                scrollToBottom(false);
            }

            // Any non-empty message is shown as a toast, and the stream is then stopped so the
            // user can send again.
            private void onStreamError(String errorMsg) {
                if (!FormatUtils.isEmptyOrNull(errorMsg)) {
                    ToastUtils.show(errorMsg);
                }
                sseClient.stop();//停止请求
                refreshSendIcon();//激活发送按钮
            }

            // The running flag is set back to true after stop, so input stays blocked until the
            // product info arrives. The new type-2 item is at size - 1, which is the position
            // onSuccess later fills.
            private void onStreamClosed() {
                sseClient.stop();//停止请求
                sseClient.setRunning(true);//商品信息返回前保持运行状态
                refreshSendIcon();
                messages.add(new ProductItem(messages.size(), 2));
                diffAdapter.submitList(messages);
                diffAdapter.notifyItemChanged(messages.size() - 1);
                requestProductInfo();//请求ai购买信息
                scrollToBottom(true);//滚动到底部
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (sseClient != null) {
            sseClient.stop();
        }
    }

    @Override
    public void onError(int errcode, String errmsg, TagParam tag) {
        String t = tag.getTag();
        if (ApiUrls.AI_SESSION_URL.equals(t)) {
            ToastUtils.show("服务器异常：" + errmsg);
        } else if (ApiUrls.AI_PRODUCT_INFO_URL.equals(t)) {//停止请求
            sseClient.stop();
            refreshSendIcon();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSuccess(TagParam tag, String response) throws JSONException {
        String t = tag.getTag();
        if (ApiUrls.AI_SESSION_URL.equals(t)) {//会话请求解析与处理
            YAISessionModel sessionModel = ApiResponse.parse(response, YAISessionModel.class).mData;
            sessionId = sessionModel.getSessionId();//记录会话id
            //刷新标签栏
            List<YAITagItemModel> tags = sessionModel.getTags();
            tagAdapter.setList(tags);
        } else if (ApiUrls.AI_PRODUCT_INFO_URL.equals(t)) {//ai购买信息请求
            productInfo = ApiResponse.parse(response, YProductInfoModel.class).mData;
            sseClient.setRunning(false);//结束运行状态
            refreshSendIcon();

            int pos = messages.size() - 1;
            boolean isExist = pos >= 0;
            if (isExist && messages.get(pos).getItemType() == 2) {
                // 更新数据源
                messages.get(pos).setProductInfo(productInfo);
                // 刷新该项
                diffAdapter.notifyItemChanged(pos);
            }
            scrollToBottom(true);//滚动到底部
        }
    }

}
