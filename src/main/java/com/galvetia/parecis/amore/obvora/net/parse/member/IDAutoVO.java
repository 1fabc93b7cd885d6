/*
 * Gson fills this from a reply whose "response" object carries one member ID. The envelope extends
 * CommonResponse and uses the nested IDAutoResponse as its body type.
 */
package com.galvetia.parecis.amore.obvora.net.parse.member;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import com.google.gson.annotations.SerializedName;

/**
 * 아이디 자동 완성 VO
 */
public class IDAutoVO extends CommonResponse {

    /**
     * This stays null when the reply has no "response" key, so check it before reading intgrMbrId.
     */
    @SerializedName("response")
    public IDAutoResponse response;

    public IDAutoResponse getResponse() {
        return response;
    }

    public void setResponse(final IDAutoResponse response) {
        this.response = response;
    }

    /** 아이디 자동 완성 VO */
    public class IDAutoResponse {
        @SerializedName("intgrMbrId")
        public String intgrMbrId;  // 통합회원ID

        public String getIntgrMbrId() {
            return intgrMbrId;
        }

        public void setIntgrMbrId(final String intgrMbrId) {
            this.intgrMbrId = intgrMbrId;
        }
    }

}
