/*
 * Shows a web page in a centered dialog. onAttach reads the "url" argument. onCreateView inflates
 * getLayoutResId() and wires both the OK text and the close icon to dismiss. It then enables
 * JavaScript and DOM storage, loads the url and calls registerBridge so the page can close the
 * dialog. onStart sizes and dims the window, and onDestroyView destroys the web view. Subclasses
 * change the bridge by overriding registerBridge and the layout by overriding getLayoutResId.
 */
package com.jy.hotwheel.home.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jy.hotwheel.R;
import com.jy.hotwheel.base.dialog.HWBaseDialogFragment;
import com.jy.hotwheel.webview.util.JSBridgeUtil;
import com.jy.hotwheel.webview.widget.HWWebView;

/**
 * 弹窗内打开网页（参数 "url"），如活动说明。页面可通过 JSBridgeUtil.dismiss 关闭本弹窗。
 */
public class HWWebViewDialog extends HWBaseDialogFragment implements View.OnClickListener {
    public static final String URL = "url";

    public HWWebView hwWebView;
    private String url;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The arguments bundle must be set before the dialog attaches; the url read here is only
        // loaded later, in initView.
        url = getArguments().getString(URL);
    }

    private void initView(View view) {
        hwWebView = view.findViewById(R.id.hwWebView);
        TextView tvOK = view.findViewById(R.id.tvOK);
        tvOK.setText("我知道了");
        tvOK.setOnClickListener(this);
        view.findViewById(R.id.ivClose).setOnClickListener(this);
        WebSettings webSettings = hwWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        hwWebView.loadUrl(url);
        registerBridge();
    }

    /**
     * Lets the page's dismiss call reach this dialog.
     */
    public void registerBridge() {
        JSBridgeUtil.setWebViewDialog(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A transparent window background lets the inflated layout supply the dialog's visible
        // shape.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View v = inflater.inflate(getLayoutResId(), container, false);
        initView(v);
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Applied on every start: width is fixed to dp_289 in pixels, height wraps the content,
        // and the area behind is dimmed to 70 percent.
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.width = getResources().getDimensionPixelSize(R.dimen.dp_289);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        lp.dimAmount = 0.7f;
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getDialog().getWindow().setAttributes(lp);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // hwWebView is only set once initView runs, so it stays null if no view was created.
        if (hwWebView != null) {
            hwWebView.onDestroy();
        }
    }

    public int getLayoutResId() {
        return R.layout.y_dialog_cooperation_rule;
    }
}
