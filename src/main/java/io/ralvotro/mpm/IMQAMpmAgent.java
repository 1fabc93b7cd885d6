package io.ralvotro.mpm;

import android.app.Activity;
import android.content.Context;

import io.ralvotro.core.CoreContext;
import io.ralvotro.core.IMQAOption;
import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.core.dump.DumpData;
import io.ralvotro.core.dump.EventRunTimeData;
import io.ralvotro.core.dump.FragmentRenderData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The agent's front: the app sets the option, context and project key, calls init, and then
 * reports each activity render, fragment render and event as a start/end pair.
 */
public class IMQAMpmAgent {

    public static IMQAMpmAgent imqaMpmAgent = new IMQAMpmAgent();
    public static boolean running = false;

    public IMQAOption option = new IMQAOption();
    public Context context;
    public String flavor = "";
    public String projectKey = "";
    public Context activityContext;
    /**
     * Start times of the pairs still open, keyed by what the end call passes again.
     */
    public Map<String, Long> startTimes = new HashMap<>();
    public List<DumpData> records = new ArrayList<>();

    public static IMQAMpmAgent getInstance() {
        return imqaMpmAgent;
    }

    public static boolean isRunning() {
        return running;
    }

    public IMQAMpmAgent setOption(IMQAOption option) {
        this.option = option;
        return this;
    }

    public IMQAMpmAgent setContext(Context context, String flavor) {
        this.context = context;
        this.flavor = flavor;
        return this;
    }

    public IMQAMpmAgent setProjectKey(String projectKey) {
        this.projectKey = projectKey;
        this.option.projectKey = projectKey;
        return this;
    }

    public Context getContext() {
        return context;
    }

    public void init() {
        CoreContext.getInstance().init(context, flavor, option, projectKey);
        running = true;
    }

    public IMQAMpmAgent setActivityContext(Context context) {
        this.activityContext = context;
        return this;
    }

    public void startRender(Activity activity, String lifecycleName) {
        startTimes.put(activity.getClass().getName() + "#" + lifecycleName, System.currentTimeMillis());
    }

    public void endRender(Activity activity, String lifecycleName) {
        Long start = startTimes.remove(activity.getClass().getName() + "#" + lifecycleName);
        if (start != null) {
            collect(new ActivityRenderData(activity.getClass().getName(), lifecycleName, start, System.currentTimeMillis()));
        }
    }

    public void startFragmentRender(String fragmentName, String lifecycleName) {
        startTimes.put(fragmentName + "#" + lifecycleName, System.currentTimeMillis());
    }

    public void endFragmentRender(String fragmentName, String lifecycleName) {
        Long start = startTimes.remove(fragmentName + "#" + lifecycleName);
        if (start != null) {
            String activityName = activityContext == null ? "" : activityContext.getClass().getName();
            collect(new FragmentRenderData(activityName, fragmentName, lifecycleName, start, System.currentTimeMillis()));
        }
    }

    public void startEvent(String className, String methodName) {
        startTimes.put(className + "#" + methodName, System.currentTimeMillis());
    }

    public void endEvent(String className, String methodName) {
        Long start = startTimes.remove(className + "#" + methodName);
        if (start != null) {
            collect(new EventRunTimeData(className, methodName, start, System.currentTimeMillis()));
        }
    }

    public synchronized void collect(DumpData data) {
        records.add(data);
    }
}
