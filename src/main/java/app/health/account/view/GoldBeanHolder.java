/*
 * Drives a gold-bean card: it shows either a logged-in state with collectible waters in YGBView
 * and a rolling total, or a logged-out prompt, and routes taps either to navigation or to the
 * receive request. updateAccount is the entry point. It picks the state and restarts the icon
 * bounces, and the login button text it sets later decides what a tap on that button does. Tapping
 * a single water raises the shown total at once and sends the request, and a failed request asks
 * the listener to reload the account. The constructor must run bindViews before bindListeners and
 * initAnimations, because both read the views that bindViews finds.
 */
package app.health.account.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.base.activity.HWBaseLifeCycleActivity;
import com.jy.hotwheel.base.utils.ShareUtils;
import com.jy.hotwheel.common.dialog.YCommonActivityDialog;
import com.jy.hotwheel.common.dialog.YGbGetSuccessDialog2;
import com.jy.hotwheel.common.interfaces.YYLoadingListener;
import com.jy.hotwheel.login.manager.HWLoginManager;
import com.jy.hotwheel.mainhealth.fragment.YYYHealthFragment;
import com.jy.hotwheel.mainhealth.interfaces.YGBActionListener;
import com.jy.hotwheel.mainhealth.model.YGBAccountBean;
import com.jy.hotwheel.mainhealth.model.YGBAccountGBItemBean;
import com.jy.hotwheel.mainhealth.view.YGBView;
import com.jy.hotwheel.newb.widget.NumberRollingView;
import com.jy.okhttp.Interface.ICallback;
import com.jy.okhttp.JYOkHttp;
import com.jy.okhttp.Utils.LogUtil;
import com.jy.okhttp.common.TagParam;

import app.common.Navigator;
import app.net.ApiUrls;
import app.net.RequestParams;
import app.util.FormatUtils;
import app.util.MoneyParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class GoldBeanHolder implements View.OnClickListener, YGBView.OnStarListenner {
    private Context context;
    private ObjectAnimator jddhBounceAnim;
    private ObjectAnimator iconBounceAnim;
    private ImageView xfljdIcon;
    private ImageView jddhIcon;
    private NumberRollingView priceRolling;
    private LinearLayout priceLayout;
    private YGBView gbView;
    private YGBActionListener actionListener;
    /**
     * Starts as an empty bean so onClick can read it before any updateAccount call; updateAccount
     * replaces it only with non-null beans.
     */
    private YGBAccountBean accountBean = new YGBAccountBean();
    /**
     * Holds the list handed to gbView.setWaters; after a non-empty update it is the account bean's
     * own receives list, not a copy.
     */
    private List<YGBAccountGBItemBean> goldItems = new ArrayList<>();
    private FrameLayout lingWanLayout;
    private FrameLayout unLoginLayout;
    private TextView unLoginGetButton;
    private TextView loginGetButton;
    private ScaleAnimation unLoginScaleAnim;
    private ScaleAnimation loginScaleAnim;

    /**
     * These three labels are both the button text and the state that onClick compares against, so
     * changing one text changes which branch a tap takes.
     */
    private final String oneKeyLabel = "一键领取";
    private final String contactServiceLabel = "联系客服获取金豆";
    private final String keepSavingLabel = "继续攒金豆";

    private ImageView loginBg;
    private View loginBgSpace;
    public YGbGetSuccessDialog2 successDialog;
    public YYLoadingListener loadingListener;

    public GoldBeanHolder(Context mContext, View itemView, YGBActionListener listener) {
        actionListener = listener;
        context = mContext;
        bindViews(itemView);
        bindListeners();
        initAnimations();
    }


    /**
     * Updates the shown total before the server answers. The rolling text is stripped of thousands
     * commas, parsed, raised by the bean's amount and animated to the new value; for example
     * "1,234.50" plus "0.5" gives 1235.0 before formatting. An untagged water or a non-positive
     * amount leaves the total unchanged, but the tap is still passed to gbView.handViewClick.
     */
    private void handleStarClick(View view) {
        YGBAccountGBItemBean goldBean = (YGBAccountGBItemBean) view.getTag();
        if (goldBean == null) {
            gbView.handViewClick(view);
            return;
        }
        double addAmount = MoneyParser.parseDouble(goldBean.getNum());
        if (addAmount > 0) {
            double priceBean = MoneyParser.parseDouble(("" + priceRolling.getText()).replace(",", ""));
            priceBean = priceBean + addAmount;
            priceRolling.startMoneyAnim(FormatUtils.formatTwoDecimals("" + priceBean));
        }
        gbView.handViewClick(view);
    }

    private void bindViews(View itemView) {
        gbView = itemView.findViewById(R.id.yGbView);
        lingWanLayout = (FrameLayout) itemView.findViewById(R.id.flLingWan);
        unLoginLayout = (FrameLayout) itemView.findViewById(R.id.flUnLoginGB);
        unLoginGetButton = (TextView) itemView.findViewById(R.id.tvGbUnLoginGetBtn);
        loginGetButton = itemView.findViewById(R.id.tvLoginGetBtn);
        xfljdIcon = itemView.findViewById(R.id.ivXFLJD);
        jddhIcon = itemView.findViewById(R.id.ivJDDH);
        priceRolling = itemView.findViewById(R.id.numRollingPriceBean);
        priceLayout = itemView.findViewById(R.id.llPrice);
        loginBg = itemView.findViewById(R.id.ivLoginBg);
        loginBgSpace = itemView.findViewById(R.id.viewLoginBgSpace);

    }

    // id 0 receives all pending gold beans at once
    private void requestGoldBean(final long id) {
        // Builds a GET request from the shared base parameters plus the water's id.
        Map<String, Object> params = RequestParams.newInstance().toMap();
        params.put("id", id);

        String url = ApiUrls.RECEIVE_GOLD_BEAN_URL;

        JYOkHttp.get(url, params, new TagParam.Builder(url).build(), new ICallback() {
            @Override
            public void onBegin(TagParam tag) {
            }

            @Override
            public void onSuccess(TagParam tag, String response) throws JSONException {
                // A one-key claim clears every water from the view on success; a single water was
                // already handled by handleStarClick when it was tapped.
                if (id == 0) {
                    gbView.handViewClickALL();
                }
                // The success dialog is a fragment, so it is shown only on a live activity whose
                // fragment state is not yet saved; showing it after the state is saved would throw
                // an IllegalStateException.
                if (context instanceof HWBaseLifeCycleActivity) {
                    HWBaseLifeCycleActivity activity = (HWBaseLifeCycleActivity) context;
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        boolean result = activity.getSupportFragmentManager().isStateSaved();
                        if (!result) {
                            // Dismisses the previously tracked success dialog first, so repeated
                            // claims do not stack dialogs.
                            if (successDialog != null && successDialog.isAdded()) {
                                successDialog.dismissAllowingStateLoss();
                            }
                            successDialog = new YGbGetSuccessDialog2();
                            Bundle bundle = new Bundle();
                            // The raw response string is handed to the dialog as its argument
                            // under the dialog's DATA key.
                            bundle.putSerializable(YCommonActivityDialog.DATA, response);
                            successDialog.setArguments(bundle);
                            successDialog.show(activity.getSupportFragmentManager(), "YGbGetSuccessDialog");
                        }
                    }
                }
            }

            // A failed single-water request reloads the account, so the water removed and the
            // total raised by handleStarClick are put back from the server's state.
            @Override
            public void onError(int statusCode, String error_msg, TagParam tag) {
                if (id != 0 && actionListener != null) {
                    actionListener.onRequestData();
                }
            }
        });
    }

    private void initAnimations() {
        // Moves the icon 21 pixels down and back over 1800 ms, forever; the second icon uses 19
        // pixels over 2000 ms, so the two icons do not move in step.
        iconBounceAnim = ObjectAnimator.ofFloat(xfljdIcon, "translationY", 0, 21, 0);
        iconBounceAnim.setRepeatCount(ValueAnimator.INFINITE);
        iconBounceAnim.setDuration(1800);

        jddhBounceAnim = ObjectAnimator.ofFloat(jddhIcon, "translationY", 0, 19, 0);
        jddhBounceAnim.setRepeatCount(ValueAnimator.INFINITE);
        jddhBounceAnim.setDuration(2000);

        // Both button pulses scale from 1 to 1.15 around the view's centre over 500 ms and reverse
        // on each repeat, so the button grows and shrinks endlessly; with fillAfter false the
        // button returns to normal size once the animation is cleared.
        loginScaleAnim = new ScaleAnimation(1, 1.15f, 1, 1.15f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        loginScaleAnim.setDuration(500);
        loginScaleAnim.setFillAfter(false);
        loginScaleAnim.setRepeatMode(Animation.REVERSE);
        loginScaleAnim.setRepeatCount(ScaleAnimation.INFINITE);
        unLoginScaleAnim = new ScaleAnimation(1, 1.15f, 1, 1.15f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        unLoginScaleAnim.setDuration(500);
        unLoginScaleAnim.setFillAfter(false);
        unLoginScaleAnim.setRepeatMode(Animation.REVERSE);
        unLoginScaleAnim.setRepeatCount(ScaleAnimation.INFINITE);
    }

    private void bindListeners() {
        // Registers this holder for star taps from YGBView and for taps on both buttons, both
        // icons and the price row, all of which onClick handles.
        gbView.setListenner(this);
        loginGetButton.setOnClickListener(this);
        unLoginGetButton.setOnClickListener(this);
        jddhIcon.setOnClickListener(this);
        xfljdIcon.setOnClickListener(this);
        priceLayout.setOnClickListener(this);

    }


    private void showWaters() {
        // Hides the empty-state layout before handing the current list to YGBView.
        lingWanLayout.setVisibility(View.GONE);
        gbView.setWaters(goldItems);

    }

    private void showEmptyState() {
        gbView.clearViews();
        lingWanLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the logged-in card, animates the total to the bean's amount and starts the login
     * button pulse. If there are pending waters, the button offers the one-key claim. Otherwise it
     * offers contacting customer service when the user level is above 2 and the total parses to
     * zero, for example level 3 with "0". In every other case it offers keep saving, for example
     * level 3 with "12.5" or level 2 with "0".
     */
    private void showLoggedIn(YGBAccountBean ygbAccountBean) {
        loginBg.setVisibility(View.VISIBLE);
        loginBgSpace.setVisibility(View.VISIBLE);
        gbView.setVisibility(View.VISIBLE);
        unLoginLayout.setVisibility(View.GONE);
        unLoginGetButton.setVisibility(View.GONE);
        loginGetButton.setVisibility(View.VISIBLE);
        priceRolling.startMoneyAnim(FormatUtils.formatTwoDecimals(ygbAccountBean.getNum()));
        loginGetButton.startAnimation(loginScaleAnim);
        if (ygbAccountBean.getReceives() != null && ygbAccountBean.getReceives().size() > 0) {
            goldItems = ygbAccountBean.getReceives();
            loginGetButton.setText(oneKeyLabel);
            showWaters();
        } else {
            goldItems.clear();
            double sumPrice = MoneyParser.parseDouble(ygbAccountBean.getNum());
            if (HWLoginManager.getInstance().getUserInfo().getUserLevel() > 2 && sumPrice == 0) {
                loginGetButton.setText(contactServiceLabel);
            } else {
                loginGetButton.setText(keepSavingLabel);
            }
            showEmptyState();
        }
    }


    /**
     * Shows the logged-out prompt and hides every logged-in part; both pulses are cleared before
     * the logged-out pulse starts, so only one button animates.
     */
    private void showLoggedOut() {
        gbView.setVisibility(View.GONE);
        unLoginLayout.setVisibility(View.VISIBLE);
        unLoginGetButton.setVisibility(View.VISIBLE);
        loginGetButton.setVisibility(View.GONE);
        lingWanLayout.setVisibility(View.GONE);

        loginBg.setVisibility(View.GONE);
        loginBgSpace.setVisibility(View.GONE);
        unLoginGetButton.clearAnimation();
        loginGetButton.clearAnimation();
        unLoginGetButton.startAnimation(unLoginScaleAnim);
    }


    private void clearAnimations() {
        unLoginGetButton.clearAnimation();
        loginGetButton.clearAnimation();
    }

    /**
     * Picks the card state and restarts the icon bounces. A null bean keeps the last stored bean
     * for later taps, but the card still shows the logged-out state even when the user is logged
     * in.
     */
    public void updateAccount(YGBAccountBean accountBean, String msg) {
        LogUtil.d("devuser", msg + ";****" + "YGBAccountBean===" + accountBean);

        if (accountBean != null) {
            this.accountBean = accountBean;
        }
        if (HWLoginManager.getInstance().isLogin() && accountBean != null) {
            showLoggedIn(accountBean);
        } else {
            showLoggedOut();
        }
        startAnimations();

    }

    @Override
    public void onLongNBClick(View view) {

    }

    @Override
    public void onStarClick(View view) {
        // The request is sent before handleStarClick changes the view; a water without a bean tag
        // sends no request.
        YGBAccountGBItemBean goldBean = (YGBAccountGBItemBean) view.getTag();
        if (goldBean != null) {
            requestGoldBean(goldBean.getId());
        }
        handleStarClick(view);
    }


    @Override
    public void onLastClick() {
        // Asks the listener to reload the account data.
        actionListener.onRequestData();
    }

    public void clearView() {
        if (gbView != null) {
            gbView.clearViews();
        }
    }

    /**
     * Restarts each bounce from its first frame, but only for icons that are currently shown.
     * After stopAnimations has set the animators to null this does nothing, because only the
     * constructor creates them.
     */
    public void startAnimations() {
        if (iconBounceAnim != null && xfljdIcon.isShown()) {
            if (iconBounceAnim.isRunning()) {
                iconBounceAnim.cancel();
            }
            iconBounceAnim.start();
        }

        if (jddhBounceAnim != null && jddhIcon.isShown()) {
            if (jddhBounceAnim.isRunning()) {
                jddhBounceAnim.cancel();
            }
            jddhBounceAnim.start();
        }
    }

    /**
     * Cancels both bounces and drops them, then clears both button pulses.
     */
    public void stopAnimations() {
        if (iconBounceAnim != null) {
            iconBounceAnim.cancel();
            iconBounceAnim = null;
        }

        if (jddhBounceAnim != null) {
            jddhBounceAnim.cancel();
            jddhBounceAnim = null;
        }
        unLoginGetButton.clearAnimation();
        loginGetButton.clearAnimation();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llPrice:
                Navigator.getInstance().openGb(context);
                break;
            case R.id.ivJDDH:
                Navigator.getInstance().openWebViewOrLogin(context, "https://m.healthmall.example/app/health/self/list", true);
                break;
            case R.id.ivXFLJD:
                if (accountBean != null) {
                    Navigator.getInstance().openDetail(context, accountBean.getGoodsId(), "3", "");
                }
                break;
            case R.id.tvLoginGetBtn:
                // The action follows the text that showLoggedIn put on the button; any other text
                // does nothing.
                String type = ("" + loginGetButton.getText()).trim();
                if (type.equals(oneKeyLabel)) {
                    requestGoldBean(0);
                } else if (type.equals(keepSavingLabel)) {
                    // The keep-saving label opens the account's activity page in a web view.
                    Navigator.getInstance().openShowWebView(context, accountBean.getActivityUrl());
                } else if (type.equals(contactServiceLabel)) {
                    // The contact label launches a customer-service mini program page through
                    // ShareUtils.
                    ShareUtils.launchMiniProgramForUser("packages/customer-service/customer-service/customer-service", "YOUR_MINI_PROGRAM_ID");
                }
                break;
            case R.id.tvGbUnLoginGetBtn:
                // A logged-out tap goes through login to the account's activity page when it has
                // one; otherwise it opens login with the health fragment as the entry.
                if (accountBean != null && !FormatUtils.isEmptyOrNull(accountBean.getActivityUrl())) {
                    Navigator.getInstance().openLoginWithWebView(context, accountBean.getActivityUrl());
                } else {
                    Navigator.getInstance().openLoginWithEntry(context, YYYHealthFragment.class);
                }
                break;
        }

    }
}
