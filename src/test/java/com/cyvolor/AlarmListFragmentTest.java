/*
 * Tests the alarm list on the home screen: the two alarms there at start and how they show,
 * switching an alarm on and scheduling it through AlarmManager, keeping that state across an app
 * restart, deleting by long press, and updating from "act_alarm_change" broadcasts. openAlarmTab
 * rebuilds HomeActivity and replaces the list field, so after a restart the helpers read the new
 * list. row idles the main looper before reading a child, so rows reflect the adapter's latest
 * data.
 */
package com.cyvolor;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.common.clock.Alarm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.alarm.AlarmRingActivity;
import goodmorning.heavysleeper.wakeup.freealarmclock.R;
import main.home.AlarmClockApplication;
import main.home.HomeActivity;
import main.home.TestDevice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AlarmListFragmentTest {

    private ListView list;

    @Before
    public void onADeviceWithRingtones() throws Exception {
        TestDevice.install(RuntimeEnvironment.getApplication());
        openAlarmTab();
    }

    private void openAlarmTab() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Lets the fragments attach and the list fill before it is looked up by h9.
        shadowOf(Looper.getMainLooper()).idle();
        list = (ListView) activity.findViewById(R.id.h9);
    }

    /** The row on screen, after the list has laid out its latest data. */
    private View row(int position) {
        shadowOf(Looper.getMainLooper()).idle();
        // getChildAt counts visible rows; with two or three rows and no scrolling, this matches
        // the adapter position.
        return list.getChildAt(position);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theTwoSeededAlarmsShowSwitchedOff() {
        assertEquals(2, list.getAdapter().getCount());
        View weekday = row(0);
        assertEquals("07:30", text(weekday, R.id.hv));
        // The detail text is compared trimmed; it can end in a space, as "Tomorrow " does in
        // AlarmRulesTest.
        assertEquals("Weekday", text(weekday, R.id.hw).trim());
        assertFalse(((CheckBox) weekday.findViewById(R.id.hx)).isChecked());
        View weekend = row(1);
        assertEquals("09:00", text(weekend, R.id.hv));
        assertEquals("Weekend", text(weekend, R.id.hw).trim());
        assertFalse(((CheckBox) weekend.findViewById(R.id.hx)).isChecked());
        // Switched-off rows draw the time in color be; once an alarm is switched on, it changes to
        // ca.
        assertEquals(list.getResources().getColor(R.color.be), ((TextView) weekend.findViewById(R.id.hv)).getCurrentTextColor());
    }

    @Test
    public void switchingOnRegistersTheAlarmClockAndSurvivesARestart() {
        View weekday = row(0);
        weekday.findViewById(R.id.hx).performClick();
        assertEquals(list.getResources().getColor(R.color.ca), ((TextView) weekday.findViewById(R.id.hv)).getCurrentTextColor());

        AlarmManager alarmManager = (AlarmManager) list.getContext().getSystemService(Context.ALARM_SERVICE);
        // getNextAlarmClock only reports alarms set through setAlarmClock, so equal trigger times
        // show the alarm was registered that way.
        ShadowAlarmManager.ScheduledAlarm scheduled = shadowOf(alarmManager).peekNextScheduledAlarm();
        assertEquals(scheduled.triggerAtTime, alarmManager.getNextAlarmClock().getTriggerTime());
        Intent ring = shadowOf(scheduled.operation).getSavedIntent();
        assertEquals(AlarmRingActivity.class.getName(), ring.getComponent().getClassName());
        // The ring intent carries the alarm as serialized bytes. Reading them back with
        // Alarm.CREATOR gives hour 7 and the same trigger time.
        Alarm carried = AlarmSerializer.deserialize(ring.getByteArrayExtra("com.sjb.clock.ringtone.extra.RINGING_OBJECT"), Alarm.CREATOR);
        assertEquals(7, carried.getHour());
        assertEquals(carried.getNextAlarmTime(), scheduled.triggerAtTime);
        assertEquals("Alarm set for " + TimeFormatter.format(list.getContext(), carried.getNextAlarmTime(), false),
                ShadowToast.getTextOfLatestToast());

        // The app starts again and reads the same database.
        ((AlarmClockApplication) RuntimeEnvironment.getApplication()).onCreate();
        openAlarmTab();
        assertTrue(((CheckBox) row(0).findViewById(R.id.hx)).isChecked());
    }

    @Test
    public void longPressAsksAndDeletesTheAlarmWithItsSchedule() {
        // Switched on first, so the delete also has a schedule to clear.
        row(0).findViewById(R.id.hx).performClick();
        // Consumed, the long press opens no editor.
        assertTrue(row(0).performLongClick());
        View ok = ShadowDialog.getLatestDialog().findViewById(ResourceIds.ViewIds.ok);
        // A single ACTION_UP at 0,0 on the dialog's ok view is enough to confirm the delete.
        ok.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        AlarmManager alarmManager = (AlarmManager) list.getContext().getSystemService(Context.ALARM_SERVICE);
        // Both the alarm clock and the scheduled intent are gone, and only the 09:00 alarm is left
        // in the list and in the database.
        assertNull(alarmManager.getNextAlarmClock());
        assertNull(shadowOf(alarmManager).peekNextScheduledAlarm());
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("09:00", text(row(0), R.id.hv));
        assertEquals(1, AlarmDatabase.getInstance().getAllAlarms().size());
        assertEquals(9, AlarmDatabase.getInstance().getAllAlarms().get(0).getHour());
    }

    @Test
    public void alarmChangeBroadcastsRefreshTheList() {
        Alarm alarm = new Alarm();
        alarm.setHour(6);
        alarm.setMinutes(5);
        // Index 0 is Sunday, so this sets Monday through Saturday.
        alarm.setRepeatDays(new boolean[]{false, true, true, true, true, true, true});
        Bundle data = new Bundle();
        // The alarm goes into the bundle under "act_data_alarm", and idling delivers the
        // broadcast.
        data.putParcelable("act_data_alarm", alarm);
        BroadcastHelper.send(list.getContext(), "act_alarm_change", data);
        shadowOf(Looper.getMainLooper()).idle();
        // The count rises to three, and the new 06:05 row comes first, ahead of 07:30.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("06:05", text(row(0), R.id.hv));
        // Mon-Sat is not a weekday set; its days are listed.
        assertEquals("Mon Tue Wed Thu Fri Sat", text(row(0), R.id.hw).trim());

        // After the alarm is marked deleted, resending the same bundle removes its row, leaving
        // two with 07:30 first.
        alarm.setDeleted(true);
        BroadcastHelper.send(list.getContext(), "act_alarm_change", data);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("07:30", text(row(0), R.id.hv));
    }
}
