package com.cyvolor;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of the app's screens: an AppCompat activity, so support fragments and TabLayout work.
 */
public class BaseActivity extends AppCompatActivity {
}
