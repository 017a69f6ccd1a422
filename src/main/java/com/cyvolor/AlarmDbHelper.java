/*
 * Opens alarm.db at version 2 and creates the alarms table from AlarmDatabase's statement on first
 * use.
 */
package com.cyvolor;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class AlarmDbHelper extends SQLiteOpenHelper {

    private final static String DATABASE_NAME = "alarm.db";

    private final static int DATABASE_VERSION = 2;

    public AlarmDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(AlarmDatabase.createTableSql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Any version increase drops the table and recreates it empty, so stored alarms are lost.
        if (newVersion > oldVersion) {
            String sql = "DROP TABLE IF EXISTS " + "alarms";
            sqLiteDatabase.execSQL(sql);
            sqLiteDatabase.execSQL(AlarmDatabase.createTableSql);
        }
    }

}
