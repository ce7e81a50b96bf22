package com.belbelor.fitzero.ui.acitivity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.belbelor.fitzero.R;
import com.belbelor.fitzero.ui.widget.FrescoView;

/**
 * Fills MainActivity's views by id. It assigns the fields directly, so they must stay non-private
 * and keep these names.
 */
public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {

    @Override
    public void bind(Finder finder, T target, Object source) {
        // findRequiredView fails when the layout lacks the id, and the quoted text names the field
        // in that error.
        target.mFvBackgroundImage = (FrescoView) finder.castView((View) finder.findRequiredView(source, R.id.main_background_image, "field 'mFvBackgroundImage'"), R.id.main_background_image, "field 'mFvBackgroundImage'");
        target.mRvLessonList = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.lesson_recycler, "field 'mRvLessonList'"), R.id.lesson_recycler, "field 'mRvLessonList'");
        target.mTvDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.lesson_desc, "field 'mTvDesc'"), R.id.lesson_desc, "field 'mTvDesc'");
        target.mTvEquipment = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.lesson_equipment, "field 'mTvEquipment'"), R.id.lesson_equipment, "field 'mTvEquipment'");
        target.mTvInfo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.lesson_info, "field 'mTvInfo'"), R.id.lesson_info, "field 'mTvInfo'");
        target.mTvLessonEquipment = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.lesson_equipment2, "field 'mTvLessonEquipment'"), R.id.lesson_equipment2, "field 'mTvLessonEquipment'");
        target.mTvLessonInfo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.lesson_info2, "field 'mTvLessonInfo'"), R.id.lesson_info2, "field 'mTvLessonInfo'");
        target.mIvWatermark = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.main_watermark, "field 'mIvWatermark'"), R.id.main_watermark, "field 'mIvWatermark'");
    }

    @Override
    public void unbind(T target) {
        // Clears every field set in bind. A field added to one method must be added to the other.
        target.mFvBackgroundImage = null;
        target.mRvLessonList = null;
        target.mTvDesc = null;
        target.mTvEquipment = null;
        target.mTvInfo = null;
        target.mTvLessonEquipment = null;
        target.mTvLessonInfo = null;
        target.mIvWatermark = null;
    }
}
