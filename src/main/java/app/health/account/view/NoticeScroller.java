/*
 * Drives a marquee text view with a list of notices joined into one scrolling string. setNotices
 * stops the marquee, sets the new text, and makes sure the view takes focus now and again whenever
 * it is attached to a window. It then turns the marquee back on in a later message on the current
 * thread.
 */
package app.health.account.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;

import com.jy.hotwheel.R;
import com.jy.hotwheel.mainhealth.widget.YYYMarqueeTextView;

import java.util.List;

public class NoticeScroller {

    private Context context;

    private YYYMarqueeTextView marqueeText; // 跑马灯

    private View.OnAttachStateChangeListener attachListener;

    public NoticeScroller(Context context, @NonNull View parent) {
        marqueeText = parent.findViewById(R.id.tvNotice);

    }

    public void setNotices(List<String> listScroll) {

        // Deselecting first means the later setSelected(true) starts the marquee fresh on the new
        // text.
        marqueeText.setSelected(false);
        int len = listScroll.size();
        // Every notice is followed by four spaces, so ["A", "B"] becomes "A    B    " and the gap
        // also separates the last notice from the first as the text loops. An empty list gives
        // empty text.
        StringBuffer scroll = new StringBuffer();
        for (int i = 0; i < len; i++) {
            scroll.append(listScroll.get(i));
            scroll.append("    ");
        }
        marqueeText.setText(scroll);
        // The attach listener is replaced on every call, and it requests focus on attach.
        marqueeText.removeOnAttachStateChangeListener(attachListener);
        attachListener = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                marqueeText.requestFocus();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {

            }
        };
        marqueeText.addOnAttachStateChangeListener(attachListener);
        marqueeText.requestFocus();
        // new Handler() binds to the calling thread's Looper, so this must run on a Looper thread,
        // normally the main one. Selection waits until the current message, with its text and
        // focus changes, has finished.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                marqueeText.setSelected(true);
            }
        });
    }
}
