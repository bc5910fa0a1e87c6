/*
 * Full-screen image viewer that reads a JSON list of URLs and a start index from the launching
 * Intent. It shows one zoomable PhotoView per URL in a ViewPager and keeps a "current/total" page
 * label in sync. A tap on an image closes the screen, and a long press opens a reusable save
 * dialog that holds that image's drawable. The dialog's save callback goes through saveImage,
 * which on older Android versions asks for storage permission before writing the drawable with
 * ImageSaver.
 */
package com.jy.hotwheel.imageviewer.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnPageChange;

import com.bumptech.glide.Glide;
import com.jy.hotwheel.R;
import com.jy.hotwheel.base.activity.HWBaseLifeCycleActivity;
import com.jy.hotwheel.base.statusbar.StatusBarUtil;
import com.jy.hotwheel.base.widget.dialog.HWImageViewerSaveDialog;
import com.jy.hotwheel.common.PermissionsListener;
import com.jy.hotwheel.imageviewer.listenner.OnImageLongClickListenner;
import com.jy.hotwheel.photoview.PhotoView;

import app.common.media.PermissionHelper;
import app.image.save.ImageSaver;
import app.util.JsonUtils;
import app.util.ToastUtils;

import java.util.List;

/**
 * 图片浏览
 */
public class HWImageViewerActivity extends HWBaseLifeCycleActivity implements OnImageLongClickListenner, HWImageViewerSaveDialog.OnImageViewerDialogListener {

    /**
     * Key for a JSON array string of image URLs, which handleIntent decodes with
     * JsonUtils.parseList.
     */
    public static final String EXTRA_URLS = "urls";
    /**
     * Key for the index of the page to show first; it defaults to 0 when absent.
     */
    public static final String EXTRA_POSITION = "GET_POSITION";

    @BindView(R.id.vp_imageviewer)
    public ViewPager mVp;
    @BindView(R.id.tv_image_page)
    public TextView mTv;
    private List<String> imageUrls;
    private int startPosition = 0;
    private HWImageViewerSaveDialog saveDialog;

    /**
     * Each page is a freshly inflated PhotoView that also serves as the page's key object. That is
     * why isViewFromObject compares by identity and destroyItem only removes the view from the
     * container.
     */
    public static class ImagePagerAdapter extends PagerAdapter {

        private Context context;
        private List<String> imageUrls;
        private OnImageLongClickListenner listener;

        public ImagePagerAdapter(Context context, List<String> imageUrls, OnImageLongClickListenner listenner) {
            super();
            this.context = context;
            this.imageUrls = imageUrls;
            this.listener = listenner;
        }

        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @NonNull
        @Override
        public View instantiateItem(@NonNull final ViewGroup container, final int position) {
            final PhotoView photoView = (PhotoView) LayoutInflater.from(context).inflate(R.layout.hw_imageviewer_item, container, false);
            // Glide loads asynchronously, so until the image arrives getDrawable may return null,
            // and a long press then passes null on to saveImage.
            Glide.with(context).load(imageUrls.get(position)).into(photoView);
            // 设置长按监听
            photoView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // 文件保存
                    if (listener != null) {
                        listener.onImageLongClick(photoView.getDrawable());
                    }
                    return false;
                }
            });
            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // position is captured from this instantiation call, so the URL reported
                        // matches this page.
                        listener.onClick(imageUrls.get(position));
                    }
                }
            });
            container.addView(photoView);
            return photoView;
        }
    }

    @Override
    public void handleIntent(@NonNull Intent backData) {
        imageUrls = JsonUtils.parseList(backData.getStringExtra(EXTRA_URLS));
        startPosition = backData.getIntExtra(EXTRA_POSITION, 0);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersive(false);
        setContentView(R.layout.hw_activity_imageviewer);
    }

    @Override
    public void initWidgets() {
        setupStatusBar(true);
        StatusBarUtil.setStatusBarColor(this, R.color.black_000);
        setupStatusBarPlaceholder();
        // imageUrls stays null unless handleIntent stored a list; in that case no adapter is set
        // and the label is left untouched. Otherwise the label starts at 1 whatever startPosition
        // is, so three URLs show "1/3".
        if (imageUrls != null) {
            // 页码信息
            mTv.setText(1 + "/" + imageUrls.size());
            mVp.setAdapter(new ImagePagerAdapter(this, imageUrls, this));
            mVp.setCurrentItem(startPosition);
        }
    }


    @OnPageChange(R.id.vp_imageviewer)
    public void onPageSelected(int position) {
        if (imageUrls != null) {
            // ViewPager positions are zero-based, so position 2 of 3 shows "3/3".
            mTv.setText((position + 1) + "/" + imageUrls.size());
        }
    }


    @Override
    public void onClick(String url) {
        // 关闭当前界面
        finishWithAnimation();
    }

    @Override
    public void onImageLongClick(Drawable drawable) {
        // 弹出保存对话框
        if (saveDialog == null) {
            // The dialog is created on the first long press and reused; later presses only replace
            // its drawable.
            saveDialog = new HWImageViewerSaveDialog(this, this);
        }
        saveDialog.setDrawable(drawable);
        saveDialog.show();
    }

    @Override
    public void onSave(Drawable drawable) {
        saveImage(drawable);
    }

    @Override
    public void onCancel() {

    }

    /**
     * 保存图片
     */
    public void saveImage(final Drawable drawable) {
        // A null drawable means the page image has not loaded yet, so nothing is saved.
        if (drawable == null) {
            ToastUtils.show("图片加中，稍后再试");
            return;
        }
        // Up to Android 10 (API 29), saving waits for the storage permission to be granted; on
        // newer versions the drawable is saved straight away.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            PermissionHelper.getInstance().requestStoragePermission(this, new PermissionsListener() {
                @Override
                public void onPermissionGranted() {
                    ImageSaver.saveDrawable(HWImageViewerActivity.this, drawable);
                }

                @Override
                public void onPermissionDenied(String deniedText) {
                    ToastUtils.show(deniedText);
                }
            });
        } else {
            ImageSaver.saveDrawable(HWImageViewerActivity.this, drawable);
        }
    }

}
