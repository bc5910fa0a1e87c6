/*
 * Subclass of IncludeViewInterface typed to YYTravelModelBean that also acts as its own click
 * listener; it keeps the constructing context in a field for its members.
 */
package app.health.account.view;

import android.content.Context;
import android.view.View;

import com.jy.hotwheel.common.view.IncludeViewInterface;
import com.jy.hotwheel.mainhealth.model.YYTravelModelBean;
import com.jy.hotwheel.mainhealth.widget.YYYMarqueeTextView;

public class TravelItemView extends IncludeViewInterface<YYTravelModelBean> implements View.OnClickListener {
    private Context context6;

    private YYYMarqueeTextView marqueeView;

    public TravelItemView(Context context) {
        super(context);
        // The context is kept here as well as being passed to the base constructor.
        this.context6 = context;
    }

    @Override
    public void fillData(YYTravelModelBean data) {
    }

    @Override
    public void getView(YYTravelModelBean data, View view) {
    }

    @Override
    public void onClick(View v) {
    }
}
