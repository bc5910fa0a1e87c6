/*
 * Drives a send panel inside an already inflated layout. The constructor finds the child views,
 * builds the pulsing finger animation and registers this object as the click handler. bind must be
 * called with a bean before the display reflects any data. bind picks one of two states from the
 * bean's amount and the user's VIP flag, and shows the one-time tip. Clicks are routed by view id.
 * The get-bean button's action is chosen from the text that the state methods put on it.
 */
package lorlevel.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.base.utils.ShareUtils;
import com.jy.hotwheel.lorlevel.account.model.YGBMyBean;
import com.jy.hotwheel.login.manager.HWLoginManager;

import app.common.Navigator;
import app.onboarding.GuidePrefs;
import app.util.FormatUtils;
import app.util.MoneyParser;

public class LorleVelSendPanel implements View.OnClickListener {
    private Context context;

    private LinearLayout expireTipLayout;
    private LinearLayout noGbButtonLayout;
    private TextView expireTipText;
    private ImageView sendButton, fingerImage, ruleImage, listImage, tipImage;
    private ObjectAnimator shakeAnimator, fingerAnimator;
    private TextView getGbButton, noGbTipText, priceBeanText;

    private YGBMyBean myBean;
    /**
     * Both labels also act as state markers: onClick compares the get-bean button's current text
     * with them to choose an action, so a label set elsewhere that matches neither does nothing on
     * tap.
     */
    private final String serviceText = "联系客服获取金豆", accumulateText = "继续攒金豆";

    public LorleVelSendPanel(Context context, View root) {
        this.context = context;

        expireTipLayout = root.findViewById(R.id.llExpireTip);
        expireTipText = root.findViewById(R.id.tvExpireTip);
        sendButton = root.findViewById(R.id.ivSend);
        fingerImage = root.findViewById(R.id.ivFinger);
        ruleImage = root.findViewById(R.id.ivRule);
        listImage = root.findViewById(R.id.ivList);
        tipImage = root.findViewById(R.id.ivTip);
        getGbButton = root.findViewById(R.id.tvGetGb);
        noGbTipText = root.findViewById(R.id.tvNoGbBtnTip);
        noGbButtonLayout = root.findViewById(R.id.llNoGbBtn);
        priceBeanText = root.findViewById(R.id.tvPriceBean);

        // The animation scales from 1.0 to 1.15 around the view's centre over 500 ms, then
        // reverses, repeating forever, which makes the finger pulse.
        scaleAnimation = new ScaleAnimation(1.00f, 1.15f, 1.00f, 1.15f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(500);//设置动画持续时间
        scaleAnimation.setFillAfter(false);//动画执行完后是否停留在执行完的状态
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);

        sendButton.setOnClickListener(this);
        getGbButton.setOnClickListener(this);
        ruleImage.setOnClickListener(this);
        listImage.setOnClickListener(this);
        tipImage.setOnClickListener(this);
    }

    /**
     * Although declared after the constructor, this field is assigned there, so it is non-null
     * before bind or the attach listener can use it.
     */
    private ScaleAnimation scaleAnimation;

    /**
     * This is the sendable state: the send button is clickable, the finger is visible and pulsing,
     * and the amount is shown with two decimals.
     */
    private void showSendReady() {
        getGbButton.setText(accumulateText);
        noGbButtonLayout.setVisibility(View.GONE);
        sendButton.setImageResource(R.mipmap.y_gb_activity_ball_send);
        sendButton.setClickable(true);
        fingerImage.setVisibility(View.VISIBLE);
        priceBeanText.setText(FormatUtils.formatTwoDecimals(myBean.getNum()));
        fingerImage.startAnimation(scaleAnimation);
        // Removing the listener before adding it keeps repeated bind calls from registering it
        // more than once.
        fingerImage.removeOnAttachStateChangeListener(attachListener);
        fingerImage.addOnAttachStateChangeListener(attachListener);
    }

    /**
     * This is the empty state: the send button is not clickable and the finger is hidden. The
     * get-bean row's sizing depends on VIP status, and in both branches its tip text stays hidden.
     */
    private void showNoBeanState() {
        fingerImage.setVisibility(View.GONE);
        noGbButtonLayout.setVisibility(View.VISIBLE);
        sendButton.setImageResource(R.mipmap.y_gb_activity_ball_send_send_out);
        priceBeanText.setText(FormatUtils.formatTwoDecimals(myBean.getNum()));
        sendButton.setClickable(false);
        getGbButton.setText(accumulateText);

        if (HWLoginManager.getInstance().getUserDetail().isVip()) {
            getGbButton.setPadding(0, (int) context.getResources().getDimension(R.dimen.dp_9), 0, (int) context.getResources().getDimension(R.dimen.dp_9));
            getGbButton.setWidth((int) context.getResources().getDimension(R.dimen.dp_168));
            noGbTipText.setVisibility(View.GONE);
            // Example: a VIP at level 3 gets serviceText, so tapping the button opens the
            // customer-service mini program; a VIP at level 2 keeps accumulateText, whose tap
            // opens the bean's jump URL.
            if (HWLoginManager.getInstance().getUserDetail().getUserLevel() > 2) {
                getGbButton.setText(serviceText);
            }
        } else {
            getGbButton.setWidth((int) context.getResources().getDimension(R.dimen.dp_139));
            getGbButton.setPadding(0, (int) context.getResources().getDimension(R.dimen.dp_5), 0, (int) context.getResources().getDimension(R.dimen.dp_5));
            noGbTipText.setVisibility(View.GONE);
        }
    }

    /**
     * bean must not be null, because getExpireTip is called on it directly. A non-null, non-empty
     * expire tip shows the tip row, and anything else hides it.
     */
    public void bind(YGBMyBean bean) {
        myBean = bean;
        if (!FormatUtils.isEmptyOrNull(bean.getExpireTip())) {
            expireTipLayout.setVisibility(View.VISIBLE);
            expireTipText.setText(myBean.getExpireTip());
        } else {
            expireTipLayout.setVisibility(View.GONE);
        }
        // Both conditions are needed. For example, a num of "12.5" for a non-VIP user, or "0" for
        // a VIP, both lead to showNoBeanState.
        if (MoneyParser.parseDouble(myBean.getNum()) > 0 && HWLoginManager.getInstance().getUserDetail().isVip()) {
            showSendReady();
        } else {
            showNoBeanState();
        }

        // The tip is shown only the first time
        if (!GuidePrefs.isGbXiaofucengShown()) {
            // The flag is marked at the first bind, so later binds, even in a new panel, keep the
            // tip hidden.
            GuidePrefs.markGbXiaofucengShown();
            tipImage.setVisibility(View.VISIBLE);
        } else {
            tipImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The list icon and the tip image fall through to the same detail-list screen.
            case R.id.ivList:
            case R.id.ivTip:
                Navigator.getInstance().openGbDetailList(listImage.getContext());
                break;
            case R.id.ivRule:
                Navigator.getInstance().openShowWebView(ruleImage.getContext(),
                        "https://articles.example/article/2024/09/9af671cf479fa893.html");
                break;
            case R.id.ivSend:
                // myBean stays null until bind runs, so a tap before then does nothing.
                if (myBean != null) {
                    Navigator.getInstance().openGbSend(context);
                }
                break;
            case R.id.tvGetGb:
                // Concatenating with "" turns the CharSequence from getText into a String so that
                // equals can compare it with the label constants.
                String btnText = "" + getGbButton.getText();
                btnText = btnText.toString();
                if (btnText.equals(accumulateText)) {
                    if (myBean != null) {
                        Navigator.getInstance().openShowWebView(context, myBean.getAppJumpUrl());
                    }
                } else if (btnText.equals(serviceText)) {
                    ShareUtils.launchMiniProgramForUser("packages/customer-service/customer-service/customer-service",
                            "gh_placeholder");
                }
                break;
        }
    }

    /**
     * Restarts the finger pulse each time the finger view is attached to a window, and cancels the
     * shared animation on detach.
     */
    private View.OnAttachStateChangeListener attachListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            if (scaleAnimation != null) {
                fingerImage.startAnimation(scaleAnimation);
            }
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            if (scaleAnimation != null) {
                scaleAnimation.cancel();
            }
        }
    };
}
