/*
 * Callback reporting which list position in an account screen was clicked.
 */
package com.jy.hotwheel.account.callback;

public interface AccountItemClickListener {
    void onItemClick(int position);
}
