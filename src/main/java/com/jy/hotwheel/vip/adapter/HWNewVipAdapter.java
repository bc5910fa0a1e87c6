/*
 * Builds a fixed six-row VIP page from one NewVipInfo, giving each adapter position its own row
 * type, layout and view holder. getItemViewType picks the type by position, onCreateViewHolder
 * inflates the matching layout and constructs the holder, and the two-argument onBindViewHolder
 * hands that holder its part of vipInfo. A renew flag derived from vipInfo decides which of two
 * gift rows appears at position 2. The constructor and setVipInfo both update vipInfo and the flag
 * together. Listeners set through setListeners reach the holders only when those holders are
 * created.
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
import com.jy.hotwheel.vip.viewholder.HWHelpYouMoneyHolder;
import com.jy.hotwheel.vip.viewholder.HWLiBao99Holder;
import com.jy.hotwheel.vip.viewholder.HWLiBaoViewHolder;
import com.jy.hotwheel.vip.viewholder.HWMoreQuanYiViewHolder;
import com.jy.hotwheel.vip.viewholder.HWQuanYiViewHolder;
import com.jy.hotwheel.vip.viewholder.HWTopStatusViewHolder;
import com.jy.hotwheel.vip.viewholder.HWVideoHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 新VIP页 Adapter
 */
public final class HWNewVipAdapter extends RecyclerView.Adapter {

    /**
     * Passed to the standard gift row's holder when it is created; null until setListeners is
     * called.
     */
    private HWLiBaoViewHolder.Listenner libaoListener;


    /**
     * Returned for any position outside 0 to 5. getItemCount is 6 and positions 0 to 5 all map to
     * other types, so no real row gets this type.
     */
    public static final int VIEW_TYPE_DEFAULT = 2000;

    public static final int VIEW_TYPE_TOP_STATUS = 2021;

    public static final int VIEW_TYPE_LIBAO = 2022;

    /**
     * Kept apart from VIEW_TYPE_LIBAO (2022) so RecyclerView holds separate holder pools for the
     * two gift layouts that can occupy position 2.
     */
    public static final int VIEW_TYPE_LIBAO_99= 20222;


    public static final int VIEW_TYPE_QUANYI = 2023;

    public static final int VIEW_TYPE_MORE_QUANYI = 2024;

    public static final int VIEW_TYPE_VIDEO = 2025;

    public static final int VIEW_TYPE_HELP_YOU_MONEY = 2026;

    public static final int POSITION_0 = 0;
    public static final int POSITION_1 = 1;
    public static final int POSITION_2 = 2;
    public static final int POSITION_3 = 3;
    public static final int POSITION_4 = 4;
    public static final int POSITION_5 = 5;


    private NewVipInfo vipInfo;
    /**
     * Mirrors vipInfo's renew status. It is recomputed whenever vipInfo is assigned, in the
     * constructor and in setVipInfo, so it always matches the current data.
     */
    private boolean renewVip =false;

    private HWXuFeiListener xuFeiListener;


    /**
     * Derives the renew flag at once, so the first layout pass already picks the right gift row; a
     * null newVipInfo would throw inside refreshRenewState.
     */
    public HWNewVipAdapter( NewVipInfo newVipInfo) {
        this.vipInfo = newVipInfo;
        refreshRenewState(newVipInfo);
    }

    private void refreshRenewState(NewVipInfo newVipInfo) {
        // Only renew status 3 switches position 2 to the 99 gift row. For example, status 3 gives
        // VIEW_TYPE_LIBAO_99 (20222), while status 1 or any other value gives VIEW_TYPE_LIBAO
        // (2022).
        if(newVipInfo.getRenewVipStatus()==3){
            renewVip  = true;
        }else{
            renewVip  =false;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position alone fixes the row type, except at position 2, which also depends on renewVip.
        if(position==POSITION_0){
            return VIEW_TYPE_TOP_STATUS;
        }else if(position==POSITION_1){
            return VIEW_TYPE_HELP_YOU_MONEY;
        }else  if(position==POSITION_2){
            if(renewVip){
                return VIEW_TYPE_LIBAO_99;
            }else{
                return VIEW_TYPE_LIBAO;
            }
        }else  if(position==POSITION_3){
            return VIEW_TYPE_QUANYI;

        }else  if(position==POSITION_4){
            return VIEW_TYPE_MORE_QUANYI;

        }else  if(position==POSITION_5){
            return VIEW_TYPE_VIDEO;

        }
        return VIEW_TYPE_DEFAULT;
    }

    /**
     * Call this before the RecyclerView creates its rows, because the two listeners are passed
     * into the top status and gift holder constructors in onCreateViewHolder, not on bind. Returns
     * this so the call can be chained after the constructor.
     */
    public  HWNewVipAdapter   setListeners(HWLiBaoViewHolder.Listenner libaoListenner,HWXuFeiListener xuFeiListener ){
        this.libaoListener =libaoListenner;
        this.xuFeiListener=xuFeiListener;
        return this;
    }

    /**
     * Replaces the data and recomputes the renew flag but does not notify the adapter. The caller
     * must trigger a refresh so the rows rebind and position 2 can switch between the two gift
     * types.
     */
    public void setVipInfo(NewVipInfo mNewVipInfo) {
        this.vipInfo = mNewVipInfo;
        refreshRenewState(mNewVipInfo);
    }

    /**
     * 局部刷新
     */
    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position,
                                 @NonNull @NotNull List payloads) {
        // An empty payload list means a full bind, so it delegates to the two-argument overload.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            String flag = payloads.get(0).toString();
            if ("checkTB".equals(flag)) {
            }
        }

    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Each case inflates its layout with attachToRoot false, because RecyclerView attaches the
        // item view itself.
        switch (viewType) {
            case VIEW_TYPE_LIBAO_99:
                View v99 = LayoutInflater.from(parent.getContext()).inflate(R.layout.newvip_item_libao99, parent, false);
                return new HWLiBao99Holder(parent.getContext(),v99);
            case VIEW_TYPE_TOP_STATUS: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.newvip_item_topstatus, parent, false);
                return new HWTopStatusViewHolder(parent.getContext(),view,xuFeiListener);
            }
            case VIEW_TYPE_HELP_YOU_MONEY: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.newvip_item_help_you_get_money, parent, false);
                return new HWHelpYouMoneyHolder(parent.getContext(),view);
            }
            case VIEW_TYPE_LIBAO: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.newvip_item_libao, parent, false);
                return new HWLiBaoViewHolder(parent.getContext(),view,libaoListener);
            }
            case VIEW_TYPE_QUANYI: {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.newvip_item_quanyi, parent, false);
                return new HWQuanYiViewHolder(parent.getContext(),v);
            }
            case VIEW_TYPE_MORE_QUANYI: {
                    View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.newvip_item_more_quanyi, parent, false);
                    return new HWMoreQuanYiViewHolder(parent.getContext(),v);
            }
            case VIEW_TYPE_VIDEO: {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.newvip_item_video, parent, false);
                return new HWVideoHolder(parent.getContext(),v);
            }
        }

        // Reached only for a type that getItemViewType never returns for the six rows.
        return null;
    }


    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int i) {
        // Switches on the holder's own view type rather than on the position, so each cast matches
        // the class built in onCreateViewHolder for that type.
        int viewType = holder.getItemViewType();
        switch (viewType) {
            case VIEW_TYPE_TOP_STATUS: {
                ((HWTopStatusViewHolder) holder).bind(vipInfo);
                break;
            }
            // The gift, 99 gift and earning rows each receive the raw renew status as well as
            // their own part of vipInfo.
            case VIEW_TYPE_LIBAO: {
                ((HWLiBaoViewHolder) holder).bind(vipInfo.getEnjoyGiftInfo(),vipInfo.getRenewVipStatus());
                break;
            }
            case VIEW_TYPE_LIBAO_99: {
                ((HWLiBao99Holder) holder).bind(vipInfo.getLimitRenewInfo(),vipInfo.getRenewVipStatus());
                break;
            }
            case VIEW_TYPE_QUANYI: {
                ((HWQuanYiViewHolder) holder).bind(vipInfo.getNbInfoResponse(),false);
                break;
            }
            case VIEW_TYPE_HELP_YOU_MONEY: {
                ((HWHelpYouMoneyHolder) holder).bind(vipInfo.getEarnInfos(),vipInfo.getRenewVipStatus());
                break;
            }
            // Reads only the VIP flag from the user info, which must be non-null here.
            case VIEW_TYPE_MORE_QUANYI: {
                ((HWMoreQuanYiViewHolder) holder).setVipState(vipInfo.getVipUserinfo().isVip());
                break;

            }
            case VIEW_TYPE_VIDEO: {
                ((HWVideoHolder) holder).bind(vipInfo.getIntroduceInfoResponse(),false);
            }
            default:
                break;
        }


    }

    @Override
    public int getItemCount() {
        // The row count is fixed and does not depend on what vipInfo holds. Adding a row means
        // extending getItemViewType, onCreateViewHolder and the bind switch together.
        return 6;
    }

}
