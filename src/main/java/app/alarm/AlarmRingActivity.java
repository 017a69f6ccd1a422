/*
 * Full-screen alarm screen that starts ringing the serialized alarm passed in the launch intent
 * and lets the user snooze or dismiss it. onCreate deserializes the alarm, sets the buttons,
 * starts the sound and begins a one-second clock refresh that loops between updateTime and the
 * handler. Snoozing stops the sound and runs a CountDownTimer whose onFinish plays the sound again
 * and restores the buttons. Dismissal, via back, stop or cancel, goes through dismissAlarm, which
 * saves and broadcasts the alarm, asks AlarmService to hide its view and opens HomeActivity.
 */
package app.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.common.clock.Alarm;
import com.cyvolor.BaseActivity;
import com.cyvolor.EventTracker;
import com.cyvolor.AdManager;
import com.cyvolor.AlarmScheduler;
import com.cyvolor.AlarmDatabase;
import com.cyvolor.BroadcastHelper;
import com.cyvolor.Logger;
import com.cyvolor.AlarmSerializer;
import com.cyvolor.TimeFormatter;
import com.cyvolor.ActivityHelper;
import com.cyvolor.ServiceHelper;

import sound.player.AlarmSoundPlayer;

import goodmorning.heavysleeper.wakeup.freealarmclock.R;

import java.text.SimpleDateFormat;

import main.home.HomeActivity;

import ogj.alarm.AlarmService;

import ui.alarm.overlay.AlarmOverlayActivity;

public class AlarmRingActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = AlarmRingActivity.class.getSimpleName();

    /**
     * Application context taken in onCreate; dismissAlarm uses it for rescheduling and onClick for
     * the snooze-count string.
     */
    private Context context;

    private SimpleDateFormat timeFormat;

    /**
     * current time, refreshed through {@link #handler}
     */
    private TextView timeText;

    /**
     * Incremented once per snooze tap and never reset while this screen lives.
     */
    private int snoozeCount = 0;

    /**
     * when {@link #snoozeButton} is clicked, display counter of snooze times on {@link #snoozeCountText}
     */
    private TextView snoozeCountText;

    private Button snoozeButton;

    private Button cancelButton;

    private Button stopButton;

    /**
     * Non-null only while a snooze countdown runs; both exit paths cancel it and set it back to
     * null.
     */
    private CountDownTimer countdownTimer;

    private TextView countdownText;

    /**
     * formatted countdown text shown in {@link #countdownText}
     */
    private String timeStr;

    /**
     * Set in onCreate, which finishes early if it is missing, so the handlers below read it
     * without a null check.
     */
    private Alarm alarm = null;

    /**
     * Built on the thread creating the activity, so message 1 is handled there; each handled
     * message calls updateTime, which queues the next one, making a refresh loop about once per
     * second.
     */
    private Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                final long then = System.currentTimeMillis();
                if (timeFormat == null) {
                    // Created on first use and reused for every later refresh.
                    timeFormat = new SimpleDateFormat("HH:mm");
                }
                // The formatted current time is split back into numbers, e.g. "09:30" gives 9 and
                // 30, which updateTime pads again.
                final String timeStr = timeFormat.format(then);
                final String[] splits = timeStr.split(":");
                final int hourOfDay = Integer.parseInt(splits[0]);
                final int minute = Integer.parseInt(splits[1]);
                updateTime(hourOfDay, minute);
            }
            return true;
        }
    });

    /**
     * Registered in onCreate for the ring-finish action and unregistered on dismissal and in
     * onDestroy.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper.configureWindow(this, true, 720, 1280);
        setContentView(R.layout.a1);
        ActivityHelper.applyTheme(this);
        Log.d(TAG, "onCreate");
        // Reports the ring-with-UI event before the alarm is even read from the intent.
        AdManager.getInstance().onAlarmEvent(AdManager.AlarmEvent.EVENT_ALARM_RING_WITH_UI);
        context = getApplicationContext();
        TimeFormatter.init(this);

        final byte[] alarmBytes = getIntent().getByteArrayExtra("com.sjb.clock.ringtone.extra.RINGING_OBJECT");
        // Without the serialized alarm there is nothing to ring, so the screen closes before any
        // sound starts.
        if (alarmBytes != null) {
            alarm = AlarmSerializer.deserialize(alarmBytes, Alarm.CREATOR);
        } else {
            finish();
            return;
        }
        Log.d(TAG, "AlarmActivity onCreate this: " + this + " taskID=" + getTaskId());
        Log.d(TAG, "AlarmActivity onCreate alarm: " + alarm.toString());

        // Clicks on snooze, cancel and stop all go to onClick.
        snoozeButton = findViewById(R.id.ec);
        snoozeButton.setOnClickListener(this);
        countdownText = findViewById(R.id.ed);
        cancelButton = findViewById(R.id.ef);
        cancelButton.setOnClickListener(this);
        snoozeCountText = findViewById(R.id.eb);
        timeText = findViewById(R.id.ea);
        stopButton = findViewById(R.id.ee);
        stopButton.setOnClickListener(this);

        // A snooze length of zero means no snooze is offered.
        if (alarm.getSnoozeMinutes() == 0) {
            snoozeButton.setVisibility(View.GONE);
        } else {
            snoozeButton.setVisibility(View.VISIBLE);
        }

        // Starting state: only stop, plus snooze when allowed; the count, countdown and cancel
        // appear only while snoozed.
        countdownText.setVisibility(View.GONE);
        snoozeCountText.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);
        stopButton.setVisibility(View.VISIBLE);

        // The first display shows the alarm's own hour and minute; after one second the handler
        // replaces it with the current clock.
        updateTime(alarm.getHour(), alarm.getMinutes());
        // Sound keeps playing until a snooze tap or dismissAlarm stops it.
        AlarmSoundPlayer.play(this, alarm);
        BroadcastHelper.register(this, this.receiver, new String[]{"com.sjb.clock.ringtone.action.ACTION_RING_FINISH"});
        AdManager.getInstance().showAd(AdManager.AdPosition.ALARM_RING, (ViewGroup) findViewById(R.id.eg));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with trackPageEnd in onStop.
        EventTracker.getInstance(this).trackPageStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventTracker.getInstance(this).trackPageEnd(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.d("AlarmActivity onNewIntent this " + this);
        // A ring arriving while this screen is open goes to AlarmOverlayActivity in a new task
        // instead of replacing the alarm shown here; the extra is passed through unchanged, even
        // if absent.
        final Intent newIntent = new Intent(this, AlarmOverlayActivity.class).putExtra(
                "com.sjb.clock.ringtone.extra.RINGING_OBJECT", intent.getByteArrayExtra("com.sjb.clock.ringtone.extra.RINGING_OBJECT"));
        newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(newIntent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Left without dismissal: the snooze countdown, the clock refresh and the receiver end
        // with the screen.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        handler.removeMessages(1);
        BroadcastHelper.unregister(this, this.receiver);
    }

    @Override
    public void onBackPressed() {
        // dismiss alarm
        dismissAlarm();
    }

    /**
     * Guard that makes dismissAlarm run its steps once, even if back and a button are both used.
     */
    private boolean exiting = false;

    /**
     * dismiss the alarm once: reschedule or disable it, save it, notify listeners and return to {@link HomeActivity}
     */
    private synchronized void dismissAlarm() {
        // A repeat call, from a second tap or a later back press, returns here without touching
        // the alarm again.
        if (exiting)
            return;
        exiting = true;
        AdManager.getInstance().showAd(AdManager.AdPosition.AFTER_ALARM_STOP);

        // A one-time alarm is disabled, while a repeating one is scheduled for its next time; both
        // are then saved.
        if (!alarm.isRecurring()) {
            alarm.setEnabled(false);
        } else {
            Logger.d("alarm is recurrence, so set again: " + alarm);
            AlarmScheduler.scheduleAlarm(context, alarm, false);
        }
        AlarmDatabase.getInstance().updateAlarm(alarm);

        // broadcast the changed alarm
        Bundle bundle = new Bundle();
        bundle.putParcelable("act_data_alarm", alarm);
        BroadcastHelper.send(this, "act_alarm_change", bundle);

        // tell the service to hide the alarm view
        ServiceHelper.startService(this, new Intent(this, AlarmService.class).setAction("com.sjb.clock.ringtone.action.ACTION_HIDE_ALARM_VIEW")
                .putExtra("com.sjb.clock.ringtone.extra.RINGING_OBJECT", AlarmSerializer.serialize(alarm)));

        // Sound stops after the database, broadcast and service request have been sent.
        AlarmSoundPlayer.stop(this);

        startActivity(new Intent(this, HomeActivity.class));
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        handler.removeMessages(1);
        BroadcastHelper.unregister(this, this.receiver);
        Logger.d("AlarmActivity exit this " + this);
        Logger.d("AlarmActivity exit alarm " + alarm.toString());
        // The result code is set before finish so that a caller waiting for a result gets it.
        setResult(10030);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // snooze
            case R.id.ec:
                // Reloads the ring ad in the same container used in onCreate.
                AdManager.getInstance().showAd(AdManager.AdPosition.ALARM_RING, (ViewGroup) findViewById(R.id.eg));
                AlarmSoundPlayer.stop(this);
                snoozeCount++;
                // Snooze is hidden during the countdown, so only one countdown runs at a time.
                snoozeButton.setVisibility(View.GONE);
                snoozeCountText.setVisibility(View.VISIBLE);
                snoozeCountText.setText(context.getString(R.string.fl, snoozeCount));
                cancelButton.setVisibility(View.VISIBLE);
                stopButton.setVisibility(View.GONE);
                countdownText.setVisibility(View.VISIBLE);
                // Computed in int and widened to long on the call; e.g. 5 minutes gives 300000 ms.
                int duration = alarm.getSnoozeMinutes() * 60 * 1000;
                startCountdown(duration, true);
                break;
            // stop
            case R.id.ee:
            // Cancel is shown only during a snooze countdown, so cancelling a snooze dismisses the
            // whole alarm, not just the countdown.
            case R.id.ef:
                dismissAlarm();
        }
    }

    /**
     * show the given time and schedule the next refresh
     *
     * @param hourOfDay hour of day
     * @param minute    minute
     */
    private void updateTime(int hourOfDay, int minute) {
        // Values below ten get a leading zero, e.g. 7 and 5 show as "07:05".
        String hour = String.valueOf(hourOfDay);
        String minuteStr = String.valueOf(minute);
        if (hourOfDay < 10) {
            hour = "0" + hour;
        }
        if (minute < 10) {
            minuteStr = "0" + minuteStr;
        }
        this.timeText.setText(hour + ":" + minuteStr);
        // schedule the next refresh
        handler.sendEmptyMessageDelayed(1, 1000);
    }

    /**
     * Only snooze calls this, with snooze true; a duration of zero or less starts no timer.
     */
    private void startCountdown(long duration, boolean snooze) {
        Logger.d("initCountdown: " + duration);
        if (duration > 0) {
            // pad the snooze duration by 999 ms
            countdownTimer = new CountDownTimer(snooze ? duration + 999 : duration, 1000) {

                @Override
                public void onTick(final long millisUntilFinished) {
                    // Integer division drops the padding, e.g. 300999 ms shows 300 seconds at the
                    // start.
                    timeStr = TimeFormatter.format((int) (millisUntilFinished / 1000));
                    Logger.d("timeStr: " + timeStr);
                    // The text is set inside a Runnable posted to the handler, and timeStr holds
                    // the value it reads.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            countdownText.setText(timeStr);
                        }
                    });
                }

                @Override
                public void onFinish() {
                    Logger.d("snooze onFinish");
                    timeStr = "00:00:00";
                    // The buttons are switched back so the user can snooze again or stop once the
                    // sound restarts.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            countdownText.setText(timeStr);
                            // snoozing and stopping are possible again
                            snoozeButton.setVisibility(View.VISIBLE);
                            stopButton.setVisibility(View.VISIBLE);
                            cancelButton.setVisibility(View.GONE);
                            countdownText.setVisibility(View.GONE);
                        }
                    });
                    // ring again
                    AlarmSoundPlayer.play(AlarmRingActivity.this, alarm);
                }
            };
            countdownTimer.start();
        } else {
            Logger.d("no snooze");
        }
    }
}
