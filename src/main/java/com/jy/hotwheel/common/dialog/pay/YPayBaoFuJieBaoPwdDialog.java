/*
 * Collects the payment password before a bank card is unbound. onAttach reads the
 * YPayChannelItemBean from the arguments. onCreateView inflates the layout, and initView hooks the
 * custom keyboard to the code view and wires close and forgot-password. When the code view reports
 * complete input, the password is posted to the verify endpoint: a true data field hands the card
 * to the host activity and closes, false clears the input and shows the error tip, and a request
 * error shows a toast and clears. onStart docks the window at the bottom, full width and dimmed.
 */
package com.jy.hotwheel.common.dialog.pay;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jy.hotwheel.R;
import com.jy.hotwheel.base.dialog.HWBaseDialogFragment;
import com.jy.hotwheel.common.dialog.bean.YPayChannelItemBean;
import com.jy.hotwheel.common.dialog.interfaces.YBaoFuJieBangListener;
import com.jy.hotwheel.common.view.keyboard.YVerifyCodeView;
import com.jy.hotwheel.keyboard.KeyBoardView;
import com.jy.okhttp.Interface.ICallback;
import com.jy.okhttp.JYOkHttp;
import com.jy.okhttp.common.TagParam;

import app.common.Navigator;
import app.net.ApiUrls;
import app.net.RequestParams;
import app.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解绑银行卡前输入支付密码。密码校验通过后由宿主（YBaoFuJieBangListener）解绑 DATA 中的卡；错误时清空并提示。
 */
public class YPayBaoFuJieBaoPwdDialog extends HWBaseDialogFragment implements YVerifyCodeView.InputCompleteListener, View.OnClickListener {
    public static String DATA = "DATA";

    /**
     * Card to unbind; it is passed unchanged to the host on a correct password and is null if the
     * arguments hold none.
     */
    private YPayChannelItemBean data;
    private YVerifyCodeView myVerifyCodeView;
    /**
     * Error hint shown on a wrong password and hidden again by invalidContent.
     */
    private View tvPwdErrorTip;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        data = (YPayChannelItemBean) getArguments().getSerializable(DATA);
    }

    private void initView(View view) {
        setCancelable(false);
        myVerifyCodeView = view.findViewById(R.id.myVerifyCodeView);
        tvPwdErrorTip = view.findViewById(R.id.tvPwdErrorTip);
        KeyBoardView mKeyBoardView = view.findViewById(R.id.mKeyBoardView);
        mKeyBoardView.setHideTitle();
        // Both keyboard calls target the code view's edit text, which is the field whose content
        // inputComplete later reads.
        mKeyBoardView.showKeyBoard(getActivity(), myVerifyCodeView.getEditText(), 3);
        mKeyBoardView.setTouchListener(getActivity(), myVerifyCodeView.getEditText(), 3);
        myVerifyCodeView.setInputCompleteListener(this);
        view.findViewById(R.id.ivClose).setOnClickListener(this);
        view.findViewById(R.id.tvForgotPwd).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only forgot-password keeps the dialog open while the reset page opens; the other wired
        // click, the close icon, dismisses.
        if (v.getId() == R.id.tvForgotPwd) {
            Navigator.getInstance().openShowWebView(getActivity(), "https://m.mall.example/app/pay-password/find");
        } else {
            dismiss();
        }
    }

    @Override
    public void inputComplete() {
        String pwdContent = myVerifyCodeView.getEditContent();
        TagParam tag = new TagParam.Builder(ApiUrls.verifyUrl).intervalLimit(0).build();
        // The password goes out as a JSON body with a single password field, and the reply is
        // handled by the callback below.
        JYOkHttp.post(ApiUrls.verifyUrl, RequestParams.create().put("password", pwdContent).toJsonString(), tag, new ICallback() {
            @Override
            public void onBegin(TagParam tagParam) {
            }

            @Override
            public void onSuccess(TagParam tagParam, String response) throws JSONException {
                // Expects a JSON object whose data field is a boolean; a missing field makes
                // getBoolean throw JSONException, which onSuccess declares.
                boolean isPwdRight = new JSONObject(response).getBoolean("data");
                if (isPwdRight) {
                    // The host is reached through the activity; if it does not implement
                    // YBaoFuJieBangListener, the dialog still closes without unbinding.
                    if (getActivity() instanceof YBaoFuJieBangListener) {
                        ((YBaoFuJieBangListener) getActivity()).onBindChannelSelected(data);
                    }
                    dismiss();
                } else {
                    // Clearing the code lets the user type again, and the tip stays visible until
                    // the code view calls invalidContent.
                    myVerifyCodeView.cleanCode();
                    tvPwdErrorTip.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(int errCode, String message, TagParam tagParam) {
                // Network or server errors show the message and clear the input but leave the
                // error tip as it was.
                ToastUtils.show(message);
                myVerifyCodeView.cleanCode();
            }
        });
    }

    @Override
    public void invalidContent() {
        // Hides the wrong-password tip whenever the code view reports invalid content.
        tvPwdErrorTip.setVisibility(View.GONE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View v = inflater.inflate(getLayoutResId(), container, false);
        initView(v);
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        lp.dimAmount = 0.7f;
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getDialog().getWindow().setAttributes(lp);
    }

    public int getLayoutResId() {
        return R.layout.y_dialog_baofu_jiebang_pwd;
    }
}
