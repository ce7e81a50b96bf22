/*
 * RecyclerView adapter that shows a list of lessons in LessonHolder views. Every holder it creates
 * gets the current focus listener, which MainActivity supplies.
 */
package com.belbelor.fitzero.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.belbelor.fitzero.model.response.Lesson;
import com.belbelor.fitzero.ui.holder.LessonFocusListener;
import com.belbelor.fitzero.ui.holder.LessonHolder;

import java.util.ArrayList;
import java.util.List;

public class LessonAdapter extends RecyclerView.Adapter {
    private LessonFocusListener<LessonHolder> listener;
    /**
     * Starts empty, so the list shows no items until setLessons is called.
     */
    private List<Lesson> lessons = new ArrayList<>();

    public LessonAdapter(LessonFocusListener<LessonHolder> listener) {
        setListener(listener);
    }

    @Override
    public int getItemCount() {
        return this.lessons.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createLessonHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only LessonHolder views are ever created, so this cast holds. viewType is ignored.
        bindLesson((LessonHolder) holder, position);
    }

    public void bindLesson(LessonHolder holder, int position) {
        holder.bind(this.lessons.get(position));
    }

    public void setListener(LessonFocusListener<LessonHolder> listener) {
        this.listener = listener;
    }

    public void setLessons(List<Lesson> lessons) {
        // Keeps the caller's list itself, then redraws every item.
        this.lessons = lessons;
        notifyDataSetChanged();
    }

    public LessonHolder createLessonHolder(ViewGroup parent, int viewType) {
        LessonHolder holder = LessonHolder.create(LayoutInflater.from(parent.getContext()), parent);
        // The listener is applied when the holder is created, so setListener affects only holders
        // created afterwards.
        holder.setFocusListener(this.listener);
        return holder;
    }
}
