package ogj.alarm;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.cyvolor.BroadcastHelper;
import com.cyvolor.Logger;

/**
 * Told by the ringing screen that the alarm was dismissed: the hide action closes the overlay
 * screen (AlarmOverlayActivity) if it shows, then the service stops.
 */
public class AlarmService extends Service {

    private static final String ACTION_HIDE_ALARM_VIEW = "com.sjb.clock.ringtone.action.ACTION_HIDE_ALARM_VIEW";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_HIDE_ALARM_VIEW.equals(intent.getAction())) {
            Logger.d("AlarmService hide alarm view");
            BroadcastHelper.send(this, ACTION_HIDE_ALARM_VIEW, null);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
