/*
 * Shows a guide image from a YYGuideHealthBean that onAttach reads out of the arguments.
 * onCreateView inflates the layout, and initView wires the image, OK and close buttons, loads the
 * image with Glide and marks the guide read by its id. onStart stretches the window to full width,
 * centers it and dims the screen behind. Tapping the image or OK opens the jump URL when there is
 * one and then closes; the close icon calls showNextDialog instead.
 */
package com.jy.hotwheel.common.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.jy.hotwheel.R;
import com.jy.hotwheel.base.dialog.HWBaseDialogFragment;
import com.jy.hotwheel.common.model.YYGuideHealthBean;

import app.common.Navigator;
import app.util.FormatUtils;

/**
 * 健康服务（优选）引导图，与频道引导同一布局。点图或确定打开 jumpUrl；关闭后继续弹下一个弹窗。
 */
public class YYPreferredTipDialog extends HWBaseDialogFragment implements View.OnClickListener {
    public static String DATA = "DATA";

    /**
     * Null when the arguments carry no bean; image loading, read marking and navigation are then
     * skipped.
     */
    private YYGuideHealthBean data;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        data = (YYGuideHealthBean) getArguments().getSerializable(DATA);
    }

    private void initView(View view) {
        // Not cancelable, so back or an outside tap cannot close it; only the three click targets
        // can.
        setCancelable(false);
        ImageView ivIcon = view.findViewById(R.id.ivIcon);
        ivIcon.setOnClickListener(this);
        view.findViewById(R.id.tvOK).setOnClickListener(this);
        view.findViewById(R.id.ivClose).setOnClickListener(this);
        if (data != null) {
            Glide.with(ivIcon).load(data.getImgUrl()).into(ivIcon);
            readDialog(data.getId() + "");
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ivClose) {
            // Close returns early, so it never opens the link.
            showNextDialog();
            return;
        }
        // isEmptyOrNull guards the URL, so a blank link still closes the dialog without
        // navigating.
        if (data != null && !FormatUtils.isEmptyOrNull(data.getJumpUrl())) {
            Navigator.getInstance().openWebViewOrLogin(getContext(), data.getJumpUrl(), true);
        }
        dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View v = inflater.inflate(getLayoutResId(), container, false);
        initView(v);
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        lp.dimAmount = 0.7f;
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getDialog().getWindow().setAttributes(lp);
    }

    public int getLayoutResId() {
        return R.layout.y_channel_guide_dialog;
    }
}
