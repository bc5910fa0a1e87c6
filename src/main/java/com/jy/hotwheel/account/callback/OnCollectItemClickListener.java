/*
 * Reports a collection row click with its view, goods id and checked state.
 */
package com.jy.hotwheel.account.callback;

import android.view.View;

public interface OnCollectItemClickListener {
    void onCollectItemClick(View v,String goodsId,boolean isCheck);
}
