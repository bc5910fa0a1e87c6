/*
 * Shows a list of suggestion tags, where each row displays its tag text. Tapping a row passes the
 * item's content and tag to the YAiListener's onResult, and nothing happens when the listener is
 * null. The click listener is set again on every convert, so a recycled row always reports the
 * item it currently shows.
 */
package com.jy.hotwheel.ai.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jy.hotwheel.R;
import com.jy.hotwheel.ai.interfaces.YAiListener;
import com.jy.hotwheel.ai.model.YAITagItemModel;

import java.util.List;

public class YAITagAdapter extends BaseQuickAdapter<YAITagItemModel, BaseViewHolder> {
    public static final String SOURCE_KEY = "XM_SED_YYY";
    private YAiListener listener;

    public YAITagAdapter(YAiListener listener, int layoutResId, @Nullable List<YAITagItemModel> data) {
        super(layoutResId, data);
        this.listener = listener;
    }

    public static YAiListener getListener(YAITagAdapter adapter) {
        return adapter.listener;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    public void convert(@NonNull BaseViewHolder helper, YAITagItemModel item) {
        // The row shows the tag label, but the click sends the item's content as the first
        // argument.
        helper.setText(R.id.tvTagStr, item.getTag());

        helper.getView(R.id.llTagClick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getListener(YAITagAdapter.this) != null) {
                    getListener(YAITagAdapter.this).onResult(item.getContent(), item.getTag());
                }
            }
        });
    }
}
