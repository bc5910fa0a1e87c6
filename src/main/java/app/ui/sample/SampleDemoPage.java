/*
 * Subclass of DemoA whose update hook ignores the position and does nothing.
 */
package app.ui.sample;

import com.jy.hotwheel.base.activity.DemoA;

public class SampleDemoPage extends DemoA {

    @Override
    public void update(int postion) {
    }

}
