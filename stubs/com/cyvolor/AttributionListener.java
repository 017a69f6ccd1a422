/*
 * Stand-in for the install attribution SDK's listener (not served here), as EventTracker
 * implements it.
 */
package com.cyvolor;

import java.util.Map;

public interface AttributionListener {
    void onDataSuccess(Map<String, String> params);

    void onDataFail(String msg);

    void onOpenAttributionSuccess(Map<String, String> params);

    void onOpenAttributionFail(String msg);
}
