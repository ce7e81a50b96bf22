/*
 * Handles a failed lesson load by reading the list last cached under cache_key_get_lessons. If the
 * cache yields null or an empty list it shows a failure toast; otherwise it passes the cached
 * lessons to MainActivity.showLessons.
 */
package com.belbelor.fitzero.ui.acitivity;

import com.belbelor.fitzero.R;
import com.belbelor.fitzero.util.ToastUtils;
import com.belbelor.fitzero.model.response.Lesson;
import com.belbelor.fitzero.net.JsonCache;

import java.util.List;

import rx.functions.Action1;

class LessonLoadErrorCallback implements Action1<Throwable> {
    final MainActivity activity;

    LessonLoadErrorCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Throwable throwable) {
        // A plain List.class would lose the element type, so the TypeToken subclass is needed to
        // rebuild Lesson objects.
        List<Lesson> cachedObject = JsonCache.getCachedObject("cache_key_get_lessons", new LessonListTypeToken(this).getType());
        if (cachedObject == null || cachedObject.isEmpty()) {
            ToastUtils.show(activity, R.string.lessons_load_failed);
        } else {
            activity.showLessons(cachedObject);
        }
    }
}
