package com.jy.hotwheel.base.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

/**
 * Each method is called for the lifecycle event named in its annotation and receives the owner
 * that emitted it. ON_PAUSE and ON_STOP move the owner back down to STARTED and CREATED, which is
 * why those states appear twice in the Javadoc.
 */
public interface ILifeCycle extends LifecycleObserver {
    /**
     * 对应 Lifecycle.State#CREATED
     * Activity#onCreate()
     * Fragment#onCreate()
     *
     * @param owner LifecycleOwner对应应用组件
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate(LifecycleOwner owner);

    /**
     * 对应 Lifecycle.State#STARTED
     * Activity#onStart()
     * Fragment#onStart()
     *
     * @param owner LifecycleOwner对应应用组件
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void onStart(LifecycleOwner owner);

    /**
     * 对应 Lifecycle.State#RESUMED
     * Activity#onResume()
     * Fragment#onResume()
     *
     * @param owner LifecycleOwner对应应用组件
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onResume(LifecycleOwner owner);

    /**
     * 对应 Lifecycle.State#STARTED
     * Activity#onPause()
     * Fragment#onPause()
     *
     * @param owner LifecycleOwner对应应用组件
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause(LifecycleOwner owner);

    /**
     * 对应 Lifecycle.State#CREATED
     * Activity#onStop()
     * Fragment#onStop()
     *
     * @param owner LifecycleOwner对应应用组件
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void onStop(LifecycleOwner owner);

    /**
     * 对应 Lifecycle.State#DESTROYED
     * Activity#onDestroy()
     * Fragment#onDestroy()
     *
     * @param owner LifecycleOwner对应应用组件
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(LifecycleOwner owner);
}
