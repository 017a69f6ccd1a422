package ui.alarm.overlay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.common.clock.Alarm;
import com.cyvolor.ActivityHelper;
import com.cyvolor.AlarmDatabase;
import com.cyvolor.AlarmScheduler;
import com.cyvolor.AlarmSerializer;
import com.cyvolor.BaseActivity;
import com.cyvolor.BroadcastHelper;

import goodmorning.heavysleeper.wakeup.freealarmclock.R;

import java.util.Locale;

/**
 * Shows an alarm that rings while the ringing screen is already open. The dismiss button closes
 * it, and so does AlarmService's hide action; either way the alarm is dismissed as the ringing
 * screen dismisses one.
 */
public class AlarmOverlayActivity extends BaseActivity {

    private Alarm alarm;

    private final BroadcastReceiver hideReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            dismissAlarm();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper.configureWindow(this, true, 720, 1280);
        setContentView(R.layout.alarm_overlay);
        ActivityHelper.applyTheme(this);
        final byte[] alarmBytes = getIntent().getByteArrayExtra("com.sjb.clock.ringtone.extra.RINGING_OBJECT");
        if (alarmBytes == null) {
            finish();
            return;
        }
        alarm = AlarmSerializer.deserialize(alarmBytes, Alarm.CREATOR);
        ((TextView) findViewById(R.id.overlay_time)).setText(
                String.format(Locale.US, "%02d:%02d", alarm.getHour(), alarm.getMinutes()));
        ((TextView) findViewById(R.id.overlay_label)).setText(alarm.getLabel());
        findViewById(R.id.overlay_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAlarm();
            }
        });
        BroadcastHelper.register(this, hideReceiver, new String[]{"com.sjb.clock.ringtone.action.ACTION_HIDE_ALARM_VIEW"});
    }

    /**
     * Once only: a one-shot alarm is turned off and a repeating one scheduled again, then it is
     * saved, the change is broadcast and the overlay closes.
     */
    private void dismissAlarm() {
        if (isFinishing()) {
            return;
        }
        if (!alarm.isRecurring()) {
            alarm.setEnabled(false);
        } else {
            AlarmScheduler.scheduleAlarm(getApplicationContext(), alarm, false);
        }
        AlarmDatabase.getInstance().updateAlarm(alarm);
        Bundle bundle = new Bundle();
        bundle.putParcelable("act_data_alarm", alarm);
        BroadcastHelper.send(this, "act_alarm_change", bundle);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BroadcastHelper.unregister(this, hideReceiver);
    }
}
