/*
 * Repository with no request methods of its own; its @Keep constructor only passes the callback to
 * BaseRepository.
 */
package com.jy.hotwheel.advertise.repository;

import androidx.annotation.Keep;

import com.jy.okhttp.Interface.ICallback;

import core.library.app.data.repository.BaseRepository;

public class HWAdvertiseRepository extends BaseRepository {

    @Keep
    public HWAdvertiseRepository(ICallback callback) {
        super(callback);
    }
}
