/*
 * Gson fills this from a reply whose "response" object carries clvrCo. Its inner class is named
 * IDAutoResponse, but it is a separate type from IDAutoVO.IDAutoResponse and holds only clvrCo.
 */
package com.galvetia.parecis.amore.obvora.net.parse.member;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import com.google.gson.annotations.SerializedName;

/**
 * 클로버 update VO
 */
public class MissionCloverVO extends CommonResponse {

    @SerializedName("response")
    public IDAutoResponse response;

    public IDAutoResponse getResponse() {
        return response;
    }

    public void setResponse(final IDAutoResponse response) {
        this.response = response;
    }

    /** 클로버 update VO */
    public class IDAutoResponse {
        /**
         * clvrCo is kept as a String, so any number in it must be parsed before it is used in
         * arithmetic.
         */
        @SerializedName("clvrCo")
        public String clvrCo;  // 클로버

        public String getClvrCo() {
            return clvrCo;
        }

        public void setClvrCo(final String clvrCo) {
            this.clvrCo = clvrCo;
        }
    }

}
