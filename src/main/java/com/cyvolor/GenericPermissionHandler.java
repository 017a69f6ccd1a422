/*
 * Handles ordinary runtime permission groups by delegating to PermissionActivity: request asks for
 * the group's permissions under its code and reports the outcome through PermissionCallback, while
 * isGranted checks the same permission list. Any code PermissionManager does not route to another
 * handler ends up here.
 */
package com.cyvolor;

import android.content.Context;
import android.text.TextUtils;

import app.permission.PermissionActivity;

public class GenericPermissionHandler implements PermissionHandler {
    private Context context;
    private PermissionManager.PermissionGroup permissionGroup;
    private PermissionCallback callback;

    public GenericPermissionHandler(Context context, PermissionManager.PermissionGroup permissionGroup, PermissionCallback callback) {
        // Keeps the application context rather than a possibly short-lived Activity.
        this.context = context.getApplicationContext();
        this.permissionGroup = permissionGroup;
        this.callback = callback;
    }

    @Override
    public void request(boolean needTips) {
        // The callback gets true on full grant and false on denial or permanent denial; a partial
        // grant is only logged.
        PermissionActivity.requestPermissions(context, permissionGroup.permissions, permissionGroup.code, new PermissionActivity.PermissionCallback() {
            @Override
            public void onGranted() {
                Logger.log("onPermissionGranted() called");
                if (callback != null) {
                    callback.onResult(true);
                }
            }

            @Override
            public void onPartiallyGranted(String[] grantedPermission) {
                Logger.log("onIndividualPermissionGranted() called with: grantedPermission = [" + TextUtils.join(",", grantedPermission) + "]");
            }

            @Override
            public void onDenied() {
                Logger.log("onPermissionDenied() called");
                if (callback != null) {
                    callback.onResult(false);
                }
            }

            @Override
            public void onDeniedForever() {
                Logger.log("onPermissionDeniedBySystem() called");
                if (callback != null) {
                    callback.onResult(false);
                }
            }
        });
    }

    @Override
    public boolean isGranted() {
        // Reads the current state only and never prompts.
        return PermissionActivity.hasPermissions(context, permissionGroup.permissions);
    }
}
