/*
 * Reply handler for a join request made from a counsellor list screen. On success it closes the
 * main screen instance, if one exists, starts the router, then closes the calling screen when it
 * is an Activity. A reply error, a transport failure and an HTTP error all do nothing.
 */
package app.greeting.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.galvetia.parecis.amore.obvora.activity.greating.GreatingMainActivity;
import com.galvetia.parecis.amore.obvora.activity.greating.GreatingRouter;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.greating.CareFoodMain;

/**
 * Handles the reply to a join request sent from a counsellor list screen: once the server accepts
 * it, the running main screen and the calling screen close and the care-food flow starts again
 * through the router.
 */
public final class GreetingIntroCallback implements AsyncCallback<CareFoodMain> {

    /**
     * The screen that made the request; it starts the router and is closed if it is an Activity.
     */
    public final Context context;

    public GreetingIntroCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onSuccess(CareFoodMain response) {
        // The main screen is looked up when the reply arrives; none running means there is nothing
        // to close.
        GreatingMainActivity main = GreatingMainActivity.Companion.getInstance();
        if (main != null) main.finish();
        // The router starts before the caller finishes.
        context.startActivity(new Intent(context, GreatingRouter.class));
        // Checked here, so a non-Activity context only skips the finish.
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /**
     * Nothing is shown and every screen stays open on this and the two paths below.
     */
    @Override
    public void onError(CareFoodMain response) {
    }

    @Override
    public void onFailure(Throwable t) {
    }

    @Override
    public void onHttpError(int statusCode) {
    }
}
