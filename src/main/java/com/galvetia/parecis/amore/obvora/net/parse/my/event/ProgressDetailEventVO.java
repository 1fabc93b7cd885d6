/*
 * Envelope for one event's detail reply: CommonResponse plus a "response" body mapped to
 * ProgressDetailEventResponse, which is null if the reply lacks that key.
 */
package com.galvetia.parecis.amore.obvora.net.parse.my.event;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import com.google.gson.annotations.SerializedName;

/**
 * 나의 반응 - 진행중인 이벤트 상세 조회 VO
 */
public class ProgressDetailEventVO extends CommonResponse {

    @SerializedName("response")
    public ProgressDetailEventResponse response;

    public ProgressDetailEventResponse getResponse() {
        return response;
    }

    public void setResponse(final ProgressDetailEventResponse response) {
        this.response = response;
    }

}
