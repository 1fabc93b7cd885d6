/*
 * Wraps the reply to the counselor-application lookup: Gson places the JSON "response" object in a
 * CounselorMappingDto, whose qustRegTsp stays an empty string when that key is absent.
 */
package com.galvetia.parecis.amore.obvora.net.parse.greating;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;
import com.galvetia.parecis.amore.obvora.net.parse.greating.model.CounselorMappingDto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 상담사 신청 여부 조회
 */
public class CounselorMapping extends CommonResponse implements Serializable {

    /**
     * Null when the reply has no "response" key, since Gson then never builds the DTO.
     */
    @SerializedName(value = "response")
    public CounselorMappingDto response;

    public final CounselorMappingDto getResponse() {
        return this.response;
    }

    public final void setResponse(CounselorMappingDto counselorMappingDto) {
        this.response = counselorMappingDto;
    }
}
