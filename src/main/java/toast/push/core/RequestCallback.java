/*
 * Callback through which PushProvider.requestToken reports a PushResult and a string.
 */
package toast.push.core;

public interface RequestCallback {

    void onResult(final PushResult result, final String jsonString);

}
