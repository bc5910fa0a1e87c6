/*
 * Builds the member page as a fixed list of nine rows, each position tied to one section: top
 * status, two progress rows, invite summary, banner, product subsidy, benefits, more benefits and
 * video. getItemViewType maps a position to a type, onCreateViewHolder inflates that type's layout
 * and holder, and onBindViewHolder feeds the holder its part of the shared NewVipInfo. Every row
 * reads from the same newVipInfo object, so it must be non-null before the first bind, and
 * xuFeiListener only reaches the top status row.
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
import com.jy.hotwheel.vip.viewholder.HWBillionSubsidyViewHolder;
import com.jy.hotwheel.vip.viewholder.HWMoreQuanYiViewHolder;
import com.jy.hotwheel.vip.viewholder.HWMyInviteViewHolder;
import com.jy.hotwheel.vip.viewholder.HWProgressViewHolder;
import com.jy.hotwheel.vip.viewholder.HWQuanYiViewHolder;
import com.jy.hotwheel.vip.viewholder.HWTopStatusViewHolder;
import com.jy.hotwheel.vip.viewholder.HWVideoHolder;
import com.jy.hotwheel.vip.viewholder.HWVipBannerViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class HWNewVip2Adapter extends RecyclerView.Adapter {
    /**
     * Returned only for positions outside 0 to 8, which getItemCount never produces.
     */
    public static final int TYPE_EMPTY = 2000;
    public static final int TYPE_TOP_STATUS = 3001;
    public static final int TYPE_PROGRESS = 3002;
    public static final int TYPE_MY_INVITE = 3003;
    public static final int TYPE_VIP_BANNER = 3004;
    public static final int TYPE_BILLION_SUBSIDY = 3005;
    public static final int TYPE_QUANYI = 3006;
    public static final int TYPE_MORE_QUANYI = 3007;
    public static final int TYPE_VIDEO = 3008;

    /**
     * Positions are fixed indices 0 to 8. Changing one means updating getItemCount and the
     * branches in getItemViewType and onBindViewHolder to match.
     */
    public static final int POSITION_TOP_STATUS = 0;
    public static final int POSITION_MY_INVITE = 3;
    public static final int POSITION_PROGRESS_SECOND = 2;
    public static final int POSITION_PROGRESS_FIRST = 1;
    public static final int POSITION_VIP_BANNER = 4;
    public static final int POSITION_BILLION_SUBSIDY = 5;
    public static final int POSITION_QUANYI = 6;
    public static final int POSITION_MORE_QUANYI = 7;
    public static final int POSITION_VIDEO = 8;



    private HWXuFeiListener xuFeiListener;
    private NewVipInfo newVipInfo;

    /**
     * Only swaps the reference; rows keep showing the old data until the caller calls a notify
     * method.
     */
    public void setNewVipInfo(NewVipInfo newVipInfo) {
        this.newVipInfo = newVipInfo;
    }

    public HWNewVip2Adapter(NewVipInfo newVipInfo, HWXuFeiListener xuFeiListener) {
        this.newVipInfo = newVipInfo;
        this.xuFeiListener = xuFeiListener;
    }


    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position, @NonNull @NotNull List payloads) {
        // With no payloads, the call falls through to the full bind below.
        if (payloads.isEmpty()){
            onBindViewHolder(holder,position);
        }else {
            String tb = "checkTB";
            tb.equals(payloads.get(0).toString());
        }
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Each case inflates its own layout without attaching it to the parent, as RecyclerView
        // requires, and passes the parent's context to the holder.
        switch (viewType) {
            case TYPE_TOP_STATUS:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.newvip_item_topstatus, parent, false);
                return new HWTopStatusViewHolder(parent.getContext(), view, xuFeiListener);
            case TYPE_PROGRESS:
                View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.newvip_item_progress, parent, false);
                return new HWProgressViewHolder(parent.getContext(), view1);
            case TYPE_MY_INVITE:
                View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.newvip_item_my_invite, parent, false);
                return new HWMyInviteViewHolder(parent.getContext(), view2);
            case TYPE_VIP_BANNER:
                View view3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.newvip_vip_banner, parent, false);
                return new HWVipBannerViewHolder(parent.getContext(), view3);
            case TYPE_BILLION_SUBSIDY:
                View view4 = LayoutInflater.from(parent.getContext()).inflate(R.layout.newvip_item_billion_subsidy, parent, false);
                return new HWBillionSubsidyViewHolder(parent.getContext(), view4);
            case TYPE_QUANYI:
                View view5 = LayoutInflater.from(parent.getContext()).inflate(R.layout.newvip_item_quanyi, parent, false);
                return new HWQuanYiViewHolder(parent.getContext(), view5);
            case TYPE_MORE_QUANYI:
                View view6 = LayoutInflater.from(parent.getContext()).inflate(R.layout.newvip_item_more_quanyi, parent, false);
                return new HWMoreQuanYiViewHolder(parent.getContext(), view6);
            case TYPE_VIDEO:
                View view7 = LayoutInflater.from(parent.getContext()).inflate(R.layout.newvip_item_video, parent, false);
                return new HWVideoHolder(parent.getContext(), view7);
        }
        // Reached only for TYPE_EMPTY or an unknown type. With nine rows that all map to known
        // types, this does not happen.
        return null;
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int pos) {
        // Dispatches on the holder's view type, which getItemViewType derived from the same
        // position, so each cast matches the holder created for that type.
        switch (holder.getItemViewType()) {
            case TYPE_TOP_STATUS:
                ((HWTopStatusViewHolder) holder).bind(newVipInfo);
                break;
            case TYPE_PROGRESS:
                HWProgressViewHolder holder1 = (HWProgressViewHolder) holder;
                // Positions 1 and 2 share one holder type and differ only in data: position 1 gets
                // getSubsidyInfo and position 2 gets getTenBillionSubsidyInfo. Because the type is
                // shared, a holder can be recycled from one of these rows to the other.
                if (pos == POSITION_PROGRESS_FIRST) {
                    holder1.bind(newVipInfo.getSubsidyInfo(), pos, POSITION_PROGRESS_FIRST);
                } else if (pos == POSITION_PROGRESS_SECOND){
                    holder1.bind(newVipInfo.getTenBillionSubsidyInfo(), pos, POSITION_PROGRESS_FIRST);
                }
                break;
            case TYPE_MY_INVITE:
                ((HWMyInviteViewHolder) holder).bind(newVipInfo.getInviteFriendResponse());
                break;
            case TYPE_VIP_BANNER:
                ((HWVipBannerViewHolder) holder).bindBanners(newVipInfo.getActivityBannerList());
                break;
            case TYPE_BILLION_SUBSIDY:
                ((HWBillionSubsidyViewHolder) holder).bindProducts(newVipInfo.getProductItem());
                break;
            case TYPE_QUANYI:
                ((HWQuanYiViewHolder) holder).bind(newVipInfo.getNbInfoResponse(), true);
                break;
            // getVipUserinfo must be non-null here. Only its VIP flag is passed on, not the whole
            // user info.
            case TYPE_MORE_QUANYI:
                ((HWMoreQuanYiViewHolder) holder).setVipState(newVipInfo.getVipUserinfo().isVip());
                break;
            case TYPE_VIDEO:
                HWVideoHolder holder2 = (HWVideoHolder) holder;
                holder2.bind(newVipInfo.getIntroduceInfoResponse(),true);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Fixed at nine whatever newVipInfo contains, so a section with no data still gets a row.
        return 9;
    }

    /**
     * Example: position 5 matches POSITION_BILLION_SUBSIDY and returns TYPE_BILLION_SUBSIDY
     * (3005). The checks run in position order, not in the order the constants are declared.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == POSITION_TOP_STATUS) {
            return TYPE_TOP_STATUS;
        } else if (position == POSITION_PROGRESS_FIRST) {
            return TYPE_PROGRESS;
        } else if (position == POSITION_PROGRESS_SECOND) {
            return TYPE_PROGRESS;
        } else if (position == POSITION_MY_INVITE) {
            return TYPE_MY_INVITE;
        } else if (position == POSITION_VIP_BANNER) {
            return TYPE_VIP_BANNER;
        } else if (position == POSITION_BILLION_SUBSIDY) {
            return TYPE_BILLION_SUBSIDY;
        } else if (position == POSITION_QUANYI) {
            return TYPE_QUANYI;
        } else if (position == POSITION_MORE_QUANYI) {
            return TYPE_MORE_QUANYI;
        }else if (position == POSITION_VIDEO) {
            return TYPE_VIDEO;
        }
        return TYPE_EMPTY;
    }
}
