/*
 * Picks image resources for user level codes 0 to 5 and sets them on a given ImageView, with one
 * method per image role: small icon, background, user icon and enlarged icon. Each method groups
 * the codes the same way: 1 and 2 share an image, 4 and 5 share another, and 0 and 3 each have
 * their own. Any other code matches no case, so the view keeps whatever image it already had. The
 * single instance comes from getInstance, and the methods keep no state between calls.
 */
package app.userlevel;

import android.widget.ImageView;

import com.jy.hotwheel.R;

/**
 *  用户等级图标
 */

public class UserLevelIcon {
    /**
     * Holder idiom: the instance is created once, when this nested class is first initialized by
     * getInstance.
     */
    public static class InstanceHolder{
        private static UserLevelIcon instance = new UserLevelIcon();

        private InstanceHolder(){

        }

        public static UserLevelIcon getInstance() {
            return instance;
        }
    }

    public static UserLevelIcon getInstance(){
        return InstanceHolder.getInstance();
    }

    private static UserLevelIcon instance;
    private static String labelText;

    public void setLevelIcon(final int levelCode, ImageView levelIcon) {
        switch (levelCode) {
            case 0:
                // Level 0 reuses the user_0 image, the same one setLevelUserIcon shows for level
                // 0, rather than an icon_ resource.
                levelIcon.setImageResource(R.mipmap.yyy_user_level_user_0);
                break;
            case 1:
            case 2:
                levelIcon.setImageResource(R.mipmap.yyy_user_level_icon_2);
                break;
            case 3:
                levelIcon.setImageResource(R.mipmap.yyy_user_level_icon_3);
                break;
            case 4:
            case 5:
                levelIcon.setImageResource(R.mipmap.yyy_user_level_icon_4);
                break;
        }

    }

    public void setLevelBackground(final int levelCode, ImageView levelIcon) {
        switch (levelCode) {
            case 0:
                // Level 0 shares bg_2 with levels 1 and 2, so there is no separate level-0
                // background.
                levelIcon.setImageResource(R.mipmap.yyy_user_level_bg_2);
                break;
            case 1:
            case 2:
                levelIcon.setImageResource(R.mipmap.yyy_user_level_bg_2);
                break;
            case 3:
                levelIcon.setImageResource(R.mipmap.yyy_user_level_bg_3);
                break;
            case 4:
            case 5:
                levelIcon.setImageResource(R.mipmap.yyy_user_level_bg_4);
                break;
        }

    }

    public void setLevelUserIcon(final int levelCode, ImageView levelIcon) {
        switch (levelCode) {
            case 0:
                levelIcon.setImageResource(R.mipmap.yyy_user_level_user_0);
                break;
            case 1:
            case 2:
                levelIcon.setImageResource(R.mipmap.yyy_user_level_user_2);
                break;
            case 3:
                levelIcon.setImageResource(R.mipmap.yyy_user_level_user_3);
                break;
            case 4:
            case 5:
                levelIcon.setImageResource(R.mipmap.yyy_user_level_user_4);
                break;
        }

    }

    /**
     *  放大等级图标
     */
    public void setLevelBigIcon(final int levelCode, ImageView levelIcon) {
        switch (levelCode){
            case 0:
                // The enlarged images use the doubled-digit resource names. For example, level 3
                // maps to yyy_user_level_user_33 here, where setLevelUserIcon uses
                // yyy_user_level_user_3.
                levelIcon.setImageResource(R.mipmap.yyy_user_level_user_00);
                break;
            case 1:
            case 2:
                levelIcon.setImageResource(R.mipmap.yyy_user_level_user_22);
                break;
            case 3:
                levelIcon.setImageResource(R.mipmap.yyy_user_level_user_33);
                break;
            case 4:
            case 5:
                levelIcon.setImageResource(R.mipmap.yyy_user_level_user_44);
                break;
        }
    }

    private UserLevelIcon(){

    }
}
