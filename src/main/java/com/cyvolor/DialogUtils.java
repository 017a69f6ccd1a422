/*
 * Builds a one-off alert dialog from the cd_layout_alert_dialog layout, fills its title, message
 * and two button labels, and wires each button to dismiss the dialog and report to a
 * DialogButtonListener. The overlay and write-settings handlers use it to ask before opening a
 * settings screen.
 */
package com.cyvolor;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class DialogUtils {
    /**
     * Builds and shows a dimmed, centred dialog. The cancel button calls onCancel and the ok
     * button calls onOk, each after dismissing the dialog.
     */
    public static void showDialog(Context context, String title, String msg, String cancel, String ok, DialogButtonListener listener) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        LinearLayout layout = (LinearLayout) inflater.inflate(ResourceIds.LayoutIds.cd_layout_alert_dialog, null);
        TextView tvTitle = (TextView) layout.findViewById(ResourceIds.ViewIds.title);
        tvTitle.setText(title);
        TextView tvMessage = (TextView) layout.findViewById(ResourceIds.ViewIds.msg);
        // An empty or null message hides the message view entirely, so passing "" gives a
        // title-only dialog.
        if (TextUtils.isEmpty(msg)) {
            tvMessage.setVisibility(View.GONE);
        } else {
            tvMessage.setText(msg);
        }
        Button cancelButton = (Button) layout.findViewById(ResourceIds.ViewIds.cannel);
        // An empty label leaves whatever text the layout gives the button.
        if (!TextUtils.isEmpty(cancel)) {
            cancelButton.setText(cancel);
        }

        Button okButton = (Button) layout.findViewById(ResourceIds.ViewIds.ok);
        if (!TextUtils.isEmpty(ok)) {
            okButton.setText(ok);
        }

        final Dialog dialog = new Dialog(context, ResourceIds.StyleIds.cd_dialogcustom);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Dims what lies behind the window to half strength; FLAG_DIM_BEHIND below is what makes
        // dimAmount take effect.
        lp.dimAmount = 0.5f;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.setContentView(layout);

        // Touching outside dismisses the dialog without calling onCancel or onOk, so the listener
        // may hear nothing at all.
        dialog.setCanceledOnTouchOutside(true);

        View.OnTouchListener touchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Work happens on ACTION_UP only, so pressing down alone does nothing.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        dialog.dismiss();
                        if (listener != null) {
                            listener.onCancel();
                        }
                        break;
                }
                // Returning false leaves the event unconsumed, so the button still gets its normal
                // press handling.
                return false;
            }
        };
        cancelButton.setOnTouchListener(touchListener);
        okButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        dialog.dismiss();
                        if (listener != null) {
                            listener.onOk();
                        }
                        break;
                }
                return false;
            }
        });

        dialog.show();
    }
}
