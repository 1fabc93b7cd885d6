package toast.push.core;

/**
 * Interface definition for a callback to be invoked when push token request complete.
 *
 */
public interface TokenCallback {

    /**
     * Called when a token request finishes.
     *
     * @param result    A {@link PushResult}
     * @param tokenInfo A {@link PushTokenInfo}
     */
    void onResult(final PushResult result, final PushTokenInfo tokenInfo);

}
