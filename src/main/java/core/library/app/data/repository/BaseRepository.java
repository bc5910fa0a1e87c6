/*
 * Base for repositories that keeps one request callback under three protected field names, all set
 * to the same object by the constructor.
 */
package core.library.app.data.repository;

import com.jy.okhttp.Interface.ICallback;

/**
 * describe: 仓库基类，持有请求回调（一般是对应的 ViewModel），子类把它交给 JYOkHttp
 */
public class BaseRepository {
    protected ICallback callback;
    // 部分仓库沿用的旧字段名，与 callback 是同一个回调
    protected ICallback httpcore;
    protected ICallback entryTag;

    public BaseRepository(ICallback callback) {
        this.callback = callback;
        this.httpcore = callback;
        this.entryTag = callback;
    }
}
