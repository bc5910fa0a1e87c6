/*
 * Builds a fixed five-row VIP renewal screen in a RecyclerView. getItemViewType maps each adapter
 * position 0–4 to one view-type constant, onCreateViewHolder inflates the matching layout and
 * holder for that type, and onBindViewHolder hands each holder the part of the shared NewVipInfo
 * it needs. The info object and the renewal listener live in fields set through the constructor,
 * setVipInfo and setXuFeiListener. Because holders read the listener only when they are created,
 * it must be set before the list is first laid out to reach the top status row.
 */
package com.jy.hotwheel.vip.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.vip.model.NewVipInfo;
import com.jy.hotwheel.vip.util.HWXuFeiListener;
import com.jy.hotwheel.vip.viewholder.HWLiBao99Holder;
import com.jy.hotwheel.vip.viewholder.HWMoreQuanYiViewHolder;
import com.jy.hotwheel.vip.viewholder.HWQuanYiViewHolder;
import com.jy.hotwheel.vip.viewholder.HWTopStatusViewHolder;
import com.jy.hotwheel.vip.viewholder.HWVideoHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class HWNewVipXuFeiAdapter extends RecyclerView.Adapter {
    /**
     * View-type values are offsets from 2000, so the rows use 2021 to 2025; UNKNOWN_VIEW_TYPE
     * itself is returned only for positions outside 0–4.
     */
    public static final int UNKNOWN_VIEW_TYPE = 2000;
    public static final int VIEW_TYPE_TOP_STATUS = UNKNOWN_VIEW_TYPE + 21;
    public static final int VIEW_TYPE_LIBAO99 = UNKNOWN_VIEW_TYPE + 22;
    public static final int VIEW_TYPE_QUANYI = UNKNOWN_VIEW_TYPE + 23;
    public static final int VIEW_TYPE_MORE_QUANYI = UNKNOWN_VIEW_TYPE + 24;
    public static final int VIEW_TYPE_VIDEO = UNKNOWN_VIEW_TYPE + 25;

    /**
     * Positions run consecutively from 0 to 4 and must stay in step with the fixed count of 5
     * returned by getItemCount.
     */
    public static final int POSITION_TOP_STATUS = 0;
    public static final int POSITION_LIBAO99 = 1;
    public static final int POSITION_QUANYI = POSITION_LIBAO99 + 1;
    public static final int POSITION_MORE_QUANYI = POSITION_QUANYI + 1;
    public static final int POSITION_VIDEO = POSITION_MORE_QUANYI + 1;

    private NewVipInfo vipInfo;
    private HWXuFeiListener xuFeiListener;

    public HWNewVipXuFeiAdapter(NewVipInfo newVipInfo) {
        this.vipInfo = newVipInfo;
    }

    /**
     * Returns the adapter itself so the call can be chained onto the constructor.
     */
    public HWNewVipXuFeiAdapter setXuFeiListener(HWXuFeiListener xuFeiListener) {
        this.xuFeiListener = xuFeiListener;
        return this;
    }

    /**
     * Only swaps the reference; the rows show the new data once the caller asks the adapter to
     * rebind them.
     */
    public void setVipInfo(NewVipInfo mNewVipInfo) {
        this.vipInfo = mNewVipInfo;
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position, @NonNull @NotNull List payloads) {
        // An empty payload list means a full rebind, so it falls through to the two-argument
        // overload. A non-empty list is a partial update: only its first element is read, as a
        // string, and the full bind is skipped.
        if (payloads.isEmpty()) {
            this.onBindViewHolder(holder, position);
        } else {
            String payload = payloads.get(0).toString();
            if ("checkTB".equals(payload)) {
            }
        }
    }

    @NonNull
    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Each case inflates with attachToRoot false, since RecyclerView attaches the item view
        // itself.
        switch (viewType) {
            case VIEW_TYPE_TOP_STATUS:
                View topStatusView = LayoutInflater.from(parent.getContext()).inflate(R.layout.newvip_item_topstatus, parent, false);
                // The top status row is the only holder that receives the renewal listener.
                return new HWTopStatusViewHolder(parent.getContext(), topStatusView,xuFeiListener);
            case VIEW_TYPE_LIBAO99:
                View libao99View = LayoutInflater.from(parent.getContext()).inflate(R.layout.newvip_item_libao99, parent, false);
                return new HWLiBao99Holder(parent.getContext(), libao99View);
            case VIEW_TYPE_QUANYI:
                View quanyiView = LayoutInflater.from(parent.getContext()).inflate(R.layout.newvip_item_quanyi, parent, false);
                return new HWQuanYiViewHolder(parent.getContext(), quanyiView);
            case VIEW_TYPE_MORE_QUANYI:
                View moreView = LayoutInflater.from(parent.getContext()).inflate(R.layout.newvip_item_more_quanyi, parent, false);
                return new HWMoreQuanYiViewHolder(parent.getContext(), moreView);
            case VIEW_TYPE_VIDEO:
                View videoView = LayoutInflater.from(parent.getContext()).inflate(R.layout.newvip_item_video, parent, false);
                return new HWVideoHolder(parent.getContext(), videoView);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int pos) {
        // Dispatches on the holder's own view type rather than on pos, so each cast matches the
        // holder class that onCreateViewHolder built. Every row except the more-quanyi row calls
        // getters on vipInfo, so vipInfo must be non-null when those rows bind.
        switch (holder.getItemViewType()) {
            case VIEW_TYPE_TOP_STATUS:
                ((HWTopStatusViewHolder) holder).bind(vipInfo);
                break;
            case VIEW_TYPE_LIBAO99:
                ((HWLiBao99Holder) holder).bind(vipInfo.getLimitRenewInfo(),vipInfo.getRenewVipStatus()
                );
                break;
            case VIEW_TYPE_QUANYI:
                ((HWQuanYiViewHolder) holder).bind(vipInfo.getNbInfoResponse(),false);
                break;
            case VIEW_TYPE_MORE_QUANYI:
                ((HWMoreQuanYiViewHolder) holder).setVipState(false);
                break;
            case VIEW_TYPE_VIDEO:
                ((HWVideoHolder) holder).bind(vipInfo.getIntroduceInfoResponse(),false);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // The count is fixed at five, one row per POSITION constant, whatever vipInfo contains.
        return 5;
    }

    @Override
    public int getItemViewType(int position) {
        // Starts from UNKNOWN_VIEW_TYPE so that a position matching none of the POSITION constants
        // still returns a value.
        int viewType = UNKNOWN_VIEW_TYPE;
        if (position == POSITION_TOP_STATUS) {
            viewType = VIEW_TYPE_TOP_STATUS;
        } else if (position == POSITION_LIBAO99) {
            viewType = VIEW_TYPE_LIBAO99;
        } else if (position == POSITION_QUANYI) {
            viewType = VIEW_TYPE_QUANYI;
        } else if (position == POSITION_MORE_QUANYI) {
            viewType = VIEW_TYPE_MORE_QUANYI;
        } else if (position == POSITION_VIDEO) {
            viewType = VIEW_TYPE_VIDEO;
        }
        return viewType;
    }

}
