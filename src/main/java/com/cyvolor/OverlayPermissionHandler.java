/*
 * Checks and requests the permission to draw over other apps, which is not granted through a
 * normal runtime prompt. request either opens a settings screen at once or first shows a
 * DialogUtils dialog whose ok button does so; which screen depends on the Android version and on
 * the ROM RomUtils reports. isGranted answers true below Android 6.0 and otherwise asks
 * checkOverlay.
 */
package com.cyvolor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class OverlayPermissionHandler implements PermissionHandler {
    private Context context;
    private PermissionManager.PermissionGroup permissionGroup;

    public OverlayPermissionHandler(Context context, PermissionManager.PermissionGroup permissionGroup, PermissionCallback callback) {
        // The raw context is stored; resolveContext decides on each call whether to use it or its
        // application context.
        this.context = context;
        this.permissionGroup = permissionGroup;
    }

    private Context resolveContext() {
        Context mcontext = null;
        // An Activity is used as-is; any other context is replaced by its application context.
        if (context instanceof Activity)
            mcontext = context;
        else if (context instanceof Context) {
            mcontext = context.getApplicationContext();
        }

        return mcontext;
    }

    public static void openOverlaySettings(Context context) throws IllegalAccessException, NoSuchFieldException {
        // The settings action is read from Settings by reflection
        Field field = Settings.class.getDeclaredField("ACTION_MANAGE_OVERLAY_PERMISSION");
        String action = field.get(null).toString();
        Intent intent = new Intent(action);
        // FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context, such as the
        // application context resolveContext can return.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The package: URI opens the settings page for this app instead of the full list.
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        context.startActivity(intent);
    }

    private boolean checkOverlay(Context context) {
        // Starts as true, so when the reflective call throws, the check reports the permission as
        // present.
        boolean canDrawOverlays = true;
        // ROMs flagged by RomUtils use their own check in place of Settings.canDrawOverlays.
        if (RomUtils.usesOverlayPermissionHelper()) {
            canDrawOverlays = OverlayPermissionHelper.hasPermission(context);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // android 6.0 and above
                try {
                    Method canDrawOverlaysMethod = Settings.class.getDeclaredMethod("canDrawOverlays", Context.class);
                    canDrawOverlays = (Boolean) canDrawOverlaysMethod.invoke(null, context);
                } catch (Exception e) {
                    Log.e("FloatWindowManager", Log.getStackTraceString(e));
                }
            }
        }
        return canDrawOverlays;
    }

    private void requestOverlay(Context context) {
        if (RomUtils.usesOverlayPermissionHelper()) {
            OverlayPermissionHelper.openSettings(context);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // android 6.0 and above
                try {
                    openOverlaySettings(context);
                } catch (Exception e) {
                    Log.e("FloatWindowManager", Log.getStackTraceString(e));
                }
            }

        }
    }

    private void openRomSettings(final Context context) {
        // below android 6.0
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // The ROM checks run in this order and the first match wins; a ROM matching none of
            // them opens nothing.
            if (RomUtils.isMiuiRom()) {
                MiuiOverlayHelper.open(context);
            } else if (RomUtils.usesOverlayPermissionHelper()) {
                OverlayPermissionHelper.openSettings(context);
            } else if (RomUtils.isHuaweiRom()) {
                HuaweiOverlayHelper.open(context);
            } else if (RomUtils.isQikuRom()) {
                QikuOverlayHelper.open(context);
            } else if (RomUtils.isOppoRom()) {
                OppoOverlayHelper.open(context);
            }
        } else {
            //above android 6.0
            requestOverlay(context);
        }
    }

    @Override
    public void request(boolean needTips) {
        final Context context = resolveContext();
        // With needTips false the settings screen opens at once; otherwise a title-only dialog
        // asks first, and its onCancel does nothing.
        if (!needTips) {
            openRomSettings(context);
        } else {
            DialogUtils.showDialog(context, context.getString(ResourceIds.StringIds.no_system_alert_window_permission), "", "", "", new DialogButtonListener() {
                @Override
                public void onCancel() {
                }

                @Override
                public void onOk() {
                    openRomSettings(context);
                }
            });
        }
    }

    @Override
    public boolean isGranted() {
        Context context = resolveContext();
        boolean allow = true;

        //Android 6.0 ~ 
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            allow = checkOverlay(context);
        }

        return allow;
    }
}
