/*
 * Checks and requests the permission to change system settings, which on Android 6.0 and later is
 * granted from a settings screen, not a runtime prompt. Both methods treat releases before 6.0 as
 * already allowed and otherwise ask Settings.System.canWrite.
 */
package com.cyvolor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

public class WriteSettingsPermissionHandler implements PermissionHandler {
    private Context context;
    private PermissionManager.PermissionGroup permissionGroup;

    public WriteSettingsPermissionHandler(Context context, PermissionManager.PermissionGroup permissionGroup, PermissionCallback callback) {
        this.context = context;
        this.permissionGroup = permissionGroup;
    }

    /**
     * Returns the stored Activity as-is, otherwise its application context; it is called afresh at
     * each use.
     */
    private Context resolveContext() {
        Context mcontext = null;
        if (context instanceof Activity)
            mcontext = context;
        else if (context instanceof Context) {
            mcontext = context.getApplicationContext();
        }

        return mcontext;
    }

    @SuppressLint("InlinedApi")
    private void openWriteSettings() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + resolveContext().getPackageName()));
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, while an
        // Activity can start it in its own task.
        if (!(resolveContext() instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        resolveContext().startActivity(intent);
    }

    @Override
    public void request(boolean needTips) {
        // Nothing is shown when the permission is not needed or already held.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || Settings.System.canWrite(resolveContext())) {
            return;
        }

        // needTips picks between opening the screen at once and a title-only dialog whose ok
        // button opens it.
        if (!needTips) {
           openWriteSettings();
        } else {
            DialogUtils.showDialog(resolveContext(), resolveContext().getString(ResourceIds.StringIds.no_write_seting_permission), "", "", "", new DialogButtonListener() {
                @Override
                public void onCancel() {
                }

                @Override
                public void onOk() {
                    openWriteSettings();
                }
            });
        }
    }

    @Override
    public boolean isGranted() {
        boolean allow = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            allow = Settings.System.canWrite(resolveContext());
        }
        return allow;
    }
}
