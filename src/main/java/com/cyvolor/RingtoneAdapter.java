/*
 * Backs a single-choice list: each row is a recycled or newly inflated platform single-choice
 * CheckedTextView, showing its item's title and checked from its selected flag.
 */
package com.cyvolor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import java.util.ArrayList;

/**
 * Rows of a ringtone list: each shows its title, the selected one checked.
 */
public class RingtoneAdapter extends BaseAdapter {
    private ArrayList<RingtoneListItem> items;
    private final Context context;

    public RingtoneAdapter(ArrayList<RingtoneListItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    /**
     * Keeps the list itself, not a copy; a caller that changes items in place, as
     * LocalMusicFragment does, still calls this so the rows redraw.
     */
    public void updateItems(ArrayList<RingtoneListItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        // The position serves as id, so an id names whatever row sits there after updateItems.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_single_choice, parent, false);
        }
        CheckedTextView row = (CheckedTextView) convertView;
        row.setText(items.get(position).title);
        row.setChecked(items.get(position).selected);
        return row;
    }
}
