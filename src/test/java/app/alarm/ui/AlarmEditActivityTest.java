/*
 * Exercises the alarm editor from the home screen's alarm tab. Before each test the test device is
 * installed, home is built and the view of its AlarmListFragment is kept in list. Each editor is
 * built from the intent home started, since Robolectric only records activity starts. listedTimes
 * builds every adapter row afresh, so counts and times are read without scrolling.
 */
package app.alarm.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.common.clock.Alarm;
import com.cyvolor.AlarmListFragment;
import com.cyvolor.ResourceIds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import alarm.countdown.AlarmCountdownActivity;
import goodmorning.heavysleeper.wakeup.freealarmclock.R;
import goodmorning.heavysleeper.wakeup.freealarmclock.WheelGestures;
import goodmorning.heavysleeper.wakeup.freealarmclock.WheelView;
import main.home.HomeActivity;
import main.home.TestDevice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AlarmEditActivityTest {

    private HomeActivity home;
    private View list;

    @Before
    public void openAlarmTab() throws Exception {
        // Installed before home is built so the list shows its alarms; the tests expect two, at
        // 07:30 and 09:00.
        TestDevice.install(RuntimeEnvironment.getApplication());
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The pager created this fragment; if none matches, list stays null.
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AlarmListFragment) {
                list = fragment.getView();
            }
        }
    }

    /** The times the list shows, in its order. */
    private List<String> listedTimes() {
        // Runs queued work first so a save or delete already shows in the adapter.
        shadowOf(Looper.getMainLooper()).idle();
        ListView listView = (ListView) list.findViewById(R.id.h9);
        List<String> times = new ArrayList<>();
        for (int i = 0; i < listView.getAdapter().getCount(); i++) {
            // A null convertView makes the adapter inflate a new row, so off-screen positions are
            // read too.
            View row = listView.getAdapter().getView(i, null, listView);
            times.add(((TextView) row.findViewById(R.id.hv)).getText().toString());
        }
        return times;
    }

    private AlarmEditActivity openEditor() {
        // The click inside the fragment starts the editor through home, so the intent is taken
        // from home's queue.
        Intent intent = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(AlarmEditActivity.class, intent).setup().get();
    }

    private AlarmEditActivity addAlarm() {
        list.findViewById(R.id.h_).performClick();
        return openEditor();
    }

    private AlarmEditActivity openRow(int position) {
        ListView listView = (ListView) list.findViewById(R.id.h9);
        // The click goes to a row built by getView, not one on screen; the test relies on that
        // row's listener starting the editor.
        listView.getAdapter().getView(position, null, listView).findViewById(R.id.ht).performClick();
        return openEditor();
    }

    private static String text(AlarmEditActivity editor, int id) {
        return ((TextView) editor.findViewById(id)).getText().toString();
    }

    private static WheelView wheel(AlarmEditActivity editor, int id) {
        return (WheelView) editor.findViewById(id);
    }

    @Test
    public void addOpensAtTheCurrentTimeAndTurningAWheelChangesTheTimeLeft() throws Exception {
        Calendar now = Calendar.getInstance();
        AlarmEditActivity editor = addAlarm();
        assertEquals(now.get(Calendar.HOUR_OF_DAY), Integer.parseInt(wheel(editor, R.id.ey).getSelectedItem()));
        assertEquals(now.get(Calendar.MINUTE), Integer.parseInt(wheel(editor, R.id.f0).getSelectedItem()));
        // The current minute has passed, so the alarm rings tomorrow.
        assertEquals("0 days 23 hours 59 minutes left", text(editor, R.id.f1));

        WheelView minutes = wheel(editor, R.id.f0);
        // One minute on, or one back at minute 59 (the wheel does not loop).
        WheelGestures.drag(minutes, (now.get(Calendar.MINUTE) < 59 ? 1 : -1) * minutes.itemHeight);
        // Only the zero reading is ruled out; the exact new text is not checked.
        assertNotEquals("0 days 0 hours 0 minutes left", text(editor, R.id.f1));
    }

    @Test
    public void repeatSnoozeAndLabelDialogsChangeTheirRows() {
        AlarmEditActivity editor = addAlarm();
        assertEquals("Never", text(editor, R.id.f3));
        editor.findViewById(R.id.f2).performClick();
        AlertDialog repeat = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 1 of the repeat list is the day the row then names Mon; the choice takes effect
        // only after the positive button and idle.
        repeat.getListView().performItemClick(null, 1, 1);
        repeat.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Mon", text(editor, R.id.f3));

        assertEquals("OFF", text(editor, R.id.f7));
        editor.findViewById(R.id.f6).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 3, 3);
        assertEquals("5 minutes", text(editor, R.id.f7));

        editor.findViewById(R.id.f8).performClick();
        AlertDialog label = (AlertDialog) ShadowDialog.getLatestDialog();
        // The label field is found by walking the dialog's views, since the test knows no id for
        // it.
        findEditText(label.getWindow().getDecorView()).setText("Gym");
        label.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Gym", text(editor, R.id.f9));
    }

    @Test
    public void saveShowsTheNewAlarmInTheListAndTheTimeLeft() throws Exception {
        assertEquals(2, listedTimes().size());
        AlarmEditActivity editor = addAlarm();
        WheelView hours = wheel(editor, R.id.ey);
        // One hour step forward, or back at 23 where the wheel has no next item.
        WheelGestures.drag(hours, (Integer.parseInt(hours.getSelectedItem()) < 23 ? 1 : -1) * hours.itemHeight);
        // Time and time left are read after the drag, so they describe what the save stores.
        String time = hours.getSelectedItem() + ":" + wheel(editor, R.id.f0).getSelectedItem();
        String left = text(editor, R.id.f1);

        editor.findViewById(R.id.fa).performClick();
        // Saving finishes the editor and starts a countdown screen, built here from that intent;
        // its left time must match the editor's.
        assertTrue(editor.isFinishing());
        Intent countdown = shadowOf(editor).getNextStartedActivity();
        AlarmCountdownActivity screen = Robolectric.buildActivity(AlarmCountdownActivity.class, countdown).setup().get();
        assertEquals(left, ((TextView) screen.findViewById(R.id.countdown_left_time)).getText().toString());
        assertEquals(3, listedTimes().size());
        assertTrue(listedTimes().contains(time));
    }

    @Test
    public void editingAnAlarmUpdatesItAndDeleteRemovesIt() throws Exception {
        assertEquals("[07:30, 09:00]", listedTimes().toString());
        AlarmEditActivity editor = openRow(0);
        // One hour-wheel step moves row 0 from 07:30 to 08:30; the list keeps its time order.
        WheelGestures.drag(wheel(editor, R.id.ey), wheel(editor, R.id.ey).itemHeight);
        editor.findViewById(R.id.fa).performClick();
        assertEquals("[08:30, 09:00]", listedTimes().toString());

        editor = openRow(1);
        editor.findViewById(R.id.f_).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirmation is an ACTION_UP touch at (0, 0), with down and event times both 0, sent
        // to the dialog's ok view rather than a click.
        MotionEvent up = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0);
        confirm.findViewById(ResourceIds.ViewIds.ok).dispatchTouchEvent(up);
        assertTrue(editor.isFinishing());
        assertEquals("[08:30]", listedTimes().toString());
    }

    /** The time-left text the editor shows for an alarm minutesFromNow away from now. */
    private String timeLeft(Calendar now, int minutesFromNow) {
        // Cloned so now stays unchanged between calls; add rolls hour and day over, e.g. 23:30
        // plus 60 minutes gives 00:30.
        Calendar at = (Calendar) now.clone();
        at.add(Calendar.MINUTE, minutesFromNow);
        Alarm alarm = new Alarm();
        alarm.setHour(at.get(Calendar.HOUR_OF_DAY));
        alarm.setMinutes(at.get(Calendar.MINUTE));
        // Built straight from an intent carrying the alarm under extra_alarm, bypassing the list.
        Intent intent = new Intent(home, AlarmEditActivity.class).putExtra("extra_alarm", alarm);
        return text(Robolectric.buildActivity(AlarmEditActivity.class, intent).setup().get(), R.id.f1);
    }

    @Test
    public void timeLeftCountsToTheAlarmTodayOrElseTomorrow() {
        Calendar now = Calendar.getInstance();
        // A minute ago rings tomorrow; the seconds already gone take the last minute off.
        String tomorrow = timeLeft(now, -1);
        // E.g. at 10:20:30, an alarm at 10:19 is 23 hours 58 minutes 30 seconds away, read as 58;
        // at exactly 10:20:00 it reads 59.
        assertTrue(tomorrow, tomorrow.matches("0 days 23 hours 5[89] minutes left"));
        // Below hour 23, the alarm 60 minutes on stays on the same calendar day.
        if (now.get(Calendar.HOUR_OF_DAY) < 23) {
            assertEquals("0 days 1 hours 0 minutes left", timeLeft(now, 60));
        }
    }

    private static EditText findEditText(View view) {
        // Depth-first in child order; returns the first EditText met, or null when the tree has
        // none.
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
