/*
 * Shows a list of CollectInfo entries, each in an HWCollectHolder inflated from one item layout.
 * The adapter stores clone() results of the entries it is given rather than the caller's own list.
 * The item-click and share listeners passed to the constructor are handed to every holder it
 * creates. Payload binds update only the check icon's visibility and selection from a Bundle,
 * without a full rebind.
 */
package com.jy.hotwheel.account.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.account.callback.OnCollectItemClickListener;
import com.jy.hotwheel.account.model.CollectInfo;
import com.jy.hotwheel.account.viewholder.HWCollectHolder;
import com.jy.hotwheel.advertise.viewholder.HWMustPushViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HWCollectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<CollectInfo> items = new ArrayList<>();
    /**
     * Appends clone() results of every element to items. If an element's clone throws
     * CloneNotSupportedException, that entry is skipped after printing the trace, so items can end
     * up shorter than the input. A null list fails at size().
     */
    private void addCopies(ArrayList<CollectInfo> itemss) {
        for(int i=0;i<itemss.size();i++)
        {
            try {
                items.add((CollectInfo) itemss.get(i).clone());
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * The entries are copied before the listener fields are set. Holders read the listener fields
     * only when they are created later.
     */
    public HWCollectAdapter(ArrayList<CollectInfo> itemss,OnCollectItemClickListener itemClickListener,HWMustPushViewHolder.OnMustPushShareListenner shareListener) {

        this.addCopies(itemss);
        this.itemClickListener = itemClickListener;
        this.shareListener = shareListener;

    }
    public OnCollectItemClickListener itemClickListener;
    public HWMustPushViewHolder.OnMustPushShareListenner shareListener;
    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        } else {
            return 0;
        }
    }

    /**
     * Returns the internal list itself. Changes made through it alter what is shown, but nothing
     * here calls a notify method.
     */
    public ArrayList<CollectInfo> getItems() {
        return items;
    }

    /**
     * Starts from a new empty list, so the old entries are dropped rather than appended to. No
     * notify call is made, so the caller must trigger a refresh.
     */
    public void setItems(ArrayList<CollectInfo> list) {
        items = new ArrayList<>();
        this.addCopies(list);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder builds only HWCollectHolder.
        HWCollectHolder customizeViewHolder = (HWCollectHolder)holder;
        CollectInfo item = items.get(position);
        customizeViewHolder.bindData(item);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hw_account_collect_item, parent, false);
        return new HWCollectHolder(parent.getContext(), itemView,this.itemClickListener ,this.shareListener);

    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // With no payload, falls back to a full bind of the item's data.
        if (payloads.isEmpty()) {
            this.onBindViewHolder(holder, position);
        } else {
            // Only the first payload is read, and it must be a Bundle. For example, {KEY_MANAGE:
            // true, KEY_CHECK: false} shows the check icon in its unselected state. Keys it does
            // not know are ignored.
            Bundle bundle = (Bundle) payloads.get(0);
            HWCollectHolder customizeViewHolder = (HWCollectHolder)holder;

            for (String key : bundle.keySet()) {
                switch (key) {
                    case "KEY_MANAGE":
                        if(bundle.getBoolean(key)){
                            customizeViewHolder.checkIcon.setVisibility(View.VISIBLE);
                        }
                        else{
                            customizeViewHolder.checkIcon.setVisibility(View.GONE);
                        }

                        break;
                    case "KEY_CHECK":
                        customizeViewHolder.checkIcon.setSelected(bundle.getBoolean(key));
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
