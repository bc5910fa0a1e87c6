/*
 * Binds phone top-up price options as selectable cards, much like the electricity price adapter
 * but with a charge-way label and an extra llSpace area. canUsed gates the active colors and
 * selection, and openVip chooses the VIP payable price. Status 2 items show ivSellout, use muted
 * colors and lose any selection when bound. llSpace is hidden on every bind and shown again only
 * for the selected, usable item whose msg is non-empty.
 */
package com.jy.hotwheel.charge.adapter;

import android.graphics.Color;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jy.hotwheel.R;
import com.jy.hotwheel.charge.model.YPhoneChargeSkuBean;

import app.util.FormatUtils;

import java.util.List;

public class YPhoneChargePriceAdapter extends BaseQuickAdapter<YPhoneChargeSkuBean, BaseViewHolder> {
    /**
     * Index of the chosen card; -1 means none. Both convert and setCanUsed can reset it.
     */
    private int selectedPosition = -1;
    private boolean canUsed = false;
    private boolean openVip = false;

    public YPhoneChargePriceAdapter(int layoutResId, @Nullable List<YPhoneChargeSkuBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, YPhoneChargeSkuBean yphoneChargeSkuBean) {
        FrameLayout flBg = helper.getView(R.id.flPhoneNumItem);
        // llSpace is hidden first because holders are reused; only the selected-card branch below
        // can show it again.
        helper.setGone(R.id.llSpace, true);
        Log.d("ChargeDebug", "selectedItemPosition=" + getItemPosition(yphoneChargeSkuBean) + ";" + selectedPosition);
        // Example: selectedPosition is 2 and the item at position 2 has status 2, so
        // selectedPosition becomes -1 and the card is drawn unselected below.
        if (yphoneChargeSkuBean.getStatus() == 2) {
            if (getItemPosition(yphoneChargeSkuBean) == selectedPosition) {
                selectedPosition = -1;
            }
        }

        // Usable items color all four labels. Items that are unusable or status 2 get #999999 on
        // all four and are never shown selected.
        if (canUsed && yphoneChargeSkuBean.getStatus() != 2) {
            helper.setTextColor(R.id.tvTitleDesc, Color.parseColor("#333333"));
            helper.setTextColor(R.id.tvDescPrice, Color.parseColor("#333333"));
            helper.setTextColor(R.id.tvTitlePay, Color.parseColor("#FF0054"));
            helper.setTextColor(R.id.tvPayPrice, Color.parseColor("#FF0054"));
            if (getItemPosition(yphoneChargeSkuBean) == selectedPosition) {
                flBg.setSelected(true);
                // llSpace needs both selection and a non-empty msg, so a selected item without msg
                // keeps it hidden.
                if (!FormatUtils.isEmptyOrNull(yphoneChargeSkuBean.getMsg())) {
                    helper.setVisible(R.id.llSpace, true);
                }
            } else {
                flBg.setSelected(false);
            }
        } else {
            helper.setTextColor(R.id.tvTitleDesc, Color.parseColor("#999999"));
            helper.setTextColor(R.id.tvDescPrice, Color.parseColor("#999999"));
            helper.setTextColor(R.id.tvTitlePay, Color.parseColor("#999999"));
            helper.setTextColor(R.id.tvPayPrice, Color.parseColor("#999999"));
            flBg.setSelected(false);
        }
        if (yphoneChargeSkuBean.getRecommend() == 1) {
            helper.setVisible(R.id.ivRecommend, true);
        } else {
            helper.setGone(R.id.ivRecommend, true);
        }
        // chargeWay 1 gets the first label; any other value, including 0, gets the second.
        if (yphoneChargeSkuBean.getChargeWay() == 1) {
            helper.setText(R.id.tvTitleDesc, "快充");
        } else {
            helper.setText(R.id.tvTitleDesc, "慢充");
        }
        helper.setText(R.id.tvDescPrice, "¥" + FormatUtils.formatTwoDecimals(yphoneChargeSkuBean.getOriginalPrice()));
        // The original price is shown either way; openVip only switches the payable price to
        // getVipFinalPrice.
        if (openVip) {
            helper.setText(R.id.tvPayPrice, "¥" + FormatUtils.formatTwoDecimals(yphoneChargeSkuBean.getVipFinalPrice()));
        } else {
            helper.setText(R.id.tvPayPrice, "¥" + FormatUtils.formatTwoDecimals(yphoneChargeSkuBean.getFinalPrice()));
        }

        if (yphoneChargeSkuBean.getStatus() == 2) {
            helper.setVisible(R.id.ivSellout, true);
        } else {
            helper.setGone(R.id.ivSellout, true);
        }


    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public boolean isCanUsed() {
        return canUsed;
    }

    public boolean isOpenVip() {
        return openVip;
    }

    public void setCanUsed(boolean canUsed) {
        this.canUsed = canUsed;
        // Turning canUsed off also clears the selection, and turning it back on does not restore
        // it.
        if (!canUsed) {
            selectedPosition = -1;
        }
    }

    public void setOpenVip(boolean openVip) {
        this.openVip = openVip;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
