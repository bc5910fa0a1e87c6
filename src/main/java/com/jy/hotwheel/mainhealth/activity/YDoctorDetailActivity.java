/*
 * Shows a doctor's profile page for the doctorId passed in the launching intent. initData requests
 * the detail from the server. On success the JSON is parsed into a YYDoctorModelBean, a show event
 * is logged, showDoctor fills each section, and the scroll view hidden in onCreate is revealed.
 * Sections without data, such as the profile text, video or images, are hidden. Share, edit and
 * customer-service taps each log an event labelled with the id and the doctor's name before
 * acting. The optional video pauses in onPause and onResume and is released in onDestroy, while a
 * scroll listener fades the top bar in.
 */
package com.jy.hotwheel.mainhealth.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jy.hotwheel.R;
import com.jy.hotwheel.base.activity.HWBaseLifeCycleActivity;
import com.jy.hotwheel.base.utils.ShareUtils;
import com.jy.hotwheel.common.player.MyVideoController;
import com.jy.hotwheel.common.view.SpecsChoiceViewCommon;
import com.jy.hotwheel.mainhealth.adapter.YDoctorImageAdapter;
import com.jy.hotwheel.mainhealth.adapter.YDoctorTitleAdapter;
import com.jy.hotwheel.mainhealth.model.YYDoctorModelBean;
import com.jy.okhttp.Interface.ICallback;
import com.jy.okhttp.JYOkHttp;
import com.jy.okhttp.Utils.LogUtil;
import com.jy.okhttp.common.TagParam;
import net.sydalor.ApiResponse;

import app.util.ToastUtils;
import app.util.FormatUtils;
import app.stats.BuriedTracker;
import app.common.Navigator;
import app.net.ApiUrls;
import app.net.RequestParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * 名医详情
 */
public class YDoctorDetailActivity extends HWBaseLifeCycleActivity {

    @BindView(R.id.flTopBar)
    public FrameLayout flTopBar;

    @BindView(R.id.ivBack)
    public ImageView ivBack;

    @BindView(R.id.ivBack2)
    public ImageView ivBack2;

    @BindView(R.id.tvTitle)
    public TextView tvTitle;

    @BindView(R.id.tvDoctorEdit)
    public TextView tvDoctorEdit;

    @BindView(R.id.tvDoctorReviewIng)
    public TextView tvDoctorReviewIng;

    @BindView(R.id.tvDoctorShare)
    public TextView tvDoctorShare;

    @BindView(R.id.scrollDoctor)
    public NestedScrollView scrollDoctor;

    @BindView(R.id.ivDoctorAvatar)
    public ImageView ivDoctorAvatar;

    @BindView(R.id.tvDoctorName)
    public TextView tvDoctorName;

    @BindView(R.id.ivDoctorIcon)
    public ImageView ivDoctorIcon;

    @BindView(R.id.tvIdentity)
    public TextView tvIdentity;

    @BindView(R.id.specsChoiceViewDoctorTab)
    public SpecsChoiceViewCommon specsChoiceViewDoctorTab;

    @BindView(R.id.tvDoctorArea)
    public TextView tvDoctorArea;

    @BindView(R.id.recyclerDoctorsTitle)
    public RecyclerView recyclerDoctorsTitle;

    @BindView(R.id.tvExpertise)
    public TextView tvExpertise;

    @BindView(R.id.flPersonalProfile)
    public FrameLayout flPersonalProfile;

    @BindView(R.id.tvPersonalProfile)
    public TextView tvPersonalProfile;

    @BindView(R.id.viewPersonalProfile)
    public View viewPersonalProfile;

    @BindView(R.id.recyclerDoctorImages)
    public RecyclerView recyclerDoctorImages;

    @BindView(R.id.rlPlayer)
    public RelativeLayout rlPlayer;

    @BindView(R.id.playerView)
    public VideoView videoView;

    @BindView(R.id.playerViewImg)
    public ImageView playerViewImg;

    @BindView(R.id.tvMessage)
    public TextView tvMessage;

    @BindView(R.id.viewsDoctorImages)
    public View viewsDoctorImages;

    @BindView(R.id.flrDoctorImagesAndVideo)
    public FrameLayout flrDoctorImagesAndVideo;


    @BindView(R.id.tvPv)
    public TextView tvPv;

    /**
     * Set from the loaded bean; empty or null keeps the player hidden.
     */
    private String videoUrl;
    private int doctorId;

    /**
     * The doctor's user name, used as the second half of every tracking label "id;name". Until a
     * load succeeds, or if it returns no data, the label for id 42 is "42;".
     */
    private String pageParams = "";

    @Override
    public void initData() {
        super.initData();
        // A missing extra gives 0, and that id is still requested.
        doctorId = getIntent().getIntExtra("doctorId", 0);

        loadDoctor();
    }

    private void loadDoctor() {
        final String url = ApiUrls.DOCTOR_DETAIL;
        TagParam tagParam = new TagParam.Builder(url).intervalLimit(0).build();
        Map<String, Object> params = RequestParams.create().toMap();
        params.put("id", doctorId);
        JYOkHttp.get(url, params, tagParam, new ICallback() {
            @Override
            public void onBegin(TagParam tagParam) {

            }

            @Override
            public void onSuccess(TagParam tagParam, String data) throws JSONException {
                ApiResponse<YYDoctorModelBean> parser = ApiResponse.parse(data, YYDoctorModelBean.class);
                YYDoctorModelBean doctorModelBean = parser.mData;
                // A null bean gives an empty name. showDoctor then changes nothing, but the scroll
                // view is still revealed below.
                pageParams = doctorModelBean != null ? doctorModelBean.getUserName() : "";
                BuriedTracker.getInstance().trackEvent("MyInfoPage", "MyInfoPage_Show", doctorId + ";" + pageParams);
                showDoctor(doctorModelBean);
                scrollDoctor.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(int reqId, String msg, TagParam tagParam) {
                // Errors only show a toast; the scroll view stays hidden.
                ToastUtils.show(msg);
            }
        });
    }

    private void showDoctor(YYDoctorModelBean doctorModelBean) {
        if (doctorModelBean != null) {
            // Edit and review-status views show only on the user's own profile: under review shows
            // the status label, and any other status shows the edit button.
            if (!doctorModelBean.isSelf()) {
                tvDoctorEdit.setVisibility(View.GONE);
                tvDoctorReviewIng.setVisibility(View.GONE);
            } else {
                if (doctorModelBean.getStatus() == YYDoctorModelBean.STATUS_REVIEW_ING) {
                    tvDoctorReviewIng.setVisibility(View.VISIBLE);
                    tvDoctorEdit.setVisibility(View.GONE);
                } else {
                    tvDoctorReviewIng.setVisibility(View.GONE);
                    tvDoctorEdit.setVisibility(View.VISIBLE);
                }
            }
            tvDoctorName.setText(doctorModelBean.getUserName());
            Glide.with(this)
                    .load(doctorModelBean.getAvatarUrl())
                    .into(ivDoctorAvatar);
            // Identities 1 and 2 each get their own badge image; any other value hides the icon.
            switch (doctorModelBean.getIdentity()) {
                case 1:
                    ivDoctorIcon.setImageResource(R.mipmap.y_doctor_level_zhi_ku_gu_wen);
                    break;
                case 2:
                    ivDoctorIcon.setImageResource(R.mipmap.y_doctor_level_chuan_bo_da_shi);
                    break;
                default:
                    ivDoctorIcon.setVisibility(View.GONE);
                    break;
            }
            tvIdentity.setText(doctorModelBean.getIdentityStr());


            // Tags are built from the served-people text and the medical year, skipping empty
            // ones. With neither present, the tag view is hidden.
            List<String> speciesArrayList = new ArrayList<>();
            if(!FormatUtils.isEmptyOrNull(doctorModelBean.getServedPeopleStr()))
            speciesArrayList.add(doctorModelBean.getServedPeopleStr());
            if(!FormatUtils.isEmptyOrNull(doctorModelBean.getMedicalYear()))
            speciesArrayList.add(doctorModelBean.getMedicalYear());
            if (speciesArrayList.size() > 0) {
                specsChoiceViewDoctorTab.setVisibility(View.VISIBLE);
                specsChoiceViewDoctorTab.setAdapter(new SpecsChoiceViewCommon.DataAdapter((speciesArrayList)));
            }else{
                specsChoiceViewDoctorTab.setVisibility(View.GONE);
            }

            tvPv.setText(FormatUtils.formatWanCount(doctorModelBean.getPv()));
            // Equal province and city are shown once; otherwise both are joined with " · ".
            if (doctorModelBean.getMedicalProvince().equals(doctorModelBean.getMedicalCity())) {
                tvDoctorArea.setText(doctorModelBean.getMedicalProvince());
            } else {
                tvDoctorArea.setText(doctorModelBean.getMedicalProvince() + " · " + doctorModelBean.getMedicalCity());
            }
            recyclerDoctorsTitle.setAdapter(new YDoctorTitleAdapter(R.layout.y_doctor_list_title_item, doctorModelBean.getTitle()));
            tvExpertise.setText(doctorModelBean.getSplitMedicalExpertise());
            // The profile block and its divider are shown or hidden together.
            if (FormatUtils.isEmptyOrNull(doctorModelBean.getPersonalProfile())) {
                flPersonalProfile.setVisibility(View.GONE);
                viewPersonalProfile.setVisibility(View.GONE);
            } else {
                flPersonalProfile.setVisibility(View.VISIBLE);
                tvPersonalProfile.setText(doctorModelBean.getPersonalProfile());
                viewPersonalProfile.setVisibility(View.VISIBLE);
            }
            videoUrl = doctorModelBean.getElegantDemeanourVideo();
            if (FormatUtils.isEmptyOrNull(videoUrl)) {
                rlPlayer.setVisibility(View.GONE);
            } else {
                rlPlayer.setVisibility(View.VISIBLE);
                // The player gets its URL and controller here, but nothing here starts playback.
                videoView.setUrl(videoUrl);
                MyVideoController myVideoController = new MyVideoController(this);
                videoView.setVideoController(myVideoController);
                myVideoController.setEnableOrientation(false);
                // 用视频地址加载出的图作为播放器封面
                Glide.with(this)
                        .load(videoUrl)
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(
                                    @NonNull Drawable resource,
                                    @Nullable Transition<? super Drawable> transition) {
                                // The cover is attached only when Glide finishes loading, so it
                                // can appear some time after the page is filled.
                                myVideoController.addDefaultControlComponent(" ", false, resource);
                            }
                        });
            }
            // The image field is one string split into a list; a null or empty result hides the
            // image list.
            List<String> images = FormatUtils.splitToList(doctorModelBean.getElegantDemeanourImg());
            if (images != null && images.size() > 0) {
                recyclerDoctorImages.setVisibility(View.VISIBLE);
                recyclerDoctorImages.setAdapter(new YDoctorImageAdapter(R.layout.y_doctor_list_img_item, images));
            } else {
                recyclerDoctorImages.setVisibility(View.GONE);
            }
            // The shared container and its divider are hidden only when both the video and the
            // image list are hidden.
            if (rlPlayer.getVisibility() == View.GONE && recyclerDoctorImages.getVisibility() == View.GONE) {
                flrDoctorImagesAndVideo.setVisibility(View.GONE);
                viewsDoctorImages.setVisibility(View.GONE);
            } else {
                flrDoctorImagesAndVideo.setVisibility(View.VISIBLE);
                viewsDoctorImages.setVisibility(View.VISIBLE);
            }
            tvMessage.setText(doctorModelBean.getMessage());
        }
    }

    @Override
    @OnClick({R.id.ivBack, R.id.ivBack2, R.id.tvDoctorEdit, R.id.tvDoctorShare, R.id.ivDoctorService})
    public void onClick(View v) {
        // Both back views close the page. The other actions first log a tracking event with the
        // same "id;name" label, then open the share page or a mini program path.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ivBack2:
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvDoctorShare:
                BuriedTracker.getInstance().trackEvent("MyInfoPage", "MyInfoPage_Share", doctorId + ";" + pageParams);
                Navigator.getInstance().openDoctorShare(this, doctorId);
                break;
            case R.id.tvDoctorEdit:
                BuriedTracker.getInstance().trackEvent("MyInfoPage", "MyInfoPage_Edit", doctorId + ";" + pageParams);
                ShareUtils.launchMiniProgramWithPath("packages/tcm/apply/apply");
                break;
            case R.id.ivDoctorService:
                BuriedTracker.getInstance().trackEvent("MyInfoPage", "MyInfoPage_CustimerService", doctorId + ";" + pageParams);
                ShareUtils.launchMiniProgramForUser("packages/customer-service/customer-service/customer-service", "gh_xxxxxxxxxxxx");
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.y_doctor_detail);
        // Kept hidden until a load succeeds, so an empty layout is never shown.
        scrollDoctor.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoView != null) {
            // Releases the player when the page is destroyed.
            videoView.release();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (videoView != null) {
            // Pausing here too means a returning page never restarts the video by itself.
            videoView.pause();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.pause();
        }
    }

    @Override
    public void initWidgets() {
        super.initWidgets();
        setupStatusBar(false);
        hideTitleBar();
        recyclerDoctorsTitle.setLayoutManager(new LinearLayoutManager(this));
        recyclerDoctorImages.setLayoutManager(new LinearLayoutManager(this));
        // Starts the page at the top before the fade listener is attached.
        scrollDoctor.scrollTo(0, 0);
        //多布局页面滚动改变监听
        scrollDoctor.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                LogUtil.d("onScrollChange1", scrollY + ";" + oldScrollY);
                // Alpha is scrollY / 255 capped at 1, then snapped: below 0.3 becomes 0 and above
                // 0.9 becomes 1. For scrollY 100 it is 100 / 255 ≈ 0.39, which is kept. For 60 it
                // is ≈ 0.24, which becomes 0. For 240 it is ≈ 0.94, which becomes 1.
                if (scrollY <= 31) {
                    flTopBar.setAlpha(0);
                } else {
                    //将titlebar的透明度动态设位0-1之间
                    final float showHeight = 255f;
                    flTopBar.setAlpha((scrollY > showHeight ? 1 : scrollY / showHeight));
                    if (((scrollY > showHeight ? 1 : scrollY / showHeight) < 0.3)) {
                        flTopBar.setAlpha(0);
                    }
                    if (((scrollY > showHeight ? 1 : scrollY / showHeight) > 0.9)) {
                        flTopBar.setAlpha(1);
                    }
                }
            }
        });
    }


    @Override
    public void onBackPressed() {
        // The player handles back first; only when it reports it did not consume the press does
        // the activity handle it.
        if (videoView != null && !videoView.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
