/*
 * A VideoView whose measuring can scale a stored aspect size so that it fills the given space in
 * both directions, overflowing in one of them. Until setSizeX supplies that size, it takes the
 * default size from the measure specs. The constructors and onKeyDown only pass through to
 * VideoView.
 */
package com.jy.hotwheel.common.media;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.VideoView;

public class YCustomVideoView extends VideoView {

    private float aspectWidth = 0;
    private float aspectHeight = 0;

    public YCustomVideoView(Context context) {
        super(context);
    }

    public YCustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YCustomVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public YCustomVideoView(Context context, AttributeSet attrs,
                            int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int w = getDefaultSize(0, widthMeasureSpec);
        int h = getDefaultSize(0, heightMeasureSpec);
        Log.d("devuser","w!!!!!!=" + w + ";h!!!!!=" + h );
        // A width of zero means no aspect has been set yet, so the view just takes the space
        // offered.
        if (aspectWidth == 0) {
            setMeasuredDimension(w, h);
        } else {
            float scaleW = (float) w / aspectWidth;
            float scaleH = (float) h / aspectHeight;
            // Taking the larger ratio makes both sides at least fill the space. For example, a 4x3
            // aspect in 1200x1500 gives ratios of 300 and 500, and 500 yields 2000x1500, so the
            // sides are cropped.
            float scale = scaleW > scaleH ? scaleW : scaleH;
            int neww = (int) (aspectWidth * scale);
            int newh = (int) (aspectHeight * scale);
            // Because the larger ratio is used, neww only drops below w when truncating to int
            // loses a fraction, and then the plain size is kept.
            if (neww >= w) {  //匹配w,最大范围
                setMeasuredDimension(neww, newh);
            } else {
                setMeasuredDimension(w, h);
            }
        }
    }

    /**
     * Stores the aspect for the next measure pass, and postInvalidate can be called from threads
     * other than the UI thread.
     */
    public void setSizeX(int w, int h) {
        aspectWidth = w;
        aspectHeight = h;
        Log.d("devuser","w=" + aspectWidth + ";h=" + aspectHeight );
        postInvalidate();
    }



}
