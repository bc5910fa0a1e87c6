/*
 * Sets a MutableLiveData value from any thread by choosing setValue or postValue according to the
 * calling thread. The other four methods are plain aliases of setValue.
 */
package app.util;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

/**
 * LiveData 赋值工具：主线程直接 setValue，其它线程 postValue；liveData 为空时忽略
 */
public class LiveDataUtils {

    public static <T> void setValue(MutableLiveData<T> liveData, T value) {
        if (liveData == null) {
            return;
        }
        // On the main thread observers are notified synchronously.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            liveData.setValue(value);
        } else {
            // postValue queues delivery to the main thread; if several posts arrive before it
            // runs, observers see only the last value.
            liveData.postValue(value);
        }
    }

    public static <T> void safeSetValue(MutableLiveData<T> liveData, T value) {
        setValue(liveData, value);
    }

    public static <T> void update(MutableLiveData<T> liveData, T value) {
        setValue(liveData, value);
    }

    public static <T> void setLiveData(MutableLiveData<T> liveData, T value) {
        setValue(liveData, value);
    }

    public static <T> void setLoading(MutableLiveData<T> liveData, T value) {
        setValue(liveData, value);
    }
}
