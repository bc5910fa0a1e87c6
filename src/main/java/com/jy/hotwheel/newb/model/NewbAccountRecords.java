/*
 * Holds an account total as a string and one page of records wrapped in PageInfo, which holds the
 * record list; both levels are read only through getters and may hold null.
 */
package com.jy.hotwheel.newb.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

import java.util.List;

/**
 * NB 账户明细：NB 总数和分页的收支记录
 */
public class NewbAccountRecords extends HWBaseNormalData {

    private String totalNb;
    private PageInfo pageInfo;

    public String getTotalNb() {
        return totalNb;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public static class PageInfo extends HWBaseNormalData {

        private List<NewbRecord> list;

        public List<NewbRecord> getList() {
            return list;
        }
    }
}
