/*
 * Holds process-wide SDK state in one static instance: the app context, option object, flavor,
 * project key, module version strings and launch time. init runs its body only once, guarded by
 * isInit. It stores its arguments, reads each module's PUBLISH_VERSION by reflection, saves the
 * project key and a device UUID in the "pref" SharedPreferences file, then starts the parts the
 * options select. getProjectKey falls back to the saved key when the in-memory one is empty.
 */
package io.ralvotro.core;

import android.content.Context;
import android.content.SharedPreferences;

import io.ralvotro.core.dump.Resource.activity.ActivityStack;
import io.ralvotro.core.monitor.MonitoringThread;
import io.ralvotro.core.notify.ScreenReceiver;
import io.ralvotro.core.store.IMQADatabaseManager;
import io.ralvotro.core.util.LogOption;
import io.ralvotro.core.util.Logger;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.util.UUID;

public class CoreContext {

    /**
     * Shared instance created when the class loads and handed out by getInstance.
     */
    public static CoreContext coreContext = new CoreContext();
    public Context appContext = null;
    public IMQAOption imqaOption = new IMQAOption();
    public String flavor = "";
    /**
     * Set at the start of init, before any other work, so later init calls do nothing even if the
     * first one fails partway.
     */
    public boolean isInit = false;
    public String projectKey = "";
    public String mpmVersion = "";
    public String crashVersion = "";
    public String coreVersion = "";
    /**
     * Milliseconds since the epoch, taken when init runs; 0 before that.
     */
    public long launchTime = 0;
    public static String TAG = "CoreContext";

    public static CoreContext getInstance() {
        return coreContext;
    }

    public Context getAppContext() {
        if (appContext == null) {
            new ContextEmptyException();
        }
        return appContext;
    }

    public void setContext(Context context) {
        this.appContext = context;
    }

    public String getFlavor() {
        return flavor;
    }

    public void setFlavor(String flavor) {
        this.flavor = flavor;
    }

    public IMQAOption getOption() {
        return imqaOption;
    }

    public void setImqaOption(IMQAOption option) {
        imqaOption = option;
    }

    public boolean isInit() {
        return isInit;
    }

    /**
     * context, option and key must be non-null: the context is used to open SharedPreferences,
     * option.getMonitorThread() is called, and key.equals is called in saveProjectKey.
     */
    public void init(Context context, String flavor, IMQAOption option, String key) {
        if (!isInit) {
            isInit = true;
            this.appContext = context;
            this.flavor = flavor;
            this.imqaOption = option;
            this.projectKey = key;
            launchTime = System.currentTimeMillis();

            // If the BuildConfig class or its field is missing, the stack trace is logged and
            // coreVersion keeps its "" default instead of failing init.
            try {
                Class<?> clazz = Class.forName("io.ralvotro.core.BuildConfig");
                Field filed = clazz.getField("PUBLISH_VERSION");
                coreVersion = (String)filed.get(null);
            } catch (ClassNotFoundException e) {
                StringWriter errors = new StringWriter();
                e.printStackTrace(new PrintWriter(errors));
                Logger.e(TAG, errors.toString());
            } catch (NoSuchFieldException e) {
                StringWriter errors = new StringWriter();
                e.printStackTrace(new PrintWriter(errors));
                Logger.e(TAG, errors.toString());
            } catch (IllegalAccessException e) {
                StringWriter errors = new StringWriter();
                e.printStackTrace(new PrintWriter(errors));
                Logger.e(TAG, errors.toString());
            }

            // Same lookup for the mpm module, so mpmVersion stays "" when that class cannot be
            // found.
            try {
                Class<?> clazz = Class.forName("io.ralvotro.mpm.BuildConfig");
                Field filed = clazz.getField("PUBLISH_VERSION");
                mpmVersion = (String)filed.get(null);
            } catch (ClassNotFoundException e) {
                StringWriter errors = new StringWriter();
                e.printStackTrace(new PrintWriter(errors));
                Logger.e(TAG, errors.toString());
            } catch (NoSuchFieldException e) {
                StringWriter errors = new StringWriter();
                e.printStackTrace(new PrintWriter(errors));
                Logger.e(TAG, errors.toString());
            } catch (IllegalAccessException e) {
                StringWriter errors = new StringWriter();
                e.printStackTrace(new PrintWriter(errors));
                Logger.e(TAG, errors.toString());
            }

            // Same lookup for the crash module; crashVersion stays "" on failure.
            try {
                Class<?> clazz = Class.forName("io.ralvotro.crash.BuildConfig");
                Field filed = clazz.getField("PUBLISH_VERSION");
                crashVersion = (String)filed.get(null);
            } catch (ClassNotFoundException e) {
                StringWriter errors = new StringWriter();
                e.printStackTrace(new PrintWriter(errors));
                Logger.e(TAG, errors.toString());
            } catch (NoSuchFieldException e) {
                StringWriter errors = new StringWriter();
                e.printStackTrace(new PrintWriter(errors));
                Logger.e(TAG, errors.toString());
            } catch (IllegalAccessException e) {
                StringWriter errors = new StringWriter();
                e.printStackTrace(new PrintWriter(errors));
                Logger.e(TAG, errors.toString());
            }

            // These run after appContext is assigned because both read it through getAppContext.
            saveProjectKey(key);
            generateUUID();

            // The activity stack is emptied before the monitoring thread is started.
            ActivityStack.getInstance().clear();
            if(imqaOption.getMonitorThread()) {
                MonitoringThread.getInstance().start();
            }
            if (imqaOption.getSaveInternal()) {
                IMQADatabaseManager.getInstance().init();
            }
            ScreenReceiver.getInstance().init();

        }
    }

    /**
     * Reads "imqa_uuid" and writes a fresh random UUID only when none is stored, so the same id
     * survives across launches. The value is logged but not kept in a field. apply writes the
     * change in the background.
     */
    private void generateUUID() {
        SharedPreferences sharedPref = getAppContext().getSharedPreferences("pref", Context.MODE_PRIVATE);
        String uuid = sharedPref.getString("imqa_uuid", null);
        Logger.d("Common", LogOption.Type.INIT, "MPM Origin UUID", uuid);

        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            SharedPreferences.Editor editor = getAppContext().getSharedPreferences("pref", Context.MODE_PRIVATE).edit();
            editor.putString("imqa_uuid", uuid);
            editor.apply();
        }
    }

    /**
     * Compares against the saved key, which defaults to "", and writes only on a difference. For
     * example, saving "abc" over "abc" writes nothing, and saving "" when no key is stored also
     * writes nothing.
     */
    private void saveProjectKey(String projectKey) {
        SharedPreferences sharedPref = getAppContext().getSharedPreferences("pref", Context.MODE_PRIVATE);
        String str = sharedPref.getString("imqa_projectKey", "");

        if (!(projectKey.equals(str))) {
            SharedPreferences.Editor editor = getAppContext().getSharedPreferences("pref", Context.MODE_PRIVATE).edit();
            editor.putString("imqa_projectKey", projectKey);
            editor.apply();
        }
    }

    /**
     * Prefers the key given to init. If that is empty, for example before init runs, it returns
     * the key saved by an earlier run, or "" if none was saved.
     */
    public String getProjectKey() {
        if (projectKey.length() > 0) {
            return projectKey;
        } else {
            SharedPreferences sharedPref = getAppContext().getSharedPreferences("pref", Context.MODE_PRIVATE);
            return sharedPref.getString("imqa_projectKey", "");
        }

    }

    public String getMpmVersion() {
        return mpmVersion;
    }

    public String getCrashVersion() {
        return crashVersion;
    }

    public String getCoreVersion() {
        return coreVersion;
    }

    public long getLaunchTime() {
        return launchTime;
    }
}
