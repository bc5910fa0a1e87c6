/*
 * Callback with one no-argument method and one taking a URL and position.
 */
package com.jy.hotwheel.mainhealth.interfaces;

public interface YYYMainHealthListener {
    void goParentTop();

    void changeLink(String url,int position);
}
