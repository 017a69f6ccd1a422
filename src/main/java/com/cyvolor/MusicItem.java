/*
 * A named path with a checked flag; it implements Serializable, so standard Java serialization can
 * write and read it. The two-argument constructor leaves checked false.
 */
package com.cyvolor;

import java.io.Serializable;

public class MusicItem implements Serializable {

    public String name;

    public String path;

    public boolean checked;

    public MusicItem(String name , String path) {
        this.name = name;
        this.path = path;
    }

    public MusicItem(String name , String path , boolean checked) {
        this.name = name;
        this.path = path;
        this.checked = checked;
    }

    /**
     * Prints the three fields under the label LocalMusicItem.
     */
    public String toString() {
        return "LocalMusicItem{" +
                "name='" + name + '\'' +
                ", path='" + path + '\'' +
                ", isChecked=" + checked +
                '}';
    }
}
