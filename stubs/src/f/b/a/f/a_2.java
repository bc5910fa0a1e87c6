// Stand-in for Android-PickerView's BasePickerView, under the R8 name f.b.a.f.a_2 (the library is not served by any registry).
package f.b.a.f;

import android.app.Dialog;
import android.content.Context;

public abstract class a_2 {
    protected final Context context;
    protected Dialog dialog;

    protected a_2(Context context) {
        this.context = context;
    }

    /** isShowing() */
    public boolean r() {
        return dialog != null && dialog.isShowing();
    }

    /** show() */
    public abstract void x();
}
