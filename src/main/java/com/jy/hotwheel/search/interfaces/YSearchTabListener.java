/*
 * Four callbacks: a visibility flag, a refresh signal, and integer channel id and sort type
 * values.
 */
package com.jy.hotwheel.search.interfaces;

public interface YSearchTabListener {

    void onVisibilityChanged(boolean isVisibility);

    void onRefresh();

    void onChannelId(int channelId);

    void onSortType(int sortType);
}
