package com.cyvolor;

import java.io.Serializable;

/**
 * Serializable name and path pair with a selection flag. The two-argument constructor leaves
 * checked false.
 */
public class MusicItem implements Serializable {

    public String name;

    public String path;

    public boolean checked;

    public MusicItem(String n , String p) {
        name = n;
        path = p;
    }

    public MusicItem(String n , String p , boolean c) {
        name = n;
        path = p;
        checked = c;
    }

    public String toString() {
        return "LocalMusicItem{" +
                "name='" + name + '\'' +
                ", path='" + path + '\'' +
                ", isChecked=" + checked +
                '}';
    }
}
