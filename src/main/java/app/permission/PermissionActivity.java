package app.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

/**
 * A transparent screen that asks the system for runtime permissions and reports the answer to the
 * callback registered under the request code, then closes.
 */
public class PermissionActivity extends Activity implements ActivityCompat.OnRequestPermissionsResultCallback {

    public interface PermissionCallback {
        /**
         * Every permission was granted.
         */
        void onGranted();

        /**
         * Some, not all, were granted; only these are reported.
         */
        void onPartiallyGranted(String[] grantedPermission);

        /**
         * None was granted, and the system would ask again.
         */
        void onDenied();

        /**
         * None was granted, and the system no longer asks ("don't ask again").
         */
        void onDeniedForever();
    }

    private static final String EXTRA_PERMISSIONS = "extra_permissions";
    private static final String EXTRA_REQUEST_CODE = "extra_request_code";

    private static final SparseArray<PermissionCallback> callbacks = new SparseArray<>();

    public static void requestPermissions(Context context, String[] permissions, int requestCode, PermissionCallback callback) {
        callbacks.put(requestCode, callback);
        Intent intent = new Intent(context, PermissionActivity.class);
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        intent.putExtra(EXTRA_REQUEST_CODE, requestCode);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asked once; a screen recreated while the system prompt shows waits for that answer.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            ActivityCompat.requestPermissions(this, intent.getStringArrayExtra(EXTRA_PERMISSIONS),
                    intent.getIntExtra(EXTRA_REQUEST_CODE, 0));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionCallback callback = callbacks.get(requestCode);
        callbacks.remove(requestCode);
        List<String> granted = new ArrayList<>();
        // An interrupted request comes back empty; it may be asked again.
        boolean askAgain = permissions.length == 0;
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                askAgain = true;
            }
        }
        if (callback != null) {
            if (permissions.length > 0 && granted.size() == permissions.length) {
                callback.onGranted();
            } else if (!granted.isEmpty()) {
                callback.onPartiallyGranted(granted.toArray(new String[granted.size()]));
            } else if (askAgain) {
                callback.onDenied();
            } else {
                callback.onDeniedForever();
            }
        }
        finish();
    }
}
