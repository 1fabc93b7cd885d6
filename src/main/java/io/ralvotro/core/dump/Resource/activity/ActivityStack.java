/*
 * Holds a list of activity names and the name of the current activity, which starts as "No
 * Activity", behind a shared static instance. getInstance rebuilds that instance only if the
 * public field was set to null, and clear empties the list but keeps the current name.
 */
package io.ralvotro.core.dump.Resource.activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityStack {
    public static ActivityStack activityStack = new ActivityStack();
    public ArrayList<String> activityStackList = new ArrayList<>();
    public String currentActivity = "No Activity";


    public static ActivityStack getInstance() {
        if (activityStack == null) {
            activityStack = new ActivityStack();
        }
        return activityStack;
    }

    public ActivityStack() {

    }

    public void clear() {
        activityStackList.clear();
    }

    public List<String> getActivityList() {
        return activityStackList;
    }

    public String getCurrentActivity() {
        return currentActivity;
    }

    public void setCurrentActivity(String activityName) {
        currentActivity = activityName;
    }
}
