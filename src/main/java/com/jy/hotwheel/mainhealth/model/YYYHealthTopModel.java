/*
 * Declares no fields or methods; it adds nothing beyond its parent.
 */
package com.jy.hotwheel.mainhealth.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

public class YYYHealthTopModel extends HWBaseNormalData {
}
