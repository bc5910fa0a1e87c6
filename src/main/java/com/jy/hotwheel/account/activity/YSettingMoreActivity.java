/*
 * Toggles the static WebViewBaoFuActivity.openExternally flag and shows its state as the selected
 * state of one image. The flag is read when the screen is set up and flipped on each click, so the
 * icon and flag are kept in step. It is a static field, so the setting lasts only for the process
 * and is not saved here.
 */
package com.jy.hotwheel.account.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jy.hotwheel.R;
import com.jy.hotwheel.base.activity.HWBaseLifeCycleActivity;
import com.jy.hotwheel.webview.activity.WebViewBaoFuActivity;

import app.stats.BuriedTracker;

public class YSettingMoreActivity extends HWBaseLifeCycleActivity {


    @BindView(R.id.ivRead)
    public ImageView ivRead;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.y_activity_setting_more);

    }

    @Override
    public void initWidgets() {
        titleBar.setTitle("更多设置");

        // The icon is set from the flag each time the screen opens, since the flag may have been
        // changed on an earlier visit.
        if (WebViewBaoFuActivity.openExternally){
            ivRead.setSelected(true);
        }else{
            ivRead.setSelected(false);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    @OnClick(R.id.ivRead)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivRead:
                // Each click inverts the flag and the icon together; a tracking event is recorded
                // only when the flag is turned on.
                if (WebViewBaoFuActivity.openExternally){
                    WebViewBaoFuActivity.openExternally = false;
                    ivRead.setSelected(false);
                }else{
                    WebViewBaoFuActivity.openExternally = true;
                    ivRead.setSelected(true);
                    BuriedTracker.getInstance().trackAccountPage("AccountsAndSecurityPage_CancellationNotice");
                }
                break;
        }
    }
}
