/*
 * Lists the system ringtone titles passed in its arguments and lets the user mark one. The host
 * activity must implement RingtoneSelectListener. The listener is told the saved selection when
 * the list is built and every later tap, always with type 0. The selected flag on each
 * RingtoneListItem marks the chosen row for RingtoneAdapter.
 */
package com.cyvolor;

import android.content.Context;
import android.media.Ringtone;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import goodmorning.heavysleeper.wakeup.freealarmclock.R;

import java.util.ArrayList;
import java.util.Iterator;

public class SystemRingtoneSelectFragment extends Fragment {
    private View rootView;
    private ArrayList<RingtoneListItem> ringtoneItems;   // 每条铃声的数据
    private ArrayList<Ringtone> systemRingtones;
    private int selectedIndex;   // 展示页面时选择的铃声索引

    private RingtoneSelectListener listener;  // 接口回调

    public SystemRingtoneSelectFragment() {
        super();
    }

    /**
     * Stores the titles in the argument bundle. loadRingtoneItems reads them back under the same
     * key.
     */
    public static SystemRingtoneSelectFragment newInstance(ArrayList<String> ringtoneTitles) {
        Bundle arguments = new Bundle();
        arguments.putStringArrayList("fragment_ringtone_argument", ringtoneTitles);
        SystemRingtoneSelectFragment fragment = new SystemRingtoneSelectFragment();
        fragment.setArguments(arguments);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ActivityHelper.init(getActivity(), true, 720, 1280);
        rootView = inflater.inflate(R.layout.b8, container, false);
        ActivityHelper.adapt(rootView);
        loadRingtoneItems();
        setupRingtoneList();
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach runs before onCreateView, so a host without the interface fails here, before
        // any list is built.
        if (!(context instanceof RingtoneSelectListener)) {
            throw new IllegalStateException("SystemRingtoneSelectFragment所在的Activity必须实现RingtoneSelectListener接口");
        } else {
            listener = (RingtoneSelectListener) context;
        }
        systemRingtones = (ArrayList) RingtoneRepository.getInstance().getSystemRingtones();
    }

    /* 加载铃声数据和已选择的铃声的索引 */
    private void loadRingtoneItems() {
        // 获取参数
        ArrayList<String> ringtoneTitles = getArguments().getStringArrayList("fragment_ringtone_argument");
        // The list is built once per fragment instance. A recreated view keeps the earlier items
        // and their selection flags, and only the warning below is logged.
        if ((ringtoneTitles != null) && (ringtoneItems == null)) {
            ringtoneItems = new ArrayList<>(ringtoneTitles.size());
            // 默认提供的铃声数据，第一次进入铃声选择页面时会默认选中第一条铃声
            selectedIndex = PreferenceHelper.getInt(getActivity(), "select_ringtone_index", 0);
            if (listener != null) {
                listener.onRingtoneSelected(0, selectedIndex);
            }
            // Example: three titles with a saved index of 1 give items that are unselected,
            // selected and unselected.
            for (int i = 0; i < ringtoneTitles.size(); i++) {
                if (i == selectedIndex) {
                    ringtoneItems.add(new RingtoneListItem(ringtoneTitles.get(i), true));
                } else {
                    ringtoneItems.add(new RingtoneListItem(ringtoneTitles.get(i)));
                }
            }
        } else {
            Logger.warn("ringtoneTitles is null or has ringtone data");
        }
    }

    /* 设置ListView，点击时更新选中项 */
    private void setupRingtoneList() {
        ListView list = (ListView) rootView.findViewById(R.id.ha);
        final RingtoneAdapter adapter = new RingtoneAdapter(ringtoneItems, getActivity());
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Logger.debug("onItemClick posision: " + position);
                if (listener != null) {
                    listener.onRingtoneSelected(0, position);
                }
                // Clears every flag before marking the tapped row, so exactly one item is selected
                // after a tap.
                Iterator<RingtoneListItem> iterator = ringtoneItems.iterator();
                while (iterator.hasNext()) {
                    iterator.next().selected = false;
                }
                // Replaces the tapped item with a new selected item carrying the same title,
                // rather than setting the old item's flag.
                ringtoneItems.set(position, new RingtoneListItem(ringtoneItems.get(position).title, true));
                adapter.updateItems(ringtoneItems);
            }
        });
    }

}
