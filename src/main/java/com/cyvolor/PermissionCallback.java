/*
 * Receives a request's outcome: true for granted, false for denied.
 */
package com.cyvolor;

public interface PermissionCallback {
    void onResult(boolean grant);
}
