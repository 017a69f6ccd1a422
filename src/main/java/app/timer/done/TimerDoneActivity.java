/*
 * Rings the end of a timer by reading the ringtone type and index from the launching intent,
 * looking the sound up in the shared RingtoneRepository, showing its name and playing it through a
 * RingtonePlayer. The player lives in a field because both the stop button and onDestroy stop it.
 */
package app.timer.done;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cyvolor.ActivityHelper;
import com.cyvolor.BaseActivity;
import com.cyvolor.MusicItem;
import com.cyvolor.RingtonePlayer;
import com.cyvolor.RingtoneRepository;

import goodmorning.heavysleeper.wakeup.freealarmclock.R;

import java.io.File;

/**
 * Opened by TimerFragment when its countdown ends. Plays the chosen ringtone ("extra_ringtone_type"
 * 0: system ringtone by "extra_ringtone_index", 1: local music file) until stop is pressed, then
 * finishes so the timer resets.
 */
public class TimerDoneActivity extends BaseActivity {

    private RingtonePlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper.setupBeforeContent(this, true, 720, 1280);
        setContentView(R.layout.activity_timer_done);
        ActivityHelper.setupAfterContent(this);

        // Both extras default to 0, so a missing type plays a system ringtone and a missing index
        // picks the first entry of whichever list is used.
        int type = getIntent().getIntExtra("extra_ringtone_type", 0);
        int index = getIntent().getIntExtra("extra_ringtone_index", 0);
        RingtoneRepository repository = RingtoneRepository.getInstance();
        String name;
        Uri uri;
        // Any type other than 1 takes the system branch, which reads the title and the URI at the
        // same index from two separate lists, so those lists must stay in step.
        if (type == 1) {
            MusicItem music = repository.getLocalMusicList().get(index);
            name = music.name;
            uri = Uri.fromFile(new File(music.path));
        } else {
            name = repository.getRingtoneTitles().get(index);
            uri = repository.getRingtoneUris().get(index);
        }
        ((TextView) findViewById(R.id.timer_done_name)).setText(name);
        // Playback starts in onCreate, so a recreated screen builds and starts a new player.
        player = new RingtonePlayer(this, uri);
        player.play();

        findViewById(R.id.timer_done_stop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                player.stop();
                finish();
            }
        });
    }

    /** Leaving by back stops the ringtone too. */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        player.stop();
    }
}
