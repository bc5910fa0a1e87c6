/*
 * Reuses all of NewBView's bubble handling and changes only the text. bindWater writes the
 * business name and the amount on two lines for YGBAccountGBItemBean items, and leaves items of
 * any other type without text.
 */
package com.jy.hotwheel.mainhealth.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.jy.hotwheel.mainhealth.model.YGBAccountGBItemBean;
import com.jy.hotwheel.newb.widget.NewBView;

/**
 * 可领取的金豆气泡，与 NewBView 相同，只是气泡数据为 YGBAccountGBItemBean（来源 + 金豆数）。
 */
public class YGBView extends NewBView {

    /**
     * Declares no methods of its own, so it carries exactly the parent listener's three callbacks.
     */
    public interface OnStarListenner extends NewBView.OnStarListenner {
    }

    public YGBView(Context context) {
        super(context);
    }

    public YGBView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YGBView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void bindWater(TextView water, Object item) {
        if (item instanceof YGBAccountGBItemBean) {
            YGBAccountGBItemBean bean = (YGBAccountGBItemBean) item;
            water.setText(bean.getBusinessName() + "\n" + bean.getNum());
        }
    }
}
