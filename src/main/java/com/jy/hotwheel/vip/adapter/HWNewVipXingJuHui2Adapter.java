/*
 * Builds a nine-row VIP page from one NewVipInfo, tying each position to one row type, layout and
 * view holder. getItemViewType maps positions 0 to 8 to top status, progress, invites, activity
 * banner, billion subsidy, ordinary benefits, super benefits, more benefits and video.
 * onCreateViewHolder inflates the layout and builds the holder for that type, and onBindViewHolder
 * feeds the holder its part of vipInfo. No listeners are injected and vipInfo is the only state,
 * so replacing vipInfo and refreshing is what changes the rows.
 */
package com.jy.hotwheel.vip.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.vip.model.NewVipInfo;
import com.jy.hotwheel.vip.viewholder.HWBillionSubsidyViewHolder;
import com.jy.hotwheel.vip.viewholder.HWMoreQuanYiViewHolder;
import com.jy.hotwheel.vip.viewholder.HWMyInviteViewHolder;
import com.jy.hotwheel.vip.viewholder.HWProgressViewHolder;
import com.jy.hotwheel.vip.viewholder.HWQuanYiViewHolder;
import com.jy.hotwheel.vip.viewholder.HWSuperQuanyiXingJuHuiViewHolder;
import com.jy.hotwheel.vip.viewholder.HWTopStatus2ViewHolder;
import com.jy.hotwheel.vip.viewholder.HWVideoHolder;
import com.jy.hotwheel.vip.viewholder.HWVipBannerViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * vip页
 */
public final class HWNewVipXingJuHui2Adapter extends RecyclerView.Adapter {

    /**
     * No real row gets this type: getItemCount is 9 and positions 0 to 8 each map to another type.
     */
    public static final int VIEW_TYPE_DEFAULT = 2000;

    /**
     * This adapter's types run from 3001 to 3009, so none of them equals VIEW_TYPE_DEFAULT or
     * another type here.
     */
    public static final int VIEW_TYPE_TOP_STATUS2 = 3001;
    // 进度
    public static final int VIEW_TYPE_PROGRESS = 3002;
    //我的邀请
    public static final int VIEW_TYPE_MY_INVITE = 3003;

    //vip 活动banner
    public static final int VIEW_TYPE_VIP_BANNER = 3004;

    // 百亿补贴
    public static final int VIEW_TYPE_BILLION_SUBSIDY = 3005;

    // 普通权益
    public static final int VIEW_TYPE_QUANYI = 3006;
    /**
     * 更多权益
     */
    public static final int VIEW_TYPE_MORE_QUANYI = 3007;

    /**
     * 星聚惠 超级权益
     */
    public static final int VIEW_TYPE_SUPER_QUANYI = 3008;


    /**
     * 视频
     */
    public static final int VIEW_TYPE_VIDEO = 3009;



    /**
     * The position constants are declared out of order; their values, not their order, decide the
     * mapping in getItemViewType.
     */
    public static final int POSITION_0 = 0;
    public static final int POSITION_2 = 2;

    public static final int POSITION_1 = 1;
    public static final int POSITION_3 = 3;

    public static final int POSITION_4 = 4;

    public static final int POSITION_5 = 5;
    public static final int POSITION_6 = 6;
    public static final int POSITION_7 = 7;
    public static final int POSITION_8 = 8;

    /**
     * The only state the rows bind from; each bind reads it at bind time.
     */
    private NewVipInfo vipInfo;

    public HWNewVipXingJuHui2Adapter(NewVipInfo newVipInfo) {
        this.vipInfo = newVipInfo;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position matches exactly one branch, so checking position 6 before positions 2 to 5
        // does not change the result. For example, position 6 gives VIEW_TYPE_SUPER_QUANYI (3008)
        // and position 7 gives VIEW_TYPE_MORE_QUANYI (3007).
        if(position== POSITION_0){
            return VIEW_TYPE_TOP_STATUS2;
        }else  if(position==POSITION_1){
            return VIEW_TYPE_PROGRESS;
        }else  if(position==POSITION_6){
            return VIEW_TYPE_SUPER_QUANYI;
        }else  if(position==POSITION_2){
            return VIEW_TYPE_MY_INVITE;
        }else  if(position==POSITION_3){
            return VIEW_TYPE_VIP_BANNER;
        }else  if(position==POSITION_4){
            return VIEW_TYPE_BILLION_SUBSIDY;
        }else  if(position==POSITION_5){
            return VIEW_TYPE_QUANYI;
        }else  if(position==POSITION_7){
            return VIEW_TYPE_MORE_QUANYI;
        }else  if(position==POSITION_8){
            return VIEW_TYPE_VIDEO;
        }

        return VIEW_TYPE_DEFAULT;
    }

    /**
     * Does not notify the adapter; the caller must refresh so all nine rows rebind from the new
     * data.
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
        // Empty payloads mean a full bind, delegated to the two-argument overload.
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
        // Each type inflates its own layout without attaching it, leaving attachment to
        // RecyclerView.
        switch (viewType) {
            case VIEW_TYPE_TOP_STATUS2: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.newvip_item_topstatus2, parent, false);
                return new HWTopStatus2ViewHolder(parent.getContext(),view);
            }
            case VIEW_TYPE_PROGRESS: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.newvip_item_progress, parent, false);
                return new HWProgressViewHolder(parent.getContext(),view);
            }
            case VIEW_TYPE_MY_INVITE: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.newvip_item_my_invite, parent, false);
                return new HWMyInviteViewHolder(parent.getContext(),view);
            }
            case VIEW_TYPE_VIP_BANNER: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.newvip_vip_banner, parent, false);
                return new HWVipBannerViewHolder(parent.getContext(),view);
            }

            case VIEW_TYPE_BILLION_SUBSIDY: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.newvip_item_billion_subsidy, parent, false);
                return new HWBillionSubsidyViewHolder(parent.getContext(),view);
            }
            // Uses the XingJuHui benefits layout, as HWNewVipXingJuHui1Adapter does, rather than
            // the one in HWNewVipAdapter.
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

        // Reached only for types that getItemViewType never returns for these nine positions.
        return null;
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int i) {
        // Switches on the holder's view type, so each cast matches the class built for that type.
        int viewType = holder.getItemViewType();
        switch (viewType) {
            // The top row receives both the channel info and the user info.
            case VIEW_TYPE_TOP_STATUS2: {
                ((HWTopStatus2ViewHolder) holder).bind(vipInfo.getChannelInfo(),vipInfo.getVipUserinfo());
                break;
            }
            // Also passes the position given to this call, which is always 1 because only position
            // 1 has this type, together with the constant 2.
            case VIEW_TYPE_PROGRESS: {
                ((HWProgressViewHolder) holder).bind(vipInfo.getTenBillionSubsidyInfo(),i,2);
                break;
            }
            case VIEW_TYPE_MY_INVITE:{
                ((HWMyInviteViewHolder) holder).bind(vipInfo.getInviteFriendResponse());
                break;
            }
            // The banner and subsidy rows are filled through bindBanners and bindProducts rather
            // than a bind method.
            case VIEW_TYPE_VIP_BANNER:{
                ((HWVipBannerViewHolder) holder).bindBanners(vipInfo.getActivityBannerList());
                break;
            }
            case VIEW_TYPE_BILLION_SUBSIDY:{
                ((HWBillionSubsidyViewHolder) holder).bindProducts(vipInfo.getProductItem());
                break;
            }
            // Passes true as the second argument, where both other adapters pass false to this
            // holder; the video row does the same.
            case VIEW_TYPE_QUANYI: {
                ((HWQuanYiViewHolder) holder).bind(vipInfo.getNbInfoResponse(), true);
                break;
            }
            case VIEW_TYPE_SUPER_QUANYI: {
                ((HWSuperQuanyiXingJuHuiViewHolder) holder).bind(vipInfo);
                break;
            }
            // Requires non-null user info on vipInfo.
            case VIEW_TYPE_MORE_QUANYI: {
                ((HWMoreQuanYiViewHolder) holder).setVipState(vipInfo.getVipUserinfo().isVip());
                break;

            }
            case VIEW_TYPE_VIDEO: {
                ((HWVideoHolder) holder).bind(vipInfo.getIntroduceInfoResponse(),true);
            }
            default:
                break;
        }


    }

    @Override
    public int getItemCount() {
        // Fixed at nine rows. Adding one means extending the position map, the creation switch and
        // the bind switch together.
        return 9;
    }

}
