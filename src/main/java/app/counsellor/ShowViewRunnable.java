/*
 * Makes the given view visible when run, which lets the caller post the reveal to a handler or
 * view queue instead of doing it at once.
 */
package app.counsellor;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.APcontents.ContentDetailActivity;

public class ShowViewRunnable implements Runnable {
    public final ContentDetailActivity activity;
    public final View v;

    public ShowViewRunnable(ContentDetailActivity activity, View v){
        this.activity = activity;
        this.v=v;
    }

    @Override
    public void run() {
        v.setVisibility(View.VISIBLE);
    }
}
