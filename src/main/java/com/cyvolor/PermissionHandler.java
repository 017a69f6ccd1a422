package com.cyvolor;

/**
 * One permission group's way of asking for and checking its grant.
 */
public interface PermissionHandler {
    void request(boolean needTips);

    boolean isGranted();
}
