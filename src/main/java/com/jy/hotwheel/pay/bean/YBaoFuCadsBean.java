/*
 * Declares no members; all its data comes from HWBaseNormalData.
 */
package com.jy.hotwheel.pay.bean;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

public class YBaoFuCadsBean extends HWBaseNormalData {
}
