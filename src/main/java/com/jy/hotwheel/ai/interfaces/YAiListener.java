package com.jy.hotwheel.ai.interfaces;

/**
 * AI 对话页的列表回调：标签点击、重新生成、重置会话
 */
public interface YAiListener {

    /**
     * 点击标签或提示问题
     *
     * @param content 发送给 AI 的内容
     * @param tag     标签
     */
    void onResult(String content, String tag);

    /**
     * 重新生成：再次发送上一个问题
     */
    void onRegenerate();

    /**
     * 清空对话记录
     */
    default void onResetChat() {
    }

    /**
     * 重置会话（列表里的“新页面”按钮），默认只清空对话记录
     */
    default void onReset() {
        onResetChat();
    }
}
