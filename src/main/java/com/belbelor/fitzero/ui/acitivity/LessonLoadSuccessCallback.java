/*
 * Handles a successful lesson load by first caching the list under the same key the error callback
 * reads, then showing it. A later failed load can therefore fall back to this list.
 */
package com.belbelor.fitzero.ui.acitivity;

import com.belbelor.fitzero.model.response.Lesson;
import com.belbelor.fitzero.net.JsonCache;

import java.util.List;

import rx.functions.Action1;

class LessonLoadSuccessCallback implements Action1<List<Lesson>> {
    final MainActivity activity;

    LessonLoadSuccessCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(List<Lesson> lessons) {
        JsonCache.putCachedObject("cache_key_get_lessons", lessons);
        activity.showLessons(lessons);
    }
}
