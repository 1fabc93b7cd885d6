/*
 * Declares a getContext method typed to return an Android Context.
 */
package toast.iap.core;

import android.content.Context;

public class ContextProvider {

    public Context getContext() {
        throw null;
    }
}
