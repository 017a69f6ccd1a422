/*
 * Builds the audio a phone would hold: install writes a one-second WAV, registers MediaProvider as
 * an in-memory SQLite media store, inserts three alarm rows and one music row, and tells
 * Robolectric's MediaPlayer that each resulting uri plays. It then raises the alarm volume, makes
 * the second ringtone the default alarm, and lastly has RingtoneRepository load, so install must
 * run before anything reads that repository.
 */
package main.home;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;

import com.cyvolor.RingtoneRepository;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * What a phone has for the ringtone jobs: alarm ringtones that RingtoneManager lists, one music
 * file (a real small WAV) in the media store, the default alarm ringtone, all playable by
 * Robolectric's MediaPlayer, and the alarm volume up. install() loads them into RingtoneRepository.
 */
public final class TestDevice {

    /** Alarm ringtones in RingtoneManager's order (by title); the second is the default. */
    public static final String[] RINGTONES = {"Argon", "Helium", "Neon"};
    public static final String MUSIC_TITLE = "Morning Song";

    private TestDevice() {
    }

    public static void install(Context context) throws IOException {
        File music = new File(context.getFilesDir(), "morning_song.wav");
        writeWav(music);
        // Registers MediaProvider under the media authority so the inserts and queries on
        // MediaStore uris below reach its tables; it has to come before the first insert.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        // Inserted into a fresh table in this order, the rows get ids 1, 2 and 3, so the id 2 used
        // for the default alarm below is Helium.
        for (String title : RINGTONES) {
            ContentValues row = audio(title, "/system/media/audio/alarms/" + title + ".ogg");
            row.put(MediaStore.Audio.Media.IS_ALARM, 1);
            playable(context, context.getContentResolver().insert(MediaStore.Audio.Media.INTERNAL_CONTENT_URI, row));
        }
        ContentValues song = audio(MUSIC_TITLE, music.getAbsolutePath());
        song.put(MediaStore.Audio.Media.IS_MUSIC, 1);
        playable(context, context.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, song));
        // The music file is registered by its path and its file uri as well as its content uri, so
        // a player source given in any of these forms is playable.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(music.getAbsolutePath()), info());
        playable(context, Uri.fromFile(music));
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_ALARM, audio.getStreamMaxVolume(AudioManager.STREAM_ALARM), 0);
        RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_ALARM,
                Uri.withAppendedPath(MediaStore.Audio.Media.INTERNAL_CONTENT_URI, "2"));
        RingtoneRepository.getInstance().load(context);
    }

    private static ContentValues audio(String title, String data) {
        ContentValues row = new ContentValues();
        row.put(MediaStore.Audio.Media.TITLE, title);
        row.put(MediaStore.Audio.Media.TITLE_KEY, title.toLowerCase());
        row.put(MediaStore.Audio.Media.DATA, data);
        row.put(MediaStore.Audio.Media.MIME_TYPE, "audio/x-wav");
        return row;
    }

    private static void playable(Context context, Uri uri) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, uri), info());
    }

    private static ShadowMediaPlayer.MediaInfo info() {
        // 1000 ms duration and no preparation delay, matching the one-second WAV.
        return new ShadowMediaPlayer.MediaInfo(1000, 0);
    }

    /** One second of a 440 Hz tone, 8 kHz mono 8-bit PCM. */
    private static void writeWav(File file) throws IOException {
        int samples = 8000;
        byte[] wav = new byte[44 + samples];
        java.nio.ByteBuffer header = java.nio.ByteBuffer.wrap(wav).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        // RIFF size is the file length minus 8 (36 + 8000 = 8036); then PCM format 1, one channel,
        // 8000 samples per second, byte rate 8000 and block align 1 because each sample is one
        // 8-bit byte.
        header.put("RIFF".getBytes()).putInt(36 + samples).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000)
                .putShort((short) 1).putShort((short) 8).put("data".getBytes()).putInt(samples);
        for (int i = 0; i < samples; i++) {
            // Unsigned 8-bit PCM centres on 128; amplitude 100 keeps values in 28..228, and the
            // byte cast keeps those bits even where Java shows them as negative.
            wav[44 + i] = (byte) (128 + 100 * Math.sin(2 * Math.PI * 440 * i / 8000));
        }
        FileOutputStream out = new FileOutputStream(file);
        out.write(wav);
        out.close();
    }

    /** The "media" provider: tables internal and external (path .../audio/media[/id]) in SQLite. */
    public static class MediaProvider extends ContentProvider {
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // A null path gives an in-memory database that lasts as long as the provider.
            db = SQLiteDatabase.create(null);
            // Table names match the volume segment of the uris, and column names match the
            // MediaStore constants in the inserted rows.
            for (String volume : new String[]{"internal", "external"}) {
                db.execSQL("CREATE TABLE " + volume + " (_id INTEGER PRIMARY KEY, title TEXT, title_key TEXT,"
                        + " _data TEXT, mime_type TEXT, is_alarm INTEGER DEFAULT 0, is_music INTEGER DEFAULT 0)");
            }
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            if (uri.getPathSegments().size() > 3) {
                String byId = "_id = " + Long.parseLong(uri.getLastPathSegment());
                selection = selection == null ? byId : "(" + selection + ") AND " + byId;
            }
            return db.query(uri.getPathSegments().get(0), projection, selection, selectionArgs, null, null, sortOrder);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The new row id is appended to the table uri; SQLite's -1 on a failed insert would
            // end up in the uri too.
            return Uri.withAppendedPath(uri, String.valueOf(db.insert(uri.getPathSegments().get(0), null, values)));
        }

        @Override
        public String getType(Uri uri) {
            return "audio/x-wav";
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
