/*
 * Shows a list of notices as one scrolling marquee line inside an included view. getView must run
 * first, because it finds the text view that fillData writes to; fillData then joins the items and
 * restarts the scrolling.
 */
package app.health.account.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.common.view.IncludeViewInterface;
import com.jy.hotwheel.mainhealth.widget.YYYMarqueeTextView;

import java.util.List;

//跑马灯
public class MarqueeNoticeHolder extends IncludeViewInterface<List<String>> implements View.OnClickListener {
    private YYYMarqueeTextView noticeText;
    private Context context;
    private View.OnAttachStateChangeListener attachListener;

    public MarqueeNoticeHolder(Context context) {
        super(context);
        this.context = context;
    }


    @Override
    public void fillData(List<String> listScroll) {
        // Selection is cleared before the text changes and set again on a later pass of the
        // calling thread's message loop through the posted runnable, so scrolling restarts on the
        // new text. Each item is followed by four spaces to separate it from the next; an empty
        // list gives empty text.
        noticeText.setSelected(false);
        int n = listScroll.size();
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < n; i++) {
            stringBuffer.append(listScroll.get(i));
            stringBuffer.append("    ");
        }
        noticeText.setText(stringBuffer);
        // Each call replaces the previous listener. Focus is requested again whenever the view is
        // reattached.
        noticeText.removeOnAttachStateChangeListener(attachListener);
        attachListener = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                noticeText.requestFocus();
            }

            @Override
            public void onViewDetachedFromWindow(View view) {

            }
        };
        noticeText.addOnAttachStateChangeListener(attachListener);
        noticeText.requestFocus();
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                noticeText.setSelected(true);
            }
        });

    }

    @Override
    public void getView(List<String> listScroll, View v) {
        noticeText = v.findViewById(R.id.tvNotice);
    }

    @Override
    public void onClick(View view) {

    }
}
