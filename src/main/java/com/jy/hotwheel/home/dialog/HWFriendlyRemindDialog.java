/*
 * Non-cancelable prompt that offers to start a login through AlibcManager, with a login type taken
 * from the arguments (default 2). Creating the view first logs out through AlibcManager. The
 * go-bind button then starts the login and dismisses, while the later button only dismisses. A
 * success callback for a GET_TPWD request copies the returned long code to the clipboard and
 * launches an external app by package name, or shows a toast if that app is not installed.
 */
package com.jy.hotwheel.home.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jy.hotwheel.R;
import com.jy.hotwheel.base.dialog.HWBaseDialogFragment;
import com.jy.hotwheel.home.model.HWTpwd;
import com.jy.okhttp.Interface.ICallback;
import com.jy.okhttp.common.TagParam;
import net.sydalor.ApiResponse;

import app.core.AlibcManager;
import app.util.ToastUtils;
import app.util.AndroidUtils;
import app.net.ApiUrls;

public class HWFriendlyRemindDialog extends HWBaseDialogFragment implements ICallback {
    /**
     * Login type passed to AlibcManager; stays 2 when the arguments are missing or lack the DATA
     * key.
     */
    private int type=2;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (getArguments() != null){
            // DATA is the argument key defined in the base class.
            type = getArguments().getInt(DATA,2);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View view = inflater.inflate(getLayoutResId(), container, false);
        ButterKnife.bind(this, view);
        // Back presses and outside touches cannot close it; only the two buttons do.
        setCancelable(false);
        // Each time the view is created, the current AlibcManager session is logged out before any
        // button is pressed.
        AlibcManager.getInstance().logout2();
        return view;
    }

    @OnClick({R.id.tv_later, R.id.tv_gobind})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_later:
                dismiss();
                break;
            case R.id.tv_gobind:
                getTPWD();
                break;
        }
    }

    private void getTPWD() {
        // Starts the login on the host activity and closes right away, without waiting for the
        // result.
        AlibcManager.getInstance().loginWithType(getActivity(),type);
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        android.view.WindowManager.LayoutParams p = getDialog().getWindow().getAttributes();
        p.width = getResources().getDimensionPixelSize(R.dimen.dp_259);
        p.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
        p.gravity = Gravity.CENTER;
        getDialog().getWindow().setAttributes(p);
    }

    public int getLayoutResId() {
        return R.layout.hw_fragmentdialog_friendly_remind;
    }


    @Override
    public void onBegin(TagParam tagParam) {

    }

    @Override
    public void onSuccess(TagParam tagParam, String response) {
        if (tagParam == null) return;
        // The tag is matched by substring, so any tag containing the GET_TPWD string takes this
        // branch.
        if (tagParam.getTag().contains(ApiUrls.GET_TPWD)) {
            //复制淘口令
            AndroidUtils.copyToClipboard(ApiResponse.parse(response, HWTpwd.class).mData.getLongTpwd());
            //跳转到淘宝
            PackageManager packageManager = getContext().getPackageManager();
            // Returns null when no app with that package is installed, which the toast branch
            // handles.
            Intent intent = packageManager.getLaunchIntentForPackage("com.taobao.taobao");
            if (intent == null) {
                ToastUtils.showToast("请下载安装淘宝app");
            } else {
                startActivity(intent);
            }
            // Dismisses whether or not the app could be opened.
            dismiss();
        }
    }

    /**
     * Errors are ignored and the dialog stays open.
     */
    @Override
    public void onError(int errCode, String message, TagParam tagParam) {

    }
}
