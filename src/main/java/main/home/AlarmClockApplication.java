package main.home;

import android.app.Application;

import com.cyvolor.AdManager;
import com.cyvolor.AlarmDatabase;
import com.cyvolor.RingtoneRepository;

/**
 * The app's start: prepares what every screen reads before the first activity opens.
 */
public class AlarmClockApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        RingtoneRepository.getInstance().load(this);
        AdManager.getInstance().init(this);
        AlarmDatabase.getInstance().open(this);
        AlarmDatabase.getInstance().initAlarms(this);
    }
}
