/*
 * Holds a single API-level error code constant, ERR_ELECTRIC_REPEAT, with value 11108.
 */
package com.jy.okhttp.common;

/**
 * 	Api错误码
 */
public class ErrorCodeXinMai {
	
	public static final int ERR_ELECTRIC_REPEAT = 11108;
}
