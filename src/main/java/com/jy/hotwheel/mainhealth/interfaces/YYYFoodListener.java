/*
 * Callback that passes the list position to mark as selected.
 */
package com.jy.hotwheel.mainhealth.interfaces;

public interface YYYFoodListener {

    void updateSelectedListView(int position);
}
