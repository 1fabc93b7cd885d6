/*
 * Gson fills this from a reply whose "response" object carries a single password value,
 * intgrMbrPwd, inside a CommonResponse envelope.
 */
package com.galvetia.parecis.amore.obvora.net.parse.member;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import com.google.gson.annotations.SerializedName;

/**
 * 비밀번호 자동 완성 VO
 */
public class PasswordAutoVO extends CommonResponse {

    /**
     * This is null if the reply lacks "response". intgrMbrPwd is likewise null when its key is
     * missing, because Gson leaves unset fields at their defaults.
     */
    @SerializedName("response")
    public PasswordAutoResponse response;

    public PasswordAutoResponse getResponse() {
        return response;
    }

    public void setResponse(final PasswordAutoResponse response) {
        this.response = response;
    }

    /** 비밀번호 자동 완성 VO */
    public class PasswordAutoResponse {
        @SerializedName("intgrMbrPwd")
        public String intgrMbrPwd;  // 통합회원 비밀번호

        public String getIntgrMbrPwd() {
            return intgrMbrPwd;
        }

        public void setIntgrMbrPwd(final String intgrMbrPwd) {
            this.intgrMbrPwd = intgrMbrPwd;
        }
    }

}
