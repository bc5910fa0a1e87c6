package com.jy.okhttp;

/*
 * 存放资源映射关系的类
 */
public final class R {
	private R() {
	}
}
