/*
 * Declares four private String fields over HWBaseNormalData; nothing in the class assigns them, so
 * each starts null.
 */
package com.jy.hotwheel.mainvip.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

public class YOpenMethodBean extends HWBaseNormalData {

        private String superVipGoldenNum;
        private String superVipGoldenPrice;
        private String superVipOriginalPrice;
        private String superVipPrice;

}
