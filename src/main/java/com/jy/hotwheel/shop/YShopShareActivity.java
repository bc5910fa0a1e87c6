/*
 * Builds and shares a poster for one shop. initData reads the shop id from the intent and starts
 * two independent GET requests: one returns a QR-code image URL that Glide loads into
 * ivDoctorQrCode, the other fills the avatar, name and identity text and keeps the parsed bean in
 * shopBean. onClick routes the share buttons. The mini-program share needs shopBean. The image
 * shares and save-to-gallery first snapshot flShare into posterBitmap through
 * createBitmapFromView, which refuses until the QR drawable has loaded. onCreate sets context
 * before setContentView, and the shop-info callback relies on that field.
 */
package com.jy.hotwheel.shop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jy.hotwheel.R;
import com.jy.hotwheel.base.activity.HWBaseLifeCycleActivity;
import com.jy.hotwheel.base.utils.ShareUtils;
import com.jy.hotwheel.common.PermissionsListener;
import com.jy.hotwheel.login.manager.HWLoginManager;
import com.jy.hotwheel.shop.model.YMyShopBean;
import com.jy.okhttp.Interface.ICallback;
import com.jy.okhttp.JYOkHttp;
import com.jy.okhttp.common.TagParam;
import net.sydalor.ApiResponse;

import app.util.FormatUtils;
import app.util.ToastUtils;
import app.stats.BuriedTracker;
import app.image.save.ImageSaver;
import app.common.media.PermissionHelper;
import app.net.ApiUrls;
import app.net.RequestParams;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class YShopShareActivity extends HWBaseLifeCycleActivity {

    @BindView(R.id.ivBack2)
    public ImageView ivBack2;

    @BindView(R.id.flShare)
    public FrameLayout flShare;

    @BindView(R.id.ivDoctorQrCode)
    public ImageView ivDoctorQrCode;

    @BindView(R.id.ivAvatar)
    public ImageView ivAvatar;

    @BindView(R.id.tvShopName)
    public TextView tvShopName;

    @BindView(R.id.tvIdentity)
    public TextView tvIdentity;

    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;
    private String qrCodeUrl;
    private int shopId;

    private YMyShopBean shopBean;

    private Context context;

    private Bitmap posterBitmap;

    /**
     * Both page and scene are URL-encoded before going into the request map. scene packs the
     * current user's invite code and the shop id, so invite code "abc" with shopId 12 gives
     * "ic=abc&si=12", which is encoded to "ic%3Dabc%26si%3D12"; page becomes
     * "packages%2Fshop%2Findex%2Findex".
     */
    private void requestQrCode() {
        try {

            String page = "packages/shop/index/index";
            String pageStr = URLEncoder.encode(page, "UTF-8");
            String scene = "ic=" + HWLoginManager.getInstance().getUserDetail().getInviteCode() + "&si=" + shopId;
            String sceneStr = URLEncoder.encode(scene, "UTF-8");

            String fetchQrCodeUrl = ApiUrls.SHOP_QR_CODE;
            TagParam tag = new TagParam.Builder(fetchQrCodeUrl)
                    .intervalLimit(0)
                    .build();
            Map<String, Object> requestParam = RequestParams.newInstance().toMap();
            requestParam.put("page", pageStr);
            requestParam.put("scene", sceneStr);

            JYOkHttp.get(fetchQrCodeUrl, requestParam, tag, new ICallback() {
                @Override
                public void onBegin(TagParam tag) {

                }

                @Override
                public void onError(int errCode, String message, TagParam tagParam) {
                    // Failures only show the server message; unlike requestShopInfo, this request
                    // does not touch the loading indicator.
                    ToastUtils.show(message);
                }

                @Override
                public void onSuccess(TagParam tagParam, String response) throws JSONException {
                    JSONObject object = new JSONObject(response);
                    // optString yields an empty string when "data" is absent, so the check below
                    // skips Glide. ivDoctorQrCode then has no drawable and every poster action
                    // keeps showing the loading toast.
                    qrCodeUrl = object.optString("data");
                    if (!FormatUtils.isEmptyOrNull(qrCodeUrl)) {
                        Glide.with(YShopShareActivity.this).load(qrCodeUrl).into(ivDoctorQrCode);
                    }
                }
            });
        } catch (UnsupportedEncodingException e) {
            // "UTF-8" is a charset every Java platform must support, so this branch exists only to
            // satisfy the checked exception.
            throw new RuntimeException(e);
        }
    }

    /**
     * Shows the loading indicator from onBegin until either callback fires, then parses the body
     * into a YMyShopBean through ApiResponse.
     */
    private void requestShopInfo() {
        String api = ApiUrls.SHOP_INFO;
        TagParam tag = new TagParam.Builder(api)
                .intervalLimit(0)
                .build();
        Map<String, Object> param = RequestParams.newInstance().toMap();
        param.put("shopId",shopId);
        JYOkHttp.get(api, param, tag, new ICallback() {
            @Override
            public void onBegin(TagParam tag) {
                toggleLoading(true);
            }

            @Override
            public void onError(int errCode, String message, TagParam tagParam) {
                toggleLoading(false);
            }

            @Override
            public void onSuccess(TagParam tagParam, String response) throws JSONException {
                toggleLoading(false);
                YMyShopBean data = ApiResponse.parse(response, YMyShopBean.class).mData;
                // When the payload has no data, shopBean stays null and the mini-program share
                // button silently does nothing.
                if (data != null) {
                    shopBean = data;
                    Glide.with(context).load(data.getShopAvatarUrl()).into(ivAvatar);
                    tvShopName.setText(data.getShopName());
                    tvIdentity.setText(data.getIdentityStr());
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        // A missing extra gives shopId 0, which is still sent in both requests and embedded in the
        // share paths.
        shopId = intent.getIntExtra("shopId", 0);
        // The two requests run independently, so their callbacks may arrive in either order.
        requestQrCode();
        requestShopInfo();
    }

    @Override
    public void initWidgets() {
        super.initWidgets();
        setupStatusBar(false);
        hideTitleBar();
        BuriedTracker.getInstance().trackContent("XMHealthShopSharePage", "Show", "");
    }

    /**
     * Returns null in two cases: the QR code has not loaded yet, which shows a toast, or drawing
     * fails. The QR check looks at ivDoctorQrCode whatever view is passed in. The bitmap is
     * RGB_565, which has no alpha, so the canvas is filled white first; transparent parts of the
     * poster come out white, not black.
     */
    public Bitmap createBitmapFromView(View view) {
        Drawable drawable = ivDoctorQrCode.getDrawable();

        if (drawable == null) {
            ToastUtils.show("二维码加载中,请稍后");
            return null;
        }
        Bitmap screenshot = null;
        try {
            // Laying the view out at its measured size makes getWidth and getHeight match below. A
            // zero measured size makes createBitmap throw, which the catch turns into a null
            // return.
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            view.draw(canvas);
            screenshot = bitmap;
        } catch (Exception exception) {
        }
        return screenshot;
    }

    @OnClick({R.id.llShareWechat, R.id.ivBack2, R.id.llShareMiniProgram, R.id.llShareWxCircle, R.id.llSharePoster})
    @Override
    public void onClick(View v) {
        super.onClick(v);

        int id = v.getId();
        if (id == R.id.ivBack2) {
            finish();
        } else if (id == R.id.llShareMiniProgram) {//小程序分享
            BuriedTracker.getInstance().trackContent("XMHealthShopSharePage", "MiniProgram", "");
            YMyShopBean data = shopBean;
            if (data != null) {
                // The mini-program path passes inviteCode and shopId as plain query parameters,
                // while requestQrCode uses the short keys ic and si.
                String path = "packages/shop/index/index?inviteCode=" + HWLoginManager.getInstance().getUserDetail().getInviteCode() + "&shopId=" + shopId;
                ShareUtils.shareMiniProgramFromUrl(data.getShareMsg(), path, data.getShareImg());
            }
        } else if (id == R.id.llShareWechat) {// 微信分享
            BuriedTracker.getInstance().trackContent("XMHealthShopSharePage", "WeChatFriends", "");

            // posterBitmap is replaced on every tap, so each share uses a fresh snapshot of the
            // current poster.
            posterBitmap = createBitmapFromView(flShare);
            if (posterBitmap != null) {
                ShareUtils.shareImage(this, posterBitmap);
            }


        } else if (id == R.id.llShareWxCircle) {// 微信朋友圈分享
            BuriedTracker.getInstance().trackContent("XMHealthShopSharePage", "CircleOfFriends", "");
            posterBitmap = createBitmapFromView(flShare);
            if (posterBitmap != null) {
                ShareUtils.shareWebpage(posterBitmap, "", "", "");
            }
        } else if (id == R.id.llSharePoster) {//保存海报到本地
            BuriedTracker.getInstance().trackContent("XMHealthShopSharePage", "GenerateAPoster", "");
            posterBitmap = createBitmapFromView(flShare);
            if (posterBitmap != null) {
                // On API level 29 (Q) and below, storage permission is requested before saving;
                // newer levels save directly. The grant callback reads the posterBitmap field when
                // it fires, not the value at request time.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                    PermissionHelper.getInstance().requestStoragePermission(this, new PermissionsListener() {
                        @Override
                        public void onPermissionGranted() {
                            //保存图片
                            ImageSaver.saveBitmapToGallery(YShopShareActivity.this, posterBitmap, true);

                        }

                        @Override
                        public void onPermissionDenied(String rationaleMsg) {
                            ToastUtils.show(rationaleMsg);
                        }
                    });
                } else {
                    //保存图片
                    ImageSaver.saveBitmapToGallery(this, posterBitmap, true);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before the shop-info callback runs, since that callback loads the avatar
        // with this context.
        context = this;
        setContentView(R.layout.y_shop_share);
    }
}
