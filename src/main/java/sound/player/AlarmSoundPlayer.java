package sound.player;

import android.content.Context;
import android.media.RingtoneManager;
import android.net.Uri;
import android.text.TextUtils;

import com.common.clock.Alarm;
import com.cyvolor.Logger;
import com.cyvolor.RingtonePlayer;

/**
 * Plays the ringing alarm's ringtone (the default alarm sound when it has none) on the alarm
 * stream, looping, until stop(). One alarm sound at a time.
 */
public class AlarmSoundPlayer {

    private static RingtonePlayer player;

    public static synchronized void play(Context context, Alarm alarm) {
        stop(context);
        Uri uri = TextUtils.isEmpty(alarm.getRingtoneUri())
                ? RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM) : Uri.parse(alarm.getRingtoneUri());
        player = new RingtonePlayer(context.getApplicationContext(), uri);
        Logger.d("play alarm sound " + uri + " started: " + player.play());
    }

    public static synchronized void stop(Context context) {
        if (player != null) {
            player.stop();
            player = null;
        }
    }
}
