package toast.push.core;

/**
 * Records whether the token request succeeded, then forwards the result.
 *
 */
public final class SuccessFlagCallback implements TokenStringCallback {

    public final TokenStringCallback delegate;

    public SuccessFlagCallback(TokenStringCallback delegate) {
        this.delegate = delegate;
    }

    /**
     * The flag is updated before the delegate runs, so the delegate already sees it; any failure
     * clears it.
     */
    @Override
    public void onResult(PushResult result, String token) {
        PushManager.setAllowed(result.isSuccess());

        delegate.onResult(result, token);
    }

}
