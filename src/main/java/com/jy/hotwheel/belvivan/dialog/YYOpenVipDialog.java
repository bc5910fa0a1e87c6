/*
 * Shows a bottom sheet with the price breakdown for one product SKU, and sends the membership
 * button either to login or to the membership page. onAttach reads the SKU and a group subsidy
 * string from the arguments. onCreateView inflates and binds the views, and onStart sizes the
 * window and calls handleView, which fills every price row. That order matters because handleView
 * needs both the SKU and the bound views. The group subsidy lives in a static field, so the most
 * recently attached dialog sets it for every instance.
 */
package com.jy.hotwheel.belvivan.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jy.hotwheel.R;
import com.jy.hotwheel.base.dialog.HWBaseDialogFragment;
import com.jy.hotwheel.login.activity.HWLoginActivity;
import com.jy.hotwheel.login.manager.HWLoginManager;
import com.jy.hotwheel.belvivan.activity.YYYHealthBuyDetailActivity;
import com.jy.hotwheel.belvivan.model.HWBelviVanDetail;

import app.common.Navigator;
import app.common.NumberParser;
import app.util.FormatUtils;
import app.userlevel.UserLevelText;

public class YYOpenVipDialog extends HWBaseDialogFragment {
    /**
     * Argument key for the Parcelable SKU read in onAttach; callers must supply it, since
     * handleView dereferences item without a check.
     */
    public static String DATA = "DATA";
    /**
     * Argument key for the group subsidy amount string; when the key is absent, onAttach stores an
     * empty string.
     */
    public static String DATA_SUB = "DATA_SUB";
    @BindView(R.id.tvJsBuyPrice)
    public TextView tvJsBuyPrice;
    @BindView(R.id.tvJsBuyName)
    public TextView tvJsBuyName;
    @BindView(R.id.tvJsPrice)
    public TextView tvJsPrice;
    @BindView(R.id.tvJsLessPrice)
    public TextView tvJsLessPrice;
    @BindView(R.id.tvGbPrice)
    public TextView tvGbPrice;
    @BindView(R.id.llGbPrice)
    public LinearLayout llGbPrice;
    @BindView(R.id.viewGbPrice)
    public View viewGbPrice;
    @BindView(R.id.llDi)
    public LinearLayout llDi;
    @BindView(R.id.tvDi)
    public TextView tvDi;
    @BindView(R.id.llOpenVipBtn)
    public LinearLayout llOpenVipBtn;
    @BindView(R.id.llNb)
    public LinearLayout llNb;
    @BindView(R.id.tvNb)
    public TextView tvNb;
    @BindView(R.id.llVIPBu)
    public LinearLayout llVIPBu;
    @BindView(R.id.tvBu)
    public TextView tvBu;
    @BindView(R.id.llBu)
    public LinearLayout llBu;
    @BindView(R.id.tvBuTitle)
    public TextView tvBuTitle;
    /**
     * Static, so it is shared by all instances and overwritten on each onAttach.
     */
    public static String groupSubsidyAmt = "";
    private HWBelviVanDetail.ProductSkuVosBean item;
    /**
     * Set in handleView to true only when a user is logged in and the user detail reports VIP.
     */
    private boolean isVip = false;

    public int getLayoutResId() {
        return R.layout.yy_open_vip_dialog;
    }

    @OnClick({R.id.ivClose, R.id.llOpenVipBtn, R.id.flClickDialog})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivClose:
                dismiss();
                break;
            case R.id.flClickDialog:
                // Taps on the dialog body are consumed without closing it
                break;
            // Logged-out users go to the login screen with the detail activity class, the product
            // id and an isOpenVip flag as extras; logged-in users go to the membership page. The
            // dialog is dismissed in both cases.
            case R.id.llOpenVipBtn:
                if (!HWLoginManager.getInstance().isLoggedIn()) {
                    Intent intent = new Intent(getContext(), HWLoginActivity.class);
                    intent.putExtra("entry", YYYHealthBuyDetailActivity.class);
                    intent.putExtra("goodid", item.getProductId());
                    intent.putExtra("isOpenVip", true);
                    startActivity(intent);
                } else {
                    Navigator.getInstance().openVipOpen(getContext());
                }
                dismiss();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Transparent window background, so only the inflated layout's own drawing shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View rootView = inflater.inflate(getLayoutResId(), container, false);
        // Fills the @BindView fields and click handlers through YYOpenVipDialog_ViewBinding; those
        // fields are null before this call.
        ButterKnife.bind(this, rootView);
        initView();

        return rootView;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // getArguments must be non-null here, and the SKU must be stored under DATA.
        item = getArguments().getParcelable(DATA);
        groupSubsidyAmt = getArguments().getString(DATA_SUB, "");
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.BOTTOM;
        attributes.dimAmount = 0.7f;
        // The dim amount set above only takes effect with FLAG_DIM_BEHIND set.
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // The attribute changes are applied only once they are set back on the window.
        window.setAttributes(attributes);
        window.setWindowAnimations(R.style.AnimBottom);
        // Runs on every start, so login and VIP state are read again each time the dialog becomes
        // visible.
        handleView();
    }

    private void handleView() {
        isVip = HWLoginManager.getInstance().isLoggedIn()
                && HWLoginManager.getInstance().getUserDetail().isVip();
        // VIP users get a level-specific label and no purchase button; everyone else gets the
        // fixed label and the button.
        if (isVip) {
            UserLevelText.getInstance().setHealthSubsidyText(HWLoginManager.getInstance().getUserDetail().getUserLevel(), tvJsBuyName);
            llOpenVipBtn.setVisibility(View.GONE);
        } else {
            llOpenVipBtn.setVisibility(View.VISIBLE);
            tvJsBuyName.setText("优享生活会员，预估到手");
        }
        tvJsPrice.setText("¥ " + FormatUtils.formatTwoDecimals(item.getOriginPrice()));
        UserLevelText.getInstance().setCurrentUserSubsidy(tvBuTitle);
        String sub = item.getFinalPrice();
        String originPriceSub = item.getSubsidyAmt();
        // For non-VIP users, a positive group subsidy moves money from the final price to the
        // subsidy. For example, final 100, subsidy 20 and group 5 give sub 95.0 and originPriceSub
        // 25.0. This check calls HWLoginManager.isVip() rather than reading the isVip field.
        if (!HWLoginManager.getInstance().isVip()) {
            double groupSubsidyAmtDouble = NumberParser.parseOrZero(groupSubsidyAmt);
            if (groupSubsidyAmtDouble > 0) {
                // The results are doubles concatenated into strings; formatTwoDecimals formats
                // them when they are displayed below.
                sub = (NumberParser.parseOrZero(sub) - groupSubsidyAmtDouble) + "";
                originPriceSub = (NumberParser.parseOrZero(originPriceSub) + groupSubsidyAmtDouble) + "";
            }
        }
        tvJsLessPrice.setText("¥ " + FormatUtils.formatTwoDecimals(originPriceSub));
        tvJsBuyPrice.setText("¥" + FormatUtils.formatTwoDecimals(sub));
        String lorleVelAmount = item.getLorleVelAmount();
        // A positive amount shows the price row, its divider and the deduction note. The note
        // inserts the raw string twice, while the price row formats it to two decimals.
        if (FormatUtils.parseDoubleSafe(lorleVelAmount) > 0) {
            viewGbPrice.setVisibility(View.VISIBLE);
            llGbPrice.setVisibility(View.VISIBLE);
            tvGbPrice.setText("¥" + FormatUtils.formatTwoDecimals(lorleVelAmount));
            llDi.setVisibility(View.VISIBLE);
            tvDi.setText("本单尊享金豆抵现￥" + lorleVelAmount + "，共减金豆" + lorleVelAmount);
        } else {
            viewGbPrice.setVisibility(View.GONE);
            llGbPrice.setVisibility(View.GONE);
            llDi.setVisibility(View.GONE);
        }
        // getShareEarn must be non-null. The container shows when either value is positive, and
        // each row shows only when its own value is positive. For example, bu 3.5 and nb 0 show
        // the container and the amount row and hide the NB row.
        double nb = NumberParser.parseOrZero(item.getShareEarn().getBelviVanNbCount());
        double bu = NumberParser.parseOrZero(item.getShareEarn().getBelviVanEarnAmt());
        if (bu > 0 || nb > 0) {
            llVIPBu.setVisibility(View.VISIBLE);
            if (bu > 0) {
                llBu.setVisibility(View.VISIBLE);
                tvBu.setText("¥" + FormatUtils.formatTwoDecimals(bu + ""));
            } else {
                llBu.setVisibility(View.GONE);
            }
            if (nb > 0) {
                llNb.setVisibility(View.VISIBLE);
                // NB counts go through formatPreciseFloor instead of the two-decimal money format.
                tvNb.setText("NB " + FormatUtils.formatPreciseFloor(nb + ""));
            } else {
                llNb.setVisibility(View.GONE);
            }
        } else {
            llVIPBu.setVisibility(View.GONE);
        }
    }

    private void initView() {
        // Keeps the dialog cancelable, so the back key can close it.
        setCancelable(true);
    }
}
