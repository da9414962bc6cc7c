// Stand-in for the base library's activity stack: tracks open activities and finishes them all on exit.
package com.and.yzy.frame.util;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Stack;

public class AppManger {

    private static final AppManger INSTANCE = new AppManger();
    private final Stack<Activity> mActivities = new Stack<>();

    public static AppManger getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        mActivities.push(activity);
    }

    public void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    public boolean isOpenActivity() {
        return !mActivities.isEmpty();
    }

    public boolean isAddActivity(Class<?> activityClass) {
        for (Activity activity : mActivities) {
            if (activity.getClass().equals(activityClass)) {
                return true;
            }
        }
        return false;
    }

    public void AppExit(Context context) {
        for (Activity activity : new ArrayList<>(mActivities)) {
            activity.finish();
        }
        mActivities.clear();
    }
}
