/*
 * Receiver for the chrome events that SimpleWebChromeClient forwards; it is installed through
 * HWWebView.setClientCallBack.
 */
package com.jy.hotwheel.webview.widget;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public interface WebClientCallBack {
	void onProgressChanged(WebView view, int newProgress);
	void onReceivedTitle(WebView view, String title);
	/**
	 * SimpleWebChromeClient discards this result and always returns true to the WebView.
	 */
	boolean onShowFileChooser(WebView webView,
			ValueCallback<Uri[]> filePathCallback,
			WebChromeClient.FileChooserParams fileChooserParams);
	/**
	 * Single-file variant of the chooser, with one Uri callback instead of an array.
	 */
	void openFileChooser(ValueCallback<Uri> uploadMsg,
						 String acceptType, String capture);

}
