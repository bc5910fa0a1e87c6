/*
 * Shows a small centred dialog of guidance after sharing, and its one button tries to launch the
 * app with package com.tencent.mm. The text comes from the fragment's tag, read in onAttach. A tag
 * of the form title###content fills the title and body; otherwise the title is hidden and fixed
 * step-by-step instructions are shown. onCreateView binds the views before initView fills them,
 * and onStart sizes the window once the dialog exists.
 */
package com.jy.hotwheel.sharegoods.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jy.hotwheel.R;
import com.jy.hotwheel.base.dialog.HWBaseDialogFragment;

import app.util.ToastUtils;

public class HWWXCircleTipDialog extends HWBaseDialogFragment {

    @BindView(R.id.tv_title)
    public TextView mTitleTv;
    @BindView(R.id.tv_recognize_link)
    public TextView mRecognizeLinkTv;
    @BindView(R.id.tv_cancel)
    public TextView mHotTv;
    @BindView(R.id.v_divider)
    public View mDivider;
    @BindView(R.id.tv_transferlink)
    public TextView mKnowTv;

    /**
     * Tag given when the dialog is shown; null or empty selects the default instructions.
     */
    public String titleAndContent;

    private void initView() {

        if (!TextUtils.isEmpty(titleAndContent)) {
            // Example: "Saved###Open it" gives title "Saved" and body "Open it"; parts after the
            // second are ignored, and a tag without ### yields one part and falls through to the
            // defaults.
            String[] titleAndContentArray = titleAndContent.split("###");
            if (titleAndContentArray != null && titleAndContentArray.length >= 2) {
                mTitleTv.setText(titleAndContentArray[0]);
                mRecognizeLinkTv.setText(titleAndContentArray[1]);
                // Both display modes hide the second button and the divider, so the dialog always
                // shows a single button.
                mHotTv.setVisibility(View.GONE);
                mDivider.setVisibility(View.GONE);
                mKnowTv.setText("我知道了");
                return;
            }
        }

        mTitleTv.setVisibility(View.GONE);
        mRecognizeLinkTv.setText(
                "✅商品文案复制成功\n" +
                        "✅图片已保存至相册  \n\n" +
                        "------------发送至朋友圈------------\n"
                        + "1、请打开微信-朋友圈\n" +
                        "2、上传图片/粘贴文案\n" +
                        "3、发布商品至朋友圈！");

        mHotTv.setVisibility(View.GONE);
        mDivider.setVisibility(View.GONE);
        mKnowTv.setText("打开微信");
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Read here, before onCreateView runs initView, so the text is known when the views are
        // filled.
        titleAndContent = getTag();
    }

    @OnClick(R.id.tv_transferlink)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_transferlink:
                //直接打开微信
                //找到微信应用所对应的包名
                Intent wxIntent = getContext().getPackageManager().getLaunchIntentForPackage("com.tencent.mm");

                //创建打开微信的意图
                Intent launchWXIntent = new Intent(Intent.ACTION_MAIN);
                launchWXIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                // NEW_TASK starts the other app in its own task instead of stacking it onto this
                // one.
                launchWXIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // wxIntent is null when no app with that package is installed or it has no
                // launcher activity, and then the component stays unset.
                if (wxIntent != null) {
                    launchWXIntent.setComponent(wxIntent.getComponent());
                }

                //通过resolveActivity验证该intent是否可以执行
                if (wxIntent == null || getContext().getPackageManager().resolveActivity(launchWXIntent, 0) == null) {
                    // Reached when there is no launch intent or the component cannot be resolved,
                    // so startActivity is only called with an intent that resolves.
                    ToastUtils.show("请下载安装微信APP");
                } else {
                    startActivity(launchWXIntent);
                }
                // The dialog closes whether or not the app was opened.
                dismiss();
                break;
            default:
                break;
        }
    }

    public int getLayoutResId() {
        return R.layout.hw_fragmentdialog_recognise_link;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // A transparent window background lets the layout's own shape show without the default
        // dialog frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(getLayoutResId(), container, false);
        // Binding has to come before initView, which reads the bound fields.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        // Width is fixed to the dp_259 dimension and height wraps the content; this is set in
        // onStart, when the dialog and its window exist.
        layoutParams.width = getResources().getDimensionPixelSize(R.dimen.dp_259);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        getDialog().getWindow().setAttributes(layoutParams);

    }
}
