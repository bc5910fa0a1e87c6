package com.jy.hotwheel.banner.SliderTypes;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

/**
 * One slide of the SliderLayout. It carries a bundle for the caller's own data and the click
 * listener; subclasses build the page view.
 */
public abstract class BaseSliderView {

    protected Context context;
    private Bundle bundle;
    private OnSliderClickListener onSliderClickListener;

    protected BaseSliderView(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Null until setArguments is called.
     */
    public Bundle getBundle() {
        return bundle;
    }

    public void setArguments(Bundle bundle) {
        this.bundle = bundle;
    }

    public void setOnSliderClickListener(OnSliderClickListener listener) {
        this.onSliderClickListener = listener;
    }

    /**
     * Builds a new page view on every call, because an endless pager may show the same slide at
     * two positions at once. A click on the view goes to the slider's listener.
     */
    public View getView() {
        View view = createView();
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSliderClickListener != null) {
                    onSliderClickListener.onSliderClick(BaseSliderView.this);
                }
            }
        });
        return view;
    }

    protected abstract View createView();
}
