/*
 * Checks and requests the usage-access grant for one permission group. request either opens the
 * system usage access settings at once or first shows a DialogUtils dialog whose ok button opens
 * them; isGranted reads the app op for this app's uid and package. Both go through resolveContext,
 * which keeps an Activity context and otherwise uses the application context.
 */
package com.cyvolor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;

/**
 * Usage access is an app op the user switches on in the usage access settings. The callback is
 * not stored.
 */
public class UsageStatsPermissionHandler implements PermissionHandler {
    private Context context;
    private PermissionManager.PermissionGroup permissionGroup;

    public UsageStatsPermissionHandler(Context context, PermissionManager.PermissionGroup permissionGroup, PermissionCallback callback) {
        this.context = context;
        this.permissionGroup = permissionGroup;
    }

    private Context resolveContext() {
        if (context instanceof Activity) {
            return context;
        }
        return context.getApplicationContext();
    }

    @SuppressLint("InlinedApi")
    private void openUsageAccessSettings() {
        Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, so the
        // flag is added only in that case.
        if (!(resolveContext() instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        resolveContext().startActivity(intent);
    }

    @Override
    public void request(boolean needTips) {
        if (!needTips) {
            openUsageAccessSettings();
        } else {
            // The message comes from the app's string resources; cancel opens nothing and leaves
            // the grant as it is, so isGranted stays false.
            DialogUtils.showDialog(resolveContext(), resolveContext().getString(ResourceIds.StringIds.no_usage_stat_permission), "", "", "", new DialogButtonListener() {
                @Override
                public void onCancel() {
                }

                @Override
                public void onOk() {
                    openUsageAccessSettings();
                }
            });
        }
    }

    @SuppressLint("InlinedApi")
    @Override
    public boolean isGranted() {
        // Usage access exists from API 21; before that there is nothing to grant.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return true;
        }
        AppOpsManager appOps = (AppOpsManager) resolveContext().getSystemService(Context.APP_OPS_SERVICE);
        // Only MODE_ALLOWED counts; MODE_DEFAULT, MODE_IGNORED or MODE_ERRORED all give false
        // here.
        int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), resolveContext().getPackageName());
        return mode == AppOpsManager.MODE_ALLOWED;
    }
}
