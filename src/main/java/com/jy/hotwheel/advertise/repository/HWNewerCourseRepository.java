/*
 * Repository whose @Keep constructor passes the given callback to BaseRepository and defines
 * nothing else.
 */
package com.jy.hotwheel.advertise.repository;

import androidx.annotation.Keep;

import com.jy.okhttp.Interface.ICallback;

import core.library.app.data.repository.BaseRepository;

public class HWNewerCourseRepository extends BaseRepository {

    @Keep
    public HWNewerCourseRepository(ICallback callback) {
        super(callback);
    }
}
