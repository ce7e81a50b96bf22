/*
 * Robolectric tests of the lesson list screen fed by a MockWebServer. A good answer fills and
 * caches the list, focuses the first row and shows its details and blurred background. A 500
 * answer falls back to cached lessons, or shows a toast when there are none. A click opens the
 * player, and back finishes only on a quick second press. start serves a code and body, opens the
 * activity and waits for rows or a toast; await sleeps and idles the main looper so that work
 * posted back to it runs.
 */
package com.belbelor.fitzero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.belbelor.fitzero.model.response.Lesson;
import com.belbelor.fitzero.net.JsonCache;
import com.belbelor.fitzero.ui.acitivity.MainActivity;
import com.belbelor.fitzero.ui.acitivity.VideoPlayerActivity;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Core comes first and must end up focused. Legs supplies the second row's details and the
     * clicked id 2, and it has no video field.
     */
    static final String LESSONS = "[{\"id\":1,\"name\":\"Core\",\"description\":\"Abs\",\"equipment\":\"Mat\",\"duration_count\":10,\"calorie_count\":60,\"actions_count\":8,\"background_image\":\"http://localhost/core.jpg\",\"video\":\"http://localhost/core.mp4\"},"
            + "{\"id\":2,\"name\":\"Legs\",\"description\":\"Squats\",\"equipment\":\"None\",\"duration_count\":15,\"calorie_count\":120,\"actions_count\":12,\"background_image\":\"http://localhost/legs.jpg\"}]";
    /** One server for the whole run: HotBody reads its base URL once. */
    private static MockWebServer server;

    /**
     * Starts the server and sets fitzero.api.url only on the first call; later calls only swap the
     * dispatcher. The lessons path gets the given code, any other path gets 404, and both get the
     * same body.
     */
    static void serve(int code, String body) throws IOException {
        if (server == null) {
            server = new MockWebServer();
            server.start();
            System.setProperty("fitzero.api.url", server.url("/api/home/").toString());
        }
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setResponseCode(request.getPath().equals("/api/home/tvcategory/query") ? code : 404).setBody(body);
            }
        });
    }

    /**
     * Runs at most 200 rounds of a 25 ms sleep plus a looper idle, about 5 s in all. On timeout it
     * returns quietly, and the assertions that follow fail instead.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private MainActivity start(int code, String body) throws Exception {
        serve(code, body);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        RecyclerView list = activity.findViewById(R.id.lesson_recycler);
        // A toast also ends the wait, because a failed load with nothing cached adds no rows.
        await(() -> list.getChildCount() > 0 || ShadowToast.getLatestToast() != null);
        return activity;
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void loadsCachesAndShowsLessonsWithTheFirstFocused() throws Exception {
        MainActivity activity = start(200, LESSONS);
        RecyclerView list = activity.findViewById(R.id.lesson_recycler);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Core", ((TextView) list.getChildAt(0)).getText());
        assertTrue(list.getChildAt(0).isFocused());
        // The fetched array is cached under the same key that the fallback test seeds.
        assertEquals(2, JsonCache.<Lesson[]>getCachedObject("cache_key_get_lessons", Lesson[].class).length);
        assertEquals("Abs", text(activity, R.id.lesson_desc));
        assertEquals("Mat", text(activity, R.id.lesson_equipment2));
        // Formatted from the first lesson's duration_count, calorie_count and actions_count: 10,
        // 60 and 8.
        assertEquals(activity.getString(R.string.lesson_info, 10, 60, 8), text(activity, R.id.lesson_info2));
        // Reads Fresco's private mCacheKey of the background controller by reflection; it must
        // name both the first lesson's image and BlurPostProcessor.
        Object key = ReflectionHelpers.getField(((com.facebook.drawee.view.DraweeView<?>) activity.findViewById(R.id.main_background_image)).getController(), "mCacheKey");
        assertTrue(key.toString(), key.toString().contains("http://localhost/core.jpg") && key.toString().contains("BlurPostProcessor"));
        assertFalse(ShadowLog.getLogsForTag("UmengUpdateAgent").isEmpty());

        // Another lesson that gains focus fills the details with its own.
        list.getChildAt(1).requestFocus();
        assertEquals("Squats", text(activity, R.id.lesson_desc));
        // 15, 120 and 12 are the second lesson's counts.
        assertEquals(activity.getString(R.string.lesson_info, 15, 120, 12), text(activity, R.id.lesson_info2));
    }

    @Test
    public void failedLoadShowsTheCachedLessons() throws Exception {
        // Seeding the cache first makes the 500 answer fall back to it, so no toast appears.
        JsonCache.putCachedObject("cache_key_get_lessons", new Gson().fromJson(LESSONS, Lesson[].class));
        MainActivity activity = start(500, "");
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.lesson_recycler)).getAdapter().getItemCount());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void failedLoadWithoutCacheToastsAndShowsNothing() throws Exception {
        // Needs an empty cache under the lessons key; only then do the toast and the empty adapter
        // follow.
        MainActivity activity = start(500, "");
        assertEquals(activity.getString(R.string.lessons_load_failed), ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.lesson_recycler)).getAdapter().getItemCount());
    }

    @Test
    public void clickOnALessonOpensThePlayerWithIt() throws Exception {
        MainActivity activity = start(200, LESSONS);
        ((RecyclerView) activity.findViewById(R.id.lesson_recycler)).getChildAt(1).performClick();
        // The player receives the clicked lesson as the parcelable extra_lesson, and a
        // player_start event carrying its name is logged.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.<Lesson>getParcelableExtra("extra_lesson").getId());
        assertTrue(ShadowLog.getLogsForTag("MobclickAgent").stream().anyMatch(log -> log.msg.contains("player_start") && log.msg.contains("Legs")));
    }

    @Test
    public void backExitsOnlyWhenPressedTwiceWithinOneAndAHalfSeconds() throws Exception {
        MainActivity activity = start(200, LESSONS);
        activity.onBackPressed();
        // The first press shows a toast and does not finish.
        assertEquals("\u518d\u6309\u4e00\u6b21\u9000\u51fa\u7a0b\u5e8f", ShadowToast.getTextOfLatestToast());
        // MainActivity reads the wall clock, which Robolectric does not fake.
        Thread.sleep(1600);
        // Coming more than 1.5 s after the first, this press counts as a first press again: a
        // second toast appears and the activity keeps running.
        activity.onBackPressed();
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(activity.isFinishing());
        // Coming right after the previous press, this one finishes.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
