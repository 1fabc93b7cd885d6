/*
 * Hides the soft keyboard on StartSelectActivity when run, so the step can be queued to happen
 * after the screen has settled.
 */
package app.screen;

import com.galvetia.parecis.amore.obvora.activity.StartSelectActivity;

import app.util.AppUtils;

public class SelectInitRunnable implements Runnable {
    public final StartSelectActivity activity;
    public SelectInitRunnable(StartSelectActivity activity){this.activity = activity;}
    @Override
    public void run() {
        AppUtils.hideKeyboard(activity);
    }
}
