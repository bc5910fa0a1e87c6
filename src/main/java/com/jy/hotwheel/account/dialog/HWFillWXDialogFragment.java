/*
 * Dialog where the user types a WeChat id and saves it to the server. ButterKnife binds the views
 * in onCreateView, and the close, cancel and save buttons all route to onClick. Save posts the id,
 * and the fragment itself receives the result through ICallback, showing a success or failure
 * toast. onStart sizes the window once the dialog exists.
 */
package com.jy.hotwheel.account.dialog;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jy.hotwheel.R;
import com.jy.hotwheel.base.dialog.HWBaseDialogFragment;
import com.jy.okhttp.Interface.ICallback;
import com.jy.okhttp.JYOkHttp;
import com.jy.okhttp.common.TagParam;

import app.util.ToastUtils;
import app.net.ApiUrls;

public class HWFillWXDialogFragment extends HWBaseDialogFragment implements ICallback {
    @BindView(R.id.iv_fill_wx_close)
    public ImageView mCloseIv;
    @BindView(R.id.et_fill_wx)
    public EditText mEt;
    @BindView(R.id.tv_fill_wx_cancel)
    public TextView mCancelTv;
    @BindView(R.id.tv_fill_wx_save)
    public TextView mSaveTv;

    public int getLayoutResId() {
        return R.layout.hw_fragmentdialog_fill_wx;
    }

    public void initView() {

    }

    private void updateWXId(String wxCode) {
        // The id travels as an encoded query parameter with no body, so spaces or & in the input
        // cannot break the query: "a b&c" becomes a%20b%26c.
        String urlForPost = ApiUrls.UPDATE_WECHAT_ID + "?weChatId=" + Uri.encode(wxCode);
        // The URL doubles as the request tag, which onSuccess matches to recognize this call.
        JYOkHttp.post(urlForPost, null, new TagParam.Builder(urlForPost).build(), this);
    }

    @OnClick({R.id.iv_fill_wx_close, R.id.tv_fill_wx_cancel, R.id.tv_fill_wx_save})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_fill_wx_close:
            case R.id.tv_fill_wx_cancel:
                dismiss();
                break;
            case R.id.tv_fill_wx_save:
                // Blank input does nothing; the dialog stays open after saving.
                if (!TextUtils.isEmpty(mEt.getText().toString())) {
                    updateWXId(mEt.getText().toString());
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Toggles the soft keyboard, which is normally open while the user types.
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
                break;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window attributes are set here rather than in onCreateView because the dialog window is
        // showing by this point; width is a fixed dimension resource and height follows the
        // content.
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.width = getResources().getDimensionPixelSize(R.dimen.dp_269);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        getDialog().getWindow().setAttributes(lp);
    }

    @Override
    public void onBegin(TagParam tagParam) {
    }

    @Override
    public void onSuccess(TagParam tagParam, String body) {
        if (tagParam == null)
            return;

        // Only responses whose tag contains the WeChat-update URL produce the success toast.
        if (tagParam.getTag().contains(ApiUrls.UPDATE_WECHAT_ID)) {
            ToastUtils.showToast("修改成功");
        }
    }

    @Override
    public void onError(int errCode, String errMsg, TagParam tagParam) {
        // Every error shows the failure toast, whatever request it came from.
        ToastUtils.showToast("修改失败");
    }
}
