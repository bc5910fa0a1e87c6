/*
 * Repository for the web view screen that only passes its HTTP callback to BaseRepository and adds
 * no behavior of its own.
 */
package com.jy.hotwheel.webview.repository;

import androidx.annotation.Keep;

import com.jy.okhttp.Interface.ICallback;

import core.library.app.data.repository.BaseRepository;

public class HWShowWebViewRepository extends BaseRepository {

    @Keep
    public HWShowWebViewRepository(ICallback httpcoreCallback) {
        super(httpcoreCallback);
    }

}
