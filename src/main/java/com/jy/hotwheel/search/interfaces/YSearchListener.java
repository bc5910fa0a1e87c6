/*
 * A single no-argument callback; implementers decide what onSearch does.
 */
package com.jy.hotwheel.search.interfaces;

public interface YSearchListener {
    void onSearch();
}
