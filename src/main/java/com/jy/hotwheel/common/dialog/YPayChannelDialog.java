/*
 * Bottom-sheet payment picker for one order: the user pays through the Wx channel or a BaoFu bank
 * card, while a countdown runs until the order expires. onAttach reads the order bean from the
 * arguments, handleView renders it on every onStart, and refreshData can swap it later. Card
 * payment checks the pay password in one of three ways: an existing one opens the keypad and a
 * server verify call, a missing one opens a create-password web page, and no card opens card
 * binding. onResume handles the return from those screens through instance flags and static flags
 * that outlive one dialog instance.
 */
package com.jy.hotwheel.common.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jy.hotwheel.R;
import com.jy.hotwheel.account.model.NewbAccountUserInfo;
import com.jy.hotwheel.base.dialog.HWBaseDialogFragment;
import com.jy.hotwheel.base.utils.HWCountDownTimer;
import com.jy.hotwheel.common.dialog.adapter.YDialogPayChannelAdapter;
import com.jy.hotwheel.common.dialog.bean.YPayChannelBean;
import com.jy.hotwheel.common.dialog.bean.YPayChannelItemBean;
import com.jy.hotwheel.common.dialog.interfaces.YDialogPayListener;
import com.jy.hotwheel.common.view.keyboard.YVerifyCodeView;
import com.jy.hotwheel.keyboard.KeyBoardView;
import com.jy.hotwheel.login.manager.HWLoginManager;
import com.jy.hotwheel.webview.activity.WebViewBaoFuActivity;
import com.jy.okhttp.Interface.ICallback;
import com.jy.okhttp.JYOkHttp;
import com.jy.okhttp.Utils.LogUtil;
import com.jy.okhttp.common.TagParam;
import net.sydalor.ApiResponse;

import app.pay.BaoFuPayManager;
import app.util.ToastUtils;
import app.util.FormatUtils;
import app.common.Navigator;
import app.net.ApiUrls;
import app.net.RequestParams;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements InputCompleteListener so the code view reports a full or invalid entry back through
 * inputComplete and invalidContent.
 */
public class YPayChannelDialog extends HWBaseDialogFragment implements YVerifyCodeView.InputCompleteListener {

    /**
     * Bundle keys read in onAttach: DATA holds the serialized YPayChannelBean, and IS_FROM_H5
     * picks which web-view opener the password pages use.
     */
    public static String DATA = "DATA";
    public static String IS_FROM_H5 = "IS_FROM_H5";
    /**
     * When set, handleView selects the first card after rendering and then clears it; onAttach
     * resets it and refreshData sets it.
     */
    public boolean isShowSelectCard = false;
    @BindView(R.id.ivPayWayWXChoose)
    public ImageView ivPayWayWXChoose;
    @BindView(R.id.ivPayWayBaoFuChoose)
    public ImageView ivPayWayBaoFuChoose;
    @BindView(R.id.tvHours)
    public TextView tvHours;
    @BindView(R.id.tvMinute)
    public TextView tvMinute;
    @BindView(R.id.tvSecond)
    public TextView tvSecond;
    @BindView(R.id.recyclerPayWay)
    public RecyclerView recyclerPayWay;
    @BindView(R.id.viewBottomBaoFu)
    public View viewBottomBaoFu;
    @BindView(R.id.flPayWayBaoFu)
    public FrameLayout flPayWayBaoFu;
    @BindView(R.id.flPayWayWX)
    public FrameLayout flPayWayWX;
    @BindView(R.id.tvPrice)
    public TextView tvPrice;
    @BindView(R.id.flPayPwdBankMore)
    public FrameLayout flPayPwdBankMore;
    @BindView(R.id.flGoPayBank)
    public FrameLayout flGoPayBank;
    @BindView(R.id.flGoPayWx)
    public FrameLayout flGoPayWx;
    @BindView(R.id.tvPwdErrorTip)
    public TextView tvPwdErrorTip;
    @BindView(R.id.mKeyBoardView)
    public KeyBoardView mKeyBoardView;
    @BindView(R.id.myVerifyCodeView)
    public YVerifyCodeView myVerifyCodeView;
    @BindView(R.id.ivMoRen)
    public ImageView ivMoRen;
    @BindView(R.id.llPayPwd)
    public LinearLayout llPayPwd;
    @BindView(R.id.tvPayWayCardNamePwd)
    public TextView tvPayWayCardNamePwd;
    @BindView(R.id.ivPayWayCardIconPwd)
    public ImageView ivPayWayCardIconPwd;
    private YDialogPayListener yDialogPayListener;
    /**
     * Taken from the cached user detail in goToPay; only whether it is empty matters, and that
     * chooses between the keypad and the create-password page.
     */
    private String payPwd;
    private HWCountDownTimer countDownTimer;
    private YPayChannelBean data;
    private static final long time = 1800 * 1000L;
    /**
     * Remaining countdown in milliseconds, 1,800,000 (30 minutes) by default; startCountDownTimer
     * overwrites it from the order's expiry time when that is positive, otherwise the last value
     * stays.
     */
    public long t = 1800000L;
    private YDialogPayChannelAdapter yDialogPayChannelAdapter;
    private boolean isFromH5 = false;
    /**
     * True means the Wx channel is the current choice; goToPay branches on it and setWxPaySelected
     * mirrors it into the two check icons.
     */
    private boolean isWxPaySelected = true;
    private View viewBottom;
    /**
     * Card chosen in the list; goBaoFuPay reads its id, and the card branch of goToPay only
     * proceeds to payment when this is non-null.
     */
    private YPayChannelItemBean yPayChannelItemBeanSelected = null;
    /**
     * Set when the user is sent to create a pay password, or when fetching user info fails, so the
     * next onResume fetches user info again.
     */
    private boolean isBackSetPayPwd = false;
    /**
     * Static: records a countdown that ended while the dialog could not close itself, so onResume
     * can close it later.
     */
    private static boolean isNeedFinish = false;
    /**
     * Static: records that card binding was opened from this dialog; onResume only starts binding
     * when this and the bind page's flag are both set.
     */
    private static boolean isClickBindBottom = false;

    public YPayChannelDialog(YDialogPayListener _yDialogPayListener) {
        yDialogPayListener = _yDialogPayListener;
    }

    /**
     * Static: set when the user leaves to bind a first card, so back in goToPay with no pay
     * password the payment goes ahead once without the create-password page; cleared on use and in
     * initView.
     */
    private static boolean isFirstBindCardBackNoNeedPwd = false;

    /**
     * Runs before the view exists, so it only resets isShowSelectCard and reads the order bean and
     * H5 flag; with no arguments data stays null and handleView draws nothing.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        LogUtil.d("jdoe", "onAttach-------****");
        isShowSelectCard = false;
        if (getArguments() != null) {
            data = (YPayChannelBean) getArguments().getSerializable(DATA);
            isFromH5 = getArguments().getBoolean(IS_FROM_H5, false);
        }
        LogUtil.d("jdoe", "onAttach-------****" + isShowSelectCard);
    }

    /**
     * Returns false after opening the shop screen and dismissing, and true when there is no
     * activity or the dialog is not showing; onFinish2 then sets isNeedFinish so onResume calls
     * this again.
     */
    public boolean finishCountDownTimer() {
        if (getActivity() != null && getDialog() != null && getDialog().isShowing()) {
            Navigator.getInstance().openMainShop(getActivity());
            this.dismiss();
            isNeedFinish = false;
            return false;
        }
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A transparent window background leaves only the inflated layout's own shape visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        View view = inflater.inflate(getLayoutResId(), container, false);
        // Binding must come before initView, which uses the bound keypad and code views.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /**
     * Each channel row shows only when its type flag equals 1. With cards on file, the card row
     * loses its own check icon and click and the list takes over selection. Called from every
     * onStart and from refreshData, so it also restarts the countdown each time.
     */
    private void handleView() {
        if (data != null) {
            startCountDownTimer();
            if (data.getWxPayType() == 1) {
                flPayWayWX.setVisibility(View.VISIBLE);
                ivPayWayWXChoose.setImageResource(R.mipmap.y_dialog_pay_choosed);
                isWxPaySelected = true;
            } else {
                isWxPaySelected = false;
                flPayWayWX.setVisibility(View.GONE);
            }
            if (data.getBankCardPayType() == 1) {
                viewBottomBaoFu.setVisibility(View.VISIBLE);
                flPayWayBaoFu.setVisibility(View.VISIBLE);
                if (data.getPayBankInfoList() != null && data.getPayBankInfoList().size() > 0) {
                    ivPayWayBaoFuChoose.setVisibility(View.GONE);
                    flPayWayBaoFu.setClickable(false);
                    showPayList(data.getPayBankInfoList());
                } else {
                    ivPayWayBaoFuChoose.setVisibility(View.VISIBLE);
                    flPayWayBaoFu.setClickable(true);
                    // The Wx row was made visible just above only when its flag is 1, so Wx keeps
                    // the default choice; otherwise the card row is the only option and starts
                    // selected.
                    if (flPayWayWX.getVisibility() == View.VISIBLE) {
                        ivPayWayBaoFuChoose.setImageResource(R.mipmap.y_dialog_pay_choosed_un);
                    } else {
                        isWxPaySelected = false;
                        ivPayWayBaoFuChoose.setImageResource(R.mipmap.y_dialog_pay_choosed);
                    }
                }
            } else {
                viewBottomBaoFu.setVisibility(View.GONE);
                flPayWayBaoFu.setVisibility(View.GONE);
            }
            tvPrice.setText(FormatUtils.buildPriceSpanSp26(getContext(), data.getPayAmount()));
            // A pending request from refreshData selects the first card, which only has effect
            // when showPayList has built the adapter.
            if (isShowSelectCard) {
                selectedCardEvent(0);
                isShowSelectCard = false;
            }
        }
    }

    /**
     * Non-cancelable so only the close icon or a payment path dismisses it; starts with the
     * password panel hidden and refreshes user info so goToPay sees the current pay password.
     */
    private void initView() {
        setCancelable(false);
        mKeyBoardView.setHideTitle();
        mKeyBoardView.showKeyBoard(getActivity(), myVerifyCodeView.getEditText(), 3);
        mKeyBoardView.setTouchListener(getActivity(), myVerifyCodeView.getEditText(), 3);
        myVerifyCodeView.setInputCompleteListener(this);
        showPwdView(false);
        requestUserInfo();
        isFirstBindCardBackNoNeedPwd = false;
    }

    /**
     * The more-cards row hides the password panel and goes back to the channel list;
     * forgot-password uses the param-carrying web opener when the dialog came from H5.
     */
    @OnClick({R.id.ivClose, R.id.flPayWayWX, R.id.flPayWayBaoFu, R.id.tvOKPay, R.id.flPayPwdBankMore, R.id.tvForgotPwd})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivClose://关闭。
                this.dismiss();
                break;
            case R.id.flPayWayWX://选择微信支付。
                isWxPaySelected = true;
                setWxPaySelected();
                break;
            case R.id.flPayWayBaoFu://选择保付支付。
                isWxPaySelected = false;
                setWxPaySelected();
                break;
            case R.id.tvOKPay://去支付。
                goToPay();
                break;
            case R.id.flPayPwdBankMore:
                showPwdView(false);
                break;
            case R.id.tvForgotPwd:
                if (isFromH5) {
                    Navigator.getInstance().openShowWebViewWithParams(getActivity(), "https://m.mall.example/app/pay-password/find");
                } else {
                    Navigator.getInstance().openShowWebView(getActivity(), "https://m.mall.example/app/pay-password/find");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Wx hands the bean to the listener and closes. A selected card opens the keypad when a pay
     * password exists, and inputComplete handles the entry. With no password it pays directly only
     * right after a first bind; otherwise it opens create-password and sets isBackSetPayPwd. No
     * cards or no selection opens card binding.
     */
    public void goToPay() {
        if (yDialogPayListener != null) {
            if (isWxPaySelected) {
                yDialogPayListener.goWxPay(data);
                this.dismiss();
            } else {
                if (data.getPayBankInfoList() != null && data.getPayBankInfoList().size() > 0 && yPayChannelItemBeanSelected != null) {
                    // With no cached user detail, payPwd keeps whatever value it had before.
                    if (HWLoginManager.getInstance().getUserDetail() != null) {
                        payPwd = HWLoginManager.getInstance().getUserDetail().getPayPwd();
                    }
                    if (!FormatUtils.isEmptyOrNull(payPwd)) {
                        showPwdView(true);
                    } else {
                        if (isFirstBindCardBackNoNeedPwd) {
                            isFirstBindCardBackNoNeedPwd = false;
                            goBaoFuPay();
                        } else {
                            isBackSetPayPwd = true;
                            if (isFromH5) {
                                Navigator.getInstance().openShowWebViewWithParams(getActivity(), "https://m.mall.example/app/pay-password/create");
                            } else {
                                Navigator.getInstance().openShowWebView(getActivity(), "https://m.mall.example/app/pay-password/create");
                            }
                        }
                    }

                } else {
                    isFirstBindCardBackNoNeedPwd = true;
                    isClickBindBottom = true;
                    // Cleared before leaving so onResume only reacts to a callback that arrives
                    // after this point.
                    WebViewBaoFuActivity.payCallbackReached = false;
                    Navigator.getInstance().openBaoFuCardsAdd(getActivity());
                }
            }
        }
    }

    /**
     * Stores the item at position, highlights that row and turns the Wx icon off; it does nothing
     * when no adapter exists or the adapter is empty.
     */
    private void selectedCardEvent(int position) {
        if (yDialogPayChannelAdapter != null && yDialogPayChannelAdapter.getItemCount() > 0) {
            isWxPaySelected = false;
            yPayChannelItemBeanSelected = yDialogPayChannelAdapter.getItem(position);
            yDialogPayChannelAdapter.setSelectedPosition(position);
            setWxPaySelected();
        }
    }

    /**
     * Choosing Wx clears the list highlight with -1 but keeps yPayChannelItemBeanSelected, which
     * goToPay ignores while Wx is chosen.
     */
    private void setWxPaySelected() {
        if (isWxPaySelected) {
            ivPayWayWXChoose.setImageResource(R.mipmap.y_dialog_pay_choosed);
            ivPayWayBaoFuChoose.setImageResource(R.mipmap.y_dialog_pay_choosed_un);
            if (yDialogPayChannelAdapter != null) {
                yDialogPayChannelAdapter.setSelectedPosition(-1);
            }
        } else {
            ivPayWayWXChoose.setImageResource(R.mipmap.y_dialog_pay_choosed_un);
            ivPayWayBaoFuChoose.setImageResource(R.mipmap.y_dialog_pay_choosed);
        }
    }

    /**
     * Builds a new adapter on each call, with a footer row that opens card binding. When Wx is not
     * the current choice, because its flag is not 1, the first card is selected at once.
     */
    private void showPayList(List<YPayChannelItemBean> list) {
        recyclerPayWay.setLayoutManager(new LinearLayoutManager(getContext()));
        yDialogPayChannelAdapter = new YDialogPayChannelAdapter(R.layout.y_dialog_pay_channel_bank_item, list);
        viewBottom = View.inflate(getActivity(), R.layout.y_dialog_pay_channel_bank_bottom, null);
        yDialogPayChannelAdapter.addFooterView(viewBottom);
        recyclerPayWay.setAdapter(yDialogPayChannelAdapter);
        if (isWxPaySelected) {
            yDialogPayChannelAdapter.setSelectedPosition(-1);
        } else {
            yDialogPayChannelAdapter.setSelectedPosition(0);
            selectedCardEvent(0);
        }
        viewBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isClickBindBottom = true;
                WebViewBaoFuActivity.payCallbackReached = false;
                Navigator.getInstance().openBaoFuCardsAdd(getActivity());
            }
        });
        yDialogPayChannelAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                selectedCardEvent(i);
            }
        });
    }

    /**
     * Handles returns in order: close if the countdown ended while the dialog was hidden, fetch
     * user info again after a create-password trip, and start binding when the bind page reported
     * back and the trip began here.
     */
    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d("jdoe", "onResume---" + WebViewBaoFuActivity.payCallbackReached + ";" + isClickBindBottom);
        if (isNeedFinish) {
            finishCountDownTimer();
        }
        if (isBackSetPayPwd) {
            requestUserInfo();
            isBackSetPayPwd = false;
        }
        if (WebViewBaoFuActivity.payCallbackReached && isClickBindBottom) {
            // Cleared first so binding starts only once for each trip.
            isClickBindBottom = false;
            BaoFuPayManager.getInstance().startBind(getActivity(), yDialogPayListener);
        }
    }

    /**
     * Cancels the countdown so its callbacks stop touching this dialog's views after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        stopTimer();
    }

    public int getLayoutResId() {
        return R.layout.y_dialog_pay_channel;
    }

    /**
     * Window attributes are set here because the dialog window exists once started: full width,
     * bottom gravity, 0.7 dim. handleView then fills in the content.
     */
    @Override
    public void onStart() {
        super.onStart();
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.dimAmount = 0.7f;
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getDialog().getWindow().setAttributes(layoutParams);
        handleView();
    }

    /**
     * Posts the entered digits as password to the verify endpoint with an interval limit of 0. A
     * JSON data of true pays with the selected card. False clears the digits and shows the error
     * tip, and a request error shows its message and clears the digits.
     */
    @Override
    public void inputComplete() {
        String pwdContent = myVerifyCodeView.getEditContent();
        LogUtil.d("jdoe", "inputComplete====");
        TagParam tag = new TagParam.Builder(ApiUrls.verifyUrl).intervalLimit(0).build();
        JYOkHttp.post(ApiUrls.verifyUrl, RequestParams.create().put("password", pwdContent).toJsonString(), tag, new ICallback() {
            @Override
            public void onBegin(TagParam tagParam) {
            }

            @Override
            public void onSuccess(TagParam tagParam, String response) throws JSONException {
                JSONObject json = new JSONObject(response);
                boolean isPwdRight = json.getBoolean("data");
                if (isPwdRight) {
                    goBaoFuPay();
                } else {
                    myVerifyCodeView.cleanCode();
                    tvPwdErrorTip.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(int errCode, String message, TagParam tagParam) {
                ToastUtils.show(message);
                myVerifyCodeView.cleanCode();
            }
        });
    }

    @Override
    public void invalidContent() {
        LogUtil.d("jdoe", "invalidContent-----");
        tvPwdErrorTip.setVisibility(View.GONE);
    }

    /**
     * Relies on yPayChannelItemBeanSelected being set; both callers get here only through the
     * branch of goToPay that checked it.
     */
    private void goBaoFuPay() {
        BaoFuPayManager.getInstance().submitPayment(data, yPayChannelItemBeanSelected.getId(), getActivity());
    }

    @Override
    public void dismiss() {
        super.dismiss();
        isClickBindBottom = false;
    }

    /**
     * True shows the keypad panel for the chosen card and hides both pay buttons; false restores
     * the channel view. The label joins bank name, card type and the account in full-width
     * brackets, and the default badge shows when defaultPay is 1.
     */
    private void showPwdView(boolean isShow) {
        if (isShow) {
            llPayPwd.setVisibility(View.VISIBLE);
            flPayPwdBankMore.setVisibility(View.VISIBLE);
            flGoPayBank.setVisibility(View.GONE);
            flGoPayWx.setVisibility(View.GONE);
            tvPwdErrorTip.setVisibility(View.GONE);
            mKeyBoardView.showKeyboard();
            if (yPayChannelItemBeanSelected != null) {
                tvPayWayCardNamePwd.setText(yPayChannelItemBeanSelected.getBankName() + yPayChannelItemBeanSelected.getCardTypeName() + "（" + yPayChannelItemBeanSelected.getSgnAcc() + "）");
                if (yPayChannelItemBeanSelected.getDefaultPay() == 1) {
                    ivMoRen.setVisibility(View.VISIBLE);
                } else {
                    ivMoRen.setVisibility(View.GONE);
                }
            }
        } else {
            llPayPwd.setVisibility(View.GONE);
            flPayPwdBankMore.setVisibility(View.GONE);
            flGoPayBank.setVisibility(View.VISIBLE);
            flGoPayWx.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Time left is expiry minus now minus 500 ms; for example, expiry 60,500 ms ahead gives
     * 60,000. A past expiry sets 0 and shows 00 00 00 without starting a timer. It is skipped
     * while the views are unbound (tvHours null).
     */
    public void startCountDownTimer() {
        if (data != null && tvHours != null) {
            if (data.getOrderIdCreteTime() > 0) {
                if (data.getOrderIdCreteTime() > System.currentTimeMillis()) {
                    t = data.getOrderIdCreteTime() - System.currentTimeMillis() - 500;
                } else {
                    t = 0;
                }
            }
            if (t > 0) {
                startCountDownTimer(t, tvHours, tvMinute, tvSecond);
            } else {
                tvHours.setText("00");
                tvMinute.setText("00");
                tvSecond.setText("00");
            }
        }
    }

    public void stopTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Cancels any running timer first so repeated onStart or refreshData calls never leave two
     * timers writing the labels.
     */
    private void startCountDownTimer(long lefttime, final TextView mHour,
                                     final TextView mMinute, final TextView mSecond) {
        isNeedFinish = false;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        countDownTimer = new HWCountDownTimer(lefttime, 1000) {

            @Override
            public void onTick2(long millisUntilFinished) {

                // For example, 3,723,000 ms gives 1 hour, then 123,000 ms left in the hour gives 2
                // minutes, and 3,000 ms past the minute gives 3 seconds, shown as 01 02 03.
                int hours = (int) (millisUntilFinished / (1000 * 60 * 60));
                int min = (int) (millisUntilFinished % (1000 * 60 * 60)) / (1000 * 60);
                int mSec = (int) (millisUntilFinished % (1000 * 60)) / 1000;

                mHour.setText((hours > 9 ? "" : "0") + hours);
                mMinute.setText((min > 9 ? "" : "0") + min);
                mSecond.setText((mSec > 9 ? "" : "0") + mSec);
            }

            @Override
            public void onFinish2() {
                if (finishCountDownTimer()) {
                    isNeedFinish = true;
                }
            }
        };
        countDownTimer.start();
    }

    /**
     * Replaces the order bean and redraws; isCard true also selects the first card once the list
     * exists.
     */
    public void refreshData(YPayChannelBean mData, boolean isCard) {
        this.data = mData;
        isShowSelectCard = isCard;
        handleView();
    }

    /**
     * Refreshes the cached user detail so goToPay sees a newly created pay password; it is skipped
     * when logged out. On failure isBackSetPayPwd is set so the next onResume tries again.
     */
    public void requestUserInfo() {
        if (HWLoginManager.getInstance().isLoggedIn()) {
            TagParam tagParam = new TagParam.Builder(ApiUrls.userInfoUrl).intervalLimit(0).build();
            Map<String, Object> queryParams = RequestParams.newInstance().toMap();
            JYOkHttp.get(ApiUrls.userInfoUrl, queryParams, tagParam, new ICallback() {
                @Override
                public void onBegin(TagParam tagParam) {

                }

                @Override
                public void onSuccess(TagParam tagParam, String response) throws JSONException {
                    NewbAccountUserInfo accountUserInfo = ApiResponse.parse(response, NewbAccountUserInfo.class).mData;
                    HWLoginManager.getInstance().saveUserDetail(accountUserInfo.getUserInfo());
                }

                @Override
                public void onError(int errCode, String message, TagParam tagParam) {
                    isBackSetPayPwd = true;
                }
            });
        }
    }

    /**
     * Replaces the listener passed to the constructor; goToPay does nothing while it is null.
     */
    public void setYDialogPayListener(YDialogPayListener yDialogPayListener) {
        this.yDialogPayListener = yDialogPayListener;
    }

}
