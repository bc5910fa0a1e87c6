package com.jy.hotwheel.common.model;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

/**
 * 健康首页库存信息（GET_INVENTORY 的 data）
 */
public class YYInventoryBean extends HWBaseNormalData {
}
