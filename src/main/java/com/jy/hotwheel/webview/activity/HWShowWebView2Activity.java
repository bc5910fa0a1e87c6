/*
 * Hosts a web page in a WebView built at runtime and acts as the native side of its JavaScript
 * bridge. The view model parses the launch intent and exposes LiveData fields; onViewModelReady
 * observes them and turns each change into native work such as loading a URL, opening screens,
 * sharing images, dialing, picking an address or starting a payment. Results go back to the page
 * by evaluating webviewCallJsHandler with an object that carries a type and params. File uploads
 * pass through a photo dialog, the camera or a picker, and the pending WebView callback stays in a
 * field until an activity result or async task resolves it. The back and close buttons check flags
 * set by the page before they leave.
 */
package com.jy.hotwheel.webview.activity;

import android.Manifest;
import android.annotation.TargetApi;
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
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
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
import com.jy.hotwheel.webview.util.JSBridgeUtil2;
import com.jy.hotwheel.webview.util.YWebGoodShareBean;
import com.jy.hotwheel.webview.viewmodel.HWShowWebViewModel2;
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
import async.task.AsyncTaskHelper;
import async.task.TaskMessageCodes;
import app.pay.BaoFuPayManager;
import app.pay.WxPayManager;
import app.net.ApiUrls;
import app.net.RequestParams;
import ui.layout.AdjustResizeHelper;
import app.web.WebChromeHelper;
import app.webview.helper.WebParams;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义网页：需要自定义标题、刷新、退出、加载新页面等事件
 */
public class HWShowWebView2Activity extends HWBaseLifeCycleActivity<HWShowWebViewModel2>
        implements HWCustomWebClient.WebClientCallback, OnDialogClickListener,HWPhotoDialog.OnCameraDialogClickListener,
        WebClientCallBack, YYYAsyncTaskCallBack {

    /**
     * Shares the value 1 with REQUEST_CODE_PERMISSION without a clash, because one is matched in
     * onActivityResult and the other in onRequestPermissionsResult.
     */
    public static final int REQUEST_CODE_CAPTURE_PHOTO = 1;
    private static final int REQUEST_CODE_PICK_FILE = 2;
    private static final int REQUEST_CODE_CALL_PHONE=3;
    private static final int REQUEST_CODE_APP_SETTINGS = 33;
    private static final int REQUEST_CODE_PERMISSION = 1;
    private static final String TAG = HWShowWebView2Activity.class.getSimpleName();
    /**
     * Intent extra that lets an orderStatusIntent carry its own request code; when it is absent,
     * REQUEST_CODE_RELOAD is used instead.
     */
    public final static String KEY_REQUEST_CODE = "key_request_code";
    /**
     * Default request code for intents from orderStatusIntent; any result that comes back with
     * this code reloads the page at the end of onActivityResult.
     */
    public final static int REQUEST_CODE_RELOAD = 4;
    private static final int REQUEST_CODE_CAPTURE_VIDEO = 5;
    private static final int REQUEST_CODE_SNAPSHOT = 6;

    public final static String KEY_WEB_URL = "webUrl"; // 网页地址
    public final static String KEY_IS_BACK_HOME = "IS_BACK_HOME";
    public final static String KEY_DYNAMIC_COUNT = "dynamic_count";
    public final static String KEY_COMPANY_NEWS = "company_news";

    private RelativeLayout webRoot;
    private HWWebView webView;
    private HWPhotoDialog photoDialog;
    private ShareDialog shareDialog;
    /**
     * Callback for the single-URI openFileChooser path. It is set when the page asks for a file
     * and set back to null once a value, possibly null, has been delivered.
     */
    private ValueCallback<Uri> fileCallback;
    /**
     * Callback for onShowFileChooser, the multi-URI path. The WebView opens no new chooser until
     * the pending callback gets a value, so every exit path below calls onReceiveValue and then
     * clears the field.
     */
    private ValueCallback<Uri[]> filesCallback;
    /**
     * Output file for the camera. launchImageCapture sets it, and both onActivityResult and the
     * compression work in runTask read it later.
     */
    private String cameraImagePath;
    /**
     * Call intent kept while CALL_PHONE is being requested; onRequestPermissionsResult uses it
     * once and then drops it.
     */
    private Intent pendingCallIntent;

    private final String homeUrl = "https://www.pinduoduo.com/";

    /**
     * Builds the URI array for filesCallback from a picker result. A multiple selection arrives as
     * ClipData and a single one as the data string. If both are present, the data string wins and
     * replaces the clip list, so a clip of three items plus a data string gives a one-element
     * array. A null intent gives null, which counts as a cancel. The callback is cleared
     * afterwards so the next chooser can open.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void handleFileChooserResult(Intent intent){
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
            if (dataString != null)
                results = new Uri[]{Uri.parse(dataString)};
        }
        filesCallback.onReceiveValue(results);
        filesCallback = null;
    }

    /**
     * Creates the photo dialog on first use and reuses it after that. This activity is its
     * listener, so the next step is onTakePhoto, onAlbum or onCancel.
     */
    private void showPhotoDialog(){
        if (null == photoDialog) {
            photoDialog = new HWPhotoDialog(this,this);
        }
        photoDialog.show();
    }

    /**
     * Hands the URL to whatever app handles ACTION_VIEW for it. If no app can take it, the
     * exception is caught and a toast asks the user to install an app; the wording is chosen by
     * matching the URL's scheme or text, with a generic prompt as the fallback.
     */
    private void openExternalUrl(String url){
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        } catch (Exception e) {
            if (url.contains("imeituan://")) {
                Toast.makeText(this, "请下载安装美团APP", Toast.LENGTH_LONG).show();
            } else if (url.contains("weixin://")) {
                Toast.makeText(this, "请下载安装微信APP", Toast.LENGTH_LONG).show();
            } else if (url.contains("alipay")) {
                Toast.makeText(this, "请下载安装支付宝APP", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this, "请下载安装相关APP",Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Sends an event with empty params to the page, for example type "x" becomes
     * webviewCallJsHandler({"type":"x","params":{}}). The page must define that function, and the
     * value the script returns is ignored.
     */
    private void callJsHandler(String type){
        Map<String, Object> data = new HashMap<>();
        data.put("type", type);
        data.put("params", new HashMap<String, Object>());

        webView.evaluateJavascript("webviewCallJsHandler(" + JsonUtils.toJson(data) + ")", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {

            }
        });
    }

    /**
     * Compatibility mode lets an HTTPS page load some HTTP subresources. The setter exists only
     * from Lollipop on, which is why the method carries the annotation and its caller checks the
     * version.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void allowMixedContent(WebSettings webSettings){
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }

    /**
     * Shows the share dialog only when the content carries share data; with null content or no
     * share data nothing happens.
     */
    private void showShareDialog(HWWebViewRightViewContent rightViewContent){
        if (rightViewContent == null) {
            return;
        }

        HWShareData shareData = rightViewContent.getContent().getShareData();
        if (shareData == null) {
            return;
        }

        shareDialog = new ShareDialog(this, shareData);
        shareDialog.show();
    }

    /**
     * Tells the user that camera access is off and offers to open this app's system settings page.
     * The pending file callbacks are answered with null right after the dialog is shown, whatever
     * the user then picks, because no photo comes out of this path.
     */
    private void showCameraPermissionDialog(){
        int requestPermissionType = 1;

        getWindowDialog()
                .setTitleText("温馨提示")
                .setMessage("请在系统中开启相机授权")
                .setConfirmText("去设置")
                .setCancelText("忽略")
                .setDialogType(HWWindowDialog.DialogType.DEFAULT.value)
                .setActionType(requestPermissionType)
                .setClickListener(new OnDialogClickListener() {
                    @Override
                    public void onConfirm(View view, int actionType, Object obj) {
                        try{
                            //跳转到权限管理界面
                            Uri packageURI = Uri.parse("package:" + getPackageName());

                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                            startActivityForResult(intent, REQUEST_CODE_APP_SETTINGS);

                        }catch (Exception ex){
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onCancel(View view, int actionType, Object obj) {

                    }
                })
                .displayDialog();

        if(filesCallback!=null){
            filesCallback.onReceiveValue(null);
            filesCallback=null;
        }
        if(fileCallback!=null){
            fileCallback.onReceiveValue(null);
            fileCallback=null;
        }
    }

    /**
     * Works like callJsHandler, but JsonUtils serializes the request object into params. The
     * payment listeners use it to report success or failure under their own type.
     */
    private void sendJsResponse(HWBaseReq hwBaseReq,String type) {
        Map<String, Object> data = new HashMap<>();
        data.put("type", type);
        data.put("params", hwBaseReq);
        Log.d("webcall", JsonUtils.toJson(data));

        webView.evaluateJavascript("webviewCallJsHandler(" + JsonUtils.toJson(data) + ")", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {

            }
        });
    }

    /**
     * Hides the soft keyboard before finishing. If the view model is not set, the activity stays
     * open.
     */
    private void hideKeyboardAndExit(){
        hideSoftKeyboard(getWindow().getDecorView());
        if(viewModel==null){
            return;
        }

        finish();
    }

    private void exitPage(){
        hideKeyboardAndExit();
    }

    /**
     * getRealMetrics includes the areas under the system bars, so this is the full display height
     * rather than the window height.
     */
    private int getRealScreenHeight(){
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(dm);

        return dm.heightPixels;
    }

    /**
     * The output path, the app's image directory plus a random UUID name, is fixed before the
     * camera starts so that onActivityResult can find the file afterwards.
     */
    private void launchImageCapture(){
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        String path = StorageUtils.getDirPath(getApplicationContext(), "image");

        cameraImagePath = path + UUID.randomUUID() + ".png";
        File image = new File(cameraImagePath);

        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.M){
            Uri photoURI = FileProvider.getUriForFile(this, "com.jy.hotwheel.fileprovider", image);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            grantUriPermission(getPackageName(), photoURI, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }else{
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(image));
        }

        startActivityForResult(intent, REQUEST_CODE_CAPTURE_PHOTO);
    }

    /**
     * Asks a camera app for a video at EXTRA_VIDEO_QUALITY 1, which the platform defines as high
     * quality. If no app can handle it, the error is caught and only logged.
     */
    private void launchVideoCapture(){
        try {
            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);

            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra("android.intent.extras.CAMERA_FACING", 1);

            startActivityForResult(intent, 17);
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Only type 1 has an action, the share dialog; every other type does nothing.
     */
    private void handleRightViewContent(HWWebViewRightViewContent rightViewContent){
        if (rightViewContent.getType() == 1){
            showShareDialog(rightViewContent);
        }
    }

    /**
     * Parses the short-link response and opens the share-goods screen. When isZiYing is true, the
     * mini-program image is added to the intent. Otherwise, channel 3 with no relation id shows a
     * reminder dialog instead of the share screen. In that branch a null share-earning value also
     * shows the off-shelf toast, even after the screen has started.
     */
    private void handleShareResponse(String response, String shareUrl, String presaleDiscountFeeText, boolean isZiYing){
        HWShortUrlModel model = ApiResponse.parse(response, HWShortUrlModel.class).mData;

        if (isZiYing) {
            Intent intent = new Intent(this, HWNewShareGoodsActivity.class);
            
            if (!TextUtils.isEmpty(presaleDiscountFeeText)) {
                intent.putExtra("presaleDiscountFeeText", presaleDiscountFeeText);
            }
            
            intent.putExtra("short_url_model", model);
            intent.putExtra("share_mini_program_img", shareUrl);
            startActivity(intent);
        } else {
            // Normalized to an empty string, but the emptiness check below still leaves the extra
            // off in that case.
            if (FormatUtils.isEmptyOrNull(presaleDiscountFeeText)) {
                presaleDiscountFeeText = "";
            }
            
            if (model.getChannelId() == 3 && model.getRelationId() == null) {
                new HWFriendlyRemindDialog().show(getSupportFragmentManager(), "taobao");
            } else {
                Intent intent = new Intent(this, HWNewShareGoodsActivity.class);
                
                if (!TextUtils.isEmpty(presaleDiscountFeeText)) {
                    intent.putExtra("presaleDiscountFeeText", presaleDiscountFeeText);
                }
                
                intent.putExtra("short_url_model", model);
                startActivity(intent);
            }
                
            if (model.getShareEarn() == null) {
                ToastUtils.showToast("商品已下架");
            }
        }
    }

    private boolean fileExists(String path){
        File file = new File(path);
        return file.exists();
    }

    /**
     * Runs once, right after the WebView is created. The custom client gets JSBridgeUtil2 as its
     * bridge class and this activity as its callback. The cache is cleared and then disabled, so
     * every load goes to the network. WebChromeHelper binds its chrome handling here, which is why
     * onActivityResult offers results to it first.
     */
    private void initWebView(){
        WebSettings settings = webView.getSettings();

        webView.setWebViewClient(new HWCustomWebClient(this, webView, JSBridgeUtil2.class));
        webView.setClientCallBack(this);
        webView.clearCache(true);
        settings.setJavaScriptEnabled(true); //允许使用js
        settings.setJavaScriptCanOpenWindowsAutomatically(true); //允许没有用户做手势打开
        settings.setGeolocationEnabled(true);
        settings.setUserAgentString("92660094Android");
        settings.setUseWideViewPort(true);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setDomStorageEnabled(true); // 开启 DOM storage API 功能
        settings.setLoadWithOverviewMode(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        WebChromeHelper.getInstance().bindWebView(webView, getApplicationContext());

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            allowMixedContent(settings);
        }

        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    /**
     * Copies the cookies for this URL into the CookieManager before loading, so the first request
     * already carries them. A null WebView or an empty URL is ignored.
     */
    public void loadWebUrl(final String url) {
        if (webView != null) {
            if (!TextUtils.isEmpty(url)) {
                CookieManager cookieManager = CookieManager.getInstance();
                WebParams.getInstance().syncCookies(cookieManager, url);
                webView.loadUrl(url);
            }
        }
    }

    /**
     * The view model reads the launch intent, and the pageUrl observer set in onViewModelReady
     * then loads the page.
     */
    @Override
    public void initData() {
        viewModel.parseComingIntent(getIntent());
    }

    public void onBackRequested(){
        exitPage();
    }

    /**
     * Confirm on a dialog that uses this activity as its listener opens the app-rating flow.
     */
    @Override
    public void onConfirm(View v, int actionType, Object model){
        AndroidUtils.rateApp(this);
    }

    /**
     * Top-left back: with backHome set, it opens the main screen and finishes; otherwise
     * handleBack steps back. Close: with backHome set, it does the same; otherwise, if the page
     * has asked to control the pop, it notifies the page through popControlMethod and leaves it to
     * decide, and if not, it exits.
     */
    @Override
    public void initViews() {
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewModel != null && viewModel.backHome) {
                    Intent intent = new Intent(HWShowWebView2Activity.this, HWMainActivity.class);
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
                    Intent intent = new Intent(HWShowWebView2Activity.this, HWMainActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    boolean ret = viewModel.isBackPopControl();
                    if (ret) {
                        callJsHandler(JSBridgeUtil2.popControlMethod);
                    }else{
                        hideKeyboardAndExit();
                    }
                }
            }
        });
    }

    /**
     * The WebView is built in code and added to fill web_root_ll, which onDestroy clears again
     * before destroying it. The loading indicator stays on until onProgressChanged reports at
     * least 90.
     */
    @Override
    public void initWidgets() {
        webRoot = (RelativeLayout) findViewById(R.id.web_root_ll);
        webView = new HWWebView(this);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        webRoot.addView(webView, layoutParams);

        initWebView();

        toggleLoading(true);
        titleBar.setLeftImageResource(R.mipmap.titlebar_back);
    }

    /**
     * Called when the photo dialog is cancelled, and also after a failed capture or compression.
     * Answering null keeps later choosers working.
     */
    @Override
    public void onCancel(){
        if(filesCallback!=null){
            filesCallback.onReceiveValue(null);
            filesCallback=null;
        }
        if(fileCallback!=null){
            fileCallback.onReceiveValue(null);
            fileCallback=null;
        }
    }

    public void clearPendingState() {
    }

    public void updateTitleText(String title){
        titleBar.setTitle(title);
    }

    /**
     * Rebuilds the title-bar actions from scratch, one icon action per entry with a badge count of
     * 0. A tap does something only while the view model's right view list is not empty.
     */
    public void updateRightViews(List<HWWebViewRightViewContent> rightViewContents){
        titleBar.removeAllActions();

        for(final HWWebViewRightViewContent content : rightViewContents){
            HWTitleBar.HttpImageAction action = new HWTitleBar.HttpImageAction(content.getIconUrl()){
                @Override
                public int getRedCount() {
                    return 0;
                }

                @Override
                public void performAction(View v) {
                    if(!viewModel.getRightViewList().isEmpty()){
                        handleRightViewContent(content);
                    }
                }
            };

            titleBar.addAction(action);
        }
    }

    /**
     * Reloads only when the network is reported as connected; otherwise only the base behavior
     * runs.
     */
    @Override
    public void onReloadClicked() {
        super.onReloadClicked();
        if (NetworkUtils.isConnected()) {
            if(webView!=null) {
                webView.reload();
            }
        }
    }

    /**
     * Hides the WebView while the error view shows, and shows it again once the error view goes
     * away.
     */
    @Override
    public void setNetErrorVisible(boolean visible) {
        super.setNetErrorVisible(visible);
        if(webView!=null) {
            if(visible) {
                webView.setVisibility(View.GONE);
            } else {
                webView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Asks for camera permission first. If it is granted, launchImageCapture runs; if it is
     * denied, the settings dialog opens, which also cancels the pending upload.
     */
    @Override
    public void onTakePhoto(){
        PermissionHelper.getInstance().requestPermission(this, Manifest.permission.CAMERA, new PermissionsListener() {
            @Override
            public void onPermissionGranted(){
                launchImageCapture();
            }

            @Override
            public void onPermissionDenied(String content){
                showCameraPermissionDialog();
            }
        });
    }

    /**
     * Receives the result of task 130, which onActivityResult starts after a capture. A null value
     * means compression gave no path and is treated as a cancel. Otherwise the file URI goes to
     * whichever callback is pending, with the multi-URI one checked first.
     */
    @Override
    public void onTaskComplete(int id, Object value){
        // 130: image compression task
        if (id == TaskMessageCodes.CODE_130){
            toggleLoading(false);
            if (value == null){
                onCancel();
                return;
            }
            String compressedPath = (String)value;
            File image = new File(compressedPath);
            Uri photoPath = Uri.fromFile(image);

            if(filesCallback!=null){
                filesCallback.onReceiveValue(new Uri[]{photoPath});
                filesCallback=null;

            }else if(fileCallback!=null) {
                fileCallback.onReceiveValue(photoPath);
                fileCallback=null;
            }
        }
    }

    /**
     * Opens a system chooser limited to openable images; the result comes back under
     * REQUEST_CODE_PICK_FILE.
     */
    @Override
    public void onAlbum(){
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");

        startActivityForResult(Intent.createChooser(i, "Image Chooser"), REQUEST_CODE_PICK_FILE);
    }

    /**
     * Work for task 130: compresses the image at cameraImagePath with the argument 500 and returns
     * the path it produces, which onTaskComplete receives. Any other id returns null.
     */
    @Override
    public Object runTask(int taskId, Object... vars){
        if (taskId == TaskMessageCodes.CODE_130){
            return ImageUtil.compressImage(cameraImagePath, 500);
        }
        return null;
    }

    /**
     * Returning true tells the WebView that the chooser is handled and that filePathCallback will
     * be answered later through the photo dialog flow.
     */
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams){
        this.filesCallback = filePathCallback;
        showPhotoDialog();

        return true;
    }

    /**
     * Tries three steps in order: go back in the WebView history, then let the page handle a last
     * pop if it asked to, then exit. It returns true only in the last case, when the page is
     * closed.
     */
    @Override
    public boolean handleBack(){
        if ((webView != null) && webView.canGoBack()) {
            toggleLoading(false);
            webView.goBack();

            return false;
        } else if (viewModel.isBackLastControl()) {
            callJsHandler(JSBridgeUtil2.lastPopMethod);
            return false;
        } else {
            exitPage();

            return true;
        }
    }

    /**
     * Each new title clears both back flags, so a flag set by one page does not carry over to the
     * next. The title reaches the title bar through the view model's title observer.
     */
    @Override
    public void onReceivedTitle(WebView view, String title) {
        onTitleReceived();
        viewModel.setBackPopControl(false);
        viewModel.setBackLastControl(false);
        viewModel.updateTitle(title);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // WebChromeHelper gets the first chance; if it consumes the result, nothing below runs.
        if (WebChromeHelper.getInstance().handleActivityResult(requestCode, resultCode, intent))
            return;

        // Result of the address picker started by the addressCallbackType observer. The same
        // LiveData value is reused as the event type sent back to the page.
        if (requestCode == HWAddressManageActivity.REQUEST_CODE_PICK) {
            if (resultCode == RESULT_OK) {
                HWAddressModel addressModel = intent.getParcelableExtra(HWAddressManageActivity.RESULT_KEY);
                Logger.debug("JSBridge", "onActivityResult " + viewModel.addressCallbackType.getValue());
                Logger.debug("JSBridge", "addressModel " + addressModel.getProvince());

                // Builds a JS object literal, for example type T with detail "Room 1" gives
                // {type:'T', params:"Room 1"}. JSONObject.quote escapes quotes and control
                // characters in the detail.
                String js = "{type:'" + viewModel.addressCallbackType.getValue() + "', params:" + JSONObject.quote(addressModel.getDetail()) + "}";
                webView.evaluateJavascript("javascript:webviewCallJsHandler(" + js + ")", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        Log.d("JSBridge", "--->handleJsBridgeResponse: " + s);
                    }
                });
            } else if (resultCode == HWAddressManageActivity.RESULT_CODE_NO_ADDRESS) {
                Logger.debug("JSBridge", "RESULT_CODE_NULL");
                String js = null;
                // Concatenating the null string gives webviewCallJsHandler(null), which tells the
                // page that no address exists.
                webView.evaluateJavascript("javascript:webviewCallJsHandler(" + js + ")", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        Log.d("JSBridge", "--->handleJsBridgeResponse: " + s);
                    }
                });
            }
            return;

        } else if (requestCode == REQUEST_CODE_CAPTURE_PHOTO || requestCode == REQUEST_CODE_PICK_FILE) {
            // With no pending upload callback there is nobody to answer, so the result is dropped.
            if(fileCallback==null && filesCallback==null) {
                return;
            }
            if (resultCode != RESULT_OK){
                if(filesCallback!=null){
                    filesCallback.onReceiveValue(null);
                    filesCallback=null;
                }
                if(fileCallback!=null) {
                    fileCallback.onReceiveValue(null);
                    fileCallback=null;
                }
                return;
            }

            // The camera writes into the EXTRA_OUTPUT file and usually returns no data URI, so
            // success is judged by the file existing. Compression then runs as task 130 while the
            // loading indicator is shown.
            if (requestCode == REQUEST_CODE_CAPTURE_PHOTO) {
                Uri result = (intent == null || intent.getData() == null) ? null : intent.getData();
                if (result == null && fileExists(cameraImagePath)) {
                    toggleLoading(true);
                    AsyncTaskHelper.getInstance().execute(TaskMessageCodes.CODE_130, this);
                } else {
                    onCancel();
                }

            } else if (requestCode == REQUEST_CODE_PICK_FILE) {
                // The picker path: a multi-URI callback gets the full array, while the legacy
                // callback gets only the single data URI, which is null when no intent came back.
                Uri result = (intent == null) ? null : intent.getData();
                if(filesCallback!=null){
                    handleFileChooserResult(intent);
                }else if(fileCallback!=null) {
                    fileCallback.onReceiveValue(result);
                    fileCallback=null;
                }
            }
        }
        // Reached for REQUEST_CODE_RELOAD whatever the result code is, so returning from a screen
        // started with that code always reloads the page.
        if (requestCode == REQUEST_CODE_RELOAD) {
            Logger.debug("JSBridge", "reload");
            onReloadClicked();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // enableSlowWholeDocumentDraw must be called before any WebView is created. It lets
        // captureSnapshot draw the whole page rather than only its visible part.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
            WebView.enableSlowWholeDocumentDraw();
        }
        setContentView(R.layout.hw_activity_show_webview);
        AdjustResizeHelper.assistActivity(this);
    }

    @Override
    public void onDestroy(){
        // The WebView is detached from its parent before it is destroyed and then dropped, so
        // callbacks that check for null skip it afterwards.
        if (null != webView) {
            webRoot.removeAllViews();
            webView.onDestroy();
            webView = null;
        }
        System.gc();

        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With backHome set, the hardware back key opens the main screen instead of running the
        // normal back handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            if (viewModel != null && viewModel.backHome) {
                startActivity(new Intent(HWShowWebView2Activity.this, HWMainActivity.class));
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see the new intent. An intent whose RESULT_CODE
        // extra equals 198908001 carries a response that is forwarded to the page as type
        // "wechatPay"; any other intent is parsed as a new page request.
        setIntent(intent);
        if(intent!=null && 198908001==intent.getIntExtra("RESULT_CODE", 0)){
            HWBaseReq hwBaseReq=intent.getParcelableExtra("baseResp");
            sendJsResponse(hwBaseReq,"wechatPay");
        }else {
            viewModel.parseIntent(intent);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        viewModel.refreshNetworkState(url);
    }

    @Override
    public void onPause() {
        super.onPause();
        if(webView!=null) {
            webView.onPause();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Acts only on the permission code used for calls, with a held intent and CALL_PHONE as
        // the first permission. The held intent is cleared before checking the grant, so a
        // repeated result cannot dial twice.
        if (requestCode == REQUEST_CODE_PERMISSION && pendingCallIntent != null
                && permissions.length > 0 && Manifest.permission.CALL_PHONE.equals(permissions[0])) {
            Intent callIntent = pendingCallIntent;
            pendingCallIntent = null;
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startActivity(callIntent);
            }
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error){
        // Any certificate error cancels the load.
        handler.cancel();
    }

    @Override
    public void onResume() {
        // The WebView resumes before the base class; in onPause it pauses after the base class.
        if(webView!=null) {
            webView.onResume();
        }
        super.onResume();
    }

    /**
     * Single-URI variant of the file chooser; it shares the photo dialog with onShowFileChooser.
     */
    @Override
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture){
        fileCallback=uploadMsg;
        showPhotoDialog();
    }

    public void requestGoodsShare(boolean isPdd, String data) {
        YWebGoodShareBean shareData = JsonUtils.fromJson(data, YWebGoodShareBean.class);

        if(isPdd){
            shareData.setChannelId(7);
        }

        String content = "";

        if (isPdd) {
            // Appending to the empty string turns the id into text, for example product id 123
            // becomes "123".
            content += shareData.getProductId();
        } else {
            if (shareData.getChannelId() == 1) {
                content = "https://" + shareData.getMaterialUrl();
            } else {
                content = shareData.getGoodsSign();
            }
        }

        String params = RequestParams.newInstance()
                .put("orderBuyType", 2)
                .put("channel", shareData.getChannelId())
                .put("content", content)
                .put("skuCode", shareData.getSkuCode())
                .toJsonString();
        
        String url = ApiUrls.GENERATE_SHARE_FOR_SHORT;

        JYOkHttp.post(url, params, new TagParam
                .Builder(url)
                .intervalLimit(0)
                .build(), new ICallback() {
            @Override
            public void onError(int errorCode, String errorMessage, TagParam tag) {
                // Error code 50001 opens an authorization dialog and 5000 shows the off-shelf
                // toast; every other code shows the server message.
                switch (errorCode) {
                    case 50001:
                        new HWPddAuthDialog().show(getSupportFragmentManager(), "");
                        break;
                    case 5000:
                        ToastUtils.showToast("商品已下架");
                        break;
                    default:
                        ToastUtils.showError(errorCode, errorMessage);
                        break;
                }
            }

            @Override
            public void onBegin(TagParam tag) {
            }

            @Override
            public void onSuccess(TagParam tag, String response) throws JSONException {
                // A response that arrives without a tag is dropped.
                if (tag == null) {
                    return;
                }

                tag.getTag();
                Logger.debug("GENERATE_SHARE_FOR_SHORT", response);
                // isPdd is passed on as isZiYing, so only the channel-7 path adds the mini-program
                // image.
                handleShareResponse(response, shareData.getMiniShareImg(), shareData.getPresaleDiscountFeeText(), isPdd);
            }
        });
    }

    /**
     * Draws the whole page into a bitmap and saves it as a JPEG at quality 70 under the image
     * directory's JYSnapShot folder, named by the current milliseconds. The height comes from
     * content height times scale, rounded, for example 2000 × 1.5 + 0.5 = 3000.5, which becomes
     * 3000 pixels.
     */
    public void captureSnapshot(){
        float scale = webView.getScale();
        int height  = (int) (webView.getContentHeight() * scale + 0.5);
        Bitmap  bitmap= Bitmap.createBitmap(webView.getWidth(),height,Bitmap.Config.ARGB_8888);//创建如定格式的bitmap图片
        Canvas canvas= new Canvas(bitmap);
        webView.draw(canvas);//将web内容绘制到canvas中，此时bitmap已经有绘制的内容了

        try {
            String path = StorageUtils.getDirPath(getApplicationContext(), "image");
            String fileName = path + "JYSnapShot/";
            File destDir = new File(fileName);
            // mkdir creates only the last path level, so the image directory itself must already
            // exist.
            if (!destDir.exists()) {
                destDir.mkdir();
            }

            fileName = path + "JYSnapShot/" + System.currentTimeMillis() + ".jpg";
            FileOutputStream fos = new FileOutputStream(fileName);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 70, fos);//将bitmap里面的内容压缩到指定输出流中
            } finally {
                fos.close();
                bitmap.recycle();
            }
        } catch (Exception ex) {
			Logger.info(TAG, ex.getMessage());
        }
    }

    @Override
    public void setTitle(int titleId) {
        titleBar.setTitle(getString(titleId));
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url){
        // Payment-host pages stay inside the WebView (false), payment-scheme links go to an
        // external app with a toast if none is installed, and every other URL is left to the view
        // model's decision.
        if (url.contains("wx.tenpay.com/")) {
            return false;
        }
        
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

        return viewModel.shouldOverrideUrl(url);
    }

    @Override
    public void onViewModelReady() {
        // Each observer below maps one view model signal to a native action. Most of them ignore
        // the delivered value and react only to the change.
        viewModel.title.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String title) {
                titleBar.setTitle(title);
            }
        });

        viewModel.pageUrl.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String url) {
                loadWebUrl(url);
            }
        });

        viewModel.tenpayUrl.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String url) {
                // Loads a one-line page whose script redirects to the URL, using a fixed base URL,
                // so the redirect starts from a document with that base as its origin rather than
                // from a direct loadUrl.
                String content = "<script>window.location.href=\"" + url + "\";</script>";
                webView.loadDataWithBaseURL("https://www.pinduoduo.com/", content, "text/html", "utf-8", null);
            }
        });

        viewModel.externalAppUrl.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String url) {
                openExternalUrl(url);
            }
        });

        viewModel.jdUrl.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String jdUrl) {
                ActivityUrlOpener.openUrl(HWShowWebView2Activity.this, jdUrl);
            }
        });

        viewModel.taobaoUrl.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String taobaoUrl) {
                ActivityUrlOpener.openUrlInApp(HWShowWebView2Activity.this, taobaoUrl);
            }
        });

        viewModel.pddUrl.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String pddUrl) {
                ActivityUrlOpener.handleUrl(pddUrl);
            }
        });
        viewModel.showTaobaoAuth.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                new HWFriendlyRemindDialog().show(getSupportFragmentManager(), "taobao");
            }
        });

        viewModel.showPddAuth.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                new HWPddAuthDialog().show(getSupportFragmentManager(), "");
            }
        });

        viewModel.rightButtonLabel.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String rightButtonLabel) {
                // The label is inserted as raw code, so it must already be a valid JS expression
                // such as a JSON object.
                String js = "webviewCallJsHandler(" + rightButtonLabel + ")";

                webView.evaluateJavascript(js, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
            }
        });

        viewModel.rightViewContents.observe(this, new Observer<List<HWWebViewRightViewContent>>() {
            @Override
            public void onChanged(@Nullable List<HWWebViewRightViewContent> rightViewContents) {
                updateRightViews(rightViewContents);
            }
        });

        viewModel.showEmptyView.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
            }
        });

        viewModel.openVipTab.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                Intent intent = new Intent(HWShowWebView2Activity.this, HWMainActivity.class);
                intent.setAction(HWLoginManager.actionLoginSuccess);
                intent.putExtra("tag_vip_fragment", HWMainActivity.VIP_INDEX);
                startActivity(intent);
            }
        });

        viewModel.openInviteFriend.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                Navigator.getInstance().openInviteFriend(HWShowWebView2Activity.this);
            }
        });

        viewModel.openLogin.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                Intent intent = new Intent(HWShowWebView2Activity.this, HWLoginActivity.class);
                intent.putExtra("entry", HWShowWebView2Activity.class);
                startActivity(intent);
            }
        });

        viewModel.shareWechatImage.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String data) {
                try {
                    // The data is Base64 image bytes. Bad input or a failed decode is caught and
                    // only logged, so nothing is shared.
                    byte[] decode = Base64.decode(data, Base64.DEFAULT);
                    Bitmap bitmap = ImageUtil.bytesToBitmap(decode);
                    ShareUtils.shareImage(HWShowWebView2Activity.this, bitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        viewModel.shareTimelineUrl.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String base64Data) {
                try {
                    byte[] decode = Base64.decode(base64Data, Base64.DEFAULT);
                    Bitmap bitmap = ImageUtil.bytesToBitmap(decode);
                    ShareUtils.shareBitmapImage(HWShowWebView2Activity.this, bitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        viewModel.orderStatusIntent.observe(this, new Observer<Intent>() {
            @Override
            public void onChanged(@Nullable Intent intent) {
                // The request code comes from the intent's KEY_REQUEST_CODE extra and defaults to
                // REQUEST_CODE_RELOAD, so by default returning reloads the page.
                startActivityForResult(intent, intent.getIntExtra(KEY_REQUEST_CODE, REQUEST_CODE_RELOAD));
            }
        });

        viewModel.activityIntent.observe(this, new Observer<Intent>() {
            @Override
            public void onChanged(@Nullable Intent intent) {
                Log.d("JSBridgeUtil2-onChanged-", "intent==" + intent.getData());
                startActivity(intent);
            }
        });

        viewModel.callIntent.observe(this, new Observer<Intent>() {
            @Override
            public void onChanged(Intent intent) {
                // Dials at once if CALL_PHONE is granted; otherwise keeps the intent and asks for
                // the permission, and onRequestPermissionsResult finishes the call.
                if (ContextCompat.checkSelfPermission(HWShowWebView2Activity.this, Manifest.permission.CALL_PHONE)
                        == PackageManager.PERMISSION_GRANTED) {
                    startActivity(intent);
                } else {
                    pendingCallIntent = intent;
                    ActivityCompat.requestPermissions(HWShowWebView2Activity.this, new String[]{ Manifest.permission.CALL_PHONE }, REQUEST_CODE_PERMISSION);
                }
            }
        });

        // Navigate to page
        viewModel.getTargetClass().observe(this, new Observer<Class>() {
            @Override
            public void onChanged(@Nullable Class clazz) {
                startActivity(new Intent(HWShowWebView2Activity.this, clazz));
            }
        });

        // Just Show Toast
        viewModel.shareUrl.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                showToastText(s);
            }
        });

        viewModel.showRightButton.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // A true value steps back in the page history, or closes the page when there is no
                // history.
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
                titleBar.removeAllActions();
            }
        });

        // The value is passed to the phone-dialing helper.
        viewModel.downloadUrl.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String url) {
                AndroidUtils.dialPhone(HWShowWebView2Activity.this, url);
            }
        });

        viewModel.showRefresh.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // A true value saves a snapshot of the page through captureSnapshot.
                if (aBoolean) {
                    captureSnapshot();
                }
            }
        });

        viewModel.refreshUrl.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String url) {
                url.contains("JYLoginViewController");
            }
        });

        viewModel.showLoadingDialog.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                Intent intent = new Intent(HWShowWebView2Activity.this, HWMainActivity.class);
                startActivity(intent);
            }
        });

        viewModel.openMainShopTab.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                Intent intent = new Intent(HWShowWebView2Activity.this, HWMainActivity.class);
                intent.setAction(JumpExtras.ACTION_GO_SHOP);
                startActivity(intent);
            }
        });

        viewModel.addressCallbackType.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Setting this value opens the address picker, and the value is read again in
                // onActivityResult as the type of the reply.
                Intent pickIntent = new Intent(HWShowWebView2Activity.this, HWAddressManageActivity.class);
                startActivityForResult(pickIntent, HWAddressManageActivity.REQUEST_CODE_PICK);
            }
        });

        viewModel.showFullScreen.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Requests storage permission with no listener, so nothing happens in this
                // activity afterwards.
                PermissionHelper.getInstance().requestStoragePermission(HWShowWebView2Activity.this, null);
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
                exitPage();
            }
        });

        viewModel.openPhoneCharge.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                Navigator.getInstance().openPhoneCharge(HWShowWebView2Activity.this);
            }
        });

        viewModel.openPhoneChargeShare.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                Navigator.getInstance().openPhoneChargeShare(HWShowWebView2Activity.this);
            }
        });

        viewModel.electricRechargeJson.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String electricRechargeData) {
                Logger.debug("JSBridgeUtil", "electricRechargeData " + electricRechargeData);

                Gson gson = new Gson();
                // Gson returns null for empty input, and the null check then skips the navigation.
                YElectricAccountWebBean bean = gson.fromJson(electricRechargeData, YElectricAccountWebBean.class);
                if (bean != null) {
                    Navigator.getInstance().openElectricChargeWithAccount(HWShowWebView2Activity.this, bean.getAccount());
                }
            }
        });

        viewModel.openElectricChargeShare.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                Navigator.getInstance().openElectricChargeShare(HWShowWebView2Activity.this);
            }
        });

        viewModel.healthGoodsShareJson.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String goodsShareData) {
                Logger.debug("JSBridge", "goodsShare_webView" + goodsShareData);
                // Health goods use the forced-channel path of requestGoodsShare, and other goods
                // use the page's own channel.
                requestGoodsShare(true, goodsShareData);
            }
        });

        viewModel.goodsShareJson.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String cpsShareData) {
                Logger.debug("JSBridge", "cpsShareData_webView " + cpsShareData);
                requestGoodsShare(false, cpsShareData);
            }
        });

        viewModel.exchangePayChannelJson.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String orderInfo) {
                Logger.debug("JSBridgeUtil2", "exchangePayChannel " + orderInfo);
                Gson gson = new Gson();
                // Parsed twice: the bean supplies the order fields, and the map serves only as a
                // gate that stops the payment when the JSON does not parse into a map.
                YPayInfoH5Bean bean = gson.fromJson(orderInfo, YPayInfoH5Bean.class);
                Map<String, Object> map = JsonUtils.toMap(orderInfo);

                String orderId = bean.getOrderId();
                String payAmount = bean.getPayAmount();
                String payType = bean.getPayType();

                if (map != null) {
                    BaoFuPayManager.getInstance().startSpecialPay(HWShowWebView2Activity.this, orderId, payAmount, payType, new YDialogPayListener() {
                        @Override
                        public void goBaoFuBindSuccess() {

                        }

                        @Override
                        public void goBaoFuPaySuccess() {
                            HWBaseReq req=new HWBaseReq();
                            req.setErrCode(0);
                            sendJsResponse(req,"exchangePayChannel");
                        }

                        @Override
                        public void goBaoPayFailed() {
                            HWBaseReq req=new HWBaseReq();
                            req.setErrCode(-1);
                            req.setErrStr("支付失败");
                            sendJsResponse(req,"exchangePayChannel");
                        }

                        @Override
                        public void goWxPay(YPayChannelBean yPayChannelBean) {
                            WxPayManager.getInstance().requestWxPay(HWShowWebView2Activity.this, payType, orderId, "ENTRY_WEB_VIEW");
                        }
                    });
                }
            }
        });

        viewModel.payChannelJson.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String orderInfo) {
                Logger.debug("JSBridgeUtil2", "payChannel " + orderInfo);

                Gson gson = new Gson();
                YPayInfoH5Bean bean = gson.fromJson(orderInfo, YPayInfoH5Bean.class);
                String orderId = bean.getOrderId();
                String payAmount = bean.getPayAmount();
                String payType = bean.getPayType();
                int payModel = bean.getPayModel();

                // Same flow as exchangePayChannel, but the pay model from the JSON chooses the
                // payment path and the replies use type "payChannel".
                BaoFuPayManager.getInstance().startPayByModel(HWShowWebView2Activity.this, payModel, orderId, payAmount, payType, new YDialogPayListener() {
                    @Override
                    public void goBaoFuBindSuccess() {

                    }

                    @Override
                    public void goBaoFuPaySuccess() {
                        HWBaseReq req=new HWBaseReq();
                        req.setErrCode(0);
                        sendJsResponse(req,"payChannel");
                    }

                    @Override
                    public void goBaoPayFailed() {
                        HWBaseReq req=new HWBaseReq();
                        req.setErrCode(-1);
                        req.setErrStr("支付失败");
                        sendJsResponse(req,"payChannel");
                    }

                    @Override
                    public void goWxPay(YPayChannelBean yPayChannelBean) {
                        WxPayManager.getInstance().requestWxPay(HWShowWebView2Activity.this, payType, orderId, "ENTRY_WEB_VIEW");
                    }
                });
            }
        });
    }

    @Override
    public void onProgressChanged(WebView webView, int newProgress){
        // The loading indicator is hidden from 90 percent on, so it does not wait for the last
        // resources to finish.
        if (newProgress >= 90) {
            toggleLoading(false);
        }
    }

    private void onTitleReceived() {
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    @Override
    public void onLoadResource(WebView view, String url) {
    }

    @Override
    public void onCancel(View v, int actionType, Object model) {
    }
}
