/*
 * Streams text from a server over Server-Sent Events and passes each chunk to one SseListener.
 * Both request methods encode the session id and message into a GET query and open an EventSource
 * on a shared OkHttpClient. They then forward every JSON event's text field as a non-final chunk
 * and signal the end when the server closes the stream. The running flag and the generation
 * counter are shared by all callbacks and by stop(). Each new request or stop() bumps the
 * generation, so a failure from a replaced stream does not reset the flag or report an error.
 */
package com.jy.hotwheel.ai.request;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jy.okhttp.Utils.LogUtil;

import app.net.ApiUrls;
import app.util.FormatUtils;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.sse.EventSource;
import okhttp3.sse.EventSourceListener;
import okhttp3.sse.EventSources;

public class SseClient2 {
    /**
     * Set true when a request starts and again on open and on every event. Cleared on close, on a
     * current-generation failure, on a synchronous error, or by stop().
     */
    private volatile boolean running = false;
    /**
     * Incremented by each request and by stop(). Each request's callbacks capture their own value
     * and compare it with this field in onFailure.
     */
    private volatile int generation = 0;


    /**
     * For a completed stream, onText is called with isEnd false for each chunk, then once with an
     * empty string and isEnd true, then onClose. onError replaces the end signal when the stream
     * fails.
     */
    public interface SseListener {
        void onText(String text, boolean isEnd);
        void onClose();
        void onError(String msg);
    }

    private static final String TAG = "SseClient";

    private final SseListener listener;
    private final OkHttpClient httpClient;
    private EventSource eventSource;
    private final Gson gson = new Gson();

    /**
     * One client serves every request this instance makes. The zero read timeout keeps long pauses
     * between events from failing the stream.
     */
    public SseClient2(SseListener listener) {
        this.listener = listener;
        httpClient = new OkHttpClient.Builder()
                .readTimeout(0, TimeUnit.MILLISECONDS) // 不超时
                .build();
    }

    public boolean getRunning() {
        return running;
    }

    /**
     * Changes only the flag. It neither cancels the open stream nor bumps the generation, so
     * callbacks may overwrite it.
     */
    public void setRunning(boolean running) {
        this.running = running;
    }

    /**
     * Replaces any open stream with a new one to the ApiUrls.b3 endpoint and returns at once;
     * results arrive later through the listener.
     */
    public void requestTextStream(String sessionId, String message) {
        // Bumped before cancelling, so the old stream's onFailure sees a stale generation and
        // stays silent.
        final int requestGeneration = ++generation;
        if (eventSource != null) {
            // Keeps at most one open stream per instance; both request methods share this field.
            eventSource.cancel();
        }
        running = true;
        try {
            // 对sessionId和message进行UTF-8编码
            String X = URLEncoder.encode(sessionId, StandardCharsets.UTF_8.toString());
            // URLEncoder encodes spaces as '+' and reserved characters as %XX, so "a b&c" becomes
            // "a+b%26c" and cannot split the query. A null argument throws and lands in the catch
            // below.
            String Y = URLEncoder.encode(message, StandardCharsets.UTF_8.toString());
            // 构建URL
            String requestUrl = ApiUrls.b3 + "?sessionId=" + X + "&message=" + Y;
            LogUtil.d("JYOK", "requestUrl: " + requestUrl);
            Request request = new Request.Builder()
                    .url(requestUrl)
                    .build();

            // Connecting happens asynchronously, and OkHttp delivers the callbacks below on its
            // background threads, not the Android main thread.
            eventSource = EventSources.createFactory(httpClient)
                    .newEventSource(request, new EventSourceListener() {
                        @Override
                        public void onOpen(@NonNull EventSource eventSource, @NonNull Response response) {
                            super.onOpen(eventSource, response);
                            running = true;
                        }

                        @Override
                        public void onEvent(@NonNull EventSource eventSource, @Nullable String id, @Nullable String type, @NonNull String data) {
                            super.onEvent(eventSource, id, type, data);
                            LogUtil.d(TAG, "onEvent:\n" + data);
                            running = true;
                            try {
                                // The "[DONE]" marker is dropped. The end is reported only when
                                // the connection closes, in onClosed.
                                if ("[DONE]".equals(data.trim())) {
                                    return;
                                }

                                // Each event's data must be a JSON object. Malformed data or a
                                // non-string "text" value throws, and the catch drops just that
                                // event while the stream continues.
                                JsonObject json = JsonParser.parseString(data).getAsJsonObject();
                                if (json.has("text") && listener != null) {
                                    listener.onText(json.get("text").getAsString(),false);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onClosed(@NonNull EventSource eventSource) {
                            super.onClosed(eventSource);
                            LogUtil.d(TAG, "流结束啦--------**********");
                            // Runs for a normal end of stream. The flag is cleared before the
                            // final empty chunk and onClose are delivered, in that order, and
                            // there is no generation check here.
                            running = false;
                            if (listener != null) {
                                listener.onText("", true);
                                listener.onClose();
                            }
                        }

                        @Override
                        public void onFailure(@NonNull EventSource eventSource, @Nullable Throwable t, @Nullable Response response) {
                            super.onFailure(eventSource, t, response);
                            LogUtil.d(TAG, "onFailure----");

                            // A stream that was replaced or stopped no longer owns running.
                            if (requestGeneration != generation) {
                                return;
                            }
                            running = false;
                            // A connection-level failure arrives with a null response. Then the
                            // listener gets the fallback text.
                            if (listener != null) {
                                String message = response != null ? response.message() : null;
                                // The fallback text is used when the reason phrase is empty.
                                if (FormatUtils.isEmptyOrNull(message)) {
                                    message = "生成失败请稍后再试。。。";
                                }
                                // The listener sees the HTTP reason phrase, e.g. "Not Found" for a
                                // 404. The throwable t is never used for the message.
                                listener.onError(message);
                            }
                        }


                    });

        } catch (Exception e) {
            // Catches synchronous errors such as a null argument or a URL that Request.Builder
            // rejects. e.getMessage() may be null here.
            LogUtil.d(TAG, "Error during SSE connection");
            running = false;
            if (listener != null) listener.onError(e.getMessage());
        }
    }

    /**
     * Identical flow to requestTextStream, but it calls the ApiUrls.c3 endpoint and forwards each
     * event's "content" field instead of "text".
     */
    public void requestContentStream(String sessionId, String message) {
        final int requestGeneration = ++generation;
        if (eventSource != null) {
            eventSource.cancel();
        }
        running = true;
        try {
            // 对sessionId和message进行UTF-8编码
            String X = URLEncoder.encode(sessionId, StandardCharsets.UTF_8.toString());
            String Y = URLEncoder.encode(message, StandardCharsets.UTF_8.toString());
            // 构建URL
            String requestUrl = ApiUrls.c3 + "?sessionId=" + X + "&message=" + Y;
            LogUtil.d("JYOK", "requestUrl: " + requestUrl);
            Request request = new Request.Builder()
                    .url(requestUrl)
                    .build();

            eventSource = EventSources.createFactory(httpClient)
                    .newEventSource(request, new EventSourceListener() {
                        @Override
                        public void onOpen(@NonNull EventSource eventSource, @NonNull Response response) {
                            super.onOpen(eventSource, response);
                            running = true;
                        }

                        @Override
                        public void onEvent(@NonNull EventSource eventSource, @Nullable String id, @Nullable String type, @NonNull String data) {
                            super.onEvent(eventSource, id, type, data);
                            LogUtil.d(TAG, "onEvent:\n" + data);
                            running = true;
                            try {
                                if ("[DONE]".equals(data.trim())) {
                                    return;
                                }

                                JsonObject json = JsonParser.parseString(data).getAsJsonObject();
                                // Events without a "content" field are ignored silently.
                                if (json.has("content") && listener != null) {
                                    listener.onText(json.get("content").getAsString(),false);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onClosed(@NonNull EventSource eventSource) {
                            super.onClosed(eventSource);
                            LogUtil.d(TAG, "流结束啦--------**********");
                            running = false;
                            if (listener != null) {
                                listener.onText("", true);
                                listener.onClose();
                            }
                        }

                        @Override
                        public void onFailure(@NonNull EventSource eventSource, @Nullable Throwable t, @Nullable Response response) {
                            super.onFailure(eventSource, t, response);
                            LogUtil.d(TAG, "onFailure----");

                            // Example: this request captured 3, a newer request made generation 4,
                            // so this failure returns without touching running or the listener.
                            if (requestGeneration != generation) {
                                return;
                            }
                            running = false;
                            if (listener != null) {
                                String message = response != null ? response.message() : null;
                                if (FormatUtils.isEmptyOrNull(message)) {
                                    message = "生成失败请稍后再试。。。";
                                }
                                listener.onError(message);
                            }
                        }


                    });

        } catch (Exception e) {
            LogUtil.d(TAG, "Error during SSE connection");
            running = false;
            if (listener != null) listener.onError(e.getMessage());
        }
    }

    /**
     * Bumping the generation makes any onFailure from the cancelled stream return early. stop()
     * itself calls no listener method.
     */
    public void stop() {
        running = false;
        generation++;
        if (eventSource != null) eventSource.cancel();
    }


}
