/*
 * Runs the login screen. It reads from the launching Intent where the user came from, and lets the
 * wx login start only through the privacy checkbox or the privacy dialog. It also watches three
 * LiveData streams from HWLoginViewModel. If the emitted UserDetail has a phone number, the user
 * goes on to a screen picked by entryClass, carrying the goodId, productId, title, channelId and
 * isOpenVip read in handleIntent; without one, they go to HWBindPhoneActivity with the same data.
 * The loading stream shows or hides the dialog built in initData, and the unregister stream shows
 * one reused tip dialog.
 */
package com.jy.hotwheel.login.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.jy.hotwheel.R;
import com.jy.hotwheel.account.dialog.HWUnRegisterForLoginTipDialog;
import com.jy.hotwheel.account.model.UserDetail;
import com.jy.hotwheel.ai.YAiShowBuyDetailActivity;
import com.jy.hotwheel.ai.ui.YAiShowSleepActivity;
import com.jy.hotwheel.base.activity.HWBaseLifeCycleActivity;
import com.jy.hotwheel.base.viewmodel.HWBaseViewModel;
import com.jy.hotwheel.buy.YDetailTravelActivity;
import com.jy.hotwheel.common.dialog.protocol.YPrivacyLoginDialog;
import com.jy.hotwheel.detail.activity.HWDetailActivity;
import com.jy.hotwheel.login.manager.HWLoginManager;
import com.jy.hotwheel.login.viewmodel.HWLoginViewModel;
import com.jy.hotwheel.login.widget.HWLoadingDialogWithTimer;
import com.jy.hotwheel.belvivan.activity.HWBelviVanDetailActivity;
import com.jy.hotwheel.belvivan.activity.YYYHealthBuyDetailActivity;
import com.jy.hotwheel.webview.activity.HWShowWebViewActivity;

import app.common.DialogUtils;
import app.common.Navigator;
import app.stats.BuriedTracker;

/**
 * 登录界面
 */
public class HWLoginActivity extends HWBaseLifeCycleActivity<HWLoginViewModel> {

    public static final int VIP_REQUEST_CODE = 20220520;

    @BindView(R.id.cb_agree)
    public CheckBox mCb;//登录界面复选框

    /**
     * Read from the "entry" extra and null when that extra is absent; in that case the login
     * observer falls through to loginAndStartTarget with null.
     */
    public Class entryClass;//跳转的登录页面

    private String goodId;
    private int productId;
    private String title;
    private String channelId;//渠道号
    private boolean isOpenVip;//是否为开卡流程
    //登录页面加载提示框
    private HWLoadingDialogWithTimer loadingDialog2;
    /**
     * Created by the unregister observer on its first emission and reused for every later one.
     */
    private HWUnRegisterForLoginTipDialog unRegisterDialog;

    /**
     * Grows the view's tap area by the dp_40 dimension on each side; getDimension returns pixels,
     * so the value is already scaled for screen density despite the parameter name.
     */
    public static void expandTouchArea(View view) {
        int dip = (int) view.getResources().getDimension(R.dimen.dp_40);
        expandTouchAreaBy(view, dip);
    }

    public static void expandTouchAreaBy(final View view, final int dip) {
        // The cast assumes the parent is a View. The delegate goes on the parent because a
        // TouchDelegate takes touches on the view that holds it and forwards those inside the
        // enlarged rect to the child.
        final View parent = (View) view.getParent();
        // Posting defers the work until after the parent's pending layout pass, so getHitRect
        // returns the laid-out position rather than an empty rect.
        parent.post(new Runnable() {
            @Override
            public void run() {
                Rect bounds = new Rect();
                view.getHitRect(bounds);
                // Each side moves outward by dip, so a 40 by 40 px box with dip 40 becomes 120 by
                // 120 px around the same centre.
                bounds.top -= dip;
                bounds.bottom += dip;
                bounds.left -= dip;
                bounds.right += dip;

                TouchDelegate touchDelegate = new TouchDelegate(bounds, view);
                // A parent holds only one TouchDelegate, so calling this for a second child of the
                // same parent replaces the first child's enlarged area.
                parent.setTouchDelegate(touchDelegate);
            }
        });
    }

    @Override
    public void handleIntent(Intent backData) {
        // Missing string extras come back null, and productId and isOpenVip fall back to 0 and
        // false; all of them are later forwarded unchanged to the next screen.
        entryClass = (Class) backData.getSerializableExtra("entry");
        goodId = backData.getStringExtra("goodid");
        productId = backData.getIntExtra("productId",0);
        title = backData.getStringExtra("title");
        channelId = backData.getStringExtra("channelid");
        isOpenVip = backData.getBooleanExtra("isOpenVip",false);

    }

    @Override
    public void initData() {
        // Built once here so the loading observer shows and dismisses the same instance; it has to
        // exist before loadingLiveData first emits.
        loadingDialog2 = new HWLoadingDialogWithTimer(this, "正在登录...", 1, false);
        loadingDialog2.setCanceledOnTouchOutside(false);
        loadingDialog2.setTimeout(30000L);
    }

    @Override
    public void initWidgets() {
        setupStatusBar(true);
        hideTitleBar();

        expandTouchArea(mCb);//checkbox 扩大点击范围

        mCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isCheck) {

                Log.d("devuser", "isCheck==" + isCheck);

                // Only the change to checked is recorded, and unchecking records nothing. This
                // also fires when the privacy dialog's confirm ticks the box in code.
                if (isCheck) {
                    DialogUtils.recordPrivacyAgree(2, "注册登录页登录按钮上方");
                }
            }
        });
    }

    @OnClick({R.id.tv_register_protocol, R.id.tv_privacy_protocol, R.id.iv_close, R.id.fl_wxlogin, R.id.fl_phonelogin,R.id.llGoHarmonyOsLogin})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_register_protocol:
                Navigator.getInstance().openShowWebView(this, "https://m.provider.example/app/protocol/user-register-protocol");
                break;
            case R.id.tv_privacy_protocol:
                Navigator.getInstance().openShowWebView(this, "https://m.provider.example/app/protocol/user-privacy-protocol");
                break;
            case R.id.iv_close:
                BuriedTracker.getInstance().trackEvent("ZLHLoginPage", "ZLHLoginPage_Close", null);
                finish();
                break;
            case R.id.fl_wxlogin:
                // Login starts at once only when the box is already ticked; otherwise the dialog
                // asks first.
                if (mCb.isChecked()) {
                    viewModel.wxLogin();

                } else {
                    new YPrivacyLoginDialog(new YPrivacyLoginDialog.OnPrivacyListenner() {
                        @Override
                        public void onConfirm() {
                            viewModel.wxLogin();
                            // Ticking the box here runs the checkbox listener above, which records
                            // the privacy agreement as well.
                            mCb.setChecked(true);
                            BuriedTracker.getInstance().trackDuration("ZLHProtocol", "ZLHProtocol_Login", System.currentTimeMillis(), "注册登录页温馨提示弹框");
                        }

                        @Override
                        public void onDisagree() {

                        }
                    }).show(getSupportFragmentManager(), "privacy_dialog");
                }

                // Tracked on every tap of the button, whether login started or the dialog was
                // shown.
                BuriedTracker.getInstance().trackEvent("ZLHLoginPage", "ZLHLoginPage_WeChatLogin", null);
                break;
            case R.id.fl_phonelogin:
                Navigator.getInstance().openLoginPhone(this);
                break;
            case R.id.llGoHarmonyOsLogin:
                Navigator.getInstance().openHarmonyLogin(this);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersive(false);
        setContentView(R.layout.hw_activity_login);

        setupStatusBar(false);
        setupStatusBarPlaceholder();
    }

    @Override
    public void onDestroy() {
        viewModel.release();
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the view model sees the new Intent; the fields read in handleIntent keep the values
        // from the first Intent.
        viewModel.handleNewIntent(intent);
    }

    @Override
    public void onViewModelReady() {
        viewModel.userDetailLiveData.observe(this, new Observer<UserDetail>() {
            @Override
            public void onChanged(UserDetail userDetail) {
                // TextUtils.isEmpty treats both null and an empty string as having no phone
                // number, which routes to the bind-phone screen below.
                if (!TextUtils.isEmpty(userDetail.getPhoneNum())) {
                    // Classes are compared by identity, so only these exact entry classes match,
                    // and any other, including null, reaches the generic else branch. The first
                    // five branches do not call finish here, while the last three do.
                    if (entryClass == HWDetailActivity.class) {
                        HWLoginManager.getInstance().openHWDetail(HWLoginActivity.this, userDetail, getGoodId(HWLoginActivity.this), getTitle(HWLoginActivity.this), getChannelId(HWLoginActivity.this));
                    } else if (entryClass == HWBelviVanDetailActivity.class) {
                        HWLoginManager.getInstance().openBelviVanDetail(HWLoginActivity.this, userDetail, getGoodId(HWLoginActivity.this),isOpenVip(HWLoginActivity.this));
                    }else if(entryClass == YYYHealthBuyDetailActivity.class){
                        HWLoginManager.getInstance().openHealthBuyDetail(HWLoginActivity.this, userDetail, getGoodId(HWLoginActivity.this),isOpenVip(HWLoginActivity.this));
                    }else if (entryClass == YDetailTravelActivity.class) {
                        // The travel screen is the only target that receives productId instead of
                        // goodId.
                        HWLoginManager.getInstance().openTravelDetail(HWLoginActivity.this, userDetail, getProductId(HWLoginActivity.this),isOpenVip(HWLoginActivity.this));
                    } else if (entryClass == HWShowWebViewActivity.class) {
                        // The web view target gets only the title, with no goodId or vip flag.
                        HWLoginManager.getInstance().openWebView(HWLoginActivity.this, userDetail, getTitle(HWLoginActivity.this));
                    }else if(entryClass == YAiShowBuyDetailActivity.class){

                        HWLoginManager.getInstance().openAiShowBuyDetail(HWLoginActivity.this, userDetail, getGoodId(HWLoginActivity.this),isOpenVip(HWLoginActivity.this));
                        HWLoginActivity.this.finish();

                    }else if(entryClass == YAiShowSleepActivity.class){
                        HWLoginManager.getInstance().openAiShowSleepDetail(HWLoginActivity.this, userDetail, getGoodId(HWLoginActivity.this),isOpenVip(HWLoginActivity.this));
                        HWLoginActivity.this.finish();
                    }
                    else {
                        HWLoginManager.getInstance().loginAndStartTarget(HWLoginActivity.this, userDetail, entryClass);
                        HWLoginActivity.this.finish();
                    }
                } else {
                    // Without a phone number the user has to bind one first, and every entry value
                    // is forwarded so the original destination data travels along with the token.
                    Intent intent = new Intent(HWLoginActivity.this, HWBindPhoneActivity.class);
                    intent.putExtra("token", userDetail);
                    intent.putExtra("entry", entryClass);
                    intent.putExtra("goodid", getGoodId(HWLoginActivity.this));
                    intent.putExtra("channelid", getChannelId(HWLoginActivity.this));
                    intent.putExtra("productId",getProductId(HWLoginActivity.this));
                    intent.putExtra("title", getTitle(HWLoginActivity.this));
                    intent.putExtra("id", userDetail.getId());
                    startActivity(intent);
                    HWLoginActivity.this.finish();
                }
            }
        });

        viewModel.loadingLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // true shows the dialog built in initData and false dismisses that same instance.
                if (aBoolean) {
                    getLoadingDialog(HWLoginActivity.this).show();
                } else {
                    getLoadingDialog(HWLoginActivity.this).dismiss();
                }
            }
        });

        viewModel.unRegisterLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {

                // Any emission shows the dialog, since the Boolean value itself is never read.
                if (getUnRegisterDialog(HWLoginActivity.this)==null) {
                    setUnRegisterDialog(HWLoginActivity.this, new HWUnRegisterForLoginTipDialog());
                }

                // getDialog is null until the fragment has built its dialog, so this only
                // dismisses an instance that is on screen before it is shown again.
                if (getUnRegisterDialog(HWLoginActivity.this).getDialog() != null && getUnRegisterDialog(HWLoginActivity.this).getDialog().isShowing()) {
                    getUnRegisterDialog(HWLoginActivity.this).dismiss();
                }

                Bundle bundle = new Bundle();
                // The arguments are replaced on every show, with DATA_KEY always 0.
                bundle.putInt("DATA_KEY", 0);
                getUnRegisterDialog(HWLoginActivity.this).setArguments(bundle);

                getUnRegisterDialog(HWLoginActivity.this).show(getSupportFragmentManager(), "unRegisterForLogin");
            }
        });
    }

    /**
     * These static accessors expose the private fields to the anonymous observer classes, which
     * pass in the enclosing activity.
     */
    public static String getGoodId(HWLoginActivity hwLoginActivity) {
        return hwLoginActivity.goodId;
    }

    public static String getTitle(HWLoginActivity hwLoginActivity) {
        return hwLoginActivity.title;
    }

    public static String getChannelId(HWLoginActivity hwLoginActivity) {
        return hwLoginActivity.channelId;
    }

    public static boolean isOpenVip(HWLoginActivity hwLoginActivity) {
        return hwLoginActivity.isOpenVip;
    }

    public static int getProductId(HWLoginActivity hwLoginActivity) {
        return hwLoginActivity.productId;
    }

    public static HWLoadingDialogWithTimer getLoadingDialog(HWLoginActivity hwLoginActivity) {
        return hwLoginActivity.loadingDialog2;
    }

    public static HWUnRegisterForLoginTipDialog getUnRegisterDialog(HWLoginActivity hwLoginActivity) {
        return hwLoginActivity.unRegisterDialog;
    }

    public static HWUnRegisterForLoginTipDialog setUnRegisterDialog(HWLoginActivity hwLoginActivity, HWUnRegisterForLoginTipDialog unRegisterForLoginTipDialog) {
        return hwLoginActivity.unRegisterDialog = unRegisterForLoginTipDialog;
    }

    public static HWBaseViewModel getBaseViewModel(HWLoginActivity hwLoginActivity) {
        return hwLoginActivity.viewModel;
    }
}
