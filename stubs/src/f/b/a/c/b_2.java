// Stand-in for Android-PickerView's TimePickerBuilder, under the R8 name f.b.a.c.b_2 (the library is not served by any registry).
package f.b.a.c;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import f.b.a.f.c_2;

import java.util.Calendar;

/**
 * The stand-in picks a date (year, month, day) in Android's date dialog; the wheel's look (sizes,
 * colours, spacing, labels, cyclic wheels) does not apply to it, so those setters only keep the chain.
 */
public class b_2 {
    private final Context context;
    private final OnTimeSelectListener listener;
    private String cancelText;
    private String submitText;
    private String title;
    private Calendar date;
    private Calendar startDate;
    private Calendar endDate;

    public b_2(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** setType: which of year, month, day, hour, minute, second are offered */
    public b_2 J(boolean[] type) {
        return this;
    }

    /** setCancelText */
    public b_2 j(String text) {
        this.cancelText = text;
        return this;
    }

    /** setSubmitText */
    public b_2 A(String text) {
        this.submitText = text;
        return this;
    }

    /** setTitleText */
    public b_2 I(String text) {
        this.title = text;
        return this;
    }

    public b_2 k(int value) {
        return this;
    }

    public b_2 H(int value) {
        return this;
    }

    public b_2 G(int color) {
        return this;
    }

    public b_2 z(int color) {
        return this;
    }

    public b_2 i(int color) {
        return this;
    }

    public b_2 F(int color) {
        return this;
    }

    public b_2 h(int color) {
        return this;
    }

    public b_2 B(int color) {
        return this;
    }

    public b_2 C(int color) {
        return this;
    }

    public b_2 n(int color) {
        return this;
    }

    public b_2 t(float multiplier) {
        return this;
    }

    public b_2 f(boolean value) {
        return this;
    }

    public b_2 q(int count) {
        return this;
    }

    public b_2 v(boolean value) {
        return this;
    }

    /** setDate: the date preselected */
    public b_2 l(Calendar date) {
        this.date = date;
        return this;
    }

    /** setRangDate */
    public b_2 x(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    /** setDecorView: a dialog needs no parent view */
    public b_2 m(ViewGroup decorView) {
        return this;
    }

    /** build() */
    public c_2 b() {
        return new c_2(context, listener, date, startDate, endDate, title, submitText, cancelText);
    }
}
