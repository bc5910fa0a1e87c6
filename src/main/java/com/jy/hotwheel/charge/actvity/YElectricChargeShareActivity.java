/*
 * Shows a share card with a QR code and offers four ways to share it. When the base class calls
 * initData, loadQrCode sends the current user's invite code and a fixed page path to
 * ApiUrls.QR_CODE_URL, and Glide loads the returned image URL into ivDoctorQrCode. onClick handles
 * the back button and the four share rows. Three of the share rows render flShare into a bitmap
 * with captureView, which refuses to capture until the QR drawable is present. The latest capture
 * is kept in shareBitmap so that the storage-permission callback can save it after the permission
 * is granted.
 */
package com.jy.hotwheel.charge.actvity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jy.hotwheel.R;
import com.jy.hotwheel.base.activity.HWBaseLifeCycleActivity;
import com.jy.hotwheel.base.utils.ShareUtils;
import com.jy.hotwheel.common.PermissionsListener;
import com.jy.hotwheel.login.manager.HWLoginManager;
import com.jy.okhttp.Interface.ICallback;
import com.jy.okhttp.JYOkHttp;
import com.jy.okhttp.common.TagParam;

import app.util.ToastUtils;
import app.util.FormatUtils;
import app.image.save.ImageSaver;
import app.common.media.PermissionHelper;
import app.net.ApiUrls;
import app.net.RequestParams;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class YElectricChargeShareActivity extends HWBaseLifeCycleActivity {

    @BindView(R.id.ivBack2)
    public ImageView ivBack2;

    @BindView(R.id.flShare)
    public FrameLayout flShare;

    @BindView(R.id.ivDoctorQrCode)
    public ImageView ivDoctorQrCode;

    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;
    /**
     * Set to this activity in onCreate and used as the Context for drawable lookups in onClick.
     */
    private Context context;
    private String qrCodeUrl;
    /**
     * Most recent capture of flShare. It is a field so that the permission listener for the poster
     * row reads it when the grant arrives, not when the request is made.
     */
    private Bitmap shareBitmap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.y_electric_charge_share);
        context = this;
    }

    @Override
    public void initWidgets() {
        super.initWidgets();
        setupStatusBar(false);
        hideTitleBar();
    }


    /**
     * Both query values are URL-encoded before they go into the request map. For example, invite
     * code ABC123 becomes scene "ic=ABC123", which encodes to "ic%3DABC123", and the page path's
     * slashes become %2F.
     */
    private void loadQrCode() {
        try {
            String POSTER1_PATH = "packages/electricity-bill/index/index";
            String encode = URLEncoder.encode(POSTER1_PATH, "UTF-8");
            // The scene carries the invite code under the key "ic", while the mini program card in
            // onClick uses an "inviteCode" query parameter instead.
            String inviteCode = "ic=" + HWLoginManager.getInstance().getUserDetail().getInviteCode();
            String encode1 = URLEncoder.encode(inviteCode, "UTF-8");
            TagParam t1 = new TagParam.Builder(ApiUrls.QR_CODE_URL).intervalLimit(0).build();
            Map<String, Object> params = RequestParams.newInstance().toMap();
            params.put("page", encode);
            params.put("scene", encode1);
            JYOkHttp.get(ApiUrls.QR_CODE_URL, params, t1, new ICallback() {
                @Override
                public void onBegin(TagParam tag) {
                }

                @Override
                public void onError(int code, String msg, TagParam tag) {
                    // The server message is shown as a toast and no image is loaded, so every
                    // later capture attempt keeps failing the drawable check in captureView.
                    ToastUtils.show(msg);
                }

                @Override
                public void onSuccess(TagParam tag, String response) throws JSONException {
                    JSONObject object = new JSONObject(response);
                    // optString returns an empty string when "data" is missing, so this one
                    // emptiness check rejects both a missing field and an empty value.
                    qrCodeUrl = object.optString("data");
                    if (!FormatUtils.isEmptyOrNull(qrCodeUrl)) {
                        // Glide loads the image asynchronously, so ivDoctorQrCode only gets a
                        // drawable some time after this call. That delay is why captureView checks
                        // for it first.
                        Glide.with(YElectricChargeShareActivity.this).load(qrCodeUrl).into(ivDoctorQrCode);
                    }
                }
            });
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch only wraps the checked
            // exception that URLEncoder declares.
            throw new RuntimeException(e);
        }
    }


    @Override
    public void initData() {
        super.initData();
        // The QR request is sent each time the base class runs initData.
        loadQrCode();
    }

    @Override
    @OnClick({R.id.ivBack2, R.id.llShareMiniProgram, R.id.llShareWechat, R.id.llShareWxCircle, R.id.llSharePoster})
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
        if (i == R.id.ivBack2) {
            finish();
        } else if (i == R.id.llShareMiniProgram) {
            // The cast only works if the resource decodes to a BitmapDrawable; any other drawable
            // type would throw ClassCastException.
            Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.y_charge_share_miniprogress_2);
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            String title = "电费充值 最高立减40元";
            String path = "packages/electricity-bill/index/index";
            String ic = HWLoginManager.getInstance().getUserDetail().getInviteCode();
            // With invite code ABC123 the target becomes
            // "packages/electricity-bill/index/index?inviteCode=ABC123". The code is appended
            // without URL encoding.
            String targetPath = path + "?inviteCode=" + ic;
            ShareUtils.shareMiniProgramCard(title, targetPath, bitmap);
        } else if (i == R.id.llShareWechat) {
            // captureView returns null, and shows a toast, while the QR image is not loaded, so
            // nothing is shared in that case.
            shareBitmap = captureView(flShare);
            if (shareBitmap != null) {
                ShareUtils.shareImage(this, shareBitmap);
            }
        } else if (i == R.id.llShareWxCircle) {
            shareBitmap = captureView(flShare);
            if (shareBitmap != null) {
                ShareUtils.shareWebpage(shareBitmap, "", "", "");
            }
        } else if (i == R.id.llSharePoster) {
            shareBitmap = captureView(flShare);
            if (shareBitmap != null) {
                // On API 29 and below, storage permission is requested before saving; on newer
                // releases the bitmap is saved directly.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {

                    PermissionHelper.getInstance().requestStoragePermission(this, new PermissionsListener() {
                        @Override
                        public void onPermissionGranted() {
                            // Reads the shareBitmap field at grant time, so it saves whatever the
                            // latest capture was.
                            ImageSaver.saveBitmap(YElectricChargeShareActivity.this, shareBitmap, true);
                        }

                        @Override
                        public void onPermissionDenied(String content) {
                            ToastUtils.show(content);
                        }
                    });


                } else {
                    ImageSaver.saveBitmap(this, shareBitmap, true);
                }
            }

        }
    }

    /**
     * Whatever view is passed in, readiness is judged only by ivDoctorQrCode having a drawable.
     * Returns a white-backed RGB_565 bitmap of the view, or null.
     */
    public Bitmap captureView(View view) {
        Drawable drawable = ivDoctorQrCode.getDrawable();
        if (drawable == null) {
            ToastUtils.show("二维码加载中,请稍后");
            return null;
        }
        try {
            // Lays the view out at the origin at its measured size, so getWidth and getHeight
            // below match the measurement. An unmeasured view gives zero size, and createBitmap
            // then throws, which is caught below.
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            //利用bitmap生成画布
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
            //把view中的内容绘制在画布上
            Canvas canvas = new Canvas(bitmap);
            //先把canvas画布背景色设置成白色，真实屏幕截图背景色就是白色
            canvas.drawColor(Color.WHITE);
            // The view draws over the white fill, because RGB_565 has no alpha channel to leave
            // transparent areas clear.
            view.draw(canvas);

            return bitmap;
        } catch (Exception e) {
        }

        // Any exception during layout or drawing ends here with null and no toast, so callers
        // simply skip sharing.
        return null;
    }
}
