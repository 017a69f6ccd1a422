package ui.alarm.overlay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.common.clock.Alarm;
import com.cyvolor.ActivityHelper;
import com.cyvolor.AlarmSerializer;
import com.cyvolor.BaseActivity;
import com.cyvolor.BroadcastHelper;

import goodmorning.heavysleeper.wakeup.freealarmclock.R;

import java.util.Locale;

/**
 * Shows an alarm that rings while the ringing screen is already open. The dismiss button closes
 * it, and so does AlarmService's hide action.
 */
public class AlarmOverlayActivity extends BaseActivity {

    private final BroadcastReceiver hideReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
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
        Alarm alarm = AlarmSerializer.deserialize(alarmBytes, Alarm.CREATOR);
        ((TextView) findViewById(R.id.overlay_time)).setText(
                String.format(Locale.US, "%02d:%02d", alarm.getHour(), alarm.getMinutes()));
        ((TextView) findViewById(R.id.overlay_label)).setText(alarm.getLabel());
        findViewById(R.id.overlay_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        BroadcastHelper.register(this, hideReceiver, new String[]{"com.sjb.clock.ringtone.action.ACTION_HIDE_ALARM_VIEW"});
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BroadcastHelper.unregister(this, hideReceiver);
    }
}
