/*
 * Robolectric tests of the helpers behind the screens: analytics through UmengHelper, the network
 * check, string preferences with defaults, the JSON cache and the blur postprocessor's cache key.
 * Analytics calls are checked through the log lines that MobclickAgent writes.
 */
package com.belbelor.fitzero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;

import com.belbelor.fitzero.blur.BlurPostProcessor;
import com.belbelor.fitzero.global.UmengHelper;
import com.belbelor.fitzero.net.JsonCache;
import com.belbelor.fitzero.ui.acitivity.WelcomeActivity;
import com.belbelor.fitzero.util.NetworkUtils;
import com.belbelor.fitzero.util.PreferenceUtils;

import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SupportTest {

    /**
     * Joins every MobclickAgent log message in order, one per line, so that a test can compare the
     * whole sequence.
     */
    private static String analytics() {
        return ShadowLog.getLogsForTag("MobclickAgent").stream().map(log -> log.msg).collect(Collectors.joining("\n"));
    }

    @Test
    public void activitiesReportResumeAndPauseAndEventsCarryTheirCategory() {
        // setup runs through resume, so resume is logged before the explicit pause. The event's
        // second argument becomes its category.
        Robolectric.buildActivity(WelcomeActivity.class).setup().pause();
        UmengHelper.onEvent("player_start", "Core");
        assertEquals("resume WelcomeActivity\npause WelcomeActivity\nevent player_start {category=Core}", analytics());
    }

    @Test
    public void networkIsAvailableOnlyWithAnActiveNetwork() {
        // Robolectric reports an active network by default; clearing it makes the check false.
        assertTrue(NetworkUtils.isNetworkAvailable());
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService("connectivity")).setActiveNetworkInfo(null);
        assertFalse(NetworkUtils.isNetworkAvailable());
    }

    @Test
    public void preferencesAndCacheKeepValuesByKey() {
        // A missing key reads as null from getString and as the given default from
        // getStringOrDefault.
        assertNull(PreferenceUtils.getString("settings", "name"));
        assertEquals("none", PreferenceUtils.getStringOrDefault("settings", "name", "none"));
        PreferenceUtils.putString("settings", "name", "fit");
        assertEquals("fit", PreferenceUtils.getString("settings", "name"));

        // An absent key gives null, not an empty array.
        assertNull(JsonCache.getCachedObject("missing", String[].class));
        // A second put under the same key replaces the first, and the value is kept as JSON text.
        JsonCache.putCachedObject("key", new String[] {"a", "b"});
        JsonCache.putCachedObject("key", new String[] {"c"});
        assertEquals("[\"c\"]", JsonCache.getCachedJson("key"));
    }

    @Test
    public void blurCacheKeyDependsOnlyOnRadiusAndSampling() {
        // The constructor without numbers uses radius 25 and sampling 1, and the key holds only
        // those two numbers.
        assertEquals("radius=25,sampling=1", new BlurPostProcessor(RuntimeEnvironment.getApplication()).getPostprocessorCacheKey().getUriString());
        assertEquals("radius=10,sampling=4", new BlurPostProcessor(RuntimeEnvironment.getApplication(), 10, 4).getPostprocessorCacheKey().getUriString());
    }
}
