package com.galvetia.parecis.amore.obvora.net.parse.my.point;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import e.g.d.a.c_2;

/**
 * Same shape as RegExtPointVO, so a change to ExtPointResponse affects both.
 */
public class RegMyPointVO extends CommonResponse {

    @c_2("response")
    public ExtPointResponse response;

    public ExtPointResponse getResponse() {
        return response;
    }

    public void setResponse(ExtPointResponse response) {
        this.response = response;
    }
}
