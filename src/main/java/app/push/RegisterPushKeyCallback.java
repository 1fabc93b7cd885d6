/*
 * Receives the outcome of the push-key request made by PushRegistrationListener; error responses,
 * success, thrown failures and HTTP error codes all return without acting.
 */
package app.push;

import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.reward.response.ResponseText;

/**
 * Ignores the result of the push-key registration request.
 */
public class RegisterPushKeyCallback implements AsyncCallback<ResponseText> {

    /**
     * Holds the listener that made the request; none of the handlers here read it.
     */
    public final PushRegistrationListener owner;

    public RegisterPushKeyCallback(final PushRegistrationListener owner) {
        this.owner = owner;
    }

    @Override
    public void onError(final ResponseText response) {
    }

    @Override
    public void onSuccess(final ResponseText response) {
    }

    @Override
    public void onFailure(final Throwable error) {
    }

    @Override
    public void onHttpError(final int code) {
    }
}
