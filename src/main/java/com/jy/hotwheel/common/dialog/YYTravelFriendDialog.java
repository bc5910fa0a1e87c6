/*
 * Shows a fixed-width, dimmed modal listing travel companions from a YYHealthInviteBean passed
 * under DATA, which onAttach reads before any view exists. onCreateView inflates the layout, binds
 * fields with ButterKnife and starts a ten-second countdown that labels the OK button and
 * dismisses the dialog when it ends; onDestroyView cancels that countdown. Each onStart sizes the
 * window, then handleView sends a mark-read GET for the bean's ids and fills up to four avatar
 * slots plus a count or nickname label. The close icon and the OK button both dismiss, and back
 * presses cannot cancel the dialog.
 */
package com.jy.hotwheel.common.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jy.hotwheel.R;
import com.jy.hotwheel.base.dialog.HWBaseDialogFragment;
import com.jy.hotwheel.base.utils.HWCountDownTimer;
import com.jy.hotwheel.mainhealth.model.YYHealthInviteBean;
import com.jy.okhttp.JYOkHttp;
import com.jy.okhttp.common.TagParam;

import app.net.ApiUrls;
import app.net.RequestParams;

import java.util.Map;

/**
 * 旅伴
 */
public class YYTravelFriendDialog extends HWBaseDialogFragment {
    /**
     * Argument key under which callers must store a serializable YYHealthInviteBean; onAttach
     * casts whatever it finds there.
     */
    public static String DATA = "DATA";
    public int getLayoutResId() {
        return R.layout.y_dialog_travel_friend;
    }

    @BindView(R.id.tvOK)
    public TextView tvOK;

    @BindView(R.id.flAvatar44)
    public FrameLayout flAvatar44;
    @BindView(R.id.ivAvatar41)
    public ImageView ivAvatar41;
    @BindView(R.id.ivAvatar42)
    public ImageView ivAvatar42;
    @BindView(R.id.ivAvatar43)
    public ImageView ivAvatar43;
    @BindView(R.id.ivAvatar44)
    public ImageView ivAvatar44;
    @BindView(R.id.ivAvatar44Top)
    public ImageView ivAvatar44Top;
    @BindView(R.id.tvNickName)
    public TextView tvNickName;

    /**
     * Set once in onAttach and dereferenced by handleView, showAvatarView and read, so it must be
     * present before onStart.
     */
    private YYHealthInviteBean data;
    /**
     * Created in initView and cancelled in onDestroyView, so its lifetime matches the inflated
     * view.
     */
    private HWCountDownTimer timer;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Runs before onCreateView, so data is ready by the time handleView fills the views; the
        // arguments Bundle must exist and hold DATA.
        data = (YYHealthInviteBean) getArguments().getSerializable(DATA);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //设置背景透明，看不到原来的矩形背景
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));

        View root = inflater.inflate(getLayoutResId(), container, false);
        // Binding has to happen before initView, whose timer ticks write to tvOK.
        ButterKnife.bind(this, root);
        //在这里写初始化代码处理业务逻辑
        initView();
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // 设置 dialog 的宽高
        WindowManager.LayoutParams params = window.getAttributes();
        // Fixed width from the dp_289 dimension with wrapped height, centred; dimAmount only takes
        // effect together with FLAG_DIM_BEHIND, added below.
        params.width = getResources().getDimensionPixelSize(R.dimen.dp_289);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        // 背景窗体颜色变深
        params.dimAmount = 0.7f;
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        //参数生效
        getDialog().getWindow().setAttributes(params);

        // Runs on every onStart, so coming back to the screen repeats the mark-read request and
        // redraws the avatars.
        handleView();
    }

    private void handleView() {
        read();

        Context context = getContext();
        //共xxx人
        tvNickName.setText("共" + data.getCount() + "人");
        // Slot layout by count: 1 shows only ivAvatar41 and the nickname; 2 and 3 show two and
        // three slots; 4 shows all four with ivAvatar44Top hidden; any other value, e.g. 7 or 0,
        // takes the last branch with all four slots and ivAvatar44Top shown. ivAvatar41 is never
        // hidden.
        int num = data.getCount();
        if (num == 1) {
            tvNickName.setText(data.getNickName());
            ivAvatar42.setVisibility(View.GONE);
            ivAvatar43.setVisibility(View.GONE);
            flAvatar44.setVisibility(View.GONE);

            showAvatarView(0, ivAvatar41, context);
        } else if (num == 2) {
            ivAvatar42.setVisibility(View.VISIBLE);
            ivAvatar43.setVisibility(View.GONE);
            flAvatar44.setVisibility(View.GONE);

            showAvatarView(0, ivAvatar41, context);
            showAvatarView(1, ivAvatar42, context);
        } else if (num == 3) {
            ivAvatar42.setVisibility(View.VISIBLE);
            ivAvatar43.setVisibility(View.VISIBLE);
            flAvatar44.setVisibility(View.GONE);

            showAvatarView(0, ivAvatar41, context);
            showAvatarView(1, ivAvatar42, context);
            showAvatarView(2, ivAvatar43, context);
            showAvatarView(3, ivAvatar44, context);
        } else if (num == 4) {
            ivAvatar42.setVisibility(View.VISIBLE);
            ivAvatar43.setVisibility(View.VISIBLE);
            flAvatar44.setVisibility(View.VISIBLE);
            ivAvatar44Top.setVisibility(View.GONE);

            showAvatarView(0, ivAvatar41, context);
            showAvatarView(1, ivAvatar42, context);
            showAvatarView(2, ivAvatar43, context);
            showAvatarView(3, ivAvatar44, context);
        } else {
            ivAvatar42.setVisibility(View.VISIBLE);
            ivAvatar43.setVisibility(View.VISIBLE);
            flAvatar44.setVisibility(View.VISIBLE);
            ivAvatar44Top.setVisibility(View.VISIBLE);

            showAvatarView(0, ivAvatar41, context);
            showAvatarView(1, ivAvatar42, context);
            showAvatarView(2, ivAvatar43, context);
            showAvatarView(3, ivAvatar44, context);
        }

    }

    /**
     * With the URL list null or shorter than position + 1 the view is left untouched, e.g. two
     * URLs and position 3 loads nothing; otherwise Glide shows the placeholder until the image
     * arrives.
     */
    private void showAvatarView(int position, final ImageView imageView, final Context context) {
        if (data.getAvatarUrls() != null && data.getAvatarUrls().size() > position) {
            final String strUrl = data.getAvatarUrls().get(position);
            Glide.with(context)
                    .load(strUrl)
                    .placeholder(R.mipmap.dialog_share_result_title_bg)
                    .into(imageView);
        }

    }

    private void initView() {
        // Back presses and outside touches do not close the dialog; only the two buttons or the
        // timer do.
        setCancelable(false);

        // Ten seconds in one-second ticks; integer division shows whole seconds left, e.g. 9400 ms
        // remaining displays 9s.
        timer = new HWCountDownTimer(10 * 1000, 1000) {
            @Override
            public void onTick2(long millisUntilFinished) {
                tvOK.setText("我知道了（" + (millisUntilFinished / 1000) + "s）");
            }

            @Override
            public void onFinish2() {
                // Closes the dialog by itself when the countdown ends, also when the screen below
                // has stopped meanwhile.
                dismissAllowingStateLoss();
            }
        }.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The countdown belongs to this view: closed early or recreated, it must not run on.
        timer.cancel();
    }

    /* 标记已读 */
    private void read() {
        // Ids become one comma-separated parameter, e.g. [12, 30] gives "12,30"; a null list sends
        // an empty string.
        String ids = data.getIds() != null ? TextUtils.join(",", data.getIds()) : "";
        final Map<String, Object> map = RequestParams.newInstance()
                .put("ids", ids)
                .toMap();

        String mode = ApiUrls.MARK_READ;
        final TagParam tag = new TagParam.Builder(mode).build();
        // This method reads no response, so the dialog carries on the same whether the mark-read
        // succeeds or not.
        JYOkHttp.get(mode, map, tag, null);
    }

    @OnClick({R.id.ivClose, R.id.tvOK})
    public void onClick(View v) {
        // Both ids end in dismiss, which also leads to onDestroyView and so cancels the countdown.
        int id = v.getId();
        if (id == R.id.ivClose) {
            dismiss();
        } else if (id == R.id.tvOK) {
            dismiss();
        }
    }

}
