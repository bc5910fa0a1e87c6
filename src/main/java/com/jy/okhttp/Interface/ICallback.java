/*
 * Receives a request's start, its raw success body, or an error code and message, each paired with
 * the TagParam given to the request.
 */
package com.jy.okhttp.Interface;

import com.jy.okhttp.common.TagParam;

import org.json.JSONException;

public interface ICallback {
    public void onBegin(TagParam tag);
    public void onSuccess(TagParam tag, String value) throws JSONException;
    public void onError(int code, String msg,TagParam tag);
}
