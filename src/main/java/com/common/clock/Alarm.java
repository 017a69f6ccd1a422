/*
 * Holds one alarm's settings and works out when it next rings. Alarms travel between components as
 * Parcels, so writeToParcel and the Parcel constructor must handle the same fields in the same
 * order. compareTo orders alarms by minutes since midnight, and getNextAlarmTime combines the time
 * of day with the repeat-day array.
 */
package com.common.clock;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Calendar;
import java.util.UUID;

/**
 * One alarm: time of day, repeat days (index 0 is Sunday, 6 is Saturday), snooze minutes, label
 * and ringtone. Alarms sort by time of day.
 */
public class Alarm implements Parcelable, Comparable<Alarm> {

    private int id;
    private int hour;
    private int minutes;
    private int snoozeMinutes;
    private String label = "";
    private String ringtoneUri;
    private String ringtoneName;
    private boolean enabled;
    private boolean deleted;
    /**
     * Holds seven entries, indexed by Calendar.DAY_OF_WEEK minus one. The Parcel constructor reads
     * into this existing array, so it relies on the written array also having seven entries.
     */
    private boolean[] repeatDays = new boolean[7];

    public Alarm() {
        // The table has no key: rows are matched on this id, so every new alarm gets its own.
        id = UUID.randomUUID().hashCode() & Integer.MAX_VALUE;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Booleans come back from
     * ints, where any nonzero value counts as true.
     */
    protected Alarm(Parcel in) {
        id = in.readInt();
        hour = in.readInt();
        minutes = in.readInt();
        snoozeMinutes = in.readInt();
        label = in.readString();
        ringtoneUri = in.readString();
        ringtoneName = in.readString();
        enabled = in.readInt() != 0;
        deleted = in.readInt() != 0;
        in.readBooleanArray(repeatDays);
    }

    public static final Creator<Alarm> CREATOR = new Creator<Alarm>() {
        @Override
        public Alarm createFromParcel(Parcel in) {
            return new Alarm(in);
        }

        @Override
        public Alarm[] newArray(int size) {
            return new Alarm[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(hour);
        dest.writeInt(minutes);
        dest.writeInt(snoozeMinutes);
        dest.writeString(label);
        dest.writeString(ringtoneUri);
        dest.writeString(ringtoneName);
        dest.writeInt(enabled ? 1 : 0);
        dest.writeInt(deleted ? 1 : 0);
        dest.writeBooleanArray(repeatDays);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int compareTo(Alarm other) {
        // Returns the difference in minutes since midnight. For example, 7:30 against 6:45 gives
        // 450 - 405 = 45, so the later alarm sorts after. Days and enabled state play no part, so
        // two alarms at the same time compare as equal.
        return (hour * 60 + minutes) - (other.hour * 60 + other.minutes);
    }

    /**
     * The next time this alarm rings, in ms: today at its time if that is still ahead, else the
     * next day; a repeating alarm moves on to the next day it is set for.
     */
    public long getNextAlarmTime() {
        Calendar now = Calendar.getInstance();
        Calendar next = Calendar.getInstance();
        next.set(Calendar.HOUR_OF_DAY, hour);
        next.set(Calendar.MINUTE, minutes);
        next.set(Calendar.SECOND, 0);
        next.set(Calendar.MILLISECOND, 0);
        // A time exactly equal to now also moves to tomorrow, because seconds and milliseconds are
        // zeroed and after is strict. For example, at 08:00:00.000 an 08:00 alarm is set for the
        // next day.
        if (!next.after(now)) {
            next.add(Calendar.DAY_OF_YEAR, 1);
        }
        if (isRecurring()) {
            // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting one maps it onto
            // repeatDays. The loop only runs when some day is set, so it ends within seven steps.
            // For example, a Monday-only alarm checked on Tuesday after its time starts at
            // Wednesday and walks to the next Monday.
            while (!repeatDays[next.get(Calendar.DAY_OF_WEEK) - 1]) {
                next.add(Calendar.DAY_OF_YEAR, 1);
            }
        }
        return next.getTimeInMillis();
    }

    /**
     * True when at least one day is set; an all-false array means a one-time alarm.
     */
    public boolean isRecurring() {
        for (boolean day : repeatDays) {
            if (day) {
                return true;
            }
        }
        return false;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinutes() {
        return minutes;
    }

    public void setMinutes(int minutes) {
        this.minutes = minutes;
    }

    public int getSnoozeMinutes() {
        return snoozeMinutes;
    }

    public void setSnooze(int snoozeMinutes) {
        this.snoozeMinutes = snoozeMinutes;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getRingtoneUri() {
        return ringtoneUri;
    }

    public void setRingtoneUri(String ringtoneUri) {
        this.ringtoneUri = ringtoneUri;
    }

    public String getRingtoneName() {
        return ringtoneName;
    }

    public void setRingtoneName(String ringtoneName) {
        this.ringtoneName = ringtoneName;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    /**
     * Returns the live array rather than a copy, so writes through it change this alarm;
     * AlarmDialogs clones it before editing.
     */
    public boolean[] getRepeatDays() {
        return repeatDays;
    }

    /**
     * Stores the given array as is; getNextAlarmTime and the Parcel constructor expect it to have
     * seven entries.
     */
    public void setRepeatDays(boolean[] repeatDays) {
        this.repeatDays = repeatDays;
    }

    /**
     * day uses the same index as repeatDays, with 0 for Sunday.
     */
    public boolean isDayEnabled(int day) {
        return repeatDays[day];
    }

    public void setDayEnabled(int day, boolean enabled) {
        repeatDays[day] = enabled;
    }

    @Override
    public String toString() {
        return "Alarm{id=" + id + ", time=" + hour + ":" + minutes + ", enabled=" + enabled
                + ", days=" + Arrays.toString(repeatDays) + ", snooze=" + snoozeMinutes
                + ", label='" + label + "', ringtone='" + ringtoneName + "' " + ringtoneUri + "}";
    }
}
