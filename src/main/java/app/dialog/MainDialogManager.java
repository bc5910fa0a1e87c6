package app.dialog;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.jy.hotwheel.aanew.common.dialog.sleep.YGuideAiSleepDialog;
import com.jy.hotwheel.aanew.model.sleep.data.SleepTestingDialogBean;
import com.jy.hotwheel.base.activity.HWBaseLifeCycleActivity;
import com.jy.hotwheel.base.dialog.HWBaseDialogFragment;
import com.jy.hotwheel.common.dialog.YCommonActivityDialog;
import com.jy.hotwheel.common.dialog.YCommonNoticeDialog;
import com.jy.hotwheel.common.dialog.YGbGetDialog;
import com.jy.hotwheel.common.dialog.YGbGetSuccessDialog;
import com.jy.hotwheel.common.dialog.YVipRenewalDialog;
import com.jy.hotwheel.common.dialog.YVipSuccessDialog;
import com.jy.hotwheel.common.dialog.YYChannelGuideDialog;
import com.jy.hotwheel.common.dialog.YYDeadlineDialog;
import com.jy.hotwheel.common.dialog.YYDoctorFailedDialog;
import com.jy.hotwheel.common.dialog.YYDoctorSuccessDialog;
import com.jy.hotwheel.common.dialog.YYExpiredTipDialog;
import com.jy.hotwheel.common.dialog.YYGuideNewDialog;
import com.jy.hotwheel.common.dialog.YYPreferredTipDialog;
import com.jy.hotwheel.common.dialog.YYWechatServiceDialog;
import com.jy.hotwheel.common.dialog.asleep.YSleepTestingDialog;
import com.jy.hotwheel.common.dialog.bean.YDialogActivityBean;
import com.jy.hotwheel.common.dialog.bean.YDialogBean;
import com.jy.hotwheel.common.dialog.bean.YDialogItemBean;
import com.jy.hotwheel.common.dialog.bean.YGBGetBean;
import com.jy.hotwheel.common.dialog.bean.YVipRenewalBean;
import com.jy.hotwheel.common.dialog.bean.YWxServiceBean;
import com.jy.hotwheel.common.dialog.interfaces.YDialogListener;
import com.jy.hotwheel.common.dialog.maintab.YUpdateDialog;
import com.jy.hotwheel.common.dialog.protocol.YPrivacyOpenFhzhxDialog;
import com.jy.hotwheel.common.model.YYGuideChannelBean;
import com.jy.hotwheel.common.model.YYGuideHealthBean;
import com.jy.hotwheel.common.model.YYVipGoodsTipBean;
import com.jy.hotwheel.home.dialog.HWVipSuccessDialog;
import com.jy.hotwheel.home.model.HWBuyDialogGood;
import com.jy.hotwheel.home.model.HWBuyDialogGoodShareResult;
import com.jy.hotwheel.home.model.HWShortUrlModelBatch;
import com.jy.hotwheel.login.manager.HWLoginManager;
import com.jy.hotwheel.main.activity.HWMainActivity;
import com.jy.hotwheel.main.dialog.HWGoodsBuyDialog;
import com.jy.hotwheel.main.dialog.HWGoodsBuyShareResultDialog;
import com.jy.hotwheel.main.model.AlertModel;
import com.jy.hotwheel.main.model.BecomeVipModel;
import com.jy.hotwheel.main.model.BecomeVipModel2;
import com.jy.hotwheel.main.model.YFhzhxAgreeModel;
import com.jy.hotwheel.mainhealth.model.YYDoctorTipBean;
import com.jy.hotwheel.newb.dialog.HWExperienceNbDialog;
import com.jy.hotwheel.newb.dialog.HWNbExpireTipDialog;
import com.jy.hotwheel.newb.model.HWNbExpireTipData;
import com.jy.hotwheel.transferlink.dialog.HWTransferAuthorizeDialog;
import com.jy.hotwheel.transferlink.dialog.HWTransferDialog;
import com.jy.hotwheel.transferlink.dialog.HWTransferToVipDialog;
import com.jy.hotwheel.update.HWVersionUpdateInfo;
import com.jy.okhttp.Interface.ICallback;
import com.jy.okhttp.JYOkHttp;
import com.jy.okhttp.Utils.LogUtil;
import com.jy.okhttp.common.TagParam;

import app.util.AndroidUtils;
import app.util.FormatUtils;
import app.util.JsonUtils;
import app.util.ToastUtils;
import app.common.AppStateUtils;
import app.net.ApiUrls;
import app.net.RequestParams;
import guide.prefs.GuideMaskPrefs;
import net.sydalor.ApiResponse;

import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * Process-wide singleton that fetches the popup list for the selected main tab and shows its
 * layers one at a time. It also handles the version update, clipboard link conversion and the
 * shake-to-collect golden-bean flow. The static flags keep their values across activities.
 */
public class MainDialogManager implements ICallback, YDialogListener, SensorEventListener {
    private static final String TAG = "YMainDialogManager";
    public static boolean privacyAgreed = false;
    public static boolean firstRun = true;
    public List<YDialogItemBean> systemLayerList1;
    public List<YDialogActivityBean> operationLayerNoticeList;
    public YDialogItemBean firstOrderLayer;
    public YDialogItemBean lorleVelLayer;
    public List<YDialogActivityBean> operationLayerActivityList;
    public List<YDialogItemBean> systemLayerList2;

    private HWBaseDialogFragment currentDialog;
    private HWBaseLifeCycleActivity activity;
    private int pageType = -1;
    private YGBGetBean lorleVelData;

    private static MainDialogManager INSTANCE;

    private MainDialogManager() {
    }

    public static MainDialogManager getInstance() {
        return MainDialogManager.SingletonHolder.getInstance();
    }

    private void clearParam() {
        systemLayerList1 = null;
        operationLayerNoticeList = null;
        firstOrderLayer = null;
        lorleVelLayer = null;
        operationLayerActivityList = null;
        systemLayerList2 = null;
    }

    private void requestDialog(int pageType) {
        // pageType is stored before the visibility check, so even a skipped request makes replies
        // for the previous page be ignored.
        this.pageType = pageType;
        LogUtil.d(TAG, "requestDialog==" + this.pageType);

        if (currentDialog != null && currentDialog.isVisible()) {
            return;
        }
        // The old queue is dropped before asking, so layers fetched for another page are never
        // shown after this request.
        clearParam();
        Map<String, Object> params = RequestParams.newInstance().toMap();
        String url = ApiUrls.DIALOG_LIST + pageType;
        TagParam tagParam = new TagParam
                .Builder(url)
                .param(pageType)
                .build();
        JYOkHttp.get(url, params, tagParam, this);
    }

    private void requestFirstDialog(int pageType) {
        this.pageType = pageType;
        if (currentDialog != null && currentDialog.isVisible()) {
            return;
        }
        // firstRun is static, so only the first such call in the process goes to the version
        // check. Its reply then either shows the update dialog or requests the dialog list for
        // this page.
        if (firstRun) {
            firstRun = false;
            requestFirstLaunchDialog();
        } else {
            requestDialog(1);
        }
    }

    private void requestLoggedInDialog(int pageType) {
        this.pageType = pageType;
        if (currentDialog != null && currentDialog.isVisible()) {
            return;
        }
        // Same first-run rule as requestFirstDialog. After that, logged-in users get the clipboard
        // check first, and others go straight to the page 2 list.
        if (firstRun) {
            firstRun = false;
            requestFirstLaunchDialog();
        } else if (HWLoginManager.getInstance().isLoggedIn()) {
            // The delayed task runs on the Looper of the calling thread. pageType is read again
            // after 200 ms because a tab change in the meantime overwrites it. If another page is
            // selected by then, nothing is requested.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    LogUtil.d(TAG, "run==******" + MainDialogManager.this.pageType);
                    if (MainDialogManager.this.pageType == 2) {
                        String clipText = AndroidUtils.getClipboardText();
                        if (!FormatUtils.isEmptyOrNull(clipText)) {
                            // The clipboard is cleared before submitting, so the same text is not
                            // submitted again on the next visit to this tab.
                            AndroidUtils.clearClipboard();
                            submitGoodsUrl(clipText);
                        } else {
                            requestDialog(2);
                        }
                    }
                }
            }, 200);
        } else {
            requestDialog(2);
        }
    }

    private void requestFirstLaunchDialog() {
        Map<String, Object> params = RequestParams.newInstance().toMap();
        String url = ApiUrls.VERSION_UPDATE;
        TagParam tagParam = new TagParam
                .Builder(url)
                .intervalLimit(0)
                .param(pageType)
                .build();
        JYOkHttp.get(url, params, tagParam, this);
    }

    public void submitGoodsUrl(String url) {
        String json = RequestParams.newInstance()
                .put("reqType", 1)
                .put("goodsUrl", url)
                .toJsonString();

        String urlStr = ApiUrls.TRANSFER_LINK;
        TagParam tagParam = new TagParam
                .Builder(urlStr)
                .param(pageType)
                .build();
        JYOkHttp.post(urlStr, json, tagParam, this);
    }

    /**
     * Shows one queued layer per call, in a fixed priority: systemLayerList1, the notice list, the
     * first-order layer, the golden-bean layer, the activity list, then systemLayerList2. Each
     * item is taken off its queue before it is shown, so the next call (action 44) moves on
     * instead of repeating it. Does nothing while a dialog is visible.
     */
    private void showNextDialog() {
        LogUtil.d(TAG, "showNextDialog********\n" +
                " systemLayerList1=" + new Gson().toJson(systemLayerList1)
                + "\n operationLayerNoticeList=" + new Gson().toJson(operationLayerNoticeList)
                + "\n firstOrderLayer=" + new Gson().toJson(firstOrderLayer)
                + "\n opreateLorleVelLayer" + new Gson().toJson(lorleVelLayer)
                + "\n operationLayerActivityList=" + new Gson().toJson(operationLayerActivityList)
                + "\n systemLayerList2=" + new Gson().toJson(systemLayerList2));
        if (currentDialog != null && currentDialog.isVisible()) {
            return;
        }
        if (systemLayerList1 != null && systemLayerList1.size() > 0) {
            YDialogItemBean yDialogItemBean = systemLayerList1.get(0);
            systemLayerList1.remove(yDialogItemBean);
            showSystemLayer(yDialogItemBean);

        } else if (operationLayerNoticeList != null && operationLayerNoticeList.size() > 0) {
            YDialogActivityBean yDialogActivityBean = operationLayerNoticeList.get(0);
            operationLayerNoticeList.remove(yDialogActivityBean);
            // Notice-list items of type 2 open the activity dialog, and every other type opens the
            // notice dialog.
            if (yDialogActivityBean.getType() == 2) {
                showActivityDialog(yDialogActivityBean);
            } else {
                showNoticeDialog(yDialogActivityBean);
            }
        } else if (firstOrderLayer != null) {
            Object json = firstOrderLayer.getLayerContent();
            String arrStr = JsonUtils.toJson(json);
            showHealthServiceDialog(JsonUtils.fromJson(arrStr, YYGuideHealthBean.class));
            firstOrderLayer = null;
        } else if (lorleVelLayer != null) {
            Object json = lorleVelLayer.getLayerContent();
            String arrStr = JsonUtils.toJson(json);
            showLorleVelGetDialog(JsonUtils.fromJson(arrStr, YGBGetBean.class));
            lorleVelLayer = null;
        } else if (operationLayerActivityList != null && operationLayerActivityList.size() > 0) {
            YDialogActivityBean yDialogActivityBean = operationLayerActivityList.get(0);
            operationLayerActivityList.remove(yDialogActivityBean);
            // Activity-list items of type 1 open the notice dialog, and every other type opens the
            // activity dialog.
            if (yDialogActivityBean.getType() == 1) {
                showNoticeDialog(yDialogActivityBean);
            } else {
                showActivityDialog(yDialogActivityBean);
            }
        } else if (systemLayerList2 != null && systemLayerList2.size() > 0) {
            YDialogItemBean yDialogItemBean = systemLayerList2.get(0);
            systemLayerList2.remove(yDialogItemBean);
            showSystemLayer(yDialogItemBean);
        }
    }

    private void showNoticeDialog(YDialogActivityBean yDialogActivityBean) {
        currentDialog = new YCommonNoticeDialog();
        Bundle args = new Bundle();
        args.putSerializable(HWBaseDialogFragment.DATA, yDialogActivityBean);
        currentDialog.setArguments(args);
        currentDialog.setYDialogListener(this);
        currentDialog.show(activity.getSupportFragmentManager(), "showNoticeDialog");
    }

    private void showActivityDialog(YDialogActivityBean yDialogActivityBean) {
        currentDialog = new YCommonActivityDialog();
        Bundle args = new Bundle();
        args.putSerializable(YCommonActivityDialog.DATA, yDialogActivityBean);
        currentDialog.setArguments(args);
        currentDialog.setYDialogListener(this);
        currentDialog.show(activity.getSupportFragmentManager(), "showActivityDialog");
    }

    /**
     * Dispatches a system layer by its type to the matching dialog. The layer content is parsed
     * into the bean that dialog expects.
     */
    private void showSystemLayer(YDialogItemBean yDialogItemBean) {
        int systemLayerType = yDialogItemBean.getSystemLayerType();
        Object json = yDialogItemBean.getLayerContent();
        String arrStr = JsonUtils.toJson(json);
        switch (systemLayerType) {
            case 16: {
                showVipSuccessDialog(JsonUtils.fromJson(arrStr, BecomeVipModel.class));
            }
            break;
            case 54: {
                showVipSuccessWithLevel(JsonUtils.fromJson(arrStr, BecomeVipModel2.class));
            }
            break;

            case 56:
                YWxServiceBean yWxServiceBean = JsonUtils.fromJson(arrStr, YWxServiceBean.class);
                // Shown only when isAttention() is false and the service is enabled. Otherwise the
                // layer is skipped so the queue keeps moving.
                if (!yWxServiceBean.isAttention() && AppStateUtils.isWxServiceEnabled()) {
                    showWxServiceDialog();
                } else {
                    showNextDialog();
                }
                break;
            // 58 and 59 share the same dialog and bean type.
            case 58: {
                showSleepTestingDialog(JsonUtils.fromJson(arrStr, SleepTestingDialogBean.class));
            }
            break;
            case 59: {
                showSleepTestingDialog(JsonUtils.fromJson(arrStr, SleepTestingDialogBean.class));
            }
            break;
            case 60: //vip续费
                showVipRenewalDialog(JsonUtils.fromJson(arrStr, YVipRenewalBean.class));
                break;
            case 55:
                // Already handled in this process, so skip to the next layer.
                if (!privacyAgreed) {
                    YFhzhxAgreeModel agreeModel = JsonUtils.fromJson(arrStr, YFhzhxAgreeModel.class);
                    showPrivacyDialog(agreeModel);
                } else {
                    showNextDialog();
                }
                break;
            case 36:
                showNbExpireTipDialog(JsonUtils.fromJson(arrStr, HWNbExpireTipData.class));
                break;
            case 52:
                showDoctorTip(JsonUtils.fromJson(arrStr, YYDoctorTipBean.class));
                break;
            case 34:
                showGoodsShareDialog(JsonUtils.fromJson(arrStr, HWBuyDialogGood.class));
                break;
            case 37:
                showGoodsBuyShareResultDialog(JsonUtils.fromJson(arrStr, HWBuyDialogGoodShareResult.class));
                break;
            case 27:
                showExperienceNbDialog(JsonUtils.fromJson(arrStr, AlertModel.class));
                break;
            case 46:
                showChannelGuideDialog(JsonUtils.fromJson(arrStr, YYGuideChannelBean.class));
                break;
            // Unknown layer types are skipped and the next layer is shown.
            default:
                showNextDialog();
                break;
        }
    }

    /**
     * A missing, empty or unparsable amount, or one not above 0, shows nothing. The layer is
     * reported as shown only when the dialog opens.
     */
    private void showExperienceNbDialog(AlertModel data) {
        if (data == null || TextUtils.isEmpty(data.getTransferNb())) {
            return;
        }
        double transferNb = 0;
        try {
            transferNb = Double.parseDouble(data.getTransferNb());
        } catch (Exception e) {
            // 解析失败按0处理
        }
        if (transferNb > 0) {
            currentDialog = new HWExperienceNbDialog();
            Bundle args = new Bundle();
            args.putString(HWExperienceNbDialog.TRANSFER_NB_DATA, data.getTransferNb());
            currentDialog.setArguments(args);
            currentDialog.setYDialogListener(this);
            currentDialog.show(activity.getSupportFragmentManager(), "show");
            reportDialogShown(data.getId());
        }
    }


    private void showPrivacyDialog(YFhzhxAgreeModel data) {
        if (data != null) {
            // Set before the dialog shows, so this layer appears at most once per process
            // whichever button is pressed. Only confirm reports it as shown. Both buttons advance
            // the queue.
            privacyAgreed = true;
            long agreeId = data.getId();
            currentDialog = new YPrivacyOpenFhzhxDialog(new YPrivacyOpenFhzhxDialog.OnPrivacyListenner() {

                @Override
                public void onConfirm() {
                    reportDialogShown(agreeId + "");
                    showNextDialog();
                }

                @Override
                public void onDisagree() {
                    showNextDialog();
                }
            });
            currentDialog.show(activity.getSupportFragmentManager(), "yPrivacyOpenFhzhxDialog");

        }
    }

    /**
     * Requires a positive msgId, which is also the id reported as shown.
     */
    private void showNbExpireTipDialog(HWNbExpireTipData data) {
        if (data != null && data.getMsgId() > 0) {
            currentDialog = new HWNbExpireTipDialog();
            Bundle args = new Bundle();
            args.putString("DATA_JSON", data.getContent());
            currentDialog.setArguments(args);
            currentDialog.setYDialogListener(this);
            currentDialog.show(activity.getSupportFragmentManager(), "tip");
            reportDialogShown(data.getMsgId() + "");
        }
    }

    private void showVipRenewalDialog(YVipRenewalBean data) {
        if (data != null && data.getTipStatus() == 0) {
            currentDialog = new YVipRenewalDialog();
            Bundle args = new Bundle();
            args.putSerializable(YVipRenewalDialog.DATA, data);
            currentDialog.setArguments(args);
            currentDialog.setYDialogListener(this);
            currentDialog.show(activity.getSupportFragmentManager(), "YVipRenewalDialog");
        }
    }

    /**
     * tipStatus must be 0. tipFlag 0 picks the deadline dialog, and any other value picks the
     * expired dialog.
     */
    private void showVipGoodsTipDialog(YYVipGoodsTipBean data) {
        if (data != null && data.getTipStatus() == 0) {
            if (data.getTipFlag() == 0) {
                currentDialog = new YYDeadlineDialog();
                Bundle args = new Bundle();
                args.putSerializable(YYDeadlineDialog.DATA, data);
                currentDialog.setArguments(args);
                currentDialog.setYDialogListener(this);
                currentDialog.show(activity.getSupportFragmentManager(), "yyDeadlineDialog");
            } else {
                currentDialog = new YYExpiredTipDialog();
                Bundle args = new Bundle();
                args.putSerializable(YYExpiredTipDialog.DATA, data);
                currentDialog.setArguments(args);
                currentDialog.setYDialogListener(this);
                currentDialog.show(activity.getSupportFragmentManager(), "yyExpiredTipDialog");
            }
        }
    }

    /**
     * 获取金豆弹框
     */
    public void showLorleVelGetDialog(YGBGetBean ygbGetBean) {
        lorleVelData = ygbGetBean;
        registerSensorListener();
        currentDialog = new YGbGetDialog();
        Bundle args = new Bundle();
        args.putSerializable(YCommonActivityDialog.DATA, lorleVelData);
        currentDialog.setArguments(args);
        // Action 55 from the get dialog opens the success dialog with the stored bean. Any other
        // action goes to the shared handler. The bean is cleared after either path.
        currentDialog.setYDialogListener(new YDialogListener() {
            @Override
            public void onDialogAction(int type) {
                if (type == 55) {
                    showLorleVelSuccessDialog(lorleVelData);
                } else {
                    MainDialogManager.getInstance().onDialogAction(type);
                }
                lorleVelData = null;
            }
        });
        currentDialog.show(activity.getSupportFragmentManager(), "YGbGetDialog");
    }

    /**
     * 获取金豆成功弹框
     */
    public void showLorleVelSuccessDialog(YGBGetBean ygbGetBean) {
        // sensorManager is only set by registerSensorListener, so this must run after
        // showLorleVelGetDialog has been shown at least once.
        sensorManager.unregisterListener(this);
        currentDialog = new YGbGetSuccessDialog();
        Bundle args = new Bundle();
        args.putSerializable(YCommonActivityDialog.DATA, ygbGetBean);
        currentDialog.setArguments(args);
        currentDialog.setYDialogListener(this);
        currentDialog.show(activity.getSupportFragmentManager(), "YGbGetSuccessDialog");
    }

    /************************* 摇一摇 - 开始 **********************************/
    private static final int SHAKE_THRESHOLD = 600;
    private SensorManager sensorManager;
    private Sensor sensor;
    private float lastX;
    private float lastY;
    private float lastZ;
    private long lastSensorTime = 0;

    @Override
    public void onSensorChanged(SensorEvent event) {//用户摇一摇操作
        // Shake is handled only while the golden-bean get dialog is the visible current dialog.
        // Once the success dialog replaces it, this check fails, and showLorleVelSuccessDialog
        // also unregisters this listener.
        if (currentDialog != null && currentDialog.isVisible() &&
                currentDialog instanceof YGbGetDialog) {//当前展示的是摇一摇弹框,处理手机摇晃操作
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                float x = event.values[0];
                float y = event.values[1];
                float z = event.values[2];
                long currentSensorTime = System.currentTimeMillis();
                long diffTime = currentSensorTime - lastSensorTime;
                // Samples closer than 100 ms apart are ignored, and the last values only advance
                // on accepted samples. The very first event compares against lastSensorTime 0,
                // which gives a huge diffTime and a near-zero speed, so it only records the
                // starting values.
                if (diffTime > 100) {
                    lastSensorTime = currentSensorTime;
                    // Compares the sum of the three axes with the last sampled sum, scaled by
                    // elapsed time. For example, a sum change of 8 over 120 ms gives 8 / 120 *
                    // 10000 ≈ 667, which is above the 600 threshold. The same change over 150 ms
                    // gives ≈ 533 and is ignored.
                    float speed = Math.abs(x + y + z - lastX - lastY - lastZ) / diffTime * 10000;
                    if (speed > SHAKE_THRESHOLD) {
                        //切换
                        Log.d("yangyy","onSensorChanged---getCurrentDialog--");
                        currentDialog.dismiss();
                        showLorleVelSuccessDialog(lorleVelData);
                    }
                    lastX = x;
                    lastY = y;
                    lastZ = z;
                }
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * The first call looks up the manager and the accelerometer. Later calls unregister before
     * registering again, so this listener is never registered twice. Needs activity to be set
     * already by attach or onTabSelected.
     */
    public void registerSensorListener() {
        if (sensorManager == null || sensor == null) {
            sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
            sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        } else {
            sensorManager.unregisterListener(this);
        }
        sensorManager.registerListener(this, sensor, sensorManager.SENSOR_DELAY_NORMAL);
    }

    /********************** 摇一摇 - 结束 ***********************************/

    /**
     * 展示版本更新弹框
     */
    private void showVersionUpdateDialog(HWVersionUpdateInfo data) {
        // The update dialog replaces whatever is showing, while queued layers wait for the current
        // dialog to close.
        if (currentDialog != null && currentDialog.getDialog() != null && currentDialog.getDialog().isShowing()) {
            currentDialog.dismiss();
        }
        currentDialog = new YUpdateDialog();
        currentDialog.setYDialogListener(this);
        Bundle args = new Bundle();
        args.putParcelable(HWBaseDialogFragment.DATA, data);
        currentDialog.setArguments(args);
        currentDialog.show(activity.getSupportFragmentManager(), "show");
    }

    /**
     * 展示待购清单弹框
     */
    private void showGoodsShareDialog(HWBuyDialogGood data) {
        if (data != null) {
            if (data.getOrderCount() > 0) {
                currentDialog = new HWGoodsBuyDialog();
                Bundle args = new Bundle();
                args.putSerializable(HWGoodsBuyDialog.DATA, data);
                currentDialog.setArguments(args);
                currentDialog.setYDialogListener(this);
                currentDialog.show(activity.getSupportFragmentManager(), "goodBuy");
                String url = ApiUrls.GOODS_BUY_READ;
                TagParam tagParam = new TagParam
                        .Builder(url)
                        .intervalLimit(0)
                        .build();
                JYOkHttp.post(url, null, tagParam, null);
            }
        }
    }

    /**
     * Shown only for a positive count. The read mark is posted right after, with no callback.
     */
    private void showGoodsBuyShareResultDialog(HWBuyDialogGoodShareResult data) {
        if (data != null) {
            if (data.getCount() > 0) {
                currentDialog = new HWGoodsBuyShareResultDialog();
                Bundle args = new Bundle();
                args.putSerializable(HWGoodsBuyShareResultDialog.DATA, data);
                currentDialog.setArguments(args);
                currentDialog.setYDialogListener(this);
                currentDialog.show(activity.getSupportFragmentManager(), "goodBuyShareResult");
                String url = ApiUrls.GOODS_SHARE_RESULT_READ;
                TagParam tagParam = new TagParam
                        .Builder(url)
                        .intervalLimit(0)
                        .build();
                JYOkHttp.post(url, null, tagParam, null);
            }
        }
    }

    /**
     * openType 7 uses HWVipSuccessDialog, and every other type uses YVipSuccessDialog. Both
     * receive the id and openType.
     */
    private void showVipSuccessDialog(BecomeVipModel data) {
        if (data != null) {
            if (data.getOpenType() == 7) {
                currentDialog = new HWVipSuccessDialog();
                Bundle args = new Bundle();
                args.putString("id", data.getId());
                args.putInt("OPEN_TYPE", data.getOpenType());
                currentDialog.setArguments(args);
                currentDialog.setYDialogListener(this);
                currentDialog.show(activity.getSupportFragmentManager(), "vipSuccessDialog");
            } else {
                currentDialog = new YVipSuccessDialog();
                Bundle args = new Bundle();
                args.putString("id", data.getId());
                args.putInt("OPEN_TYPE", data.getOpenType());
                currentDialog.setArguments(args);
                currentDialog.setYDialogListener(this);
                currentDialog.show(activity.getSupportFragmentManager(), "yVipSuccessDialog");
            }
        }
    }

    /**
     * tipStatus 1 skips the dialog. userLevel 3 passes OPEN_TYPE 8, and any other level passes 9.
     */
    private void showVipSuccessWithLevel(BecomeVipModel2 becomeVipModel2) {
        if (becomeVipModel2 != null) {
            if (becomeVipModel2.getTipStatus() == 1) {
                return;
            }
            currentDialog = new YVipSuccessDialog();
            Bundle args = new Bundle();
            args.putString("id", becomeVipModel2.getId());
            if (becomeVipModel2.getUserLevel() == 3) {
                args.putInt("OPEN_TYPE", 8);
            } else {
                args.putInt("OPEN_TYPE", 9);
            }
            args.putBoolean("isShowOpen", true);
            currentDialog.setArguments(args);
            currentDialog.setYDialogListener(this);
            currentDialog.show(activity.getSupportFragmentManager(), "yVipSuccessDialog");
        }
    }

    private void showWxServiceDialog() {
        currentDialog = new YYWechatServiceDialog();
        currentDialog.setYDialogListener(this);
        currentDialog.show(activity.getSupportFragmentManager(), "showWxServiceDialog");
    }

    /**
     * Shown only for tipStatus 0.
     */
    private void showHealthServiceDialog(YYGuideHealthBean data) {
        if (data != null && data.getTipStatus() == 0) {
            currentDialog = new YYPreferredTipDialog();
            Bundle args = new Bundle();
            args.putSerializable(YYPreferredTipDialog.DATA, data);
            currentDialog.setArguments(args);
            currentDialog.setYDialogListener(this);
            currentDialog.show(activity.getSupportFragmentManager(), "yyHealthServiceDialog");
        }
    }

    private void showGuideDialog(YYGuideHealthBean data) {
        if (data != null) {
            currentDialog = new YYGuideNewDialog();
            Bundle args = new Bundle();
            args.putSerializable(YYGuideNewDialog.DATA, data);
            currentDialog.setArguments(args);
            currentDialog.setYDialogListener(this);
            currentDialog.show(activity.getSupportFragmentManager(), "yyGuideDialog");
        }
    }

    private void showChannelGuideDialog(YYGuideChannelBean yyGuideChannelBean) {
        if (yyGuideChannelBean != null) {
            currentDialog = new YYChannelGuideDialog();
            Bundle args = new Bundle();
            args.putSerializable(YYChannelGuideDialog.DATA, yyGuideChannelBean);
            currentDialog.setArguments(args);
            currentDialog.setYDialogListener(this);
            currentDialog.show(activity.getSupportFragmentManager(), "yyChannelGuideDialog");
        }
    }

    public void showDoctorFailedDialog(YYDoctorTipBean data) {
        currentDialog = new YYDoctorFailedDialog();
        Bundle args = new Bundle();
        args.putSerializable(YYDoctorFailedDialog.DATA, data);
        currentDialog.setArguments(args);
        currentDialog.setYDialogListener(this);
        currentDialog.show(activity.getSupportFragmentManager(), "yyHealthServiceDialog");
    }

    /**
     * Shown only for tipStatus 0. auditStatus 2 shows the success dialog and 3 the failed dialog;
     * other values show nothing.
     */
    private void showDoctorTip(YYDoctorTipBean yyDoctorTipBean) {
        if (yyDoctorTipBean != null && yyDoctorTipBean.getTipStatus() == 0) {
            if (yyDoctorTipBean.getAuditStatus() == 2) {
                showDoctorSuccessDialog(yyDoctorTipBean);
            } else if (yyDoctorTipBean.getAuditStatus() == 3) {
                showDoctorFailedDialog(yyDoctorTipBean);
            }
        }
    }

    public void showDoctorSuccessDialog(YYDoctorTipBean data) {
        currentDialog = new YYDoctorSuccessDialog();
        Bundle args = new Bundle();
        args.putSerializable(YYDoctorSuccessDialog.DATA, data);
        currentDialog.setArguments(args);
        currentDialog.setYDialogListener(this);
        currentDialog.show(activity.getSupportFragmentManager(), "yyHealthServiceDialog");
    }

    public void attach(HWBaseLifeCycleActivity activity) {
        showGuideAiSleepDialog(activity);
    }

    /**
     * Also stores the activity used by every later show call, so attach must run before any dialog
     * is requested.
     */
    public void showGuideAiSleepDialog(HWBaseLifeCycleActivity activity) {
        this.activity = activity;
        if (GuideMaskPrefs.isShown()) {
            currentDialog = new YGuideAiSleepDialog();
            currentDialog.setYDialogListener(this);
            currentDialog.show(activity.getSupportFragmentManager(), "showGuideAiSleep");
        }
    }

    private void showSleepTestingDialog(SleepTestingDialogBean sleepTestingDialogBean) {
        currentDialog = new YSleepTestingDialog();
        Bundle args = new Bundle();
        args.putSerializable(YSleepTestingDialog.DATA, sleepTestingDialogBean);
        currentDialog.setArguments(args);
        currentDialog.setYDialogListener(this);
        currentDialog.show(activity.getSupportFragmentManager(), "sleepTestingDialog");
    }

    /**
     * Action codes arrive from the dialogs' listeners. 11 and 33 request pages 1 and 2 again. 22
     * ends the first-run state and requests the current page again. 44 shows the next queued layer
     * without a request. Other codes are ignored.
     */
    @Override
    public void onDialogAction(int action) {
        //监听到弹框消失
        switch (action) {
            case 11:
                requestFirstDialog(1);
                break;
            case 33:
                requestDialog(2);
                break;
            case 22:
                firstRun = false;
                requestDialog(pageType);
                break;
            case HWBaseDialogFragment.ACTION_NEXT_DIALOG:
                showNextDialog();
                break;
        }

    }

    @Override
    public void onBegin(TagParam tag) {
    }

    /**
     * Only transfer-link failures are shown to the user. Other failures are silent and leave the
     * queue as it was.
     */
    @Override
    public void onError(int code, String msg, TagParam tag) {
        if (tag == null) return;
        String url = tag.getTag();
        if (url.equals(ApiUrls.TRANSFER_LINK)) {
            ToastUtils.show("转链失败");
        }
    }

    @Override
    public void onSuccess(TagParam tag, String result) throws JSONException {
        if (tag == null) return;
        String url = tag.getTag();
        int pageTypeGet = tag.getInt();

        LogUtil.d(TAG, "pageTypeGet==" + pageTypeGet + ";pageType=" + pageType);
        LogUtil.d(TAG, "url==" + url + "\n" + result);
        // Each request tags itself with its page type. A dialog-list reply is used only if it
        // belongs to the page still selected, so a late reply from an earlier tab is dropped. The
        // version check is accepted only for pages 1 and 2, the two pages that can route through
        // requestFirstLaunchDialog.
        if (url.equals(ApiUrls.DIALOG_LIST + pageTypeGet) && pageType == pageTypeGet) {
            handleDialogResponse(result);
        } else if (url.equals(ApiUrls.VERSION_UPDATE) && (2 == pageTypeGet || 1 == pageTypeGet)) {
            handleVersionUpdateResponse(result, pageTypeGet);
        } else if (url.equals(ApiUrls.TRANSFER_LINK) && pageType == pageTypeGet) {
            handleTransferResponse(result);
        }
    }

    /**
     * The reply replaces the whole queue. With no data, the queue stays empty and nothing is
     * shown.
     */
    private void handleDialogResponse(String result) {
        clearParam();
        ApiResponse<YDialogBean> yPopReponse = ApiResponse.parse2(result, YDialogBean.class);
        YDialogBean dialogItem = yPopReponse.data;
        if (dialogItem != null) {
            systemLayerList1 = dialogItem.getSystemLayerList1();
            operationLayerNoticeList = dialogItem.getOperationLayerNoticeList();
            firstOrderLayer = dialogItem.getFirstOrderLayer();
            lorleVelLayer = dialogItem.getOpreateLorleVelLayer();
            operationLayerActivityList = dialogItem.getOperationLayerActivityList();
            systemLayerList2 = dialogItem.getSystemLayerList2();
            showNextDialog();
        }
    }

    /**
     * An updateType of 0, or no attached activity, skips the update dialog and goes straight to
     * the dialog list for the same page.
     */
    private void handleVersionUpdateResponse(String result, int pageTypeGet) {
        HWVersionUpdateInfo yUpdateBean = ApiResponse.parse(result, HWVersionUpdateInfo.class).mData;

        if (yUpdateBean.getUpdateType() != 0 && activity != null) {
            this.showVersionUpdateDialog(yUpdateBean);
        } else {
            requestDialog(pageTypeGet);
        }
    }

    /**
     * Checked in this order: authType 3 or 4, authType 2, changeStatus 3 or 4, linkType 3,
     * linkType 2, changeStatus 1. The first match wins, so authType takes precedence over
     * changeStatus, and linkType 3 shows nothing. The to-VIP dialog is not stored in
     * currentDialog, so the visibility guards do not see it.
     */
    private void handleTransferResponse(String result) {
        HWShortUrlModelBatch handleContent = ApiResponse.parse(result, HWShortUrlModelBatch.class).mData;
        if (handleContent.getAuthType() == 4 || handleContent.getAuthType() == 3) {
            showTransferAuthorizeDialog(handleContent);
        } else if (handleContent.getAuthType() == 2) {
            HWTransferToVipDialog dialog = new HWTransferToVipDialog();
            dialog.show(activity.getSupportFragmentManager(), "");
        } else if (handleContent.getChangeStatus() == 3) {
            showTransferAuthorizeDialog(handleContent);
        } else if (handleContent.getChangeStatus() == 4) {
            showTransferAuthorizeDialog(handleContent);
        } else if (handleContent.getLinkType() == 3) {
        } else if (handleContent.getLinkType() == 2) {
            showTransferAuthorizeDialog(handleContent);
        } else if (handleContent.getChangeStatus() == 1) {
            showTransferDialog(handleContent);
            new HWTransferDialog();
        }
    }

    private void showTransferAuthorizeDialog(HWShortUrlModelBatch data) {
        if (currentDialog != null && currentDialog.getDialog() != null && currentDialog.getDialog().isShowing()) {
            currentDialog.dismiss();
        }
        currentDialog = new HWTransferAuthorizeDialog();
        Bundle args = new Bundle();
        args.putParcelable(HWBaseDialogFragment.DATA, data);
        currentDialog.setArguments(args);
        currentDialog.setYDialogListener(this);
        currentDialog.show(activity.getSupportFragmentManager(), "taobao");
    }

    private void showTransferDialog(HWShortUrlModelBatch data) {
        if (currentDialog != null && currentDialog.getDialog() != null && currentDialog.getDialog().isShowing()) {
            currentDialog.dismiss();
        }
        currentDialog = new HWTransferDialog();

        Bundle args = new Bundle();
        args.putParcelable(HWBaseDialogFragment.DATA, data);
        currentDialog.setArguments(args);
        currentDialog.setYDialogListener(this);
        currentDialog.show(activity.getSupportFragmentManager(), "show");
    }

    public HWBaseDialogFragment getCurrentDialog() {
        return this.currentDialog;
    }

    /**
     * Posted with no callback, so the result of the report is not checked.
     */
    public void reportDialogShown(String id) {
        String url = ApiUrls.DIALOG_REPORT + id;
        TagParam tagParam = new TagParam
                .Builder(url)
                .build();
        JYOkHttp.post(url, null, tagParam, null);
    }

    /**
     * When GuideMaskPrefs.isShown() is true, tab changes neither dismiss nor request anything.
     * Otherwise a visible dialog is closed, the activity is taken, and the tab index is mapped to
     * a page type. 0→1 and 1→2 go through their first-run paths, 2→4, 3→5, and any other index is
     * used as is.
     */
    public void onTabSelected(HWBaseLifeCycleActivity activity, int tabPosition) {
        if (GuideMaskPrefs.isShown()) {
            return;
        }
        if (this.currentDialog != null && currentDialog.isVisible()) {
            currentDialog.dismiss();
        }
        this.activity = activity;
        LogUtil.d(TAG, "tabPosition==" + tabPosition);
        switch (tabPosition) {
            case HWMainActivity.HEALTH_INDEX:
                requestFirstDialog(1);
                break;
            case HWMainActivity.SHOP_INDEX:
                requestLoggedInDialog(2);
                break;
            case HWMainActivity.VIP_INDEX:
                requestDialog(4);
                break;
            case HWMainActivity.ACCOUNT_INDEX:
                requestDialog(5);
                break;
            default:
                requestDialog(tabPosition);
                break;
        }
    }

    /**
     * Lets outside code register a dialog so that the visibility guards here take it into account.
     */
    public void setCurrentDialog(HWBaseDialogFragment yDialogBaseFragment) {
        this.currentDialog = yDialogBaseFragment;
    }

    /**
     * The holder class is initialised on first getInstance, and the JVM runs class initialisation
     * once, so only one instance is created.
     */
    public static class SingletonHolder {
        private static MainDialogManager instance = new MainDialogManager();

        private SingletonHolder() {
        }

        public static MainDialogManager getInstance() {
            return SingletonHolder.instance;
        }
    }
}
