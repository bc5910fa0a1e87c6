package app.module.core.anim.view;

import android.view.View;

/**
 * Used on API 11 to 13. Every property call goes to the platform animator, as in the base class.
 */
public class ViewPropertyAnimatorApi11 extends ViewPropertyAnimatorBase {

    public ViewPropertyAnimatorApi11(View view) {
        super(view);
    }
}
