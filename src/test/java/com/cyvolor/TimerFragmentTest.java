/*
 * Exercises TimerFragment in the second tab of HomeActivity, moving the main looper's clock with
 * idleFor so countdown ticks run at chosen moments. Tests set a time on the wheel, click the
 * fragment's buttons by id, read the countdown text, and check whether TimerDoneActivity is
 * started for result when the count ends. One test also runs the ringtone picker and the done
 * screen, hands each result back to the home activity itself, and watches the media player through
 * its shadow.
 */
package com.cyvolor;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import app.ringtone.RingtoneSelectActivity;
import app.timer.done.TimerDoneActivity;
import goodmorning.heavysleeper.wakeup.freealarmclock.R;
import goodmorning.heavysleeper.wakeup.freealarmclock.WheelGestures;
import goodmorning.heavysleeper.wakeup.freealarmclock.WheelView;
import main.home.HomeActivity;
import main.home.TestDevice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TimerFragmentTest {

    /**
     * Kept so a test can drive the home activity through pause, stop and destroy.
     */
    private ActivityController<HomeActivity> homeController;
    private HomeActivity home;
    private View view;

    @Before
    public void openTimerTab() throws Exception {
        TestDevice.install(RuntimeEnvironment.getApplication());
        homeController = Robolectric.buildActivity(HomeActivity.class).setup();
        home = homeController.get();
        ((TabLayout) home.findViewById(R.id.home_tabs)).getTabAt(1).select();
        // Runs only the tasks already due, enough for the tab's fragment to be attached.
        idle(0);
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TimerFragment) {
                view = fragment.getView();
            }
        }
    }

    private static void idle(long millis) {
        // Moves the looper clock forward by millis and runs each task that falls due on the way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private String countdown() {
        return ((TextView) view.findViewById(R.id.hc)).getText().toString();
    }

    private boolean visible(int id) {
        return view.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void secondsSetOnTheWheelCountDownPauseResumeAndCancel() throws Exception {
        WheelView seconds = (WheelView) view.findViewById(R.id.hj);
        // From the default 1 second, two items up: 3 seconds.
        WheelGestures.drag(seconds, 2 * seconds.itemHeight);
        // Clicking hp shows the full 3 seconds at once, with hb visible and hd hidden.
        view.findViewById(R.id.hp).performClick();
        assertEquals("00:00:03", countdown());
        assertTrue(visible(R.id.hb) && !visible(R.id.hd));
        // The two steps add up to 1.2 s, after which the display has dropped by one second.
        idle(200);
        idle(1000);
        assertEquals("00:00:02", countdown());

        // After ho, three more seconds pass with no change and hn shows.
        view.findViewById(R.id.ho).performClick();
        idle(3000);
        assertEquals("00:00:02", countdown());
        assertTrue(visible(R.id.hn));

        // hn carries on from 2 s: another 1.2 s later the display reads 1 s.
        view.findViewById(R.id.hn).performClick();
        idle(200);
        idle(1000);
        assertEquals("00:00:01", countdown());

        // hm brings back the layout with hd and hp visible and hb hidden.
        view.findViewById(R.id.hm).performClick();
        assertTrue(visible(R.id.hd) && !visible(R.id.hb) && visible(R.id.hp));
    }

    @Test
    public void aPauseBeforeTheFirstTickKeepsTheFullTimeAndResumeCountsFromIt() {
        // Clicked back to back before any tick, ho leaves the default 1 second on display.
        view.findViewById(R.id.hp).performClick();
        view.findViewById(R.id.ho).performClick();
        assertEquals("00:00:01", countdown());

        view.findViewById(R.id.hn).performClick();
        // 200 ms after hn the count still shows 1 s and the done screen has not started, so the
        // whole second was kept across the pause.
        idle(200);
        assertEquals("00:00:01", countdown());
        assertNull(shadowOf(home).getNextStartedActivityForResult());
        // Within 2 more seconds the count ends and TimerDoneActivity is started for result.
        idle(2000);
        assertEquals(TimerDoneActivity.class.getName(),
                shadowOf(home).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void aCountdownEndsWithItsScreen() {
        view.findViewById(R.id.hp).performClick();
        idle(200);
        // The home activity is torn down 200 ms into a 1 s count; idling past the end then starts
        // nothing.
        homeController.pause().stop().destroy();
        idle(2000);
        assertNull(shadowOf(home).getNextStartedActivityForResult());
    }

    @Test
    public void theEndPlaysTheChosenRingtoneUntilStopThenTheTimerIsReset() throws Exception {
        // The player is created inside the done screen, so a create listener grabs its shadow; the
        // one-element array lets the anonymous class store it.
        final ShadowMediaPlayer[] player = new ShadowMediaPlayer[1];
        ShadowMediaPlayer.setCreateListener(new ShadowMediaPlayer.CreateListener() {
            @Override
            public void onCreate(MediaPlayer mediaPlayer, ShadowMediaPlayer shadow) {
                player[0] = shadow;
            }
        });
        view.findViewById(R.id.hl).performClick();
        // The intent and request code of the picker start are kept to route its answer back.
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        RingtoneSelectActivity picker = Robolectric.buildActivity(RingtoneSelectActivity.class, pick.intent).setup().get();
        idle(0);
        ListView ringtones = (ListView) picker.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.ha);
        // Picks position 2; the data-source check below compares it with index 2 of
        // RingtoneRepository's URIs, so both lists are in the same order.
        ringtones.performItemClick(ringtones.getChildAt(2), 2, 2);
        picker.findViewById(R.id.fi).performClick();
        // Robolectric does not pass the picker's result back by itself, so it is handed to the
        // home activity along with the original request.
        shadowOf(home).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("Neon", ((TextView) view.findViewById(R.id.hl)).getText().toString());

        // The default 1 s count with 2.2 s of looper time passes its end.
        view.findViewById(R.id.hp).performClick();
        idle(200);
        idle(2000);

        ShadowActivity.IntentForResult done = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(TimerDoneActivity.class.getName(), done.intent.getComponent().getClassName());
        // Building the done screen from its intent starts playback of the chosen ringtone.
        Activity doneScreen = Robolectric.buildActivity(TimerDoneActivity.class, done.intent).setup().get();
        assertEquals(ShadowMediaPlayer.State.STARTED, player[0].getState());
        assertEquals(DataSource.toDataSource(home, RingtoneRepository.getInstance().getRingtoneUris().get(2)),
                player[0].getDataSource());

        // Stopping ends the player and finishes the screen.
        doneScreen.findViewById(R.id.timer_done_stop).performClick();
        assertEquals(ShadowMediaPlayer.State.END, player[0].getState());
        assertTrue(doneScreen.isFinishing());
        // The done screen's result is fed back as cancelled, and the fragment returns to its
        // starting layout.
        shadowOf(home).receiveResult(done.intent, Activity.RESULT_CANCELED, null);
        assertTrue(visible(R.id.hd) && visible(R.id.hp) && !visible(R.id.hb));
    }
}
