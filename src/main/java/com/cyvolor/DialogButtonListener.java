package com.cyvolor;

public interface DialogButtonListener {

    void onCancel();   // the cancel button of DialogUtils' dialog

    /**
     * Counterpart of onCancel, called when the ok button is pressed.
     */
    void onOk();
}
