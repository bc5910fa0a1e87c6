// Stand-in for AndroidVideoCache's HttpProxyCacheServer (the library is not served by any registry).
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {

    /** No local caching proxy runs here: the player is handed the original URL. */
    public String getProxyUrl(String url) {
        return url;
    }

    public static class Builder {

        public Builder(Context context) {
        }

        /** Nothing is cached, so there is no limit to keep. */
        public Builder maxCacheFilesCount(int count) {
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer();
        }
    }
}
