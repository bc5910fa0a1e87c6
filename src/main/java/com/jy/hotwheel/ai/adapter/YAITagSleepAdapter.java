/*
 * Shows plain string tags and reports a tapped string to the YAiListener's onResult with an empty
 * second argument. A null listener makes taps do nothing. Because each convert call replaces the
 * click listener, a recycled row reports the string it currently shows.
 */
package com.jy.hotwheel.ai.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jy.hotwheel.R;
import com.jy.hotwheel.ai.interfaces.YAiListener;

import java.util.List;

public class YAITagSleepAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public static final String SOURCE_KEY = "XM_SED_YYY";
    private YAiListener listener;

    public YAITagSleepAdapter(YAiListener listener, int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        this.listener = listener;
    }

    public static YAiListener getListener(YAITagSleepAdapter adapter) {
        return adapter.listener;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    public void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.tvTagStr, item);

        helper.getView(R.id.llTagClick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getListener(YAITagSleepAdapter.this) != null) {
                    // The displayed string itself is the result. The tag argument is an empty
                    // string because these items carry no separate tag.
                    getListener(YAITagSleepAdapter.this).onResult(item, "");
                }
            }
        });
    }
}
