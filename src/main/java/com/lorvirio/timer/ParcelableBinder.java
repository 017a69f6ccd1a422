/*
 * Carries an IBinder inside a Parcel. writeToParcel writes it as a strong binder, and CREATOR
 * reads it back into a fresh instance, whose getBinder then returns the received binder.
 */
package com.lorvirio.timer;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A ParcelableBinder wraps a binder into a Parcelable.
 */
public class ParcelableBinder implements Parcelable {
    IBinder binder;

    public IBinder getBinder() {
        return binder;
    }
    /**
     * Reads back the binder that writeToParcel wrote.
     */
    public static final Creator<ParcelableBinder> CREATOR = new Creator<ParcelableBinder>() {

        @Override
        public ParcelableBinder createFromParcel(Parcel in) {
            ParcelableBinder parcelable = new ParcelableBinder();
            parcelable.binder = in.readStrongBinder();
            return parcelable;
        }

        @Override
        public ParcelableBinder[] newArray(int size) {
            return new ParcelableBinder[size];
        }
    };
    @Override
    public int describeContents() {
        // Returns 0, so the contents are marked as holding no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStrongBinder(binder);
    }
}
