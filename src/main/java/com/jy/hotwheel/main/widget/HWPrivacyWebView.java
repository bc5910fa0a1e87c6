/*
 * WebView that passes every scroll change, after the platform's own handling, on to at most one
 * registered ScrollInterface.
 */
package com.jy.hotwheel.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class HWPrivacyWebView extends WebView {
    public HWPrivacyWebView(Context context) {
        super(context);
    }

    public HWPrivacyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HWPrivacyWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    //步骤2. 创建一个自定义滚动的接口
    public interface ScrollInterface {

        public void onScroll(int l, int t, int oldl, int oldt);
    }

    //步骤3. 创建接口对象
    public ScrollInterface mScrollInterface;
    //步骤4. 复写onScrollChanged方法，当滚动时调用接口的回调函数
    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        //此处必须调用super方法
        super.onScrollChanged(l, t, oldl, oldt);

        //调用自定义接口中的回调方法
        if (mScrollInterface != null) {
            // Forwards the same four values the platform passed: the new horizontal and vertical
            // scroll offsets, then the old ones.
            mScrollInterface.onScroll(l, t, oldl, oldt);
        }
    }
    //步骤5. 创建一个设置接口对象的方法
    public void setOnCustomScroolChangeListener(ScrollInterface scrollInterface) {
        // Replaces any earlier listener; passing null stops the forwarding.
        this.mScrollInterface = scrollInterface;
    }
}
