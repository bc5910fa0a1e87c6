/*
 * Declares no fields or methods of its own and only inherits from HWBaseNormalData.
 */
package com.jy.hotwheel.common.dialog.bean;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

public class YDialogPayWayItemBean extends HWBaseNormalData {

}
