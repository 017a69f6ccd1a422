package com.cyvolor;

import android.content.Context;
import android.content.Intent;

/**
 * Opens the overlay permission screen of Huawei, for RomUtils.isHuaweiRom (before API 23).
 */
public class HuaweiOverlayHelper {

    public static void open(Context context) {
        Intent intent = new Intent();
        intent.setClassName("com.huawei.systemmanager", "com.huawei.systemmanager.addviewmonitor.AddViewMonitorActivity");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
