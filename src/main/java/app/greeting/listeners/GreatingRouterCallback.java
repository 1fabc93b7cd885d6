/*
 * Feeds the outcome of the router's request back into GreatingRouter. Success and error responses
 * both go to routeByResponse, while a failure or an HTTP error status finishes the router screen
 * without routing.
 */
package app.greeting.listeners;

import com.galvetia.parecis.amore.obvora.activity.greating.GreatingRouter;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.greating.CareFoodMain;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class GreatingRouterCallback implements AsyncCallback<CareFoodMain> {

    public final GreatingRouter router;

    public GreatingRouterCallback(GreatingRouter router) {
        this.router = router;
    }

    @Override
    public void onError(@NotNull CareFoodMain response) {
        Intrinsics.checkParameterIsNotNull(response, "response");
        // Error responses are routed the same way as successes, so routeByResponse receives both
        // kinds.
        router.routeByResponse(response);
    }

    @Override
    public void onFailure(@NotNull Throwable t) {
        Intrinsics.checkParameterIsNotNull(t, "t");
        router.finish();
    }

    @Override
    public void onSuccess(@NotNull CareFoodMain response) {
        Intrinsics.checkParameterIsNotNull(response, "response");
        router.routeByResponse(response);
    }

    @Override
    public void onHttpError(int statusCode) {
        router.finish();
    }
}
