/*
 * Shows a fixed-width, non-cancelable dialog that tells the user about renewal, built from a
 * XuFeiTipBean that the caller puts in the arguments under DATA. onAttach reads the bean,
 * onCreateView inflates and binds the layout, and onStart sizes the window and then fills the
 * views through handleView. handleView also sets isGuoQi, and onClick reads it to choose what to
 * open, which listener method to call and which tracking event to log. Every click path ends by
 * dismissing the dialog.
 */
package com.jy.hotwheel.vip.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jy.hotwheel.R;
import com.jy.hotwheel.base.dialog.HWBaseDialogFragment;
import com.jy.hotwheel.vip.model.XuFeiTipBean;
import com.jy.hotwheel.vip.util.HWXuFeiTipListener;
import com.jy.okhttp.Interface.ICallback;
import com.jy.okhttp.common.TagParam;

import app.common.Navigator;
import app.stats.BuriedTracker;
import app.util.FormatUtils;

public class HWVipXuFeiTip extends HWBaseDialogFragment implements ICallback {


    @BindView(R.id.tvXuFeiTip)
    public TextView tvXuFeiTip;
    @BindView(R.id.tvDate)
    public TextView tvDate;
    @BindView(R.id.tvGetNbAndMoney)
    public TextView tvGetNbAndMoney;
    @BindView(R.id.tvNoTip)
    public TextView tvNoTip;
    @BindView(R.id.llDateTip)
    public LinearLayout llDateTip;

    /**
     * Arguments key for the Serializable XuFeiTipBean; it must be set before the dialog is
     * attached.
     */
    public static final String DATA = "DATA";
    /**
     * Stays false until handleView copies it from the bean in onStart; onClick branches on it.
     */
    private boolean isGuoQi = false;
    private XuFeiTipBean xuFeiTipBean;
    /**
     * May be null; onClick then skips the listener calls and the tracking events logged next to
     * them.
     */
    private HWXuFeiTipListener hwXuFeiTipListener;


    public HWVipXuFeiTip(HWXuFeiTipListener listener) {
        this.hwXuFeiTipListener = listener;
    }


    /**
     * These ICallback methods are empty, so any result delivered to this object is ignored.
     */
    @Override
    public void onSuccess(TagParam tagParam, String data) {
    }

    @Override
    public void onError(int errCode, String message, TagParam tagParam) {
    }

    @Override
    public void onBegin(TagParam tagParam) {
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Bundle extra = getArguments();
        // Bundle.getSerializable returns null when nothing is stored under DATA; handleView then
        // dismisses the dialog.
        xuFeiTipBean = (XuFeiTipBean) extra.getSerializable(DATA);
    }


    /**
     * Fills the views from the bean. With isGuoQi true and a refund status of 0, it hides the date
     * row and names the subsidy amount; with isGuoQi true and any other status, it shows a fixed
     * title. In both of these cases tvNoTip is visible. When isGuoQi is false, tvNoTip is hidden
     * and the date row stays visible.
     */
    private void handleView() {
        if (xuFeiTipBean == null) {
            dismiss();
            return;
        }

        // Shown by default; only the isGuoQi-with-status-0 branch below hides it.
        llDateTip.setVisibility(View.VISIBLE);
        isGuoQi = xuFeiTipBean.isGuoQi();
        if (isGuoQi) {
            tvNoTip.setVisibility(View.VISIBLE);
            if (xuFeiTipBean.getRefundAmtStatus()==0){
                llDateTip.setVisibility(View.GONE);
                tvXuFeiTip.setText("您还有"+xuFeiTipBean.getSurplusSubsidy()+"元补贴金尚未领取，\n" +
                        "现在续费可以抵扣会员费");
            }else {
                tvXuFeiTip.setText("共建人特权身份已过期");
            }
        } else {
            tvXuFeiTip.setText("距离共建人身份到期还有");
            tvNoTip.setVisibility(View.GONE);
        }
        // Set even when the date row is hidden. Concatenation passes text to setText rather than a
        // number.
        tvDate.setText(xuFeiTipBean.getDays() + "");

        String money = FormatUtils.formatGroupedTwoDecimals(xuFeiTipBean.getAmt());
        String amt = FormatUtils.formatGroupedFourDecimals(xuFeiTipBean.getNbNum());
        // Builds one line: the amount with two decimals, then the NB count with four decimals.
        tvGetNbAndMoney.setText("¥ " + money + " + NB " + amt);
    }


    public int getLayoutResId() {
        return R.layout.hw_fragmentdialog_vip_xu_fei;
    }


    /**
     * All three buttons end in dismiss(). These branches read xuFeiTipBean without a null check;
     * handleView dismisses the dialog when the bean is null. Under isGuoQi with a status other
     * than 0, tv_gosee calls the listener's scroll callback instead of opening the renew page, so
     * with no listener it only dismisses.
     */
    @OnClick({R.id.iv_close, R.id.tvNoTip, R.id.tv_gosee})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                // dismiss() runs first; the fields stay readable, so the tracking below still sees
                // the bean.
                dismiss();
                if (isGuoQi) {
                    if (xuFeiTipBean.getRefundAmtStatus()==0){
                        //过期公益会员关闭
                        BuriedTracker.getInstance().trackVipPage("ZLHVIPPage_NotBackUpExpiredShutDown");
                    }else {
                        BuriedTracker.getInstance().trackVipPage("ZLHVIPPage_ExpiredShutDown");
                    }
                } else {
                    //未过期公益会员关闭
                    BuriedTracker.getInstance().trackVipPage("ZLHVIPPage_UnexpiredShutDown");
                }
                break;
            case R.id.tvNoTip:
                // The no-remind callback and its tracking both depend on a listener, but the
                // dialog closes either way.
                if (hwXuFeiTipListener != null) {
                    hwXuFeiTipListener.onXuFei7NoTip();
                    if (xuFeiTipBean.getRefundAmtStatus()==0){
                        BuriedTracker.getInstance().trackVipPage("ZLHVIPPage_NoLongerRemindAfterExpired");
                    }else {
                        BuriedTracker.getInstance().trackVipPage("ZLHVIPPage_NotBackUpNoLongerRemindAfterExpired");
                    }
                }
                dismiss();
                break;
            case R.id.tv_gosee:
                if (isGuoQi) {
                    //过期公益会员续费
                    if (xuFeiTipBean.getRefundAmtStatus()==0){
                        Navigator.getInstance().openRenewVip(getContext());
                        BuriedTracker.getInstance().trackVipPage("ZLHVIPPage_NotBackUpExpiredAndRenewed");
                    }else {
                        if (hwXuFeiTipListener != null) {
                            hwXuFeiTipListener.onXuFeiTipScroll();
                            BuriedTracker.getInstance().trackVipPage("ZLHVIPPage_ExpiredAndRenewed");
                        }
                    }
                } else {
                    //未过期公益会员续费
                    Navigator.getInstance().openRenewVip(getContext());
                    BuriedTracker.getInstance().trackVipPage("ZLHVIPPage_UnexpiredRenewal");
                }
                dismiss();
                break;
        }
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // The window background is cleared so the transparent parts of the layout's own background
        // show through.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View rootView = inflater.inflate(getLayoutResId(), container, false);
        // Fills the @BindView fields and attaches the click handlers; the fields are null before
        // this call.
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // Back presses and outside touches no longer close the dialog, so only the onClick paths
        // dismiss it.
        setCancelable(false);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStart() {

        super.onStart();
        // The window parameters are set here because the dialog window exists by onStart.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();

        params.width = getResources().getDimensionPixelSize(R.dimen.dp_289);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;

        // With FLAG_DIM_BEHIND, the content behind the dialog is darkened by a factor of 0.7.
        params.dimAmount = 0.7f;//调节透明度
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getDialog().getWindow().setAttributes(params);
        // Runs on every onStart, after the window setup, so the views are filled again each time
        // the dialog becomes visible.
        handleView();
    }


}
