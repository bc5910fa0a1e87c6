/*
 * Callback through which an implementer receives a path and an integer type.
 */
package com.jy.hotwheel.talvirex.interfaces;

public interface YYYMainShopListener {
    public void changeLink(String path,int type);
}
