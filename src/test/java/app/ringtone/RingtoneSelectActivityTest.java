package app.ringtone;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.widget.Checkable;
import android.widget.ListView;

import com.cyvolor.PreferenceHelper;
import com.cyvolor.RingtoneRepository;

import goodmorning.heavysleeper.wakeup.freealarmclock.R;

import main.home.TestDevice;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The ringtone picker opened with the extras the editor sends: both tabs filled from the device,
 * a tap plays, select stores and returns the choice, cancel returns nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RingtoneSelectActivityTest {
    private RingtoneSelectActivity picker;

    @Before
    public void openPicker() throws Exception {
        TestDevice.install(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RingtoneSelectActivity.class);
        intent.putExtra("extra_ringtone_title", RingtoneRepository.getInstance().getRingtoneTitles());
        intent.putExtra("extra_ringtone_name_selected", "Helium");
        picker = Robolectric.buildActivity(RingtoneSelectActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ListView list(int tab) {
        ((TabLayout) picker.findViewById(R.id.fe)).getTabAt(tab).select();
        shadowOf(Looper.getMainLooper()).idle();
        return (ListView) picker.getSupportFragmentManager().getFragments().get(tab).getView().findViewById(R.id.ha);
    }

    private void tap(ListView list, int position) {
        list.performItemClick(list.getChildAt(position), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tabsFilledAndTapPlaysThenSelectReturnsIt() {
        ListView ringtones = list(0);
        assertEquals(3, ringtones.getCount());
        assertTrue(((Checkable) ringtones.getChildAt(1)).isChecked());
        assertEquals(1, list(1).getCount());

        tap(list(0), 2);
        assertTrue(RingtoneRepository.getInstance().getRingtones().get(2).isPlaying());
        assertTrue(((Checkable) ringtones.getChildAt(2)).isChecked());

        picker.findViewById(R.id.fi).performClick();
        ShadowActivity shadow = shadowOf(picker);
        assertEquals(1, shadow.getResultCode());
        assertEquals(0, shadow.getResultIntent().getIntExtra("select_ringtone_type", -1));
        assertEquals(2, shadow.getResultIntent().getIntExtra("select_ringtone_index", -1));
        assertEquals(2, PreferenceHelper.getInt(picker, "select_ringtone_index", -1));
        assertFalse(RingtoneRepository.getInstance().getRingtones().get(2).isPlaying());
        assertTrue(picker.isFinishing());
    }

    @Test
    public void localMusicTapPlaysTheFileAndReportsType1() throws Exception {
        final List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener(new ShadowMediaPlayer.CreateListener() {
            @Override
            public void onCreate(MediaPlayer player, ShadowMediaPlayer shadow) {
                players.add(player);
            }
        });
        tap(list(1), 0);
        MediaPlayer player = players.get(players.size() - 1);
        ShadowMediaPlayer music = shadowOf(player);
        for (int i = 0; i < 200 && music.getState() != ShadowMediaPlayer.State.PREPARING; i++) {
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.isPlaying());
        assertEquals(DataSource.toDataSource(RingtoneRepository.getInstance().getLocalMusicList().get(0).path),
                music.getDataSource());

        picker.findViewById(R.id.fi).performClick();
        assertEquals(1, shadowOf(picker).getResultIntent().getIntExtra("select_ringtone_type", -1));
        assertEquals(1, PreferenceHelper.getInt(picker, "select_ringtone_type", -1));
    }

    @Test
    public void cancelReturnsNothing() {
        tap(list(0), 0);
        picker.findViewById(R.id.fh).performClick();
        assertTrue(picker.isFinishing());
        assertNull(shadowOf(picker).getResultIntent());
        assertFalse(RingtoneRepository.getInstance().getRingtones().get(0).isPlaying());
    }
}
