/*
 * Builds the six-row XingJuHui variant of the VIP page from one NewVipInfo. getItemViewType maps
 * each position to a row type, onCreateViewHolder inflates that type's layout into its holder, and
 * onBindViewHolder passes the holder its part of vipInfo. Unlike HWNewVipAdapter, nothing is
 * derived from vipInfo, so the row order is the same for every user. Only the gift row takes a
 * listener, and it reaches the holder when the holder is created.
 */
package com.jy.hotwheel.vip.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.vip.model.NewVipInfo;
import com.jy.hotwheel.vip.viewholder.HWLiBaoXingJuHuiViewHolder;
import com.jy.hotwheel.vip.viewholder.HWMoreQuanYiViewHolder;
import com.jy.hotwheel.vip.viewholder.HWQuanYiViewHolder;
import com.jy.hotwheel.vip.viewholder.HWSuperQuanyiXingJuHuiViewHolder;
import com.jy.hotwheel.vip.viewholder.HWTopImg2ViewHolder;
import com.jy.hotwheel.vip.viewholder.HWVideoHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 星聚惠的 VIP 基本信息
 */
public final class HWNewVipXingJuHui1Adapter extends RecyclerView.Adapter {


    /**
     * Handed to the gift row's holder when it is created; null until setListener is called.
     */
    private HWLiBaoXingJuHuiViewHolder.Listenner libaoListener;


    /**
     * No real row gets this type, because getItemCount is 6 and positions 0 to 5 all map to other
     * types.
     */
    public static final int VIEW_TYPE_DEFAULT = 2000;


    /**
     * Shares 2021 and 2022 with HWNewVipAdapter. View type numbers only need to be unique within
     * one adapter, and all seven here are distinct.
     */
    public static final int VIEW_TYPE_TOP_IMG2 = 2021;

    public static final int VIEW_TYPE_LIBAO_XINGJUHUI = 2022;


    public static final int VIEW_TYPE_QUANYI = 2023;
    /**
     * 更多权益
     */
    public static final int VIEW_TYPE_MORE_QUANYI = 2024;

    public static final int VIEW_TYPE_SUPER_QUANYI = 2025;
    /**
     * 视频
     */
    public static final int VIEW_TYPE_VIDEO = 2006;


    public static final int POSITION_0 = 0;
    public static final int POSITION_4 = 4;

    public static final int POSITION_3 = 3;
    public static final int POSITION_2 = 2;
    public static final int POSITION_1 = 1;
    public static final int POSITION_5 = 5;



    private NewVipInfo vipInfo;

    /**
     * Only stores the data; nothing is derived from it until rows bind.
     */
    public HWNewVipXingJuHui1Adapter(NewVipInfo newVipInfo) {
        this.vipInfo = newVipInfo;
    }

    /**
     * Fixed order: top image, gift, ordinary benefits, super benefits, more benefits, video.
     */
    @Override
    public int getItemViewType(int position) {
        if(position==POSITION_0){
            return VIEW_TYPE_TOP_IMG2;
        }else  if(position==POSITION_1){
            return VIEW_TYPE_LIBAO_XINGJUHUI;
        }else  if(position==POSITION_2){
            return VIEW_TYPE_QUANYI;
        }else  if(position==POSITION_3){
            return VIEW_TYPE_SUPER_QUANYI;

        }else  if(position==POSITION_4){
            return VIEW_TYPE_MORE_QUANYI;
        }else  if(position==POSITION_5){
            return VIEW_TYPE_VIDEO;
        }
        return VIEW_TYPE_DEFAULT;
    }

    /**
     * Call this before rows are created, because onCreateViewHolder passes the listener into the
     * gift holder's constructor. Returns this for chaining.
     */
    public  HWNewVipXingJuHui1Adapter setListener(HWLiBaoXingJuHuiViewHolder.Listenner libaoListenner ){
        this.libaoListener =libaoListenner;
        return this;
    }

    /**
     * Does not notify the adapter, so the caller must request a refresh for the rows to rebind
     * with the new data.
     */
    public void setVipInfo(NewVipInfo mNewVipInfo) {
        this.vipInfo = mNewVipInfo;

    }

    /**
     * 局部刷新
     */
    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position,
                                 @NonNull @NotNull List payloads) {
        // Empty payloads mean a full bind, handled by the two-argument overload.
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
        switch (viewType) {
            case VIEW_TYPE_TOP_IMG2: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.newvip_item_topimg2, parent, false);
                return new HWTopImg2ViewHolder(parent.getContext(),view);
            }
            case VIEW_TYPE_LIBAO_XINGJUHUI: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.newvip_item_libao_xingjuhui, parent, false);
                return new HWLiBaoXingJuHuiViewHolder(parent.getContext(),view,libaoListener);
            }
            // Uses the same holder class as HWNewVipAdapter's benefits row but inflates a
            // different layout for it.
            case VIEW_TYPE_QUANYI: {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.newvip_item_quanyi_xingjuhui, parent, false);
                return new HWQuanYiViewHolder(parent.getContext(),v);
            }
            case VIEW_TYPE_SUPER_QUANYI: {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.newvip_item_super_quanyi_xingjuhui, parent, false);
                return new HWSuperQuanyiXingJuHuiViewHolder(parent.getContext(),v);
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

        // Reached only for a type outside the six that getItemViewType returns.
        return null;
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder viewHolder, int position) {
        // Dispatches on the holder's view type, so each cast matches the holder class made for
        // that type.
        switch (viewHolder.getItemViewType()) {
            case VIEW_TYPE_TOP_IMG2: {
                ((HWTopImg2ViewHolder) viewHolder).bind(vipInfo);
                break;
            }
            // The gift row binds the channel info instead of the gift and renew data used in
            // HWNewVipAdapter.
            case VIEW_TYPE_LIBAO_XINGJUHUI:{
                ((HWLiBaoXingJuHuiViewHolder) viewHolder).bind(vipInfo.getChannelInfo());
                break;
            }
            case VIEW_TYPE_QUANYI:
                ((HWQuanYiViewHolder) viewHolder).bind(vipInfo.getNbInfoResponse(),false);
                break;
            // The super benefits row receives the whole vipInfo rather than one part of it.
            case VIEW_TYPE_SUPER_QUANYI:
                ((HWSuperQuanyiXingJuHuiViewHolder) viewHolder).bind(vipInfo);
                break;
            // Requires vipInfo's user info to be non-null.
            case VIEW_TYPE_MORE_QUANYI:
                ((HWMoreQuanYiViewHolder) viewHolder).setVipState(vipInfo.getVipUserinfo().isVip());
                break;

            case VIEW_TYPE_VIDEO:
                ((HWVideoHolder) viewHolder).bind(vipInfo.getIntroduceInfoResponse(),false);
            default:
                break;
        }


    }

    @Override
    public int getItemCount() {
        // Fixed at six rows, whatever vipInfo holds; a new row needs matching changes in
        // getItemViewType, onCreateViewHolder and the bind switch.
        return 6;
    }

}
