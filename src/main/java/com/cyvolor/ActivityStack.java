/*
 * A singleton that appends each activity it is given to a list, with addActivity as another name
 * for add. Nothing removes entries, so the list keeps a reference to every activity added.
 */
package com.cyvolor;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the activities it is given.
 */
public class ActivityStack {

    private static final ActivityStack instance = new ActivityStack();

    private final List<Activity> activities = new ArrayList<>();

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        return instance;
    }

    public void add(Activity activity) {
        activities.add(activity);
    }

    public void addActivity(Activity activity) {
        add(activity);
    }
}
