/*
 * Abstract base for push services. It keeps the context given at construction and leaves the push
 * type and token requests to subclasses, which PushServiceFactory creates through a single-Context
 * constructor.
 */
package toast.push.core;

import android.content.Context;

/**
 * Base class of ToastPush provider.
 *
 */
public abstract class PushProvider {

    public final Context mContext;

    public abstract String getPushType();

    public PushProvider(final Context context) {
        mContext = context;
    }

    public abstract void requestToken(final Context context, final RequestCallback callback);

}
