/*
 * Tests the rules under the alarm list: the next ring time for one-shot and repeating alarms,
 * DaysOfWeek's names for day sets, the detail text of one-shot rows, and AlarmDatabase's insert,
 * update and delete. Every expected time is built from thisMinute, which is taken when the test
 * instance is made and trimmed to the minute in @Before. thisMinutePlus adds to a copy so the base
 * never moves, and alarm builds an Alarm from a timestamp's hour and minute with the given days
 * enabled.
 */
package com.cyvolor;

import android.view.View;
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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import goodmorning.heavysleeper.wakeup.freealarmclock.R;
import main.home.HomeActivity;
import main.home.TestDevice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The rules behind the alarm list and the ringing. Alarm times follow the device clock, so the
 * cases are set relative to the current minute.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AlarmRulesTest {

    private final Calendar thisMinute = Calendar.getInstance();

    @Before
    public void startOfThisMinute() {
        thisMinute.set(Calendar.SECOND, 0);
        thisMinute.set(Calendar.MILLISECOND, 0);
    }

    private long thisMinutePlus(int field, int amount) {
        // A clone, so each call adds to the same fixed base.
        Calendar calendar = (Calendar) thisMinute.clone();
        calendar.add(field, amount);
        return calendar.getTimeInMillis();
    }

    /**
     * Only the hour and minute of time are kept. The days are indexes passed to setDayEnabled, and
     * none means a one-shot alarm.
     */
    private static Alarm alarm(long time, int... days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        Alarm alarm = new Alarm();
        alarm.setHour(calendar.get(Calendar.HOUR_OF_DAY));
        alarm.setMinutes(calendar.get(Calendar.MINUTE));
        for (int day : days) {
            alarm.setDayEnabled(day, true);
        }
        return alarm;
    }

    @Test
    public void nextAlarmTimeOfOneShotAndRepeatingAlarms() {
        long now = thisMinute.getTimeInMillis();
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 gives the Sunday-based index;
        // Wednesday, 4, becomes 3.
        int today = thisMinute.get(Calendar.DAY_OF_WEEK) - 1;
        assertEquals(thisMinutePlus(Calendar.MINUTE, 1), alarm(thisMinutePlus(Calendar.MINUTE, 1)).getNextAlarmTime());
        // The current minute itself has passed.
        assertEquals(thisMinutePlus(Calendar.DAY_OF_YEAR, 1), alarm(now).getNextAlarmTime());
        // A repeat on today's index at this passed minute next rings a week later.
        assertEquals(thisMinutePlus(Calendar.DAY_OF_YEAR, 7), alarm(now, today).getNextAlarmTime());
        // The nearer of the two days wins. If today is Friday (5), the days are 1 and 3, and
        // Monday is three days ahead.
        assertEquals(thisMinutePlus(Calendar.DAY_OF_YEAR, 3), alarm(now, (today + 3) % 7, (today + 5) % 7).getNextAlarmTime());
    }

    @Test
    public void weekendIsExactlySaturdayAndSunday() {
        // Only Sunday and Saturday together read as "Weekend"; adding Wednesday lists the short
        // names in index order.
        assertEquals("Weekend", DaysOfWeek.formatDays(new boolean[]{true, false, false, false, false, false, true}));
        assertEquals("Sun Wed Sat", DaysOfWeek.formatDays(new boolean[]{true, false, false, true, false, false, true}));
    }

    @Test
    public void oneShotRowsSayTodayOrTomorrowWithTheLabel() throws Exception {
        // At 23:59 the 23:59 alarm's minute has already passed, so its row says Tomorrow.
        boolean lastMinute = thisMinute.get(Calendar.HOUR_OF_DAY) * 60 + thisMinute.get(Calendar.MINUTE) == 23 * 60 + 59;
        Alarm late = new Alarm();
        late.setHour(23);
        late.setMinutes(59);
        late.setLabel("Late");
        // Inserted before the home screen is built, so its list loads both.
        AlarmDatabase.getInstance().insertAlarm(late);
        // This minute has passed, so this unlabeled alarm's detail is "Tomorrow " with a trailing
        // space.
        AlarmDatabase.getInstance().insertAlarm(alarm(thisMinute.getTimeInMillis()));
        TestDevice.install(RuntimeEnvironment.getApplication());
        ListView list = (ListView) Robolectric.buildActivity(HomeActivity.class).setup().get().findViewById(R.id.h9);
        List<String> details = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A null convertView makes the adapter inflate a fresh row, so every row is read
            // whether or not it is laid out.
            View row = list.getAdapter().getView(i, null, list);
            details.add(((TextView) row.findViewById(R.id.hw)).getText().toString());
        }
        assertTrue(details.contains("Tomorrow "));
        // The labeled 23:59 row is last.
        assertEquals(lastMinute ? "Tomorrow Late" : "Today Late", details.get(details.size() - 1));
    }

    @Test
    public void databaseKeepsEveryValueUpdatesAndDeletesById() {
        AlarmDatabase database = AlarmDatabase.getInstance();
        Alarm alarm = alarm(thisMinute.getTimeInMillis(), 2, 4);
        alarm.setSnooze(15);
        alarm.setLabel("Run");
        alarm.setRingtoneName("Chime");
        alarm.setRingtoneUri("content://media/internal/audio/media/3");
        alarm.setEnabled(true);
        database.insertAlarm(alarm);
        // The inserted alarm is index 2, after the two alarms already present; toString covers
        // every stored value.
        Alarm read = database.getAllAlarms().get(2);
        assertEquals(alarm.toString(), read.toString());

        read.setHour(7);
        read.setEnabled(false);
        database.updateAlarm(read);
        assertEquals(read.toString(), database.getAllAlarms().get(2).toString());
        // An alarm that was never stored is not added by an update.
        database.updateAlarm(new Alarm());
        // The count stays at three.
        assertEquals(3, database.getAllAlarms().size());

        database.deleteAlarm(alarm.getId());
        // Deleting by id leaves the two original alarms; the first is switched off and repeats.
        assertEquals(2, database.getAllAlarms().size());
        assertFalse(database.getAllAlarms().get(0).isEnabled());
        assertTrue(database.getAllAlarms().get(0).isRecurring());
    }
}
