package app.shared.base.net.http;

import java.io.IOException;
import java.util.Map;

import app.net.HeaderManager;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 网络请求拦截器：给每个请求加上公共请求头（HeaderManager.buildHeaders）
 */
public class HttpConfig implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        // Headers are built per request, so a new login token is sent at once.
        for (Map.Entry<String, String> entry : HeaderManager.getInstance().buildHeaders().entrySet()) {
            builder.header(entry.getKey(), entry.getValue());
        }
        return chain.proceed(builder.build());
    }
}
