/*
 * Registers an Alarm with the system AlarmManager and removes it again. The intent that fires
 * opens AlarmRingActivity and carries the serialized alarm. Scheduling and cancelling both get
 * their PendingIntent from getAlarmPendingIntent, which uses the alarm id as request code, so a
 * cancel finds what an earlier schedule registered under the same id. On Lollipop and later the
 * alarm is set as an alarm clock with a show intent. Older versions use setExact and send an
 * ALARM_CHANGED broadcast.
 */
package com.cyvolor;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.Toast;

import com.common.clock.Alarm;

import goodmorning.heavysleeper.wakeup.freealarmclock.R;

import app.alarm.AlarmRingActivity;

public class AlarmScheduler {

    /**
     * Removes this alarm from the AlarmManager.
     *
     * @param context application context
     * @param alarm      to be removed
     */
    public static void cancelAlarm(Context context, Alarm alarm) {

        // Cancelling looks up the intent without creating one, so an alarm that was never
        // scheduled only produces log lines.
        Logger.d("cancel alarm: " + alarm.toString());

        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Remove the alarm pending intent
        PendingIntent intent = getAlarmPendingIntent(context, alarm, false);
        if (null != intent) {
            // am.cancel removes the scheduled trigger, and intent.cancel invalidates the
            // PendingIntent itself, so a later FLAG_NO_CREATE lookup returns null.
            am.cancel(intent);
            intent.cancel();
            // Mirrors the scheduling path, which sends the same broadcast with alarmSet true on
            // these versions.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                // broadcast the alarm change on older versions
                Intent iChangeAlarm = new Intent("android.intent.action.ALARM_CHANGED");
                iChangeAlarm.putExtra("alarmSet", false);
                context.sendBroadcast(iChangeAlarm);
            }
        }


    }

    /**
     * Schedules an alarm with the AlarmManager.
     *
     * @param context application context
     * @param alarm      to schedule
     */
    public static void scheduleAlarm(Context context, Alarm alarm, boolean timeChanged) {
        // A disabled alarm is skipped; any registration it already has is left in place, not
        // cancelled.
        if (alarm.isEnabled()) {

            Logger.d("schedule alarm: " + alarm.toString());

            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // Used as a wall-clock time in milliseconds, which is what RTC_WAKEUP and
            // AlarmClockInfo expect.
            long triggerTime = alarm.getNextAlarmTime();

            // Schedule the alarm to trigger
            PendingIntent pendingAlarm = getAlarmPendingIntent(context, alarm, true);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Request code 0 plus the alarm id go to the factory; the system uses this intent
                // for the alarm-clock info it shows for the next alarm.
                PendingIntent pendingShowIntent = PendingIntentFactory.create(context, 0, alarm.getId());
                AlarmManager.AlarmClockInfo alarmClockInfo = new AlarmManager.AlarmClockInfo(triggerTime, pendingShowIntent);

                // setAlarmClock fires at the exact time, and the system treats the entry as a
                // user-visible alarm clock.
                am.setAlarmClock(alarmClockInfo, pendingAlarm);

            } else {
                // RTC_WAKEUP wakes the device at triggerTime.
                am.setExact(AlarmManager.RTC_WAKEUP, triggerTime, pendingAlarm);
                Intent changeIntent = new Intent("android.intent.action.ALARM_CHANGED");
                changeIntent.putExtra("alarmSet", true);
                context.sendBroadcast(changeIntent);
            }
            // The toast appears only when the caller reports a time change, and it fills the next
            // trigger time into string resource cm.
            if (timeChanged) {
                Toast.makeText(context, context.getString(R.string.cm,
                        TimeFormatter.format(context, alarm.getNextAlarmTime(), false)), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * With needCreate false this only returns an existing PendingIntent or null. With needCreate
     * true a new one is made when none exists, and an existing one is returned as it is, with the
     * extras it was created with.
     */
    private static PendingIntent getAlarmPendingIntent(Context context, Alarm alarm, boolean needCreate) {
        Intent intent = new Intent(context, AlarmRingActivity.class)
                .setAction("com.sjb.clock.ringtone.action.ACTION_SHOW_ALARM_VIEW")
                .putExtra("com.sjb.clock.ringtone.extra.RINGING_OBJECT", AlarmSerializer.serialize(alarm));

        // Matching compares action, component and request code (the alarm id) but not extras, so a
        // different serialized alarm still finds the same intent.
        PendingIntent intentRtn = PendingIntent.getActivity(context, alarm.getId(), intent, PendingIntent.FLAG_NO_CREATE);
        if (null == intentRtn) {
            if (needCreate) {
                Logger.d("alarm not exist, but need create: " + alarm.toString());
                // No matching intent exists at this point, so FLAG_CANCEL_CURRENT just creates a
                // fresh one holding the current extras.
                intentRtn = PendingIntent.getActivity(context, alarm.getId(), intent, PendingIntent.FLAG_CANCEL_CURRENT);
            } else {
                Logger.d("alarm not exist, but not need create: " + alarm.toString());
            }
        } else {
            Logger.d("alarm intent exist: " + alarm.toString());

        }
        return intentRtn;
    }

}
