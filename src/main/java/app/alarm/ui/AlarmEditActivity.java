/*
 * Runs the screen for creating or editing one alarm: two wheels pick the time, and rows open the
 * repeat, ringtone, snooze, label and delete flows, all of which change the shared alarm field.
 * onCreate binds the views first, then loads or builds the alarm, then attaches the wheel
 * listeners, which need the alarm's hour and minutes. Each wheel change writes into the alarm and
 * calls refreshLeftTime, which fills the days/hours/minutes fields and leftTimeStr. The save
 * button stores the alarm, broadcasts the change, schedules it, and passes leftTimeStr to the
 * countdown screen.
 */
package app.alarm.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import app.ringtone.RingtoneSelectActivity;

import com.common.clock.Alarm;
import com.cyvolor.ActivityHelper;
import com.cyvolor.ActivityStack;
import com.cyvolor.AlarmDatabase;
import com.cyvolor.AlarmDialogs;
import com.cyvolor.AlarmScheduler;
import com.cyvolor.BaseActivity;
import com.cyvolor.DialogCallback;
import com.cyvolor.BroadcastHelper;
import com.cyvolor.DaysOfWeek;
import com.cyvolor.EventTracker;
import com.cyvolor.Logger;
import com.cyvolor.PreferenceHelper;
import com.cyvolor.RingtoneRepository;
import com.cyvolor.TimeItems;

import goodmorning.heavysleeper.wakeup.freealarmclock.R;
import goodmorning.heavysleeper.wakeup.freealarmclock.WheelView;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import alarm.countdown.AlarmCountdownActivity;

public class AlarmEditActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = AlarmEditActivity.class.getSimpleName();

    /**
     * Alarm under edit, changed in place by the wheels, dialogs and ringtone result; only the save
     * and delete buttons write it to the database.
     */
    private Alarm alarm;
    private WheelView hourWheelView;
    private WheelView minuteWheelView;
    private TextView ringtoneEt;
    private TextView labelEt;
    private TextView repeatEt;
    private TextView bedtimeReminderEt;
    private TextView leftTimeTv;
    private TextView snoozeEt;

    /**
     * Countdown parts written by refreshLeftTime or computeTimeLeft and then formatted into
     * leftTimeStr.
     */
    private long daysLeft;
    private long hoursLeft;
    private long minutesLeft;
    private ScrollView scrollView;

    /**
     * True when the alarm came in through the intent; the save button uses it to choose update
     * plus cancel over insert.
     */
    private boolean isExistingAlarm = false;

    /**
     * Loaded lazily; onActivityResult uses one index into both this list and getRingtoneUris, so
     * the two are used as parallel lists.
     */
    private ArrayList<String> mAlarmRingtoneTitles;
    /**
     * Created on the first refreshLeftTime call and reused after that.
     */
    private SimpleDateFormat timeFormat;
    /**
     * Last countdown text from refreshLeftTime; the save button passes it to the countdown screen
     * without recomputing it.
     */
    private String leftTimeStr;

    /**
     * Looks up the views, sizes the wheel text through ActivityHelper scaling, and registers this
     * activity for the seven clickable rows that onClick dispatches on.
     */
    private void initViews() {
        hourWheelView = (WheelView) findViewById(R.id.ey);
        hourWheelView.setTextSizes((int) ActivityHelper.scaleSize(88), (int) ActivityHelper.scaleSize(78));
        hourWheelView.setLineSpace(ActivityHelper.scaleSpacing(24));
        minuteWheelView = (WheelView) findViewById(R.id.f0);
        minuteWheelView.setTextSizes((int) ActivityHelper.scaleSize(88), (int) ActivityHelper.scaleSize(78));
        minuteWheelView.setLineSpace(ActivityHelper.scaleSpacing(24));
        snoozeEt = (TextView) findViewById(R.id.f7);
        scrollView = (ScrollView) findViewById(R.id.dc);
        ringtoneEt = (TextView) findViewById(R.id.f5);
        labelEt = (TextView) findViewById(R.id.f9);
        repeatEt = (TextView) findViewById(R.id.f3);
        leftTimeTv = (TextView) findViewById(R.id.f1);
        // Shows zero days, hours and minutes until initAlarmData calls refreshLeftTime.
        leftTimeTv.setText(getString(R.string.fq, 0, 0, 0));
        findViewById(R.id.ew).setOnClickListener(this);
        findViewById(R.id.fa).setOnClickListener(this);
        findViewById(R.id.f_).setOnClickListener(this);
        findViewById(R.id.f2).setOnClickListener(this);
        findViewById(R.id.f6).setOnClickListener(this);
        findViewById(R.id.f8).setOnClickListener(this);
        findViewById(R.id.f4).setOnClickListener(this);
    }

    // Keeps the scroll view from taking over the gesture while a wheel is being dragged
    private void setupTouchListeners() {
        hourWheelView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_UP hands the gesture back to the scroll view; down, move and every
                // other action keep it from intercepting, so a vertical drag turns the wheel and
                // doesn't scroll the page.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    scrollView.requestDisallowInterceptTouchEvent(false);
                } else {
                    scrollView.requestDisallowInterceptTouchEvent(true);
                }
                // Returning false lets the wheel's own touch handling still receive the event.
                return false;
            }
        });
        minuteWheelView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    scrollView.requestDisallowInterceptTouchEvent(false);
                } else {
                    scrollView.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });
    }

    /**
     * Builds a "yyyy-MM-dd HH:mm" string for today, or for tomorrow when nextDay is set, parses
     * it, and splits the gap from currTime into whole days, hours and minutes. For example, at
     * 22:30:30 with an alarm at 07:15 tomorrow, the gap is 8h44m30s, which gives 0 days, 8 hours
     * and 44 minutes because leftover seconds are cut off. SimpleDateFormat parses leniently by
     * default, so a day of 32 rolls into the next month.
     */
    private void computeTimeLeft(long currTime, int alarmHour, int alarmMinute, boolean nextDay) {
        String timeStr;
        Date alarmDate = null;
        //格式化日期
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        if (nextDay) {
            //当前日期加1
            timeStr = year + "-" + month + "-" + (day + 1) + " " + alarmHour + ":" + alarmMinute;
        } else {
            timeStr = year + "-" + month + "-" + day + " " + alarmHour + ":" + alarmMinute;
        }
        try {
            alarmDate = formatter.parse(timeStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long diffTime = alarmDate.getTime() - currTime;
        // Each unit is the remainder after the larger unit, divided by its own length, so hours
        // stay in 0–23 and minutes in 0–59.
        daysLeft = diffTime / DateUtils.DAY_IN_MILLIS;
        hoursLeft = (diffTime % DateUtils.DAY_IN_MILLIS) / DateUtils.HOUR_IN_MILLIS;
        minutesLeft = (diffTime % DateUtils.HOUR_IN_MILLIS) / DateUtils.MINUTE_IN_MILLIS;
    }

    private void setupWheelListeners() {

        hourWheelView.setItems(TimeItems.getHours(), alarm.getHour());
        minuteWheelView.setItems(TimeItems.getMinutes(), alarm.getMinutes());
        hourWheelView.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(int position, String text) {
                Logger.d(text);
                alarm.setHour(Integer.parseInt(text));
                refreshLeftTime();
            }
        });
        minuteWheelView.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(int position, String text) {
                Logger.d(text);
                alarm.setMinutes(Integer.parseInt(text));
                refreshLeftTime();
            }
        });
    }

    private void initAlarmData() {
        alarm = (Alarm) getIntent().getParcelableExtra("extra_alarm");
        if (alarm == null) {
            final Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            alarm = new Alarm();
            alarm.setEnabled(false);

            alarm.setHour(calendar.get(Calendar.HOUR_OF_DAY));
            alarm.setMinutes(calendar.get(Calendar.MINUTE));

            alarm.setRepeatDays(new boolean[]{false, false, false, false, false, false, false});
            alarm.setRingtoneName(RingtoneRepository.getInstance().getDefaultRingtoneName());
            alarm.setRingtoneUri(RingtoneRepository.getInstance().getDefaultRingtoneUri());
            ringtoneEt.setText(RingtoneRepository.getInstance().getDefaultRingtoneName());

            snoozeEt.setText(getSnoozeLabel(0));
            labelEt.setText(alarm.getLabel());

            repeatEt.setText(DaysOfWeek.formatDays(null));
            isExistingAlarm = false;
        } else {
            Logger.d("initView mAlarmData.getRingtoneName: " + alarm.getRingtoneName());
            if (TextUtils.isEmpty(alarm.getRingtoneName())) {
                alarm.setRingtoneName(RingtoneRepository.getInstance().getDefaultRingtoneName());
                alarm.setRingtoneUri(RingtoneRepository.getInstance().getDefaultRingtoneUri());
                ringtoneEt.setText(RingtoneRepository.getInstance().getDefaultRingtoneName());
            } else {
                ringtoneEt.setText(alarm.getRingtoneName());
            }
            snoozeEt.setText(getSnoozeLabel(alarm.getSnoozeMinutes()));
            labelEt.setText(alarm.getLabel());

            repeatEt.setText(DaysOfWeek.formatDays(alarm.getRepeatDays()));
            isExistingAlarm = true;
        }
        refreshLeftTime();
        if (mAlarmRingtoneTitles == null) {
            mAlarmRingtoneTitles = RingtoneRepository.getInstance().getRingtoneTitles();
        }
    }

    /**
     * Finds the current hour and minute by formatting now as "HH:mm" and splitting it, then picks
     * the case. If the alarm is strictly later today in both fields, plain subtraction is used:
     * now 08:10 and alarm 09:40 give 1h30m. A later hour with a smaller minute goes through
     * computeTimeLeft for today: now 08:50 and alarm 09:10 give 20m. An earlier time, or the same
     * hour and minute, counts toward tomorrow, so an alarm set to the current minute shows about
     * 23h59m.
     */
    private void refreshLeftTime() {
        // Clears the fields so that no branch can leave a value from the previous call.
        hoursLeft = 0;
        daysLeft = 0;
        minutesLeft = 0;

        long currTime = System.currentTimeMillis();

        if (timeFormat == null) {
            timeFormat = new SimpleDateFormat("HH:mm");
        }
        String timeStr = timeFormat.format(currTime);
        String[] tempStrs = timeStr.split(":");
        int hour = Integer.parseInt(tempStrs[0]);
        int min = Integer.parseInt(tempStrs[1]);

        int alarmHour = alarm.getHour();
        int alarmMin = alarm.getMinutes();
        // Same day when the alarm time is still ahead, otherwise (the current minute too) it rings tomorrow
        if (alarmHour >= hour && alarmMin >= min && (alarmHour > hour || alarmMin > min)) {
            daysLeft = 0;
            hoursLeft = alarmHour - hour;
            minutesLeft = alarmMin - min;
        } else if (alarmHour == hour && alarmMin < min) {
            computeTimeLeft(currTime, alarmHour, alarmMin, true);
        } else if (alarmHour > hour) {
            computeTimeLeft(currTime, alarmHour, alarmMin, false);
        } else {
            computeTimeLeft(currTime, alarmHour, alarmMin, true);
        }
        leftTimeStr = getString(R.string.fq, daysLeft, hoursLeft, minutesLeft);
        // runOnUiThread runs the update at once on the main thread and posts it otherwise, so the
        // update is safe from any caller thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                leftTimeTv.setText(leftTimeStr);
            }
        });
    }


    /**
     * Turns the supported snooze lengths of 1, 2, 5, 15, 30 and 60 minutes into display text; 0
     * and any other value, such as 10, show "OFF".
     */
    public String getSnoozeLabel(int snoozeMinutes) {
        String returnLabel = "";
        switch (snoozeMinutes) {
            case 0:
                returnLabel = "OFF";
                break;
            case 1:
                returnLabel = "1 minutes";
                break;
            case 2:
                returnLabel = "2 minutes";
                break;
            case 5:
                returnLabel = "5 minutes";
                break;
            case 15:
                returnLabel = "15 minutes";
                break;
            case 30:
                returnLabel = "30 minutes";
                break;
            case 60:
                returnLabel = "60 minutes";
                break;
            default:
                returnLabel = "OFF";
                break;
        }

        return returnLabel;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.d("onActivityResult requestCode: " + requestCode);
        if (requestCode == 1 && data != null) {

            // 0 = system ringtone, 1 = local music file
            final int selectRingtoneType = data.getIntExtra("select_ringtone_type", 0);

            // Falls back to 0 when the extra is missing, which selects the first entry of
            // whichever list the type picks.
            int selectRingtoneIndex = data.getIntExtra("select_ringtone_index", 0);
            // Type 0 takes the name from the cached titles and the URI from the same position in
            // the repository's URI list.
            if (selectRingtoneType == 0) {
                ringtoneEt.setText(mAlarmRingtoneTitles.get(selectRingtoneIndex));
                alarm.setRingtoneName(mAlarmRingtoneTitles.get(selectRingtoneIndex));
                Logger.d("mAlarmData.setRingtoneName: " + mAlarmRingtoneTitles.get(selectRingtoneIndex));
                alarm.setRingtoneUri(RingtoneRepository.getInstance().getRingtoneUris().get(selectRingtoneIndex).toString());
            } else if (selectRingtoneType == 1) {
                ringtoneEt.setText(RingtoneRepository.getInstance().getLocalMusicList().get(selectRingtoneIndex).name);
                alarm.setRingtoneName(RingtoneRepository.getInstance().getLocalMusicList().get(selectRingtoneIndex).name);
                String path = RingtoneRepository.getInstance().getLocalMusicList().get(selectRingtoneIndex).path;
                Logger.d("path: " + path);
                File file = new File(path);
                if (file.exists()) {
                    Uri uri = Uri.fromFile(file);
                    alarm.setRingtoneUri(uri.toString());
                } else {
                    Logger.e("FILE IS NOT EXIST");
                }
            }
            Logger.d("selectRingtoneType: " + selectRingtoneType + " selectRingtoneIndex: "
                    + selectRingtoneIndex + " uri: " + alarm.getRingtoneUri());
        }
    }

    @Override
    public void onClick(View v) {
        Intent selectRingtoneIntent = null;
        switch (v.getId()) {
            case R.id.ew:
                finish();
                break;
            case R.id.f2:
                AlarmDialogs.showRepeatDialog(this, alarm, new DialogCallback() {
                    public void onConfirm() {
                        repeatEt.setText(DaysOfWeek.formatDays(alarm.getRepeatDays()));
                        Logger.d("repeat: " + Arrays.toString(alarm.getRepeatDays()));
                    }
                });
                break;
            case R.id.f4:
                // Loads the titles here too, in case they were still null when initAlarmData ran;
                // the picker gets the current name so it can mark the current choice.
                if (mAlarmRingtoneTitles == null) {
                    mAlarmRingtoneTitles = RingtoneRepository.getInstance().getRingtoneTitles();
                }
                if (mAlarmRingtoneTitles != null) {
                    selectRingtoneIntent = new Intent(this, RingtoneSelectActivity.class);
                    selectRingtoneIntent.putExtra("extra_ringtone_title", mAlarmRingtoneTitles);
                    selectRingtoneIntent.putExtra("extra_ringtone_name_selected",
                            alarm.getRingtoneName());
                    startActivityForResult(selectRingtoneIntent, 1);
                } else {
                    Logger.e("application has not ready");
                }

                break;
            case R.id.f6:
                AlarmDialogs.showSnoozeDialog(this, alarm, new DialogCallback() {
                    public void onConfirm() {
                        snoozeEt.setText(getSnoozeLabel(alarm.getSnoozeMinutes()));
                    }
                });
                break;
            case R.id.f8:
                AlarmDialogs.showLabelDialog(this, alarm, new DialogCallback() {
                    public void onConfirm() {
                        labelEt.setText(alarm.getLabel());
                    }
                });
                break;
            case R.id.f_: {
                // On confirm, marks the alarm deleted before cancelling and broadcasting it, so
                // listeners receive the deleted flag, then removes the row by id and closes the
                // screen.
                AlarmDialogs.showDeleteDialog(this, new DialogCallback() {
                    public void onConfirm() {
                        alarm.setDeleted(true);
                        AlarmScheduler.cancelAlarm(getApplicationContext(), alarm);
                        Bundle data = new Bundle();
                        data.putParcelable("act_data_alarm", alarm);
                        BroadcastHelper.send(getApplicationContext(), "act_alarm_change", data);
                        AlarmDatabase.getInstance().deleteAlarm(alarm.getId());
                        finish();
                    }
                });
                break;
            }
            case R.id.fa:
                // Saving always enables the alarm. An existing alarm is updated and its earlier
                // schedule cancelled before scheduleAlarm below sets it again, while a new alarm
                // is inserted.
                alarm.setEnabled(true);
                if (isExistingAlarm) {
                    AlarmDatabase.getInstance().updateAlarm(alarm);
                    AlarmScheduler.cancelAlarm(getApplicationContext(), alarm);
                } else {
                    AlarmDatabase.getInstance().insertAlarm(alarm);
                }
                Bundle data = new Bundle();
                data.putParcelable("act_data_alarm", alarm);
                BroadcastHelper.send(this, "act_alarm_change", data);

                AlarmScheduler.scheduleAlarm(getApplicationContext(), alarm, true);
                Logger.d("set alarm success mAlarmData=" + alarm.toString() + " left time str: " + leftTimeStr);
                // The countdown screen gets the text from the last refreshLeftTime call, and this
                // screen closes after starting it.
                Intent intent = new Intent(this, AlarmCountdownActivity.class);
                intent.putExtra("extra_alarm_left_time_str", leftTimeStr);
                startActivity(intent);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets up the screen through ActivityHelper with a 720×1280 design size before the layout
        // is set, then registers the activity with the shared ActivityStack.
        ActivityHelper.setupBeforeContent(this, true, 720, 1280);
        setContentView(R.layout.a7);
        ActivityHelper.setupAfterContent(this);
        ActivityStack.getInstance().addActivity(this);
        initViews();
        initAlarmData();

        setupTouchListeners();
        setupWheelListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PreferenceHelper.putInt(this, "select_ringtone_index", 0);
        PreferenceHelper.putInt(this, "select_local_music_index", 0);
        PreferenceHelper.putInt(this, "select_ringtone_type", 0);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Page tracking starts here and ends in onStop, so the two calls come in pairs each time
        // the screen becomes visible.
        EventTracker.getInstance(this).trackPageStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventTracker.getInstance(this).trackPageEnd(this);
    }
}
