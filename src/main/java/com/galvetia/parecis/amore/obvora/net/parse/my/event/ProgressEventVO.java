/*
 * Envelope for the event list reply: CommonResponse plus a "response" body mapped to
 * ProgressEventResponse, which is null if the key is absent.
 */
package com.galvetia.parecis.amore.obvora.net.parse.my.event;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import com.google.gson.annotations.SerializedName;

/**
 * 나의 반응 - 진행중인 이벤트 조회 VO
 */
public class ProgressEventVO extends CommonResponse {

    @SerializedName("response")
    public ProgressEventResponse response;

    public ProgressEventResponse getResponse() {
        return response;
    }

    public void setResponse(final ProgressEventResponse response) {
        this.response = response;
    }

}
