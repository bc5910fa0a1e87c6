/*
 * Base page transformer for ViewPagerEx. Each transformPage call runs a reset step, then the
 * subclass's onTransform, then a post step. The reset step clears rotation, scale, pivot and
 * vertical offset. Unless paging is enabled, it also translates each page back by its own
 * displacement, so only the subclass moves it. It hides pages one or more pages away. When an
 * animation is set, the first two in-range positions seen for a view decide whether it animates in
 * or out. Once both an edge (±1) and the centre (0) have been hit, that history is cleared so the
 * next swipe is judged afresh.
 */
package com.jy.hotwheel.banner.Transformers;

import android.view.View;

import com.jy.hotwheel.banner.Animations.BaseAnimationInterface;
import com.jy.hotwheel.banner.Tricks.ViewPagerEx;

import app.view.ViewHelper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * ViewPager Transformer
 */
public abstract class BaseTransformer implements ViewPagerEx.PageTransformer {

    private BaseAnimationInterface animationInterface;
    /**
     * Holds at most two positions per view, used to infer swipe direction; emptied in
     * onPostTransform once edge and centre have both been reached.
     */
    private HashMap<View, ArrayList<Float>> positionHistory = new HashMap<>();
    public boolean edgeReached;
    public boolean centerReached;

    public void setAnimation(BaseAnimationInterface animationInterface){
        this.animationInterface = animationInterface;
    }

    public void onPostTransform(View view, float position){
        if(animationInterface !=null){
            // Exact float comparisons, so only calls landing precisely on -1, 0 or 1 trigger
            // deselect, select and the reached flags.
            if(position == -1.0f || position == 1.0f){
                animationInterface.animateDeselected(view);
                edgeReached = true;
            }else if(position == 0.0f){
                animationInterface.animateSelected(view);
                centerReached = true;
            }
            if(edgeReached && centerReached){
                positionHistory.clear();
                edgeReached = false;
                centerReached = false;
            }
        }
    }

    public void onPreTransform(View view, float position) {
        final float width = view.getWidth();

        ViewHelper.setRotationX(view, 0f);
        ViewHelper.setRotationY(view, 0);
        ViewHelper.setRotation(view, 0f);
        ViewHelper.setScaleX(view, 1f);
        ViewHelper.setScaleY(view, 1f);
        ViewHelper.setPivotX(view, 0f);
        ViewHelper.setPivotY(view, 0f);
        ViewHelper.setTranslationY(view, 0f);

        if (isPagingEnabled()) {
            ViewHelper.setTranslationX(view, 0f);
        } else {
            // Cancels the pager's own shift. For example, width 300 at position 0.5 gives -150, so
            // the page stays put and onTransform alone decides its motion.
            ViewHelper.setTranslationX(view, -width * position);
        }

        if(hideOffscreenPages()){
            ViewHelper.setAlpha(view, (position <= -1f || position >= 1f) ? 0f : 1f);
        }else{
            ViewHelper.setAlpha(view, 1f);
        }

        if(animationInterface!= null){
            // Only a view with no history or one entry gets here, so recording stops after two
            // positions until the history is cleared.
            if(!positionHistory.containsKey(view) || positionHistory.get(view).size()==1){
                // Positions at or beyond a whole page are not recorded, so an off-screen view
                // never starts a history.
                if(position <= -1)
                    return;
                if(position >= 1)
                    return;
                if(positionHistory.get(view)==null){
                    positionHistory.put(view, new ArrayList<Float>());
                }
                positionHistory.get(view).add(position);
                if(positionHistory.get(view).size() == 2){
                    float startPos = positionHistory.get(view).get(0);
                    float direction = positionHistory.get(view).get(1) - positionHistory.get(view).get(0);
                    // Example: 0.8 then 0.6 gives start 0.8 and direction -0.2, so the view
                    // animates in; 0.8 then 0.9 gives +0.1 and animates out. A start at or below
                    // zero reverses both outcomes.
                    if(startPos > 0){
                        if(direction > -1 && direction < 0){
                            animationInterface.animateIn(view);
                        }else {
                            animationInterface.animateOut(view);
                        }
                    }else{
                        if(direction > -1 && direction < 0){
                            animationInterface.animateOut(view);
                        }else{
                            animationInterface.animateIn(view);
                        }
                    }
                }
            }
        }

    }

    @Override
    public void transformPage(View view, float position) {
        onPreTransform(view, position);
        onTransform(view, position);
        onPostTransform(view, position);
    }

    public abstract void onTransform(View view, float position);

    public boolean isPagingEnabled() {
        return false;
    }

    public boolean hideOffscreenPages() {
        return true;
    }
}
