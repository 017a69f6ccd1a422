/*
 * Lets the user preview and choose an alarm ringtone from two tabs, system ringtones and local
 * music. The titles for the system tab come from the launching intent, and the playable ringtones
 * and music items come from RingtoneRepository. Fragments report a tap through onRingtoneSelected,
 * which records the type and index and starts a preview: a Ringtone for type 0, or a MediaPlayer
 * prepared on a background thread for type 1. The select button stores the last selection in
 * preferences and returns it in the result intent. Every exit path calls stopPlayback so that no
 * preview outlives the screen.
 */
package app.ringtone;

import android.content.Intent;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.cyvolor.ActivityHelper;
import com.cyvolor.ActivityStack;
import com.cyvolor.BaseActivity;
import com.cyvolor.EventTracker;
import com.cyvolor.LocalMusicFragment;
import com.cyvolor.Logger;
import com.cyvolor.PreferenceHelper;
import com.cyvolor.MusicItem;
import com.cyvolor.RingtoneRepository;
import com.cyvolor.RingtoneSelectListener;
import com.cyvolor.SystemRingtoneSelectFragment;

import goodmorning.heavysleeper.wakeup.freealarmclock.R;

import java.io.IOException;
import java.util.ArrayList;

/**
 * RingtoneSelectActivity,allow user select system ringtone or local music
 * as alarm ringtone
 */

public class RingtoneSelectActivity extends BaseActivity implements View.OnClickListener, RingtoneSelectListener {
    private String selectedName;
    private MediaPlayer mediaPlayer;

    /**
     * The ringtone that is playing.
     */
    private Ringtone currentRingtone;
    /**
     * All system ringtone loaded list
     */
    private ArrayList<Ringtone> ringtones;
    /**
     * System ringtone title list
     */
    private static ArrayList<String> ringtoneTitles;

    /**
     * prepareMusic reads the path at the index reported by a type 1 selection.
     */
    private ArrayList<MusicItem> ringtoneItems;
    /**
     * The ringtone which is selected by user
     */
    private int selectedType = 0;
    /**
     * Together with selectedType, holds the last selection from onRingtoneSelected. Both start at
     * 0 and are what the select button saves.
     */
    private int selectedIndex = 0;
    /**
     * TabLayout adapter
     */
    static class RingtonePagerAdapter extends FragmentPagerAdapter {
        /**
         * Tracks the live fragment at each position: instantiateItem adds it and destroyItem
         * removes it.
         */
        private final SparseArray<Fragment> fragments;
        private String pageTitles[]={"Ringtone", "Local Music"};

        public RingtonePagerAdapter(FragmentManager fm) {
            super(fm);
            // Field initializers run before this constructor body, so pageTitles is set and the
            // capacity is 2.
            fragments = new SparseArray<>(getCount());
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            fragments.remove(position);
            super.destroyItem(container, position, object);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position){
                case 0: // Fragment for android ringtone
                    // The adapter is a static nested class, so it reaches the titles only through
                    // the static field that onCreate sets.
                    return SystemRingtoneSelectFragment.newInstance(ringtoneTitles);
                case 1: // Fragment for local music
                    return new LocalMusicFragment();
                default:
                    throw new IllegalStateException("No fragment can be instantiated for position "+ position);
            }
        }

        @Override
        public int getCount() {
            return pageTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return pageTitles[position];
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The super call may hand back a fragment that the FragmentManager already holds, so
            // the map records whatever instance is actually shown.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragments.put(position, fragment);
            return fragment;
        }
    }

    /**
     * release the MediaPlayer instance
     */
    private void releaseMediaPlayer() {
        // Locks the same monitor as playRingtone, so releasing the player and starting a ringtone
        // do not interleave.
        synchronized (this) {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
                // Clearing the field makes the next prepareMusic build a new player.
                mediaPlayer = null;
                Logger.debug("release media player done");
            }
        }
    }

    private void prepareMusic(final int index) {
        stopPlayback();
        // stopPlayback has just released the player and cleared the field, so each music preview
        // gets a fresh player with its listener attached.
        if(mediaPlayer == null){
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    Logger.debug("media player onPrepared");
                    mp.start();
                }
            });
        }
        // setDataSource and prepareAsync run off the UI thread, and playback starts in onPrepared.
        // The thread keeps its own player: one that the UI thread has released in the meantime
        // throws IllegalStateException, which, like an IOException, is only printed.
        final MediaPlayer player = mediaPlayer;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Logger.debug("MediaPlayer setDataSource : "+ringtoneItems.get(index).path);
                    player.setDataSource(ringtoneItems.get(index).path);
                    player.prepareAsync();
                } catch (IOException | IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Plays a ringtone
     *
     */
    private void playRingtone(int index) {
        // stopPlayback runs first, so any earlier ringtone or music preview stops before the new
        // ringtone starts.
        synchronized (this) {
            stopPlayback();
            if (ringtones != null) {
                // The index must lie within the repository's ringtone list.
                currentRingtone = ringtones.get(index);
                currentRingtone.play();
            } else {
                Logger.error("mRingtone is null");
            }
        }
    }

    private void playSelection(int type, int index){
        // Types other than 0 and 1 are recorded by onRingtoneSelected but play nothing.
        if(type == 0){
            playRingtone(index);
        }else if(type == 1){
            prepareMusic(index);
        }
    }
    /**
     * Stops a sample or ringtone if it's playing.
     */
    private void stopPlayback() {
        // The ringtone is stopped only while it plays and stays referenced afterwards.
        // releaseMediaPlayer covers the music preview.
        if (currentRingtone != null && currentRingtone.isPlaying())
            currentRingtone.stop();
        releaseMediaPlayer();

    }

    @Override
    public void onRingtoneSelected(int type, int index) {
        Logger.debug("onRingtoneSelect type: "+ type + " index: "+ index);
        // Recorded before the preview starts, so a failed preview still leaves this as the choice
        // that the select button saves.
        selectedType = type;
        selectedIndex = index;
        playSelection(type, index);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed finishes the activity, and the preview is then stopped.
        stopPlayback();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.fh: // cancel button
                stopPlayback();
                finish();
                break;
            case R.id.fi: // select button
                // The choice is both persisted and returned to the caller under the same keys,
                // with result code 1.
                PreferenceHelper.putInt(this, "select_ringtone_index", selectedIndex);
                PreferenceHelper.putInt(this, "select_ringtone_type", selectedType);
                Intent intent = new Intent();
                intent.putExtra("select_ringtone_index", selectedIndex);
                intent.putExtra("select_ringtone_type", selectedType);
                setResult(1, intent);
                stopPlayback();
                finish();
                break;
        }

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityHelper.setupBeforeContent(this, true, 720, 1280);
        setContentView(R.layout.aa);
        ActivityHelper.setupAfterContent(this);

        selectedName = getIntent().getStringExtra("extra_ringtone_name_selected");
        ActivityStack.getInstance().add(this);
        ringtoneTitles = getIntent().getStringArrayListExtra("extra_ringtone_title");
        // An empty list keeps the title loop below and the system-ringtone fragment working when
        // the intent carries no titles.
        if(ringtoneTitles == null){
            ringtoneTitles = new ArrayList<>();
        }
        // The cast requires the repository to return an ArrayList.
        ringtones = (ArrayList<Ringtone>) RingtoneRepository.getInstance().getRingtones();
        ringtoneItems = RingtoneRepository.getInstance().getRingtoneItems();

        ViewPager vpPager = (ViewPager) findViewById(R.id.ff);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.fe);
        Button btnCancel = (Button)findViewById(R.id.fh);
        Button btnOk = (Button)findViewById(R.id.fi);


        btnCancel.setOnClickListener(this);
        btnOk.setOnClickListener(this);

        RingtonePagerAdapter adapterViewPager = new RingtonePagerAdapter(getSupportFragmentManager());
        vpPager.setAdapter(adapterViewPager);
        tabLayout.setupWithViewPager(vpPager);

        // Each title equal to the preselected name writes its index to preferences, so the last
        // match wins. A null name matches nothing. Only the preference changes, and selectedIndex
        // stays 0 until a tap.
        for(int i = 0; i< ringtoneTitles.size(); i++){
            if(ringtoneTitles.get(i).equals(selectedName)){
                Logger.debug("mDefaultRingtonePosition: "+ i);
                PreferenceHelper.putInt(this, "select_ringtone_index", i);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any preview still playing when the activity is destroyed.
        stopPlayback();
    }


   @Override
    protected void onStart() {
        super.onStart();
        // Paired with trackPageEnd in onStop, so each visible period of the page is tracked.
        EventTracker.getInstance(this).trackPageStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventTracker.getInstance(this).trackPageEnd(this);
    }
}
