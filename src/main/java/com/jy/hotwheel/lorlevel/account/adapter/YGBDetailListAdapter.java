/*
 * Shows a paged ledger list, with load-more support from LoadMoreModule, where each row shows a
 * business name, a signed and coloured amount, a refund or settlement status, an optional
 * packet-type tag and a source icon. Every text and visibility is set on each bind so that
 * recycled rows keep nothing from earlier items.
 */
package com.jy.hotwheel.lorlevel.account.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jy.hotwheel.R;
import com.jy.hotwheel.lorlevel.account.model.YGBDetailListItem;

import app.common.NumberParser;
import app.util.FormatUtils;

import java.util.List;

public class YGBDetailListAdapter extends BaseQuickAdapter<YGBDetailListItem, BaseViewHolder> implements LoadMoreModule {

    public YGBDetailListAdapter(int layoutResId, @Nullable List<YGBDetailListItem> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, YGBDetailListItem item) {
        ImageView ivSendIcon = helper.findView(R.id.ivSendIcon);

        //收入还是支出: 金额前面有正负号

        helper.setText(R.id.tvGbPriceName, "" + item.getBusinessName());
        // The plain formatted amount is written first and is overwritten below only when the
        // parsed amount is positive.
        helper.setText(R.id.tvGbPrice, FormatUtils.formatTwoDecimals(item.getNum()));
        helper.setText(R.id.tvTime, "" + item.getCreateTime());
        // For example, num "12.5" parses to 12.5, which is greater than zero, so the row shows "+"
        // plus the formatted amount in red; zero or negative values keep the plain text in dark
        // grey.
        if (NumberParser.parseOrZero(item.getNum()) > 0) {
            helper.setText(R.id.tvGbPrice, "+" + FormatUtils.formatTwoDecimals(item.getNum()));
            helper.setTextColor(R.id.tvGbPrice, Color.parseColor("#FC3159"));
        } else {
            helper.setTextColor(R.id.tvGbPrice, Color.parseColor("#333333"));
        }

        //退回多少个，全额还是一部分 退了多少
        double total = Math.abs(NumberParser.parseOrZero(item.getNum()));
        // Both values are compared as absolute amounts. For example, num -10 with backNum 10 gives
        // the full-refund label, while backNum 4 gives "已退回4.0", because a double concatenated to
        // a string prints with ".0".
        double refundTotal = Math.abs(NumberParser.parseOrZero(item.getBackNum()));
        // Reset first so that a row with no matching status below shows nothing left over from a
        // recycled row.
        helper.setText(R.id.tvTuiHui, "");
        if (refundTotal > 0) {
            // This is an exact double comparison, so the full-refund label appears only when both
            // parsed amounts are exactly equal.
            if (total == refundTotal) {
                helper.setText(R.id.tvTuiHui, "已全额退回");
            } else {
                helper.setText(R.id.tvTuiHui, "已退回" + refundTotal);
            }
        } else {
            // With no refund, settlement state 0 shows "冻结中", state 2 shows "已无效", and any other
            // state shows empty text.
            if (item.getSettlementState() == 0) {
                helper.setText(R.id.tvTuiHui, "冻结中");
            } else if (item.getSettlementState() == 2) {
                helper.setText(R.id.tvTuiHui, "已无效");
            } else {
                helper.setText(R.id.tvTuiHui, "");
            }
        }

        // Made visible before the switch because the default branch hides it; cases 1 and 2 rely
        // on this reset when a row is recycled.
        helper.setVisible(R.id.tvSendType, true);
        // Java matches case labels regardless of their order, so a default listed first still
        // applies only to values other than 1 and 2.
        switch (item.getRedPackType()) {
            default:
                helper.setText(R.id.tvSendType, "");
                helper.setGone(R.id.tvSendType, true);
                break;
            case 1:
                helper.setText(R.id.tvSendType, "定向");
                break;
            case 2:
                helper.setText(R.id.tvSendType, "拼");
                break;
        }

        // Source 1 and any unlisted value, for example 2, fall through to the type1 icon; sources
        // 7, 8, 9 and 14 share one icon.
        switch (item.getSourceType()) {
            case 1:
            default:
                ivSendIcon.setImageResource(R.mipmap.y_gb_detail_source_type1);
                break;
            case 3:
                ivSendIcon.setImageResource(R.mipmap.y_gb_detail_source_type3);
                break;
            case 4:
                ivSendIcon.setImageResource(R.mipmap.y_gb_detail_source_type4);
                break;
            case 5:
                ivSendIcon.setImageResource(R.mipmap.y_gb_detail_source_type5);
                break;
            case 6:
                ivSendIcon.setImageResource(R.mipmap.y_gb_detail_source_type6);
                break;
            case 7:
            case 8:
            case 9:
            case 14:
                ivSendIcon.setImageResource(R.mipmap.y_gb_detail_source_type7_8_9);
                break;
            case 10:
                ivSendIcon.setImageResource(R.mipmap.y_gb_detail_source_type10);
                break;
            case 11:
                ivSendIcon.setImageResource(R.mipmap.y_gb_detail_source_type11);
                break;
            case 12:
                ivSendIcon.setImageResource(R.mipmap.y_gb_detail_source_type12);
                break;
            case 13:
                ivSendIcon.setImageResource(R.mipmap.y_gb_detail_source_type13);
                break;
            case 15:
                ivSendIcon.setImageResource(R.mipmap.y_gb_detail_source_type15);
                break;
        }
    }
}
