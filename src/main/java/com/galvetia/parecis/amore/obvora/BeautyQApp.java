/*
 * Application subclass that sets up app-wide services once at process start and keeps track of the
 * most recently created or resumed activity. onCreate sets the preferences context, registers
 * itself for activity lifecycle callbacks and publishes itself as the static instance. It then
 * configures and starts the monitoring agent, generates an RSA key set, adds a push message
 * listener, and initializes the tracker and the Kakao SDK.
 */
package com.galvetia.parecis.amore.obvora;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.kakao.auth.KakaoSDK;
import com.galvetia.parecis.amore.obvora.net.RSA;

import app.databinding.PushMessageListener;
import app.databinding.KakaoSDKAdapter;
import app.util.TrackerHelper;
import app.util.AppPrefs;
import toast.push.core.PushManager;

import io.ralvotro.core.IMQAOption;
import io.ralvotro.mpm.IMQAMpmAgent;

public class BeautyQApp extends Application implements Application.ActivityLifecycleCallbacks {

    /**
     * Holds the activity last created or resumed; the empty pause, stop and destroy callbacks
     * leave it unchanged.
     */
    public Activity currentActivity;

    /**
     * Assigned in onCreate, so getContext and getInstance return null if they are called before
     * the application has been created.
     */
    public static BeautyQApp instance = null;
    public static String tag = "";

    public static Context getContext(){
        return instance;
    }

    public static BeautyQApp getInstance() {
        return instance;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Updating on resume as well as on create means that returning to an activity already in
        // the back stack makes it current again.
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    @Override
    public void onCreate() {
        super.onCreate();

        AppPrefs.setContext(getApplicationContext());
        // Activities created after this registration report to this object, which is what keeps
        // currentActivity updated.
        registerActivityLifecycleCallbacks(this);

        instance = this;

        //imqa setting
        IMQAOption option = new IMQAOption();

        option.setBuildType(false);
        option.setUploadPeriod(true);
        option.setKeepFileAtUploadFail(true);
        option.setDumpInterval(20 * 1000);
        option.setFileInterval(5);
        option.setHttpTracing(true);
        option.setServerUrl("http://collector.example");
        option.setCrashServerUrl("http://collector.example");
        option.setWebViewHttp(true);

        // The agent is built by chaining calls, and init comes last, after the options, context
        // and project key have been set.
        IMQAMpmAgent.getInstance().setOption(option).setContext(this, "").setProjectKey("YOUR_IMQA_PROJECT_KEY").init();

        // A failure generating the key set is only logged, so app startup still continues.
        try {
            RSA.getRSAKeySet();
        } catch (Exception e) {
            e.printStackTrace();
        }

        PushManager.addMessageListener(new PushMessageListener(this));

        TrackerHelper.init(this, false);

        KakaoSDK.init(new KakaoSDKAdapter(this));
    }
}
