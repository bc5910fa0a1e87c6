/*
 * Builds a share page for one red packet. It reads the packet id from the intent, asks the server
 * for a mini-program QR code image URL, and shows that image beside the logged-in user's avatar
 * and nickname. The share buttons snapshot the flShare layout into a bitmap and pass it to
 * ShareUtils or save it to storage. The mini-program card instead uses a bundled image and a path
 * built from the invite code and packet id. captureView refuses to snapshot until the QR image has
 * loaded, so every bitmap-based share waits on requestQrCode.
 */
package com.jy.hotwheel.lorlevel.account;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jy.hotwheel.R;
import com.jy.hotwheel.base.activity.HWBaseLifeCycleActivity;
import com.jy.hotwheel.base.utils.ShareUtils;
import com.jy.hotwheel.base.widget.circleimage.CircleImageView;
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

public class YGbSendShareActivity extends HWBaseLifeCycleActivity {
  @BindView(R.id.scrollView)
  public NestedScrollView scrollView;
  @BindView(R.id.ivBack2)
  public ImageView ivBack2;
  @BindView(R.id.flShare)
  public FrameLayout flShare;
  @BindView(R.id.ivIcon)
  public ImageView ivIcon;
  @BindView(R.id.tvName)
  public TextView tvName;
  @BindView(R.id.ivGBQrCode)
  public CircleImageView ivGBQrCode;
  /**
   * Kept in a field so the storage-permission callback can still reach the bitmap captured before
   * the request.
   */
  private Bitmap shareBitmap;
  private long redPacketId = 0L;
  private String qrCodeUrl;
  /**
   * Set to the activity in onCreate and used only to load the bundled card image.
   */
  private Context appContext;

  @Override
  public void initData() {
    super.initData();
    redPacketId = getIntent().getLongExtra("data", 0L);
    requestQrCode();
    Glide.with(this).load(HWLoginManager.getInstance().getUserDetail().getAvatarUrl()).into(ivIcon);
    tvName.setText("" + HWLoginManager.getInstance().getUserDetail().getNickName());
  }


  @Override
  public void initWidgets() {
    super.initWidgets();
    setupStatusBar(false);
    hideTitleBar();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.y_gb_send_share);
    appContext = this;
  }


  public Bitmap captureView(View v) {
    // A null drawable means the QR image has not loaded yet, so the user is told to wait and no
    // bitmap is made.
    if (ivGBQrCode.getDrawable() == null) {
      ToastUtils.show("二维码加载中,请稍后");
      return null;
    }
    Bitmap bitmap = null;
    try {
      int measuredWidth = v.getMeasuredWidth();
      int measuredHeight = v.getMeasuredHeight();
      // Laying the view out at its measured size from the origin makes getWidth and getHeight
      // match those sizes before the bitmap is created from them.
      v.layout(0, 0, measuredWidth, measuredHeight);
      // RGB_565 takes two bytes per pixel and has no alpha, so a 720 by 1280 view needs 1,843,200
      // bytes; the white fill gives any areas the view leaves transparent a white background.
      Bitmap drawnBitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.RGB_565);
      Canvas canvas = new Canvas(drawnBitmap);
      canvas.drawColor(Color.WHITE);
      v.draw(canvas);
      bitmap = drawnBitmap;
    } catch (Exception e) {
    }
    return bitmap;
  }

  private void requestQrCode() {
    String encodePage;
    String encodeScene = "";
    try {
      encodePage = URLEncoder.encode("packages/golden-bean/red-packet/red-packet", "UTF-8");
      // URL-encoding turns the '=' and '&' inside the scene into escapes, so the invite code and
      // packet id travel as one value, e.g. ic=AB12&rpi=7 becomes ic%3DAB12%26rpi%3D7.
      encodeScene = URLEncoder.encode("ic=" + HWLoginManager.getInstance().getUserDetail().getInviteCode() + "&rpi=" + redPacketId, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      // UTF-8 is required on every Java platform, so this only rethrows a checked exception as
      // unchecked.
      throw new RuntimeException(e);
    }

    final TagParam param = new TagParam.Builder(ApiUrls.MINI_PROGRAM_QR_CODE)
      .intervalLimit(0)
      .build();
    Map<String, Object> maps = RequestParams.newInstance().toMap();
    maps.put("page", encodePage);
    maps.put("scene", encodeScene);
    JYOkHttp.get(ApiUrls.MINI_PROGRAM_QR_CODE, maps, param, new ICallback() {
      @Override
      public void onBegin(TagParam param) {

      }

      @Override
      public void onSuccess(TagParam param, String responseJson) throws JSONException {
        JSONObject object = new JSONObject(responseJson);
        // optString gives an empty string when "data" is absent; the empty check then leaves the
        // QR view blank, so captureView keeps refusing.
        qrCodeUrl = object.optString("data");
        if (!FormatUtils.isEmptyOrNull(qrCodeUrl)) {
          Glide.with(YGbSendShareActivity.this).load(qrCodeUrl).into(ivGBQrCode);
        }
      }

      @Override
      public void onError(int errCode, String errMsg, TagParam param) {
        ToastUtils.show(errMsg);
      }
    });
  }

  @OnClick({R.id.ivBack2, R.id.llSharePoster, R.id.llShareMiniProgram, R.id.llShareWechat, R.id.llShareWxCircle})
  @Override
  public void onClick(View v) {
    super.onClick(v);
    switch (v.getId()) {
      case R.id.ivBack2:
        finish();
        break;
      case R.id.llShareWechat:
        shareBitmap = captureView(flShare);
        if (shareBitmap != null) ShareUtils.shareImage(this, shareBitmap);
        break;
      case R.id.llShareWxCircle:
        shareBitmap = captureView(flShare);
        if (shareBitmap != null) ShareUtils.shareWebpage(shareBitmap,"","","");
        break;
      case R.id.llSharePoster:
        shareBitmap = captureView(flShare);
        if (shareBitmap != null) {
          // Above API 29 the image is saved directly; on 29 and below, storage permission is
          // requested first and the save runs only if it is granted.
          if (Build.VERSION.SDK_INT > 29) {
            ImageSaver.saveBitmap(this, shareBitmap, true);
          } else {
            PermissionHelper.getInstance().requestStoragePermission(this, new PermissionsListener() {
              @Override
              public void onPermissionGranted() {
                ImageSaver.saveBitmap(YGbSendShareActivity.this, shareBitmap, true);
              }

              @Override
              public void onPermissionDenied(String message) {
                ToastUtils.show(message);
              }
            });
          }
        }
        break;
      case R.id.llShareMiniProgram:
        // This card does not depend on the QR image, and the bundled mipmap must be a bitmap
        // drawable for this cast to succeed.
        Bitmap bmp = ((BitmapDrawable) ContextCompat.getDrawable(appContext, R.mipmap.y_gb_send_share2)).getBitmap();
        String title = HWLoginManager.getInstance().getUserDetail().getNickName() + "送您一个惊喜，赶快领取，以免过期😊";
        ShareUtils.shareMiniProgramCard(
          title,
          "packages/golden-bean/red-packet/red-packet?inviteCode=" + HWLoginManager.getInstance().getUserDetail().getInviteCode() + "&redPacketId=" + redPacketId,
          bmp
        );
        break;
    }
  }
}
