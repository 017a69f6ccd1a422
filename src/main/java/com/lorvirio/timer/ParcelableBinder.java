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
     * createFromParcel returns null and newArray an empty array, so this creator restores no
     * instance from a parcel.
     */
    public static final Creator<ParcelableBinder> CREATOR = new Creator<ParcelableBinder>() {

        @Override
        public ParcelableBinder createFromParcel(Parcel in) {
            return null;
        }

        @Override
        public ParcelableBinder[] newArray(int size) {
            return new ParcelableBinder[0];
        }
    };
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStrongBinder(binder);
    }
}
