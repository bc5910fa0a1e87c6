/*
 * The base activity routes the back key through an overridable hook and starts other activities by
 * class, with optional extras and an action.
 */
package com.jy.hotwheel.base.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Activity 基类：页面跳转和返回键拦截。
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * 返回键先交给 handleBack，返回 true 才关闭页面。
     */
    @Override
    public void onBackPressed() {
        if (handleBack()) {
            super.onBackPressed();
        }
    }

    /**
     * 子类拦截返回键：返回 false 表示已自行处理，页面不关闭。
     */
    public boolean handleBack() {
        return true;
    }

    /**
     * 标题栏左侧按钮点击后的回调
     */
    public void onViewClick(View view) {
    }

    /**
     * Shorthand with no extras and no action.
     */
    public void launchActivity(Class<? extends Activity> clazz) {
        launchActivity(clazz, null, null);
    }

    public void launchActivity(Class<? extends Activity> clazz, Bundle bundle, String action) {
        Intent intent = new Intent(this, clazz);
        // A null bundle adds no extras; a null or empty action leaves the intent without one,
        // because TextUtils.isEmpty covers both cases.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!TextUtils.isEmpty(action)) {
            intent.setAction(action);
        }
        startActivity(intent);
    }
}
