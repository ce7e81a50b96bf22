/*
 * Captures List<Lesson> as a Gson TypeToken subclass, so getType() returns the full generic type
 * for deserializing cached lessons.
 */
package com.belbelor.fitzero.ui.acitivity;

import com.google.gson.reflect.TypeToken;
import com.belbelor.fitzero.model.response.Lesson;

import java.util.List;

class LessonListTypeToken extends TypeToken<List<Lesson>> {
    final LessonLoadErrorCallback callback;

    LessonListTypeToken(LessonLoadErrorCallback callback) {
        this.callback = callback;
    }
}
