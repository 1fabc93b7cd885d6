package com.galvetia.parecis.amore.obvora.net.parse.my.main;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import e.g.d.a.c_2;

/**
 * <pre>
 * 마이뷰티 메인
 *
 */
public class RegMyMainVO extends CommonResponse {

    /**
     * The main payload comes from the "response" key and is null when that key is missing.
     */
    @c_2("response")
    public MyMainData response;

    public MyMainData getResponse() {
        return response;
    }

    public void setResponse(MyMainData response) {
        this.response = response;
    }

}
