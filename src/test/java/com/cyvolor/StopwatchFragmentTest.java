/*
 * Exercises StopwatchFragment as shown in the third tab of HomeActivity: setup selects that tab,
 * idles the main looper so the fragment's view exists, and keeps that view for lookups by id.
 * Tests click the buttons by id, read the time text and the lap list's adapter, and step the main
 * looper themselves, since the display only changes when a posted tick runs. formatTime is also
 * checked alone with fixed millisecond values.
 */
package com.cyvolor;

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
import org.robolectric.annotation.Config;

import goodmorning.heavysleeper.wakeup.freealarmclock.R;
import main.home.HomeActivity;
import main.home.TestDevice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StopwatchFragmentTest {

    /**
     * The fragment's root view; it stays null if no StopwatchFragment is attached after the tab
     * switch, and every helper then fails with a NullPointerException.
     */
    private View view;

    @Before
    public void openStopwatchTab() throws Exception {
        TestDevice.install(RuntimeEnvironment.getApplication());
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((TabLayout) activity.findViewById(R.id.home_tabs)).getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        // If several fragments matched, the last one's view would be kept.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof StopwatchFragment) {
                view = fragment.getView();
            }
        }
    }

    private TextView time() {
        return (TextView) view.findViewById(R.id.hq);
    }

    private void click(int id) {
        view.findViewById(id).performClick();
    }

    private boolean visible(int id) {
        return view.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Runs the tick loop until the display moves (the loop re-posts itself while running). */
    private void tick() throws InterruptedException {
        String before = time().getText().toString();
        // The sleep lets real time pass so the next tick has a new value to show; then at most 100
        // posted tasks run one at a time, stopping as soon as the text changes.
        Thread.sleep(30);
        for (int i = 0; i < 100 && before.equals(time().getText().toString()); i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
    }

    private String lapRow(int position, int id) {
        ListView laps = (ListView) view.findViewById(R.id.d6);
        // Rows are built straight from the adapter, position 0 being the top row; a null
        // convertView makes the adapter create a fresh row.
        View row = laps.getAdapter().getView(position, null, laps);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void startLapPauseResetChangeTheTimeAndTheLaps() throws Exception {
        assertEquals("00:00.00", time().getText().toString());
        // After hp is clicked it hides itself and shows hm and hs.
        click(R.id.hp);
        assertEquals(false, visible(R.id.hp));
        assertEquals(true, visible(R.id.hm));
        assertEquals(true, visible(R.id.hs));
        tick();
        assertNotEquals("00:00.00", time().getText().toString());

        click(R.id.hs);
        tick();
        click(R.id.hs);
        ListView laps = (ListView) view.findViewById(R.id.d6);
        // Two clicks on hs add two rows, and the newest lap, #2, sits at position 0.
        assertEquals(2, laps.getAdapter().getCount());
        assertEquals("#2", lapRow(0, R.id.i3));
        assertEquals("#1", lapRow(1, R.id.i3));

        // hm swaps the buttons: hp and hr show again while hs hides.
        click(R.id.hm);
        assertEquals(true, visible(R.id.hp));
        assertEquals(true, visible(R.id.hr));
        assertEquals(false, visible(R.id.hs));
        String paused = time().getText().toString();
        // Real time passes and the looper is drained, yet the text stays the same, so no tick
        // updates it in this state.
        Thread.sleep(30);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(paused, time().getText().toString());

        // hr sets the time back to zero and empties the lap list.
        click(R.id.hr);
        assertEquals("00:00.00", time().getText().toString());
        assertEquals(0, laps.getAdapter().getCount());
    }

    private static long hundredths(String time) {
        // Splits mm:ss.hh and counts hundredths: "01:23.45" gives (1 * 60 + 23) * 100 + 45 = 8345.
        String[] parts = time.split("[:.]");
        return (Long.parseLong(parts[0]) * 60 + Long.parseLong(parts[1])) * 100 + Long.parseLong(parts[2]);
    }

    @Test
    public void lapsAfterAResumeLeaveThePauseOutAndAddUpToTheTotal() throws Exception {
        // Timeline: about 100 ms running, lap, 300 ms running, hm, 300 ms waiting, hp, lap; if the
        // 300 ms wait were counted, the two laps would add up to about 30 hundredths more than the
        // total.
        click(R.id.hp);
        Thread.sleep(100);
        click(R.id.hs);
        Thread.sleep(300);
        click(R.id.hm);
        Thread.sleep(300);
        click(R.id.hp);
        click(R.id.hs);
        long laps = hundredths(lapRow(1, R.id.i4)) + hundredths(lapRow(0, R.id.i4));
        // The total is read from the newest row's hq text.
        long total = hundredths(lapRow(0, R.id.hq));
        // Each lap is shown to the hundredth on its own, so their sum may come out one hundredth
        // under the total.
        assertTrue(laps + " of " + total, laps == total || laps == total - 1);
    }

    @Test
    public void formatTimeSplitsMinutesSecondsAndHundredths() {
        StopwatchFragment stopwatch = new StopwatchFragment();
        // 83456 ms is 1 min 23.456 s: the first part holds "01:23" and the second the hundredths
        // "45", the last digit dropped rather than rounded up to 46.
        StringBuilder[] parts = stopwatch.formatTime(83456);
        assertEquals("01:23", parts[0].toString());
        assertEquals("45", parts[1].toString());
        // From the first hour the hours go in front: 1 h 2 min 5.07 s shows 1:02:05.07.
        parts = stopwatch.formatTime(3725070);
        assertEquals("1:02:05.07", parts[0] + "." + parts[1]);
    }
}
