/*
 * Gson target that maps the response key to the same ExtPointResponse shape as RegExtPointVO. A
 * missing key leaves getResponse returning null.
 */
package com.galvetia.parecis.amore.obvora.net.parse.my.point;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import com.google.gson.annotations.SerializedName;

public class RegMyPointVO extends CommonResponse {

    @SerializedName("response")
    public ExtPointResponse response;

    public ExtPointResponse getResponse() {
        return response;
    }

    public void setResponse(ExtPointResponse response) {
        this.response = response;
    }
}
