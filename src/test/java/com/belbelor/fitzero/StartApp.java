/*
 * Runs the real launch path with no assertions. The welcome activity is built from a launcher
 * intent, its video is completed, and the main activity is built from the intent that completion
 * starts. The run then waits for lesson rows and prints them together with the three detail
 * fields.
 */
package com.belbelor.fitzero;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.widget.VideoView;

import com.belbelor.fitzero.ui.acitivity.MainActivity;
import com.belbelor.fitzero.ui.acitivity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in Robolectric as the launcher would and prints the lesson list it shows. Not a
 * test: the README runs it by name against a lesson server.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws InterruptedException {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
        VideoView video = welcome.findViewById(R.id.vv_welcome_video);
        // Firing the completion listener ends the welcome video at once.
        shadowOf(video).getOnCompletionListener().onCompletion(new MediaPlayer());
        Intent next = shadowOf(welcome).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        RecyclerView list = main.findViewById(R.id.lesson_recycler);
        // Waits at most 200 rounds of 50 ms, about 10 s, idling the main looper each time. If no
        // rows arrive, it prints an empty list rather than failing.
        for (int i = 0; i < 200 && list.getChildCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("Lessons:");
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println("  " + ((TextView) list.getChildAt(i)).getText());
        }
        System.out.println("Focused lesson:");
        for (int id : new int[] {R.id.lesson_desc, R.id.lesson_equipment2, R.id.lesson_info2}) {
            System.out.println("  " + ((TextView) main.findViewById(id)).getText());
        }
    }
}
