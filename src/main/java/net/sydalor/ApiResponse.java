/*
 * Parses a JSON reply with code, message, timestamp and data into an ApiResponse, turning data
 * into one typed object, a list or a plain value according to its JSON kind. One shared Gson
 * instance does the typed conversion and also serves toJson. parse calls parse2 and then copies
 * each result into the m-prefixed fields, which parse2 leaves at their defaults.
 */
package net.sydalor;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.ToNumberStrategy;
import com.google.gson.stream.JsonReader;
import com.jy.okhttp.Utils.LogUtil;
import com.jy.okhttp.common.AbstractModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Api返回的数据
 */
public class ApiResponse<T> {
    private static final String TAG = "a";
    private static final String KEY_CODE = "code";//状态码
    private static final String KEY_MESSAGE = "message";
    private static final String KEY_TIMESTAMP = "timestamp";//响应时间
    private static final String KEY_DATA = "data";//返回数据
    public int code;//状态码
    public String message;
    public long timestamp;
    public T data;
    public List<T> dataList;
    public List<String> rawList;
    // JYOkHttp 及各 ViewModel 读取的字段名，由 parse 填入，与上面同值
    public int mCode;
    public String mMessage;
    public long mTimeStamp;
    public T mData;
    public List<T> mDataAsList;
    public List<String> mUrls;

    private static Gson gson;

    // 整数值按int或long返回，其余按double返回
    static {
        if (gson == null)
            gson = new GsonBuilder().setObjectToNumberStrategy(new ToNumberStrategy() {
                @Override
                public Number readNumber(JsonReader in) throws IOException {
                    double d = in.nextDouble();
                    if (d % 1.0 == 0) {
                        if (Integer.MIN_VALUE <= d && d <= Integer.MAX_VALUE) {
                            return (int) d;
                        } else {
                            return (long) d;
                        }
                    } else {
                        return d;
                    }
                }
            }).create();
    }

    public synchronized static String toJson(Object object) {
        if (gson != null)
            return gson.toJson(object);
        return null;
    }

    /**
     * 同 parse2，另把结果填入 mCode、mMessage、mTimeStamp、mData、mDataAsList、mUrls
     */
    public static <T> ApiResponse<T> parse(String response, Class<T> tClass) {
        ApiResponse<T> apiResponse = parse2(response, tClass);
        apiResponse.mCode = apiResponse.code;
        apiResponse.mMessage = apiResponse.message;
        apiResponse.mTimeStamp = apiResponse.timestamp;
        apiResponse.mData = apiResponse.data;
        apiResponse.mDataAsList = apiResponse.dataList;
        apiResponse.mUrls = apiResponse.rawList;
        return apiResponse;
    }

    public static <T> ApiResponse parse2(String response, Class<T> tClass) {
        ApiResponse<T> apiResponse = new ApiResponse<T>();

        try {
            // A reply that is not a JSON object throws JSONException, which is logged, and the
            // returned ApiResponse keeps all its fields at their defaults.
            JSONObject json = new JSONObject(response);
            //key: code
            apiResponse.code = json.optInt(KEY_CODE);
            //key: message
            apiResponse.message = json.optString(KEY_MESSAGE);

            apiResponse.timestamp = json.optLong(KEY_TIMESTAMP);

            // For AbstractModel only the envelope fields are read, and data is ignored.
            if (tClass == AbstractModel.class)
                return apiResponse;

            // data is read back as text and tokenized to learn its kind. A missing data key yields
            // an empty string, whose nextValue throws JSONException, so only code, message and
            // timestamp are kept.
            JSONTokener jsonTokener = new JSONTokener(json.optString(KEY_DATA));
            Object nextValue;
            nextValue = jsonTokener.nextValue();

            if (nextValue instanceof JSONObject) {
                //{key:{},key:""}
                apiResponse.data = gson.fromJson(json.optString(KEY_DATA), tClass);
            } else if (nextValue instanceof JSONArray) {
                //[{},{}]
                JsonArray array = new JsonParser().parse(json.optString(KEY_DATA)).getAsJsonArray();
                apiResponse.dataList = new ArrayList<>();
                apiResponse.rawList = new ArrayList<>();
                // Object elements go through Gson into dataList. Any other element, such as a
                // string or a number, goes into rawList as its JSON text, so a string keeps its
                // quotes.
                for (JsonElement obj : array) {
                    if (obj.isJsonObject())
                        apiResponse.dataList.add(gson.fromJson(obj, tClass));
                    else
                        apiResponse.rawList.add(obj.toString());
                }
            } else if (nextValue != JSONObject.NULL) {
                //value; "data": null leaves data null
                apiResponse.data = (T) nextValue;
            }
        } catch (JSONException e) {
            LogUtil.e(TAG, "--->err: " + e.getMessage());
        }

        return apiResponse;
    }
}
