/*
 * Shows a non-cancelable, centered dialog with the result of a share: how many people took part,
 * up to four avatars, a nickname or count label and an optional message. The result arrives as a
 * Serializable argument under DATA and is read in onAttach. onCreateView inflates and binds the
 * layout, and onStart sizes and dims the window before handleView fills it in. The count chooses
 * between a two-avatar row and a four-avatar grid, and each image is loaded by its index in the
 * avatar URL list. The close button records an event and calls showNextDialog; the OK button opens
 * a share web page, records an event and dismisses.
 */
package com.jy.hotwheel.main.dialog;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jy.hotwheel.R;
import com.jy.hotwheel.base.dialog.HWBaseDialogFragment;
import com.jy.hotwheel.home.model.HWBuyDialogGoodShareResult;
import com.jy.hotwheel.webview.activity.HWShowWebViewActivity;

import app.stats.BuriedTracker;

public class HWGoodsBuyShareResultDialog extends HWBaseDialogFragment {
    /**
     * Argument key under which the caller must store the share result before the dialog is
     * attached.
     */
    public static String DATA = "DATA";

    @BindView(R.id.llAvatar2)
    public LinearLayout llAvatar2;
    @BindView(R.id.ivAvatar21)
    public ImageView ivAvatar21;
    @BindView(R.id.ivAvatar22)
    public ImageView ivAvatar22;

    @BindView(R.id.llAvatar4)
    public LinearLayout llAvatar4;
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
    @BindView(R.id.tvContent)
    public TextView tvContent;


    /**
     * Set once in onAttach from the arguments; if it is null, handleView dismisses the dialog
     * instead of filling it in.
     */
    private HWBuyDialogGoodShareResult shareResult;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // The arguments must already hold a HWBuyDialogGoodShareResult under DATA, because the
        // cast assumes that type.
        shareResult = (HWBuyDialogGoodShareResult) getArguments().getSerializable(DATA);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A transparent window background lets only the inflated layout's own shapes show.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(getLayoutResId(), container, false);
        // Fills the @BindView fields and wires the @OnClick handler through the generated binding,
        // so the view fields are null until this runs.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // Back presses and outside taps do nothing, so the dialog closes only through its two
        // buttons.
        setCancelable(false);
    }


    @Override
    public void onStart() {
        super.onStart();
        // onStart runs after the dialog window exists. The width comes from the dp_289 dimension,
        // the height wraps its content, and the window behind is dimmed to 0.7.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = getResources().getDimensionPixelSize(R.dimen.dp_289);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        params.dimAmount = 0.7f;
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getDialog().getWindow().setAttributes(params);

        // Because this is called from onStart, the labels and avatars are set again each time the
        // dialog starts.
        handleView();
    }

    private void handleView() {
        Context context = getContext();
        if (shareResult != null) {
            // This is the default label, so a count of 7 reads "共7人". The one-person case replaces
            // it with the nickname.
            tvNickName.setText("共" + shareResult.getCount() + "人");
            if (!TextUtils.isEmpty(shareResult.getContent())) {
                tvContent.setText(shareResult.getContent());
            }
            // Count 1 shows a single avatar in the row, count 2 shows both row avatars, count 3
            // shows three grid avatars and hides the fourth, and count 4 shows all four. Any other
            // value, including 0, uses the grid with the top overlay.
            switch (shareResult.getCount()) {
                case 1: {
                    llAvatar2.setVisibility(View.VISIBLE);
                    llAvatar4.setVisibility(View.GONE);

                    ivAvatar22.setVisibility(View.GONE);
                    showAvatarView(0, ivAvatar21, context);
                    tvNickName.setText(shareResult.getNickName());
                }
                break;

                case 2: {
                    llAvatar2.setVisibility(View.VISIBLE);
                    llAvatar4.setVisibility(View.GONE);

                    ivAvatar22.setVisibility(View.VISIBLE);
                    showAvatarView(0, ivAvatar21, context);
                    showAvatarView(1, ivAvatar22, context);
                }
                break;
                case 3:
                    llAvatar2.setVisibility(View.GONE);
                    llAvatar4.setVisibility(View.VISIBLE);

                    ivAvatar44.setVisibility(View.GONE);
                    ivAvatar44Top.setVisibility(View.GONE);
                    showAvatarView(0, ivAvatar41, context);
                    showAvatarView(1, ivAvatar42, context);
                    showAvatarView(2, ivAvatar43, context);
                    showAvatarView(3, ivAvatar44, context);

                    break;
                case 4:
                    llAvatar2.setVisibility(View.GONE);
                    llAvatar4.setVisibility(View.VISIBLE);

                    ivAvatar44.setVisibility(View.VISIBLE);
                    showAvatarView(0, ivAvatar41, context);
                    showAvatarView(1, ivAvatar42, context);
                    showAvatarView(2, ivAvatar43, context);
                    showAvatarView(3, ivAvatar44, context);
                    ivAvatar44Top.setVisibility(View.GONE);

                    break;
                // Also covers 0 and negative counts. A count of 9, for example, shows four
                // avatars, the ivAvatar44Top overlay and the label "共9人".
                default: {
                    llAvatar2.setVisibility(View.GONE);
                    llAvatar4.setVisibility(View.VISIBLE);

                    ivAvatar44.setVisibility(View.VISIBLE);
                    showAvatarView(0, ivAvatar41, context);
                    showAvatarView(1, ivAvatar42, context);
                    showAvatarView(2, ivAvatar43, context);
                    showAvatarView(3, ivAvatar44, context);
                    ivAvatar44Top.setVisibility(View.VISIBLE);

                }
            }
        } else {
            dismiss();
        }
    }

    /**
     * Loads the URL at the given index only when the list has more entries than the index, so a
     * list of 2 leaves index 2 and 3 views unchanged. The placeholder shows while Glide loads.
     */
    private void showAvatarView(int index, ImageView ivAvatar, Context context) {
        if (shareResult.getAvatarUrl() != null && shareResult.getAvatarUrl().size() > index) {
            String string = shareResult.getAvatarUrl().get(index);
            Glide.with(context).load(string).placeholder(R.mipmap.dialog_share_result_title_bg).into(ivAvatar);
        }
    }

    @OnClick({R.id.iv_close, R.id.tvOK})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // The close path records its event and leaves closing to showNextDialog; it does
                // not call dismiss here.
                BuriedTracker.getInstance().trackEvent("ZLHPopupWindowPage","ZLHPopupWindowPage_AddFriendsClose","");
                showNextDialog();
                break;

            case R.id.tvOK:
                // HWShowWebViewActivity receives the page address as the "webUrl" extra; the
                // dialog is dismissed after the activity is started and the event recorded.
                Intent intent = new Intent(getContext(), HWShowWebViewActivity.class);
                intent.putExtra("webUrl", "https://m.shop.example/app/share");
                getContext().startActivity(intent);
                BuriedTracker.getInstance().trackEvent("ZLHPopupWindowPage","ZLHPopupWindowPage_SharingAwesomeToMoreFriends","");
                dismiss();
                break;
        }
    }

    /**
     * onCreateView inflates this layout, and it must contain every id that the binding looks up.
     */
    public int getLayoutResId() {
        return R.layout.hw_fragment_dialog_goods_buy_share_result;
    }
}
