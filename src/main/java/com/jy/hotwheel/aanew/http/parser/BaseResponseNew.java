/*
 * Generic envelope for API responses, filled by deserialization through the field names code,
 * message and data; T is the type of the data payload.
 */
package com.jy.hotwheel.aanew.http.parser;

/**
 * 接口返回的外层结构：{"code":200,"message":"...","data":...}
 *
 * @param <T> data 的类型
 */
public class BaseResponseNew<T> {

    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
