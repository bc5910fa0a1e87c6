/*
 * Data bean for an AI chat session: its id, quick-tag items and prompt question texts, filled by
 * deserialization.
 */
package com.jy.hotwheel.ai.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

import java.util.List;

/**
 * AI 会话：会话 id、快捷标签和提示问题
 */
public class YAISessionModel extends HWBaseNormalData {

    private String sessionId;
    private List<YAITagItemModel> tags;
    /**
     * Plain question strings, unlike tags, which pair display text with sent content.
     */
    private List<String> prompt;

    public String getSessionId() {
        return sessionId;
    }

    public List<YAITagItemModel> getTags() {
        return tags;
    }

    public List<String> getPrompt() {
        return prompt;
    }
}
