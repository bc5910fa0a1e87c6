/*
 * Besides building the repository, the base class owns seven LiveData channels for page state and
 * one-off UI requests: full-page loading, the error page, the loading dialog, the link-converting
 * dialog, page launches, and toasts by resource id or by text. The many getters after the aliases
 * marker return these same seven objects, so a value set through one name reaches observers
 * registered through any other name.
 */
package com.jy.hotwheel.base.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.jy.hotwheel.base.bean.HWActivityBean;
import com.jy.okhttp.Interface.ICallback;
import com.jy.okhttp.Utils.LogUtil;

import core.library.app.data.repository.BaseRepository;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * ViewModel 基类。仓库类型取自泛型参数 R，以本 ViewModel 作为 ICallback 创建，
 * 所以仓库发出的请求都回到子类的 onBegin/onSuccess/onError，由子类按请求 tag 分发。
 * 没有泛型参数时 repository 为 null。
 */
public abstract class HWBaseViewModel<R extends BaseRepository> extends AndroidViewModel implements ICallback {

    /**
     * Set once in the constructor; null when no parameterized superclass names a BaseRepository
     * class.
     */
    protected R repository;

    /** 整页 loading */
    private final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    /** 无网络/加载失败页 */
    private final MutableLiveData<Boolean> noNetworkLiveData = new MutableLiveData<>();
    /** loading 弹窗 */
    private final MutableLiveData<Boolean> loadDialogLiveData = new MutableLiveData<>();
    /** 转链中的 loading 弹窗 */
    private final MutableLiveData<Boolean> convertLinkLoadingLiveData = new MutableLiveData<>();
    /** 跳转页面 */
    private final MutableLiveData<HWActivityBean> startActivityLiveData = new MutableLiveData<>();
    /** toast 文字资源 id */
    private final MutableLiveData<Integer> toastResLiveData = new MutableLiveData<>();
    /** toast 文字 */
    private final MutableLiveData<String> toastMessageLiveData = new MutableLiveData<>();

    public HWBaseViewModel(@NonNull Application application) {
        super(application);
        // This runs inside the base constructor, before any subclass field initializer has run,
        // and passes this half-built ViewModel to the repository as its callback.
        repository = createRepository();
    }

    @SuppressWarnings("unchecked")
    private R createRepository() {
        Class<?> clazz = getClass();
        // Walks up from the runtime class. With B extends A and A extends
        // HWBaseViewModel<FooRepo>, B's generic superclass A has no type arguments, so the loop
        // moves to A, whose superclass yields FooRepo.
        while (clazz != null && clazz != HWBaseViewModel.class) {
            Type type = clazz.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) type).getActualTypeArguments();
                // Only a concrete class counts. A type variable, as in C<T extends BaseRepository>
                // extends HWBaseViewModel<T>, is skipped, and if nothing else matches the result
                // is null.
                if (args.length > 0 && args[0] instanceof Class
                        && BaseRepository.class.isAssignableFrom((Class<?>) args[0])) {
                    try {
                        // Needs a public constructor whose single parameter is exactly ICallback,
                        // because getConstructor does not find non-public constructors.
                        return (R) ((Class<?>) args[0]).getConstructor(ICallback.class).newInstance(this);
                    } catch (Exception e) {
                        LogUtil.d(HWBaseViewModel.class.getSimpleName(), "Create repository error: " + e.getMessage());
                        // Any reflection failure is logged and rethrown, so the ViewModel itself
                        // fails to construct.
                        throw new IllegalStateException("Create repository error: " + args[0], e);
                    }
                }
            }
            clazz = clazz.getSuperclass();
        }
        return null;
    }

    public Context getContext() {
        // The Application context, which outlives any activity.
        return getApplication();
    }

    public MutableLiveData<Boolean> getLoadingLiveData() {
        return loadingLiveData;
    }

    public MutableLiveData<Boolean> getNoNetworkLiveData() {
        return noNetworkLiveData;
    }

    public MutableLiveData<Boolean> getLoadDialogLiveData() {
        return loadDialogLiveData;
    }

    public MutableLiveData<Boolean> getConvertLinkLoadingEvent() {
        return convertLinkLoadingLiveData;
    }

    public MutableLiveData<HWActivityBean> getStartActivityEvent() {
        return startActivityLiveData;
    }

    public MutableLiveData<Integer> getToastResLiveData() {
        return toastResLiveData;
    }

    public MutableLiveData<String> getToastMessageLiveData() {
        return toastMessageLiveData;
    }

    // 以下为页面和子类使用的别名

    public MutableLiveData<Boolean> getFullLoadingEvent() {
        // Same object as getLoadingLiveData, as are the six getters that follow.
        return loadingLiveData;
    }

    public MutableLiveData<Boolean> getContentLoadingEvent() {
        return loadingLiveData;
    }

    public MutableLiveData<Boolean> getLoading() {
        return loadingLiveData;
    }

    public MutableLiveData<Boolean> getLoadingData() {
        return loadingLiveData;
    }

    public MutableLiveData<Boolean> getLoadingLive() {
        return loadingLiveData;
    }

    public MutableLiveData<Boolean> loadingLiveData() {
        return loadingLiveData;
    }

    public MutableLiveData<Boolean> getLoadingState() {
        return loadingLiveData;
    }

    /**
     * Both error aliases return noNetworkLiveData.
     */
    public MutableLiveData<Boolean> getNetErrorEvent() {
        return noNetworkLiveData;
    }

    public MutableLiveData<Boolean> getNetworkErrorState() {
        return noNetworkLiveData;
    }

    public MutableLiveData<Boolean> getLoadingDialogEvent() {
        return loadDialogLiveData;
    }

    /**
     * These three getters return toastResLiveData.
     */
    public MutableLiveData<Integer> getToastResEvent() {
        return toastResLiveData;
    }

    public MutableLiveData<Integer> getMessageRes() {
        return toastResLiveData;
    }

    public MutableLiveData<Integer> toastLiveData() {
        return toastResLiveData;
    }

    /**
     * These four getters return toastMessageLiveData.
     */
    public MutableLiveData<String> getToastTextEvent() {
        return toastMessageLiveData;
    }

    public MutableLiveData<String> getMessage() {
        return toastMessageLiveData;
    }

    public MutableLiveData<String> messageLiveData() {
        return toastMessageLiveData;
    }

    public MutableLiveData<String> getToastLive() {
        return toastMessageLiveData;
    }
}
