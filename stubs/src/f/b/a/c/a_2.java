// Stand-in for Android-PickerView's OptionsPickerBuilder, under the R8 name f.b.a.c.a_2 (the library is not served by any registry).
package f.b.a.c;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import f.b.a.f.b_2;

/**
 * The wheel's look (divider and text colours, visible items, line spacing, gravity, button colours)
 * does not apply to the list dialog the stand-in shows, so those setters only keep the chain.
 */
public class a_2 {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private int option1;
    private int option2;
    private int option3;

    public a_2(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** setDividerColor */
    public a_2 n(int color) {
        return this;
    }

    /** setItemVisibleCount */
    public a_2 p(int count) {
        return this;
    }

    /** setLineSpacingMultiplier */
    public a_2 s(float multiplier) {
        return this;
    }

    /** setTextColorCenter */
    public a_2 C(int color) {
        return this;
    }

    /** setContentTextSize / gravity */
    public a_2 k(int value) {
        return this;
    }

    /** setCancelColor */
    public a_2 i(int color) {
        return this;
    }

    /** setSubmitColor */
    public a_2 A(int color) {
        return this;
    }

    /** setSelectOptions: the positions preselected on each level */
    public a_2 y(int option1, int option2, int option3) {
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        return this;
    }

    /** setDecorView: a dialog needs no parent view */
    public a_2 m(ViewGroup decorView) {
        return this;
    }

    /** build() */
    public <T> b_2<T> b() {
        return new b_2<>(context, listener, option1, option2, option3);
    }
}
