/*
 * Tests WheelView scrolling with touch sequences from WheelGestures on 60 items, the strings 0 to
 * 59. The listener of each wheel stores the last selection in reported, so a test reads what the
 * wheel last announced; drags check snapping and wrapping at the first item, and a fling checks
 * travel over many items and alignment afterwards.
 */
package goodmorning.heavysleeper.wakeup.freealarmclock;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WheelViewTest {

    private final ArrayList<String> items = new ArrayList<>();
    /**
     * A one-element array so the anonymous listener can write to it; -1 means nothing reported
     * yet.
     */
    private final int[] reported = {-1};

    @Before
    public void fillItems() {
        for (int i = 0; i < 60; i++) {
            items.add(i + "");
        }
    }

    private WheelView wheel(boolean loop, int index) {
        WheelView wheel = new WheelView(RuntimeEnvironment.getApplication());
        wheel.setIsLoop(loop);
        wheel.setItems(items, index);
        wheel.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position, String item) {
                reported[0] = Integer.parseInt(item);
            }
        });
        return wheel;
    }

    @Test
    public void dragBeforeTheFirstItemWrapsOnALoopAndStopsOtherwise() throws Exception {
        WheelView loop = wheel(true, 0);
        // 1.3 items down: snaps back to one item before the first, which is the last.
        WheelGestures.drag(loop, -1.3f * loop.itemHeight);
        assertEquals(59, reported[0]);
        assertEquals("59", loop.getSelectedItem());

        WheelView plain = wheel(false, 0);
        // Without looping, the same drag springs back to item 0.
        WheelGestures.drag(plain, -1.3f * plain.itemHeight);
        assertEquals(0, reported[0]);
        assertEquals(0, plain.getSelectedPosition());
    }

    @Test
    public void dragSnapsToTheNearestItem() throws Exception {
        WheelView wheel = wheel(false, 10);
        // 2.4 items on from 10 rounds to 12; another 0.6 item lands at 12.6 and rounds to 13.
        WheelGestures.drag(wheel, 2.4f * wheel.itemHeight);
        assertEquals(12, reported[0]);
        WheelGestures.drag(wheel, 0.6f * wheel.itemHeight);
        assertEquals(13, reported[0]);
    }

    @Test
    public void flingRunsOnSeveralItemsAndSnapsOnOne() throws Exception {
        WheelView wheel = wheel(false, 0);
        WheelGestures.flingUp(wheel);
        // 300 px in 30 ms must carry the wheel past more than 10 items.
        assertTrue("moved " + reported[0], reported[0] > 10);
        assertEquals(reported[0], wheel.getSelectedPosition());
        // A remainder within 1 px of 0 or of itemHeight means the wheel rests on an item boundary.
        float rest = wheel.totalScrollY % wheel.itemHeight;
        assertTrue("off by " + rest, rest < 1 || rest > wheel.itemHeight - 1);
    }
}
