package alarm.countdown;

import android.os.Bundle;
import android.widget.TextView;

import com.cyvolor.ActivityHelper;
import com.cyvolor.BaseActivity;

import goodmorning.heavysleeper.wakeup.freealarmclock.R;

/**
 * Opened by the alarm editor after a save: shows how long until the alarm rings
 * ("extra_alarm_left_time_str").
 */
public class AlarmCountdownActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper.setupBeforeContent(this, true, 720, 1280);
        setContentView(R.layout.activity_alarm_countdown);
        ActivityHelper.setupAfterContent(this);
        ((TextView) findViewById(R.id.countdown_left_time)).setText(getIntent().getStringExtra("extra_alarm_left_time_str"));
    }
}
