/*
 * Holds the reply to the 뷰티치유푸드 lookup, alongside whatever CommonResponse declares, with Gson
 * placing the JSON "response" object into a GreatingMemberDto.
 */
package com.galvetia.parecis.amore.obvora.net.parse.greating;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;
import com.galvetia.parecis.amore.obvora.net.parse.greating.model.GreatingMemberDto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 뷰티치유푸드 조회
 */
public class CareFoodMain extends CommonResponse implements Serializable {

    /**
     * Stays null when the reply carries no "response" key, so callers check it before reading
     * member data.
     */
    @SerializedName(value = "response")
    public GreatingMemberDto response;

    public final GreatingMemberDto getResponse() {
        return this.response;
    }

    public final void setResponse(GreatingMemberDto greatingMemberDto) {
        this.response = greatingMemberDto;
    }
}
