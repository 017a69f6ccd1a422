/*
 * Stores alarms in a single SQLite table and turns rows back into Alarm objects, behind one shared
 * instance. open must run first: it builds the helper and keeps a writable database, and each
 * insert, update, delete and read checks that database for null and does nothing, or returns an
 * empty list, until it is set. Each write runs in its own transaction, and the three read helpers
 * turn a null or failing column into 0, null or false. initAlarms ties storage to scheduling: on
 * the first run it seeds two default alarms, otherwise it loads the stored ones, and it announces
 * and schedules each.
 */
package com.cyvolor;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import com.common.clock.Alarm;

import java.util.ArrayList;

public class AlarmDatabase {

    /**
     * Single shared instance, created lazily by getInstance; the database it holds is shared by
     * every caller.
     */
    private static AlarmDatabase instance;

    /**
     * Null until open runs; all data methods test it before touching the table.
     */
    private SQLiteDatabase database;

    private AlarmDbHelper helper;

    private AlarmDatabase() {
        super();
    }

    /**
     * Reads a column of the cursor's current row as an int. A SQL NULL leaves the default 0, and
     * any Throwable from the lookup or read is logged with the index it tried and also yields 0,
     * so callers never see an exception.
     */
    private int readInt(Cursor cursor, String column) {
        int value = 0;
        int columnIndex = -1;
        try {
            columnIndex = cursor.getColumnIndex(column);
            if (!cursor.isNull(columnIndex)) {
                value = cursor.getInt(columnIndex);
            }
        } catch (Throwable e) {
            Logger.logError("columnIndex:" + columnIndex + "e:" + e.getMessage());
        }
        return value;
    }

    /**
     * Creates the instance on the first call; the lock with a second null check stops two threads
     * that both saw null from each building one. The returned object has no database until open is
     * called on it.
     */
    public static AlarmDatabase getInstance() {
        if (instance == null) {
            synchronized (AlarmDatabase.class) {
                if (instance == null) {
                    instance = new AlarmDatabase();
                }
            }
        }
        return instance;
    }

    /**
     * Same pattern as readInt for text: NULL or a failed read gives null rather than an exception.
     */
    private String readString(Cursor cursor, String column) {
        String value = null;
        int columnIndex = -1;
        try {
            columnIndex = cursor.getColumnIndex(column);
            if (!cursor.isNull(columnIndex)) {
                value = cursor.getString(columnIndex);
            }
        } catch (Throwable e) {
            Logger.logError("columnIndex:" + columnIndex + "e:" + e.getMessage());
        }
        return value;
    }

    // Day indices run from 0 (Sunday) to 6 (Saturday).
    private ArrayList<Alarm> createDefaultAlarms() {
        // Both alarms are written to the table before being returned, so the list matches what was
        // stored; if the database is not open, insertAlarm only logs and the list is still
        // returned.
        ArrayList<Alarm> defaults = new ArrayList<Alarm>();
        Alarm weekAlarm = new Alarm();
        // Weekday alarm: 07:30 on indices 1 to 5 (Monday to Friday), created disabled with snooze
        // 0.
        weekAlarm.setHour(7);
        weekAlarm.setMinutes(30);
        weekAlarm.setSnooze(0);
        weekAlarm.setEnabled(false);
        weekAlarm.setDayEnabled(0, false);
        weekAlarm.setDayEnabled(1, true);
        weekAlarm.setDayEnabled(2, true);
        weekAlarm.setDayEnabled(3, true);
        weekAlarm.setDayEnabled(4, true);
        weekAlarm.setDayEnabled(5, true);
        weekAlarm.setDayEnabled(6, false);
        insertAlarm(weekAlarm);

        Alarm weekEndAlarm = new Alarm();
        // Weekend alarm: 09:00 on indices 0 and 6 (Sunday and Saturday), also disabled.
        weekEndAlarm.setHour(9);
        weekEndAlarm.setMinutes(0);
        weekEndAlarm.setSnooze(0);
        weekEndAlarm.setEnabled(false);
        weekEndAlarm.setDayEnabled(0, true);
        weekEndAlarm.setDayEnabled(1, false);
        weekEndAlarm.setDayEnabled(2, false);
        weekEndAlarm.setDayEnabled(3, false);
        weekEndAlarm.setDayEnabled(4, false);
        weekEndAlarm.setDayEnabled(5, false);
        weekEndAlarm.setDayEnabled(6, true);
        insertAlarm(weekEndAlarm);

        defaults.add(weekAlarm);
        defaults.add(weekEndAlarm);
        return defaults;
    }

    /**
     * Booleans are stored as integers, so any value above 0 reads as true; NULL, 0, negative
     * values and read failures give false.
     */
    private boolean readBoolean(Cursor cursor, String column) {
        boolean value = false;
        int columnIndex = -1;
        try {
            columnIndex = cursor.getColumnIndex(column);
            if (!cursor.isNull(columnIndex) && (cursor.getInt(columnIndex) > 0)) {
                value = true;
            }
        } catch (Throwable e) {
            Logger.logError("columnIndex:" + columnIndex + "e:" + e.getMessage());
        }
        return value;
    }

    /**
     * Deletes every row whose uuid equals the id; the column is not unique, so duplicates would
     * all go. Nothing catches here, so a failing delete throws after endTransaction rolls it back.
     */
    public void deleteAlarm(int id) {
        if (database != null) {
            database.beginTransaction();
            try {
                database.delete("alarms" , "uuid=?" , new String[] { String.valueOf(id) });
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }
    }

    /**
     * getWritableDatabase makes the helper create or upgrade the table as needed; calling open
     * again replaces both fields with a fresh helper and database.
     */
    public void open(Context context) {
        this.helper = new AlarmDbHelper(context);
        this.database = helper.getWritableDatabase();
    }

    /**
     * Writes all fifteen columns and stores the alarm's own id as uuid rather than letting SQLite
     * assign one. A thrown exception is logged, and because setTransactionSuccessful was not
     * reached, endTransaction rolls the insert back.
     */
    public void insertAlarm(Alarm alarm) {
        if (database == null) {
            Logger.log("DataBaseManager insertAlarm mDatabase=null");
        } else {
            Logger.log("db insertAlarm : " + alarm);
            database.beginTransaction();
            try {
                ContentValues values = new ContentValues();
                values.put("uuid", alarm.getId());
                values.put("hour", alarm.getHour());
                values.put("minutes", alarm.getMinutes());
                values.put("snooze", alarm.getSnoozeMinutes());
                values.put("label", alarm.getLabel());
                values.put("ringtone", alarm.getRingtoneUri());
                values.put("ringtone_name", alarm.getRingtoneName());
                // The booleans end up in SQLite as 1 or 0, which readBoolean reads back; day index
                // i maps to its column, from sunday at 0 to saturday at 6.
                values.put("enabled", alarm.isEnabled());
                values.put("sunday", alarm.isDayEnabled(0));
                values.put("monday", alarm.isDayEnabled(1));
                values.put("tuesday", alarm.isDayEnabled(2));
                values.put("wednesday", alarm.isDayEnabled(3));
                values.put("thursday", alarm.isDayEnabled(4));
                values.put("friday", alarm.isDayEnabled(5));
                values.put("saturday", alarm.isDayEnabled(6));
                database.insert("alarms", null, values);
                database.setTransactionSuccessful();
            } catch (Exception e) {
                Logger.log("insert db error: " + e.getMessage());
            } finally {
                database.endTransaction();
            }
        }
    }

    /**
     * Never returns null: an unopened database or a failed query gives an empty list, and a
     * failure partway through keeps the alarms already built. Rows come back unsorted, and the
     * cursor is always closed in finally.
     */
    public ArrayList<Alarm> getAllAlarms() {
        ArrayList<Alarm> alarmList = new ArrayList<Alarm>();
        if (database != null) {
            Cursor cursor = null;
            try {
                cursor = database.rawQuery("SELECT * FROM alarms", null);
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        Alarm alarm = new Alarm();
                        // Each column is read by name, so a NULL becomes 0, null or false through
                        // the read helpers.
                        alarm.setId(readInt(cursor, "uuid"));
                        alarm.setHour(readInt(cursor, "hour"));
                        alarm.setMinutes(readInt(cursor, "minutes"));
                        alarm.setSnooze(readInt(cursor, "snooze"));
                        alarm.setLabel(readString(cursor, "label"));
                        alarm.setRingtoneUri(readString(cursor, "ringtone"));
                        alarm.setRingtoneName(readString(cursor, "ringtone_name"));
                        alarm.setEnabled(readBoolean(cursor, "enabled"));
                        alarm.setDayEnabled(0, readBoolean(cursor, "sunday"));
                        alarm.setDayEnabled(1, readBoolean(cursor, "monday"));
                        alarm.setDayEnabled(2, readBoolean(cursor, "tuesday"));
                        alarm.setDayEnabled(3, readBoolean(cursor, "wednesday"));
                        alarm.setDayEnabled(4, readBoolean(cursor, "thursday"));
                        alarm.setDayEnabled(5, readBoolean(cursor, "friday"));
                        alarm.setDayEnabled(6, readBoolean(cursor, "saturday"));
                        alarmList.add(alarm);
                    }
                }
            } catch (Exception e) {
                Logger.log("search db error: " + e.getMessage());
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return alarmList;
    }

    /**
     * Requires open to have run; otherwise the defaults are never stored and later runs find
     * nothing. The first-run flag lives in its own preferences file and defaults to true, so a
     * fresh install takes the seeding branch once.
     */
    public void initAlarms(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("FirstRun" , Context.MODE_PRIVATE);
        boolean isFirst = preferences.getBoolean("First", true);
        ArrayList<Alarm> alarmList = new ArrayList<Alarm>();
        if (isFirst) {
            alarmList = createDefaultAlarms();
            // commit writes the flag synchronously, so a second call right after sees false and
            // loads from the table instead of seeding again.
            preferences.edit().putBoolean("First", false).commit();
        } else {
            alarmList = AlarmDatabase.getInstance().getAllAlarms();
        }
        // Each alarm is broadcast as a change under act_data_alarm, which receivers such as the
        // alarm list use to refresh a row, and is then scheduled.
        for (Alarm alarm : alarmList) {
            Bundle data = new Bundle();
            data.putParcelable("act_data_alarm", alarm);
            BroadcastHelper.sendBroadcast(context, "act_alarm_change", data);
            AlarmScheduler.scheduleAlarm(context, alarm, false);
        }
    }

    /**
     * Overwrites every column of the rows whose uuid equals the alarm's id; if no row matches,
     * nothing is written and no row is added. Exceptions are logged and the update is rolled back,
     * as in insertAlarm.
     */
    public void updateAlarm(Alarm alarm) {
        if (database == null) {
            Logger.log("DataBaseManager updateAlarm mDatabase=null");
        } else {
            Logger.log("db updateAlarm : " + alarm);
            database.beginTransaction();
            try {
                ContentValues values = new ContentValues();
                values.put("uuid", alarm.getId());
                values.put("hour", alarm.getHour());
                values.put("minutes", alarm.getMinutes());
                values.put("snooze", alarm.getSnoozeMinutes());
                values.put("label", alarm.getLabel());
                values.put("ringtone", alarm.getRingtoneUri());
                values.put("ringtone_name", alarm.getRingtoneName());
                values.put("enabled", alarm.isEnabled());
                values.put("sunday", alarm.isDayEnabled(0));
                values.put("monday", alarm.isDayEnabled(1));
                values.put("tuesday", alarm.isDayEnabled(2));
                values.put("wednesday", alarm.isDayEnabled(3));
                values.put("thursday", alarm.isDayEnabled(4));
                values.put("friday", alarm.isDayEnabled(5));
                values.put("saturday", alarm.isDayEnabled(6));
                database.update("alarms", values, "uuid=?", new String[]{String.valueOf(alarm.getId())});
                database.setTransactionSuccessful();
            } catch (Exception e) {
                Logger.log("update db error: " + e.getMessage());
            } finally {
                database.endTransaction();
            }
        }
    }

    /**
     * format fills in sixteen names in order: the table name, then fifteen columns. Only the seven
     * day columns are NOT NULL DEFAULT 0; the others may hold NULL, which is why reads go through
     * the null-checking helpers. uuid has no key or unique constraint. AlarmDbHelper runs this
     * statement on create and on upgrade.
     */
    public static final String createTableSql = String.format("CREATE TABLE %s (%s INTEGER , %s INTEGER, %s INTEGER," +
            " %s INTEGER, %s TEXT, %s TEXT, %s TEXT, %s INTEGER,%s INTEGER NOT NULL DEFAULT 0," +
            " %s INTEGER NOT NULL DEFAULT 0, %s INTEGER NOT NULL DEFAULT 0, %s INTEGER NOT NULL DEFAULT 0," +
            " %s INTEGER NOT NULL DEFAULT 0, %s INTEGER NOT NULL DEFAULT 0, %s INTEGER NOT NULL DEFAULT 0)",
            "alarms", "uuid", "hour", "minutes", "snooze", "label", "ringtone",
            "ringtone_name","enabled", "sunday", "monday", "tuesday", "wednesday", "thursday", "friday", "saturday");

}
