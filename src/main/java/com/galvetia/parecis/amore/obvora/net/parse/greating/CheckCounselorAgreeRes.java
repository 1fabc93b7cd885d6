/*
 * Wraps the reply to the third-party consent check, with Gson mapping the JSON "response" object
 * into a CheckCounselorDto whose agreeYn holds the answer.
 */
package com.galvetia.parecis.amore.obvora.net.parse.greating;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;
import com.galvetia.parecis.amore.obvora.net.parse.greating.model.CheckCounselorDto;

import com.google.gson.annotations.SerializedName;

/**
 * 개인정보 제 3자제공동의 체크
 */
public final class CheckCounselorAgreeRes extends CommonResponse {

    /** 조회 결과 */
    @SerializedName(value = "response")
    public CheckCounselorDto response;

    /**
     * Returns null when the reply had no "response" object.
     */
    public final CheckCounselorDto getResponse() {
        return this.response;
    }

    public final void setResponse(CheckCounselorDto checkCounselorDto) {
        this.response = checkCounselorDto;
    }
}
