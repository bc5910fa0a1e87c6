/*
 * Full-screen activity that hosts the update fragment, fed with the update info carried by its
 * launching intent. handleIntent stores that info, and initWidgets must first set fragmentManager
 * and size the window, and only then hand a new transaction to showUpdateFragment. The info has to
 * be read before the fragment is first created, or the fragment's bundle carries null. The back
 * key is swallowed, so the user cannot leave the popup that way.
 */
package com.jy.hotwheel.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jy.hotwheel.R;
import com.jy.hotwheel.update.HWUpdateFragment;
import com.jy.hotwheel.update.HWVersionUpdateInfo;

import app.util.DeviceUtils;

public class HWLayerPopActivity extends HWBaseLifeCycleActivity
{
    /**
     * Set in initWidgets; showUpdateFragment reads it, so it must not run before that.
     */
    private FragmentManager fragmentManager;
    private HWVersionUpdateInfo updateInfo;
    private HWUpdateFragment updateFragment;

    private void showUpdateFragment(FragmentTransaction transaction)
    {
        // The first call creates the fragment, passes the update info to it and adds it, unless
        // the fragment manager restored one. Later calls only show that same instance, so its
        // arguments are set once.
        if (updateFragment == null
                && fragmentManager.findFragmentById(R.id.content) instanceof HWUpdateFragment)
        {
            updateFragment = (HWUpdateFragment) fragmentManager.findFragmentById(R.id.content);
        }
        if (updateFragment == null)
        {
            Bundle bundle = new Bundle();
            bundle.putParcelable("update_data", updateInfo);
            updateFragment = new HWUpdateFragment();
            updateFragment.setArguments(bundle);
            transaction.add(R.id.content, updateFragment);
        }
        else
        {
            transaction.show(updateFragment);
        }
        // commitAllowingStateLoss lets the commit go through even after the state was saved.
        // executePendingTransactions runs it at once, so the fragment is added or shown before
        // this method returns.
        transaction.commitAllowingStateLoss();
        fragmentManager.executePendingTransactions();
    }

    @Override
    public void handleIntent(Intent backData)
    {
        updateInfo = backData.getParcelableExtra("update_data");
    }

    @Override
    public void initWidgets()
    {
        hideTitleBar();
        fragmentManager = getSupportFragmentManager();

        // The window is stretched to the screen size that DeviceUtils reports, so the popup covers
        // the whole display.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = DeviceUtils.getRealScreenWidth(this);
        lp.height = DeviceUtils.getRealScreenHeight(this);
        getWindow().setAttributes(lp);

        showUpdateFragment(fragmentManager.beginTransaction());
    }

    @Override
    public void finish()
    {
        // Every finish() call, including those from the base class, goes through finishImmediately
        // instead of the default finish.
        finishImmediately();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hw_pop_activity);
        setImmersive(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Returning true consumes the back press, so it neither closes the activity nor reaches
        // the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
