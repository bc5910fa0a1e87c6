/*
 * Walks the user through five full-screen guide steps. currentGuideTab holds the step, and
 * showChooseTab makes one of llGuide1 to llGuide5 visible and calls the matching showNTab, which
 * sets the title, description and tip image. Each tap on tvGuideNext moves one step forward. On
 * step 5, whose button reads 知道了, the tap writes false to GuideMaskPrefs and calls
 * showNextDialog(11). The dialog cannot be cancelled, so the button is the way out.
 */
package com.jy.hotwheel.newb.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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

import com.jy.hotwheel.R;
import com.jy.hotwheel.base.dialog.HWBaseDialogFragment;

import guide.prefs.GuideMaskPrefs;

public class HWGuideDialog extends HWBaseDialogFragment {
    @BindView(R.id.llGuide1)
    public LinearLayout llGuide1;
    @BindView(R.id.llGuide2)
    public LinearLayout llGuide2;
    @BindView(R.id.llGuide3)
    public LinearLayout llGuide3;
    @BindView(R.id.llGuide4)
    public LinearLayout llGuide4;
    @BindView(R.id.llGuide5)
    public LinearLayout llGuide5;
    @BindView(R.id.tvGuideNext)
    public TextView tvGuideNext;
    @BindView(R.id.ivGuideTip)
    public ImageView ivGuideTip;
    @BindView(R.id.tvGuideTitle)
    public TextView tvGuideTitle;
    @BindView(R.id.tvGuideDesc)
    public TextView tvGuideDesc;
    /**
     * Step shown now, kept in 1 to 5. It starts at 1 and is set again by initView.
     */
    private int currentGuideTab = 1;

    private void initView() {
        this.setCancelable(false);
        // Runs from onCreateView right after binding, so the views exist when step 1 is drawn.
        showChooseTab(1);
    }

    /**
     * Each showNTab sets the texts and image of one step and repeats the currentGuideTab
     * assignment already made by showChooseTab.
     */
    private void show1Tab() {
        currentGuideTab = 1;
        tvGuideTitle.setText("健康");
        tvGuideDesc.setText("这里是您的金豆账户，可以领取您获得的金豆，会员可以赠送好友金豆。同时还提供了衣食住行相关服务，让我们一起储健康、治未病、享人生！");
        ivGuideTip.setImageResource(R.mipmap.guide_bar_health_tip);
    }

    private void show2Tab() {
        currentGuideTab = 2;
        tvGuideTitle.setText("优选");
        tvGuideDesc.setText("京东、淘宝、拼多多各大购物平台先领券后购买，消费多少攒多少，您将获得金豆作为额外奖励，可以用于兑换好物哦");
        ivGuideTip.setImageResource(R.mipmap.guide_bar_shop_tip);
    }

    private void show3Tab() {
        currentGuideTab = 3;
        tvGuideTitle.setText("NB");
        tvGuideDesc.setText("这里是您的NB账户，NB是参与平台共建获得的价值凭证，它会升值，还可以兑换商品。");
        ivGuideTip.setImageResource(R.mipmap.guide_bar_home_tip);
    }

    private void show4Tab() {
        currentGuideTab = 4;
        tvGuideTitle.setText("特权");
        tvGuideDesc.setText("会员权益展示页，为会员提供的专属福利，国际峰会、高价值权益卡、9折话费充值，更多权益等您来领。");
        ivGuideTip.setImageResource(R.mipmap.guide_bar_vip_tip);
    }

    private void show5Tab() {
        currentGuideTab = 5;
        // Only step 5 changes the button text; the other steps leave it as it is.
        tvGuideNext.setText("知道了");
        tvGuideTitle.setText("我的");
        tvGuideDesc.setText("日常购物订单信息在这里查看，同时可以查看您的每日收益，每月27号商品收益结算后，在这里提现哦。");
        ivGuideTip.setImageResource(R.mipmap.guide_bar_mine_tip);
    }

    /**
     * Hides all five panels before showing one, so exactly one is visible for types 1 to 5. Any
     * other type is still stored but leaves all panels hidden and the texts unchanged. INVISIBLE
     * keeps each panel's space in the layout.
     */
    private void showChooseTab(int type) {
        currentGuideTab = type;
        llGuide1.setVisibility(View.INVISIBLE);
        llGuide2.setVisibility(View.INVISIBLE);
        llGuide3.setVisibility(View.INVISIBLE);
        llGuide4.setVisibility(View.INVISIBLE);
        llGuide5.setVisibility(View.INVISIBLE);
        switch (type) {
            case 1:
                llGuide1.setVisibility(View.VISIBLE);
                show1Tab();
                break;
            case 2:
                llGuide2.setVisibility(View.VISIBLE);
                show2Tab();
                break;
            case 3:
                llGuide3.setVisibility(View.VISIBLE);
                show3Tab();
                break;
            case 4:
                llGuide4.setVisibility(View.VISIBLE);
                show4Tab();
                break;
            case 5:
                llGuide5.setVisibility(View.VISIBLE);
                show5Tab();
                break;
        }
    }

    @Override
    public void onAttach(@androidx.annotation.NonNull Context context) {
        super.onAttach(context);
    }

    @OnClick({R.id.tvGuideNext})
    public void onClick(View view) {
        // For example, from step 1, four taps reach step 5, and the fifth tap writes the
        // preference and hands over with 11. A currentGuideTab outside 1 to 5 makes the tap do
        // nothing.
        switch (view.getId()) {
            case R.id.tvGuideNext:
                if (currentGuideTab == 1) {
                    showChooseTab(2);
                } else if (currentGuideTab == 2) {
                    showChooseTab(3);
                } else if (currentGuideTab == 3) {
                    showChooseTab(4);
                } else if (currentGuideTab == 4) {
                    showChooseTab(5);
                } else if (currentGuideTab == 5) {
                    GuideMaskPrefs.setShown(false);
                    showNextDialog(11);
                }
                break;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(@androidx.annotation.NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The transparent background is set here and again in onStart.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View contentView = inflater.inflate(getLayoutResId(), container, false);
        ButterKnife.bind(this, contentView);
        initView();
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();//获取属性
        //设置对话框大小
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setBackgroundDrawableResource(R.color.transparent);
        getDialog().getWindow().setAttributes(params);
    }

    public int getLayoutResId() {
        return R.layout.hw_fragmentdialog_guide;
    }
}
