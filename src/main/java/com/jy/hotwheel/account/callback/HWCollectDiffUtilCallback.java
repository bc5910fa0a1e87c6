/*
 * Compares an old and a new list of CollectInfo for DiffUtil, so a collection list can update only
 * the rows that changed. Both raw lists must be set, through the constructor or the setters,
 * before the diff runs, and every element is cast to CollectInfo.
 */
package com.jy.hotwheel.account.callback;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import com.jy.hotwheel.account.model.CollectInfo;

import java.util.List;

public class HWCollectDiffUtilCallback extends DiffUtil.Callback {
    public static final String TAG = "HWCollectDiffUtilCallback";

    private List newList;
    private List oldList;

    public HWCollectDiffUtilCallback() {
    }

    public HWCollectDiffUtilCallback(List oldList, List newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    public void setNewList(List newList) {
        this.newList = newList;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return ((CollectInfo) oldList.get(oldItemPosition)).equals((CollectInfo) newList.get(newItemPosition));
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Rows are matched by goods id, so the same goods keeps its row even when its checked or
        // manage flags change.
        CollectInfo oldItem = (CollectInfo) oldList.get(oldItemPosition);
        CollectInfo newItem = (CollectInfo) newList.get(newItemPosition);
        return oldItem.getGoodsId().equals(newItem.getGoodsId());
    }

    public void setOldList(List oldList) {
        this.oldList = oldList;
    }

    @Nullable
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        CollectInfo oldItem = (CollectInfo) oldList.get(oldItemPosition);
        CollectInfo newItem = (CollectInfo) newList.get(newItemPosition);
        Bundle bundle = new Bundle();
        // Only called for matched rows whose contents differ; the Bundle carries just the changed
        // flags, for example KEY_CHECK alone when only the checkbox toggled.
        if (oldItem.isChecked() != newItem.isChecked()) {
            bundle.putBoolean("KEY_CHECK", newItem.isChecked());
        }
        if (oldItem.isManage() != newItem.isManage()) {
            bundle.putBoolean("KEY_MANAGE", newItem.isManage());
        }

        // Returning null when no flag changed makes the row rebind in full.
        if (bundle.size() == 0) {
            return null;
        }

        return bundle;
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }
}
