/*
 * Wraps the account and password check result: Gson fills the inherited CommonResponse fields and
 * puts the MyDto found under the "response" key, which getResponse returns, or null when the key
 * is absent.
 */
package com.galvetia.parecis.amore.obvora.net.parse.my.password;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;
import com.galvetia.parecis.amore.obvora.net.parse.my.profile.MyDto;

import com.google.gson.annotations.SerializedName;

/**
 * 아이디 비밀번호 확인.
 */
public class CheckMyPassword extends CommonResponse {

    /**아이디 비밀번호 확인 정보*/
    @SerializedName("response")
    public MyDto response;

    public MyDto getResponse() {
        return response;
    }

    public void setResponse(MyDto response) {
        this.response = response;
    }
}
