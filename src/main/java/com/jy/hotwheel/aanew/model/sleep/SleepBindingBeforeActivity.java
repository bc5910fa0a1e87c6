/*
 * Introduces sleep-device binding before the form itself. A bind-now link opens the binding screen
 * and leaves this one on the stack. A buy link opens a product page using the intent's goodid
 * extra, and the back button closes the screen. Below them, a vertical RecyclerView shows seven
 * fixed images through BindingBeforeImageAdapter.
 */
package com.jy.hotwheel.aanew.model.sleep;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.aanew.YBaseActivity;
import com.jy.hotwheel.aanew.model.sleep.adapter.BindingBeforeImageAdapter;

import app.util.ToastUtils;
import app.common.Navigator;

public class SleepBindingBeforeActivity extends YBaseActivity {
    public TextView goBuyButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        makeStatusBarTransparent();
        setContentView(R.layout.yy_health_activity_sleep_binding_before);

        // 设置返回按钮点击事件
        ImageView back = findViewById(R.id.ivBack);
        back.setOnClickListener(v -> onBackClick(v));

        // 立即绑定
        findViewById(R.id.tvBindingNow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.getInstance().openSleepBinding(SleepBindingBeforeActivity.this);
            }
        });
        // 去购买
        goBuyButton = findViewById(R.id.tvGoBuySleepMachine);
        goBuyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a goodid extra, the user only gets a toast. The extra is read twice,
                // both times as a String.
                if (getIntent() != null && getIntent().getStringExtra("goodid") != null) {
                    Navigator.getInstance().openHealthBuyDetail(SleepBindingBeforeActivity.this, getIntent().getStringExtra("goodid"));
                } else {
                    ToastUtils.show("暂无商品");
                }
            }
        });
        // 使用 RecyclerView
        RecyclerView recyclerView = findViewById(R.id.recyclerViewBindingBefore);
        
        // 传递图片资源 ID 数组
        int[] imageIds = new int[]{
                R.mipmap.binding_before_img_1,
                R.mipmap.binding_before_img_2,
                R.mipmap.binding_before_img_3,
                R.mipmap.binding_before_img_4,
                R.mipmap.binding_before_img_5,
                R.mipmap.binding_before_img_6,
                R.mipmap.binding_before_img_7
        };

        // The adapter receives the resource IDs directly, and the rows follow the array order.
        BindingBeforeImageAdapter adapter = new BindingBeforeImageAdapter(imageIds);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    /**
     * 处理返回按钮点击事件
     */
    private void onBackClick(View view) {
        finish();
    }
}
