/*
 * Dialog fragment that shows a banner of recommended goods. The goods list is passed as a
 * Serializable argument under DATA. onAttach reads the list, onCreateView inflates the layout and
 * binds views, and onStart sizes the window and then fills the banner. Tapping a page opens that
 * good's detail and dismisses the dialog. The close button dismisses it and opens the main shop.
 * Five marker views show which of the first five pages is on screen.
 */
package com.jy.hotwheel.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jy.hotwheel.R;
import com.jy.hotwheel.base.adapter.HWBillionRecommendAdapter;
import com.jy.hotwheel.home.model.HWBelviVanGood;
import com.jy.hotwheel.belvivan.model.HWBillionsRecommendGoodList;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import app.common.Navigator;

public class HWBillionsSubsidyRecommendDialog extends HWBaseDialogFragment {

    /**
     * Filled in onAttach from the arguments and read in handleView.
     */
    public HWBillionsRecommendGoodList hwRecommendGoodList;

    @BindView(R.id.view1)
    public View view1;
    @BindView(R.id.view2)
    public View view2;
    @BindView(R.id.view3)
    public View view3;
    @BindView(R.id.view4)
    public View view4;
    @BindView(R.id.view5)
    public View view5;

    @BindView(R.id.bannerProduct)
    public Banner banner;

    /**
     * Key for the goods list in the arguments. getArguments() is read without a check, so the
     * caller must set arguments that hold a HWBillionsRecommendGoodList under this key.
     */
    public static String DATA = "DATA";

    private void initView() {
        // The dialog is not cancelable, so back presses and outside touches do nothing. Only the
        // close button or a banner tap dismisses it.
        setCancelable(false);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        hwRecommendGoodList = (HWBillionsRecommendGoodList) getArguments().getSerializable(DATA);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View view = inflater.inflate(getLayoutResId(), container, false);
        // This fills the @BindView fields through the generated _ViewBinding class. It has to run
        // before handleView in onStart uses the banner and marker views.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Width is fixed to the dp_289 dimension in pixels, height fits the content, and the
        // window is centered with the screen behind dimmed to 0.7.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = getResources().getDimensionPixelSize(R.dimen.dp_289);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        params.dimAmount = 0.7f;
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getDialog().getWindow().setAttributes(params);
        // The banner is filled only after the window parameters are applied.
        handleView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.iv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // The dialog is dismissed first, then the main shop opens.
                dismiss();
                Navigator.getInstance().openMainShop(getContext());
                break;
        }
    }

    public int getLayoutResId() {
        return R.layout.hw_fragment_dialog_billion_recommend;
    }

    private void handleView() {
        // Each item of getProductItem becomes one banner page.
        banner.setAdapter(new HWBillionRecommendAdapter(hwRecommendGoodList.getProductItem()));
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // The banner passes the data item of the tapped page, so the cast matches the
                // adapter's element type.
                HWBelviVanGood o = (HWBelviVanGood) data;
                Navigator.getInstance().openBelviVanDetail(getContext(), o.getProductId());
                dismiss();
            }
        });
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // All five markers are hidden first, then only the one for the current position is
                // shown. For example, position 2 shows view3. A position of 5 or more leaves all
                // of them hidden.
                view1.setVisibility(View.INVISIBLE);
                view2.setVisibility(View.INVISIBLE);
                view3.setVisibility(View.INVISIBLE);
                view4.setVisibility(View.INVISIBLE);
                view5.setVisibility(View.INVISIBLE);
                switch (position) {
                    case 0:
                        view1.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        view2.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        view3.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        view4.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        view5.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
