/*
 * Gson target for seller details, with CommonResponse fields at the top and one SellerInfoDTO
 * under "response". getResponse returns null when that key is absent. Every field in the DTO is a
 * String except prdMgntBsenSn.
 */
package com.galvetia.parecis.amore.obvora.net.parse.market;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import com.google.gson.annotations.SerializedName;

public class SellerInfo extends CommonResponse {

    @SerializedName("response")
    public SellerInfoDTO response;

    public SellerInfoDTO getResponse() {
        return response;
    }

    public static class SellerInfoDTO {

        @SerializedName("mlorNo")
        public String mlorNo;

        @SerializedName("rprsTphn")
        public String rprsTphn;

        @SerializedName("prdMgntBsenNm")
        public String prdMgntBsenNm;

        /**
         * Mapped as int, so a missing key leaves 0. A non-numeric JSON value here makes Gson
         * throw, and the whole reply then fails to parse.
         */
        @SerializedName("prdMgntBsenSn")
        public int prdMgntBsenSn;

        @SerializedName("prdMgntBsenBsprNo")
        public String prdMgntBsenBsprNo;

        @SerializedName("rprvNm")
        public String rprvNm;

        @SerializedName("caPrdMgntBsenAddr")
        public String caPrdMgntBsenAddr;

        @SerializedName("rprsEmad")
        public String rprsEmad;
    }

}
