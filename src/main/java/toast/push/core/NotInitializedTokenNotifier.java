package toast.push.core;

/**
 * Call the callback pushed when ToastPush is not initialized.
 *
 */
public final class NotInitializedTokenNotifier implements Runnable {

    public final TokenCallback callback;

    public NotInitializedTokenNotifier(TokenCallback callback) {
        this.callback = callback;
    }

    /**
     * The token info is always null because no request was made.
     */
    @Override
    public void run() {
        callback.onResult(PushResult.notInitialized(), null);
    }

}
