package toast.push.core;

/**
 * Call the callback pushed when ToastPush is not initialized.
 *
 */
public final class NotInitializedStringNotifier implements Runnable {

    public final TokenStringCallback callback;

    public NotInitializedStringNotifier(TokenStringCallback callback) {
        this.callback = callback;
    }

    /**
     * The token is always null because no request was made.
     */
    @Override
    public void run() {
        callback.onResult(PushResult.notInitialized(), null);
    }

}
