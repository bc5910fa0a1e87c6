/*
 * Drives a product-sharing screen: it shows the product's images in a selectable grid, fills the
 * long and short share texts, and offers copy, save-to-gallery, friend sharing, poster,
 * moments-style sharing and mini-program actions. handleIntent hands the launch intent to the view
 * model, and onViewModelReady observes three LiveData values that fill the texts, build the grid
 * adapter and set which panels are visible. initData runs after the model is present and, for
 * channel 7 only, sets the tracking page name and asks the server for the share message used by
 * the poster popups. Selected pictures go through HWImagesDownloader; each finished download is
 * turned into MediaStore or file Uris, either to show a saved toast or to be sent in one
 * multi-image intent.
 */
package com.jy.hotwheel.sharegoods.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jy.hotwheel.R;
import com.jy.hotwheel.app.HotWheelApplication;
import com.jy.hotwheel.base.activity.HWBaseLifeCycleActivity;
import com.jy.hotwheel.base.utils.HWImagesDownloader;
import com.jy.hotwheel.base.utils.ShareUtils;
import com.jy.hotwheel.home.model.HWShortUrlModel;
import com.jy.hotwheel.login.activity.HWLoginActivity;
import com.jy.hotwheel.login.manager.HWLoginManager;
import com.jy.hotwheel.sharegoods.adapter.HWPicturesAdapter;
import com.jy.hotwheel.sharegoods.dialog.HWWXCircleTipDialog;
import com.jy.hotwheel.sharegoods.view.GridSpaceItemDecoration;
import com.jy.hotwheel.sharegoods.view.HWSharePopView;
import com.jy.hotwheel.sharegoods.viewmodel.HWNewShareGoodsViewModel;
import com.jy.okhttp.Interface.ICallback;
import com.jy.okhttp.JYOkHttp;
import com.jy.okhttp.Utils.LogUtil;
import com.jy.okhttp.common.TagParam;

import app.util.ToastUtils;
import app.util.Logger;
import app.util.AndroidUtils;
import app.util.FormatUtils;
import app.stats.BuriedTracker;
import app.common.NumberParser;
import app.common.media.PermissionHelper;
import app.net.ApiUrls;
import app.net.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * Acts as the selection listener for its own HWPicturesAdapter and as the download callback for
 * the friend-share flow; the save flows use a separate anonymous callback instead.
 */
public class HWNewShareGoodsActivity extends HWBaseLifeCycleActivity<HWNewShareGoodsViewModel> implements HWPicturesAdapter.OnSelectedNumListenner, HWImagesDownloader.OnImagesDownload {

    public static final String SHORT_URL_MODEL_EXTRA = "short_url_model";
    /**
     * Read in handleIntent into miniProgramImg, which is null when the extra is absent, and passed
     * as the image of the mini-program share.
     */
    public static final String SHARE_MINI_PROGRAM_IMG_EXTRA = "share_mini_program_img";
    /**
     * Read in handleIntent; an empty or missing extra leaves presaleDiscountFeeText at its ""
     * default.
     */
    public static final String PRESALE_DISCOUNT_FEE_TEXT_EXTRA = "presaleDiscountFeeText";
    @BindView(R.id.tvCopyRecommend)
    public TextView tvCopyRecommend;
    @BindView(R.id.tvCopyRecommendContent)
    public TextView tvCopyRecommendContent;
    @BindView(R.id.flRecommend)
    public FrameLayout flRecommend;

    /**
     * 加载图片相关
     */
    private HWPicturesAdapter picturesAdapter;
    /**
     * Shown in the recommend box only for channel 3 or 7 and only when non-empty; starts as "" so
     * the emptiness checks never see null from this field.
     */
    private String presaleDiscountFeeText = "";// 预售助力文本
    /**
     * Filled asynchronously by requestShareMessage and handed to HWSharePopView; it stays "" until
     * the response arrives, and it is never requested for channels other than 7.
     */
    private String shareMessage = "";// 图片压缩二维码
    private String miniProgramImg = "";// 分享小程序二维城码
    @BindView(R.id.tv_selected_num)
    public TextView mSelectedNumTv;
    @BindView(R.id.tv_select_all)
    public TextView mSelectAllTv;
    @BindView(R.id.rv_picture)
    public RecyclerView mPictureRv;
    @BindView(R.id.fl_predice_benefit)
    public FrameLayout mPredictBenefitFl;//预估收益
    @BindView(R.id.tv_predict_benefit)
    public TextView mPredictBenefitmTv;

    @BindView(R.id.et_sharegoods_link)
    public TextView sharegoodsLinkEt;//长链接
    @BindView(R.id.et_sharegoods_link_short)
    public TextView sharegoodsLinkShortEt;//短链接
    @BindView(R.id.llShareMiniProgram)
    public LinearLayout llShareMiniProgram;

    /**
     * Page argument of every tracked event; it becomes a non-empty name only in initData for
     * channel 7, so for other channels all events carry "".
     */
    public String pageName = "";
    private String copyText = "";

    /**
     * Called by the adapter with current counts, e.g. selected 2 of total 5 gives "选择图片（2/5）" and
     * the outlined button; the filled button appears only when selected equals total, which also
     * holds for 0 of 0.
     */
    @Override
    public void onSelectedNumChanged(int selected, int total) {
        mSelectedNumTv.setText("选择图片（" + selected + "/" + total + "）");
        if (selected == total) {
            mSelectAllTv.setBackgroundResource(R.drawable.purple_btn_bg);
            mSelectAllTv.setTextColor(getResources().getColor(R.color.white_FFFFFFFF));
        } else {
            mSelectAllTv.setBackgroundResource(R.drawable.yyy_purple_storke_1);
            mSelectAllTv.setTextColor(getResources().getColor(R.color.purple_9000ff));
        }
    }

    @Override
    public void initViews() {

    }


    /**
     * Every branch reads the selection first, so an adapter must exist even before the model
     * delivers images; the placeholder below has an empty list, so image actions then fall into
     * the "select at least one" toasts.
     */
    @OnClick({R.id.tvCopyRecommend, R.id.tv_select_all, R.id.tv_save_all, R.id.tv_copy_link, R.id.tv_copy_link_short, R.id.share_wechat_ll, R.id.share_wxcircle_ll, R.id.share_poster_ll, R.id.llShareMiniProgram})
    @Override
    public void onClick(View view) {
        if (null == picturesAdapter) {
            picturesAdapter = new HWPicturesAdapter(new ArrayList<String>(), this);
        }
        // The selection is read once here, so every branch acts on the pictures checked at the
        // moment of the click.
        List<String> products = picturesAdapter.getSelectedPictures();
        switch (view.getId()) {

            case R.id.llShareMiniProgram:
                LogUtil.d("devuser", "点击了。。。。。");
                BuriedTracker.getInstance().trackEvent(pageName, "XMSelfProductISharePage_MiniProgram", "");
                // The mini-program branch needs the current model for the goods id and title; a
                // logged-out user is sent to login with this screen and the goods id as extras,
                // and nothing is shared.
                HWShortUrlModel shortUrlModel = viewModel.shortUrlData.getValue();
                if (!HWLoginManager.getInstance().isLoggedIn()) {
                    Intent intent = new Intent(this, HWLoginActivity.class);
                    intent.putExtra("entry", HWNewShareGoodsActivity.class);
                    intent.putExtra("goodid", shortUrlModel.getGoodsId());
                    startActivity(intent);
                    return;
                }
                // The path joins the goods id and the logged-in user's invite code, e.g. goods id
                // 123 and code AB give "...goods?goodsId=123&inviteCode=AB".
                String mini_path = "/packages/self-operate/goods/goods?goodsId=" + shortUrlModel.getGoodsId() + "&inviteCode=" + HWLoginManager.getInstance().getUserDetail().getInviteCode();
                ShareUtils.shareMiniProgramFromUrl(shortUrlModel.getTitle(), mini_path, miniProgramImg);
                break;
            case R.id.share_wechat_ll:
                BuriedTracker.getInstance().trackEvent(pageName,"XMSelfProductISharePage_WeChatFriends","");
                // Friend sharing needs at least one picture; the long share text is copied first
                // so it can be pasted alongside the images.
                if (products.size() <= 0) {
                    ToastUtils.show("请至少选择一张图片");
                    break;
                }
                AndroidUtils.copyToClipboard(sharegoodsLinkEt.getText().toString());
                ToastUtils.show("复制成功");
                // This success event is tracked at click time, before any picture has been
                // downloaded or sent.
                BuriedTracker.getInstance().trackEvent(pageName,"XMSelfProductISharePage_ShareSuccess","");
                PermissionHelper.getInstance().requestStoragePermission(this, null);
                // The storage permission request above is not awaited; the download starts at once
                // and reports to this activity, so onFinish and onFail below handle its result.
                new HWImagesDownloader(this).download(picturesAdapter.getSelectedPictures());
                break;
            case R.id.tv_copy_link:
                BuriedTracker.getInstance().trackEvent(pageName,"XMSelfProductISharePage_CopyShareWords","");
                AndroidUtils.copyToClipboard(sharegoodsLinkEt.getText().toString());
                ToastUtils.show("复制成功");
                break;
            case R.id.tv_copy_link_short:
                BuriedTracker.getInstance().trackEvent(pageName,"XMSelfProductISharePage_OnlyCopyUrl","");
                AndroidUtils.copyToClipboard(sharegoodsLinkShortEt.getText().toString());
                ToastUtils.show("复制成功");
                break;
            // Saving requires a selection and passes false, so a successful save shows only the
            // toast and no tip dialog.
            case R.id.tv_save_all:
                BuriedTracker.getInstance().trackEvent(pageName, "XMSelfProductISharePage_SavePicture", "");
                if (products.size() == 0) {
                    ToastUtils.show("请至少选择一张图片");
                    break;
                }

                saveImagesToGallery(false);

                break;
            case R.id.tv_select_all:
                BuriedTracker.getInstance().trackEvent(pageName, "XMSelfProductISharePage_AllCkeck", "");
                picturesAdapter.toggleSelectAll();
                break;
            // One picture opens a share popup; two or more are copied as text plus saved to the
            // gallery with the tip dialog.
            case R.id.share_wxcircle_ll:
                BuriedTracker.getInstance().trackEvent(pageName, "XMSelfProductISharePage_CircleOfFriends", "");
                if (products.size() == 0) {
                    ToastUtils.show("请至少选择一张图片");
                    break;
                }

                if (products.size() == 1) {
                    
                    // For channel 7 with the share message still missing, the toast only warns;
                    // the popup is still built, with an empty message.
                    if (viewModel.shortUrlData.getValue().getChannelId() == 7 && FormatUtils.isEmptyOrNull(shareMessage)) {
                        ToastUtils.show("正在生成二维码请稍后");
                    }
                    AndroidUtils.copyToClipboard(sharegoodsLinkEt.getText().toString());
                    ToastUtils.show("复制成功");
                    
                    HWSharePopView popView = new HWSharePopView(this, viewModel.shortUrlData.getValue(), products.get(0), false, shareMessage);
                    // The popup is added as a child of the activity's content frame, so it
                    // overlays the page; it is not removed here.
                    ViewGroup decorView = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
                    decorView.addView(popView);
                    
                } else {
                    AndroidUtils.copyToClipboard(sharegoodsLinkEt.getText().toString());
                    ToastUtils.show("复制成功");
                    saveImagesToGallery(true);

                }

                break;
            // A poster needs exactly one picture, e.g. a selection of 0 or 2 tracks the extra
            // event, shows the toast and stops.
            case R.id.share_poster_ll:
                BuriedTracker.getInstance().trackEvent(pageName, "XMSelfProductISharePage_SaveThePicture", "");
                if (null != picturesAdapter) {
                    if (products.size() != 1) {
                        BuriedTracker.getInstance().trackEvent(pageName, "XMSelfProductISharePage_ChooseOneImage", "");
                        ToastUtils.show("请选择一张图片生成海报");
                        break;
                    }
                    if (viewModel.shortUrlData.getValue().getChannelId() == 7 && FormatUtils.isEmptyOrNull(shareMessage)) {
                        ToastUtils.show("正在生成二维码请稍后");
                    }
                    ViewGroup decorView = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
                    // Uses the four-argument popup constructor, where the one-picture sharing
                    // branch above uses the variant with an extra false flag.
                    decorView.addView(new HWSharePopView(this, viewModel.shortUrlData.getValue(), products.get(0), shareMessage));
                }
                break;

            // Copies whatever the recommend box currently shows, which is the presale text when
            // that box is visible.
            case R.id.tvCopyRecommend:
                BuriedTracker.getInstance().trackEvent(pageName, "XMSelfProductISharePage_CopyShareReason", "");
                AndroidUtils.copyToClipboard(tvCopyRecommendContent.getText().toString());
                ToastUtils.show("复制成功");
                break;
            default:

        }
    }

    /**
     * The mini-program entry starts hidden; the shortUrlData observer shows it only for channels
     * 7, 21 and 11.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hw_activity_new_sharegoods);
        llShareMiniProgram.setVisibility(View.GONE);
    }

    /**
     * The return event uses pageName, so it is named only when initData set it for channel 7.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        BuriedTracker.getInstance().trackEvent(pageName, "XMSelfProductISharePage_Return", "");
    }

    /**
     * handleBackData receives the whole intent; initData later reads shortUrlData without a null
     * check, so it relies on this call having filled it.
     */
    @Override
    public void handleIntent(Intent intent) {
        miniProgramImg = intent.getStringExtra(SHARE_MINI_PROGRAM_IMG_EXTRA);
        viewModel.handleBackData(intent);
        String presaleDSC = intent.getStringExtra(PRESALE_DISCOUNT_FEE_TEXT_EXTRA);
        if (!TextUtils.isEmpty(presaleDSC)) {
            presaleDiscountFeeText = presaleDSC;
        }
    }

    /**
     * Builds the app-specific external pictures directory plus "/HW/", creating both levels if
     * needed, and returns the path with its trailing slash, e.g. ".../Pictures/HW/"; mkdirs
     * results are not checked.
     */
    private String createSaveDirectory() {
        File dir = HotWheelApplication.getInstance().getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String picturesPath = dir.getPath() + "/HW/";
        File picturesFile = new File(picturesPath);
        if (!picturesFile.exists()) {
            picturesFile.mkdirs();
        }

        return picturesPath;
    }

    /**
     * Hides the soft keyboard attached to the given view's window, only if the input service is
     * available; HIDE_NOT_ALWAYS leaves a keyboard the user opened explicitly.
     */
    private void hideKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Registers the three observers that carry model data into the views; they follow this
     * activity's lifecycle.
     */
    @Override
    public void onViewModelReady() {
        viewModel.shareContentData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                sharegoodsLinkEt.setText(s);
            }
        });
        viewModel.shortShareContentData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                sharegoodsLinkShortEt.setText(s);
            }
        });
        // Each model value rebuilds the grid when it carries images and then either closes the
        // screen or sets the earnings, mini-program and recommend panels.
        viewModel.shortUrlData.observe(this, new Observer<HWShortUrlModel>() {
            @Override
            public void onChanged(HWShortUrlModel hwShortUrlModel) {
                // Without images the grid is left as it was, so clicks keep using any earlier or
                // placeholder adapter.
                if (null != hwShortUrlModel.getImgUrls() && hwShortUrlModel.getImgUrls().size() > 0) {
                    // Up to four images use two columns with 14dp gaps, more use three with 8dp,
                    // e.g. 3 images give 2 columns and 6 images give 3.
                    if (hwShortUrlModel.getImgUrls().size() <= 4) {
                        GridLayoutManager layoutManager = new GridLayoutManager(HWNewShareGoodsActivity.this, 2);
                        mPictureRv.setLayoutManager(layoutManager);
                        mPictureRv.addItemDecoration(new GridSpaceItemDecoration(2, getResources().getDimensionPixelSize(R.dimen.dp_14), getResources().getDimensionPixelSize(R.dimen.dp_14), false));
                    } else {
                        GridLayoutManager layoutManager = new GridLayoutManager(HWNewShareGoodsActivity.this, 3);
                        mPictureRv.setLayoutManager(layoutManager);
                        mPictureRv.addItemDecoration(new GridSpaceItemDecoration(3, getResources().getDimensionPixelSize(R.dimen.dp_8), getResources().getDimensionPixelSize(R.dimen.dp_8), false));
                    }
                    // The new adapter replaces any placeholder created by onClick and reports
                    // selection changes back to this activity.
                    picturesAdapter = new HWPicturesAdapter(hwShortUrlModel.getImgUrls(), HWNewShareGoodsActivity.this);
                    mPictureRv.setAdapter(picturesAdapter);
                }
                // Without share earnings the screen is closed with a toast, and the else branch
                // keeps the rest of the panel setup from running.
                if (hwShortUrlModel.getShareEarn() == null) {
                    //无佣金（已下架）
                    HWNewShareGoodsActivity.this.finish();
                    ToastUtils.show("商品已下架");
                } else {
                    // Channels 7, 21 and 11 show the mini-program entry; the same flag also feeds
                    // the earnings-visibility rule below.
                    boolean hasMiniProgramCode = hwShortUrlModel.getChannelId() == 7 || hwShortUrlModel.getChannelId() == 21 ||
                            hwShortUrlModel.getChannelId() == 11;
                    if (hasMiniProgramCode) {
                        llShareMiniProgram.setVisibility(View.VISIBLE);
                    } else {
                        llShareMiniProgram.setVisibility(View.GONE);
                    }
                    // Logged-in users above level 2 always see earnings; others see them only when
                    // isVip holds and the channel has no mini-program code, e.g. a VIP on channel
                    // 3 sees them, the same user on channel 7 does not.
                    if (HWLoginManager.getInstance().isLoggedIn() && HWLoginManager.getInstance().getUserDetail().getUserLevel() > 2) {
                        mPredictBenefitFl.setVisibility(View.VISIBLE);
                    } else {
                        mPredictBenefitFl.setVisibility(View.GONE);
                        if (HWLoginManager.getInstance().isVip() && !hasMiniProgramCode) {
                            mPredictBenefitFl.setVisibility(View.VISIBLE);
                        }
                    }
                    // Logged-in VIPs see the real amount, adding NB only when the parsed count is
                    // above zero; everyone else sees the experience amount with the NB count from
                    // the regular earnings.
                    if (HWLoginManager.getInstance().isLoggedIn() && HWLoginManager.getInstance().getUserDetail().isVip()) {
                        // 预估收益
                        double shareEarnNbCount = NumberParser.parseOrZero(hwShortUrlModel.getShareEarn().getShareEarnNbCount());
                        if (hwShortUrlModel.getChannelId() == 7) {
                            if (shareEarnNbCount > 0) {
                                // On channel 7 the NB part is an HTML font span, so it needs
                                // Html.fromHtml to show colored; other channels append plain text.
                                String value = "¥" + FormatUtils.formatTwoDecimals(hwShortUrlModel.getShareEarn().getShareEarnAmt()) + "<font color='#9000FF'> + NB " + hwShortUrlModel.getShareEarn().getShareEarnNbCount() + "</font>";
                                mPredictBenefitmTv.setText(Html.fromHtml(value));
                            } else {
                                mPredictBenefitmTv.setText("¥" + FormatUtils.formatTwoDecimals(hwShortUrlModel.getShareEarn().getShareEarnAmt()));
                            }
                        } else {
                            if (shareEarnNbCount > 0) {
                                mPredictBenefitmTv.setText("¥" + FormatUtils.formatTwoDecimals(hwShortUrlModel.getShareEarn().getShareEarnAmt()) + " + NB " + FormatUtils.formatPreciseFloor(hwShortUrlModel.getShareEarn().getShareEarnNbCount()));
                            } else {
                                mPredictBenefitmTv.setText("¥" + FormatUtils.formatTwoDecimals(hwShortUrlModel.getShareEarn().getShareEarnAmt()));
                            }
                        }
                    } else {
                        mPredictBenefitmTv.setText("¥" + FormatUtils.formatTwoDecimals(hwShortUrlModel.getExperienceShareEarn().getShareEarnAmt()) + " + 体验NB " + FormatUtils.formatPreciseFloor(hwShortUrlModel.getShareEarn().getShareEarnNbCount()));
                    }
                    // The recommend box is hidden by default and reopened only for channel 3 or 7
                    // with presale text present.
                    flRecommend.setVisibility(View.GONE);

                    if ((hwShortUrlModel.getChannelId() == 3 || hwShortUrlModel.getChannelId() == 7) && !FormatUtils.isEmptyOrNull(presaleDiscountFeeText)) {
                        flRecommend.setVisibility(View.VISIBLE);
                        tvCopyRecommendContent.setText(presaleDiscountFeeText);
                    }
                }
            }
        });
    }

    /**
     * Nested scrolling is turned off so the picture grid does not take part in nested scroll
     * handling.
     */
    @Override
    public void initWidgets() {
        setupStatusBar(true);
        titleBar.setTitle("分享");
        mPictureRv.setNestedScrollingEnabled(false);
    }

    /**
     * Reads shortUrlData directly, so it needs handleIntent to have filled the model; only channel
     * 7 names the page, loads the share message and tracks the show event.
     */
    @Override
    public void initData() {
        if (null != viewModel) {
            HWShortUrlModel shortUrlModel = viewModel.shortUrlData.getValue();
            if (shortUrlModel.getChannelId() == 7) {
                pageName = "XMSelfProductISharePage";
                requestShareMessage(viewModel.shortUrlData.getValue().getGoodsId());
                BuriedTracker.getInstance().trackEvent(pageName, "XMSelfProductISharePage_Show", "");
            }
        }
    }

    /**
     * 获取分享配文
     */
    private void requestShareMessage(String productId) {
        // Sends a GET with the common request parameters plus productId; on success the "message"
        // field becomes shareMessage, and errors are ignored, so shareMessage then stays as it
        // was.
        String url = ApiUrls.SHARE_MESSAGE_URL;
        TagParam tagParam = new TagParam.Builder(url).intervalLimit(0).build();

        Map<String, Object> params = RequestParams.newInstance().toMap();
        params.put("productId", productId);
        JYOkHttp.get(url, params, tagParam, new ICallback() {
            @Override
            public void onSuccess(TagParam tag, String resultInfo) throws JSONException {
                JSONObject object = JSON.parseObject(resultInfo);
                shareMessage = object.getString("message");
            }

            @Override
            public void onBegin(TagParam tag) {

            }

            @Override
            public void onError(int errType, String errMsg, TagParam tag) {

            }
        });
    }

    /**
     * Casts the grid's layout params to LinearLayout.LayoutParams, so the grid's parent must be a
     * LinearLayout or the cast throws.
     */
    private void setPictureRvMargins(int leftMargin, int rightMargin, int topMargin) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mPictureRv.getLayoutParams();
        layoutParams.leftMargin = leftMargin;
        layoutParams.rightMargin = rightMargin;
        layoutParams.topMargin = topMargin;
        mPictureRv.setLayoutParams(layoutParams);
    }

    /**
     * Shared by the save and the multi-picture sharing flows; the flag only decides whether the
     * tip dialog follows a successful save.
     */
    private void saveImagesToGallery(boolean needShareToWeChat) {

        PermissionHelper.getInstance().requestStoragePermission(this, null);

        new HWImagesDownloader(new HWImagesDownloader.OnImagesDownload() {
            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onFinish(List<String> bitmaps) {
                // Unlike the friend-share callback, a failure here is remembered while the loop
                // carries on with the remaining images, and one failure toast covers them all.
                boolean saveFailed = false;
                String imgName, imgPath;
                Uri[] imgUris = new Uri[bitmaps.size()];

                for (int i = 0; i < bitmaps.size(); i++) {
                    imgPath = createSaveDirectory();
                    // The file name is taken from the downloaded path plus "raw" with ".png"
                    // added; the same base name is the MediaStore title below.
                    imgName = AndroidUtils.getPathName(bitmaps.get(i) + "raw") + ".png";
                    //保存图片到本地
                    File saveFile = new File(imgPath, imgName);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        try {
                            String insertedUri = MediaStore.Images.Media.insertImage(getContentResolver(), saveFile.getAbsolutePath(), AndroidUtils.getPathName(bitmaps.get(i) + "raw"), null);
                            if (insertedUri == null) {
                                saveFailed = true;
                            } else {
                                imgUris[i] = Uri.parse(insertedUri);
                            }
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                            saveFailed = true;
                        }
                    } else {
                        // Below Android N no MediaStore call is made, only a file Uri is built, so
                        // this branch cannot mark a failure.
                        imgUris[i] = Uri.fromFile(new File(saveFile.getPath()));
                    }
                }
                // The success toast appears only after every image is registered.
                if (saveFailed) {
                    ToastUtils.show("保存失败");
                    return;
                }
                ToastUtils.show("保存成功");
                BuriedTracker.getInstance().trackEvent(pageName, "XMSelfProductISharePage_SaveSuccess", "");
                // Only the multi-picture sharing flow passes true and gets the tip dialog after
                // the success toast.
                if (!needShareToWeChat) return;
                new HWWXCircleTipDialog().show(getSupportFragmentManager(), "");
            }

            @Override
            public void onFail() {
                // A failed download is only logged; the user gets no toast from this flow.
                Logger.error("HWImagesDownloader", "onFail");

            }
        }).download(picturesAdapter.getSelectedPictures());

    }

    /**
     * Download failures in the friend-share flow are ignored, so the user sees no message.
     */
    @Override
    public void onFail() {

    }

    /**
     * Progress from the friend-share download is not shown.
     */
    @Override
    public void onProgress(int progress) {

    }

    /**
     * Runs when the downloader started by the share_wechat_ll click finishes, since that click
     * passes this activity as the callback. Every downloaded image must get a Uri, and only then
     * does the whole set go to shareImagesToWeChat.
     */
    @Override
    public void onFinish(List<String> bitmaps) {

        String imgPath = "";
        Uri[] imgUris = new Uri[bitmaps.size()];
        File saveFile;

        for (int i = 0; i < bitmaps.size(); i++) {
            // The directory helper runs once per image and returns the same path each time,
            // creating folders only if they are gone.
            imgPath = createSaveDirectory();
            //保存图片到本地
            String imgName = AndroidUtils.getPathName(bitmaps.get(i) + "raw") + ".png";
            saveFile = new File(imgPath, imgName);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                try {
                    // From Android N upward the image is registered through MediaStore by file
                    // path. If that fails, nothing is shared.
                    String insertedUri = MediaStore.Images.Media.insertImage(getContentResolver(), saveFile.getAbsolutePath(), AndroidUtils.getPathName(bitmaps.get(i) + "raw"), null);
                    if (insertedUri == null) {
                        ToastUtils.show("分享失败");
                        return;
                    }
                    imgUris[i] = Uri.parse(insertedUri);

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    ToastUtils.show("分享失败");
                    return;
                }
            } else {
                // Below Android N a plain file Uri of the expected path is used, with no
                // MediaStore registration.
                imgUris[i] = Uri.fromFile(new File(saveFile.getPath()));
            }
        }
        shareImagesToWeChat(this, imgUris);

    }

    /**
     * Static accessors give outside code access to private state; each setter returns the value it
     * just stored.
     */
    public static HWPicturesAdapter getPicturesAdapter(HWNewShareGoodsActivity activity) {
        return activity.picturesAdapter;
    }

    public static HWPicturesAdapter setPicturesAdapter(HWNewShareGoodsActivity activity, HWPicturesAdapter picturesAdapter2) {
        activity.picturesAdapter = picturesAdapter2;
        return activity.picturesAdapter;
    }

    public static String getPresaleDiscountFeeText(HWNewShareGoodsActivity activity) {
        return activity.presaleDiscountFeeText;
    }

    /**
     * Calling this also creates the save folders when they are missing.
     */
    public static String getSaveDirectoryPath(HWNewShareGoodsActivity activity) {
        return activity.createSaveDirectory();
    }

    public static String setShareMessage(HWNewShareGoodsActivity activity, String message) {
        activity.shareMessage = message;
        return activity.shareMessage;
    }

    /**
     * Draws the second bitmap over the first at the origin into a new ARGB_8888 bitmap the size of
     * the first, so any part of the second beyond those bounds is clipped; a null first bitmap
     * returns null.
     */
    public static Bitmap mergeBitmaps(Bitmap bitmap, Bitmap bitmap2) {
        if (bitmap == null) {
            return null;
        }
        //获取背景图像的宽高
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap bmOverlay = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        //画布
        Canvas canvas = new Canvas(bmOverlay);
        //绘制背景
        canvas.drawBitmap(bitmap, 0, 0, null);
        //绘制要叠加的图像
        canvas.drawBitmap(bitmap2, 0, 0, null);
        //保存新画布
        canvas.save();
        //还原画布
        canvas.restore();

        return bmOverlay;
    }

    /**
     * Sends every Uri in one ACTION_SEND_MULTIPLE intent aimed at the explicit component below and
     * wrapped in a chooser; the grant flags let the receiver read the content Uris.
     */
    private void shareImagesToWeChat(Context context, Uri[] imageUri) {
        Intent intent = new Intent();

        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        // NEW_TASK lets the intent start even when the passed context is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // Each Uri from imageUri is copied in order.
        ArrayList mArrayList = new ArrayList();
        for (int i = 0; i < imageUri.length; i++) {
            mArrayList.add(imageUri[i]);
        }
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, mArrayList);
        intent.setType("image/*");
        ComponentName componentName = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
        intent.setComponent(componentName);
        context.startActivity(Intent.createChooser(intent, "分享图片"));
    }
}
