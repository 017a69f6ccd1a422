package com.cyvolor;

/**
 * One row of the system ringtone list: its title and whether it is the selected one.
 */
public class RingtoneListItem {
    public String title;
    public boolean selected;

    public RingtoneListItem(String title) {
        this(title, false);
    }

    public RingtoneListItem(String title, boolean selected) {
        this.title = title;
        this.selected = selected;
    }
}
