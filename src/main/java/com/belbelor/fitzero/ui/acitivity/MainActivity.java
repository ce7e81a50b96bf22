/*
 * Home screen showing a horizontal list of lessons fetched through HotBody.api. A blurred
 * background and a text panel follow whichever lesson has focus. Each LessonHolder reports focus
 * changes back here through LessonFocusListener, the loaded list reaches the adapter through
 * showLessons, and back must be pressed twice to leave.
 */
package com.belbelor.fitzero.ui.acitivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.belbelor.fitzero.R;
import com.belbelor.fitzero.util.ScreenUtils;
import com.belbelor.fitzero.util.ToastUtils;
import com.belbelor.fitzero.global.UmengHelper;
import com.belbelor.fitzero.model.response.Lesson;
import com.belbelor.fitzero.net.HotBody;
import com.belbelor.fitzero.ui.adapter.LessonAdapter;
import com.belbelor.fitzero.ui.holder.LessonFocusListener;
import com.belbelor.fitzero.ui.holder.LessonHolder;
import com.belbelor.fitzero.ui.widget.FrescoView;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainActivity extends BaseActivity implements LessonFocusListener<LessonHolder> {
    private LessonAdapter lessonAdapter;
    /**
     * Starts at 0, so the first back press always shows the hint instead of exiting.
     */
    private long lastBackPressTime;
    @Bind(R.id.main_background_image)
    FrescoView mFvBackgroundImage;
    @Bind(R.id.main_watermark)
    ImageView mIvWatermark;
    @Bind(R.id.lesson_recycler)
    RecyclerView mRvLessonList;
    @Bind(R.id.lesson_desc)
    TextView mTvDesc;
    @Bind(R.id.lesson_equipment)
    TextView mTvEquipment;
    @Bind(R.id.lesson_info)
    TextView mTvInfo;
    @Bind(R.id.lesson_equipment2)
    TextView mTvLessonEquipment;
    @Bind(R.id.lesson_info2)
    TextView mTvLessonInfo;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initViews();
        loadLessons();
        UmengHelper.checkUpdate(this);
    }

    /**
     * Package-private. It clears LessonHolder's static focus flag before handing the new list to
     * the adapter.
     */
    void showLessons(List<Lesson> lessons) {
        LessonHolder.setFocusFlag(false);
        this.lessonAdapter.setLessons(lessons);
    }

    private void initViews() {
        this.lessonAdapter = new LessonAdapter(this);
        this.mRvLessonList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.mRvLessonList.setAdapter(this.lessonAdapter);
        // Text size scales with the screen
        int textSize = Math.round(ScreenUtils.getScreenWidth(this) * 0.028f);
        this.mTvDesc.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        this.mTvEquipment.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        this.mTvInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        this.mTvLessonEquipment.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        this.mTvLessonInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        if ("aliplay".equals("xiaomi")) {
            this.mIvWatermark.setVisibility(View.VISIBLE);
        } else {
            this.mIvWatermark.setVisibility(View.GONE);
        }
    }

    private void loadLessons() {
        // The request runs on the IO scheduler and results arrive on the main thread, because both
        // callbacks touch views. Each callback receives this activity.
        HotBody.api.getLessonList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LessonLoadSuccessCallback(this), new LessonLoadErrorCallback(this));
    }

    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    // Exits only when back is pressed twice within 1.5 seconds
    private void handleBackPress() {
        long cur = System.currentTimeMillis();
        // Two presses 1200 ms apart exit. Presses 1600 ms apart show the hint again and restart
        // the window from the second press.
        if (cur - this.lastBackPressTime < 1500) {
            finish();
            return;
        }
        this.lastBackPressTime = cur;
        ToastUtils.show(this, "\u518d\u6309\u4e00\u6b21\u9000\u51fa\u7a0b\u5e8f");
    }

    @Override
    public void onFocusChanged(LessonHolder lessonHolder, boolean gainFocus) {
        // Focus loss is ignored, so the panel keeps showing the last focused lesson until another
        // one gains focus.
        if (gainFocus) {
            Lesson lesson = lessonHolder.getLesson();
            this.mFvBackgroundImage.setBlurImageUrl(lesson.getImageUrl());
            this.mTvDesc.setText(lesson.getDescription());
            this.mTvLessonEquipment.setText(lesson.getEquipment());
            // The arguments must match the placeholder order in the lesson_info string: minutes,
            // calories, actions.
            this.mTvLessonInfo.setText(getString(R.string.lesson_info, lesson.getMinutes(), lesson.getCalories(), lesson.getActionsCount()));
        }
    }
}
