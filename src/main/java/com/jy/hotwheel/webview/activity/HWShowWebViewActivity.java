/*
 * Hosts one web page in a WebView built in code and links that page to native screens, payments,
 * sharing, image saving and file upload. initWidgets creates and configures the view, and initData
 * hands the start intent to the view model, which publishes pageUrl; onViewModelReady then
 * subscribes to many view model LiveData fields, each of which loads a URL, starts a screen, runs
 * a payment or image save, or answers the page through the global webviewCallJsHandler function.
 * File upload stores the WebView's chooser callback in a field and answers it later from the photo
 * dialog, onActivityResult, a permission dialog or the background compress task. Back and close
 * first walk web history, then let the page take over through JS events, and only then finish the
 * activity.
 */
package com.jy.hotwheel.webview.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.jy.hotwheel.R;
import com.jy.hotwheel.base.activity.HWBaseLifeCycleActivity;
import com.jy.hotwheel.base.ui.HWWindowDialog;
import com.jy.hotwheel.base.ui.OnDialogClickListener;
import com.jy.hotwheel.base.utils.ShareUtils;
import com.jy.hotwheel.base.widget.dialog.HWPhotoDialog;
import com.jy.hotwheel.base.widget.title.HWTitleBar;
import com.jy.hotwheel.charge.model.YElectricAccountWebBean;
import com.jy.hotwheel.common.PermissionsListener;
import com.jy.hotwheel.common.async.YYYAsyncTaskCallBack;
import com.jy.hotwheel.common.dialog.bean.YPayChannelBean;
import com.jy.hotwheel.common.dialog.interfaces.YDialogPayListener;
import com.jy.hotwheel.home.dialog.HWFriendlyRemindDialog;
import com.jy.hotwheel.home.model.HWBaseReq;
import com.jy.hotwheel.home.model.HWShortUrlModel;
import com.jy.hotwheel.login.activity.HWLoginActivity;
import com.jy.hotwheel.login.manager.HWLoginManager;
import com.jy.hotwheel.main.activity.HWMainActivity;
import com.jy.hotwheel.pay.bean.YPayInfoH5Bean;
import com.jy.hotwheel.search.dialog.HWPddAuthDialog;
import com.jy.hotwheel.belvivan.activity.HWAddressManageActivity;
import com.jy.hotwheel.belvivan.model.HWAddressModel;
import com.jy.hotwheel.share.bean.HWShareData;
import com.jy.hotwheel.sharegoods.activity.HWNewShareGoodsActivity;
import com.jy.hotwheel.webview.protocol.HWWebViewRightViewContent;
import com.jy.hotwheel.webview.util.JSBridgeUtil;
import com.jy.hotwheel.webview.util.YWebGoodShareBean;
import com.jy.hotwheel.webview.viewmodel.HWShowWebViewModel;
import com.jy.hotwheel.webview.widget.HWCustomWebClient;
import com.jy.hotwheel.webview.widget.HWWebView;
import com.jy.hotwheel.webview.widget.WebClientCallBack;
import com.jy.okhttp.Interface.ICallback;
import com.jy.okhttp.JYOkHttp;
import com.jy.okhttp.common.TagParam;
import net.sydalor.ApiResponse;

import app.share.ui.ShareDialog;
import app.util.ActivityUrlOpener;
import app.util.AndroidUtils;
import app.util.FormatUtils;
import app.util.ImageUtil;
import app.util.JsonUtils;
import app.util.Logger;
import app.util.StorageUtils;
import app.util.ToastUtils;
import core.lib.app.common.network.NetworkUtils;
import app.common.JumpExtras;
import app.common.Navigator;
import app.common.media.PermissionHelper;
import app.image.save.ImageSaver;
import async.task.AsyncTaskHelper;
import async.task.TaskMessageCodes;
import app.net.ApiUrls;
import app.net.RequestParams;
import app.pay.BaoFuPayManager;
import app.pay.WxPayManager;
import ui.layout.AdjustResizeHelper;
import app.web.WebChromeHelper;
import app.webview.helper.WebParams;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;

/**
 * Besides being the screen, the class is its own web client callback, photo dialog listener,
 * window dialog listener and async task callback, so those components call the overrides below
 * directly. viewModel and titleBar are not declared here and come from the base activity.
 */
@SuppressWarnings("rawtypes")
public class HWShowWebViewActivity
        extends HWBaseLifeCycleActivity<HWShowWebViewModel>
        implements
        HWCustomWebClient.WebClientCallback,
        OnDialogClickListener,
        HWPhotoDialog.OnCameraDialogClickListener,
        WebClientCallBack,
        YYYAsyncTaskCallBack {

    /**
     * Public extra keys and request codes shared with callers; within this class only
     * CAMERA_REQUEST_CODE, RELOAD_REQUEST_CODE and KEY_REQUEST_CODE are read.
     */
    public static final String WEB_URL_KEY = "webUrl";
    public static final String IS_BACK_HOME_KEY = "IS_BACK_HOME";
    /**
     * Has the same value, 1, as REQUEST_CODE_ONE, so camera results are handled in the
     * REQUEST_CODE_ONE branch of onActivityResult.
     */
    public static final int CAMERA_REQUEST_CODE = 1;
    /**
     * Default request code for orderStatusIntent; any activity result with this code reloads the
     * page when the network is up.
     */
    public static final int RELOAD_REQUEST_CODE = 4;
    public static final String KEY_REQUEST_CODE = "key_request_code";
    public static final String DYNAMIC_COUNT_KEY = "dynamic_count";
    public static final String COMPANY_NEWS_KEY = "company_news";

    private static final String TAG = HWShowWebViewActivity.class.getSimpleName();
    /**
     * Also used as the CALL_PHONE permission request code; onRequestPermissionsResult tells the
     * two uses apart by checking the permission name.
     */
    private static final int REQUEST_CODE_ONE = 1;
    private static final int REQUEST_CODE_THREE = 3;
    private static final int PICK_IMAGE_REQUEST_CODE = 2;
    /**
     * Base URL of the small redirect document built for tenpayUrl, so that navigation starts from
     * this origin and not from a blank page.
     */
    private final String homeUrl = "https://www.pinduoduo.com/";

    private RelativeLayout webRootLayout;
    private HWWebView webView;
    private HWPhotoDialog photoDialog;
    private ShareDialog shareDialog;
    private Activity currentActivity;
    /**
     * Pending answer for the array-based chooser from onShowFileChooser; every result path passes
     * a value or null and then clears the field.
     */
    private ValueCallback<Uri[]> filePathValueCallback;
    /**
     * Pending answer for the single-Uri chooser from openFileChooser, handled in parallel with
     * filePathValueCallback and cleared the same way.
     */
    private ValueCallback<Uri> uploadValueCallback;
    /**
     * Output file of the current camera capture, set by launchCameraIntent and read again by
     * onActivityResult and runTask.
     */
    private String cameraImagePath;
    /**
     * Dial intent waiting for the CALL_PHONE grant; onRequestPermissionsResult takes it and clears
     * it.
     */
    private Intent pendingCallIntent;
    private static final int APP_SETTINGS_REQUEST_CODE = 33;
    private static final int REQUEST_CODE_FIVE = 5;
    private static final int REQUEST_CODE_SIX = 6;

    @Override
    public void initViews() {
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With backHome set, the back arrow returns to the main screen instead of stepping
                // back through the page; otherwise handleBack decides.
                if (viewModel != null && viewModel.backHome) {
                    Intent intent = new Intent(HWShowWebViewActivity.this, HWMainActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    handleBack();
                }

            }
        });
        titleBar.setLeftCloseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewModel != null && viewModel.backHome) {
                    Intent intent = new Intent(HWShowWebViewActivity.this, HWMainActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    // Unlike the back arrow, close never walks web history: if the page has
                    // claimed pop control, the page gets the backPop event and decides; if not,
                    // the screen closes.
                    if (viewModel.isBackPopControl()) {
                        callJsMethod(JSBridgeUtil.backPopMethodName);
                    } else {
                        closeIfNeeded();
                    }

                }
            }
        });
    }

    @Override
    public void onReloadClicked() {
        super.onReloadClicked();
        // Reload only when connected, so an offline tap leaves the error view as the base class
        // set it.
        if (NetworkUtils.isConnected()) {
            if (webView != null) {
                webView.reload();
            }
        }
    }

    @Override
    public void initWidgets() {
        webRootLayout = findViewById(R.id.web_root_ll);
        // The WebView is built in code and added to web_root_ll at full size, which lets onDestroy
        // detach and destroy it before the activity goes.
        webView = new HWWebView(this);
        webView.setHorizontalScrollBarEnabled(false);//水平不显示小方块
        webView.setVerticalScrollBarEnabled(false); //垂直不显示小方块
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        webRootLayout.addView(webView, layoutParams);
        // Must run after webView is assigned, since every setting below is applied to that
        // instance.
        initWebView();
        titleBar.setLeftImageResource(R.mipmap.titlebar_back);
    }

    @Override
    public void initData() {
        // The view model reads the URL and flags from the start intent; loading itself happens
        // later, when the pageUrl observer fires.
        viewModel.parseComingIntent(getIntent());
    }

    public void onStartupHook() {
    }

    private boolean fileExists(String filePath) {
        return new File(filePath).exists();
    }

    private void initWebView() {
        WebSettings webSetting = webView.getSettings();
        // The custom client gets this activity as its callback and the JS bridge class, so page
        // events and URL loads come back to the overrides in this class.
        webView.setWebViewClient(new HWCustomWebClient(this, webView, JSBridgeUtil.class));
        webView.setClientCallBack(this);
        // Together with LOAD_NO_CACHE below, this drops the stored cache and makes every load go
        // to the network, so pages never come from an earlier visit.
        webView.clearCache(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        // 设置是否启用地理定位
        webSetting.setGeolocationEnabled(true);
        // Replaces the whole user agent, not just a suffix, so pages see only this value.
        webSetting.setUserAgentString("92660094Android");
        webSetting.setUseWideViewPort(true);  // 将图片调整到适合webview的大小
        // Scripts in file URLs cannot read content from other origins.
        webSetting.setAllowUniversalAccessFromFileURLs(false);
        webSetting.setDomStorageEnabled(true);//DOM Storage
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // The chrome helper gets the first chance at file chooser calls and activity results; the
        // local handling below only runs when it declines.
        WebChromeHelper.getInstance().bindWebView(webView, getApplicationContext());
        // The mixed content setter exists only from API 21, hence the version guard and the
        // TargetApi helper.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            allowMixedContent(webSetting);
        }
        webView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
    }

    /**
     * Compatibility mode lets an HTTPS page load some plain HTTP content, such as images, while
     * the WebView keeps blocking other kinds.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void allowMixedContent(WebSettings settings) {
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }

    /**
     * Collects the picked URIs from a multi-select ClipData and then, if a single data URI is
     * present, replaces them with just that one, since it is assigned last. A null intent gives
     * null, which the WebView reads as a cancel. The caller must make sure filePathValueCallback
     * is set, and the field is cleared afterwards so the next chooser starts empty.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void handleFileChooserResult(Intent intent) {
        Uri[] results = null;
        if (intent != null) {
            String dataString = intent.getDataString();
            ClipData clipData = intent.getClipData();
            if (clipData != null) {
                results = new Uri[clipData.getItemCount()];
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    ClipData.Item item = clipData.getItemAt(i);
                    results[i] = item.getUri();
                }
            }

            if (dataString != null) {
                results = new Uri[]{Uri.parse(dataString)};
            }
        }
        filePathValueCallback.onReceiveValue(results);
        filePathValueCallback = null;
    }

    @Override
    public void onTakePhoto() {
        // On grant the camera opens with an output file; on denial the settings dialog also
        // answers any pending chooser with null.
        PermissionHelper.getInstance().requestPermission(this, Manifest.permission.CAMERA, new PermissionsListener() {
            @Override
            public void onPermissionGranted() {
                launchCameraIntent();
            }

            @Override
            public void onPermissionDenied(String content) {
                showCameraPermissionDialog();
            }
        });
    }

    @Override
    public void onAlbum() {
        // Returns under PICK_IMAGE_REQUEST_CODE; CATEGORY_OPENABLE limits the picker to content
        // that can be opened as a stream.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "Image Chooser"), PICK_IMAGE_REQUEST_CODE);
    }

    private void showPhotoDialog() {
        // One dialog is created lazily and reused for every later chooser request.
        if (photoDialog == null) {
            photoDialog = new HWPhotoDialog(this, this);
        }
        photoDialog.showDialog();
    }

    /**
     * Hands the URL to whatever app handles it. If starting fails, a toast asking the user to
     * install an app is shown; the first scheme substring that matches, checked in order, picks
     * which app is named, and any other URL gets a generic prompt.
     */
    private void openExternalApp(String url) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            startActivity(intent);
        } catch (Exception e) {
            if (url.contains("imeituan://")) {
                Toast.makeText(this, "请下载安装美团APP", Toast.LENGTH_LONG).show();
            } else if (url.contains("weixin://")) {
                Toast.makeText(this, "请下载安装微信APP", Toast.LENGTH_LONG).show();
            } else if (url.contains("alipay")) {
                Toast.makeText(this, "请下载安装支付宝APP", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this, "请下载安装相关APP", Toast.LENGTH_LONG).show();
            }
        }
    }

    private void closeIfNeeded() {
        // The keyboard is hidden before finishing so it does not stay on screen over the next
        // activity.
        hideSoftKeyboard(getWindow().getDecorView());
        if (viewModel == null) {
            return;
        }
        finish();
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        // Returning true in every branch tells the WebView this activity owns the callback, so it
        // must later be answered, with null on cancel, before the page can open another chooser.
        if (WebChromeHelper.getInstance().handleFileChooser(webView, filePathCallback, this)) {
            return true;
        }
        filePathValueCallback = filePathCallback;
        showPhotoDialog();
        return true;
    }

    /**
     * Returns false when the back was used up inside the page and true when the screen is closing.
     * Order matters: web history first, then a page that claimed backLast control receives that JS
     * event, and only then does the activity close.
     */
    @Override
    public boolean handleBack() {
        if (webView != null && webView.canGoBack()) {
            // The loading indicator is hidden before going back, since the previous page may come
            // from history without a fresh progress run.
            toggleLoading(false);
            webView.goBack();
            return false;
        }

        if (viewModel.isBackLastControl()) {
            callJsMethod(JSBridgeUtil.backLastMethodName);
            return false;
        }

        handleBackRequest();

        return true;
    }

    private void handleBackRequest() {
        closeIfNeeded();
    }

    public void onCloseRequested() {
        handleBackRequest();
    }

    /**
     * Does nothing for an empty URL or after onDestroy has cleared webView. Cookies for the target
     * URL are synced into the shared CookieManager before loadUrl, so the very first request
     * already carries them.
     */
    public void loadWebUrl(final String pageUrl) {
        if (webView == null || TextUtils.isEmpty(pageUrl)) {
            return;
        }
        CookieManager cookieManager = CookieManager.getInstance();
        WebParams.getInstance().syncCookies(cookieManager, pageUrl);
        webView.loadUrl(pageUrl);
    }

    public void setPageTitle(String title) {
        titleBar.setTitle(title);
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // Every certificate error cancels the request, so a page with a bad certificate never
        // loads.
        sslErrorHandler.cancel();
    }

    @Override
    public void onLoadResource(WebView webView, String s) {
    }

    @Override
    public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
    }

    @Override
    public void onPageFinished(WebView webView, String s) {
        // The finished URL goes to the view model, which updates its network state from it.
        viewModel.refreshNetworkState(s);
    }

    private void onLoadPrepared() {
    }

    @Override
    public void onProgressChanged(WebView webView, int i) {
        // The loading indicator is hidden once progress reaches 90, not 100; for example 85 keeps
        // it visible and 90 hides it.
        if (i >= 90) {
            toggleLoading(false);
        }
    }

    @Override
    public void onReceivedTitle(WebView webView, String s) {
        onLoadPrepared();
        // A new title resets both back-control flags, so a page that wants to take over back or
        // close must claim control again after it loads.
        viewModel.setBackPopControl(false);
        viewModel.setBackLastControl(false);
        viewModel.updateTitle(s);
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.currentActivity = this;
        // Whole-document drawing must be turned on before any WebView is created, which is why it
        // happens here before setContentView; takeSnapshot needs it to draw content outside the
        // visible area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebView.enableSlowWholeDocumentDraw();
        }
        setContentView(R.layout.hw_activity_show_webview);
        AdjustResizeHelper.assistActivity(this);
    }

    @Override
    public void onDestroy() {
        // The view is detached from its parent before being destroyed, and the field is then set
        // to null so the null checks in the reload, load, pause, resume and error-view methods
        // skip it.
        if (webView != null) {
            webRootLayout.removeAllViews();
            webView.onDestroy();
            webView = null;
        }
        System.gc();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the backHome case is handled here, by opening the main screen; all other key events
        // go to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (viewModel != null && viewModel.backHome) {
                Intent intent = new Intent(this, HWMainActivity.class);
                startActivity(intent);
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent instead of the one that first
        // started the activity.
        setIntent(intent);
        // A fixed RESULT_CODE marker means a payment result was delivered back to this activity;
        // it is sent to the page as a wechatPay event and not parsed as navigation.
        if (intent != null && 198908001 == intent.getIntExtra("RESULT_CODE", 0)) {
            HWBaseReq baseResp = intent.getParcelableExtra("baseResp");
            sendPayResultToJs(baseResp, "wechatPay");
        } else {
            viewModel.parseIntent(intent);
        }
    }

    /**
     * Asks the server for a short share link and then opens the share screen through
     * handleShortUrlResponse. The JSON is parsed once and shareData is captured for the async
     * callback, which reads the mini-program image and presale text from it.
     */
    public void shareGoods(boolean isGoodsShare, String goodsShareData) {

        final YWebGoodShareBean shareData = JsonUtils.fromJson(goodsShareData, YWebGoodShareBean.class);

        //如果是h5商品分享，channel值调整为7
        if (isGoodsShare) {
            shareData.setChannelId(7);
        }

        String content = "";
        if (isGoodsShare) {
            content = shareData.getProductId() + "";
        } else {
            content = (shareData.getChannelId() == 1) ?
                    ("https://" + shareData.getMaterialUrl()) : shareData.getGoodsSign();
        }

        String shortParams = RequestParams.newInstance()
                .put("orderBuyType", 2)
                .put("channel", shareData.getChannelId())
                .put("content", content)
                .put("skuCode", shareData.getSkuCode())
                .toJsonString();

        JYOkHttp.post(ApiUrls.GENERATE_SHARE_FOR_SHORT_URL, shortParams, new TagParam.Builder(ApiUrls.GENERATE_SHARE_FOR_SHORT_URL).intervalLimit(0).build(), new ICallback() {
            @Override
            public void onBegin(TagParam tagParam) {

            }

            @Override
            public void onError(int errCode, String errMsg, TagParam tagParam) {
                // Two server codes get their own handling: 5000 shows a product-delisted toast and
                // 50001 opens the authorization dialog. Any other code goes to the generic error
                // toast.
                switch (errCode) {
                    case 5000:
                        ToastUtils.showToast("商品已下架");
                        break;
                    case 50001:
                        HWPddAuthDialog pddAuthDialog = new HWPddAuthDialog();
                        pddAuthDialog.show(getSupportFragmentManager(), "");
                        break;
                    default:
                        ToastUtils.showError(errCode, errMsg);
                        break;
                }
            }

            @Override
            public void onSuccess(TagParam tagParam, String response) throws JSONException {
                // A null tag means the response cannot be matched to a request, so it is dropped.
                if (null == tagParam) {
                    return;
                }
                String tag = tagParam.getTag();
                Logger.debug("GENERATE_SHARE_FOR_SHORT", response);
                //跳转到我的分享生成图片
                handleShortUrlResponse(response, shareData.getMiniShareImg(), shareData.getPresaleDiscountFeeText(), isGoodsShare);

            }
        });
    }

    @Override
    public void openFileChooser(
            final ValueCallback<Uri> uploadFile, String acceptType, String capture
    ) {
        // Older single-file chooser path; handled like onShowFileChooser, but the callback goes
        // into uploadValueCallback.
        if (WebChromeHelper.getInstance().handleOpenFileChooser(uploadFile, acceptType, this)) {
            return;
        }
        uploadValueCallback = uploadFile;
        showPhotoDialog();
    }

    @Override
    public void onCancel() {
        // Called when the photo dialog is dismissed; both pending choosers get null so the page is
        // told the pick was cancelled and a later chooser can open.
        if (filePathValueCallback != null) {
            filePathValueCallback.onReceiveValue(null);
            filePathValueCallback = null;
        }

        if (uploadValueCallback != null) {
            uploadValueCallback.onReceiveValue(null);
            uploadValueCallback = null;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The chrome helper goes first; if it consumes the result, none of the local branches run.
        if (WebChromeHelper.getInstance().handleActivityResult(requestCode, resultCode, data)) {
            return;
        }
        // Address picker result: on OK the page gets {type, params}, where type is the pending
        // addressCallbackType value and params is the address detail; on the no-address code the
        // page handler is called with the literal null. This branch always returns, so the reload
        // check at the end is skipped.
        if (requestCode == HWAddressManageActivity.REQUEST_CODE_PICK) {
            if (resultCode == RESULT_OK) {
                HWAddressModel addressModel = data.getParcelableExtra(
                        HWAddressManageActivity.RESULT_KEY);
                Logger.debug("JSBridge", "onActivityResult " + viewModel.addressCallbackType.getValue());
                Logger.debug("JSBridge", "addressModel " + addressModel.getProvince());
                Map<String, Object> callbackMap = new HashMap<String, Object>();
                callbackMap.put("type", viewModel.addressCallbackType.getValue());
                callbackMap.put("params", addressModel.getDetail());
                String mcallbackJsonValue = JsonUtils.toJson(callbackMap);
                webView.evaluateJavascript("javascript:webviewCallJsHandler(" + mcallbackJsonValue + ")", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        Log.d("JSBridge", "--->handleJsBridgeResponse: " + s);
                    }
                });
            } else if (resultCode == HWAddressManageActivity.RESULT_CODE_NO_ADDRESS) {
                Logger.debug("JSBridge", "RESULT_CODE_NULL");
                // Concatenating null yields the text "null", so the script is
                // webviewCallJsHandler(null).
                webView.evaluateJavascript("javascript:webviewCallJsHandler(" + null + ")", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        Log.d("JSBridge", "--->handleJsBridgeResponse: " + s);
                    }
                });
            }
            return;
        } else if (requestCode == REQUEST_CODE_ONE || requestCode == PICK_IMAGE_REQUEST_CODE) {
            // A result that arrives after the choosers were already answered, for example through
            // the permission dialog, is ignored.
            if (uploadValueCallback == null && filePathValueCallback == null) {
                return;
            }
            // Any result other than OK, such as a back press in the camera, answers the pending
            // choosers with null.
            if (resultCode != RESULT_OK) {
                if (filePathValueCallback != null) {
                    filePathValueCallback.onReceiveValue(null);
                    filePathValueCallback = null;
                }
                if (uploadValueCallback != null) {
                    uploadValueCallback.onReceiveValue(null);
                    uploadValueCallback = null;
                }
                return;
            }
            // With EXTRA_OUTPUT the camera usually returns no data URI, so success means no URI
            // came back and the file at cameraImagePath exists. The file is then compressed off
            // the UI thread as task CODE_130, and onTaskComplete answers the chooser. Anything
            // else counts as a cancel.
            if (requestCode == REQUEST_CODE_ONE) {
                Uri uri = (data == null || data.getData() == null) ? null : data.getData();
                if (uri == null && fileExists(cameraImagePath)) {
                    AsyncTaskHelper.getInstance().execute(TaskMessageCodes.CODE_130, this);
                } else {
                    onCancel();
                }
            } else if (requestCode == PICK_IMAGE_REQUEST_CODE) {
                Uri result = (data == null) ? null : data.getData();
                // The array callback takes precedence; the single-Uri callback only receives the
                // plain data URI, without ClipData entries.
                if (filePathValueCallback != null) {
                    handleFileChooserResult(data);
                } else if (uploadValueCallback != null) {
                    uploadValueCallback.onReceiveValue(result);
                    uploadValueCallback = null;
                }
            }
        }

        // Reached by every request code except the address picker; a result under
        // RELOAD_REQUEST_CODE reloads the page through the same path as the reload button.
        if (requestCode == RELOAD_REQUEST_CODE) {
            Logger.debug("JSBridge", "reload");
            onReloadClicked();
        }
    }

    @Override
    public void onTaskComplete(int taskNo, Object data) {
        // Second half of the camera flow started in onActivityResult: a null result (no compressed
        // file) counts as a cancel, otherwise the file URI goes to whichever chooser is waiting,
        // the array callback first.
        if (taskNo == TaskMessageCodes.CODE_130) {
            toggleLoading(false);
            if (data == null) {
                onCancel();
                return;
            }
            String filePath = (String) data;
            File file = new File(filePath);
            Uri uri = Uri.fromFile(file);
            if (filePathValueCallback != null) {
                filePathValueCallback.onReceiveValue(new Uri[]{uri});
                filePathValueCallback = null;
            } else if (uploadValueCallback != null) {
                uploadValueCallback.onReceiveValue(uri);
                uploadValueCallback = null;
            }
        }
    }

    /**
     * Runs the compression for task CODE_130 and returns the resulting path, which onTaskComplete
     * casts back to a String; any other task number returns null.
     */
    @Override
    public Object runTask(int taskNo, Object... params) {
        if (taskNo == TaskMessageCodes.CODE_130) {
            return ImageUtil.compressImage(cameraImagePath, 500);
        }
        return null;
    }

    private int getScreenHeight() {
        DisplayMetrics dm = new DisplayMetrics();
        // getRealMetrics reports the full display height, including the system bars.
        getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        return dm.heightPixels;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handles only the CALL_PHONE request made by the callIntent observer. The pending intent
        // is cleared before the grant check, so a denial drops it and a later grant cannot dial an
        // old number.
        if (requestCode == REQUEST_CODE_ONE && pendingCallIntent != null
                && permissions.length > 0 && Manifest.permission.CALL_PHONE.equals(permissions[0])) {
            Intent callIntent = pendingCallIntent;
            pendingCallIntent = null;
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startActivity(callIntent);
            }
        }
    }

    @Override
    public void onResume() {
        if (webView != null) {
            webView.onResume();
        }
        super.onResume();
    }

    @Override
    public void onConfirm(View dialog, int pageType, Object obj) {
        // Confirming any window dialog that uses this activity as its listener opens the rate-app
        // flow; the camera permission dialog uses its own listener instead.
        AndroidUtils.rateApp(this);
    }

    @Override
    public void onCancel(View dialog, int pageType, Object obj) {
    }

    /**
     * Builds a unique output file as the image directory plus a random UUID and ".png", which
     * relies on the directory string ending with a separator. Above API 23 the file is shared
     * through a FileProvider content URI, whose authority has to match the app's declared
     * provider; older versions pass a plain file URI. The result comes back under
     * CAMERA_REQUEST_CODE.
     */
    private void launchCameraIntent() {
        Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        final String imageDir = StorageUtils.getAppDirectory(getApplicationContext(), "image");
        this.cameraImagePath = imageDir + UUID.randomUUID() + ".png";
        File file = new File(cameraImagePath);
        Uri imgUri;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            imgUri = FileProvider.getUriForFile(this, "com.jy.hotwheel.fileprovider", file);
            i.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
            grantUriPermission(getPackageName(), imgUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            i.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        }
        startActivityForResult(i, CAMERA_REQUEST_CODE);
    }

    private void startVideoCapture() {
        try {
            Intent camera_intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            // A video quality value of 1 asks for high quality; any failure to start the recorder
            // is only printed.
            camera_intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
            camera_intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            camera_intent.putExtra("android.intent.extras.CAMERA_FACING", 1); // Use front camera
            startActivityForResult(camera_intent, 17);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setTitle(int titleId) {
        // Routes the framework's title setter to the custom title bar, since the screen uses that
        // instead of the action bar title.
        titleBar.setTitle(getString(titleId));
    }

    /**
     * Sends a parameterless event to the page, for example
     * webviewCallJsHandler({"type":"x","params":{}}); whatever the script returns is ignored.
     */
    private void callJsMethod(String method) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("type", method);
        map.put("params", new HashMap<String, Object>());
        final String json = JsonUtils.toJson(map);
        webView.evaluateJavascript("webviewCallJsHandler(" + json + ")", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
            }
        });
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Payment web pages load inside the WebView as usual.
        if (url.contains("wx.tenpay.com/")) {
            return false;
        }

        // The payment app scheme is launched outside the app, with a toast if no app handles it;
        // true is returned either way so the WebView never tries to load the custom scheme itself.
        if (url.startsWith("weixin://wap/pay?")) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "请下载安装微信APP", Toast.LENGTH_LONG).show();
            }
            return true;
        }

        // All other URLs go to the view model, which decides whether to intercept them and may
        // publish one of the URL LiveData fields observed below.
        return viewModel.shouldOverrideUrl(url);
    }

    /**
     * 结果回调JS webview的JS交互事件回调处理，这些回调将在本地JAVA代码处理结束后，
     * 触发JS回调方法，并在回调方法（webviewCallJsHandler）中返回请求方转载参数到JS.
     *
     * @param eventRequestCode 请求事件码
     */
    private void sendPayResultToJs(HWBaseReq baseResp, String eventRequestCode) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("type", eventRequestCode);
        map.put("params", baseResp);
        Log.d("devtag", JsonUtils.toJson(map));
        final String json = JsonUtils.toJson(map);

        webView.evaluateJavascript("webviewCallJsHandler(" + json + ")", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
            }
        });
    }

    @Override
    public void onViewModelReady() {
        // Every observer below runs on the main thread and only while the activity is at least
        // started, as LiveData observers bound to this lifecycle do.
        viewModel.title.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                titleBar.setTitle(s);
            }
        });

        viewModel.pageUrl.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String url) {
                // Also the path for the first load after initData, since pageUrl is set while
                // parsing the start intent.
                loadWebUrl(url);
            }
        });

        viewModel.tenpayUrl.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // The target is opened by a one-line script inside a document whose base URL is
                // homeUrl, so the navigation starts from that origin instead of a direct loadUrl.
                webView.loadDataWithBaseURL(homeUrl,
                        "<script>window.location.href=\"" + s + "\";</script>", "text/html", "utf-8", null);
            }
        });

        viewModel.externalAppUrl.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                openExternalApp(s);
            }
        });

        viewModel.jdUrl.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                ActivityUrlOpener.openJdUrl(HWShowWebViewActivity.this, s);
            }
        });

        viewModel.taobaoUrl.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                ActivityUrlOpener.openTaobaoUrl(HWShowWebViewActivity.this, s);
            }
        });

        viewModel.pddUrl.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                ActivityUrlOpener.openPage(s);
            }
        });

        viewModel.showTaobaoAuth.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                HWFriendlyRemindDialog dialog = new HWFriendlyRemindDialog();
                dialog.show(getSupportFragmentManager(), "taobao");
            }
        });

        viewModel.showPddAuth.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                HWPddAuthDialog pddAuthDialog = new HWPddAuthDialog();
                pddAuthDialog.show(getSupportFragmentManager(), "");
            }
        });

        viewModel.rightButtonLabel.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                // The value becomes the call argument as is, so it has to be a valid JavaScript
                // expression such as JSON object text.
                webView.evaluateJavascript("webviewCallJsHandler(" + s + ")", new ValueCallback<String>() {

                    @Override
                    public void onReceiveValue(String receiveValue) {
                    }
                });
            }
        });

        viewModel.rightViewContents.observe(this, new Observer<List<HWWebViewRightViewContent>>() {
            @Override
            public void onChanged(@Nullable List<HWWebViewRightViewContent> rightViewContents) {
                refreshRightActions(rightViewContents);
            }
        });

        viewModel.showRefresh.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {

            }
        });

        viewModel.openVipTab.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The main screen is opened with the login-success action and the VIP tab index,
                // so it can switch to that tab.
                Intent intent = new Intent(HWShowWebViewActivity.this, HWMainActivity.class);
                intent.setAction(HWLoginManager.actionLoginSuccess);
                intent.putExtra("tag_vip_fragment", HWMainActivity.VIP_INDEX);
                startActivity(intent);
            }
        });

        viewModel.openInviteFriend.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                Navigator.getInstance().openInviteFriend(HWShowWebViewActivity.this);
            }
        });

        viewModel.openLogin.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                Intent intent = new Intent(HWShowWebViewActivity.this, HWLoginActivity.class);
                intent.putExtra("entry", HWShowWebViewActivity.class);
                startActivity(intent);
            }
        });

        viewModel.shareWechatImage.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String base64Img) {
                try {
                    // Both share paths decode base64 image text into a bitmap; bad base64 or a
                    // failed share is caught and only printed.
                    ShareUtils.shareImage(HWShowWebViewActivity.this, ImageUtil.decodeBitmap(Base64.decode(base64Img, Base64.DEFAULT)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });

        viewModel.shareTimelineUrl.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String network) {
                try {
                    ShareUtils.shareBitmapImage(HWShowWebViewActivity.this, ImageUtil.decodeBitmap(Base64.decode(network, Base64.DEFAULT)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });

        viewModel.orderStatusIntent.observe(this, new Observer<Intent>() {
            @Override
            public void onChanged(@Nullable Intent intent) {
                // The request code comes from the intent's own extra and falls back to
                // RELOAD_REQUEST_CODE, so by default the page reloads when that screen returns.
                startActivityForResult(intent, intent.getIntExtra(KEY_REQUEST_CODE, RELOAD_REQUEST_CODE));
            }
        });

        viewModel.activityIntent.observe(this, new Observer<Intent>() {
            @Override
            public void onChanged(@Nullable Intent intent) {
                startActivity(intent);
            }
        });

        viewModel.callIntent.observe(this, new Observer<Intent>() {
            @Override
            public void onChanged(Intent data) {
                // With the permission already granted the call starts at once; otherwise the
                // intent is parked and onRequestPermissionsResult starts it if the user grants.
                if (ContextCompat.checkSelfPermission(HWShowWebViewActivity.this, Manifest.permission.CALL_PHONE)
                        == PackageManager.PERMISSION_GRANTED) {
                    startActivity(data);
                } else {
                    // 没有权限
                    pendingCallIntent = data;
                    ActivityCompat.requestPermissions(HWShowWebViewActivity.this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CODE_ONE);
                }
            }
        });

        viewModel.getTargetClass().observe(this, new Observer<Class>() {
            @Override
            public void onChanged(@Nullable Class aClass) {
                Intent intent = new Intent(HWShowWebViewActivity.this, aClass);
                startActivity(intent);
            }
        });

        viewModel.shareUrl.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                showToastText(s);
            }
        });

        viewModel.showRightButton.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // A true value steps back in web history or, with no history left, closes the
                // screen.
                if (aBoolean) {
                    if (webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        finish();
                    }
                }
            }
        });

        viewModel.showCloseButton.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                if (aBoolean) {
                    finish();
                }
            }
        });

        viewModel.showProgress.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // Clears all title bar actions whatever the value is.
                titleBar.removeAllActions();
            }
        });

        //拨打电话
        viewModel.downloadUrl.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String phoneNum) {
                // Despite the field name, the value is treated as a phone number and passed to the
                // dialer.
                AndroidUtils.dialPhone(HWShowWebViewActivity.this, phoneNum);
            }
        });

        viewModel.openPhoneChargeShare.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                if (aBoolean) {
                    Navigator.getInstance().openPhoneChargeShare(HWShowWebViewActivity.this);
                }
            }
        });

        viewModel.refreshUrl.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String shareText) {
                shareText.contains("JYLoginViewController");
            }
        });

        viewModel.showLoadingDialog.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                Intent intent = new Intent(HWShowWebViewActivity.this, HWMainActivity.class);
                startActivity(intent);
            }
        });

        viewModel.showFullScreen.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                Intent intent = new Intent(HWShowWebViewActivity.this, HWMainActivity.class);
                intent.setAction(JumpExtras.ACTION_GO_SHOP);
                startActivity(intent);
            }
        });

        viewModel.addressCallbackType.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String initAddress) {
                Intent intent = new Intent(HWShowWebViewActivity.this, HWAddressManageActivity.class);
                // Any new value opens the address picker; the same value is read again in
                // onActivityResult as the event type sent back to the page.
                startActivityForResult(intent, HWAddressManageActivity.REQUEST_CODE_PICK);
            }
        });

        viewModel.showFullScreen.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                PermissionHelper.getInstance().openAppSettings(HWShowWebViewActivity.this);
            }
        });

        viewModel.savePicturesJson.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String data) {
                //保存图片到相册
                Logger.debug("JSBridgeUtil", "savePicturesLiveData   " + data);
                // Expects a JSON object whose dataUrls entry is a list of base64 images. Up to API
                // 29 (Q) the files are written straight into DCIM/Camera after the storage
                // permission is granted; newer versions go through ImageSaver instead.
                Map<String, Object> map = JsonUtils.parseMap(data);
                final List<String> dataUrls = (List<String>) map.get("dataUrls");
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                    PermissionHelper.getInstance().requestStoragePermission(HWShowWebViewActivity.this, new PermissionsListener() {
                        @Override
                        public void onPermissionGranted() {
                            if (null != dataUrls && dataUrls.size() > 0) {
                                for (String dataUrl : dataUrls) {
                                    FileOutputStream fos = null;
                                    try {
                                        byte[] data = Base64.decode(dataUrl, Base64.DEFAULT);
                                        Bitmap encodeBitmapFrom = ImageUtil.decodeBitmap(data);
                                        // The path is the external storage root, then DCIM, then
                                        // Camera, each joined with the file separator.
                                        String photoPath = String.valueOf(Environment.getExternalStorageDirectory()) + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
                                        File file = new File(photoPath);
                                        if (!file.exists()) {
                                            file.mkdirs();//创建文件夹
                                        }
                                        // Each file is named by the current time in milliseconds,
                                        // with JPEG quality 90 below.
                                        File photo = new File(file, System.currentTimeMillis() + ".jpg");
                                        fos = new FileOutputStream(photo);
                                        encodeBitmapFrom.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                                        AndroidUtils.scanMediaFile(photo);
                                        ToastUtils.showToast("保存成功");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        ToastUtils.showToast("保存失败");
                                    }
                                    // Closing happens after the catch, so a stream opened before a
                                    // decode or compress failure is still closed; each image shows
                                    // its own success or failure toast.
                                    if (fos != null) {
                                        try {
                                            fos.flush();
                                            fos.close();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }

                        }

                        @Override
                        public void onPermissionDenied(String content) {
                        }
                    });
                } else {
                    saveBase64Images(dataUrls);
                }
            }
        });

        viewModel.saveIntoAlbumJson.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String jsonData) {
                //保存图片到相册
                Logger.debug("JSBridgeUtil", "saveIntoalbum   " + jsonData);
                // Same split by API level as savePicturesJson, but for one image under the dataUrl
                // key; without that key nothing is saved and no toast is shown.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                    PermissionHelper.getInstance().requestStoragePermission(HWShowWebViewActivity.this, new PermissionsListener() {
                        @Override
                        public void onPermissionGranted() {
                            Map<String, Object> map = JsonUtils.parseMap(jsonData);
                            if (map.containsKey("dataUrl")) {
                                String data = (String) map.get("dataUrl");

                                FileOutputStream fos = null;
                                try {
                                    byte[] base64Data = Base64.decode(data, Base64.DEFAULT);
                                    Bitmap encodeBitmapFrom = ImageUtil.decodeBitmap(base64Data);
                                    String photoPath = String.valueOf(Environment.getExternalStorageDirectory()) + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
                                    File file = new File(photoPath);
                                    if (!file.exists()) {
                                        file.mkdirs();//创建文件夹
                                    }
                                    File photo = new File(file, System.currentTimeMillis() + ".jpg");
                                    fos = new FileOutputStream(photo);
                                    encodeBitmapFrom.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                                    AndroidUtils.scanMediaFile(photo);
                                    ToastUtils.showToast("保存成功");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ToastUtils.showToast("保存失败");
                                }
                                if (fos != null) {
                                    try {
                                        fos.flush();
                                        fos.close();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                        }

                        @Override
                        public void onPermissionDenied(String content) {
                        }
                    });
                } else {
                    saveBase64Image(jsonData);
                }
            }
        });

        viewModel.showBybtRecommendGoods.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                onDataRefresh();
            }
        });

        viewModel.closePage.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The page's close request takes the same route as a native close, hiding the
                // keyboard before finishing.
                handleBackRequest();
            }
        });

        viewModel.openElectricChargeShare.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                Navigator.getInstance().openElectricChargeShare(HWShowWebViewActivity.this);
            }
        });

        viewModel.openMainShopTab.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                Navigator.getInstance().openMainShopTab(HWShowWebViewActivity.this);
            }
        });

        viewModel.electricRechargeJson.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                Logger.debug("JSBridgeUtil", "electricRechargeData " + s);
                YElectricAccountWebBean accountBean = new Gson().fromJson(s, YElectricAccountWebBean.class);
                // Gson returns null for empty or "null" input, and then no screen is opened.
                if (accountBean != null) {
                    Navigator.getInstance().openElectricChargeWithAccount(HWShowWebViewActivity.this, accountBean.getAccount());
                }
            }
        });

        viewModel.openPhoneCharge.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                Navigator.getInstance().openPhoneCharge(HWShowWebViewActivity.this);
            }
        });

        viewModel.healthGoodsShareJson.observe(this, new Observer<String>() {
            @Override
            public void onChanged(final String param) {
                Logger.debug("JSBridge", "goodsShare_webView" + param);
                // Health goods shares take the goods-share path, which forces channel 7 and sends
                // the product id.
                shareGoods(true, param);
            }
        });

        viewModel.goodsShareJson.observe(this, new Observer<String>() {
            @Override
            public void onChanged(final String param) {
                Logger.debug("JSBridge", "cpsShareData_webView " + param);
                shareGoods(false, param);
            }
        });

        //支付渠道切换参数回调
        viewModel.exchangePayChannelJson.observe(this, new Observer<String>() {
            @Override
            public void onChanged(final String url) {
                Logger.debug("JSBridgeUtil", "exchangePayChannel " + url);
                // The payload is parsed twice, into the bean for the order fields and into a map
                // that only decides whether payment starts. Success and failure go back to the
                // page as an exchangePayChannel event with errCode 0, or -1 with a message; the
                // other pay route in goWxPay only starts the payment, and its result is not sent
                // back from this listener.
                YPayInfoH5Bean h5Bean = new Gson().fromJson(url, YPayInfoH5Bean.class);
                Map<String, Object> map = JsonUtils.parseMap(url);
                final String orderId = h5Bean.getOrderId();
                final String orderAmount = h5Bean.getPayAmount();
                final String orderType = h5Bean.getPayType();
                if (map != null) {
                    BaoFuPayManager.getInstance().startSpecialPay(HWShowWebViewActivity.this, orderId, orderAmount, orderType, new YDialogPayListener() {
                        @Override
                        public void goBaoFuPaySuccess() {
                            HWBaseReq baseReq = new HWBaseReq();
                            baseReq.setErrCode(0);
                            sendPayResultToJs(baseReq, "exchangePayChannel");
                        }

                        @Override
                        public void goBaoPayFailed() {
                            HWBaseReq baseReq = new HWBaseReq();
                            baseReq.setErrCode(-1);
                            baseReq.setErrStr("支付失败");
                            sendPayResultToJs(baseReq, "exchangePayChannel");
                        }

                        @Override
                        public void goWxPay(YPayChannelBean amountBean) {
                            WxPayManager.getInstance().requestWxPay(HWShowWebViewActivity.this, orderType, orderId, "ENTRY_WEB_VIEW");
                        }

                        @Override
                        public void goBaoFuBindSuccess() {

                        }
                    });
                }
            }
        });

        viewModel.payChannelJson.observe(this, new Observer<String>() {
            @Override
            public void onChanged(final String url) {
                Logger.debug("JSBridgeUtil", "payChannel " + url);
                // Like exchangePayChannel, but the pay model from the payload chooses the flow,
                // there is no map check, and results go back under the payChannel event.
                YPayInfoH5Bean h5Bean = new Gson().fromJson(url, YPayInfoH5Bean.class);
                final String orderId = h5Bean.getOrderId();
                final String orderAmount = h5Bean.getPayAmount();
                final String orderType = h5Bean.getPayType();
                final int orderModel = h5Bean.getPayModel();

                BaoFuPayManager.getInstance().startPayByModel(HWShowWebViewActivity.this, orderModel, orderId, orderAmount, orderType, new YDialogPayListener() {
                    @Override
                    public void goBaoFuPaySuccess() {
                        HWBaseReq baseReq = new HWBaseReq();
                        baseReq.setErrCode(0);
                        sendPayResultToJs(baseReq, "payChannel");
                    }

                    @Override
                    public void goBaoPayFailed() {
                        HWBaseReq baseReq = new HWBaseReq();
                        baseReq.setErrCode(-1);
                        baseReq.setErrStr("支付失败");
                        sendPayResultToJs(baseReq, "payChannel");
                    }

                    @Override
                    public void goWxPay(YPayChannelBean amountBean) {
                        WxPayManager.getInstance().requestWxPay(HWShowWebViewActivity.this, orderType, orderId, "ENTRY_WEB_VIEW");
                    }

                    @Override
                    public void goBaoFuBindSuccess() {

                    }
                });
            }
        });
    }

    /**
     * Draws the whole page, not just the visible part, into one bitmap. The height is content
     * height times scale, rounded: 2000 at scale 1.5 gives 3000.5, truncated to 3000. The JPEG
     * (quality 70) goes into a JYSnapShot folder under the app image directory; mkdir creates only
     * that last folder, so the image directory must already exist. The finally block closes the
     * stream and recycles the bitmap even if compress throws, and any failure is only logged.
     */
    public void takeSnapshot() {
        float scale = webView.getScale(); //获取缩放倍数
        int picHeight = (int) (webView.getContentHeight() * scale + 0.5);
        Bitmap b = Bitmap.createBitmap(webView.getWidth(), picHeight, Bitmap.Config.ARGB_8888);
        Canvas can = new Canvas(b);
        webView.draw(can);
        try {
            final String imageDir = StorageUtils.getAppDirectory(getApplicationContext(), "image");
            final File f = new File(imageDir + "JYSnapShot/");
            if (!f.exists()) {
                f.mkdir();
            }
            String imageFileName = imageDir + "JYSnapShot/" + System.currentTimeMillis() + ".jpg";
            FileOutputStream fos = new FileOutputStream(imageFileName);
            try {
                b.compress(Bitmap.CompressFormat.JPEG, 70, fos);
            } finally {
                fos.close();
                b.recycle();
            }
        } catch (Exception e) {
            Logger.info(TAG, e.getMessage());
        }
    }

    private void refreshRightActions(List<HWWebViewRightViewContent> actions) {
        // Old actions are removed first so the bar always matches the latest list, with one image
        // action per entry.
        titleBar.removeAllActions();
        for (final HWWebViewRightViewContent content : actions) {
            HWTitleBar.HttpImageAction action = new HWTitleBar.HttpImageAction(content.getIconUrl()) {
                @Override
                public void performAction(View view) {
                    // Clicks are ignored while the view model's right-view list is empty at click
                    // time, even if the action is still shown.
                    if (viewModel.getRightViewList().isEmpty()) {
                        return;
                    }
                    handleRightViewContent(content);
                }

                @Override
                public int getRedCount() {
                    return 0;
                }
            };
            titleBar.addAction(action);
        }
    }

    private void handleRightViewContent(HWWebViewRightViewContent content) {
        int type = content.getType();
        // Only type 1, share, does anything; other types are ignored.
        if (type == 1) {
            showShareDialog(content);
        }
    }

    private void showShareDialog(HWWebViewRightViewContent content) {
        // Without content or share data no dialog appears; otherwise a new dialog replaces the
        // previous one in the field.
        if (content == null) {
            return;
        }
        HWShareData shareData = content.getContent().getShareData();
        if (shareData == null) {
            return;
        }
        shareDialog = new ShareDialog(HWShowWebViewActivity.this, shareData);
        shareDialog.showDialog();
    }

    @Override
    public void setNetErrorVisible(final boolean isVisible) {
        super.setNetErrorVisible(isVisible);
        if (webView != null) {
            // The WebView is hidden while the base class shows the network error view, and shown
            // again when it goes away.
            if (isVisible) {
                webView.setVisibility(View.GONE);
            } else {
                webView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Each image is decoded and saved on its own; a failure shows a toast and the loop goes on
     * with the next one.
     */
    private void saveBase64Images(List<String> imgList) {
        if (null != imgList && imgList.size() > 0) {
            for (String dataUrl : imgList) {
                try {
                    byte[] data = Base64.decode(dataUrl, Base64.DEFAULT);
                    Bitmap encodeBitmapFrom = ImageUtil.decodeBitmap(data);
                    ImageSaver.saveBitmapToGallery(this, encodeBitmapFrom, true);
                } catch (Exception e) {
                    ToastUtils.showToast("保存失败");
                }
            }
        }
    }

    /**
     * Empty input and JSON without a dataUrl key are skipped without any toast.
     */
    private void saveBase64Image(String jsonData) {
        if (FormatUtils.isEmptyOrNull(jsonData)) {
            return;
        }
        Map<String, Object> map = JsonUtils.parseMap(jsonData);
        if (map.containsKey("dataUrl")) {
            String dataUrl = (String) map.get("dataUrl");
            try {
                ImageSaver.saveBitmapToGallery(this, ImageUtil.decodeBitmap(Base64.decode(dataUrl, Base64.DEFAULT)), true);
            } catch (Exception e) {
                ToastUtils.showToast("保存失败");
            }
        }
    }

    private void showCameraPermissionDialog() {
        String msg = "温馨提示";
        getWindowDialog()
                .setTitleText(msg)
                .setMessage("请在系统中开启相机授权")
                .setConfirmText("去设置")
                .setCancelText("忽略")
                .setDialogType(HWWindowDialog.DialogType.DEFAULT.value)
                .setActionType(1)
                .setClickListener(new OnDialogClickListener() {
                    @Override
                    public void onConfirm(View dialog, int pageType, Object obj) {
                        try {
                            Uri packageURI = Uri.parse("package:" + getPackageName());
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                            startActivityForResult(intent, APP_SETTINGS_REQUEST_CODE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onCancel(View dialog, int pageType, Object obj) {

                    }
                })
                .displayDialog();
        // The pending choosers are answered with null right away, because no photo will come from
        // this request; after granting in settings, the user has to start a new pick from the
        // page.
        if (filePathValueCallback != null) {
            filePathValueCallback.onReceiveValue(null);
            filePathValueCallback = null;
        }

        if (uploadValueCallback != null) {
            uploadValueCallback.onReceiveValue(null);
            uploadValueCallback = null;
        }
    }

    /**
     * Reads the short link model from the response's mData. A goods share always opens the share
     * screen and includes the mini-program image. Other shares on channel 3 without a relation id
     * show the authorization reminder instead; the rest open the share screen without that image.
     * For non-goods shares, a null share earning also shows the delisted toast after whichever
     * branch ran.
     */
    private void handleShortUrlResponse(String response, String shareImg, String presaleDiscountFeeText, boolean isGoodsShare) {
        HWShortUrlModel shortUrlResp = ApiResponse.parse(response, HWShortUrlModel.class).mData;
        if (isGoodsShare) {
            Intent intent = new Intent(this, HWNewShareGoodsActivity.class);
            if (!TextUtils.isEmpty(presaleDiscountFeeText)){
                intent.putExtra("presaleDiscountFeeText", presaleDiscountFeeText);
            }
            intent.putExtra("short_url_model", shortUrlResp);
            intent.putExtra("share_mini_program_img", shareImg);
            startActivity(intent);
        } else {
            // The empty default makes the isEmpty check below skip the extra, so null and empty
            // behave the same.
            if (FormatUtils.isEmptyOrNull(presaleDiscountFeeText)) {
                presaleDiscountFeeText = "";
            }
            if (shortUrlResp.getChannelId() == 3 && shortUrlResp.getRelationId() == null) {
                // 淘宝提示
                HWFriendlyRemindDialog dialog = new HWFriendlyRemindDialog();
                dialog.show(getSupportFragmentManager(), "taobao");
            } else {
                Intent intent = new Intent(this, HWNewShareGoodsActivity.class);
                if (!TextUtils.isEmpty(presaleDiscountFeeText)) {
                    intent.putExtra("presaleDiscountFeeText", presaleDiscountFeeText);
                }
                intent.putExtra("short_url_model", shortUrlResp);
                startActivity(intent);
            }
            if (shortUrlResp.getShareEarn() == null) {
                ToastUtils.showToast("商品已下架");
            }
        }
    }
}
