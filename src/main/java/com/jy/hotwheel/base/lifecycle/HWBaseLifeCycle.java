/*
 * Gives every ILifeCycle callback an empty body, so an instance added as a lifecycle observer
 * receives the annotated events without acting; subclasses can override single callbacks.
 */
package com.jy.hotwheel.base.lifecycle;

import androidx.lifecycle.LifecycleOwner;

public class HWBaseLifeCycle implements ILifeCycle {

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
