/*
 * Gson target for a point reply, extending CommonResponse: the JSON object under the response key
 * becomes an ExtPointResponse, reached through getResponse.
 */
package com.galvetia.parecis.amore.obvora.net.parse.my.point;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import com.google.gson.annotations.SerializedName;

public class RegExtPointVO extends CommonResponse {

    @SerializedName("response")
    public ExtPointResponse response;

    public ExtPointResponse getResponse() {
        return response;
    }

    public void setResponse(ExtPointResponse response) {
        this.response = response;
    }
}
