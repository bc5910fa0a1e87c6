/*
 * Turns user level codes into label text, either set on a TextView or returned as a String. Every
 * method groups 1 and 2 together, keeps 3 alone and groups 4 and 5, so a change to the grouping
 * has to be made in each method. The methods differ only in how they handle level 0 and unknown
 * codes. setCurrentUserSubsidy is the only method that looks up the level itself, through
 * HWLoginManager.
 */
package app.userlevel;

import android.widget.TextView;

import com.jy.hotwheel.login.manager.HWLoginManager;

/**
 *  用户等级的文字描述
 */

public class UserLevelText {

    public static class InstanceHolder{
        private static UserLevelText instance = new UserLevelText();

        private InstanceHolder(){

        }

        public static UserLevelText getInstance() {
            return instance;
        }
    }

    public static UserLevelText getInstance(){
        return InstanceHolder.getInstance();
    }
    private static UserLevelText instance;

    public void setMemberSubsidy(int userLevel,TextView textView){
        setSubsidyText(userLevel,textView,"会员补贴");
    }
    /**
     * Only level 0 shows the caller's text. Levels 1 to 5 ignore it, and any other code leaves the
     * view's text unchanged. setMemberSubsidy passes the level 1–2 label, so for that caller level
     * 0 reads the same as levels 1 and 2.
     */
    public void setSubsidyText(int userLevel,TextView textView, String text){
        switch (userLevel){
            case 1:
            case 2:
                textView.setText("会员补贴");
                break;
            case 3:
                textView.setText("合伙人补贴");
                break;
            case 4:
            case 5:
                textView.setText("孵化中心补贴");
                break;
            case 0:
                textView.setText(text);
        }
    }
    public void setCurrentUserSubsidy(TextView textView){
        // Non-VIP users keep level 0 and fall through to the default case, as do VIP levels
        // outside 1 to 5; both show 'VIP补贴'.
        int userLevel=0;
        if(HWLoginManager.getInstance().isVip()){
            userLevel=HWLoginManager.getInstance().getUserDetail().getUserLevel();
        }
        switch (userLevel){
            case 1:
            case 2:
                textView.setText("会员补贴");
                break;
            case 3:
                textView.setText("合伙人补贴");
                break;
            case 4:
            case 5:
                textView.setText("孵化中心补贴");
                break;
            default:
                textView.setText("VIP补贴");
        }
    }
    public void setOrderText(int userLevel,TextView textView){
        switch (userLevel){
            case 1:
            case 2:
                textView.setText("会员下单");
                break;
            case 3:
                textView.setText("合伙人下单");
                break;
            case 4:
            case 5:
                textView.setText("孵化中心下单");
                break;
            // Unlike setCurrentUserSubsidy, codes outside 0 to 5 match no case here and leave the
            // text unchanged.
            case 0:
                textView.setText("VIP下单");
        }
    }


    public void setHealthSubsidyText(int userLevel, TextView textView){
        switch (userLevel){
            case 1:
            case 2:
                textView.setText("示例商城会员，预估到手");
                break;
            case 3:
                textView.setText("示例商城合伙人，预估到手");
                break;
            case 4:
            case 5:
                textView.setText("示例商城孵化中心，预估到手");
                break;
            case 0:
                // Level 0 empties the view, while codes outside 0 to 5 leave its text as it was.
                textView.setText("");
        }

    }

    public String getLevelTitle(int userLevel){
        String levelTitle="VIP";
        switch (userLevel){
            case 1:
            case 2:
                levelTitle="会员";
                break;
            case 3:
                levelTitle="合伙人";
                break;
            case 4:
            case 5:
                levelTitle="孵化中心";
                break;
        }
        return levelTitle;
    }

    /**
     * 获得用户等级名称，默认为会员
     */
    public String getLevelLabel(int userLevel){
        // The default differs from getLevelTitle: level 0 gives '会员' here but 'VIP' there, while
        // levels 3 to 5 give the same words in both.
        String levelTitle="会员";
        switch (userLevel){
            case 3:
                levelTitle="合伙人";
                break;
            case 4:
            case 5:
                levelTitle="孵化中心";
                break;
        }
        return levelTitle;
    }

    private UserLevelText(){

    }
}
