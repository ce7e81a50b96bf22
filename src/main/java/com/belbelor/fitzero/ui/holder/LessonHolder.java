/*
 * Shows one lesson's name in a list row and turns the row's focus and click events into calls.
 * create inflates item_lesson, whose root must be a TextView because bind casts it, and the
 * constructor registers the holder as both the focus and the click listener. Focus changes go to
 * the listener if one is set, and a click opens the player with the lesson from the last bind.
 */
package com.belbelor.fitzero.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belbelor.fitzero.R;
import com.belbelor.fitzero.model.response.Lesson;
import com.belbelor.fitzero.ui.acitivity.VideoPlayerActivity;

/**
 * One lesson in the list: shows its name, reports focus changes and opens the player on click.
 */
public class LessonHolder extends RecyclerView.ViewHolder implements View.OnFocusChangeListener, View.OnClickListener {
    /**
     * False until a holder has taken focus since the last reset, so only the first bound lesson
     * takes it.
     */
    private static boolean focusFlag;
    /**
     * Optional: while it is null, focus changes are dropped.
     */
    private LessonFocusListener<LessonHolder> focusListener;
    private Lesson lesson;

    private LessonHolder(View itemView) {
        super(itemView);
        itemView.setOnFocusChangeListener(this);
        itemView.setOnClickListener(this);
    }

    public static LessonHolder create(LayoutInflater inflater, ViewGroup parent) {
        return new LessonHolder(inflater.inflate(R.layout.item_lesson, parent, false));
    }

    /**
     * Set it to false before binding a new list so that the list's first bound row takes focus
     * again.
     */
    public static void setFocusFlag(boolean focusFlag) {
        LessonHolder.focusFlag = focusFlag;
    }

    public void setFocusListener(LessonFocusListener<LessonHolder> focusListener) {
        this.focusListener = focusListener;
    }

    public Lesson getLesson() {
        return this.lesson;
    }

    public void bind(Lesson lesson) {
        this.lesson = lesson;
        ((TextView) this.itemView).setText(lesson.getName());
        if (!focusFlag) {
            focusFlag = true;
            this.itemView.requestFocus();
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (this.focusListener != null) {
            this.focusListener.onFocusChanged(this, hasFocus);
        }
    }

    @Override
    public void onClick(View view) {
        // Before any bind, the lesson is still null here.
        VideoPlayerActivity.start(view.getContext(), this.lesson);
    }
}
