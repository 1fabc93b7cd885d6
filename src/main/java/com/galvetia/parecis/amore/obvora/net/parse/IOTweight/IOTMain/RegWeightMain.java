/*
 * Wraps a MainResponse under the "response" key beside any inherited CommonResponse fields;
 * response is null when that key is absent.
 */
package com.galvetia.parecis.amore.obvora.net.parse.IOTweight.IOTMain;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import com.google.gson.annotations.SerializedName;

public class RegWeightMain extends CommonResponse {

    @SerializedName("response")
    public MainResponse response;

    public MainResponse getResponse() {
        return response;
    }

    public void setResponse(MainResponse response) {
        this.response = response;
    }
}
