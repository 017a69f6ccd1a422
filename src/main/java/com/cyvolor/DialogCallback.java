package com.cyvolor;

/**
 * Called when the user confirms one of the app's dialogs.
 */
public interface DialogCallback {
    void onConfirm();
}
