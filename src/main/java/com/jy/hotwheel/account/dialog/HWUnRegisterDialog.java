/*
 * Confirmation dialog for deleting the user's account. The verification code arrives as the
 * KEY_DATA argument and is read in onAttach, where the host context is also cast to the listener
 * interface. Confirming posts the phone number, that code and the reason chosen in
 * HWSettingUnregisterReasonActivity, then opens the success page or shows the server error.
 * Cancelling returns to settings, and the close icon reports to the host. Back and outside touches
 * do not dismiss it, and it fills the screen over a dimmed background.
 */
package com.jy.hotwheel.account.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jy.hotwheel.R;
import com.jy.hotwheel.account.activity.HWSettingUnregisterReasonActivity;
import com.jy.hotwheel.account.model.UserDetail;
import com.jy.hotwheel.base.dialog.HWBaseDialogFragment;
import com.jy.hotwheel.login.manager.HWLoginManager;
import com.jy.okhttp.Interface.ICallback;
import com.jy.okhttp.JYOkHttp;
import com.jy.okhttp.common.TagParam;

import app.util.ToastUtils;
import app.common.Navigator;
import app.net.ApiUrls;
import app.net.RequestParams;
import app.stats.BuriedTracker;

import org.json.JSONException;

public class HWUnRegisterDialog extends HWBaseDialogFragment {
    public static final String KEY_DATA = "KEY_DATA";
    /**
     * Empty until onAttach reads it, and sent as smsCode in the request.
     */
    private String code = "";
    private MyDialogFragment_Listener myDialogFragment_Listener;

    public interface MyDialogFragment_Listener {
        /**
         * The close icon calls this with fixed values.
         */
        void onUnregisterAction(int phone, int jd, int alipay);
    }

    public int getLayoutResId() {
        return R.layout.hw_dialog_unregister_tip;
    }

    private void initView() {
        // Only the three buttons can close the dialog.
        setCancelable(false);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Arguments must be set before the dialog is attached.
        code = getArguments().getString(KEY_DATA, "");
        try {
            // A host that does not implement the listener fails with ClassCastException; other
            // exceptions here are swallowed and the listener stays null.
            myDialogFragment_Listener = (MyDialogFragment_Listener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(" must implementon MyDialogFragment_Listener");
        } catch (Exception ignored) {

        }
    }

    @OnClick({R.id.tvOK, R.id.tvCancel, R.id.ivFailedClose})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tvCancel: {
                // 取消
                // 跳回设置页
                Navigator.getInstance().openSetting(getContext());
                dismiss();

                // 注销取消
                BuriedTracker.getInstance().trackAccountPage("AccountsAndSecurityPage_NoCancellation");
                break;
            }
            case R.id.tvOK: {
                // 确认
                // 用户信息
                UserDetail userDetail = HWLoginManager.getInstance().getUserDetail();
                // Without a logged-in user no request is sent, but the continue event below is
                // still tracked.
                if (userDetail != null) {
                    String userPhone = userDetail.getPhoneNum();
                    String url = ApiUrls.UNREGISTER_ACCOUNT;
                    TagParam tagParam = new TagParam.Builder(url).build();

                    // The JSON body carries phoneNum, smsCode and causeType, the last read from
                    // the reason screen's static field at the moment of the click.
                    JYOkHttp.post(url, RequestParams.newInstance().put("phoneNum", userPhone)
                            .put("smsCode", code).put("causeType", HWSettingUnregisterReasonActivity.selectedReason)
                            .toJsonString(), tagParam, new ICallback() {
                        @Override
                        public void onBegin(TagParam tagParam) {

                        }

                        // Success and failure both dismiss the dialog; failure shows the server's
                        // message as given.
                        @Override
                        public void onSuccess(TagParam tagParam, String body) throws JSONException {
                            // 跳转注销成功
                            Navigator.getInstance().openUnregisterSuccess(getContext());
                            dismiss();
                        }

                        @Override
                        public void onError(int errCode, String errMsg, TagParam tagParam) {
                            // 注销失败提示
                            ToastUtils.showErrorToast(errMsg);
                            dismiss();
                        }
                    });
                }

                // 继续注销
                BuriedTracker.getInstance().trackAccountPage("AccountsAndSecurityPage_ContinueToLogOff");
                break;
            }
            case R.id.ivFailedClose: {
                // The listener is null when onAttach's lookup was swallowed, so the call is
                // guarded.
                if (myDialogFragment_Listener != null)
                    myDialogFragment_Listener.onUnregisterAction(0, 0, 7);
                dismiss();
                break;
            }
        }
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A transparent background lets the layout's own drawable form the visible dialog instead
        // of the default frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View view = inflater.inflate(getLayoutResId(), container, false);
        ButterKnife.bind(this, view);
        initView();

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        // Full-screen window with the content behind dimmed to 70 percent; FLAG_DIM_BEHIND is
        // needed for dimAmount to take effect.
        lp.dimAmount = 0.7f;
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getDialog().getWindow().setAttributes(lp);
    }


}
