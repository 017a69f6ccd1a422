/*
 * Gives alarm events and ad placements their string identifiers, then hands alarm events to
 * EventTracker as "action" events and ad placements to AdSdk as show requests. The single instance
 * is created eagerly, but both maps stay empty and mContext stays null until init runs. Before
 * init, onAlarmEvent and both showAd overloads find no key and do nothing, so init must be called
 * first.
 */
package com.cyvolor;

import android.content.Context;
import android.view.ViewGroup;

import java.util.HashMap;

public class AdManager {
    /**
     * Created when the class loads, so the synchronized getInstance only returns this field and
     * never constructs.
     */
    private static AdManager instance = new AdManager();
    /**
     * Set by init and used by onAlarmEvent and showAd to look up EventTracker and AdSdk.
     */
    private Context mContext;
    /**
     * Filled only in init; a position left out of this map makes both showAd overloads do nothing.
     */
    private HashMap<AdPosition, String> adPositionMap = new HashMap<>();
    private HashMap<AlarmEvent, String> alarmEventMap = new HashMap<>();

    public enum AdPosition {
        ALARM_SUCCESS_UP,
        ALARM_SUCCESS_DOWN,
        ALARM_RING,
        GOOD_TIME_UP,
        GOOD_TIME_DOWN,
        TIMER_DONE_UP,
        TIMER_DONE_DOWN,
        AFTER_ALARM_STOP,
        AFTER_TIMER_STOP
    }

    public enum AlarmEvent {
        EVENT_ALARM_TIME_ARRIVE,
        EVENT_ALARM_RING,
        EVENT_ALARM_NO_RING,
        EVENT_ALARM_RING_WITH_UI,
        EVENT_ALARM_RING_STOP_UI,
    }

    private AdManager() {
    }

    public static synchronized AdManager getInstance() {
        return instance;
    }

    //init the ad manager, passing in the application context
    public void init(Context appContext) {
        // Stores the application context, so the singleton does not keep the component that was
        // passed in.
        mContext = appContext.getApplicationContext();


        // The returned instance is discarded; showAd later asks AdSdk.getInstance again using the
        // stored context.
        AdSdk.getInstance(appContext);

        //adPositionMap's key : AdPosition, value: ad signal
        adPositionMap.put(AdPosition.ALARM_SUCCESS_UP, "alarmSuccessUp");
        // A second init puts the same value under each key, so the maps end up unchanged.
        adPositionMap.put(AdPosition.ALARM_SUCCESS_DOWN, "alarmSuccessDown");

        adPositionMap.put(AdPosition.ALARM_RING, "alarmRing");

        adPositionMap.put(AdPosition.GOOD_TIME_UP, "goodTimeUp");
        adPositionMap.put(AdPosition.GOOD_TIME_DOWN, "goodTimeDown");

        adPositionMap.put(AdPosition.TIMER_DONE_UP, "timerDoneUp");
        adPositionMap.put(AdPosition.TIMER_DONE_DOWN, "timerDoneDown");

        adPositionMap.put(AdPosition.AFTER_ALARM_STOP, "afterAlarmStop");
        adPositionMap.put(AdPosition.AFTER_TIMER_STOP, "afterTimerStop");


        //alarmEventMap's key : AlarmEvent, value: event
        alarmEventMap.put(AlarmEvent.EVENT_ALARM_TIME_ARRIVE, "alarm_time_arrive");
        // These strings become the value of an "action" event in onAlarmEvent.
        alarmEventMap.put(AlarmEvent.EVENT_ALARM_RING, "alarm_ring");
        alarmEventMap.put(AlarmEvent.EVENT_ALARM_NO_RING, "alarm_no_ring");
        alarmEventMap.put(AlarmEvent.EVENT_ALARM_RING_WITH_UI, "alarm_ring_with_ui");
        alarmEventMap.put(AlarmEvent.EVENT_ALARM_RING_STOP_UI, "alarm_ring_stop_ui");
    }


    //一个alarm事件到了，可以是响铃，可以非响铃，用一个event区分
    public void onAlarmEvent(AlarmEvent alarmEvent) {

        // An event with no entry is ignored without logging anything.
        if (alarmEventMap.containsKey(alarmEvent)) {
            String event = alarmEventMap.get(alarmEvent);
            // An entry mapped to an empty string is skipped, so no blank value reaches the
            // trackers.
            if (!event.isEmpty()) {
                // logEvent passes override=false, so both Firebase and TCAgent also get the two
                // organic/non-organic flags for this event.
                EventTracker.getInstance(mContext).logEvent("action",event);
            }
        }

    }

    /**
     * Builds a request that has only a failure callback and no container, so AdSdk alone decides
     * where the ad appears.
     */
    public void showAd(AdPosition pos) {

        if (adPositionMap.containsKey(pos)) {
            String adSignal = adPositionMap.get(pos);

            if (!adSignal.isEmpty()) {
                AdSdk.AdRequest adRequest = new AdSdk.AdRequest.DefaultAdRequestBuilder()
                        .setCallback(new AdEventCallback() {         //set ad callback
                            @Override
                            public void onAdFailed(int code, String error) {
                                // Only failures are handled, and only logged; the numeric code is
                                // dropped.
                                Logger.e("showAd error : " + error);
                            }
                        })                                           //end set ad callback
                        .build();                                    //end create ad requrest

                // Uses mContext, which stays null until init has run.
                AdSdk.getInstance(mContext).showAd(adSignal, adRequest);   //call to showAd()
            }
        }

    }

    /**
     * Same lookup and failure logging as the one-argument overload, but also gives the caller's
     * view group to the request.
     */
    public void showAd(AdPosition pos, ViewGroup container) {

        if (adPositionMap.containsKey(pos)) {
            String adSignal = adPositionMap.get(pos);

            if (!adSignal.isEmpty()) {
                AdSdk.AdRequest adRequest = new AdSdk.AdRequest.DefaultAdRequestBuilder()
                        .setCallback(new AdEventCallback() {         //set ad callback
                            @Override
                            public void onAdFailed(int code, String error) {
                                Logger.e("showAd error : " + error);
                            }
                        })                                           //end set ad callback
                        .setContainer(container)

                        .build();                                    //end create ad requrest

                AdSdk.getInstance(mContext).showAd(adSignal, adRequest);   //call to showAd()
            }
        }

    }

}
