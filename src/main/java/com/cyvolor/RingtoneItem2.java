package com.cyvolor;

/**
 * One row of the system ringtone list: its title and whether it is the selected one.
 */
public class RingtoneItem2 {
    public String title;
    public boolean selected;

    public RingtoneItem2(String title) {
        this(title, false);
    }

    public RingtoneItem2(String title, boolean selected) {
        this.title = title;
        this.selected = selected;
    }
}
