/*
 * Describes a countdown alarm as a duration plus an interval, on top of the common fields of
 * BaseTimer. It is created through the nested CountdownBuilder, whose build call validates the
 * duration and fills in or clamps the interval before construction. Each instance can be saved to
 * a Bundle or written to a Parcel. In both cases the superclass writes its fields first and the
 * two longs follow, and the Parcel constructor reads them back in that order.
 */
package com.lorvirio.timer;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.cyvolor.ServiceHandler;

import unnamed.BundleKeys;
import unnamed.ErrorMessages;

/**
 * Represents a countdown alarm with a duration and an interval.
 *
 * This class can be constructed using {@link CountdownBuilder}.
 *
 */
public class CountdownTimer extends BaseTimer {
    protected long duration = -1;
    protected long interval = -1;
    public CountdownTimer(CountdownBuilder builder) {
        super(builder);
        duration = builder.duration;
        // Clamps again, so an interval above the duration never survives construction.
        interval = Math.min(builder.interval, duration);
    }

    /**
     * super(in) consumes the BaseTimer fields first, so these two reads must follow the order used
     * in writeToParcel.
     */
    protected CountdownTimer(Parcel in) {
        super(in);
        duration = in.readLong();
        interval = in.readLong();
    }

    public long getDuration() {
        return duration;
    }

    public long getInterval() {
        return interval;
    }

    @Override
    public void saveToBundle(Bundle bundle) {
        super.saveToBundle(bundle);
        // Keys come from BundleKeys, so a reader of the bundle must use the same keys.
        bundle.putLong(BundleKeys.durationKey(), duration);
        bundle.putLong(BundleKeys.intervalKey(), interval);
    }

    @Override
    public String toString() {
        return super.toString() + BundleKeys.durationLabel() + getDuration() + BundleKeys.intervalLabel() + getInterval();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(duration);
        dest.writeLong(interval);
    }

    /**
     * Reads the values back in the order writeToParcel wrote them.
     */
    public static final Parcelable.Creator<CountdownTimer> CREATOR =
            new Parcelable.Creator<CountdownTimer>() {

                @Override
                public CountdownTimer createFromParcel(Parcel in) {
                    return new CountdownTimer(in);
                }

                @Override
                public CountdownTimer[] newArray(int size) {
                    return new CountdownTimer[size];
                }
            };
    /**
     * The countdown alarm builder which is used to build the actual alarm
     * @see CountdownTimer
     */public static class CountdownBuilder extends BaseBuilder {

        private long duration = -1;
        private long interval = -1;
        public CountdownBuilder() {
            super();
            // Countdown alarms start automatically unless setAutoStart(false) is called.
            autoStart = true;
        }

        @Override
        protected void validate() {
            super.validate();
            // -1 is the unset marker, so an unset duration gets its own message. Zero and other
            // negatives report the bad value.
            if (duration == - 1) {// duration is a must
                throw new IllegalArgumentException(ErrorMessages.durationRequired());
            } else if (duration <= 0) {
                throw new IllegalArgumentException(ErrorMessages.invalidDuration() + duration);
            }

            if (interval == - 1) {
                // Defaults to a tenth of the duration, truncated: 60000 gives 6000, and any
                // duration below 10 gives 0. Explicit values other than -1 pass unchanged unless
                // they exceed the duration.
                interval = (long) (duration * 0.1f);
            } else if (interval > duration) {
                interval = duration;
            }
        }

        public CountdownBuilder setRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        /**
         * The duration of countdown alarm
         * @param duration
         * @return builder itself
         */
        public CountdownBuilder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        public CountdownBuilder setHandlerClass(Class<? extends ServiceHandler> handlerClazz) {
            // Only the class name is kept, so the handler class is looked up by name later.
            this.handlerClassName = handlerClazz.getName();
            return this;
        }

        public CountdownBuilder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public CountdownBuilder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public CountdownTimer build() {
            // validate may rewrite interval, so it has to run before the constructor copies the
            // fields.
            validate();
            return new CountdownTimer(this);
        }

        public CountdownBuilder setAutoStart(boolean autoStart) {
            this.autoStart = autoStart;
            return this;
        }

        /**
         * Sets whether this alarm is retainable.
         * @param isRetainable
         * @return builder itself
         */
        public CountdownBuilder setRetainable(boolean isRetainable) {
            this.retainable = isRetainable;
            return this;
        }
    }
}
