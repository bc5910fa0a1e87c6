/*
 * Binds electricity top-up price options as selectable cards, each showing an original price and a
 * payable price. Two adapter-wide flags shape every row: canUsed decides whether rows get active
 * colors and can show selection, and openVip swaps the payable price for the VIP price. Items with
 * status 2 show the ivSellout mark, are drawn in muted colors and cannot stay selected. Changes to
 * the flags or the selected position appear only after rows are bound again.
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

public class YElectricChargePriceAdapter extends BaseQuickAdapter<YPhoneChargeSkuBean, BaseViewHolder> {
    /**
     * Index of the chosen card; -1 means none. Both convert and setCanUsed can reset it, so read
     * it back through getSelectedPosition.
     */
    private int selectedPosition = -1;
    private boolean canUsed = false;
    private boolean openVip = false;

    public YElectricChargePriceAdapter(int layoutResId, @Nullable List<YPhoneChargeSkuBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, YPhoneChargeSkuBean yphoneChargeSkuBean) {
        FrameLayout flBg = helper.getView(R.id.flPhoneNumItem);
        Log.d("ChargeDebug", "selectedItemPosition=" + getItemPosition(yphoneChargeSkuBean) + ";" + selectedPosition);
        // Binding a status 2 item at the selected position drops the selection. Rows bound earlier
        // are not redrawn by this.
        if (yphoneChargeSkuBean.getStatus() == 2) {
            if (getItemPosition(yphoneChargeSkuBean) == selectedPosition) {
                selectedPosition = -1;
            }
        }

        // Active colors and selection apply only when canUsed is true and the item is not status
        // 2. Otherwise all three price texts use #999999 and the card is unselected.
        if (canUsed && yphoneChargeSkuBean.getStatus() != 2) {
            helper.setTextColor(R.id.tvDescPrice, Color.parseColor("#333333"));
            helper.setTextColor(R.id.tvTitlePay, Color.parseColor("#FF0054"));
            helper.setTextColor(R.id.tvPayPrice, Color.parseColor("#FF0054"));
            if (getItemPosition(yphoneChargeSkuBean) == selectedPosition) {
                Log.d("ChargeTrace", "selectedItemPosition===" + selectedPosition);
                flBg.setSelected(true);
            } else {
                flBg.setSelected(false);
            }
        } else {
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
        helper.setText(R.id.tvDescPrice, "¥" + FormatUtils.formatTwoDecimals(yphoneChargeSkuBean.getOriginalPrice()));
        // The original price is shown either way; only the payable text switches between
        // getVipFinalPrice and getFinalPrice.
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
