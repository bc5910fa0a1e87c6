/*
 * Builds a companion list with three fixed rows at the top, a header, a tip and a search row,
 * followed by one row per Fan. The adapter keeps two fan lists and a level: level 1 shows fans,
 * and any other level shows levelFans. updateModel refills only the list for the model's level.
 * Selections made in the header holder come back through onSelected, which sets the level and
 * forwards the new value to the outer listener.
 */
package com.jy.hotwheel.account.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.account.model.CompanionModel;
import com.jy.hotwheel.account.model.Fan;
import com.jy.hotwheel.account.viewholder.HWCompanionHeadViewHolder;
import com.jy.hotwheel.account.viewholder.HWCompanionItemHolder;
import com.jy.hotwheel.account.viewholder.HWCompanionSearchHolder;
import com.jy.hotwheel.account.viewholder.HWCompanionTipHolder;

import java.util.ArrayList;
import java.util.List;

public class HWCompanionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements HWCompanionHeadViewHolder.OnSelectedListenner {

    /**
     * View-type codes. Positions 0, 1 and 2 are always header, tip and search, and every later
     * position is a fan row.
     */
    private int headerType = 1001;
    private int tipType = 1002;
    private int searchType = 1003;
    private int itemType = 1004;
    /**
     * fans backs level 1 and levelFans backs every other level. Each list keeps its content until
     * updateModel refills it.
     */
    private List<Fan> fans = new ArrayList<>();
    private List<Fan> levelFans = new ArrayList<>();
    private CompanionModel model;
    private HWCompanionHeadViewHolder.OnSelectedListenner selectedListener;

    /**
     * The level comes from the model, but the initial data always go into fans. levelFans starts
     * empty, so a model whose level is not 1 shows only the three fixed rows at first.
     */
    public HWCompanionListAdapter(CompanionModel model, HWCompanionHeadViewHolder.OnSelectedListenner selectedListenner) {
        this.model = model;
        selectedListener = selectedListenner;
        level = this.model.getLevel();
        fans.clear();
        fans.addAll(model.getDatas());
    }

    /**
     * The initializer runs before the constructor body, so this 1 is always replaced by the
     * model's level.
     */
    private int level = 1;

    @Override
    public void onSelected(int level) {
        if (level == 0) {
            this.level = level + 1;
        } else {
            this.level = level + 1;
        }
        selectedListener.onSelected(level + 1);
    }

    @Override
    public int getItemCount() {
        // Three fixed rows plus the active list. For example, level 2 with 5 levelFans gives 8,
        // and level 1 with an empty fans list gives 3.
        int itemc = 3;
        if (level == 1) {
            itemc += fans.size();
        } else {
            itemc += levelFans.size();
        }

        return itemc;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return headerType;
        }
        if (position == 1) {
            return tipType;
        }
        if (position == 2) {
            return searchType;
        }
        return itemType;
    }

    /**
     * Takes the level from the new model and replaces only that level's list. The other list keeps
     * its old entries for when the level switches back. A full refresh follows either way.
     */
    public void updateModel(CompanionModel model) {
        this.model = model;
        level = this.model.getLevel();
        if (level == 1) {
            fans.clear();
            fans.addAll(model.getDatas());
            notifyDataSetChanged();
        } else {
            levelFans.clear();
            levelFans.addAll(model.getDatas());
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == headerType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hw_companionlist_header, parent, false);
            // Passing this adapter as the header's listener sends header selections through
            // onSelected above.
            return new HWCompanionHeadViewHolder(parent.getContext(), itemView, this);
        } else if (viewType == tipType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hw_companionlist_tip, parent, false);
            return new HWCompanionTipHolder(parent.getContext(), itemView);
        } else if (viewType == searchType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hw_companionlist_search, parent, false);
            return new HWCompanionSearchHolder(parent.getContext(), itemView);
        } else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hw_companionlist_item, parent, false);
            return new HWCompanionItemHolder(parent.getContext(), itemView);

        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Fan rows are offset by the three fixed rows. Position 3 binds index 0 of whichever list
        // the current level selects.
        int type = holder.getItemViewType();
        if (type == itemType) {
            HWCompanionItemHolder itemHolder = ((HWCompanionItemHolder) holder);
            if (level == 1) {
                itemHolder.bindData(fans.get(position - 3));
            } else {
                itemHolder.bindData(levelFans.get(position - 3));
            }
        } else if (type == headerType) {
            (((HWCompanionHeadViewHolder) holder)).bindData(model);
        } else if (type == tipType) {
            (((HWCompanionTipHolder) holder)).bindData(model);
        } else {
            (((HWCompanionSearchHolder) holder)).bindData(model);
        }

    }
}
