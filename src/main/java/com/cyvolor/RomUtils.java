package com.cyvolor;

import android.os.Build;

/**
 * Tells the ROMs apart whose overlay permission lives in a settings screen of their own, by the
 * device's manufacturer.
 */
public class RomUtils {

    private static boolean isManufacturer(String name) {
        return Build.MANUFACTURER != null && Build.MANUFACTURER.toLowerCase().contains(name);
    }

    /**
     * Meizu keeps the overlay grant in its own security app on every API level.
     */
    public static boolean usesOverlayPermissionHelper() {
        return isManufacturer("meizu");
    }

    /**
     * Xiaomi (MIUI).
     */
    public static boolean isMiuiRom() {
        return isManufacturer("xiaomi");
    }

    /**
     * Huawei (EMUI).
     */
    public static boolean isHuaweiRom() {
        return isManufacturer("huawei");
    }

    /**
     * 360 (QiKU).
     */
    public static boolean isQikuRom() {
        return isManufacturer("qiku") || isManufacturer("360");
    }

    /**
     * Oppo (ColorOS).
     */
    public static boolean isOppoRom() {
        return isManufacturer("oppo");
    }
}
