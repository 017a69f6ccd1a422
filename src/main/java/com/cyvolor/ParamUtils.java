/*
 * Static helpers for reading a package's version code, testing for blank strings and parsing an
 * a=b&c=d query string into an insertion-ordered map. Failures never throw to the caller: version
 * lookup gives -1 and parsing keeps the pairs read before the error.
 */
package com.cyvolor;

import android.content.Context;

import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

public class ParamUtils {
    public static int getVersionCode(Context context, String packageName) {
        int versionCode = -1;
        try {
            // A package that is not installed throws, which leaves -1.
            versionCode = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (Exception ignore) {
        }
        return versionCode;
    }

    public static boolean isBlank(String str) {
        // A string of only whitespace counts as blank.
        return (str == null || str.trim().length() == 0);
    }

    public static Map<String, String> parseQueryString(String input) {
        Map<String, String> params = new LinkedHashMap<>();
        try {
            input = input != null ? input.trim() : null;
            if (input != null && !input.isEmpty()) {

                String[] pairs = input.split("&");

                for (String pair : pairs) {
                    // Limit 2 keeps later '=' signs in the value, so "a=b=c" gives key "a" and
                    // value "b=c".
                    String[] keyValue = pair.split("=", 2);

                    String key = keyValue.length > 0 ? keyValue[0] : null;
                    String value = keyValue.length > 1 ? keyValue[1] : null;

                    // Empty segments, as from "a=1&&b=2", and pairs like "=x" have an empty key
                    // and are skipped.
                    if (key != null && !key.isEmpty()) {

                        key = URLDecoder.decode(key, "UTF-8");

                        if (value != null) {
                            value = URLDecoder.decode(value, "UTF-8");

                        } else {
                            // A key without '=', such as "flag", is stored with value "".
                            value = "";
                        }
                        // For a repeated key the last value wins, but the key keeps the place of
                        // its first appearance.
                        params.put(key, value);
                    }
                }
            }

        } catch (Exception e) {
            // A bad escape makes URLDecoder throw, which ends the loop; pairs already parsed are
            // still returned.
            e.printStackTrace();
        }
        return params;
    }


}
