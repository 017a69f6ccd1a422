/*
 * Holds the six values every timer shares, copied once from a BaseBuilder and final afterward, and
 * carries them three ways: Bundle keys through saveToBundle, a Parcel through writeToParcel and
 * the Parcel constructor, and one text line through toString. Subclasses append their own fields
 * after these, so a new base field has to go into writeToParcel and the Parcel constructor at the
 * same position, or every later field is read from the wrong slot. Booleans travel in the Parcel
 * as the ints 1 and 0.
 */
package com.lorvirio.timer;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The values a timer shares with every other kind of timer, taken from its builder. Subclasses
 * add their own values to saveToBundle, writeToParcel and toString after these.
 */
public abstract class BaseTimer implements Parcelable {
    private static final String KEY_REQUEST_CODE = "requestCode";
    private static final String KEY_HANDLER_CLASS_NAME = "handlerClassName";
    private static final String KEY_TAG = "tag";
    private static final String KEY_ENABLED = "enabled";
    private static final String KEY_AUTO_START = "autoStart";
    private static final String KEY_RETAINABLE = "retainable";

    protected final int requestCode;
    protected final String handlerClassName;
    protected final String tag;
    protected final boolean enabled;
    protected final boolean autoStart;
    protected final boolean retainable;

    /**
     * Values are taken as they are; any checks belong to the builder's validate.
     */
    protected BaseTimer(BaseBuilder builder) {
        requestCode = builder.requestCode;
        handlerClassName = builder.handlerClassName;
        tag = builder.tag;
        enabled = builder.enabled;
        autoStart = builder.autoStart;
        retainable = builder.retainable;
    }

    /** Reads the values in the order writeToParcel writes them. */
    protected BaseTimer(Parcel in) {
        requestCode = in.readInt();
        handlerClassName = in.readString();
        tag = in.readString();
        // Only 1 reads as true, matching the 1 or 0 writeToParcel writes.
        enabled = in.readInt() == 1;
        autoStart = in.readInt() == 1;
        retainable = in.readInt() == 1;
    }

    /**
     * Subclass keys must differ from these six, or putting one into the same bundle would replace
     * a base value.
     */
    public void saveToBundle(Bundle bundle) {
        bundle.putInt(KEY_REQUEST_CODE, requestCode);
        bundle.putString(KEY_HANDLER_CLASS_NAME, handlerClassName);
        bundle.putString(KEY_TAG, tag);
        bundle.putBoolean(KEY_ENABLED, enabled);
        bundle.putBoolean(KEY_AUTO_START, autoStart);
        bundle.putBoolean(KEY_RETAINABLE, retainable);
    }

    @Override
    public int describeContents() {
        // The parcel holds no file descriptors, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(requestCode);
        dest.writeString(handlerClassName);
        dest.writeString(tag);
        dest.writeInt(enabled ? 1 : 0);
        dest.writeInt(autoStart ? 1 : 0);
        dest.writeInt(retainable ? 1 : 0);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + " requestCode=" + requestCode + ", handlerClassName="
                + handlerClassName + ", tag=" + tag + ", enabled=" + enabled + ", autoStart="
                + autoStart + ", retainable=" + retainable;
    }
}
