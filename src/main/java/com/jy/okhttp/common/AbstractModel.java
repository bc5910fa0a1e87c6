/*
 * Member-less class that JYOkHttp passes to ApiResponse.parse as the target model type.
 */
package com.jy.okhttp.common;

public class AbstractModel {

}
