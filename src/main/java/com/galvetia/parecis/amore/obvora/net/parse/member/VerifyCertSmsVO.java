/*
 * Envelope for the verification reply: CommonResponse plus a "response" body mapped to
 * VerifyCertSmsResponse, which is left null if the key is missing.
 */
package com.galvetia.parecis.amore.obvora.net.parse.member;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import com.google.gson.annotations.SerializedName;

/**
 * 본인 인증 - sms (인증 결과 확인) VO
 */
public class VerifyCertSmsVO extends CommonResponse {

    @SerializedName("response")
    public VerifyCertSmsResponse response;

    public VerifyCertSmsResponse getResponse() {
        return response;
    }

    public void setResponse(final VerifyCertSmsResponse response) {
        this.response = response;
    }

}
