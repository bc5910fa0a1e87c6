/*
 * Shows a share page for phone top-up. On data init it requests a mini-program QR code for the
 * current user's invite code and loads the returned image URL into ivDoctorQrCode. The share rows
 * either send a mini-program card built from a bundled image and the invite code, or render
 * flShare into a bitmap and then share it as an image, pass it to ShareUtils.shareWebpage, or save
 * it to storage. Rendering refuses to run until the QR drawable exists, so the bitmap-based shares
 * wait for the network load.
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

import app.common.media.PermissionHelper;
import app.image.save.ImageSaver;
import app.net.ApiUrls;
import app.net.RequestParams;
import app.util.FormatUtils;
import app.util.ToastUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class YPhoneChargeShareActivity extends HWBaseLifeCycleActivity {
    @BindView(R.id.ivBack2)
    public ImageView ivBack2;
    @BindView(R.id.flShare)
    public FrameLayout flShare;
    @BindView(R.id.ivDoctorQrCode)
    public ImageView ivDoctorQrCode;
    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;
    /**
     * Image URL taken from the QR response's "data" field; empty or null means nothing is loaded.
     */
    private String qrCodeUrl;
    /**
     * Kept in a field so the storage permission callback can save the same rendered bitmap after
     * the grant arrives.
     */
    private Bitmap shareBitmap;

    /**
     * Set in onCreate and read by the mini-program branch of onClick to load the bundled card
     * image.
     */
    private Context context;


    /**
     * Both the page path and the scene string "ic=<invite code>" are URL-encoded as UTF-8 before
     * being sent as GET parameters.
     */
    private void loadQrCode() {
        //小程序二维码,传入路径以及数据
        String urlPath = null;
        try {
            urlPath = URLEncoder.encode("packages/top-up/index/index", "UTF-8");
            String urldata = URLEncoder.encode("ic=" + HWLoginManager.getInstance().getUserDetail().getInviteCode(), "UTF-8");
            TagParam tagParam = new TagParam.Builder(ApiUrls.MINI_PROGRAM_QR_CODE)
                    .intervalLimit(0).build();
            Map<String, Object> params = RequestParams.newInstance().toMap();
            params.put("page", urlPath);
            params.put("scene", urldata);
            JYOkHttp.get(ApiUrls.MINI_PROGRAM_QR_CODE, params, tagParam, new ICallback() {
                @Override
                public void onBegin(TagParam tag) {

                }

                @Override
                public void onSuccess(TagParam tag, String resString) throws JSONException {
                    // The response must be a JSON object; only its "data" string is read.
                    JSONObject jsonObject = new JSONObject(resString);
                    qrCodeUrl = jsonObject.optString("data");
                    // Glide is only called with a non-empty URL, so a failed or blank response
                    // leaves ivDoctorQrCode without a drawable and captureView keeps refusing.
                    if (!FormatUtils.isEmptyOrNull(qrCodeUrl)) {
                        Glide.with(YPhoneChargeShareActivity.this).load(qrCodeUrl).into(ivDoctorQrCode);
                    }
                }

                @Override
                public void onError(int code, String resString, TagParam tagParam) {
                    // The raw error body is shown to the user as the toast text.
                    ToastUtils.show(resString);
                }
            });
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this branch is not expected
            // to run.
            throw new RuntimeException(e);
        }
    }


    @Override
    public void initData() {
        super.initData();
        loadQrCode();
    }

    @Override
    public void initWidgets() {
        super.initWidgets();
        setupStatusBar(false);
        hideTitleBar();

    }

    /**
     * Draws the given view into a new bitmap at its measured size. The guard checks ivDoctorQrCode
     * rather than the passed view, so callers get null with a toast while the QR code is still
     * loading, and null without a toast if drawing throws.
     */
    public Bitmap captureView(View view) {
        Drawable drawable = ivDoctorQrCode.getDrawable();
        if (drawable == null) {
            ToastUtils.show("二维码加载中,请稍后");
            return null;
        }
        try {
            // Lays the view out at its measured width and height so getWidth and getHeight below
            // match the measured size.
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            // RGB_565 has no alpha channel and uses two bytes per pixel.
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            // Filling white first gives transparent parts of the view a white background in the
            // image.
            canvas.drawColor(Color.WHITE);
            view.draw(canvas);
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }


    @OnClick({R.id.ivBack2, R.id.llShareWechat, R.id.llShareWxCircle, R.id.llShareMiniProgram, R.id.llSharePoster})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.ivBack2) {
            finish();
        } else if (id == R.id.llShareMiniProgram) {
            // The cast requires this mipmap to decode to a BitmapDrawable.
            Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.y_charge_share_miniprogress);
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            // The card path carries the invite code as an inviteCode query parameter, while the QR
            // request sends it in the scene as ic.
            String path = "packages/top-up/index/index?inviteCode=" + HWLoginManager.getInstance().getUserDetail().getInviteCode();
            ShareUtils.shareMiniProgramCard("话费充值 最高立减8元", path, bitmap);
        } else if (id == R.id.llShareWechat) {
            shareBitmap = captureView(flShare);
            if (shareBitmap != null) {
                ShareUtils.shareImage(this, shareBitmap);
            }
        } else if (id == R.id.llShareWxCircle) {
            shareBitmap = captureView(flShare);
            if (shareBitmap != null) {
                ShareUtils.shareWebpage(shareBitmap, "", "", "");
            }
        } else if (id == R.id.llSharePoster) {
            shareBitmap = captureView(flShare);
            if (shareBitmap != null) {
                // On API 29 and below, ask for permission before saving
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                    ImageSaver.saveBitmap(this, shareBitmap, true);
                } else {
                    PermissionHelper.getInstance().requestStoragePermission(this, new PermissionsListener() {
                        @Override
                        public void onPermissionGranted() {
                            // Uses the activity as the context because this callback runs inside
                            // an anonymous class.
                            ImageSaver.saveBitmap(YPhoneChargeShareActivity.this, shareBitmap, true);
                        }

                        @Override
                        public void onPermissionDenied(String msg) {
                            ToastUtils.show(msg);
                        }
                    });
                }
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.y_phone_charge_share);
        // Assigned after setContentView so that later clicks see a non-null context.
        context=this;
    }
}
