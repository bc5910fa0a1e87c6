/*
 * Shows a cooperation rules page in a web view inside a non-cancelable dialog whose confirm button
 * stays unclickable during a 5 second countdown. openType is chosen by the constructor: type 8
 * makes confirm report the open and agree timestamps to the server and ask the listener to show a
 * gift dialog, and any other type opens a fixed web page instead. Calls run in this order:
 * construct and call setListener before showing, then onCreateView binds, configures the web view,
 * records openTime and starts the timer. onDestroyView cancels the timer so ticks stop touching
 * released views.
 */
package com.jy.hotwheel.common.dialog;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jy.hotwheel.R;
import com.jy.hotwheel.base.dialog.HWBaseDialogFragment;
import com.jy.hotwheel.base.utils.HWCountDownTimer;
import com.jy.hotwheel.mainvip.interfaces.YYYMainVipListener;
import com.jy.hotwheel.webview.widget.HWWebView;
import com.jy.okhttp.JYOkHttp;
import com.jy.okhttp.common.TagParam;

import app.common.Navigator;
import app.net.ApiUrls;
import app.net.RequestParams;

import java.util.Map;

/**
 * 合作规则
 */
public class YYCooperationRuleDialog extends HWBaseDialogFragment {
    @BindView(R.id.tvOK)
    public TextView tvOK;
    @BindView(R.id.hwWebView)
    public HWWebView hwWebView;

    public static String DATA = "DATA";
    /**
     * Both are milliseconds since the epoch: openTime is taken when the view is built, and
     * agreeTime only when a type-8 confirm happens.
     */
    public long openTime;
    public long agreeTime;
    /**
     * 8 selects the report-and-gift path in onClick, and every other value selects the web page
     * path.
     */
    private int openType=0;
    private void handleView() {
        Context context=getContext();
    }
    /**
     * Must be set through setListener before a type-8 confirm, because onClick calls it directly.
     */
    private YYYMainVipListener yyyMainVipListener;
    /**
     * Held so onDestroyView can cancel it, and nulled there to mark it stopped.
     */
    private HWCountDownTimer countDownTimer;
    private void initView() {
        WebSettings webSettings = hwWebView.getSettings();
        //如果访问的页面中有Javascript，则webview必须设置支持Javascript
        webSettings.setJavaScriptEnabled(true);
        // These settings apply before loadUrl so the page loads with script, DOM storage and wide
        // viewport already enabled.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setGeolocationEnabled(true);
        // Android 专用
        webSettings.setUserAgentString("92660094Android") ;
        webSettings.setUseWideViewPort(true);
        webSettings.setAllowUniversalAccessFromFileURLs(true);
        //启用DOM存储
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        //不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        hwWebView.setBackgroundResource(R.drawable.yyy_gradient_f6cbad_feead8);
        hwWebView.loadUrl("https://m.shopapp.example/app/protocol/health-cooperation-protocol-small");
        // The open time marks view creation, not the moment the page finishes loading.
        openTime=System.currentTimeMillis();

        setCancelable(false);
        // The confirm button only becomes usable after a 5 second countdown
        tvOK.setClickable(false);
        // Runs 5000 ms in total with a tick every 1000 ms, and integer division truncates the
        // label, e.g. 4980 ms left shows "4s".
        countDownTimer = new HWCountDownTimer(5000, 1*1000) {
            @Override
            public void onTick2(long millisUntilFinished) {
                tvOK.setText("我已阅读并同意（"+millisUntilFinished/1000+"s）");
            }

            @Override
            public void onFinish2() {
                tvOK.setText("我已阅读并同意");
                tvOK.setBackgroundResource(R.drawable.yyy_gradient_f6cbad_feead8);
                // Clicks on tvOK are only accepted once the countdown has finished.
                tvOK.setClickable(true);
            }
        };
        countDownTimer.start();
    }

    @Override
    public void onDestroyView() {
        // Cancelling before super.onDestroyView stops ticks from setting text on a view that
        // Butter Knife is about to release.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroyView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void setMined(WebSettings webSettings) {
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @OnClick({R.id.ivClose, R.id.tvOK})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivClose:
                dismiss();
                break;
            case R.id.tvOK:
                if (openType==8){
                    // The report is sent before the gift dialog is requested and before this
                    // dialog dismisses.
                    redLoad();
                    yyyMainVipListener.showGiftDialog();
                }else {
                    Navigator.getInstance().openShowWebView(getContext(),"https://m.shopapp.example/app/open-incubation-center");
                }
                // Both branches dismiss, so confirm always closes the rules dialog.
                dismiss();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View v = inflater.inflate(getLayoutResId(), container, false);
        ButterKnife.bind(this, v);
        initView();
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        // The width comes from the same dimension resource as the contact dialog, while the height
        // wraps the web view.
        lp.width = getResources().getDimensionPixelSize(R.dimen.dp_289);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        lp.dimAmount = 0.7f;
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getDialog().getWindow().setAttributes(lp);
        handleView();
    }

    public void setListener(YYYMainVipListener listener) {
        this.yyyMainVipListener = listener;
    }
    /**
     * Android re-creates fragments with the no-arg constructor, so a restored dialog falls back to
     * openType 0.
     */
    public YYCooperationRuleDialog(){
        openType=0;
    };
    /**
     * Passing 8 makes confirm report timestamps and call the listener; any other value opens the
     * web page.
     */
    public YYCooperationRuleDialog(int type){
        this.openType=type;
    };

    // Reports when the rules were opened and when they were agreed to
    private void redLoad() {
        agreeTime = System.currentTimeMillis();
        // Both timestamps are sent as request parameters, e.g. openTime 1000 and agreeTime 6500
        // when the user confirms 5.5 s after opening.
        final Map<String, Object> params = RequestParams.newInstance().put("openTime", openTime).put("agreeTime", agreeTime).toMap();
        final String URL = ApiUrls.COOPERATION_AGREE;
        final TagParam tag = new TagParam.Builder(URL).intervalLimit(0).build();
        JYOkHttp.get(URL, params,tag , null);
    }
    /**
     * The layout must contain tvOK, hwWebView and ivClose for the binding to succeed.
     */
    public int getLayoutResId() {
        return R.layout.y_dialog_cooperation_rule;
    }
}
