/*
 * Wraps one shared Gson instance to turn objects into JSON text and back, including JSON string
 * arrays into lists and JSON objects into string-keyed maps. Each parse* method only forwards to
 * its to* counterpart, so both names give identical results.
 */
package app.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

/**
 * Gson 工具类
 */
public class JsonUtils {

    /**
     * Gson instances are thread-safe, so this single static one serves every caller.
     */
    private static final Gson gson = new Gson();

    private JsonUtils() {
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    /**
     * JSON 数组转字符串列表
     */
    public static List<String> toStringList(String json) {
        // The anonymous TypeToken subclass keeps the List<String> element type at runtime, which
        // List.class alone cannot carry.
        return gson.fromJson(json, new TypeToken<List<String>>() {
        }.getType());
    }

    public static List<String> parseList(String json) {
        return toStringList(json);
    }

    /**
     * JSON 对象转 Map，数字按 Gson 默认规则解析为 Double
     */
    public static Map<String, Object> toMap(String json) {
        // Because the value type is Object, nested objects also come back as maps and arrays as
        // lists.
        return gson.fromJson(json, new TypeToken<Map<String, Object>>() {
        }.getType());
    }

    public static Map<String, Object> parseMap(String json) {
        return toMap(json);
    }
}
