/*
 * Empty Serializable base type that plain data beans such as HWActivityBean extend.
 */
package com.jy.hotwheel.base.bean;

import java.io.Serializable;

public class HWBaseNormalData implements Serializable
{
}
