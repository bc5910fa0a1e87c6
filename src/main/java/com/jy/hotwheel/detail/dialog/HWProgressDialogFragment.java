/*
 * Downloads a list of image URLs while showing progress in a dialog. `onAttach` decodes the URL
 * list from the JSON "urls" argument. `onCreateView` binds the views, and `initView` sets the
 * bar's maximum and starts an HWImagesDownloader with this fragment as its callback. Progress
 * callbacks update the label and bar with a 1-based count. Failure or completion shows a toast and
 * dismisses, and `onDestroyView` detaches the fragment from the downloader.
 */
package com.jy.hotwheel.detail.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jy.hotwheel.R;
import com.jy.hotwheel.base.dialog.HWBaseDialogFragment;
import com.jy.hotwheel.base.utils.HWImagesDownloader;

import app.util.JsonUtils;
import app.util.ToastUtils;

import java.util.List;

public class HWProgressDialogFragment extends HWBaseDialogFragment implements HWImagesDownloader.OnImagesDownload{

    @BindView(R.id.pg_image_download)
    public ProgressBar mPg;

    @BindView(R.id.tv_image_download)
    public TextView mProgressTv;

    private List<String> urls;

    private HWImagesDownloader downloader;

    /**
     * Requires `urls` to be non-null, as set in `onAttach`. The maximum equals the URL count, so
     * progress `curIndex+1` fills the bar at the last image. A new downloader is made each time
     * the view is created.
     */
    public void initView(){
        mProgressTv.setText("0/"+ urls.size()+"张图片");
        mPg.setMax(urls.size());
        downloader = new HWImagesDownloader(this);
        downloader.download(urls);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The "urls" argument must be a JSON array of strings.
        urls= JsonUtils.toStringList(getArguments().getString("urls"));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(),container,false);
        ButterKnife.bind(this,view);
        initView();
        return view;
    }


    @Override
    public void onStart() {
        super.onStart();
        //设置宽度并居中显示
        WindowManager.LayoutParams p = getDialog().getWindow().getAttributes();
        // Width comes from the dp_269 dimension, height wraps the content, and the window is
        // centered. This runs in `onStart`, when the window exists.
        p.width = getResources().getDimensionPixelSize(R.dimen.dp_269);
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        p.gravity = Gravity.CENTER;
        getDialog().getWindow().setAttributes(p);
    }

    public int getLayoutResId() {
        return R.layout.hw_fragmentdialog_progress;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches this fragment as the downloader's listener when its views are torn down. A null
        // downloader means `initView` never ran.
        if(downloader!=null) {
            downloader.detachListener();
        }

    }

    /**
     * `curIndex` is 0-based: `curIndex` 2 of 5 URLs shows "3/5张图片" and sets the bar to 3.
     */
    @Override
    public void onProgress(int curIndex) {
        mProgressTv.setText((curIndex+1) +"/"+ urls.size() +"张图片");
        mPg.setProgress(curIndex+1);
    }

    @Override
    public void onFail() {
        ToastUtils.show("下载失败");
        dismiss();
    }

    /**
     * The saved file paths are not used; only the success toast is shown before dismissing.
     */
    @Override
    public void onFinish(List<String> filePaths) {
        ToastUtils.show("保存成功");
        dismiss();
    }
}
