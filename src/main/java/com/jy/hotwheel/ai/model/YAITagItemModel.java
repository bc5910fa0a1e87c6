/*
 * Data bean pairing a quick tag's display text with the content sent when it is tapped.
 */
package com.jy.hotwheel.ai.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

/**
 * AI 快捷标签：显示的标签文字和点击后发送的内容
 */
public class YAITagItemModel extends HWBaseNormalData {

    private String tag;
    private String content;

    public String getTag() {
        return tag;
    }

    public String getContent() {
        return content;
    }
}
