/*
 * Shows one of five share prompts chosen by the type of a ShopDialog passed in the arguments, and
 * handles the OK button according to the same type. Type 0 dismisses at once; types 1 to 5 set the
 * title and button text. Types 4 and 5 also report the message id as read through a POST whose
 * result arrives in the ICallback methods. On OK, type 2 switches the host activity to the VIP tab
 * and the other types open an in-app web page. Every OK or close click ends by dismissing.
 */
package com.jy.hotwheel.home.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jy.hotwheel.R;
import com.jy.hotwheel.account.model.ShopDialog;
import com.jy.hotwheel.base.dialog.HWBaseDialogFragment;
import com.jy.hotwheel.main.activity.HWMainActivity;
import com.jy.hotwheel.webview.activity.HWShowWebViewActivity;
import com.jy.okhttp.Interface.ICallback;
import com.jy.okhttp.JYOkHttp;
import com.jy.okhttp.common.TagParam;

import app.util.Logger;
import app.util.ToastUtils;
import app.util.JsonUtils;
import app.net.ApiUrls;
import app.stats.BuriedTracker;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class HWFragmentDialogVipShare extends HWBaseDialogFragment implements ICallback {
    /**
     * Argument key for the Serializable ShopDialog read in onAttach.
     */
    public static final String DATA_SHOP_DIALOG = "DATA_SHOP_DIALOG";

    @BindView(R.id.tv_title)
    public TextView mTitleTv;
    @BindView(R.id.btn_ok)
    public Button mBtnOK;

    /**
     * Copied from the fragment tag in onAttach.
     */
    public String titleAndContent;
    @BindView(R.id.iv_close)
    public ImageView ivClose;
    /**
     * Reused for each read report and cleared before every send, so each request carries exactly
     * one id.
     */
    private List<String> ids = new ArrayList<>();
    private ShopDialog shopDialog;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The tag is the one given when the fragment was shown.
        this.titleAndContent = getTag();
        // Null if the arguments lack this key; initView and onClick then do nothing type-specific.
        shopDialog = (ShopDialog) getArguments().getSerializable(DATA_SHOP_DIALOG);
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
        initView();
        return view;
    }

    private void initView() {
        // A null ShopDialog, or a type outside 0 to 5, leaves the layout's default texts.
        if (shopDialog != null) {
            int type = shopDialog.getType();
            switch (type) {
                case 0:
                    // Type 0 has nothing to show, so the dialog closes before its view is even
                    // returned.
                    dismiss();
                    break;
                case 1:
                    mTitleTv.setText("你已成为平台共建人，拥有给好友送水牛奶的NB特权！");
                    mBtnOK.setText("给好友送免费水牛奶");
                    break;
                case 2:
                    mTitleTv.setPadding(getResources().getDimensionPixelSize(R.dimen.dp_2), 0, 0, 0);
                    mTitleTv.setText("开通成为平台共建人，你也可以给好友送水牛奶");
                    mBtnOK.setText("开通成为平台共建人");
                    break;
                case 3:
                    mTitleTv.setGravity(Gravity.CENTER);
                    mTitleTv.setText("给好友免费送水牛奶，你赚NB奖励！");
                    mBtnOK.setText("立即送");
                    break;
                case 4:
                    mTitleTv.setText("你已经有好友正在领水牛奶，继续送水牛奶赚更多NB！");
                    mBtnOK.setText("送水牛奶");
                    // The report is sent on display, so the message counts as read even if the
                    // user closes without pressing OK.
                    sendAlertMessageRead(shopDialog.getMsgId());
                    break;
                case 5:
                    mTitleTv.setGravity(Gravity.CENTER);
                    // getCount fills in the friend count; for example, 3 gives the middle line
                    // "你有3位好友已成功领取水牛奶".
                    mTitleTv.setText("真棒！\n 你有"+shopDialog.getCount()+"位好友已成功领取水牛奶\n快去送水牛奶给更多好友吧");
                    mBtnOK.setText("送水牛奶");
                    sendAlertMessageRead(shopDialog.getMsgId());
                    break;
            }
        }
    }

    /**
     * Both btn_ok and iv_close are bound here.
     */
    @OnClick({R.id.btn_ok, R.id.iv_close})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.btn_ok:
                // Event names differ per type, but types 1, 3, 4 and 5 all lead to the same web
                // page.
                if (shopDialog != null) {
                    int type = shopDialog.getType();
                    switch (type) {
                        case 1:
                            BuriedTracker.getInstance().trackEvent("SendMilkToNBActivity", "SendMilkToNBActivity_ForDetails", "");
                            goToH5MyMilk();
                            break;
                        case 2:
                            // Type 2 casts the host to HWMainActivity, so for this button the
                            // dialog must be shown from that activity.
                            BuriedTracker.getInstance().trackEvent("SendMilkToNBActivity", "SendMilkToNBActivity_JoinVIP", "");
                            BuriedTracker.getInstance().trackEvent("ZLHHomePage", "ZLHHomePage_SHOP_DIALOG_ACTIVITY_MILK", null);
                            ((HWMainActivity)getActivity()).setNavPosition(HWMainActivity.VIP_INDEX);
                            break;
                        case 3:
                            BuriedTracker.getInstance().trackEvent("SendMilkToNBActivity", "SendMilkToNBActivity_ImmediateParticipation", "");
                            goToH5MyMilk();
                            break;
                        case 4:
                            BuriedTracker.getInstance().trackEvent("SendMilkToNBActivity", "SendMilkToNBActivity_ToInvite", "");
                            goToH5MyMilk();
                            break;
                        case 5:
                            BuriedTracker.getInstance().trackEvent("SendMilkToNBActivity", "SendMilkToNBActivity_WaterMilk", "");
                            goToH5MyMilk();
                            break;
                    }
                }
                // Runs for every OK click, including a null ShopDialog or a type with no branch.
                dismiss();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        android.view.WindowManager.LayoutParams p = getDialog().getWindow().getAttributes();
        p.width = getResources().getDimensionPixelSize(R.dimen.dp_289);
        p.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
        p.gravity = Gravity.CENTER;
        getDialog().getWindow().setAttributes(p);
    }

    public int getLayoutResId() {
        return R.layout.hw_fragmentdialog_vip_share_vip;
    }

    @Override
    public void onBegin(TagParam tagParam) {

    }

    @Override
    public void onSuccess(TagParam tagParam, String response) throws JSONException {
        // With a null tag the response cannot be matched, so it is ignored.
        if (tagParam == null) return;
        // The tag is the URL set in sendAlertMessageRead; a successful read report is only logged.
        if (tagParam.getTag().equals(ApiUrls.ALERT_MSG_READ)) {
            Logger.error("ALERTMSG_READ", response);
        }
    }

    @Override
    public void onError(int errCode, String message, TagParam tagParam) {
        if (tagParam == null) return;
        // The read report is the only request this class sends, so any error is logged under that
        // name, shown as a toast, and closes the dialog.
        Logger.error("ALERTMSG_READ", message);
        ToastUtils.showError(errCode, message);
        dismiss();
    }


    /**
     * 已读接口
     * id:alertMsg ID
     */
    private void sendAlertMessageRead(int id) {
        ids.clear();
        ids.add(id + "");
        final String url = ApiUrls.ALERT_MSG_READ;
        // The list holds one id as a string, such as "42" for id 42, and is serialized with
        // JsonUtils as the request body.
        String data = JsonUtils.toJson(ids);
        // The URL doubles as the request tag so onSuccess can recognise the reply; this fragment
        // receives the callback.
        JYOkHttp.post(url, data, new TagParam.Builder(url).build(), this);
    }

    /**
     * 前往WebView展示
     */
    private void goToH5MyMilk() {
        // Type 2 is the only OK branch that does not lead here.
        Intent intent = new Intent(getActivity(), HWShowWebViewActivity.class);
        intent.putExtra("webUrl", "https://m.shop.example/app/activity-milk");
        startActivity(intent);
    }
}
