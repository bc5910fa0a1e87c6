/*
 * A named entry with content text, a type that defaults to 1 and a detailVos value.
 */
package com.jy.hotwheel.buy.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

public class YYTravelDeailsVo extends HWBaseNormalData {
    private String content;
    /**
     * Stored as a plain Object, so callers must check and cast it to whatever type they expect.
     */
    private Object detailVos;
    private String name;
    private int type = 1;

    public String getContent() {
        return content;
    }

    public Object getDetailVos() {
        return detailVos;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDetailVos(Object detailVos) {
        this.detailVos = detailVos;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }
}
