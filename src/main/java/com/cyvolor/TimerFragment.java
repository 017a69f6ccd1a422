/*
 * A countdown timer screen. Three looping wheels pick hours, minutes and seconds, and start turns
 * that pick into milliseconds for an Android CountDownTimer. The timer's ticks keep
 * remainingMillis and the shown text current. status (0 idle, 1 running, 2 paused) decides what
 * the shared start/pause/resume handler does. Pausing cancels the timer, so resuming builds a new
 * one from remainingMillis. A running countdown that finishes opens TimerDoneActivity with the
 * chosen ringtone, and returning from it resets the screen.
 */
package com.cyvolor;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ringtone.RingtoneSelectActivity;

import app.timer.done.TimerDoneActivity;

import goodmorning.heavysleeper.wakeup.freealarmclock.R;
import goodmorning.heavysleeper.wakeup.freealarmclock.WheelView;

import java.util.ArrayList;

public class TimerFragment extends Fragment implements View.OnClickListener {
    private View rootView;
    private RelativeLayout pickerLayout;    // 选择滚轮的布局
    private RelativeLayout countdownLayout; // 倒计时时展示的布局
    private Button pauseButton;
    private Button resumeButton;
    TextView countdownText;    // 倒计时时展示的文本
    private Button cancelButton;
    private Button startButton;

    private ArrayList<String> ringtoneTitles;
    private TextView ringtoneNameView;

    /**
     * Wheel indexes equal their values, because each list holds "0" upward: index 5 on the minute
     * wheel means 5 minutes. The seconds index starts at 1 to match the wheel's initial position.
     */
    private int hourIndex = 0;
    private int minuteIndex = 0;
    private int secondIndex = 1;
    private ArrayList<String> hourValues;
    private ArrayList<String> minuteValues;
    private ArrayList<String> secondValues;

    /**
     * Ringtone choice returned by RingtoneSelectActivity. Type 0 indexes the system titles and
     * type 1 the custom ringtones. Both default to 0 and are passed on to TimerDoneActivity.
     */
    private int selectedRingtoneType;
    private int selectedRingtoneIndex;

    /**
     * Time left in the current countdown, as last reported by a tick, or the start value before
     * the first tick. Resume builds the next timer from it.
     */
    private long remainingMillis;

    private int status;  // 0: 初始状态       1: 倒计时进行中       2: 暂停
    long totalMillis = 1;
    private String timeText;

    private CountDownTimer countDownTimer;

    /**
     * Main-thread handler that delays timer starts and posts text updates. onDestroy clears
     * everything it still has queued.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    public TimerFragment() {
        super();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ActivityHelper.init(getActivity(), true, 720, 1280);
        rootView = inflater.inflate(R.layout.b9, container, false);
        ActivityHelper.adapt(rootView);
        initValues();
        initViews();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A running countdown ends with the fragment, so it never opens the done screen from a
        // fragment that has left its activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        handler.removeCallbacksAndMessages(null);
    }

    /* 初始化数据 */
    private void initValues() {
        // The titles from RingtoneRepository may be null at this point. onClick tries again before
        // opening the picker.
        if (ringtoneTitles == null) {
            ringtoneTitles = RingtoneRepository.getInstance().getSystemRingtoneTitles();
        }

        hourValues = new ArrayList<>();
        minuteValues = new ArrayList<>();
        secondValues = new ArrayList<>();
        // Hours run from 0 to 23, and minutes and seconds from 0 to 59, all stored as strings.
        for (int i = 0; i < 24; i++) {
            hourValues.add(i + "");
        }
        for (int i = 0; i < 60; i++) {
            minuteValues.add(i + "");
        }
        for (int i = 0; i < 60; i++) {
            secondValues.add(i + "");
        }
        status = 0;
    }

    /* 初始化界面元素 */
    private void initViews() {
        WheelView hourWheelView = (WheelView) rootView.findViewById(R.id.hf);
        WheelView minuteWheelView = (WheelView) rootView.findViewById(R.id.hh);
        WheelView secondWheelView = (WheelView) rootView.findViewById(R.id.hj);
        hourWheelView.setTextSizes((int) ActivityHelper.scaleSize(68), (int) ActivityHelper.scaleSize(58));
        hourWheelView.setLineSpace(ActivityHelper.scaleSpacing(36));
        minuteWheelView.setTextSizes((int) ActivityHelper.scaleSize(68), (int) ActivityHelper.scaleSize(58));
        minuteWheelView.setLineSpace(ActivityHelper.scaleSpacing(36));
        secondWheelView.setTextSizes((int) ActivityHelper.scaleSize(68), (int) ActivityHelper.scaleSize(58));
        secondWheelView.setLineSpace(ActivityHelper.scaleSpacing(36));
        // Looping wheels are not pinned at their first and last items while flinging.
        hourWheelView.setIsLoop(true);
        minuteWheelView.setIsLoop(true);
        secondWheelView.setIsLoop(true);

        pickerLayout = (RelativeLayout) rootView.findViewById(R.id.hd);
        pickerLayout.setVisibility(View.VISIBLE);
        countdownLayout = (RelativeLayout) rootView.findViewById(R.id.hb);
        countdownLayout.setVisibility(View.INVISIBLE);
        countdownText = (TextView) rootView.findViewById(R.id.hc);

        hourWheelView.setItems(hourValues, 0);
        minuteWheelView.setItems(minuteValues, 0);
        secondWheelView.setItems(secondValues, 1);  // 秒默认从1开始

        // Each wheel reports its new index, then rechecks whether a non-zero time is picked.
        hourWheelView.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int selectedIndex, String item) {
                Logger.debug("selectedIndex: " + selectedIndex + " item: " + item);
                hourIndex = selectedIndex;
                updateButtonStates();
            }
        });
        minuteWheelView.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int selectedIndex, String item) {
                Logger.debug("selectedIndex: " + selectedIndex + " item: " + item);
                minuteIndex = selectedIndex;
                updateButtonStates();
            }
        });
        secondWheelView.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int selectedIndex, String item) {
                Logger.debug("selectedIndex: " + selectedIndex + " item: " + item);
                secondIndex = selectedIndex;
                updateButtonStates();
            }
        });

        cancelButton = (Button) rootView.findViewById(R.id.hm);
        cancelButton.setOnClickListener(this);
        // Cancel is enabled only once a countdown has started.
        cancelButton.setEnabled(false);
        cancelButton.setVisibility(View.VISIBLE);
        startButton = (Button) rootView.findViewById(R.id.hp);
        startButton.setOnClickListener(this);
        startButton.setVisibility(View.VISIBLE);
        resumeButton = (Button) rootView.findViewById(R.id.hn);
        resumeButton.setOnClickListener(this);
        resumeButton.setVisibility(View.GONE);
        pauseButton = (Button) rootView.findViewById(R.id.ho);
        pauseButton.setOnClickListener(this);
        pauseButton.setVisibility(View.GONE);

        ringtoneNameView = (TextView) rootView.findViewById(R.id.hl);
        // The label shows the first system title, matching the default ringtone index of 0.
        if (ringtoneTitles != null) {
            ringtoneNameView.setText(ringtoneTitles.get(0));
        }
        ringtoneNameView.setOnClickListener(this);
    }

    private void updateButtonStates() {
        // An all-zero pick disables start, pause and resume, so a zero-length countdown cannot
        // begin.
        if ((hourIndex == 0) && (minuteIndex == 0) && (secondIndex == 0)) {
            startButton.setEnabled(false);
            pauseButton.setEnabled(false);
            resumeButton.setEnabled(false);
        } else {
            startButton.setEnabled(true);
            pauseButton.setEnabled(true);
            resumeButton.setEnabled(true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.debug("onActivityResult requestCode: " + requestCode);
        // Request 1 is the ringtone picker. Without data, the previous choice stays in place.
        if ((requestCode == 1) && (data != null)) {
            selectedRingtoneType = data.getIntExtra("select_ringtone_type", 0);
            selectedRingtoneIndex = data.getIntExtra("select_ringtone_index", 0);
            if (selectedRingtoneType == 0) {
                ringtoneNameView.setText(ringtoneTitles.get(selectedRingtoneIndex));
            } else if (selectedRingtoneType == 1) {
                ringtoneNameView.setText(RingtoneRepository.getInstance().getCustomRingtones().get(selectedRingtoneIndex).name);
            }
            Logger.debug("selectRingtoneType: " + selectedRingtoneType + " selectRingtoneIndex: " + selectedRingtoneIndex);
        } else if (requestCode == 2) {   // 计时结束页面返回后回到初始界面
            // Runs whether or not data came back. The screen goes back to the idle state with the
            // picker and start button shown, and the wheels keep their positions.
            status = 0;
            totalMillis = 1;
            countdownLayout.setVisibility(View.INVISIBLE);
            pickerLayout.setVisibility(View.VISIBLE);
            cancelButton.setEnabled(false);
            startButton.setVisibility(View.VISIBLE);
            pauseButton.setVisibility(View.GONE);
            resumeButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.hl:    // 铃声选择
                // The titles may still be null from initValues. Fetching them again here lets the
                // picker open once they are available.
                if (ringtoneTitles == null) {
                    ringtoneTitles = RingtoneRepository.getInstance().getSystemRingtoneTitles();
                }
                if (ringtoneTitles != null) {
                    Intent intent = new Intent(getActivity(), RingtoneSelectActivity.class);
                    intent.putExtra("extra_ringtone_title", ringtoneTitles);
                    startActivityForResult(intent, 1);
                } else {
                    Logger.warn("application has not ready");
                }
                break;
            case R.id.hm:    // 取消计时
                // Cancel stops and drops the timer, so its onFinish cannot open the done screen,
                // then returns the screen to the picker in state 0.
                countdownLayout.setVisibility(View.INVISIBLE);
                pickerLayout.setVisibility(View.VISIBLE);
                if (countDownTimer != null){
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                status = 0;
                cancelButton.setEnabled(false);
                startButton.setVisibility(View.VISIBLE);
                pauseButton.setVisibility(View.GONE);
                resumeButton.setVisibility(View.GONE);
                break;
            case R.id.hn:
            case R.id.ho:
            // Start, pause and resume share one branch that acts on status, not on which button
            // was pressed.
            case R.id.hp:
                if (status == 0) {
                    // Example: 1 h 2 min 3 s gives (3600 + 120 + 3) * 1000 = 3,723,000 ms. The
                    // largest pick, 23:59:59, gives 86,399,000 ms, which stays within int range.
                    totalMillis = (hourIndex * 3600 + minuteIndex * 60 + secondIndex) * 1000;
                    timeText = TimeFormatter.format((int) (totalMillis / 1000));
                    countdownText.setText(timeText); // 先更新显示
                    // A pause before the first tick keeps the full time: the new timer's length.
                    remainingMillis = totalMillis + 999;
                    Logger.debug("initCountdown mTotalMillisSec： " + totalMillis);
                    pickerLayout.setVisibility(View.INVISIBLE);
                    countdownLayout.setVisibility(View.VISIBLE);
                    // Builds the timer with 999 ms added but starts it 200 ms later through the
                    // handler. The null check skips the start if cancel or pause dropped the timer
                    // in between.
                    startCountdown(totalMillis, true);
                    handler.postDelayed(new Runnable() {
                        public void run() {    // 执行定时器倒计时
                            if (countDownTimer != null){
                                countDownTimer.start();
                            }
                        }
                    }, 200);
                    status = 1;
                    cancelButton.setEnabled(true);
                    startButton.setVisibility(View.GONE);
                    pauseButton.setVisibility(View.VISIBLE);
                    resumeButton.setVisibility(View.GONE);
                } else if (status == 1) {
                    status = 2;
                    startButton.setVisibility(View.GONE);
                    pauseButton.setVisibility(View.GONE);
                    resumeButton.setVisibility(View.VISIBLE);
                    // Shows the last tick's text (the start's before the first tick), so the
                    // frozen display matches the remainingMillis that resume will use.
                    countdownText.setText(timeText);
                    // The timer is dropped rather than paused. Resume makes a new one from
                    // remainingMillis.
                    countDownTimer.cancel();
                    countDownTimer = null;
                } else if (status == 2) {
                    status = 1;
                    startButton.setVisibility(View.GONE);
                    pauseButton.setVisibility(View.VISIBLE);
                    resumeButton.setVisibility(View.GONE);
                    // No 999 ms is added on resume, because remainingMillis already includes it,
                    // either from the start or from a tick.
                    startCountdown(remainingMillis, false);
                    handler.postDelayed(new Runnable() {
                        public void run() {    // 执行定时器倒计时
                            if (countDownTimer != null){
                                countDownTimer.start();
                            }
                        }
                    }, 200);
                }
                break;
        }
    }

    // 创建倒计时，recreate 为 true 时总时长多加 999 毫秒
    private void startCountdown(long totalMillis, boolean recreate) {
        // The extra 999 ms makes whole-second truncation show the picked time first. For a 5 s
        // pick, CountDownTimer's first tick reports about 5,999 ms, shown as 5 s. Later ticks
        // report about 4,999, 3,999 and so on, down to 0.
        countDownTimer = new CountDownTimer(recreate ? totalMillis + 999 : totalMillis, 1000) {
            public void onTick(final long millisUntilFinished) {
                Logger.debug("millisUntilFinished: " + millisUntilFinished);
                // Saves the time left and its text so a pause can freeze on them. The text view
                // update is posted to the main-thread handler.
                remainingMillis = millisUntilFinished;
                timeText = TimeFormatter.format((int) (remainingMillis / 1000));
                Logger.debug("timeStr: " + timeText);
                handler.post(new Runnable() {
                    public void run() {
                        countdownText.setText(timeText);
                    }
                });
            }

            public void onFinish() {
                // Only a running countdown opens the done screen. Request code 2 brings control
                // back to onActivityResult, which resets the screen.
                if (status == 1) {
                    Logger.debug("onFinish current status: running , jump to TimerDoneActivity");
                    Intent intent = new Intent(getActivity(), TimerDoneActivity.class);
                    intent.putExtra("extra_ringtone_type", selectedRingtoneType);
                    intent.putExtra("extra_ringtone_index", selectedRingtoneIndex);
                    startActivityForResult(intent, 2);
                }
            }
        };
    }
}
