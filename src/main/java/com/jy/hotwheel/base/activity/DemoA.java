/*
 * Abstract class with a static counter shared by all subclasses and an update hook they implement.
 */
package com.jy.hotwheel.base.activity;

public abstract class DemoA {

    public static int  count = 0;

    public abstract void update(int cont);

}
