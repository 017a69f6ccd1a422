package com.cyvolor;

/**
 * Host of the ringtone picker's tabs: told which ringtone the user picked. Type 0 is a system
 * ringtone (index into the titles), type 1 local music (index into the local music list).
 */
public interface RingtoneSelectListener {
    void onRingtoneSelected(int type, int index);
}
