/*
 * Shows the screen where the user picks one of four reasons for closing the account before
 * continuing. The choice lives in the static selectedReason: 0 means none and 1 to 4 name a
 * reason. selectReason toggles that value, then makes the four reason images show it through their
 * selected state, reports an analytics event for the new choice and enables or disables the Next
 * button. Taps reach onClick through the annotation binding. Next opens the unregister screen only
 * when a reason is set, and otherwise shows a toast.
 */
package com.jy.hotwheel.account.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jy.hotwheel.R;
import com.jy.hotwheel.base.activity.HWBaseLifeCycleActivity;

import app.common.Navigator;
import app.stats.BuriedTracker;
import app.util.ToastUtils;

public class HWSettingUnregisterReasonActivity extends HWBaseLifeCycleActivity {
    /**
     * The field is static, so it keeps its value after this activity is gone; onCreate resets it
     * to 0 for each new visit.
     */
    public static int selectedReason = 0;
    @BindView(R.id.ivReason1)
    public ImageView ivReason1;
    @BindView(R.id.ivReason2)
    public ImageView ivReason2;
    @BindView(R.id.ivReason3)
    public ImageView ivReason3;
    @BindView(R.id.ivReason4)
    public ImageView ivReason4;
    @BindView(R.id.tvBtnNext)
    public TextView tvBtnNext;

    /**
     * Toggles the selection. For example, with selectedReason 2, tapping reason 2 sets it to 0,
     * clears all images and disables Next, while tapping reason 3 sets it to 3 and selects only
     * ivReason3.
     */
    private void selectReason(int index) {
        // tapping the already selected reason clears the selection
        if(index == selectedReason) {
            selectedReason = 0;
        } else {
            selectedReason = index;
        }
        // Clearing all four before setting one keeps at most one image selected.
        ivReason1.setSelected(false);
        ivReason2.setSelected(false);
        ivReason3.setSelected(false);
        ivReason4.setSelected(false);

        // Only a non-zero value sends an analytics event, so clearing a selection reports nothing.
        switch (selectedReason) {
            case 1:
                ivReason1.setSelected(true);
                BuriedTracker.getInstance().trackAccountPage("AccountsAndSecurityPage_Privacy");
                break;
            case 2:
                ivReason2.setSelected(true);
                BuriedTracker.getInstance().trackAccountPage("AccountsAndSecurityPage_Redundant");
                break;
            case 3:
                ivReason3.setSelected(true);
                BuriedTracker.getInstance().trackAccountPage("AccountsAndSecurityPage_Can'tModify");
                break;
            case 4:
                ivReason4.setSelected(true);
                BuriedTracker.getInstance().trackAccountPage("AccountsAndSecurityPage_OtherReasons");
                break;
            default:
                break;
        }

        // Next's selected state mirrors whether onClick will let the user proceed.
        if (selectedReason > 0) { //是否有选中原因
            tvBtnNext.setSelected(true);
        } else {
            tvBtnNext.setSelected(false);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hw_activity_setting_unregister_reason);
        // Resets after the layout is set; without this a value left from an earlier visit would
        // let Next proceed with no visible choice.
        selectedReason = 0;
    }

    @Override
    public void initWidgets() {
        titleBar.setTitle("账户注销原因");
    }

    @Override
    public void initData() {

    }

    @Override
    @OnClick({R.id.ivReason1, R.id.ivReason2, R.id.ivReason3, R.id.ivReason4, R.id.tvBtnNext})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivReason1:
                selectReason(1);
                break;
            case R.id.ivReason2:
                selectReason(2);
                break;
            case R.id.ivReason3:
                selectReason(3);
                break;
            case R.id.ivReason4:
                selectReason(4);
                break;
            case R.id.tvBtnNext:
                // The same selectedReason > 0 rule as selectReason decides between opening the
                // next step and showing a toast.
                if(selectedReason > 0) { //是否有选中原因
                    Navigator.getInstance().openUnregister(this);
                } else {
                    ToastUtils.show("请选择注销原因");
                }
                break;
            default:
                break;
        }
    }
}
