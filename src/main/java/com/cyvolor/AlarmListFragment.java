/*
 * Shows the stored alarms as a sorted list and keeps that list in step with change broadcasts.
 * When created, the fragment loads all alarms from AlarmDatabase and registers a receiver whose
 * act_alarm_change messages each carry one alarm, which is inserted, replaced or removed by id.
 * The inner adapter draws each row from the shared list, and the row controls act on that same
 * alarm object: the checkbox schedules or cancels it and saves it, a click opens the editor with
 * it, and a confirmed long click cancels, deletes and drops it. The add button opens the editor
 * with no alarm.
 */
package com.cyvolor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.alarm.ui.AlarmEditActivity;

import com.common.clock.Alarm;

import goodmorning.heavysleeper.wakeup.freealarmclock.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class AlarmListFragment extends Fragment implements View.OnClickListener {

    private static final String TAG = AlarmListFragment.class.getSimpleName();

    /**
     * The one list that both the fragment and the adapter read. It is sorted by Alarm's natural
     * order after loads and refreshes, and each change to it is followed by notifyDataSetChanged.
     */
    private List<Alarm> alarms;

    private ImageView addButton;

    private ListView listView;

    private AlarmAdapter adapter;

    /**
     * A null alarm is ignored. A live alarm replaces the first entry with the same id, or is
     * appended if none matches, and the list is re-sorted, so an edited alarm whose time changed
     * moves to its new place. A deleted alarm only removes the first matching entry, and the view
     * is refreshed only if one was found.
     */
    public void refreshAlarm(Alarm alarm) {
        if ((alarm != null) && (!alarm.isDeleted())) {
            for (Iterator<Alarm> iterator = alarms.iterator(); iterator.hasNext(); ) {
                Alarm temp = iterator.next();
                if (temp.getId() == alarm.getId()) {
                    iterator.remove();
                    break;
                }
            }
            // Added even when no entry matched, which is how newly created alarms appear.
            alarms.add(alarm);
            Collections.sort(alarms);
            adapter.notifyDataSetChanged();
        }

        if ((alarm != null) && (alarm.isDeleted())) {
            for (Iterator<Alarm> iterator = alarms.iterator(); iterator.hasNext(); ) {
                Alarm temp = iterator.next();
                if (temp.getId() == alarm.getId()) {
                    iterator.remove();
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Add button: the editor starts without an extra_alarm, unlike the row click below.
            case R.id.h_:
                final Intent editIntent = new Intent(getContext(), AlarmEditActivity.class);
                startActivity(editIntent);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The receiver is registered here and removed in onDestroy, so broadcasts are heard for
        // the fragment's whole lifetime, not only while its view exists.
        if (getActivity() != null) {
            BroadcastHelper.registerReceiver(getActivity(), alarmReceiver, new String[]{"act_alarm_change"});
        }
        // Relies on AlarmDatabase having been opened earlier; otherwise an empty list comes back.
        alarms = AlarmDatabase.getInstance().getAllAlarms();
        if (alarms == null) {
            alarms = new ArrayList<Alarm>();
        }
        Collections.sort(alarms);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Sets the 720 by 1280 design size before the inflated layout is scaled to the screen.
        ActivityHelper.initDesignSize(getContext(), true, 720, 1280);
        final View alarmList = inflater.inflate(R.layout.b7, container, false);
        ActivityHelper.scaleView(alarmList);
        addButton = (ImageView) alarmList.findViewById(R.id.h_);
        listView = (ListView) alarmList.findViewById(R.id.h9);
        addButton.setOnClickListener(this);
        // The adapter holds no copy; it reads the fragment's alarms field directly.
        adapter = new AlarmAdapter();
        listView.setAdapter(adapter);
        return alarmList;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getActivity() != null) {
            BroadcastHelper.unregisterReceiver(getActivity(), alarmReceiver);
        }
    }

    private final BroadcastReceiver alarmReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            Log.d(TAG, "receiver data alarm change");
            try {
                // Any exception from reading the extra or refreshing is reported as a tracked
                // event instead of escaping onReceive.
                final Alarm alarm = intent.getParcelableExtra("act_data_alarm");
                refreshAlarm(alarm);
            } catch (Exception e) {
                EventTracker.getInstance(context).trackEvent("ACT_ALARM_CHANGE_ERROR", e.getMessage());
            }
        }
    };

    class AlarmAdapter extends BaseAdapter {

        private AlarmAdapter() {
        }

        public Alarm getAlarm(int index) {
            return alarms.get(index);
        }

        @Override
        public int getCount() {
            return alarms.size();
        }

        @Override
        public Object getItem(int index) {
            return getAlarm(index);
        }

        @Override
        public long getItemId(int position) {
            // Positions double as ids, so an id belongs to a place in the sorted list, not to an
            // alarm.
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            AlarmRowHolder holder = null;
            // A recycled row reuses its holder from the tag; a new row is inflated and scaled, and
            // its four views are cached once.
            if (view == null) {
                holder = new AlarmRowHolder();
                view = LayoutInflater.from(getContext()).inflate(R.layout.bb, null);
                ActivityHelper.scaleView(view);
                holder.timeView = (TextView) view.findViewById(R.id.hv);
                holder.detailView = (TextView) view.findViewById(R.id.hw);
                holder.checkBox = (CheckBox) view.findViewById(R.id.hx);
                holder.rowLayout = (RelativeLayout) view.findViewById(R.id.ht);
                view.setTag(holder);
            } else {
                holder = (AlarmRowHolder) view.getTag();
            }

            final Alarm alarm = alarms.get(position);
            if (alarm != null) {
                String hourString = "";
                // Pads to two digits: hour 7 and minute 5 give 07:05, and hour 13 and minute 45
                // give 13:45.
                if (alarm.getHour() < 10) {
                    hourString = "0" + alarm.getHour();
                } else {
                    hourString = "" + alarm.getHour();
                }

                String minuteString = "";
                if (alarm.getMinutes() < 10) {
                    minuteString = "0" + alarm.getMinutes();
                } else {
                    minuteString = "" + alarm.getMinutes();
                }

                holder.timeView.setText(hourString + ":" + minuteString);
                String allDay = DaysOfWeek.formatDays(alarm.getRepeatDays());
                // An alarm with no repeat days shows whether it fires today or tomorrow by
                // comparing it with the current time: at 08:15 an 08:30 alarm shows Today, and at
                // 08:30 or later it shows Tomorrow, because an equal minute counts as passed.
                if ("Never".equals(allDay)) {
                    if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) < alarm.getHour()) {
                        holder.detailView.setText("Today " + alarm.getLabel());
                    } else if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) > alarm.getHour()) {
                        holder.detailView.setText("Tomorrow " + alarm.getLabel());
                    } else {
                        if (Calendar.getInstance().get(Calendar.MINUTE) < alarm.getMinutes()) {
                            holder.detailView.setText("Today " + alarm.getLabel());
                        } else if (Calendar.getInstance().get(Calendar.MINUTE) >= alarm.getMinutes()) {
                            holder.detailView.setText("Tomorrow " + alarm.getLabel());
                        }
                    }
                } else {
                    // Repeating alarms show the formatted days followed by the label.
                    holder.detailView.setText(DaysOfWeek.formatDays(alarm.getRepeatDays()) + " " + alarm.getLabel());
                }
                // Enabled rows use one text color and disabled rows another; the checkbox listener
                // below keeps the colors matched when the box is toggled.
                if (alarm.isEnabled()) {
                    holder.checkBox.setChecked(true);
                    holder.timeView.setTextColor(getResources().getColor(R.color.ca));
                    holder.detailView.setTextColor(getResources().getColor(R.color.ca));
                } else {
                    holder.checkBox.setChecked(false);
                    holder.timeView.setTextColor(getResources().getColor(R.color.be));
                    holder.detailView.setTextColor(getResources().getColor(R.color.be));
                }
                final AlarmRowHolder finalHolder = holder;
                // Listeners are set on every bind, because a recycled view would otherwise keep a
                // listener holding the alarm of an earlier position; each closure captures this
                // position's alarm.
                holder.checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The click has already toggled the box, so its state is the new one.
                        // Enabling fills in a default ringtone when the name is empty, then
                        // schedules and saves; disabling cancels, then saves. The alarm object in
                        // the list is changed in place.
                        if (finalHolder.checkBox.isChecked()) {
                            alarm.setEnabled(true);
                            if (TextUtils.isEmpty(alarm.getRingtoneName())) {
                                alarm.setRingtoneName(RingtoneRepository.getInstance().getDefaultRingtoneName());
                                alarm.setRingtoneUri(RingtoneRepository.getInstance().getDefaultRingtone());
                            }
                            AlarmScheduler.scheduleAlarm(getContext().getApplicationContext(), alarm, true);
                            AlarmDatabase.getInstance().updateAlarm(alarm);
                            finalHolder.timeView.setTextColor(getResources().getColor(R.color.ca));
                            finalHolder.detailView.setTextColor(getResources().getColor(R.color.ca));
                        } else {
                            alarm.setEnabled(false);
                            AlarmScheduler.cancelAlarm(getContext().getApplicationContext(), alarm);
                            AlarmDatabase.getInstance().updateAlarm(alarm);
                            finalHolder.timeView.setTextColor(getResources().getColor(R.color.be));
                            finalHolder.detailView.setTextColor(getResources().getColor(R.color.be));
                        }
                    }
                });

                holder.rowLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final Intent intent = new Intent(getContext(), AlarmEditActivity.class);
                        // The alarm object is passed as an extra so the editor opens on this
                        // alarm.
                        intent.putExtra("extra_alarm", alarm);
                        startActivity(intent);
                    }
                });

                holder.rowLayout.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        AlarmDialogs.showDeleteDialog(getActivity(), new DialogCallback() {
                            @Override
                            public void onConfirm() {
                                // The schedule is cancelled and the row deleted by alarm id, and the
                                // alarm itself is removed from the list, wherever a re-sort has put it.
                                AlarmScheduler.cancelAlarm(getContext().getApplicationContext(), alarm);
                                AlarmDatabase.getInstance().deleteAlarm(alarm.getId());
                                alarms.remove(alarm);
                                adapter.notifyDataSetChanged();
                            }
                        });
                        // The long click is consumed, so it does not open the editor as well.
                        return true;
                    }
                });
            }
            return view;
        }
    }

    /**
     * Caches a row's views so getView need not look them up again when the row is recycled.
     */
    class AlarmRowHolder {

        TextView timeView;

        TextView detailView;

        CheckBox checkBox;

        RelativeLayout rowLayout;

    }

}
