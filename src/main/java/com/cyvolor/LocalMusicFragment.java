package com.cyvolor;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import goodmorning.heavysleeper.wakeup.freealarmclock.R;

import java.util.ArrayList;

/**
 * The picker's "Local Music" tab: the music files of the device. A tap marks the row and reports
 * type 1 with its position in RingtoneRepository's local music list to the host activity.
 */
public class LocalMusicFragment extends Fragment {
    private RingtoneSelectListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        listener = (RingtoneSelectListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ActivityHelper.init(getActivity(), true, 720, 1280);
        View rootView = inflater.inflate(R.layout.b8, container, false);
        ActivityHelper.adapt(rootView);
        // The row named as the current choice is marked and reported, as the system tab does
        // for its stored index, so select without a tap keeps it.
        String current = getActivity().getIntent().getStringExtra("extra_ringtone_name_selected");
        final ArrayList<RingtoneListItem> items = new ArrayList<>();
        for (MusicItem music : RingtoneRepository.getInstance().getLocalMusicList()) {
            items.add(new RingtoneListItem(music.name, music.name.equals(current)));
            if (music.name.equals(current)) {
                listener.onRingtoneSelected(1, items.size() - 1);
            }
        }
        final RingtoneAdapter adapter = new RingtoneAdapter(items, getActivity());
        ListView list = (ListView) rootView.findViewById(R.id.ha);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                listener.onRingtoneSelected(1, position);
                for (int i = 0; i < items.size(); i++) {
                    items.get(i).selected = i == position;
                }
                adapter.updateItems(items);
            }
        });
        return rootView;
    }
}
