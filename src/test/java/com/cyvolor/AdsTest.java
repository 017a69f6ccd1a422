/*
 * Tests the banner, native and rewarded ad helpers and AdManager on a HomeActivity that has an
 * extra FrameLayout slot. The shared callback turns every ad event into a string in events, so the
 * tests check whole event sequences in order. A network failure is simulated by clearing the
 * active network info on the ConnectivityManager shadow. Interstitial and rewarded ads are
 * detected by the next started activity being AdActivity, which startedAd then builds so that a
 * test can drive its lifecycle.
 */
package com.cyvolor;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import main.home.HomeActivity;
import main.home.TestDevice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AdsTest {

    private HomeActivity activity;
    private FrameLayout container;
    /**
     * Events are kept in arrival order. JUnit makes a new test instance per test, so each test
     * starts with an empty list.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * Opened and clicked get a " null" suffix when no ad object comes with them, so the sequences
     * also show whether an ad was passed.
     */
    private final AdEventCallback callback = new AdEventCallback() {
        @Override
        public void onAdCached(Object ad) {
            events.add("cached");
        }

        @Override
        public void onAdLoaded(Object ad) {
            events.add("loaded");
        }

        @Override
        public void onAdFailed(int code, String error) {
            // The error text carries the failure code; offline loads give "msg : 2", for example.
            events.add("failed " + error);
        }

        @Override
        public void onAdOpened(Object ad) {
            events.add(ad == null ? "opened null" : "opened");
        }

        @Override
        public void onAdClicked(Object ad) {
            events.add(ad == null ? "clicked null" : "clicked");
        }

        @Override
        public void onAdClosed(Object ad) {
            events.add("closed");
        }

        @Override
        public void onAdFinished(Object ad) {
            events.add("finished");
        }

        @Override
        public void onRewarded(Object ad, RewardItem rewardItem) {
            events.add("rewarded");
        }
    };

    /** A screen with an ad slot, the way the ringing screen holds one. */
    @Before
    public void openScreenWithAdSlot() throws Exception {
        TestDevice.install(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Added to the activity's content view so the slot is attached to a window, as a real slot
        // would be.
        container = new FrameLayout(activity);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(container);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void goOffline() {
        // With no active network info, getActiveNetworkInfo returns null, and every load after
        // this fails until the info is set again.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    private static ActivityController<AdActivity> startedAd() {
        // Takes the next started intent and checks it targets AdActivity. The intent is consumed,
        // so a later call sees the next start.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AdActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(AdActivity.class, intent).setup();
    }

    @Test
    public void adSlotShowsABanner() {
        AdManager.getInstance().showAd(AdManager.AdPosition.ALARM_RING, container);
        idle();
        // ALARM_RING with a container gives exactly one child, an AdView, and leaves the slot
        // visible.
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof AdView);
        assertEquals(View.VISIBLE, container.getVisibility());
    }

    @Test
    public void aShownBannersRefreshIsALoadEvenAfterAFailedOne() {
        new BannerAdHelper().showBanner(activity, "banner", container, null, callback, true, null, false);
        idle();
        AdView banner = (AdView) container.getChildAt(0);
        // The network refreshes a shown banner by loading it again.
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Saved so the connection can be restored after the offline load.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        goOffline();
        // The offline reload adds "failed msg : 2", and the reload after reconnecting adds
        // "loaded" again. The same AdView stays in the slot throughout.
        banner.loadAd(new AdRequest.Builder().build());
        idle();
        shadowOf(connectivity).setActiveNetworkInfo(online);
        banner.loadAd(new AdRequest.Builder().build());
        idle();
        assertEquals(Arrays.asList("loaded", "failed msg : 2", "loaded"), events);
        assertEquals(banner, container.getChildAt(0));
    }

    @Test
    public void requestWithoutContainerShowsAnInterstitial() {
        // Without a container, the only visible result is an AdActivity being started.
        AdManager.getInstance().showAd(AdManager.AdPosition.AFTER_ALARM_STOP);
        idle();
        assertNotNull(startedAd().get());
    }

    @Test
    public void failedAdReachesAdManagerLog() {
        goOffline();
        AdManager.getInstance().showAd(AdManager.AdPosition.ALARM_RING, container);
        idle();
        // The failed load adds nothing to the slot and logs "showAd error : msg : 2" under the
        // "AlarmClock" tag.
        assertEquals(0, container.getChildCount());
        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AlarmClock")) {
            // The |= keeps a match from any log item for the tag, not only the last one.
            logged |= item.msg.equals("showAd error : msg : 2");
        }
        assertTrue(logged);
    }

    @Test
    public void nativeAdLoadsAndShowsInContainerWithItsImages() throws Exception {
        new NativeAdHelper().showNativeAd(activity, "native", container, 0, callback, true, null, false);
        idle();
        // Showing in a container reports loaded and then opened, and fills the title and
        // call-to-action views.
        assertEquals(Arrays.asList("loaded", "opened"), events);
        assertTrue(container.getChildAt(0) instanceof NativeAppInstallAdView);
        assertEquals("Ad", ((TextView) container.findViewById(R.id.native_ad_title)).getText().toString());
        assertEquals(View.VISIBLE, container.findViewById(R.id.native_ad_call_to_action).getVisibility());
        ImageView icon = (ImageView) container.findViewById(R.id.admob_ad_icon);
        ImageView image = (ImageView) container.findViewById(R.id.native_image_view);
        // The images arrive after the load has been shown. The loop polls up to 200 times at 10
        // ms, idling each time so that posted image sets run, and stops once both images are set.
        for (int i = 0; i < 200 && (icon.getDrawable() == null || image.getDrawable() == null); i++) {
            Thread.sleep(10);
            idle();
        }
        assertNotNull(icon.getDrawable());
        assertNotNull(image.getDrawable());
        container.findViewById(R.id.native_ad_title).performClick();
        // A click on the title appends "clicked", with an ad object, after "opened".
        assertEquals(Arrays.asList("loaded", "opened", "clicked"), events);
    }

    @Test
    public void nativeAdWithoutContainerFailsButStaysCachedForTheNextCall() {
        NativeAdHelper helper = new NativeAdHelper();
        helper.showNativeAd(activity, "native", null, 0, callback, true, null, false);
        idle();
        // A null container fails with "msg : -4", but the loaded ad stays cached.
        assertEquals(Arrays.asList("failed msg : -4"), events);
        assertTrue(helper.isNativeCached());

        helper.showNativeAd(activity, "native", container, 0, callback, true, null, false);
        // The second call, with no idle in between, shows the cached ad at once: "cached" and
        // "opened" with no new "loaded", and the cache is then empty.
        assertEquals(Arrays.asList("failed msg : -4", "cached", "opened"), events);
        assertEquals(1, container.getChildCount());
        assertFalse(helper.isNativeCached());
    }

    @Test
    public void rewardedAdLoadsShowsRewardsAfterTheVideoAndCloses() {
        new RewardedAdHelper().showRewardedAd(activity, "rewarded", callback, true, null, false);
        idle();
        ActivityController<AdActivity> ad = startedAd();
        assertEquals(Arrays.asList("loaded", "opened"), events);
        // Advances the main looper's clock by the video's length, which fires finished and then
        // rewarded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(RewardedVideoAd.VIDEO_MILLIS));
        assertEquals(Arrays.asList("loaded", "opened", "finished", "rewarded"), events);
        ad.pause().stop().destroy();
        // Destroying the AdActivity reports closed as the last event.
        assertEquals(Arrays.asList("loaded", "opened", "finished", "rewarded", "closed"), events);
    }

    @Test
    public void preloadedRewardedAdShowsOnTheNextCall() {
        RewardedAdHelper helper = new RewardedAdHelper();
        // With the fourth argument false and the last one true, the call only caches the ad:
        // nothing is started.
        helper.showRewardedAd(activity, "rewarded", callback, false, null, true);
        idle();
        assertTrue(helper.isRewardedCached());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        helper.showRewardedAd(activity, "rewarded", callback, true, null, false);
        // The cached ad starts AdActivity without an idle, and the events show a second "loaded"
        // before "opened".
        startedAd();
        assertEquals(Arrays.asList("loaded", "loaded", "opened"), events);
    }

    @Test
    public void failedLoadsReportTheNetworkCode() {
        // An empty unit id fails both helpers with code 1, though their texts differ ("errorMsg"
        // and "msg"); offline with a real id gives code 2.
        new NativeAdHelper().showNativeAd(activity, "", container, 0, callback, true, null, false);
        new RewardedAdHelper().showRewardedAd(activity, "", callback, true, null, false);
        idle();
        goOffline();
        new RewardedAdHelper().showRewardedAd(activity, "rewarded", callback, true, null, false);
        idle();
        assertEquals(Arrays.asList("failed errorMsg : 1", "failed msg : 1", "failed msg : 2"), events);
    }
}
