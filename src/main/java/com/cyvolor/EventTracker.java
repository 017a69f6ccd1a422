/*
 * Sends analytics events to Firebase Analytics and TCAgent through a lazily created singleton.
 * Creating it also starts an attribution tracker and an install-referrer query, and the referrer
 * result is cached in private SharedPreferences. logEvent and the map form of trackEvent add two
 * boolean flags from isNonOrganicUser and isOrganicUser. Those flags are worked out again on every
 * call from the stored referrer or, if that is blank, the advertising id, parsed as URL query
 * parameters. All preference names, parameter keys and comparison values come from decrypt, which
 * returns an empty string whenever decryption fails.
 */
package com.cyvolor;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.tendcloud.tenddata.TCAgent;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class EventTracker {
    /**
     * Created by the first getInstance call; later calls ignore the context they pass.
     */
    private static EventTracker instance;
    private Context context;

    private static final String logTag = EventTracker.class.getSimpleName();
    private FirebaseAnalytics firebaseAnalytics;
    /**
     * Eight bytes, one DES block, as CBC needs for its IV.
     */
    private byte[] iv = {0x00, 0x00, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00,};
    private String cipherAlgorithm = "DES"; // 加密方式
    private String cipherTransformation = "DES/CBC/PKCS5Padding"; // 使用的算法
    /**
     * Cached by initInstallReferrer so the package lookup runs once.
     */
    private Integer appVersionCode = null;

    /**
     * Handed to the attribution tracker's init; an empty string comes back if decryption throws.
     */
    private String getTrackingKey() {
        String trackingKey = "";
        try {
            trackingKey = decrypt("", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return trackingKey;
    }

    private EventTracker(Context context) {
        // Each setup stage is timed and logged separately, reusing startInit.
        long startInit = System.currentTimeMillis();
        this.context = context.getApplicationContext();
        try {
            // A setup failure is only logged; construction goes on and still asks
            // FirebaseAnalytics for its instance.
            FirebaseInitializer.initialize(this.context);
        } catch (Exception e) {
            Log.e(logTag, "FirebaseApp.initializeApp error : " + e.getMessage());
        }
        firebaseAnalytics = FirebaseAnalytics.getInstance(this.context);
        Log.d(logTag, "firebase init use : " + (System.currentTimeMillis() - startInit));

        startInit = System.currentTimeMillis();
        // Every listener callback is empty, so attribution results are not used here.
        AttributionTracker.getInstance().init(getTrackingKey(), new AttributionListener() {
            @Override
            public void onDataSuccess(Map<String, String> params) {
            }

            @Override
            public void onDataFail(String msg) {
            }

            @Override
            public void onOpenAttributionSuccess(Map<String, String> params) {
            }

            @Override
            public void onOpenAttributionFail(String msg) {
            }
        }, this.context);
        // this.context came from getApplicationContext, and that cast to Application is what
        // register expects.
        AttributionTracker.getInstance().register((Application) this.context);
        Log.d(logTag, "AppsFlyer init use : " + (System.currentTimeMillis() - startInit));

        startInit = System.currentTimeMillis();
        initInstallReferrer();
        Log.d(logTag, "referrer init use : " + (System.currentTimeMillis() - startInit));
    }

    /**
     * The stored referrer is used when it is not blank; the advertising id is parsed only as a
     * fallback.
     */
    private boolean checkNonOrganic(String installReferrer, String googleAdId) {
        return !ParamUtils.isBlank(installReferrer) ? isAttributionValid(parseUrlParams(installReferrer)) : isAttributionValid(parseUrlParams(googleAdId));
    }

    /**
     * Any error while reading preferences gives an empty string, which callers treat as blank.
     */
    private String getStoredReferrer() {
        String gpSource = "";
        try {
            gpSource = getPrefs().getString(decrypt("", ""), "");
        } catch (Throwable ignore) {
        }
        return gpSource;
    }

    public static EventTracker getInstance(Context context) {
        if (instance == null) {
            instance = new EventTracker(context);
        }
        return instance;
    }


    /**
     * Decodes the whole string once and then hands it to parseQueryString, which decodes each key
     * and value again. For example "a%3D1%26b%3D2" becomes "a=1&b=2" and then {a=1, b=2}. If
     * decoding fails, the raw string is parsed.
     */
    private Map<String, String> parseUrlParams(String params) {
        try {
            params = URLDecoder.decode(params, "utf-8");
        } catch (Exception ignore) {
        }
        return ParamUtils.parseQueryString(params);
    }

    /**
     * The timestamps are multiplied by 1000L, so the product is computed as a long before it is
     * stored.
     */
    private void saveReferrerData(ReferrerData referrerData) {
        if (referrerData != null) {
            getPrefs().edit().putString(decrypt("", ""), referrerData.getReferrerString())
                    .putLong(decrypt("", ""), referrerData.getClickTimestamp() * 1000L).putLong(decrypt("", ""), referrerData.getInstallTimestamp() * 1000L)
                    .apply();
        }
    }

    /**
     * A null value becomes "", so the bundle always has a "value" entry. override=true leaves the
     * flags out.
     */
    private void logFirebaseEvent(String actionName, String value, boolean override) {
        if (null == value) {
            value = "";
        }
        Bundle bundle = new Bundle();
        bundle.putString("value", value);
        if (!override) {
            // Each flag call reads preferences and the advertising id again.
            bundle.putBoolean(decrypt("", ""), isNonOrganicUser());
            bundle.putBoolean(decrypt("", ""), isOrganicUser());
        }
        firebaseAnalytics.logEvent(actionName, bundle);
    }

    /**
     * Map values are stored as their toString text, and null values are left out of the bundle.
     */
    private void logFirebaseEvent(String key, Map<String, Object> data, boolean override) {
        Bundle bundle = new Bundle();
        if (data != null) {
            for (String name : data.keySet()) {
                if (null != data.get(name)) {
                    bundle.putString(name, data.get(name).toString());
                }
            }
        }
        if (!override) {
            bundle.putBoolean(decrypt("", ""), isNonOrganicUser());
            bundle.putBoolean(decrypt("", ""), isOrganicUser());
        }
        firebaseAnalytics.logEvent(key, bundle);
    }

    /**
     * Read back by getStoredFlag, so hasReferrerData sees that the referrer check finished.
     */
    private void setReferrerChecked(boolean value) {
        getPrefs().edit().putBoolean(decrypt("", ""), value).apply();
    }

    /**
     * A null or empty map counts as valid. Otherwise the result is false when either of the first
     * two keys is non-blank, and true only when one of the two compared fields equals its
     * decrypted constant, ignoring case.
     */
    private boolean isValidReferrer(Map<String, String> referrerParams) {
        boolean result;
        if (referrerParams != null && referrerParams.size() > 0) {

            if (!ParamUtils.isBlank(referrerParams.get(decrypt("", "")))) {
                result = false;
            } else if (!ParamUtils.isBlank(referrerParams.get(decrypt("", "")))) {
                result = false;
            } else {

                String referrerAdId = referrerParams.get(decrypt("", ""));
                result = decrypt("", "").equalsIgnoreCase(referrerAdId)
                        || decrypt("", "").equalsIgnoreCase(referrerParams.get(decrypt("", "")));

            }
        } else {
            result = true;
        }
        return result;
    }

    private SharedPreferences getPrefs() {
        return context.getSharedPreferences(decrypt("", ""), Context.MODE_PRIVATE);
    }


    /**
     * Unlike the Firebase path, a null value goes into the map unchanged.
     */
    private void logTCAgentEvent(String actionName, String value, boolean override) {
        Map<String, Object> trkData = new HashMap<>();
        trkData.put("value", value);
        if (!override) {
            trkData.put(decrypt("", ""), isNonOrganicUser());
            trkData.put(decrypt("", ""), isOrganicUser());
        }
        TCAgent.onEvent(context, actionName, "", trkData);
    }

    /**
     * Copies the map, so adding flags never changes the caller's map.
     */
    private void logTCAgentEvent(String key, Map<String, Object> data, boolean override) {
        if (data == null) {
            data = new HashMap<>();
        } else {
            data = new HashMap<>(data);
        }
        if (!override) {
            data.put(decrypt("", ""), isNonOrganicUser());
            data.put(decrypt("", ""), isOrganicUser());
        }
        TCAgent.onEvent(context, key, "", data);
    }

    /**
     * A null or empty map is invalid. If any of the four checked values is non-blank the map is
     * valid. Keys only need to be present, even with empty values, so a map with just one of the
     * four counted keys gives configParams 1 and is invalid.
     */
    private boolean isAttributionValid(Map<String, String> data) {
        boolean valid = true;

        if (data != null && data.size() > 0) {
            if (ParamUtils.isBlank(data.get(decrypt("", "")))
                    && ParamUtils.isBlank(data.get(decrypt("", "")))
                    && ParamUtils.isBlank(data.get(decrypt("", "")))
                    && ParamUtils.isBlank(data.get(decrypt("", "")))) {
                // with all four values blank, at least two of the following keys must be present
                int configParams = 0;
                if (data.containsKey(decrypt("", ""))) {
                    configParams++;
                }
                if (data.containsKey(decrypt("", ""))) {
                    configParams++;
                }
                if (data.containsKey(decrypt("", ""))) {
                    configParams++;
                }
                if (data.containsKey(decrypt("", ""))) {
                    configParams++;
                }
                if (configParams < 2) {
                    valid = false;
                }
            }
        } else {
            valid = false;
        }
        return valid;
    }


    private void logUiShow() {
        trackEvent("UI_SHOW", "");
    }

    /**
     * Runs only if the decrypted package's version code is at least 80837300 and no referrer is
     * stored yet. getVersionCode returns -1 when the package is missing, which skips the query.
     */
    private void initInstallReferrer() {

        if (appVersionCode == null) {
            appVersionCode = ParamUtils.getVersionCode(context, decrypt("", ""));
        }
        if (appVersionCode >= 80837300 && ParamUtils.isBlank(getStoredReferrer())) {
            try {
                final InstallReferrerHelper helper = InstallReferrerHelper.getInstance(context).connect();
                helper.setCallback(new InstallReferrerCallback() {
                    @Override
                    public void onSuccess() {
                        // Marks the check done, the same as every completed path below.
                        setReferrerChecked(true);
                    }

                    @Override
                    public void onSetupFinished(int responseCode) {
                        try {
                            switch (responseCode) {
                                // Only code 0 reads and saves referrer data before disconnecting.
                                case 0:
                                    ReferrerData referrerData = helper.getReferrerData();
                                    if (referrerData != null) {
                                        saveReferrerData(referrerData);
                                    }
                                    helper.disconnect();
                                    setReferrerChecked(true);
                                    break;
                                case 1:
                                    helper.disconnect();
                                    setReferrerChecked(true);
                                    break;
                                // Codes 1 and 2 just disconnect and mark the check done; any other
                                // code does neither.
                                case 2:
                                    helper.disconnect();
                                    setReferrerChecked(true);
                                    break;
                            }
                        } catch (Exception e) {
                            // Even if reading or saving fails, the connection is released and the
                            // check is still marked done.
                            helper.disconnect();
                            setReferrerChecked(true);
                        }

                    }
                });
            } catch (Exception e) {
                // A failed connect also marks the check done, so hasReferrerData can be true with
                // no referrer stored.
                setReferrerChecked(true);
            }
        }
    }

    private boolean isParamsMatch(String referrer, String adIdInfo) {
        // Same rule as checkNonOrganic, preferring the referrer, but judged by isValidReferrer.
        return !ParamUtils.isBlank(referrer) ? isValidReferrer(parseUrlParams(referrer)) : isValidReferrer(parseUrlParams(adIdInfo));
    }

    public void trackPageStart(Activity activity) {
        // Page events use override=true, so they carry no organic flags, and logUiShow adds a
        // UI_SHOW event through trackEvent.
        logFirebaseEvent("PAGE_START_" + activity.getClass().getSimpleName(), "", true);
        TCAgent.onPageStart(context, activity.getClass().getSimpleName());
        logUiShow();
    }

    public void trackEvent(String key, String value) {
        // override=true, so this string form adds no flags, while the map form below does.
        logFirebaseEvent(key, value, true);
        logTCAgentEvent(key, value, true);
    }

    public void trackEvent(String key, Map<String, Object> data) {
        logFirebaseEvent(key, data, false);
        logTCAgentEvent(key, data, false);
    }


    public boolean isOrganicUser() {
        // Worked out again on every call; nothing is cached.
        return isParamsMatch(getStoredReferrer(), getAdvertisingId());
    }

    private String getAdvertisingId() {
        String googleAdId = null;
        try {
            // Any Throwable leaves null, and hasReferrerData counts null as no advertising id.
            googleAdId = AdvertisingIdProvider.getInstance().getAdvertisingId(context);
        } catch (Throwable ignore) {
        }
        return googleAdId;
    }


    public void trackPageEnd(Activity activity) {
        logFirebaseEvent("PAGE_END_" + activity.getClass().getSimpleName(), "", true);
        TCAgent.onPageEnd(context, activity.getClass().getSimpleName());
    }

    public void logEvent(String key, String value) {
        Log.d(logTag, "onEvent : " + key);
        // override=false adds both flags; AdManager.onAlarmEvent reaches the trackers through this
        // method.
        logFirebaseEvent(key, value, false);
        logTCAgentEvent(key, value, false);
    }

    public boolean isNonOrganicUser() {
        return checkNonOrganic(getStoredReferrer(), getAdvertisingId());
    }


    /**
     * Base64-decodes keyContent and decrypts it with DES in CBC mode, using decryptKey's bytes as
     * the key. A null keyContent gives "" at once. Any failure, such as a key that is not valid
     * for DES or bad padding, is logged and also gives "".
     */
    public  String decrypt(String keyContent, String decryptKey) {
        if (null == keyContent) {
            return "";
        }
        String decryptString;
        try {
            byte[] s = Base64.decode(keyContent, Base64.DEFAULT);
            IvParameterSpec zeroIv = new IvParameterSpec(iv);
            SecretKeySpec key = new SecretKeySpec(decryptKey.getBytes(), cipherAlgorithm);
            Cipher cipher = Cipher.getInstance(cipherTransformation); // 获得密码处理器
            cipher.init(Cipher.DECRYPT_MODE, key, zeroIv); // 初始化为解密模式的密码器
            byte[] result = cipher.doFinal(s); // 解密处理
            decryptString = new String(result);
        } catch (Exception e) {
            Log.e(logTag, "error : " + e.getMessage() + ", keyContent : " + keyContent);
            e.printStackTrace();
            decryptString = "";
        }
        return decryptString;
    }

    public boolean hasReferrerData() {
        // True as soon as an advertising id can be read, even if the referrer check never
        // finished.
        return getAdvertisingId() != null || getStoredFlag();
    }

    private boolean getStoredFlag() {
        return getPrefs().getBoolean(decrypt("", ""), false);
    }
}
