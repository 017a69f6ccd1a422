/*
 * Drives PermissionManager from a real HomeActivity under Robolectric: each test builds a manager
 * for one permission group, sets the granted state through the shadow application, the app ops
 * shadow or the settings shadow, then checks isGranted and what request starts. Runtime groups
 * hand off to PermissionActivity, which answerPrompt builds from the started intent and answers
 * like the system prompt. The special-access groups tested here either start a settings screen at
 * once or, when request gets true, first show a tips dialog that tapOk confirms. Every value the
 * manager reports lands in the shared results list, in the order the prompts were answered.
 */
package com.cyvolor;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.MotionEvent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAppOpsManager;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.permission.PermissionActivity;
import main.home.HomeActivity;
import main.home.TestDevice;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric supplies the Android framework; the qualifiers pin one screen size and density for
 * every test in the class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PermissionManagerTest {

    /**
     * An ad-hoc pair of runtime permissions; the order matters, since answerPrompt compares the
     * requested array element by element and pairs grants[i] with permissions[i].
     */
    private static final String[] CAMERA_AND_CONTACTS = {Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS};

    private HomeActivity home;
    private Application app;
    private ShadowAppOpsManager appOps;
    /**
     * Every grant value the manager reports, in order; it starts empty in each test because JUnit
     * creates a new instance per test method.
     */
    private final List<Boolean> results = new ArrayList<>();
    private final PermissionCallback callback = new PermissionCallback() {
        @Override
        public void onResult(boolean grant) {
            results.add(grant);
        }
    };

    @Before
    public void openHome() throws Exception {
        // Installed into the application before HomeActivity is built, so the activity's setup
        // already sees it.
        TestDevice.install(RuntimeEnvironment.getApplication());
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        app = RuntimeEnvironment.getApplication();
        appOps = shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE));
        // Drains one activity start that HomeActivity's own startup may have queued, so a later
        // nextStarted or answerPrompt sees only what the manager starts.
        shadowOf(app).getNextStartedActivity();
    }

    private PermissionManager manager(PermissionManager.PermissionGroup group) {
        // Each manager is tied to the home activity and reports into the one shared callback.
        return new PermissionManager(home, group, callback);
    }

    /** Follows the intent the handler sent into PermissionActivity and answers the system prompt. */
    private PermissionActivity answerPrompt(int code, String[] permissions, int... grants) {
        // The manager is expected to start PermissionActivity rather than prompt by itself, and
        // the started intent is the only link between the two.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), intent.getComponent().getClassName());
        // Building the activity from that intent runs its setup, which must issue the system
        // request read on the next line.
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class, intent).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(code, asked.requestCode);
        assertArrayEquals(permissions, asked.requestedPermissions);
        // The shadow changes the granted state only when told to, so each granted slot is mirrored
        // into the application before the result is delivered; otherwise a later isGranted would
        // still read denied.
        for (int i = 0; i < permissions.length; i++) {
            if (grants[i] == PackageManager.PERMISSION_GRANTED) {
                shadowOf(app).grantPermissions(permissions[i]);
            }
        }
        // Delivers the answer as the system would; the activity must then finish itself whatever
        // the outcome.
        activity.onRequestPermissionsResult(code, permissions, grants);
        assertTrue(activity.isFinishing());
        return activity;
    }

    /** Lifts a finger on the tips dialog's ok button (DialogUtils reacts to ACTION_UP). */
    private void tapOk(int titleRes) {
        // The newest dialog shown in the test, which is the tips dialog raised by request(true).
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(home.getString(titleRes), ((TextView) dialog.findViewById(ResourceIds.ViewIds.title)).getText().toString());
        dialog.findViewById(ResourceIds.ViewIds.ok).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        // The dialog's reaction may be posted to the main looper, so the looper is idled before
        // checking that it has closed.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    /**
     * Each call removes and returns the oldest started intent not yet read, or null when none is
     * left.
     */
    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void cameraAsksTheSystemAndReportsTheAnswer() {
        PermissionManager camera = manager(PermissionManager.CAMERA);
        // With camera denied in the shadow, isGranted is false before any request.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        assertFalse(camera.isGranted());

        // request(false) goes straight to PermissionActivity with no tips dialog in between.
        camera.request(false);
        answerPrompt(10001, PermissionManager.CAMERA.permissions, PackageManager.PERMISSION_DENIED);
        assertFalse(camera.isGranted());
        camera.request(false);
        answerPrompt(10001, PermissionManager.CAMERA.permissions, PackageManager.PERMISSION_GRANTED);
        // A denial and then a grant give the callback values false and then true, one per answered
        // prompt.
        assertEquals(Arrays.asList(false, true), results);
        assertTrue(camera.isGranted());
    }

    @Test
    public void groupOfItsOwnGoesToTheGenericHandlerAndAPartialGrantReportsNothing() {
        // A group made here with its own request code 10002 is none of the named constants, yet it
        // still goes through PermissionActivity with that code.
        PermissionManager contacts = manager(new PermissionManager.PermissionGroup(10002, CAMERA_AND_CONTACTS));
        contacts.request(false);
        answerPrompt(10002, CAMERA_AND_CONTACTS, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED);
        // One permission granted and one denied reports neither true nor false: the callback is
        // not called at all.
        assertTrue(results.isEmpty());
        assertFalse(contacts.isGranted());

        // isGranted stays false after the partial answer and turns true only once both permissions
        // are granted.
        shadowOf(app).grantPermissions(CAMERA_AND_CONTACTS);
        assertTrue(contacts.isGranted());
    }

    @Test
    public void promptOutcomesReachTheMatchingCallbackMethod() {
        final List<String> calls = new ArrayList<>();
        // Records which PermissionActivity.PermissionCallback method each outcome reaches;
        // onDenied is logged as "finished".
        PermissionActivity.PermissionCallback recorder = new PermissionActivity.PermissionCallback() {
            @Override
            public void onGranted() {
                calls.add("granted");
            }

            @Override
            public void onPartiallyGranted(String[] grantedPermission) {
                calls.add("partially " + Arrays.toString(grantedPermission));
            }

            @Override
            public void onDenied() {
                calls.add("finished");
            }

            @Override
            public void onDeniedForever() {
                calls.add("denied forever");
            }
        };
        int denied = PackageManager.PERMISSION_DENIED;
        // Calls PermissionActivity directly with the application as context and request code 7,
        // bypassing PermissionManager.
        PermissionActivity.requestPermissions(app, CAMERA_AND_CONTACTS, 7, recorder);
        // Both denied with no rationale flag set reaches onDeniedForever.
        answerPrompt(7, CAMERA_AND_CONTACTS, denied, denied);
        // The system would still ask for contacts: a plain denial.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS, true);
        PermissionActivity.requestPermissions(app, CAMERA_AND_CONTACTS, 7, recorder);
        answerPrompt(7, CAMERA_AND_CONTACTS, denied, denied);
        PermissionActivity.requestPermissions(app, CAMERA_AND_CONTACTS, 7, recorder);
        // A mixed answer reaches onPartiallyGranted with only the granted permission, here camera,
        // even though the contacts rationale flag is still set.
        answerPrompt(7, CAMERA_AND_CONTACTS, PackageManager.PERMISSION_GRANTED, denied);
        assertEquals(Arrays.asList("denied forever", "finished", "partially [android.permission.CAMERA]"), calls);
    }

    @Test
    public void overlayReadsCanDrawOverlaysAndItsTipsOpenTheOverlaySettings() {
        // isGranted follows Settings.canDrawOverlays in both directions.
        PermissionManager overlay = manager(PermissionManager.OVERLAY);
        ShadowSettings.setCanDrawOverlays(false);
        assertFalse(overlay.isGranted());
        ShadowSettings.setCanDrawOverlays(true);
        assertTrue(overlay.isGranted());
        // Android 6.0 to 7.1 ask the same setting.
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is a static field read at run time, so overwriting it makes the manager take its
        // path for API level 25.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.N_MR1);
        try {
            ShadowSettings.setCanDrawOverlays(false);
            assertFalse(overlay.isGranted());
        } finally {
            // Restored in finally so a failed assertion does not leave the remaining steps on the
            // lowered level.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }

        // With tips on, nothing is started until the dialog is confirmed.
        overlay.request(true);
        assertEquals(null, nextStarted());
        tapOk(ResourceIds.StringIds.no_system_alert_window_permission);
        // Confirming the dialog starts the overlay permission screen, addressed to this package by
        // a package: URI.
        Intent settings = nextStarted();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());

        // Without tips the same screen starts at once.
        overlay.request(false);
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, nextStarted().getAction());
    }

    @Test
    public void overlayOnTheHelperRomReadsTheAppOpAndOpensItsSecurityApp() {
        // With this manufacturer the overlay group stops asking canDrawOverlays, reads an app op
        // instead and starts a different intent.
        ShadowBuild.setManufacturer("Meizu");
        PermissionManager overlay = manager(PermissionManager.OVERLAY);
        // Op 24 for this uid and package: ignored reads as not granted and allowed as granted, so
        // the check follows this op's mode.
        appOps.setMode(24, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);
        assertFalse(overlay.isGranted());
        appOps.setMode(24, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        assertTrue(overlay.isGranted());

        overlay.request(false);
        Intent settings = nextStarted();
        // The started intent carries the maker's security action and names the package in a
        // packageName extra.
        assertEquals("com.meizu.safe.security.SHOW_APPSEC", settings.getAction());
        assertEquals(app.getPackageName(), settings.getStringExtra("packageName"));
    }

    @Test
    public void usageStatsReadsTheAppOpAndItsTipsOpenUsageAccessSettings() {
        PermissionManager usage = manager(PermissionManager.USAGE_STATS);
        // Usage access has no runtime grant; isGranted reads the OPSTR_GET_USAGE_STATS mode for
        // this uid and package, with ignored meaning not granted.
        appOps.setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);
        assertFalse(usage.isGranted());
        appOps.setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        assertTrue(usage.isGranted());

        usage.request(true);
        tapOk(ResourceIds.StringIds.no_usage_stat_permission);
        // Confirming the tips opens the usage access settings; the following request(false) opens
        // them directly.
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, nextStarted().getAction());
        usage.request(false);
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, nextStarted().getAction());
    }

    @Test
    public void writeSettingsReadsCanWriteAndOpensItsSettingsOnlyWhileNotAllowed() {
        PermissionManager write = manager(PermissionManager.WRITE_SETTINGS);
        // MODE_ERRORED also counts as not granted.
        appOps.setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        assertFalse(write.isGranted());

        write.request(true);
        tapOk(ResourceIds.StringIds.no_write_seting_permission);
        Intent settings = nextStarted();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
        write.request(false);
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, nextStarted().getAction());

        // Once the mode is allowed, request(false) starts nothing, so the settings screen opens
        // only while the permission is missing.
        appOps.setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        assertTrue(write.isGranted());
        write.request(false);
        assertEquals(null, nextStarted());
    }
}
