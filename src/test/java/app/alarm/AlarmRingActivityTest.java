/*
 * Drives the ringing flow end to end under Robolectric. An alarm is stored and switched on through
 * the home list. The AlarmManager shadow's next alarm is then turned into a ringing activity built
 * from its saved intent. Tests read that screen, the last MediaPlayer, the stored alarm and the
 * services and activities started. Helpers share the alarm, list, ring and player fields and must
 * run in that order; the main looper only runs queued work when idle or idleFor is called.
 */
package app.alarm;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.common.clock.Alarm;
import com.cyvolor.AlarmDatabase;
import com.cyvolor.AlarmSerializer;
import com.cyvolor.RingtoneRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import goodmorning.heavysleeper.wakeup.freealarmclock.R;
import main.home.HomeActivity;
import main.home.TestDevice;
import ogj.alarm.AlarmService;
import ui.alarm.overlay.AlarmOverlayActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * On a device with ringtones, an alarm saved at 06:45 with 5 snooze minutes is switched on in the
 * list; the system fires it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AlarmRingActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private Alarm alarm;
    private ListView list;
    private MediaPlayer player;
    private ActivityController<AlarmRingActivity> ring;

    /**
     * Runs the main-looper tasks that are due at the current clock time; the clock itself does not
     * move.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The device with ringtones; the last MediaPlayer made is kept in player. */
    private void onTheTestDevice() throws Exception {
        TestDevice.install(app);
        // Each new MediaPlayer replaces player, so after a snooze it points at the player made for
        // the second ring and the first one must be kept separately.
        ShadowMediaPlayer.setCreateListener(new ShadowMediaPlayer.CreateListener() {
            @Override
            public void onCreate(MediaPlayer mediaPlayer, ShadowMediaPlayer shadow) {
                player = mediaPlayer;
            }
        });
    }

    /**
     * The alarm is inserted before the home screen is built so the list reads it; the tests expect
     * it as the first row, whose CheckBox the click switches on.
     */
    private void saveAndSwitchOn(boolean[] repeatDays) throws Exception {
        onTheTestDevice();
        alarm = new Alarm();
        alarm.setHour(6);
        alarm.setMinutes(45);
        alarm.setSnooze(5);
        alarm.setRepeatDays(repeatDays);
        AlarmDatabase.getInstance().insertAlarm(alarm);
        list = (ListView) Robolectric.buildActivity(HomeActivity.class).setup().get().findViewById(R.id.h9);
        idle();
        list.getChildAt(0).findViewById(R.id.hx).performClick();
    }

    /** The system takes the registered alarm and starts its PendingIntent's activity. */
    private void fire() {
        AlarmManager alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // Takes the earliest alarm the switch-on registered; building the activity from its
        // PendingIntent's saved intent stands for the system firing it.
        ShadowAlarmManager.ScheduledAlarm scheduled = shadowOf(alarmManager).getNextScheduledAlarm();
        ring = Robolectric.buildActivity(AlarmRingActivity.class, shadowOf(scheduled.operation).getSavedIntent()).setup();
    }

    private String text(int id) {
        return ((TextView) ring.get().findViewById(id)).getText().toString();
    }

    private boolean shown(int id) {
        return ring.get().findViewById(id).getVisibility() == View.VISIBLE;
    }

    private void assertRinging() {
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
        assertTrue(player.isLooping());
        assertEquals(AudioManager.STREAM_ALARM, shadowOf(player).getTheAudioStreamType());
        // Switched on without a ringtone of its own, the alarm took the device's default.
        assertEquals(DataSource.toDataSource(app, Uri.parse(RingtoneRepository.getInstance().getDefaultRingtoneUri())),
                shadowOf(player).getDataSource());
    }

    private List<String> startedActivities() {
        List<String> started = new ArrayList<>();
        // Each call removes the intent it returns, so this drains the queue and a later call sees
        // only activities started after it.
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
            started.add(intent.getComponent().getClassName());
        }
        return started;
    }

    private void ringOneShot() throws Exception {
        saveAndSwitchOn(new boolean[7]);
        fire();
    }

    private Alarm stored() {
        // Reads back from the database by id so assertions see what was saved, not the test's own
        // object; null if no stored alarm has that id.
        for (Alarm stored : AlarmDatabase.getInstance().getAllAlarms()) {
            if (stored.getId() == alarm.getId()) {
                return stored;
            }
        }
        return null;
    }

    private void stop() {
        ring.get().findViewById(R.id.ee).performClick();
        idle();
    }

    @Test
    public void firedAlarmShowsItsTimeAndPlaysItsRingtone() throws Exception {
        ringOneShot();
        assertEquals("06:45", text(R.id.ea));
        assertRinging();
        idle();
        // The ad slot holds the (stand-in) network's banner.
        assertEquals(1, ((ViewGroup) ring.get().findViewById(R.id.eg)).getChildCount());
    }

    @Test
    public void snoozeStopsTheSoundCountsDownRingsAgainAndCancelDismisses() throws Exception {
        ringOneShot();
        MediaPlayer first = player;
        ring.get().findViewById(R.id.ec).performClick();
        idle();
        // The click ends the first player; the countdown starts at the alarm's 5 snooze minutes,
        // 00:05:00.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertEquals("Snooze count: 1", text(R.id.eb));
        assertEquals("00:05:00", text(R.id.ed));
        assertFalse(shown(R.id.ec));
        // 61 seconds rather than 60 so the one-minute tick has surely passed; the text then drops
        // to 00:04:00.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("00:04:00", text(R.id.ed));

        // Four more minutes make 5:01 since the snooze, past its end, so the alarm rings again on
        // a new player.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4));
        assertNotEquals(first, player);
        assertRinging();
        assertTrue(shown(R.id.ec));
        assertTrue(shown(R.id.ee));
        assertFalse(shown(R.id.ed));

        // Snoozed again, Cancel dismisses the alarm.
        ring.get().findViewById(R.id.ec).performClick();
        // Snoozing first and then clicking this view still dismisses the one-shot alarm: the
        // screen finishes, the latest player ends and the stored alarm is off.
        ring.get().findViewById(R.id.ef).performClick();
        idle();
        assertTrue(ring.get().isFinishing());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertFalse(stored().isEnabled());
    }

    @Test
    public void aScreenClosedWhileSnoozingStopsItsCountdown() throws Exception {
        ringOneShot();
        ring.get().findViewById(R.id.ec).performClick();
        idle();
        ring.pause().stop().destroy();
        // Once the screen is destroyed, advancing past a minute leaves the countdown text
        // unchanged, so no tick runs any more.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("00:05:00", text(R.id.ed));
    }

    @Test
    public void aRingIntentWithoutItsAlarmClosesWithoutSound() throws Exception {
        onTheTestDevice();
        // Built with no intent, so no alarm reaches the screen; it finishes at once and, since the
        // create listener never fired, player stays null.
        ring = Robolectric.buildActivity(AlarmRingActivity.class).setup();
        assertTrue(ring.get().isFinishing());
        assertNull(player);
    }

    @Test
    public void stopTurnsTheOneShotAlarmOffAndGoesHome() throws Exception {
        ringOneShot();
        stop();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertTrue(ring.get().isFinishing());
        assertFalse(((CheckBox) list.getChildAt(0).findViewById(R.id.hx)).isChecked());
        assertFalse(stored().isEnabled());
        // A one-shot alarm that was stopped leaves no alarm clock registered.
        assertNull(((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextAlarmClock());
        // The stop also starts AlarmService with the hide action, which is what closes an overlay
        // if one is open.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(AlarmService.class.getName(), service.getComponent().getClassName());
        assertEquals("com.sjb.clock.ringtone.action.ACTION_HIDE_ALARM_VIEW", service.getAction());
        List<String> started = startedActivities();
        assertTrue(started.contains(HomeActivity.class.getName()));
        // The dismissal asked for an interstitial, which the (stand-in) network shows full screen.
        assertTrue(started.contains("com.google.android.gms.ads.AdActivity"));
    }

    @Test
    public void stopSchedulesARepeatingAlarmAgain() throws Exception {
        saveAndSwitchOn(new boolean[]{true, true, true, true, true, true, true});
        fire();
        AlarmManager alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // While the repeating alarm rings nothing is registered; only the stop schedules its next
        // time.
        assertNull(alarmManager.getNextAlarmClock());
        stop();
        // The registered trigger time equals the next time computed from the alarm's own settings.
        assertEquals(alarm.getNextAlarmTime(), alarmManager.getNextAlarmClock().getTriggerTime());
        assertTrue(stored().isEnabled());
    }

    /** A second, switched-on alarm at 07:15 rings while the first one's screen shows. */
    private ActivityController<AlarmOverlayActivity> secondRing(Alarm second) {
        second.setHour(7);
        second.setMinutes(15);
        second.setEnabled(true);
        AlarmDatabase.getInstance().insertAlarm(second);
        // The second alarm reaches the open ringing screen as a new intent carrying its serialized
        // bytes under the extra AlarmOverlayActivity reads; the screen is expected to start the
        // overlay.
        ring.newIntent(new Intent().putExtra("com.sjb.clock.ringtone.extra.RINGING_OBJECT", AlarmSerializer.serialize(second)));
        Intent overlay = shadowOf(app).getNextStartedActivity();
        assertEquals(AlarmOverlayActivity.class.getName(), overlay.getComponent().getClassName());
        return Robolectric.buildActivity(AlarmOverlayActivity.class, overlay).setup();
    }

    @Test
    public void aSecondRingOpensTheOverlayWhichStopClosesThroughTheServiceTurningItsOneShotOff() throws Exception {
        ringOneShot();
        Alarm second = new Alarm();
        ActivityController<AlarmOverlayActivity> overlay = secondRing(second);
        assertEquals("07:15", ((TextView) overlay.get().findViewById(R.id.overlay_time)).getText().toString());

        stop();
        // Robolectric does not run a started service by itself, so it is built from the started
        // intent and given startCommand(0, 1); its hide broadcast reaches the overlay's receiver
        // once idle runs, and stopSelf(1) marks it stopped.
        ServiceController<AlarmService> service = Robolectric.buildService(AlarmService.class, shadowOf(app).getNextStartedService())
                .create().startCommand(0, 1);
        idle();
        assertTrue(overlay.get().isFinishing());
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        // The list now holds the second alarm, switched off.
        Alarm listed = (Alarm) list.getAdapter().getItem(1);
        // Position 1 holds the second alarm, inserted after the first; being one-shot, its
        // dismissal switched it off.
        assertEquals(second.getId(), listed.getId());
        assertFalse(listed.isEnabled());
    }

    @Test
    public void theOverlaysStopSchedulesARepeatingSecondAlarmAgain() throws Exception {
        ringOneShot();
        Alarm second = new Alarm();
        second.setRepeatDays(new boolean[]{true, true, true, true, true, true, true});
        // Clicking the overlay's dismiss directly skips the service; the repeating second alarm is
        // scheduled again, so its time becomes the next alarm clock while the first alarm still
        // rings.
        secondRing(second).get().findViewById(R.id.overlay_dismiss).performClick();
        AlarmManager alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        assertEquals(second.getNextAlarmTime(), alarmManager.getNextAlarmClock().getTriggerTime());
    }
}
