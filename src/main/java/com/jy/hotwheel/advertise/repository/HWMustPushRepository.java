/*
 * Repository that passes its callback to BaseRepository and declares a loadData method that takes
 * no arguments.
 */
package com.jy.hotwheel.advertise.repository;

import androidx.annotation.Keep;

import com.jy.okhttp.Interface.ICallback;

import core.library.app.data.repository.BaseRepository;

public class HWMustPushRepository extends BaseRepository {

    @Keep
    public HWMustPushRepository(ICallback callback) {
        super(callback);
    }

    public void loadData() {

    }
}
