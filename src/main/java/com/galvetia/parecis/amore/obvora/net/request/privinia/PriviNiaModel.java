/*
 * Holds the single prdRevwCts text, written by Gson under that key and reachable directly or
 * through the getter and setter.
 */
package com.galvetia.parecis.amore.obvora.net.request.privinia;

import com.google.gson.annotations.SerializedName;

public class PriviNiaModel {

    @SerializedName("prdRevwCts")
    public String prdRevwCts;

    public String getPrdRevwCts() {
        return prdRevwCts;
    }

    public void setPrdRevwCts(String prdRevwCts) {
        this.prdRevwCts = prdRevwCts;
    }
}
