/*
 * Turns a JSON response body into a BaseResponseNew whose generic payload type is chosen at
 * runtime, using one shared Gson instance. TypeToken.getParameterized builds the full generic
 * Type, so Gson fills the payload with dataType objects instead of untyped maps. Any parse
 * exception is logged and null is returned, so callers must check for null.
 */
package app.network.response;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jy.hotwheel.aanew.http.parser.BaseResponseNew;
import com.jy.okhttp.Utils.LogUtil;

import java.lang.reflect.Type;
import java.util.List;

public class ResponseParser2 {
    private static final String TAG = "ResponseParser";
    private static final Gson gson = new Gson();
    
    public static <T> BaseResponseNew<T> parseResponse(String json, Class<T> dataType) {
        try {
            Type type = TypeToken.getParameterized(BaseResponseNew.class, dataType).getType();
            return gson.fromJson(json, type);
        } catch (Exception e) {
            LogUtil.e(TAG, "Parse error: " + e.getMessage());
            return null;
        }
    }
    
    public static <T> BaseResponseNew<List<T>> parseResponseList(String json, Class<T> dataType) {
        try {
            // Nests the types, so a dataType of User yields the type BaseResponseNew<List<User>>.
            Type type = TypeToken.getParameterized(BaseResponseNew.class, 
                TypeToken.getParameterized(List.class, dataType).getType()).getType();
            return gson.fromJson(json, type);
        } catch (Exception e) {
            LogUtil.e(TAG, "Parse list error: " + e.getMessage());
            return null;
        }
    }
}
