/*
 * Checks and requests camera access for a group handed in by PermissionManager. request passes the
 * group's permissions and code to PermissionActivity and turns its answer into one boolean for the
 * PermissionCallback. isGranted asks PermissionActivity, except on one device brand and on
 * releases below Android 6.0, where it opens the camera to test access.
 */
package com.cyvolor;

import android.content.Context;
import android.hardware.Camera;
import android.os.Build;
import android.text.TextUtils;

import app.permission.PermissionActivity;

public class CameraPermissionHandler implements PermissionHandler {
    private Context context;
    private PermissionManager.PermissionGroup permissionGroup;
    private PermissionCallback callback;

    public CameraPermissionHandler(Context context, PermissionManager.PermissionGroup permissionGroup, PermissionCallback callback) {
        // Only the application context is kept, so no Activity passed in is held by the handler.
        this.context = context.getApplicationContext();
        this.permissionGroup = permissionGroup;
        this.callback = callback;
    }

    private static boolean isMeizu() {
        // Matches whenever Build.BRAND merely contains the checked text.
        return Build.BRAND.contains("Meizu");
    }

    @Override
    public void request(boolean needTips) {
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
                // A partial grant is only logged; the callback receives nothing for it.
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
        // Here the answer comes from the hardware instead of runtime permission state, which
        // Android only keeps from 6.0 (API 23) on.
        if (isMeizu() || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Probe the camera directly: opening it only succeeds when access is allowed
            boolean result = false;
            Camera camera = null;
            try {
                // Camera.open returns null when there is no back-facing camera; getParameters then
                // throws and result stays false.
                camera = Camera.open();
                Camera.Parameters parameters = camera.getParameters();
                camera.setParameters(parameters);
                result = true;
            } catch (Exception e) {
            }
            // Release runs whether or not the probe succeeded.
            if (camera != null) {
                camera.release();
            }
            return result;
        } else {
            return PermissionActivity.hasPermissions(context, permissionGroup.permissions);
        }
    }

}
