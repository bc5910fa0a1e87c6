/*
 * Renders a member's profile header: avatar, name, level badge, expiry text, days since joining,
 * total saving and upgrade entries. bind copies fields from YYYVipUserInfo into the views and ends
 * by calling updateLevelVisibility with the same level, so the upgrade rows follow the bound user.
 * The three upgrade frames share this object as their click listener, and onClick maps each one to
 * a fragment constant that it passes to the navigator.
 */
package app.main.vip.holder;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.jy.hotwheel.R;
import com.jy.hotwheel.base.ui.HWMediumTextView;
import com.jy.hotwheel.base.widget.circleimage.CircleImageView;
import com.jy.hotwheel.mainvip.fragment.YYYVipOpenHighterFragment;
import com.jy.hotwheel.mainvip.model.YYYVipUserInfo;

import app.common.Navigator;
import app.userlevel.UserLevelIcon;
import app.util.FormatUtils;

public class VipUserInfoView implements View.OnClickListener {

    private Context context;
    private CircleImageView avatarView;
    private TextView nameView;
    private ImageView levelIcon, levelBgIcon;
    private TextView deadlineView;
    private HWMediumTextView joinDayView, saveMoneyView;
    private LinearLayout higherVipLayout;
    private FrameLayout luxuryVipLayout;
    private FrameLayout superVipLayout;
    private FrameLayout luxuryVipOneLayout;
    private ImageView channelIcon;

    public VipUserInfoView(Context context, @NonNull View itemView) {
        this.context = context;
        avatarView = itemView.findViewById(R.id.cirAvatar);
        nameView = itemView.findViewById(R.id.tvName);
        levelIcon = itemView.findViewById(R.id.ivUserLevel);
        levelBgIcon = itemView.findViewById(R.id.ivUserLevelBg);
        deadlineView = itemView.findViewById(R.id.tvDeadline);
        joinDayView = itemView.findViewById(R.id.tvJoinDay);
        saveMoneyView = itemView.findViewById(R.id.tvSaveMoney);
        higherVipLayout = itemView.findViewById(R.id.llOpenHigherVip);
        superVipLayout = itemView.findViewById(R.id.flOpenSuperVip);
        luxuryVipLayout = itemView.findViewById(R.id.flOpenLuxuryVip);
        luxuryVipOneLayout = itemView.findViewById(R.id.flOpenLuxuryVipOne);
        channelIcon = itemView.findViewById(R.id.ivVipChannelOpenIcon);
        // Only these three frames handle taps; higherVipLayout is only shown or hidden, never
        // clicked here.
        superVipLayout.setOnClickListener(this);
        luxuryVipLayout.setOnClickListener(this);
        luxuryVipOneLayout.setOnClickListener(this);
    }

    public void bind(YYYVipUserInfo yyyVipUserInfo) {
        Glide.with(context).load(yyyVipUserInfo.getAvatarUrl()).into(avatarView);
        nameView.setText(yyyVipUserInfo.getNickName());
        // The same user level drives both the badge background and the badge icon through the
        // shared UserLevelIcon instance.
        UserLevelIcon.getInstance().setLevelBackground(yyyVipUserInfo.getUserLevel(), levelBgIcon);
        UserLevelIcon.getInstance().setLevelIcon(yyyVipUserInfo.getUserLevel(), levelIcon);
        // Permanent members get fixed text; otherwise the due date string gets the suffix appended
        // as it is, with no date formatting here.
        if (yyyVipUserInfo.isPermanentVip()) {
            deadlineView.setText("永久有效");
        } else {
            deadlineView.setText(yyyVipUserInfo.getDueDate() + "到期");
        }
        // Concatenating with an empty string turns the day count into text, so setText receives a
        // string and not a number.
        joinDayView.setText(yyyVipUserInfo.getRegisterDays() + "");
        // The total saving is shown with two decimal places by the formatting helper.
        saveMoneyView.setText(FormatUtils.formatTwoDecimals(yyyVipUserInfo.getTotalSave()));
        updateLevelVisibility(yyyVipUserInfo.getUserLevel());
    }

    /**
     * A non-empty URL is loaded into the channel icon; a null or empty one falls back to the
     * bundled title image.
     */
    public void showChannelIcon(String vipOpenUrl) {
        if (!FormatUtils.isEmptyOrNull(vipOpenUrl)) {
            Glide.with(context).load(vipOpenUrl).into(channelIcon);
        } else {
            channelIcon.setImageResource(R.mipmap.yyy_vip_top_title);
        }
    }

    /**
     * Levels 1 and 2 show the higher-upgrade row, while 3, 4 and 5 hide it; the one-time luxury
     * frame is hidden for every level from 1 to 5. Any other level leaves both as they were, and
     * the super and luxury frames are never toggled here.
     */
    public void updateLevelVisibility(int userLevel) {
        switch (userLevel) {
            case 1:
            case 2:
                luxuryVipOneLayout.setVisibility(View.GONE);
                higherVipLayout.setVisibility(View.VISIBLE);
                break;
            case 3:
                luxuryVipOneLayout.setVisibility(View.GONE);
                higherVipLayout.setVisibility(View.GONE);
                break;
            case 4:
            case 5:
                luxuryVipOneLayout.setVisibility(View.GONE);
                higherVipLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Each frame opens the same upgrade screen with a different mode constant; any other id
        // does nothing.
        switch (v.getId()) {
            case R.id.flOpenSuperVip:
                Navigator.getInstance().openVipOpenHigher(context, YYYVipOpenHighterFragment.SHOW_OPEN_SUPER_VIP);
                break;
            case R.id.flOpenLuxuryVip:
                Navigator.getInstance().openVipOpenHigher(context, YYYVipOpenHighterFragment.SHOW_OPEN_LUXURY_VIP);
                break;
            case R.id.flOpenLuxuryVipOne:
                Navigator.getInstance().openVipOpenHigher(context, YYYVipOpenHighterFragment.SHOW_OPEN_LUXURY_VIP_OPEN);
                break;
            default:
                break;
        }
    }
}
