package com.galvetia.parecis.amore.obvora.net.parse.member;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import e.g.d.a.c_2;

/**
 * 본인 인증 - sms (인증 결과 확인) VO
 */
public class VerifyCertSmsVO extends CommonResponse {

    /**
     * VerifyCertSmsResponse is a top-level class and can be created without this VO.
     */
    @c_2("response")
    public VerifyCertSmsResponse response;

    public VerifyCertSmsResponse getResponse() {
        return response;
    }

    public void setResponse(final VerifyCertSmsResponse response) {
        this.response = response;
    }

}
