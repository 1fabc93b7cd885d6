/*
 * After a request from the counsellor change screen succeeds, reopens routing through
 * GreatingRouter and closes the change screen without reading the response content. The error and
 * failure callbacks only check their argument for null, and the HTTP error callback does nothing,
 * so the screen stays open in those cases.
 */
package app.greeting.listeners;

import android.content.Intent;

import com.galvetia.parecis.amore.obvora.activity.greating.GreatingCounsellorChangeList;
import com.galvetia.parecis.amore.obvora.activity.greating.GreatingRouter;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.greating.CareFoodMain;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class ChangeListRouterCallback implements AsyncCallback<CareFoodMain> {

    public final GreatingCounsellorChangeList list;

    public ChangeListRouterCallback(GreatingCounsellorChangeList list) {
        this.list = list;
    }

    @Override
    public void onSuccess(@NotNull CareFoodMain response) {
        Intrinsics.checkParameterIsNotNull(response, "response");
        // The router is launched first and list is finished afterwards, so back from the routed
        // screen does not return to the change list.
        Intent intent = new Intent(list, GreatingRouter.class);
        list.startActivity(intent);
        list.finish();
    }

    @Override
    public void onError(@NotNull CareFoodMain response) {
        Intrinsics.checkParameterIsNotNull(response, "response");
    }

    @Override
    public void onFailure(@NotNull Throwable t) {
        Intrinsics.checkParameterIsNotNull(t, "t");
    }

    @Override
    public void onHttpError(int statusCode) {

    }
}
