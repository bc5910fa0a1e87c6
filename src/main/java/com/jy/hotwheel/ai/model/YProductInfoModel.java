/*
 * Read-only holder for one AI-written product recommendation post and its author, exposed through
 * getters only; strings are null and the level is 0 when never set.
 */
package com.jy.hotwheel.ai.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

/**
 * AI 生成的商品种草文案：作者头像、昵称、等级，文案标题、正文和文章 id
 */
public class YProductInfoModel extends HWBaseNormalData {

    private String articleId;
    private String avatarUrl;
    private String nickName;
    /**
     * The author level is kept as a plain int, not an enum type.
     */
    private int userLevelEnum;
    private String title;
    private String subTitle;

    public String getArticleId() {
        return articleId;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public int getUserLevelEnum() {
        return userLevelEnum;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }
}
