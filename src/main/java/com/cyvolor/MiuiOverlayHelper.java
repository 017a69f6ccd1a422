package com.cyvolor;

import android.content.Context;
import android.content.Intent;

/**
 * Opens the overlay permission screen of MIUI, for RomUtils.isMiuiRom (before API 23).
 */
public class MiuiOverlayHelper {

    public static void open(Context context) {
        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        intent.putExtra("extra_pkgname", context.getPackageName());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
