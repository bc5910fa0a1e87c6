/*
 * Implements every ILifeCycle callback with an empty body, so the instance HWBaseFragment
 * registers in its constructor receives each lifecycle event and does nothing.
 */
package com.jy.hotwheel.base.lifecycle;

import androidx.lifecycle.LifecycleOwner;

public class HWBaseFragmentLifeCycle implements ILifeCycle {
    @Override
    public void onCreate(LifecycleOwner owner) {

    }

    @Override
    public void onStart(LifecycleOwner owner) {

    }

    @Override
    public void onResume(LifecycleOwner owner) {

    }

    @Override
    public void onPause(LifecycleOwner owner) {

    }

    @Override
    public void onStop(LifecycleOwner owner) {

    }

    @Override
    public void onDestroy(LifecycleOwner owner) {

    }
}
