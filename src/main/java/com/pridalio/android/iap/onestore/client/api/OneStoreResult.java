/*
 * Maps a store response code to a two-value result through a.
 */
package com.pridalio.android.iap.onestore.client.api;

/**
 * The outcome of a store request, from the response code the store returns.
 */
public enum OneStoreResult {
    RESULT_OK,
    RESULT_ERROR;

    /**
     * Code 0 is success; any other code is an error.
     */
    public static OneStoreResult a(int responseCode) {
        // For example, 0 gives RESULT_OK, while 1 or -1 gives RESULT_ERROR.
        return responseCode == 0 ? RESULT_OK : RESULT_ERROR;
    }
}
