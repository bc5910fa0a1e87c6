/*
 * Shows a non-cancelable, centred popup with three formatted amounts from a YYConsumption, set
 * over a constantly spinning image. onAttach reads the model from the arguments under DATA.
 * onCreateView binds the views and starts the spin. Each onStart then sizes the window and fills
 * the texts, so the model must be in the arguments before the dialog is shown. OK opens a web page
 * or login and then closes the dialog; the close button only closes it.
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
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jy.hotwheel.R;
import com.jy.hotwheel.base.dialog.HWBaseDialogFragment;
import com.jy.hotwheel.mainhealth.model.YYConsumption;

import app.common.HtmlUtils;
import app.common.Navigator;

public class YYGetConsumptionDialog extends HWBaseDialogFragment {
    /**
     * Arguments key under which the caller must store the Serializable YYConsumption; onAttach
     * casts whatever is stored there to that type.
     */
    public static String DATA= "DATA";
    @BindView(R.id.iv_blink)
    public ImageView mBlinkIv;

    @BindView(R.id.tvPrice)
    public TextView tvPrice;
    @BindView(R.id.tvNewGiftPrice)
    public TextView tvNewGiftPrice;

    @BindView(R.id.tvPriceNb)
    public TextView tvPriceNb;

    private RotateAnimation animation;

    private YYConsumption yyConsumption;



    /**
     * Called from every onStart, so the three texts are rewritten from the model each time the
     * dialog becomes visible; it needs the views bound in onCreateView and the model read in
     * onAttach.
     */
    private void handleView() {

        tvPrice.setText(HtmlUtils.formatPrice(getContext(), yyConsumption.getConsumeAmount()));
        tvPriceNb.setText( HtmlUtils.formatPrice(getContext(), yyConsumption.getNbWorth()));
        tvNewGiftPrice.setText(HtmlUtils.formatGiftPrice(getContext(), yyConsumption.getNewUserGift()));
    }

    private void initView() {
        // Back press and outside taps do not dismiss the dialog; only the two buttons handled in
        // onClick do.
        setCancelable(false);



        // Pivots at half the view's own width and height, so the image spins about its centre;
        // with 6000 ms, a linear interpolator and infinite restarts it makes one full turn every
        // six seconds at constant speed.
        animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatMode(Animation.RESTART);
        animation.setDuration(6000);
        mBlinkIv.startAnimation(animation);
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // getArguments() must not be null here, so the dialog has to be given a Bundle before it
        // is attached.
        yyConsumption = (YYConsumption) getArguments().getSerializable(DATA);

    }

    public int getLayoutResId() {
        return R.layout.yy_get_consumption_dialog_2;
    }

    @OnClick({R.id.ivClose, R.id.tvOK})
    public void onClick(View view){
        switch (view.getId()){
            // There is no break, so after opening the page this case falls through to dismiss: OK
            // both navigates and closes.
            case R.id.tvOK:

                Navigator.getInstance().openWebViewOrLogin(getContext(), "https://m.shop.example/app/health/self/list", true);
            case R.id.ivClose:
                dismiss();

                break;
        }
    }



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A transparent window background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(getLayoutResId(), container, false);
        // Binding must come before initView, which starts the animation on mBlinkIv.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Window attributes are set after super.onStart, when the dialog window exists. Width
        // comes from the dp_289 dimension and height wraps the content. FLAG_DIM_BEHIND makes the
        // 0.7 dimAmount darken the screen behind.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = getResources().getDimensionPixelSize(R.dimen.dp_289);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        params.dimAmount = 0.7f;
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getDialog().getWindow().setAttributes(params);
        handleView();
    }
}
