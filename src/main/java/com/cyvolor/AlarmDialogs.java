/*
 * Builds AlertDialogs for an alarm's repeat days, snooze and label, plus a delete confirmation
 * through DialogUtils. Each editing dialog changes the alarm only in its confirm handler and then
 * calls callback.onConfirm, which is where callers save or refresh. SNOOZE_MINUTES and
 * SNOOZE_LABELS are parallel arrays and must keep the same length and order.
 */
package com.cyvolor;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.common.clock.Alarm;

/**
 * The alarm editor's and list's dialogs. Each writes the choice into the alarm and then calls
 * onConfirm; cancelling changes nothing.
 */
public class AlarmDialogs {

    /**
     * The order matches repeatDays, Sunday first, because the dialog's item index is written
     * straight into that array.
     */
    private static final String[] DAYS = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};

    /** The snooze choices, in minutes; 0 is off. */
    private static final int[] SNOOZE_MINUTES = {0, 1, 2, 5, 15, 30, 60};

    private static final String[] SNOOZE_LABELS = {"OFF", "1 minutes", "2 minutes", "5 minutes", "15 minutes", "30 minutes", "60 minutes"};

    public static void showRepeatDialog(Context context, final Alarm alarm, final DialogCallback callback) {
        // Ticks go into a copy, so cancelling leaves the alarm's array untouched; OK then installs
        // the copy as the alarm's array.
        final boolean[] days = alarm.getRepeatDays().clone();
        new AlertDialog.Builder(context)
                .setTitle("Repeat")
                .setMultiChoiceItems(DAYS, days, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        days[which] = isChecked;
                    }
                })
                .setNegativeButton("Cancel", null)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        alarm.setRepeatDays(days);
                        callback.onConfirm();
                    }
                })
                .show();
    }

    public static void showSnoozeDialog(Context context, final Alarm alarm, final DialogCallback callback) {
        // A snooze value missing from the list leaves the first item, OFF, checked; for example,
        // 10 minutes shows OFF.
        int checked = 0;
        for (int i = 0; i < SNOOZE_MINUTES.length; i++) {
            if (SNOOZE_MINUTES[i] == alarm.getSnoozeMinutes()) {
                checked = i;
            }
        }
        new AlertDialog.Builder(context)
                .setTitle("Snooze")
                .setSingleChoiceItems(SNOOZE_LABELS, checked, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Picking an item saves and closes at once, so the dialog needs no OK
                        // button. The index maps through SNOOZE_MINUTES; for example, the fourth
                        // label saves 5.
                        alarm.setSnooze(SNOOZE_MINUTES[which]);
                        dialog.dismiss();
                        callback.onConfirm();
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    public static void showLabelDialog(Context context, final Alarm alarm, final DialogCallback callback) {
        final EditText input = new EditText(context);
        // The field starts with the current label, and OK saves the text as typed, even when it is
        // empty.
        input.setText(alarm.getLabel());
        new AlertDialog.Builder(context)
                .setTitle("Label")
                .setView(input)
                .setNegativeButton("Cancel", null)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        alarm.setLabel(input.getText().toString());
                        callback.onConfirm();
                    }
                })
                .show();
    }

    /** Through the app's confirm dialog: ok deletes, cancel keeps the alarm. */
    public static void showDeleteDialog(Context context, final DialogCallback callback) {
        // onCancel is empty, so only the onOk path reaches callback.onConfirm.
        DialogUtils.showDialog(context, "Delete this alarm?", "", "Cancel", "Delete", new DialogButtonListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onOk() {
                callback.onConfirm();
            }
        });
    }
}
