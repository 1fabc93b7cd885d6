package toast.push.core;

/**
 * Interface definition for a callback to be invoked when push token request complete.
 *
 */
public interface TokenStringCallback {

    /**
     * Called when a token request finishes.
     *
     * @param result A {@link PushResult}
     * @param token  A push token
     */
    void onResult(PushResult result, String token);

}
