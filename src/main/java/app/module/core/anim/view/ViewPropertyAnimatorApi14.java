package app.module.core.anim.view;

import android.view.View;

/**
 * Used on API 14 and up. Every property call goes to the platform animator, as in the base class.
 */
public class ViewPropertyAnimatorApi14 extends ViewPropertyAnimatorApi11 {

    public ViewPropertyAnimatorApi14(View view) {
        super(view);
    }
}
