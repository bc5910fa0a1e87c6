/*
 * A click listener that calls myOnClick only when DisplayUtil.isClickAllowed accepts the
 * configured interval, which defaults to 200, so clicks it refuses are dropped. Subclasses put
 * their click handling in myOnClick.
 */
package com.jy.hotwheel.common.interfaces;

import android.view.View;

import app.ui.widget.DisplayUtil;

public abstract class MyOnClickListener implements View.OnClickListener {

    private int interval=200;
    /**
     * This class only stores the flag, and subclasses or callers read it.
     */
    public int flag=0;
    public MyOnClickListener(){}
    public MyOnClickListener(int interval){
        this.interval = interval;
    }

    public MyOnClickListener(int interval, int flag){
        this.interval = interval;
        this.flag=flag;
    }

    public abstract void myOnClick(View v);
    @Override
    public void onClick(View v) {
            if (DisplayUtil.isClickAllowed(interval)) {
                myOnClick(v);
            }
    }
}
