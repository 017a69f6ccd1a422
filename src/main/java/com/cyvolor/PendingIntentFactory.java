package com.cyvolor;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import main.home.HomeActivity;

/**
 * The intent an alarm clock shows to the user (AlarmManager.AlarmClockInfo): it opens the app.
 */
public class PendingIntentFactory {

    public static PendingIntent create(Context context, int flags, int requestCode) {
        Intent intent = new Intent(context, HomeActivity.class);
        return PendingIntent.getActivity(context, requestCode, intent, flags);
    }
}
