/*
 * Shows an intro screen with an animated talking avatar; its start button opens the sleep test
 * through Navigator and closes this screen, and the back arrow simply closes it.
 */
package com.jy.hotwheel.aanew.model.sleep;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jy.hotwheel.R;
import com.jy.hotwheel.aanew.YBaseActivity;

import app.common.Navigator;

public class SleepChatActivity extends YBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        makeStatusBarTransparent();

        setContentView(R.layout.yy_health_activity_sleep_chat);

        ImageView ivBack = findViewById(R.id.ivBack);
        ivBack.setOnClickListener(v -> finish());

        ImageView ivAvatar = findViewById(R.id.ivAvatar);
        // If Glide cannot play the GIF, including when its classes are missing at runtime, the
        // same resource is set as a plain image so the avatar still appears.
        try {
            Glide.with(this)
                    .asGif()
                    .load(R.mipmap.y_ai_icon_shuohua)
                    .into(ivAvatar);
        } catch (NoClassDefFoundError | Exception e) {
            ivAvatar.setImageResource(R.mipmap.y_ai_icon_shuohua);
        }

        TextView btnStart = findViewById(R.id.btnStart);
        btnStart.setOnClickListener(v -> {
            // 跳转到睡眠检测页面
            Navigator.getInstance().openSleepTest(this);
            // Finishing here takes the intro off the back stack, so leaving the test does not land
            // back on it.
            finish();
        });
    }
}
