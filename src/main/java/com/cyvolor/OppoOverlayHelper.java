package com.cyvolor;

import android.content.Context;
import android.content.Intent;

/**
 * Opens the overlay permission screen of Oppo, for RomUtils.isOppoRom (before API 23).
 */
public class OppoOverlayHelper {

    public static void open(Context context) {
        Intent intent = new Intent();
        intent.setClassName("com.coloros.safecenter", "com.coloros.safecenter.sysfloatwindow.FloatWindowListActivity");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
