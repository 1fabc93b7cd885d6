package com.galvetia.parecis.amore.obvora.net.parse.member;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import e.g.d.a.c_2;

/**
 * 본인 인증 - sms (인증 번호 요청) VO
 */
public class SendCertSmsVO extends CommonResponse {

    /**
     * SendCertSmsResponse is a top-level class, so it can be created without this VO.
     */
    @c_2("response")
    public SendCertSmsResponse response;

    public SendCertSmsResponse getResponse() {
        return response;
    }

    public void setResponse(final SendCertSmsResponse response) {
        this.response = response;
    }

}
