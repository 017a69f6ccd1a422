/*
 * Stand-in for the Firebase app initialisation (not served here): there is no Firebase project to
 * connect to, so it does nothing.
 */
package com.cyvolor;

import android.content.Context;

public final class FirebaseInitializer {
    private FirebaseInitializer() {
    }

    public static void initialize(Context context) {
    }
}
