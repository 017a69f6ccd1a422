package com.cyvolor;

import android.content.Context;
import android.content.Intent;

/**
 * Opens the overlay permission screen of 360, for RomUtils.isQikuRom (before API 23).
 */
public class QikuOverlayHelper {

    public static void open(Context context) {
        Intent intent = new Intent();
        intent.setClassName("com.android.settings", "com.android.settings.Settings$OverlaySettingsActivity");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
