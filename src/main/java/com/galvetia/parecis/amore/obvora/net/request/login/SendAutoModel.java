/*
 * Carries a single rsaPub string, which Gson writes into a JSON request body under the key rsaPub.
 */
package com.galvetia.parecis.amore.obvora.net.request.login;

import com.google.gson.annotations.SerializedName;

public class SendAutoModel {

    @SerializedName("rsaPub")
    public String rsaPub;

    public String getRsaPub() {
        return rsaPub;
    }

    public void setRsaPub(String rsaPub) {
        this.rsaPub = rsaPub;
    }
}
