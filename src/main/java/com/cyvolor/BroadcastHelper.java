/*
 * Wraps LocalBroadcastManager so broadcasts stay inside the app process. register builds one
 * filter from all the given actions, and send builds an intent from an action and an optional
 * Bundle. Each method has a second name that forwards to it, and unregister drops the receiver
 * from every action it was registered for.
 */
package com.cyvolor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

/**
 * In-app broadcasts through LocalBroadcastManager. The Bundle travels as the intent's extras.
 */
public class BroadcastHelper {

    public static void register(Context context, BroadcastReceiver receiver, String[] actions) {
        IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            filter.addAction(action);
        }
        // An empty actions array gives a filter with no actions, so the receiver gets nothing.
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
    }

    public static void registerReceiver(Context context, BroadcastReceiver receiver, String[] actions) {
        register(context, receiver, actions);
    }

    public static void unregister(Context context, BroadcastReceiver receiver) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
    }

    public static void unregisterReceiver(Context context, BroadcastReceiver receiver) {
        unregister(context, receiver);
    }

    public static void send(Context context, String action, Bundle data) {
        Intent intent = new Intent(action);
        // A null Bundle sends the action with no extras.
        if (data != null) {
            intent.putExtras(data);
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static void sendBroadcast(Context context, String action, Bundle data) {
        send(context, action, data);
    }
}
