// Stand-in for AndroidVideoCache's HttpProxyCacheServer, under the R8 name f.f.a.g_2 the callers use (not served by any registry).
package f.f.a;

import android.content.Context;

public class g_2 {

    /** No local caching proxy runs here: the player is handed the original URL. */
    public String getProxyUrl(String url) {
        return url;
    }

    /** HttpProxyCacheServer.Builder. */
    public static class b_2 {

        public b_2(Context context) {
        }

        /** maxCacheFilesCount(int): nothing is cached, so there is no limit to keep. */
        public b_2 h(int count) {
            return this;
        }

        /** build() */
        public g_2 b() {
            return new g_2();
        }
    }
}
