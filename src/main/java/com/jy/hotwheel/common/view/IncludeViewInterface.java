package com.jy.hotwheel.common.view;

import android.content.Context;
import android.view.View;

/**
 * 页面中一块 include 布局的封装：getView 在容器中查找控件，fillData 填充数据。
 *
 * @param <T> 数据类型
 */
public abstract class IncludeViewInterface<T> {

    protected Context context;

    public IncludeViewInterface(Context context) {
        this.context = context;
    }

    /**
     * 在 contentView 中查找控件
     */
    public abstract void getView(T data, View contentView);

    /**
     * 填充数据
     */
    public abstract void fillData(T data);

    /**
     * 先查找控件再填充数据
     */
    public void bindData(T data, View contentView) {
        getView(data, contentView);
        fillData(data);
    }
}
