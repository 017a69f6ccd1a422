/*
 * Hands the intent straight to Context.startService; the returned component name is dropped.
 */
package com.cyvolor;

import android.content.Context;
import android.content.Intent;

/**
 * Starts the app's services.
 */
public class ServiceHelper {

    public static void startService(Context context, Intent intent) {
        context.startService(intent);
    }
}
