/*
 * Confirms an electricity bill payment before the order is placed. The dialog shows the account
 * number and amount from a YPhoneChargeSureBean stored in its arguments under DATA, and the OK
 * button posts the order request. The bean is read in onAttach, before onCreateView builds the
 * views from it. Results go to a YChargeFailedListener. A repeat-order error calls onFailed and
 * closes the dialog, and any other error shows a toast and leaves it open. On success the response
 * is parsed into a new bean, handed to onFailedWithBean, and the dialog closes.
 */
package com.jy.hotwheel.charge.dialog;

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
import androidx.annotation.Nullable;

import com.jy.hotwheel.R;
import com.jy.hotwheel.base.dialog.HWBaseDialogFragment;
import com.jy.hotwheel.charge.interfaces.YChargeFailedListener;
import com.jy.hotwheel.charge.model.YElectricAccountBean;
import com.jy.hotwheel.charge.model.YPhoneChargeSureBean;
import com.jy.okhttp.Interface.ICallback;
import com.jy.okhttp.JYOkHttp;
import com.jy.okhttp.common.ErrorCodeXinMai;
import com.jy.okhttp.common.TagParam;

import net.sydalor.ApiResponse;

import app.net.ApiUrls;
import app.net.RequestParams;
import app.util.ToastUtils;

import org.json.JSONException;

/**
 * 电费充值确认，与话费确认同一布局：显示缴费户号和金额，确定后下充值单。
 * 11108 表示已有充值中的订单，交给 onFailed；成功时把订单交给 onFailedWithBean 去支付。
 */
public class YElectricChargeSureDialog extends HWBaseDialogFragment implements View.OnClickListener {

    /**
     * Key under which the caller stores the Serializable bean in the fragment arguments.
     */
    public static String DATA = "DATA";

    private YPhoneChargeSureBean data;

    private YChargeFailedListener yChargeFailedListener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Arguments must be set before the fragment attaches. If there is no DATA entry, data
        // stays null: the texts are left as they are and OK does nothing.
        data = (YPhoneChargeSureBean) getArguments().getSerializable(DATA);
    }

    private void initView(View view) {
        // Not cancelable, so back and outside taps do not close it; only the close icon or a
        // request result does.
        setCancelable(false);
        view.findViewById(R.id.ivClose).setOnClickListener(this);
        view.findViewById(R.id.tvOK).setOnClickListener(this);
        if (data != null) {
            // With no local account the account number shows as empty.
            YElectricAccountBean account = data.getLocalElectricAccountBean();
            ((TextView) view.findViewById(R.id.tvPhoneNum)).setText(account != null ? account.getAccountNum() : "");
            ((TextView) view.findViewById(R.id.tvPricePay)).setText("¥" + data.getPayAmt());
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tvOK) {
            requestElectricCharge();
        } else {
            dismiss();
        }
    }

    private void requestElectricCharge() {
        if (data == null) {
            return;
        }
        YElectricAccountBean account = data.getLocalElectricAccountBean();
        RequestParams params = RequestParams.newInstance()
                .put("channelGoodsId", data.getChannelGoodsId())
                .put("payAmt", data.getPayAmt())
                .put("vipType", Integer.valueOf(data.getVipType()));
        // With no local account, the request carries no account, operator or region fields.
        if (account != null) {
            params.put("accountNum", account.getAccountNum())
                    .put("isp", account.getIsp())
                    .put("prov", account.getChargeProv())
                    .put("city", account.getChargeCity());
        }
        TagParam tagParam = new TagParam.Builder(ApiUrls.CHARGE_HISTORY_URL).intervalLimit(0).build();
        JYOkHttp.post(ApiUrls.CHARGE_HISTORY_URL, params.toJsonString(), tagParam, new ICallback() {
            @Override
            public void onBegin(TagParam tagParam) {
            }

            @Override
            public void onError(int code, String msg, TagParam tagParam) {
                // With no listener set, even the repeat-order code falls through to the toast and
                // the dialog stays open.
                if (code == ErrorCodeXinMai.ERR_ELECTRIC_REPEAT && yChargeFailedListener != null) {
                    yChargeFailedListener.onFailed();
                    dismiss();
                } else {
                    ToastUtils.show(msg);
                }
            }

            @Override
            public void onSuccess(TagParam tagParam, String s) throws JSONException {
                // If parsing throws JSONException, the listener is not called and the dialog stays
                // open.
                YPhoneChargeSureBean bean = ApiResponse.parse(s, YPhoneChargeSureBean.class).mData;
                if (yChargeFailedListener != null) {
                    // Receives the order bean returned by the server, not the bean the dialog was
                    // opened with.
                    yChargeFailedListener.onFailedWithBean(bean);
                }
                dismiss();
            }
        });
    }

    public void setYChargeFailedListener(YChargeFailedListener yChargeFailedListener) {
        this.yChargeFailedListener = yChargeFailedListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View inflate = inflater.inflate(getLayoutResId(), container, false);
        initView(inflate);
        return inflate;
    }

    @Override
    public void onStart() {
        super.onStart();
        WindowManager.LayoutParams attributes = getDialog().getWindow().getAttributes();
        // Same width, centring and 70% dim as the VIP introduction dialog; the height follows the
        // content.
        attributes.width = getResources().getDimensionPixelSize(R.dimen.dp_289);
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.CENTER;
        attributes.dimAmount = 0.7f;
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getDialog().getWindow().setAttributes(attributes);
    }

    public int getLayoutResId() {
        return R.layout.y_charge_sure_dialog;
    }
}
