/*
 * A stopwatch screen. The start, pause, lap and reset buttons drive a running time kept as
 * accumulatedMillis plus the time since the latest start. A self-reposting handler message
 * repaints that time while the watch runs. Laps are kept newest first and shown through
 * LapAdapter, each with the total time and the time since the previous lap. formatTime produces
 * the "mm:ss" and hundredths parts that both the display and the laps use.
 */
package com.cyvolor;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import goodmorning.heavysleeper.wakeup.freealarmclock.R;

import java.util.ArrayList;

public class StopwatchFragment extends Fragment {
    /**
     * Wall-clock time of the latest start or reset. The time elapsed since it is added to
     * accumulatedMillis to give the running time.
     */
    private long startTimeMillis;
    /**
     * Wall-clock time of the latest lap press.
     */
    private long lapTimeMillis;
    private long accumulatedMillis;   // 缓存前面的纯节拍时间的累加值

    private TextView timeText;
    private ListView lapList;  // 计次结果列表
    private ArrayList<Lap> laps = new ArrayList<>();
    private LapAdapter lapAdapter;

    private Button startButton;
    private Button pauseButton;
    private Button lapButton;
    private Button resetButton;

    private boolean running = false;  // 标记是否正在计时
    /**
     * Running time (pauses left out) at the last lap press. Each lap's duration is measured from
     * it, so the laps add up to the total.
     */
    private long lastLapMillis = 0;
    private long nowMillis;

    public StopwatchFragment() {
        super();
    }

    /**
     * One row of the lap list: its 1-based number plus the total and lap times, already formatted
     * as strings.
     */
    public static class Lap {
        private String lapTime;
        private String totalTime;
        private int index;

        public Lap(int index, String totalTime, String lapTime){
            this.index = index;
            this.totalTime = totalTime;
            this.lapTime = lapTime;
        }
    }

    /* 秒表计次列表的适配器 */

    class LapAdapter extends BaseAdapter {
        private LapAdapter(){

        }

        public int getCount() {
            return laps.size();
        }

        public Object getItem(int position) {
            return laps.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * Rows are recycled. A new row is inflated, its three text views are looked up once and
         * kept in the row's tag as a LapViewHolder. A reused row only has its texts replaced.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            LapViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new LapViewHolder();

                convertView = LayoutInflater.from(getContext()).inflate(R.layout.be, parent, false);
                ActivityHelper.adapt(convertView);
                viewHolder.indexView = (TextView) convertView.findViewById(R.id.i3);
                viewHolder.totalView = (TextView) convertView.findViewById(R.id.hq);  // 累计的总时间
                viewHolder.lapView = (TextView) convertView.findViewById(R.id.i4);   //  单次计时
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (LapViewHolder) convertView.getTag();
            }
            Lap lap = laps.get(position);
            viewHolder.indexView.setText("#" + lap.index);
            viewHolder.totalView.setText(lap.totalTime);
            viewHolder.lapView.setText(lap.lapTime);

            return convertView;
        }

        class LapViewHolder {
            TextView indexView;
            TextView totalView;
            TextView lapView;

            private LapViewHolder() {
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        ActivityHelper.init(getContext(), false, 720, 1280);
        View view = inflater.inflate(R.layout.ba, container, false);
        ActivityHelper.adapt(view);

        lapList = (ListView) view.findViewById(R.id.d6);
        lapAdapter = new LapAdapter();
        lapList.setAdapter(lapAdapter);

        timeText = (TextView) view.findViewById(R.id.hq);
        startButton = (Button) view.findViewById(R.id.hp);
        pauseButton = (Button) view.findViewById(R.id.hm);
        lapButton = (Button) view.findViewById(R.id.hs);
        resetButton = (Button) view.findViewById(R.id.hr);
        // Pause is only enabled by the start button. Pressing pause hides the button and disables
        // it again.
        pauseButton.setEnabled(false);
        Logger.debug("start button tag=" + startButton.getTag());
        startButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                startButton.setVisibility(View.GONE);
                pauseButton.setEnabled(true);
                pauseButton.setVisibility(View.VISIBLE);
                resetButton.setVisibility(View.GONE);
                lapButton.setVisibility(View.VISIBLE);
                running = true;

                // Each start takes a fresh reference time. Time spent paused was never added to
                // accumulatedMillis, so it does not count.
                startTimeMillis = System.currentTimeMillis();
                // The first tick message starts the repaint loop, which keeps itself going while
                // running is true.
                tickHandler.sendEmptyMessage(MSG_TICK);
            }
        });
        resetButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                // Reset is hidden while running. Zeroing the sums and moving the start time to now
                // makes the next start count from zero.
                startTimeMillis = System.currentTimeMillis();
                lastLapMillis = 0;
                accumulatedMillis = 0;

                timeText.setText("00:00.00");
                laps.clear();
                lapAdapter.notifyDataSetChanged();
            }
        });
        pauseButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                startButton.setVisibility(View.VISIBLE);
                pauseButton.setEnabled(false);
                pauseButton.setVisibility(View.GONE);
                resetButton.setVisibility(View.VISIBLE);
                lapButton.setVisibility(View.GONE);
                // Clearing running ends the tick loop at its next message.
                running = false;

                // Folds the time since the latest start into the sum. Example: 4,000 ms already
                // accumulated plus a start 2,500 ms ago gives 6,500 ms.
                if (startTimeMillis != 0){
                    accumulatedMillis = accumulatedMillis + (System.currentTimeMillis() - startTimeMillis);
                }
            }
        });
        lapButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                lapTimeMillis = System.currentTimeMillis();
                // The running time right now, computed with the same formula refreshDisplay uses.
                long runningMillis = (lapTimeMillis - startTimeMillis) + accumulatedMillis;
                StringBuilder[] builders = formatTime(runningMillis);
                String totalTime = builders[0] + "." + builders[1];
                // Example: a running time of 65,430 ms after a lap at 60,000 ms gives 5,430 ms,
                // shown as "00:05.43".
                StringBuilder[] lapBuilders = formatTime(runningMillis - lastLapMillis);
                String lapTime = lapBuilders[0] + "." + lapBuilders[1];

                // New laps go to the top. Numbering by the count before insertion gives #1, #2 and
                // so on, so the newest lap has the highest number.
                laps.add(0, new Lap(laps.size() + 1, totalTime, lapTime));
                lapAdapter.notifyDataSetChanged();
                lastLapMillis = runningMillis;

            }
        });
        return view;
    }

    private static final int MSG_TICK = 1;

    @Override
    public void onDestroyView(){
        super.onDestroyView();
        // Drops any queued tick, so the handler no longer writes to the destroyed view's text.
        tickHandler.removeMessages(MSG_TICK);
        running = false;
    }

    /**
     * Each tick repaints and then queues the next tick at once, with no delay. The display
     * therefore updates as often as the main thread's queue allows, until running turns false.
     */
    private Handler tickHandler = new Handler(){
        @Override
        public void handleMessage(Message msg){
            switch (msg.what){
                case MSG_TICK:
                    if (running){
                        refreshDisplay();
                        tickHandler.sendEmptyMessage(MSG_TICK);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private void refreshDisplay() {
        nowMillis = System.currentTimeMillis();
        StringBuilder[] builders = formatTime((nowMillis - startTimeMillis) + accumulatedMillis);
        timeText.setText(builders[0] + "." + builders[1]);
    }

    /**
     * Returns two parts: "mm:ss" and two-digit hundredths. Example: 83,456 ms gives 83 s, so
     * "01:23" and "45". From the first hour the hours go in front: "1:02:05".
     */
    public StringBuilder[] formatTime(long millis){
        // Minutes wrap at 60 because hours are shown separately. Hundredths are truncated, so 999
        // ms shows "00:00" and "99" rather than rounding up to a second.
        long totalSeconds = millis / 1000;
        int hundredths = (int) ((millis / 10) % 100);
        int seconds = (int) (totalSeconds % 60);
        int minutes = (int) ((totalSeconds / 60) % 60);
        int hours = (int) (totalSeconds / 3600);
        StringBuilder[] arr = new StringBuilder[]{new StringBuilder(), new StringBuilder()};

        if (hours > 0){
            arr[0].append(hours).append(':');
        }
        if (minutes < 10){
            arr[0].append('0');
            arr[0].append(String.valueOf(minutes));
        } else {
            arr[0].append(String.valueOf(minutes));
        }
        arr[0].append(':');
        if (seconds < 10){
            arr[0].append('0');
            arr[0].append(String.valueOf(seconds));
        } else {
            arr[0].append(String.valueOf(seconds));
        }
        if (hundredths < 10){
            arr[1].append('0');
            arr[1].append(hundredths);
        } else {
            arr[1].append(hundredths);
        }
        return arr;

    }

}
