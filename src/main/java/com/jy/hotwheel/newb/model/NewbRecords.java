/*
 * Holds a list of entries, each with an avatar URL and a content string; the outer list and each
 * entry expose their fields through getters only.
 */
package com.jy.hotwheel.newb.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

import java.util.List;

/**
 * NB 首页滚动播报：用户头像和播报内容
 */
public class NewbRecords extends HWBaseNormalData {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean extends HWBaseNormalData {

        private String avatarUrl;
        private String content;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getContent() {
            return content;
        }
    }
}
