/*
 * Handles the reply to a care-food choice made on the counsellor selection screen. On success it
 * stores the inverse flag, closes any open main screen, restarts routing through GreatingRouter
 * and replaces the selection screen. The error, failure and HTTP error callbacks do nothing, so
 * the screen stays open.
 */
package app.greeting.listeners;

import android.content.Intent;

import com.galvetia.parecis.amore.obvora.activity.greating.GreatingMainActivity;
import com.galvetia.parecis.amore.obvora.activity.greating.GreatingRouter;
import com.galvetia.parecis.amore.obvora.activity.greating.GreatingSelCounsellorList;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.greating.CareFoodMain;

import app.util.AppPrefs;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class CareFoodCallback implements AsyncCallback<CareFoodMain> {

    public final GreatingSelCounsellorList list;
    public final String choice;

    public CareFoodCallback (GreatingSelCounsellorList list, String choice) {
        this.list = list;
        this.choice = choice;
    }

    @Override
    public void onSuccess(@NotNull CareFoodMain response) {
        Intrinsics.checkParameterIsNotNull(response, "response");
        // The stored flag is the opposite of choice: choice "N" saves "Y", and any other value,
        // including "Y", saves "N". A null choice would throw here.
        if (choice.equals("N")) {
            AppPrefs.setString("CARE_FOOD_KEY", "Y");
        } else {
            AppPrefs.setString("CARE_FOOD_KEY", "N");
        }
        // Closes the running main screen before routing again, so two main screens are not
        // stacked; the router may have come here before any main screen opened.
        GreatingMainActivity main = GreatingMainActivity.Companion.getInstance();
        if (main != null) main.finish();

        // The router is launched from list, and then list is finished so that back does not return
        // to the selection screen.
        Intent intent = new Intent(list, GreatingRouter.class);
        list.startActivity(intent);
        list.finish();
    }

    @Override
    public void onError(@NotNull CareFoodMain response) {

    }

    @Override
    public void onFailure(@NotNull Throwable t) {

    }

    @Override
    public void onHttpError(int statusCode) {

    }

}
