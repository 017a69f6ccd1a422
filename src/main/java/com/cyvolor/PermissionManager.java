/*
 * Front door for permission work: callers pick one of the PermissionGroup constants, the
 * constructor chooses a handler by the group's code once, and request and isGranted then just
 * forward to that handler.
 */
package com.cyvolor;

import android.Manifest;
import android.content.Context;

public class PermissionManager {
    /**
     * Pairs a request code with the permissions it covers; routing looks at the code alone, so two
     * groups with the same code get the same handler.
     */
    public static class PermissionGroup {
        public String[] permissions;
        public int code;

        public PermissionGroup(int code, String[] permissions) {
            this.code = code;
            this.permissions = permissions;
        }
    }

    public static final PermissionGroup CAMERA = new PermissionGroup(10001, new String[]{Manifest.permission.CAMERA});
    public static final PermissionGroup OVERLAY = new PermissionGroup(10003, new String[]{Manifest.permission.SYSTEM_ALERT_WINDOW});

    /**
     * These two carry empty permission lists; each code is routed to its own handler.
     */
    public static final PermissionGroup USAGE_STATS = new PermissionGroup(10005, new String[]{});
    public static final PermissionGroup WRITE_SETTINGS = new PermissionGroup(10006, new String[]{});

    /**
     * Set by every branch of the constructor and never reassigned afterwards.
     */
    private PermissionHandler handler;

    /**
     * Groups are routed by the codes of the constants above. Any other code goes to
     * GenericPermissionHandler.
     */
    public PermissionManager(Context context, PermissionGroup permissionGroup, PermissionCallback callback) {
        if (USAGE_STATS.code == permissionGroup.code) {
            handler = new UsageStatsPermissionHandler(context, permissionGroup, callback);
        } else if (CAMERA.code == permissionGroup.code) {
            handler = new CameraPermissionHandler(context, permissionGroup, callback);
        } else if (OVERLAY.code == permissionGroup.code) {
            handler = new OverlayPermissionHandler(context, permissionGroup, callback);
        } else if (WRITE_SETTINGS.code == permissionGroup.code) {
            handler = new WriteSettingsPermissionHandler(context, permissionGroup, callback);
        } else {
            handler = new GenericPermissionHandler(context, permissionGroup, callback);
        }
    }

    public void request(boolean needTips) {
        handler.request(needTips);
    }

    public boolean isGranted() {
        return handler.isGranted();
    }
}
