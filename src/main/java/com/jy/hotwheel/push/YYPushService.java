/*
 * Empty subclass of JPush's JCommonService that adds no behaviour of its own.
 */
package com.jy.hotwheel.push;

import cn.jpush.android.service.JCommonService;

public class YYPushService extends JCommonService {
}
