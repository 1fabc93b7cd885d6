package toast.push.core;

/**
 * Call the callback pushed upon empty user id.
 *
 */
public final class EmptyUserIdNotifier implements Runnable {

    public final TokenStringCallback callback;

    public EmptyUserIdNotifier(TokenStringCallback callback) {
        this.callback = callback;
    }

    /**
     * Reports code 102 with a null token, and no token request is made.
     */
    @Override
    public void run() {
        callback.onResult(new PushResult(102, "user id is null or empty"), null);
    }

}
