/*
 * Wraps a reply in a CommonResponse envelope and maps its "response" object onto MyDto, imported
 * from the profile package, so that type's fields decide what is read.
 */
package com.galvetia.parecis.amore.obvora.net.parse.member;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;
import com.galvetia.parecis.amore.obvora.net.parse.my.profile.MyDto;

import com.google.gson.annotations.SerializedName;

/**
 * 추천인 존재 여부 VO
 */
public class RecommenderCheckVO extends CommonResponse {

    @SerializedName("response")
    public MyDto response;

    public MyDto getResponse() {
        return response;
    }

    public void setResponse(MyDto response) {
        this.response = response;
    }

}
