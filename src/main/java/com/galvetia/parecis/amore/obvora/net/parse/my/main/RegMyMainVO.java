/*
 * Wraps the MyMainData body under the JSON key "response", next to whatever CommonResponse
 * declares; response stays null when the key is absent.
 */
package com.galvetia.parecis.amore.obvora.net.parse.my.main;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import com.google.gson.annotations.SerializedName;

/**
 * <pre>
 * 마이뷰티 메인
 *
 */
public class RegMyMainVO extends CommonResponse {

    @SerializedName("response")
    public MyMainData response;

    public MyMainData getResponse() {
        return response;
    }

    public void setResponse(MyMainData response) {
        this.response = response;
    }

}
