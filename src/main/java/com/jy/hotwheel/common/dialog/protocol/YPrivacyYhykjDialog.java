/*
 * Asks for consent before opening a third-party page. onAttach stores the URL from the DATA
 * argument key. onCreateView makes the window transparent and inflates the shared login-protocol
 * layout, and initView sets the notice text and wires agree, disagree and close. Only agree opens
 * the URL in the web view, and each of the three buttons then closes the dialog. onStart gives it
 * a fixed dp_298 width, centered.
 */
package com.jy.hotwheel.common.dialog.protocol;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jy.hotwheel.R;
import com.jy.hotwheel.base.dialog.HWBaseDialogFragment;

import app.common.Navigator;

/**
 * 跳转第三方服务页面前的授权提示，与登录协议弹窗同一布局。同意后打开 DATA 中的地址，不同意或关闭只关闭。
 */
public class YPrivacyYhykjDialog extends HWBaseDialogFragment implements View.OnClickListener {

    /**
     * Target address read from the arguments before the view is built.
     */
    private String url;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // DATA is not declared in this class, so it resolves to the key inherited through
        // HWBaseDialogFragment.
        url = getArguments().getString(DATA);
    }

    private void initView(View view) {
        // Non-cancelable, so the user must choose one of the three buttons.
        setCancelable(false);
        ((TextView) view.findViewById(R.id.tv_protocol)).setText("您即将前往第三方服务页面，该服务由第三方提供，您的相关信息将按其服务协议和隐私政策处理。点击“同意”后继续。");
        view.findViewById(R.id.tv_privacy_confirm).setOnClickListener(this);
        view.findViewById(R.id.tv_disagree).setOnClickListener(this);
        view.findViewById(R.id.ivCloseDialog).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_privacy_confirm) {
            Navigator.getInstance().openShowWebView(getContext(), url);
        }
        dismiss();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = layoutInflater.inflate(getLayoutResId(), viewGroup, false);
        initView(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        WindowManager.LayoutParams wlp = getDialog().getWindow().getAttributes();
        wlp.width = getResources().getDimensionPixelSize(R.dimen.dp_298);
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wlp.gravity = Gravity.CENTER;
        getDialog().getWindow().setAttributes(wlp);
    }

    public int getLayoutResId() {
        return R.layout.y_activity_privacy_login;
    }
}
