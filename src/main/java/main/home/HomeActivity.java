/*
 * Builds the launcher screen as a ViewPager of three pages tied to a TabLayout. The titles come
 * from string resources and their count sets the page count; HomePagerAdapter makes a new fragment
 * when the pager asks for a position, and the tabs take their labels from getPageTitle.
 */
package main.home;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.cyvolor.AlarmListFragment;
import com.cyvolor.BaseActivity;
import com.cyvolor.StopwatchFragment;
import com.cyvolor.TimerFragment;

import goodmorning.heavysleeper.wakeup.freealarmclock.R;

/**
 * The launcher screen: tabs Alarm, Timer and Stopwatch.
 */
public class HomeActivity extends BaseActivity {

    static class HomePagerAdapter extends FragmentPagerAdapter {
        private final String[] titles;

        HomePagerAdapter(FragmentManager fm, String[] titles) {
            super(fm);
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            // Any position past 1 yields the stopwatch, so a fourth title would show a second
            // StopwatchFragment.
            switch (position) {
                case 0:
                    return new AlarmListFragment();
                case 1:
                    return new TimerFragment();
                default:
                    return new StopwatchFragment();
            }
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ViewPager pager = (ViewPager) findViewById(R.id.home_pager);
        // A limit of 2 keeps both neighbours of any page alive, so with three pages no fragment is
        // torn down on swiping.
        pager.setOffscreenPageLimit(2);
        pager.setAdapter(new HomePagerAdapter(getSupportFragmentManager(), new String[]{
                getString(R.string.tab_alarm), getString(R.string.tab_timer), getString(R.string.tab_stopwatch)}));
        ((TabLayout) findViewById(R.id.home_tabs)).setupWithViewPager(pager);
    }
}
