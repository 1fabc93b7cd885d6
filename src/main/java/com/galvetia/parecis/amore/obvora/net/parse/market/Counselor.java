package com.galvetia.parecis.amore.obvora.net.parse.market;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Parses a reply whose 'response' key holds an array. Each element becomes a CounselorDTO of five
 * string fields, and getResponse returns that list, or null when the key is missing.
 */
public class Counselor extends CommonResponse {

    @SerializedName(value = "response")
    public List<CounselorDTO> response;

    public List<CounselorDTO> getResponse() {
        return response;
    }


    public static class CounselorDTO{
        @SerializedName(value = "agncFormalNm")
        public String agncFormalNm;

        @SerializedName(value = "cnsrPrtnId")
        public String cnsrPrtnId;

        @SerializedName(value = "prtnNm")
        public String prtnNm;
        @SerializedName(value = "cnsrHpNo")
        public String cnsrHpNo;

        /**
         * Kept as a string, so any numeric use needs parsing first.
         */
        @SerializedName(value = "duration")
        public String duration;
    }

}
