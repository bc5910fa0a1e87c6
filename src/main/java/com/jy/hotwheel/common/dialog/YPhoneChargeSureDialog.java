/*
 * Shows a confirmation dialog for a phone top-up, built from a serialized YPhoneChargeSureBean
 * passed in the arguments under DATA. onAttach reads the bean, onCreateView inflates and binds the
 * views, and onStart sizes the window and then fills in the phone number and price. Tapping tvOK
 * posts the bean's fields as JSON to ApiUrls.CHARGE_HISTORY_URL, and the reply is handed to the
 * listener set through setYChargeFailedListener. Loading state goes into the LiveData from
 * getLoadDialog for a host to observe. Within this class the dialog closes itself on ivClose, or
 * when a reply reaches a listener.
 */
package com.jy.hotwheel.common.dialog;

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
import androidx.lifecycle.MutableLiveData;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jy.hotwheel.R;
import com.jy.hotwheel.base.dialog.HWBaseDialogFragment;
import com.jy.hotwheel.base.ui.HWMediumTextView;
import com.jy.hotwheel.charge.interfaces.YChargeFailedListener;
import com.jy.hotwheel.charge.model.YPhoneChargeSureBean;
import com.jy.okhttp.Interface.ICallback;
import com.jy.okhttp.JYOkHttp;
import com.jy.okhttp.common.TagParam;
import net.sydalor.ApiResponse;

import app.util.LiveDataUtils;
import app.util.ToastUtils;
import app.util.FormatUtils;
import app.net.ApiUrls;
import app.net.RequestParams;

import org.json.JSONException;

public class YPhoneChargeSureDialog extends HWBaseDialogFragment {

    /**
     * Argument key under which the caller stores the Serializable bean.
     */
    public static String DATA = "DATA";

    /**
     * Null when the arguments lack DATA; handleView and requestPhoneChargeHistory then do nothing.
     */
    private YPhoneChargeSureBean data;

    @BindView(R.id.tvPhoneNum)
    public HWMediumTextView tvPhoneNum;
    @BindView(R.id.tvPricePay)
    public TextView tvPricePay;

    private YChargeFailedListener yChargeFailedListener;

    private MutableLiveData<Boolean> loadDialog;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Arguments must be set before attach, or this call throws NullPointerException; a bean of
        // another type throws ClassCastException.
        data = (YPhoneChargeSureBean) getArguments().getSerializable(DATA);
    }

    public int getLayoutResId() {
        return R.layout.y_charge_sure_dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Transparent window background, so only the layout's own drawing shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//设置窗口背景为透明
        View inflate = inflater.inflate(getLayoutResId(), container, false);
        // Fields must be bound before initView, or before any handler touches tvPhoneNum or
        // tvPricePay.
        ButterKnife.bind(this, inflate);
        initView();
        return inflate;
    }

    @Override
    public void onStart() {
        super.onStart();
        WindowManager.LayoutParams attributes = getDialog().getWindow().getAttributes();
        // Width comes from the dp_289 dimension resource converted to pixels, while height follows
        // the content.
        attributes.width = getResources().getDimensionPixelSize(R.dimen.dp_289);
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.CENTER;
        attributes.dimAmount =  0.7f; // 背景变暗程度，值越大，背景色越深
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getDialog().getWindow().setAttributes(attributes);
        // Runs on every onStart, so the views are refilled each time the dialog becomes visible
        // again; it relies on the binding done in onCreateView.
        handleView();
    }

    @OnClick({R.id.ivClose, R.id.tvOK})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivClose:
                dismiss();
                break;
            case R.id.tvOK:
                // tvOK sends the request instead of closing; the dialog stays up until the reply
                // arrives.
                requestPhoneChargeHistory();
                break;
        }
    }

    private void handleView() {
        if (data != null) {
            tvPhoneNum.setText(data.getPhoneNum());
            // Price is shown with a yuan sign in front, e.g. a payAmt of 30 reads "¥30".
            tvPricePay.setText("¥" + data.getPayAmt());
        }
    }

    private void initView() {
        // Back press and outside touches no longer close the dialog.
        setCancelable(false);
    }

    private void requestPhoneChargeHistory() {
        if (data != null) {
            TagParam tagParam = new TagParam.Builder(ApiUrls.CHARGE_HISTORY_URL)
                    .intervalLimit(0)
                    .build();
            JYOkHttp.post(ApiUrls.CHARGE_HISTORY_URL, RequestParams.newInstance()
                    .put("channelGoodsId", data.getChannelGoodsId())
                    .put("isp", data.getIsp())
                    .put("payAmt", data.getPayAmt())
                    .put("phoneNum", FormatUtils.removeSpaces(data.getPhoneNum()))
                    .put("prov", data.getProv())
                    .put("vipType", Integer.valueOf(data.getVipType()))
                    .toJsonString(), tagParam, new ICallback() {
                @Override
                public void onBegin(TagParam tagParam) {
                    // onBegin raises the loading state; each reply path below lowers it first.
                    LiveDataUtils.setLoading(getLoadDialog(), Boolean.TRUE);
                }

                @Override
                public void onError(int code, String msg, TagParam tagParam) {
                    LiveDataUtils.setLoading(getLoadDialog(), Boolean.FALSE);
                    // Only error code 11108 with a listener set goes to onFailed and closes the
                    // dialog; every other error, and 11108 without a listener, just shows msg as a
                    // toast.
                    if (code == 11108) {
                        if (yChargeFailedListener != null) {
                            yChargeFailedListener.onFailed();
                            dismiss();
                        } else {
                            ToastUtils.show(msg);
                        }
                    } else {
                        ToastUtils.show(msg);
                    }
                }

                @Override
                public void onSuccess(TagParam tagParam, String s) throws JSONException {
                    LiveDataUtils.setLoading(getLoadDialog(), Boolean.FALSE);
                    // parse may throw JSONException, which the callback signature lets propagate;
                    // loading is already cleared by then.
                    YPhoneChargeSureBean yPhoneChargeSureBean =
                            ApiResponse.parse(s, YPhoneChargeSureBean.class).mData;
                    // A successful reply is passed to onFailedWithBean with the parsed bean; with
                    // no listener the dialog stays open and nothing else happens.
                    if (yChargeFailedListener != null) {
                        yChargeFailedListener.onFailedWithBean(yPhoneChargeSureBean);
                        dismiss();
                    }
                }
            });
        }
    }

    /**
     * The listener is read when the reply arrives, so it must be set before then to receive that
     * reply.
     */
    public void setYChargeFailedListener(YChargeFailedListener yChargeFailedListener) {
        this.yChargeFailedListener = yChargeFailedListener;
    }

    /**
     * Created lazily on first call, so the host and the request callbacks share one instance.
     */
    public MutableLiveData<Boolean> getLoadDialog() {
        if (loadDialog == null) {
            loadDialog = new MutableLiveData<>();
        }
        return loadDialog;
    }
}
