/*
 * Holds a single process-wide loader, created on the first getInstance call, so its inherited
 * builder is shared by every caller.
 */
package app.request;

import app.base.BaseLoader;

public class SingletonLoader extends BaseLoader {
    private static volatile SingletonLoader instance;

    public static synchronized SingletonLoader getInstance() {
        if (instance == null) {
            synchronized (SingletonLoader.class) {
                if (instance == null) {
                    instance = new SingletonLoader();
                }
            }
        }
        return instance;
    }
}
