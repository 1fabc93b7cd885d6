/*
 * Envelope for the code-request reply: CommonResponse plus a "response" body mapped to
 * SendCertSmsResponse, which is null when the reply omits that key.
 */
package com.galvetia.parecis.amore.obvora.net.parse.member;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import com.google.gson.annotations.SerializedName;

/**
 * 본인 인증 - sms (인증 번호 요청) VO
 */
public class SendCertSmsVO extends CommonResponse {

    @SerializedName("response")
    public SendCertSmsResponse response;

    public SendCertSmsResponse getResponse() {
        return response;
    }

    public void setResponse(final SendCertSmsResponse response) {
        this.response = response;
    }

}
