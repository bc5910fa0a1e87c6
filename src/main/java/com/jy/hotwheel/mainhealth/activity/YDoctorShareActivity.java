/*
 * Shows a doctor's shareable card and turns it into shared content. initData reads the doctor id
 * from the intent and fires two independent GET requests: one fills the QR image, and the other
 * parses the doctor detail, reveals the hidden scroll view, logs a page-show event and hands the
 * bean to bindDoctorInfo. Clicks on the share buttons log an event and then either build a
 * mini-program path from the stored doctorInfo or snapshot flDoctorShare into shareBitmap through
 * captureViewBitmap. A snapshot is produced only once the QR image has a drawable, so the
 * image-based share actions depend on the QR request having finished.
 */
package com.jy.hotwheel.mainhealth.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jy.hotwheel.R;
import com.jy.hotwheel.base.activity.HWBaseLifeCycleActivity;
import com.jy.hotwheel.base.utils.ShareUtils;
import com.jy.hotwheel.common.PermissionsListener;
import com.jy.hotwheel.common.view.SpecsChoiceViewCommon;
import com.jy.hotwheel.mainhealth.adapter.YDoctorTitleAdapter;
import com.jy.hotwheel.mainhealth.model.YYDoctorModelBean;
import com.jy.okhttp.Interface.ICallback;
import com.jy.okhttp.JYOkHttp;
import com.jy.okhttp.Utils.LogUtil;
import com.jy.okhttp.common.TagParam;
import net.sydalor.ApiResponse;

import app.util.ToastUtils;
import app.util.FormatUtils;
import app.image.save.ImageSaver;
import app.common.media.PermissionHelper;
import app.net.ApiUrls;
import app.net.RequestParams;
import app.stats.BuriedTracker;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 医生介绍页分享
 */
public class YDoctorShareActivity extends HWBaseLifeCycleActivity {

    @BindView(R.id.ivBack2)
    public ImageView ivBack2;    //返回
    @BindView(R.id.ivDoctorAvatar)
    public ImageView ivDoctorAvatar;  //医生头像
    @BindView(R.id.tvDoctorName)
    public TextView tvDoctorName;   //医生姓名
    @BindView(R.id.ivDoctorIcon)
    public ImageView ivDoctorIcon;  //医生头传播名医还是指库顾问
    @BindView(R.id.tvIdentity)
    public TextView tvIdentity;   //医生身份
    @BindView(R.id.llShareMiniProgram)
    public LinearLayout llShareMiniProgram;    //分享小程序
    @BindView(R.id.llShareWechat)
    public LinearLayout llShareWechat;        //分享微信好友
    @BindView(R.id.llShareWxCircle)
    public LinearLayout llShareWxCircle;      //分享朋友圈
    @BindView(R.id.llSharePoster)
    public LinearLayout llSharePoster;       //分享生成海报

    @BindView(R.id.flDoctorShare)
    public FrameLayout flDoctorShare;        //截屏布局

    @BindView(R.id.recyclerDoctorsTitle)
    public RecyclerView recyclerDoctorsTitle;  //标签列表
    @BindView(R.id.specsChoiceViewDoctorTab)
    public SpecsChoiceViewCommon specsChoiceViewDoctorTab;//医生标签，问诊人数，看病年限
    @BindView(R.id.tvDoctorArea)
    public TextView tvDoctorArea;//医生所属省市
    @BindView(R.id.tvExpertise)
    public TextView tvExpertise;//擅长
    @BindView(R.id.tvMessage)
    public TextView tvMessage;//留言
    @BindView(R.id.llMessage)
    public LinearLayout llMessage; //留言布局
    @BindView(R.id.ivDoctorQrCode)
    public ImageView ivDoctorQrCode; //医生二维码
    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;


    private int doctorId;//医生id
    private YYDoctorModelBean doctorInfo;//医生信息
    private String qrCodeUrl;//二维码地址
    /**
     * Overwritten by each poster or image-share click; kept as a field so the storage-permission
     * callback can reach it and save it later.
     */
    private Bitmap shareBitmap;//分享图片
    /**
     * Starts empty and becomes the doctor's user name, or stays empty, once the detail loads, so
     * events fired earlier carry e.g. "42;" for doctor 42.
     */
    private String sourceTag = "";//埋点参数

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.y_doctor_detail_share);
        // Kept hidden until the detail request succeeds; after a failed request the card stays
        // invisible and only a toast appears.
        scrollView.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        super.initData();
        // Defaults to 0 when the extra is absent, and that 0 is still sent as the id in both
        // requests.
        doctorId = getIntent().getIntExtra("doctorId", 0);
        loadQrCode();
        loadDoctorDetail();
    }

    private void loadQrCode() {
        String url = ApiUrls.DOCTOR_QR_CODE;
        TagParam tagParam = new TagParam.Builder(url).intervalLimit(0).build();
        Map<String, Object> params = RequestParams.newInstance().toMap();
        params.put("id", doctorId);
        JYOkHttp.get(url, params, tagParam, new ICallback() {
            @Override
            public void onBegin(TagParam tag) {

            }

            @Override
            public void onError(int errCode, String message, TagParam tag) {
                ToastUtils.show(message);
            }

            @Override
            public void onSuccess(TagParam tag, String result) throws JSONException {
                JSONObject jsonObject = new JSONObject(result);
                // optString yields an empty string when "data" is missing, and then the load is
                // skipped; ivDoctorQrCode keeps no drawable, so every snapshot attempt is refused.
                qrCodeUrl = jsonObject.optString("data");
                if (!FormatUtils.isEmptyOrNull(qrCodeUrl)) {
                    Glide.with(YDoctorShareActivity.this).load(qrCodeUrl).into(ivDoctorQrCode);
                }
            }
        });
    }

    @Override
    public void initWidgets() {
        super.initWidgets();
        setupStatusBar(false);
        hideTitleBar();
        // The plain LinearLayoutManager stacks the title rows vertically; the adapter is attached
        // later in bindDoctorInfo.
        recyclerDoctorsTitle.setLayoutManager(new LinearLayoutManager(this));
    }


    private void loadDoctorDetail() {
        String url = ApiUrls.DOCTOR_DETAIL;
        TagParam tagParam = new TagParam.Builder(url).intervalLimit(0).build();
        Map<String, Object> params = RequestParams.newInstance().toMap();
        params.put("id", doctorId);
        JYOkHttp.get(url, params, tagParam, new ICallback() {
            @Override
            public void onBegin(TagParam tag) {

            }

            @Override
            public void onError(int errCode, String message, TagParam tag) {
                ToastUtils.show(message);
            }

            @Override
            public void onSuccess(TagParam tag, String result) throws JSONException {
                // mData may be null; the view is still revealed and the show event is still logged
                // with an empty tag, but bindDoctorInfo then returns without filling anything.
                YYDoctorModelBean modelBean = ApiResponse.parse(result, YYDoctorModelBean.class).mData;
                scrollView.setVisibility(View.VISIBLE);
                sourceTag = modelBean == null ? "" : modelBean.getUserName();
                BuriedTracker.getInstance().trackEvent("MyBusinessCardPage", "MyBusinessCardPage_Show",
                        doctorId + ";" + sourceTag);
                bindDoctorInfo(modelBean);
            }
        });
    }

    private void bindDoctorInfo(YYDoctorModelBean bean) {
        if (bean == null) {
            return;
        }
        // Stored only for a non-null bean, and this stored value is what lets the mini-program
        // click go ahead.
        doctorInfo = bean;
        tvDoctorName.setText(bean.getUserName());
        Glide.with(this).load(bean.getAvatarUrl()).into(ivDoctorAvatar);
        int medalType = bean.getIdentity();
        switch (medalType) {
            case 1://1-指库顾问；2-传播名医
            {
                ivDoctorIcon.setImageResource(R.mipmap.y_doctor_level_zhi_ku_gu_wen);
                break;
            }
            case 2: {
                ivDoctorIcon.setImageResource(R.mipmap.y_doctor_level_chuan_bo_da_shi);
                break;
            }
            default:
                // Unknown identity codes hide the badge, and nothing here makes it visible again.
                ivDoctorIcon.setVisibility(View.GONE);
                break;
        }
        tvIdentity.setText(bean.getIdentityStr());
        // Chips are built only from non-empty texts, e.g. served-people text present and medical
        // year empty gives one chip; if both are empty the chip view is hidden.
        List<String> labels = new ArrayList<>();
        if (!FormatUtils.isEmptyOrNull(bean.getServedPeopleStr())) {
            labels.add(bean.getServedPeopleStr());
        }
        if (!FormatUtils.isEmptyOrNull(bean.getMedicalYear())) {
            labels.add(bean.getMedicalYear());
        }
        if (labels.size() > 0) {
            specsChoiceViewDoctorTab.setVisibility(View.VISIBLE);
            specsChoiceViewDoctorTab.setAdapter(new SpecsChoiceViewCommon.DataAdapter(labels));
        } else {
            specsChoiceViewDoctorTab.setVisibility(View.GONE);
        }

        // When province and city are the same string the area is shown once; otherwise both are
        // joined with a middle dot, as in "A · B".
        if (bean.getMedicalProvince().equals(bean.getMedicalCity())) {
            tvDoctorArea.setText(bean.getMedicalProvince());
        } else {
            tvDoctorArea.setText(bean.getMedicalProvince() + " · " + bean.getMedicalCity());
        }
        int max = 5;//最多显示5 个
        // subList gives a view over the bean's list capped at five, e.g. 8 titles leave the first
        // 5, while 3 titles stay 3.
        List<String> titles = bean.getTitle().subList(0, Math.min(max, bean.getTitle().size()));
        recyclerDoctorsTitle.setAdapter(new YDoctorTitleAdapter(R.layout.y_doctor_list_share_title_item, titles));
        tvExpertise.setText(bean.getSplitMedicalExpertise());
        tvMessage.setText(bean.getMessage());
        // The expertise text gets the lines the titles leave over: with 5 titles maxLines is 11 -
        // 5 = 6, and with 0 titles it is 11.
        int size = titles == null ? 0 : titles.size();
        //11=7+4
        int maxLines = 11 - size;
        tvExpertise.setMaxLines(maxLines);
        // The message block starts hidden and is revealed only by the pre-draw check below, after
        // the expertise text has been laid out.
        llMessage.setVisibility(View.GONE);

        tvExpertise.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removing the listener first makes the check run once; otherwise it would repeat
                // before every frame.
                tvExpertise.getViewTreeObserver().removeOnPreDrawListener(this);
                int line = tvExpertise.getLineCount();
                LogUtil.d("sharedebug", "line==" + line);
                // The line count is known only after layout, e.g. 3 titles plus 4 expertise lines
                // makes 7 and shows the message, while 3 plus 5 keeps it hidden; returning true
                // lets the frame draw.
                if (size + line <= 7) {
                    llMessage.setVisibility(View.VISIBLE);
                }
                return true;
            }
        });
    }

    @Override
    @OnClick({R.id.ivBack2, R.id.llSharePoster, R.id.llShareWechat, R.id.llShareWxCircle, R.id.llShareMiniProgram})
    public void onClick(View v) {
        // The base handler runs first for every click, and then the view id picks the action.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ivBack2: {
                finish();
                break;
            }
            //小程序
            case R.id.llShareMiniProgram: {
                BuriedTracker.getInstance().trackEvent("MyBusinessCardPage", "MyBusinessCardPage_MiniProgram",
                        doctorId + ";" + sourceTag);
                // Before the detail arrives doctorInfo is null, so the click only logs the event.
                if (doctorInfo != null) {
                    String title = "您好，我是中医文化传承人" + doctorInfo.getUserName();
                    StringBuilder path = new StringBuilder();
                    // The path is the mini-program page plus a query, e.g. id 7 gives
                    // "packages/tcm/detail/detail?id=7&inviteCode=" followed by the invite code.
                    path.append("packages/tcm/detail/detail?id=").append(doctorInfo.getId());
                    path.append("&inviteCode=");
                    path.append(doctorInfo.getInviteCode());
                    ShareUtils.shareMiniProgramFromUrl(title, path.toString(), doctorInfo.getAvatarUrl());
                }
                break;
            }
            //分享海报
            case R.id.llSharePoster: {
                BuriedTracker.getInstance().trackEvent("MyBusinessCardPage",
                        "MyBusinessCardPage_SaveThePicture", doctorId + ";" + sourceTag);
                //保存图片到本地
                shareBitmap = captureViewBitmap(flDoctorShare);
                if (shareBitmap != null) {
                    // API level 29 and below ask for storage permission first and save in the
                    // grant callback; newer levels save straight away.
                    if (Build.VERSION.SDK_INT <= 29) {
                        //申请权限
                        PermissionHelper.getInstance().requestStoragePermission(this, new PermissionsListener() {
                            @Override
                            public void onPermissionGranted() {

                                ImageSaver.saveBitmap(YDoctorShareActivity.this, shareBitmap, true);
                            }

                            @Override
                            public void onPermissionDenied(String result) {
                                ToastUtils.show(result);
                            }
                        });
                    } else {
                        ImageSaver.saveBitmap(this, shareBitmap, true);
                    }
                }
                break;
            }
            //分享微信好友
            case R.id.llShareWechat: {
                BuriedTracker.getInstance().trackEvent("MyBusinessCardPage",
                        "MyBusinessCardPage_WeChatFriends", doctorId + ";" + sourceTag);
                shareBitmap = captureViewBitmap(flDoctorShare);
                if (shareBitmap != null) {
                    ShareUtils.shareImage(this, shareBitmap);
                }
                break;
            }
            //分享微信朋友圈
            case R.id.llShareWxCircle: {
                BuriedTracker.getInstance().trackEvent("MyBusinessCardPage",
                        "MyBusinessCardPage_CircleOfFriends", doctorId + ";" + sourceTag);
                shareBitmap = captureViewBitmap(flDoctorShare);
                if (shareBitmap != null) {
                    ShareUtils.shareWebpage(shareBitmap, "", "", "");
                }
            }
            default:
                break;

        }
    }


    /**
     * 将控件快照为Bitmap
     */
    public Bitmap captureViewBitmap(View view) {
        // The QR drawable is the readiness check: without it the card would be captured without
        // its code, so the user is told to wait and null is returned.
        Drawable drawable = ivDoctorQrCode.getDrawable();
        if (drawable == null) {
            ToastUtils.show("二维码加载中,请稍后");
            return null;
        }
        Bitmap bitmap = null;
        try {
            // Lays the view out at its measured size at the origin so getWidth and getHeight below
            // match it; an unmeasured view gives zero sizes, createBitmap then throws, and the
            // catch leaves the result null.
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            // RGB_565 has no alpha channel, so transparent areas come out as the white fill drawn
            // next.
            Bitmap captured = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(captured);
            canvas.drawColor(Color.WHITE);
            view.draw(canvas);
            bitmap = captured;
        } catch (Exception e) {

        }

        return bitmap;
    }

}
