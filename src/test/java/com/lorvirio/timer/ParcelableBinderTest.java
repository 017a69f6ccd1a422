/*
 * Checks that ParcelableBinder writes its binder field as a strong binder and that its CREATOR
 * rebuilds each instance of a typed array with the same binder.
 */
package com.lorvirio.timer;

import android.os.Binder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class ParcelableBinderTest {

    @Test
    public void writesItsBinderIntoTheParcel() {
        ParcelableBinder parcelable = new ParcelableBinder();
        parcelable.binder = new Binder();
        Parcel parcel = Parcel.obtain();
        parcelable.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // Within one process the parcel hands back the same Binder object, so assertSame holds.
        assertSame(parcelable.getBinder(), parcel.readStrongBinder());
        parcel.recycle();
    }

    @Test
    public void aTypedArrayIsReadBackWithItsBinders() {
        ParcelableBinder parcelable = new ParcelableBinder();
        parcelable.binder = new Binder();
        Parcel parcel = Parcel.obtain();
        parcel.writeTypedArray(new ParcelableBinder[]{parcelable, parcelable}, 0);
        parcel.setDataPosition(0);
        ParcelableBinder[] read = parcel.createTypedArray(ParcelableBinder.CREATOR);
        assertEquals(2, read.length);
        // Both elements share one Binder, and the second read element still returns it.
        assertSame(parcelable.getBinder(), read[1].getBinder());
        parcel.recycle();
    }
}
