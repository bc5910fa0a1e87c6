/*
 * Repository that only passes its callback to BaseRepository; its @Keep constructor is its only
 * member.
 */
package com.jy.hotwheel.advertise.repository;

import androidx.annotation.Keep;

import com.jy.okhttp.Interface.ICallback;

import core.library.app.data.repository.BaseRepository;

public class HWMoreListRepository extends BaseRepository {

    @Keep
    public HWMoreListRepository(ICallback callback) {
        super(callback);
    }
}
