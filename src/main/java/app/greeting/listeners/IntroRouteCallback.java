/*
 * Leaves the intro screen for the router once a care food request succeeds. It starts the router
 * screen from the intro activity and then finishes the intro so it drops off the back stack. The
 * response content is not read, and the error and failure callbacks leave the intro screen open.
 */
package app.greeting.listeners;

import android.content.Intent;

import com.galvetia.parecis.amore.obvora.activity.greating.GreatingIntroActivity;
import com.galvetia.parecis.amore.obvora.activity.greating.GreatingRouter;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.greating.CareFoodMain;

import org.jetbrains.annotations.NotNull;

public final class IntroRouteCallback implements AsyncCallback<CareFoodMain> {

    public final GreatingIntroActivity activity;

    public IntroRouteCallback(@NotNull GreatingIntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CareFoodMain response) {
        Intent intent = new Intent(this.activity, GreatingRouter.class);
        this.activity.startActivity(intent);
        this.activity.finish();
    }

    @Override
    public void onError(CareFoodMain response) {
    }

    @Override
    public void onHttpError(int i) {
    }

    @Override
    public void onFailure(@NotNull Throwable t) {
    }
}
