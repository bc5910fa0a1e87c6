// Stand-in for the Pinduoduo duoduojinbao SDK's com.xunmeng.duoduojinbao.TelvolixUtil interfaces (the SDK has no public coordinates).
package com.xunmeng.duoduojinbao;

import android.webkit.ValueCallback;

public class TelvolixUtil {
    public interface IOnInitCallback {
        void onInit(boolean signPassed);
    }

    public interface IWebView {
        void evaluateJavascript(String script, ValueCallback<String> resultCallback);

        void loadUrl(String url);
    }

    public interface IJSCallback {
        boolean onJumpUrl(String url, String backURL);
    }
}
