/*
 * Binds MainActivity's annotated view fields. bind finds each view by id in source, casts it to
 * the field's type and assigns it, and unbind clears the same eight fields. The fields must not be
 * private, because this class assigns them directly from the same package.
 */
package com.belbelor.fitzero.ui.acitivity;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.belbelor.fitzero.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {

    @Override
    public void bind(Finder finder, T target, Object source) {
        // findRequiredView fails, naming the quoted field in its message, when the layout has no
        // view with this id. Binding therefore stops at the first id that is missing.
        target.mFvBackgroundImage = finder.castView(finder.findRequiredView(source, R.id.main_background_image, "field 'mFvBackgroundImage'"), R.id.main_background_image, "field 'mFvBackgroundImage'");
        target.mRvLessonList = finder.castView(finder.findRequiredView(source, R.id.lesson_recycler, "field 'mRvLessonList'"), R.id.lesson_recycler, "field 'mRvLessonList'");
        target.mTvDesc = finder.castView(finder.findRequiredView(source, R.id.lesson_desc, "field 'mTvDesc'"), R.id.lesson_desc, "field 'mTvDesc'");
        target.mTvEquipment = finder.castView(finder.findRequiredView(source, R.id.lesson_equipment, "field 'mTvEquipment'"), R.id.lesson_equipment, "field 'mTvEquipment'");
        target.mTvInfo = finder.castView(finder.findRequiredView(source, R.id.lesson_info, "field 'mTvInfo'"), R.id.lesson_info, "field 'mTvInfo'");
        target.mTvLessonEquipment = finder.castView(finder.findRequiredView(source, R.id.lesson_equipment2, "field 'mTvLessonEquipment'"), R.id.lesson_equipment2, "field 'mTvLessonEquipment'");
        target.mTvLessonInfo = finder.castView(finder.findRequiredView(source, R.id.lesson_info2, "field 'mTvLessonInfo'"), R.id.lesson_info2, "field 'mTvLessonInfo'");
        target.mIvWatermark = finder.castView(finder.findRequiredView(source, R.id.main_watermark, "field 'mIvWatermark'"), R.id.main_watermark, "field 'mIvWatermark'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the references lets the views be collected once the activity is unbound.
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
