/*
 * Holds one shared set of ringtone data that load fills from RingtoneManager's alarm ringtones and
 * from the media store. Titles, Ringtone objects and uris are appended in the same loop, so one
 * index names the same ringtone in all three lists, which the picker's type 0 index relies on. The
 * getters hand out the live lists, not copies, so a later load changes what earlier callers hold;
 * each alias getter returns the same object as its counterpart.
 */
package com.cyvolor;

import android.content.Context;
import android.database.Cursor;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's alarm ringtones (titles, Ringtone objects and uris at the same positions), its
 * default alarm ringtone, and the local music from the media store. Filled by load() at the start.
 */
public class RingtoneRepository {

    private static final RingtoneRepository instance = new RingtoneRepository();

    private final ArrayList<String> ringtoneTitles = new ArrayList<>();
    private final ArrayList<Ringtone> ringtones = new ArrayList<>();
    private final ArrayList<Uri> ringtoneUris = new ArrayList<>();
    private final ArrayList<MusicItem> localMusic = new ArrayList<>();
    private String defaultRingtoneName;
    private String defaultRingtoneUri;

    private RingtoneRepository() {
    }

    public static RingtoneRepository getInstance() {
        return instance;
    }

    /**
     * Clearing first makes a second call replace the data instead of appending to it.
     */
    public synchronized void load(Context context) {
        ringtoneTitles.clear();
        ringtones.clear();
        ringtoneUris.clear();
        localMusic.clear();
        RingtoneManager manager = new RingtoneManager(context);
        manager.setType(RingtoneManager.TYPE_ALARM);
        // Each Ringtone keeps its own player; by default the manager stops the previous one.
        manager.setStopPreviousRingtone(false);
        Cursor cursor = manager.getCursor();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // RingtoneManager addresses its ringtones by cursor position, so the position is
                // read before each lookup.
                int position = cursor.getPosition();
                ringtoneTitles.add(cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX));
                ringtoneUris.add(manager.getRingtoneUri(position));
                ringtones.add(manager.getRingtone(position));
            }
            cursor.close();
        }
        Uri defaultUri = RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_ALARM);
        // indexOf gives -1 when the system default is null or not among the alarm ringtones; with
        // three ringtones and such a default, index becomes 0 and the first ringtone is used.
        int index = ringtoneUris.indexOf(defaultUri);
        if (index < 0 && !ringtoneUris.isEmpty()) {
            index = 0;
        }
        // With no ringtones at all index stays -1 and both default fields keep their previous
        // values, null if no load has found one yet.
        if (index >= 0) {
            defaultRingtoneName = ringtoneTitles.get(index);
            defaultRingtoneUri = ringtoneUris.get(index).toString();
        }
        // Only entries the media store flags as music, sorted by title; getString(0) is the title
        // and getString(1) the file path, following the order of the projection.
        Cursor music = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DATA},
                MediaStore.Audio.Media.IS_MUSIC + " != 0", null, MediaStore.Audio.Media.TITLE);
        if (music != null) {
            while (music.moveToNext()) {
                localMusic.add(new MusicItem(music.getString(0), music.getString(1)));
            }
            music.close();
        }
        Logger.d("ringtones: " + ringtoneTitles + " local music: " + localMusic);
    }

    public List<Ringtone> getRingtones() {
        return ringtones;
    }

    public List<Ringtone> getSystemRingtones() {
        return getRingtones();
    }

    public ArrayList<String> getRingtoneTitles() {
        return ringtoneTitles;
    }

    public ArrayList<String> getSystemRingtoneTitles() {
        return getRingtoneTitles();
    }

    public ArrayList<Uri> getRingtoneUris() {
        return ringtoneUris;
    }

    public String getDefaultRingtoneName() {
        return defaultRingtoneName;
    }

    public String getDefaultRingtoneUri() {
        return defaultRingtoneUri;
    }

    public String getDefaultRingtone() {
        return getDefaultRingtoneUri();
    }

    public ArrayList<MusicItem> getLocalMusicList() {
        return localMusic;
    }

    public ArrayList<MusicItem> getRingtoneItems() {
        return getLocalMusicList();
    }

    public ArrayList<MusicItem> getCustomRingtones() {
        return getLocalMusicList();
    }
}
