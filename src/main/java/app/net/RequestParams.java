/*
 * Collects request parameters in a map for chained put calls, then outputs them as JSON or as a
 * map.
 */
package app.net;

import app.util.JsonUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求参数构建器
 */
public class RequestParams {
    private final Map<String, Object> params = new HashMap<>();

    @Deprecated
    public static RequestParams newInstance() {
        return create();
    }

    public static RequestParams create() {
        return new RequestParams();
    }

    public String toJsonString() {
        return JsonUtils.toJson(params);
    }

    /**
     * Returns a copy, so changes the caller makes don't reach this builder.
     */
    public Map<String, Object> toMap() {
        return new HashMap<>(params);
    }

    /**
     * Putting an existing key overwrites its value.
     */
    public RequestParams put(String key, Object value) {
        this.params.put(key, value);
        return this;
    }
}
