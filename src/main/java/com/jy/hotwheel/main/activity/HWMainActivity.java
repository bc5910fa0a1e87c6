/*
 * Hosts the app's four bottom tabs as fragments in one container and turns navigation taps, jump
 * intents, login and logout intents and view-model events into tab switches and dialogs.
 * initFragments fills the fragments array once per creation, reusing fragments the FragmentManager
 * restored under their tags. onItemSelected runs selectTab, which hides every fragment and shows
 * the chosen one in a single transaction. The VIP and account tabs need a login and otherwise
 * start the login screen, passing the target fragment class as "entry". onViewModelReady's
 * observers show update screens and dialogs, and two static splash view-model values are saved and
 * restored with the instance state.
 */
package com.jy.hotwheel.main.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.account.fragment.HWNewbAccountFragment;
import com.jy.hotwheel.account.model.NewbAccountUserInfo;
import com.jy.hotwheel.base.activity.HWBaseLifeCycleActivity;
import com.jy.hotwheel.base.activity.HWLayerPopActivity;
import com.jy.hotwheel.base.dialog.HWBaseDialogFragment;
import com.jy.hotwheel.base.statusbar.StatusBarUtil;
import com.jy.hotwheel.common.dialog.YYGuideDialog;
import com.jy.hotwheel.common.dialog.YYGuideFourthDialog;
import com.jy.hotwheel.common.model.YYGuideHealthBean;
import com.jy.hotwheel.home.model.HWGoodsCat;
import com.jy.hotwheel.home.model.HWShortUrlModelBatch;
import com.jy.hotwheel.login.activity.HWLoginActivity;
import com.jy.hotwheel.login.manager.HWLoginManager;
import com.jy.hotwheel.main.dialog.HWGoToSearchDialog;
import com.jy.hotwheel.main.viewmodel.HWMainViewModel;
import com.jy.hotwheel.main.viewmodel.HWSplashViewModel;
import com.jy.hotwheel.main.widget.HWBottomMenu;
import com.jy.hotwheel.main.widget.HWBottomNavigationView;
import com.jy.hotwheel.mainhealth.fragment.YYYHealthFragment;
import com.jy.hotwheel.mainvip.fragment.YYYVipFragment;
import com.jy.hotwheel.talvirex.fragement.YPreferredShopFragment;
import com.jy.hotwheel.transferlink.dialog.HWTransferAuthorizeDialog;
import com.jy.hotwheel.transferlink.dialog.HWTransferDialog;
import com.jy.hotwheel.transferlink.dialog.HWTransferToVipDialog;
import com.jy.hotwheel.update.HWVersionUpdateInfo;
import com.jy.okhttp.Interface.ICallback;
import com.jy.okhttp.JYOkHttp;
import com.jy.okhttp.common.TagParam;
import net.sydalor.ApiResponse;

import app.activity.ActivityStack;
import app.common.DialogUtils;
import app.common.JumpExtras;
import app.common.Navigator;
import app.core.AppManager;
import app.dialog.MainDialogManager;
import app.net.ApiUrls;
import app.net.RequestParams;
import app.push.PushManager;
import app.util.AndroidUtils;
import app.util.FormatUtils;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class HWMainActivity extends HWBaseLifeCycleActivity<HWMainViewModel> implements HWBottomNavigationView.OnNavigationItemSelectedListener {

    /**
     * Filled by HWMainActivity_ViewBinding from nav_view; it is null before binding and after
     * unbind, which is why updateBadge checks it.
     */
    @BindView(R.id.nav_view)
    public HWBottomNavigationView mNavView;


    /**
     * The tab indices are at once slots in fragments, the navigation view's positions and badge
     * index, and the jump-extra values read by handleIntent2, so changing one changes all of
     * these.
     */
    public static final int HEALTH_INDEX = 0;

    public static final int SHOP_INDEX = 1;

    public static final int VIP_INDEX = 2;

    public static final int ACCOUNT_INDEX = 3;

    /**
     * Length of fragments; it must stay one more than the highest tab index.
     */
    private static final int FRAGMENT_COUNT = 4;

    /**
     * Time of the last back press that showed the exit toast; onKeyDown exits on a second press
     * within 2000 ms of it.
     */
    private long lastBackPressTime;

    /**
     * Tab last shown by selectTab; getCurrentPosition instead asks the navigation view, and the
     * two can differ.
     */
    private int currentIndex;

    private FragmentManager fragmentManager;

    /**
     * Indexed by the tab constants and filled by initFragments in onCreate, so getFragment and
     * selectTab must not run before that.
     */
    private Fragment[] fragments;

    /**
     * selectTab adds each fragment under its tag, so initFragments can find it after recreation
     * and onNewIntent can look up the VIP and health fragments.
     */
    public static final String TAG_HEALTH_FRAGMENT = "tag_health_fragment";

    public static final String TAG_SHOP_FRAGMENT = "tag_shop_fragment";

    public static final String TAG_VIP_FRAGMENT = "tag_vip_fragment";

    public static final String TAG_ACCOUNT_FRAGMENT = "tag_account_fragment";

    /**
     * Kept across calls so that a dialog still showing can be dismissed before the next one is
     * shown.
     */
    private HWGoToSearchDialog goToSearchDialog;

    private HWTransferAuthorizeDialog transferAuthorizeDialog;
    private HWTransferDialog transferDialog;


    public YYGuideDialog yyGuideDialog;

    /**
     * Set only when selectTab changes tab; onStart uses it to avoid notifying MainDialogManager
     * again within 1000 ms.
     */
    private long lastSwitchTime = 0;

    /**
     * The static helpers take the activity explicitly and only forward to the private show
     * methods.
     */
    public static void postAuthorizeDialog(HWMainActivity mainActivity, HWShortUrlModelBatch HWShortUrlModelBatch) {
        mainActivity.showAuthorizeDialog(HWShortUrlModelBatch);
    }

    public static void postTransferDialog(HWMainActivity mainActivity, HWShortUrlModelBatch HWShortUrlModelBatch) {
        mainActivity.showTransferDialog(HWShortUrlModelBatch);
    }

    public static void postYyGuideFourthDialog(HWMainActivity mainActivity, YYGuideHealthBean yyGuideHealthBean) {
        mainActivity.showYyGuideFourthDialog(yyGuideHealthBean);
    }

    public YYGuideFourthDialog yyGuideFourthDialog;

    @Override
    public void initData() {
        Log.d("yangyy", "initData-------");
        MainDialogManager.firstRun = true;
    }

    @Override
    public void initViews() {
        super.initViews();
        mNavView.setOnNavigationItemSelectedListener(this);
    }

    @Override
    public void initWidgets() {
        setImmersive(false);
        hideTitleBar();
        // Registers this activity with MainDialogManager, which selectTab, onNewIntent and onStart
        // later notify through onTabSelected.
        MainDialogManager.getInstance().attach(this);
    }

    @Override
    public void registerUserInfoListener() {
        // update user info
        Map<String, Object> pappingMap = RequestParams
                .newInstance().toMap();

        // The tag is built with intervalLimit(0). onBegin and onError do nothing, so a failed
        // request leaves the stored user detail as it was.
        JYOkHttp.get(ApiUrls.USER_INFO_URL, pappingMap, new TagParam.Builder(ApiUrls.USER_INFO_URL).intervalLimit(0).build(), new ICallback() {
            @Override
            public void onBegin(TagParam tag) {

            }

            @Override
            public void onSuccess(TagParam tagParam, String response) throws JSONException {
                // A reply that arrives after a logout must not restore the session.
                if (!HWLoginManager.getInstance().isLoggedIn()) {
                    return;
                }
                NewbAccountUserInfo newbAccountUserInfo = ApiResponse.parse(response, NewbAccountUserInfo.class).mData;
                HWLoginManager.getInstance().saveUserDetail(newbAccountUserInfo.getUserInfo());
            }

            @Override
            public void onError(int errCode, String message, TagParam tagParam) {

            }
        });
    }

    @Override
    public boolean onItemSelected(HWBottomMenu JYBottomMenu) {
        updateBadge();
        switch (JYBottomMenu.getId()) {
            case R.id.navigation_health:
                selectTab(HEALTH_INDEX);
                return true;

            case R.id.navigation_dashboard:
                selectTab(SHOP_INDEX);
                return true;

            case R.id.navigation_notifications:
                if (!HWLoginManager.getInstance().isLoggedIn()) {
                    Intent loginIntent = new Intent(this, HWLoginActivity.class);
                    loginIntent.putExtra("entry", YYYVipFragment.class);
                    startActivity(loginIntent);
                    return false;
                }

                selectTab(VIP_INDEX);
                return true;

            case R.id.navigation_newb:

                if (!HWLoginManager.getInstance().isLoggedIn()) {
                    Intent loginIntent = new Intent(this, HWLoginActivity.class);
                    loginIntent.putExtra("entry", HWNewbAccountFragment.class);
                    startActivity(loginIntent);
                    return false;
                }
                selectTab(ACCOUNT_INDEX);
                return true;
        }
        return false;
    }

    /**
     * The VIP badge is hidden only when a user detail exists and isVip() is true. When logged out
     * or before user info arrives, the badge is shown.
     */
    private void updateBadge() {
        if (mNavView == null) {
            return;
        }
        if (HWLoginManager.getInstance().getUserDetail() != null && HWLoginManager.getInstance().getUserDetail().isVip()) {
            mNavView.showBadge(VIP_INDEX, false);
        } else {
            mNavView.showBadge(VIP_INDEX, true);
        }

    }

    public Fragment getAccountFragment() {
        return getFragment(ACCOUNT_INDEX);
    }

    public Fragment getCurrentFragment() {
        return getFragment(currentIndex);
    }

    /**
     * Reads the navigation view's position and not currentIndex.
     */
    public int getCurrentPosition() {
        return mNavView.getPosition();
    }

    /**
     * No bounds check: a position outside 0..3 throws ArrayIndexOutOfBoundsException.
     */
    public Fragment getFragment(int position) {
        return fragments[position];
    }

    private void hideAllFragments(FragmentTransaction fragmentTransaction) {
        // Makes selectTab harmless before initFragments, when fragments is still null.
        if (fragments == null || fragments.length <= 0) {
            return;
        }
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                fragmentTransaction.hide(fragment);
            }
        }
    }

    /**
     * On a fresh start it creates all four fragments. After recreation it takes each fragment the
     * manager restored under its tag and creates one only where none was found. It then moves the
     * navigation to HEALTH_INDEX, so a recreated activity opens on the health tab whatever tab was
     * showing before.
     */
    private void initFragments(Bundle savedInstanceState) {
        fragmentManager = getSupportFragmentManager();
        fragments = new Fragment[FRAGMENT_COUNT];
        if (savedInstanceState == null) {
            fragments[HEALTH_INDEX] = new YYYHealthFragment();
            fragments[SHOP_INDEX] = new YPreferredShopFragment();
            fragments[VIP_INDEX] = new YYYVipFragment();
            fragments[ACCOUNT_INDEX] = new HWNewbAccountFragment();
        } else {
            if (fragmentManager.findFragmentByTag(TAG_HEALTH_FRAGMENT) != null) {
                fragments[HEALTH_INDEX] = fragmentManager.findFragmentByTag(TAG_HEALTH_FRAGMENT);
            } else {
                fragments[HEALTH_INDEX] = new YYYHealthFragment();
            }
            // a restored shop fragment of another type is removed and replaced
            Fragment shopFragment = fragmentManager.findFragmentByTag(TAG_SHOP_FRAGMENT);
            if (shopFragment instanceof YPreferredShopFragment) {
                fragments[SHOP_INDEX] = shopFragment;
            } else {
                if (shopFragment != null) {
                    // The removal is committed at once, so the stale fragment is gone before
                    // selectTab adds the new one under the same tag.
                    fragmentManager.beginTransaction().remove(shopFragment).commitNowAllowingStateLoss();
                }
                fragments[SHOP_INDEX] = new YPreferredShopFragment();
            }

            if (fragmentManager.findFragmentByTag(TAG_VIP_FRAGMENT) != null) {
                fragments[VIP_INDEX] = fragmentManager.findFragmentByTag(TAG_VIP_FRAGMENT);
            } else {
                fragments[VIP_INDEX] = new YYYVipFragment();
            }

            if (fragmentManager.findFragmentByTag(TAG_ACCOUNT_FRAGMENT) != null) {
                fragments[ACCOUNT_INDEX] = fragmentManager.findFragmentByTag(TAG_ACCOUNT_FRAGMENT);
            } else {
                fragments[ACCOUNT_INDEX] = new HWNewbAccountFragment();
            }
        }

        setNavPosition(HEALTH_INDEX);
    }

    private void handleIntent2(Intent intent) {
        // Set even for a null intent, so onStart will not try the launch intent again.
        intentHandled = true;
        if (intent == null) {
            return;
        }

        int pos = intent.getIntExtra(JumpExtras.EXTRA_DATA_JUMP, -1);
        // Writing -1 back means the same Intent object triggers no second jump if it is handled
        // again.
        intent.putExtra(JumpExtras.EXTRA_DATA_JUMP, -1);
        // Example: 1 selects the shop tab. 2 while logged out starts login with entry
        // YYYVipFragment and leaves the tab unchanged. 5 opens the "webUrl" extra. 6 starts login
        // with entry HWMainActivity. -1 and any other value do nothing.
        switch (pos) {
            case HEALTH_INDEX:
            case SHOP_INDEX:
                setNavPosition(pos);
                break;
            case VIP_INDEX:
                if (!HWLoginManager.getInstance().isLoggedIn()) {
                    Intent loginIntent = new Intent(this, HWLoginActivity.class);
                    loginIntent.putExtra("entry", YYYVipFragment.class);
                    startActivity(loginIntent);
                    break;
                }

                setNavPosition(pos);
                break;
            case ACCOUNT_INDEX:

                if (!HWLoginManager.getInstance().isLoggedIn()) {
                    Intent loginIntent = new Intent(this, HWLoginActivity.class);
                    loginIntent.putExtra("entry", HWNewbAccountFragment.class);
                    startActivity(loginIntent);
                    break;
                }

                setNavPosition(pos);
                break;
            case 5:

                String webUrl = intent.getStringExtra("webUrl");
                Navigator.getInstance().openShowWebView(this, webUrl);
                break;
            case 6:
                Intent intent6 = new Intent(this, HWLoginActivity.class);
                intent6.putExtra("entry", HWMainActivity.class);
                startActivity(intent6);

                break;


        }
    }

    private void notifyShopLoginChanged() {
        // The cast holds because initFragments always puts a YPreferredShopFragment in this slot.
        YPreferredShopFragment shopFragment = (YPreferredShopFragment) fragments[SHOP_INDEX];
        if (shopFragment != null) {
            shopFragment.onLoginStateChanged();
        }
    }

    private void onHealthTabEntered() {
        // The fetched tip comes back through the healthTip observer, which may then show the
        // fourth guide dialog.
        refreshViewModel();
    }

    private void showYyGuideDialog(YYGuideHealthBean yyGuideHealthBean) {
        // Shows only when the tip status is 0 and the navigation view is on the health tab. It
        // reuses one dialog instance, dismisses it if it is showing, and shows it again with the
        // new bean as its arguments.
        if (yyGuideHealthBean.getTipStatus() != 0) {
            return;
        }

        if (getCurrentPosition() != HEALTH_INDEX) {
            return;
        }
        if (yyGuideDialog != null) {
            if (yyGuideDialog.getDialog() != null && yyGuideDialog.getDialog().isShowing()) {
                yyGuideDialog.dismiss();
            }
        }

        if (yyGuideDialog == null) {
            yyGuideDialog = new YYGuideDialog();
        }

        Bundle bundle = new Bundle();
        bundle.putSerializable(YYGuideDialog.DATA, yyGuideHealthBean);
        yyGuideDialog.setArguments(bundle);

        yyGuideDialog.show(getSupportFragmentManager(), "yyGuideDialog");
    }

    /**
     * Same gate and reuse as showYyGuideDialog, for the fourth guide; the healthTip observer
     * reaches it through postYyGuideFourthDialog.
     */
    private void showYyGuideFourthDialog(YYGuideHealthBean yyGuideHealthBean) {
        if (yyGuideHealthBean.getTipStatus() != 0) {
            return;
        }

        if (getCurrentPosition() != HEALTH_INDEX) {
            return;
        }
        if (yyGuideFourthDialog != null) {
            if (yyGuideFourthDialog.getDialog() != null && yyGuideFourthDialog.getDialog().isShowing()) {
                yyGuideFourthDialog.dismiss();
            }
        }

        if (yyGuideFourthDialog == null) {
            yyGuideFourthDialog = new YYGuideFourthDialog();
        }

        Bundle bundle = new Bundle();
        bundle.putSerializable(YYGuideFourthDialog.DATA, yyGuideHealthBean);
        yyGuideFourthDialog.setArguments(bundle);

        yyGuideFourthDialog.show(getSupportFragmentManager(), "yyPhoneReChargeDialog");
    }

    /**
     * yyCode is used as the fragment tag when the dialog is shown, or passed to refreshCodeText if
     * it is still showing. The clipboard is cleared on every call.
     */
    private void showGoToSearchDialog(String yyCode) {
        if (goToSearchDialog != null) {
            if (goToSearchDialog.getDialog() != null && goToSearchDialog.getDialog().isShowing()) {
                goToSearchDialog.dismiss();
            }
        }

        if (goToSearchDialog == null) {
            goToSearchDialog = new HWGoToSearchDialog();
        }

        if (goToSearchDialog.getDialog() != null && goToSearchDialog.getDialog().isShowing()) {
            goToSearchDialog.refreshCodeText(yyCode);
        } else {
            goToSearchDialog.show(getSupportFragmentManager(), yyCode);
        }
        AndroidUtils.clearClipboard();
    }

    /**
     * Any showing authorize dialog is dismissed, and each call shows a fresh instance with the
     * batch as its parcelable DATA argument.
     */
    private void showAuthorizeDialog(HWShortUrlModelBatch HWShortUrlModelBatch) {

        if (transferAuthorizeDialog != null) {
            if (transferAuthorizeDialog.getDialog() != null && transferAuthorizeDialog.getDialog().isShowing()) {
                transferAuthorizeDialog.dismiss();
            }
        }

        transferAuthorizeDialog = null;
        if (transferAuthorizeDialog == null) {
            transferAuthorizeDialog = new HWTransferAuthorizeDialog();
        }

        Bundle bundle = new Bundle();
        bundle.putParcelable(HWBaseDialogFragment.DATA, HWShortUrlModelBatch);
        transferAuthorizeDialog.setArguments(bundle);
        transferAuthorizeDialog.show(getSupportFragmentManager(), "taobao");
    }

    /**
     * Same pattern as showAuthorizeDialog, for the transfer dialog.
     */
    private void showTransferDialog(HWShortUrlModelBatch HWShortUrlModelBatch) {

        if (transferDialog != null) {
            if (transferDialog.getDialog() != null && transferDialog.getDialog().isShowing()) {
                transferDialog.dismiss();
            }
        }

        transferDialog = null;
        if (transferDialog == null) {
            transferDialog = new HWTransferDialog();
        }

        Bundle bundle = new Bundle();
        bundle.putParcelable(HWBaseDialogFragment.DATA, HWShortUrlModelBatch);
        transferDialog.setArguments(bundle);
        transferDialog.show(getSupportFragmentManager(), "show");
    }


    public void refreshViewModel() {
        viewModel.fetchHealthTip();
    }

    /**
     * Returns early while fragmentManager is null, i.e. before initFragments. The switch time is
     * recorded and MainDialogManager notified only when pos differs from the navigation view's
     * position. The status bar is set to light mode for health and VIP, and not for shop and
     * account.
     */
    public void selectTab(int pos) {
        if (fragmentManager == null) {
            return;
        }

        if (getCurrentPosition() != pos) {
            lastSwitchTime = System.currentTimeMillis();
            MainDialogManager.getInstance().onTabSelected(this, pos);
        }

        switch (pos) {
            case HEALTH_INDEX:
                StatusBarUtil.setLightMode(this, true);
                onHealthTabEntered();
                break;
            case SHOP_INDEX:
                StatusBarUtil.setLightMode(this, false);
                break;
            case VIP_INDEX:
                StatusBarUtil.setLightMode(this, true);
                break;
            case ACCOUNT_INDEX:
                StatusBarUtil.setLightMode(this, false);
                break;

            default:
                break;
        }

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        hideAllFragments(fragmentTransaction);

        // A fragment is added only the first time its tab is shown, so a tab never visited has no
        // fragment under its tag; onNewIntent's VIP lookup therefore handles null.
        if (!fragments[pos].isAdded()) {
            fragmentTransaction.add(R.id.content, fragments[pos], getFragmentTag(pos));
        }

        fragmentTransaction.show(fragments[pos]);
        fragmentTransaction.commitAllowingStateLoss();
        // Runs the commit now, so the fragments' shown state has changed by the time currentIndex
        // is updated and the method returns.
        fragmentManager.executePendingTransactions();

        currentIndex = pos;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cleared so that onStart handles the launch intent once.
        intentHandled = false;
        setImmersive(false);
        setContentView(R.layout.hw_activity_main);
        initFragments(savedInstanceState);
        updateBadge();
        // The protocol dialog is shown only when lastInitTime is positive and a push registration
        // id exists. lastInitTime is then zeroed, so later creations skip it.
        if (AppManager.lastInitTime > 0 && !FormatUtils.isEmptyOrNull(PushManager.getInstance().getRegistrationId(this))) {
            DialogUtils.showDialog(2, AppManager.lastInitTime, "强制协议弹框");
            AppManager.lastInitTime = 0;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                ToastUtils.showToast(R.string.main_back_pressed);
                lastBackPressTime = System.currentTimeMillis();
            } else {
                finishImmediately();
                ActivityStack.getInstance().exitApp();
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent2(intent);
        String action = intent.getAction();
        updateBadge();
        if (!TextUtils.isEmpty(action)) {
            if (action.equals(JumpExtras.ACTION_GO_SHOP)) {
                setNavPosition(SHOP_INDEX);
                YPreferredShopFragment shopFragment = (YPreferredShopFragment) fragments[SHOP_INDEX];
                if (shopFragment != null) {
                    shopFragment.scrollToShop();
                }
            }

            if (action.equals(HWLoginManager.actionLoginSuccess)) {
                setNavPosition(intent.getIntExtra(TAG_VIP_FRAGMENT, currentIndex));
                notifyShopLoginChanged();
            }
            if (action.equals(HWLoginManager.actionLogoutSuccess)) {
                setNavPosition(HEALTH_INDEX);
                notifyShopLoginChanged();
            }
        } else if (intent.hasExtra("WXPayResult") || intent.hasExtra("PayBaoFuResult") || intent.hasExtra("ENTRY_BUY_VIP_XU_FEI")) {
            // a VIP tab never opened has no page to refresh: it loads when first shown
            YYYVipFragment vipFragment = (YYYVipFragment) getSupportFragmentManager().findFragmentByTag(TAG_VIP_FRAGMENT);
            if (vipFragment != null) {
                vipFragment.requestRefreshData();
            }
            MainDialogManager.getInstance().onTabSelected(this, VIP_INDEX);
        } else if (intent.hasExtra("ENTRY_HEALTH_MEDICAL_PAY")) {
            ((YYYHealthFragment) getSupportFragmentManager().findFragmentByTag(TAG_HEALTH_FRAGMENT)).paySuccess();

        }

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The keys must match those in onSaveInstanceState. If nothing was saved under a key, the
        // static is set to null.
        HWSplashViewModel.cpsMatchValues = savedInstanceState.getParcelable("map");
        HWSplashViewModel.goodsCats = savedInstanceState.getParcelableArrayList("list");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The two static splash view-model values are written only when non-null.
        ContentValues cpsMatchValues = HWSplashViewModel.cpsMatchValues;
        if (cpsMatchValues != null) {
            outState.putParcelable("map", cpsMatchValues);
        }
        List<HWGoodsCat> goodsCats = HWSplashViewModel.goodsCats;
        if (goodsCats != null) {
            outState.putParcelableArrayList("list", (ArrayList) goodsCats);

        }
    }

    /**
     * False from onCreate until handleIntent2 first runs.
     */
    public boolean intentHandled = false;

    @Override
    public void onStart() {
        super.onStart();
        if (!intentHandled) {
            handleIntent2(getIntent());
        }

        // notify the current tab again unless a tab switch just did so
        long duration = Math.abs(System.currentTimeMillis() - lastSwitchTime);
        Log.d("yangyy", "onStart---" + duration);
        // Example: a tab switch at time t and onStart at t+500 ms skips this notification; onStart
        // at t+1500 ms notifies for the navigation view's current position.
        if (duration > 1000) {
            MainDialogManager.getInstance().onTabSelected(this, getCurrentPosition());
        }
    }

    /**
     * Used by initFragments, handleIntent2, onNewIntent and the navPosition observer. Unlike
     * selectTab, it does not touch fragments itself.
     */
    public void setNavPosition(int pos) {
        mNavView.switchPosition(pos);
    }

    /**
     * All observers are tied to this activity's lifecycle. navPosition moves the bottom
     * navigation. An update screen opens only when the update type is nonzero.
     */
    @Override
    public void onViewModelReady() {
        viewModel.navPosition.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                setNavPosition(integer);

            }
        });
        viewModel.versionUpdateInfo.observe(this, new Observer<HWVersionUpdateInfo>() {
            @Override
            public void onChanged(HWVersionUpdateInfo versionUpdateInfo) {
                if (versionUpdateInfo.getUpdateType() != 0) {
                    Intent intent = new Intent(HWMainActivity.this, HWLayerPopActivity.class);
                    intent.putExtra("update_data", versionUpdateInfo);
                    startActivity(intent);
                }

            }
        });

        viewModel.shortUrlBatch.observe(this, new Observer<HWShortUrlModelBatch>() {
            @Override
            public void onChanged(HWShortUrlModelBatch shortUrlModelBatch) {
                // The checks run in order and the first match wins. authType 4 or 3 shows
                // authorize, authType 2 shows the VIP dialog, changeStatus 3 or 4 shows authorize,
                // linkType 3 shows nothing, linkType 2 shows authorize, and changeStatus 1 shows
                // transfer. Example: authType 1, linkType 3, changeStatus 1 shows nothing, because
                // linkType is tested first.
                if (shortUrlModelBatch.getAuthType() == 4 || shortUrlModelBatch.getAuthType() == 3) {
                    postAuthorizeDialog(HWMainActivity.this, shortUrlModelBatch);

                } else if (shortUrlModelBatch.getAuthType() == 2) {
                    HWTransferToVipDialog transferToVipDialog = new HWTransferToVipDialog();
                    transferToVipDialog.show(getSupportFragmentManager(), "");
                } else if (shortUrlModelBatch.getChangeStatus() == 3) {
                    postAuthorizeDialog(HWMainActivity.this, shortUrlModelBatch);
                    return;
                } else if (shortUrlModelBatch.getChangeStatus() == 4) {
                    postAuthorizeDialog(HWMainActivity.this, shortUrlModelBatch);
                    return;
                } else if (shortUrlModelBatch.getLinkType() == 3) {
                    return;
                } else if (shortUrlModelBatch.getLinkType() == 2) {
                    postAuthorizeDialog(HWMainActivity.this, shortUrlModelBatch);

                } else if (shortUrlModelBatch.getChangeStatus() == 1) {
                    postTransferDialog(HWMainActivity.this, shortUrlModelBatch);
                    HWTransferDialog transferDialog = new HWTransferDialog();
                }
            }
        });

        viewModel.healthTip.observe(this, new Observer<YYGuideHealthBean>() {
            @Override
            public void onChanged(YYGuideHealthBean yyGuideHealthBean) {
                // Every tip goes to the fourth guide dialog, which itself drops nonzero tip status
                // or another tab.
                postYyGuideFourthDialog(HWMainActivity.this, yyGuideHealthBean);

            }
        });
    }

    private String getFragmentTag(int pos) {
        // A position outside the four tabs yields an empty tag.
        String tag = "";
        switch (pos) {
            case HEALTH_INDEX:
                tag = TAG_HEALTH_FRAGMENT;
                break;
            case SHOP_INDEX:
                tag = TAG_SHOP_FRAGMENT;
                break;
            case VIP_INDEX:
                tag = TAG_VIP_FRAGMENT;
                break;
            case ACCOUNT_INDEX:
                tag = TAG_ACCOUNT_FRAGMENT;
                break;
            default:
                break;
        }

        return tag;
    }


    private void emptyHook() {

    }
}
