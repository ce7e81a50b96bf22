/*
 * Callback through which a list row's holder reports gaining or losing focus.
 */
package com.belbelor.fitzero.ui.holder;

public interface LessonFocusListener<T> {
    void onFocusChanged(T holder, boolean gainFocus);
}
