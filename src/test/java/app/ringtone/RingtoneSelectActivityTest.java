/*
 * Drives the ringtone picker through the app's own screens under Robolectric. Setup builds
 * HomeActivity, clicks the h_ view in the alarm list fragment to start AlarmEditActivity, then
 * openPicker clicks f4 there and builds RingtoneSelectActivity from the intent started for result.
 * The fields editor, pick, pickerController and picker are shared by the helpers, so openPicker
 * must run after the editor exists and can be called again to reopen the picker. close hands the
 * picker's result back to the editor and reads its ringtone row, and saved stores the alarm and
 * reads it back. The main looper is idled after each UI step so that posted work has run before
 * anything is asserted.
 */
package app.ringtone;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.widget.Checkable;
import android.widget.ListView;
import android.widget.TextView;

import com.common.clock.Alarm;
import com.cyvolor.AlarmDatabase;
import com.cyvolor.AlarmListFragment;
import com.cyvolor.PreferenceHelper;
import com.cyvolor.RingtoneRepository;

import goodmorning.heavysleeper.wakeup.freealarmclock.R;

import app.alarm.ui.AlarmEditActivity;
import main.home.HomeActivity;
import main.home.TestDevice;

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

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The ringtone picker as a user reaches it: the alarm tab's add button, then the editor's
 * ringtone row. Both tabs come from TestDevice's ringtones and music.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RingtoneSelectActivityTest {
    /**
     * Built from the intent HomeActivity started, and it receives the picker's result in close.
     */
    private AlarmEditActivity editor;
    /**
     * Its intent both builds the picker and is passed back to receiveResult, so the result is
     * matched to this request.
     */
    private ShadowActivity.IntentForResult pick;
    /**
     * Kept so that a test can take the picker through pause, stop and destroy without pressing
     * either button.
     */
    private ActivityController<RingtoneSelectActivity> pickerController;
    private RingtoneSelectActivity picker;

    @Before
    public void openPickerFromTheEditor() throws Exception {
        // Runs before any activity is built, so the screens set themselves up on the installed
        // test device.
        TestDevice.install(RuntimeEnvironment.getApplication());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Lets the fragments that HomeActivity's setup posted attach before the loop looks for
        // them.
        idle();
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AlarmListFragment) {
                fragment.getView().findViewById(R.id.h_).performClick();
            }
        }
        // getNextStartedActivity gives the intent the click started, so the editor gets the same
        // extras it would get on a real start.
        editor = Robolectric.buildActivity(AlarmEditActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        openPicker();
    }

    private void openPicker() {
        editor.findViewById(R.id.f4).performClick();
        pick = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(1, pick.requestCode);
        pickerController = Robolectric.buildActivity(RingtoneSelectActivity.class, pick.intent).setup();
        picker = pickerController.get();
        // Runs the picker's posted work so its lists are filled before a test reads them.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Selects the tab by index and then takes the fragment at the same index, which relies on the
     * fragment manager holding the tab fragments in tab order.
     */
    private ListView list(int tab) {
        ((TabLayout) picker.findViewById(R.id.fe)).getTabAt(tab).select();
        idle();
        return (ListView) picker.getSupportFragmentManager().getFragments().get(tab).getView().findViewById(R.id.ha);
    }

    private void tap(ListView list, int position) {
        // getChildAt counts visible rows, so the child matches the adapter position only while the
        // list is scrolled to the top, as it is for these short lists.
        list.performItemClick(list.getChildAt(position), position, position);
        idle();
    }

    /** Select or cancel, the result back in the editor, then the editor's ringtone row. */
    private String close(int button) {
        picker.findViewById(button).performClick();
        // Confirms that the button itself ended the picker before its result is read.
        assertTrue(picker.isFinishing());
        // Delivers the picker's result code and intent to the editor as a real return would; after
        // cancel the intent is null.
        shadowOf(editor).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return ((TextView) editor.findViewById(R.id.f5)).getText().toString();
    }

    private Alarm saved() {
        // Clicking fa saves the alarm. The newest alarm is taken as the last one in getAllAlarms.
        editor.findViewById(R.id.fa).performClick();
        ArrayList<Alarm> alarms = AlarmDatabase.getInstance().getAllAlarms();
        return alarms.get(alarms.size() - 1);
    }

    @Test
    public void bothTabsFilledTapPlaysAndSelectShowsTheNameAndSavesTheUri() {
        ListView ringtones = list(0);
        assertEquals(3, ringtones.getCount());
        // On opening, row 1 of the three ringtones is checked and the music tab holds one row.
        assertTrue(((Checkable) ringtones.getChildAt(1)).isChecked());
        assertEquals(1, list(1).getCount());

        tap(list(0), 2);
        assertTrue(RingtoneRepository.getInstance().getRingtones().get(2).isPlaying());
        // list(0) selects tab 0 again and returns the same ListView, so the earlier reference
        // shows the new check.
        assertTrue(((Checkable) ringtones.getChildAt(2)).isChecked());

        // Select stores index 2 under "select_ringtone_index", stops the preview, and saves
        // repository URI 2 in the alarm.
        assertEquals("Neon", close(R.id.fi));
        assertEquals(2, PreferenceHelper.getInt(picker, "select_ringtone_index", -1));
        assertFalse(RingtoneRepository.getInstance().getRingtones().get(2).isPlaying());
        assertEquals(RingtoneRepository.getInstance().getRingtoneUris().get(2).toString(), saved().getRingtoneUri());
    }

    /** The newest player, once its data source is set and prepared on the activity's own thread. */
    private static MediaPlayer prepared(List<MediaPlayer> players) throws InterruptedException {
        // The create listener appends players in creation order, so the last one is the newest.
        MediaPlayer player = players.get(players.size() - 1);
        // Polls up to 200 times at 10 ms, about two seconds, and stops early once the shadow
        // reaches PREPARING. A timeout does not fail here; the later isPlaying check does.
        for (int i = 0; i < 200 && shadowOf(player).getState() != ShadowMediaPlayer.State.PREPARING; i++) {
            Thread.sleep(10);
        }
        // Runs the main-looper work queued during preparation so the player can start.
        idle();
        return player;
    }

    @Test
    public void aLocalMusicTapPlaysTheFileAndSelectSavesItsFileUri() throws Exception {
        final List<MediaPlayer> players = new ArrayList<>();
        // Records every MediaPlayer created from here on, and the same list is used across the
        // reopen below.
        ShadowMediaPlayer.setCreateListener(new ShadowMediaPlayer.CreateListener() {
            @Override
            public void onCreate(MediaPlayer player, ShadowMediaPlayer shadow) {
                players.add(player);
            }
        });
        tap(list(1), 0);
        MediaPlayer player = prepared(players);
        assertTrue(player.isPlaying());
        String path = RingtoneRepository.getInstance().getLocalMusicList().get(0).path;
        // DataSource.toDataSource(path) builds the key that ShadowMediaPlayer keeps for a path
        // source, so this checks the file that was given to the player.
        assertEquals(DataSource.toDataSource(path), shadowOf(player).getDataSource());

        assertEquals(TestDevice.MUSIC_TITLE, close(R.id.fi));
        // After a pick from the music tab the stored type is 1.
        assertEquals(1, PreferenceHelper.getInt(picker, "select_ringtone_type", -1));

        // Opened again, the song's row is marked, and select without a tap keeps the song.
        openPicker();
        // Waits for the newest player as on the first open, before the list is read.
        prepared(players);
        assertTrue(((Checkable) list(1).getChildAt(0)).isChecked());
        assertEquals(TestDevice.MUSIC_TITLE, close(R.id.fi));
        // The saved URI is the file URI form of the song's path.
        assertEquals(Uri.fromFile(new File(path)).toString(), saved().getRingtoneUri());
    }

    @Test
    public void cancelReturnsNothing() {
        tap(list(0), 0);
        // The cancel button is fh. No result intent comes back, and the tapped preview stops.
        assertEquals("Helium", close(R.id.fh));
        assertNull(shadowOf(picker).getResultIntent());
        assertFalse(RingtoneRepository.getInstance().getRingtones().get(0).isPlaying());
    }

    @Test
    public void aPickerClosedWithoutItsButtonsStopsTheRingtone() {
        tap(list(0), 2);
        // Tearing the picker down through its lifecycle alone must still stop the preview started
        // by the tap.
        pickerController.pause().stop().destroy();
        assertFalse(RingtoneRepository.getInstance().getRingtones().get(2).isPlaying());
    }
}
