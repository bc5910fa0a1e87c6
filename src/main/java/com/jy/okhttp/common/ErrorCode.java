/*
 * Static integer error codes, separate from the negative codes JYOkHttp reports: zero for no
 * error, 769–772 for request and certification failures, 784–785 for timeout and reachability, 800
 * for server control.
 */
package com.jy.okhttp.common;

public class ErrorCode {

	public static final int ERR_NO_ERROR = 0;			// 没有错误
	public static final int ERR_NET_ERROR				= 769;	// 网络下发非200错误页面
	public static final int ERR_PHONE_NET_ERROR			= 770;	// 手机端网络断开
	public static final int ERR_INVALID_URL				= 771;	// 无效url
	public static final int ERR_CERTIFICATION_FAILED	= 772;	// 资质认证失败


	// 握手超时
	public static final int ERR_NET_TIMEOUT = 784;
	// 网络不可达
	public static final int ERR_NET_UNACCESS = 785;


	// 控制错误
	public static final int ERR_SERVER_CONTROL	= 800;
}
