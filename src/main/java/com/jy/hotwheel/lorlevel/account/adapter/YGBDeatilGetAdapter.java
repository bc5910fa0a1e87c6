/*
 * Shows rows that have a title, optional content and an optional link row, and opens a different
 * screen from the link row depending on the item's jump type. Content and link visibility are set
 * in both directions on every bind, because rows are recycled.
 */
package com.jy.hotwheel.lorlevel.account.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jy.hotwheel.R;
import com.jy.hotwheel.lorlevel.account.model.YGBDetailLocalBean;

import app.common.Navigator;
import app.util.FormatUtils;

import java.util.List;

public class YGBDeatilGetAdapter extends BaseQuickAdapter<YGBDetailLocalBean, BaseViewHolder> {
    public YGBDeatilGetAdapter(int layoutResId, @Nullable List<YGBDetailLocalBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, YGBDetailLocalBean item) {
        helper.setText(R.id.tvTitle, item.getTitle());
        // Content is treated as text via toString; a null value or one that FormatUtils reports as
        // empty hides the view and clears its text.
        if (item.getContent() == null || FormatUtils.isEmptyOrNull(item.getContent().toString())) {
            helper.setGone(R.id.tvContent, true);
            helper.setText(R.id.tvContent, "");
        } else {
            helper.setText(R.id.tvContent, item.getContent());
            helper.setVisible(R.id.tvContent, true);
        }
        // The link row llGbGo is shown only when the item has a red name; otherwise it is hidden
        // and its text is cleared.
        if (FormatUtils.isEmptyOrNull(item.getRedName())) {
            helper.setGone(R.id.llGbGo, true);
            helper.setText(R.id.tvRedContent, "");
        } else {
            helper.setVisible(R.id.llGbGo, true);
            helper.setText(R.id.tvRedContent, item.getRedName());
        }

        // The listener is replaced on every bind and captures this row's item, so a recycled view
        // always navigates for the item it currently shows; it is set even while the row is
        // hidden.
        helper.getView(R.id.llGbGo).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Jump type 1 opens the "my get" history by id, 2 and 3 open the send
                        // history by id, and 5 opens the order status by oid; any other value does
                        // nothing.
                        switch (item.getJumpType()) {
                            case 1:
                                Navigator.getInstance().openGbSendHistoryMyGet(getContext(), item.getId());
                                break;
                            case 2:
                            case 3:
                                Navigator.getInstance().openGbSendHistory(getContext(), item.getId());
                                break;
                            case 5:
                                /**
                                 * 跳转到商品订单详情
                                 */
                                Navigator.getInstance().openOrderStatus(getContext(), item.getOid());
                                break;
                            default:
                                break;
                        }

                        if (item.getJumpType() == YGBDetailLocalBean.jumpJDXQ) {
                        }
                    }
                }
        );

    }
}
