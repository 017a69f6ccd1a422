/*
 * Checks CountdownTimer.CountdownBuilder: what build rejects, the interval it derives from the
 * duration, and that a built timer survives a Bundle and a Parcel round trip. buildFails runs
 * build and returns the IllegalArgumentException message, so each case can compare it with
 * ErrorMessages.
 */
package com.lorvirio.timer;

import android.os.Bundle;
import android.os.Parcel;

import com.cyvolor.ServiceHandler;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.BundleKeys;
import unnamed.ErrorMessages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

@RunWith(RobolectricTestRunner.class)
public class CountdownTimerTest {

    private static String buildFails(final CountdownTimer.CountdownBuilder builder) {
        return assertThrows(IllegalArgumentException.class, new ThrowingRunnable() {
            @Override
            public void run() {
                builder.build();
            }
        }).getMessage();
    }

    @Test
    public void missingOrNonPositiveDurationThrowsWithItsMessage() {
        // No duration fails with durationRequired; 0 and -5 fail with invalidDuration followed by
        // the rejected number.
        assertEquals(ErrorMessages.durationRequired(), buildFails(new CountdownTimer.CountdownBuilder()));
        assertEquals(ErrorMessages.invalidDuration() + 0,
                buildFails(new CountdownTimer.CountdownBuilder().setDuration(0)));
        assertEquals(ErrorMessages.invalidDuration() + -5,
                buildFails(new CountdownTimer.CountdownBuilder().setDuration(-5)));
    }

    @Test
    public void intervalDefaultsToATenthAndIsCutToTheDuration() throws Exception {
        // With no interval given, a 60000 ms duration gets 6000, a tenth.
        CountdownTimer timer = new CountdownTimer.CountdownBuilder().setDuration(60000).build();
        assertEquals(6000, timer.getInterval());

        // The builder has no interval setter (no caller sets one), so the field is set directly.
        CountdownTimer.CountdownBuilder builder = new CountdownTimer.CountdownBuilder().setDuration(5000);
        Field interval = CountdownTimer.CountdownBuilder.class.getDeclaredField("interval");
        interval.setAccessible(true);
        interval.setLong(builder, 8000);
        // An 8000 interval on a 5000 duration is cut to 5000, so it never exceeds the duration.
        timer = builder.build();
        assertEquals(5000, timer.getInterval());

        Bundle bundle = new Bundle();
        // Both values are written under their BundleKeys names, the interval already cut.
        timer.saveToBundle(bundle);
        assertEquals(5000, bundle.getLong(BundleKeys.durationKey()));
        assertEquals(5000, bundle.getLong(BundleKeys.intervalKey()));
    }

    @Test
    public void aParcelledTimerIsReadBackWithTheSameValues() {
        CountdownTimer timer = new CountdownTimer.CountdownBuilder().setDuration(90000).setRequestCode(7)
                .setHandlerClass(ServiceHandler.class).setTag("tea").setEnabled(false)
                .setAutoStart(false).setRetainable(true).build();
        Parcel parcel = Parcel.obtain();
        timer.writeToParcel(parcel, 0);
        // Reading starts from where writing began, so the position goes back to 0.
        parcel.setDataPosition(0);
        CountdownTimer read = CountdownTimer.CREATOR.createFromParcel(parcel);
        // The toString texts are compared, so every field it prints must come back unchanged; the
        // interval 9000 is a tenth of 90000.
        assertEquals(timer.toString(), read.toString());
        assertEquals(9000, read.getInterval());
        assertEquals(3, CountdownTimer.CREATOR.newArray(3).length);
    }
}
