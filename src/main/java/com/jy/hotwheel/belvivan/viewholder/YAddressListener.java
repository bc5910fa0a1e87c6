/*
 * Callbacks fired by the address rows: HWAddressManageViewHolder calls the first two, and
 * YAddressZiTiViewHolder calls onSelfPickSelected.
 */
package com.jy.hotwheel.belvivan.viewholder;

import com.jy.hotwheel.belvivan.model.HWAddressModel;
import com.jy.hotwheel.belvivan.model.YYPickAddressBean;

public interface YAddressListener {

    void onAddressClick(HWAddressModel addressModel);

    void onAddressEdit(HWAddressModel addressModel);

    void onSelfPickSelected(YYPickAddressBean selfPickAddress);
}
