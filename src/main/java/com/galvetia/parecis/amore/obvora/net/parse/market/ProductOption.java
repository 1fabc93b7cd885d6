/*
 * Gson target for the product option reply, with the shared reply fields coming from
 * CommonResponse. The payload under the "response" key becomes a PrdOptionListDTO, reached through
 * getResponse, which returns null when that key is absent. The payload holds the option rows, the
 * limit flags and quantities, and the user's ordered quantity.
 */
package com.galvetia.parecis.amore.obvora.net.parse.market;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;
import com.galvetia.parecis.amore.obvora.net.parse.market.model.ProductOptionDTO;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductOption extends CommonResponse {

    @SerializedName("response")
    public PrdOptionListDTO response;

    public PrdOptionListDTO getResponse() {
        return response;
    }

    /**
     * Absent int keys stay 0 here, so a limit quantity of 0 reads the same as a missing one. The
     * Yn strings stay null when absent. A non-numeric JSON value in any int field makes Gson
     * throw, and the whole reply fails to parse.
     */
    public static class PrdOptionListDTO {

        @SerializedName("optionList")
        public List<ProductOptionDTO> optionList;

        @SerializedName("stlmAmtYear")
        public int stlmAmtYear;

        @SerializedName("stlmAmtMonth")
        public int stlmAmtMonth;

        @SerializedName("tm1MaxOdrRstYn")//년증 최대주문제한 년증최대제한수량점검할 경우 ="Y",각 년증 최대제한수량 모두 미점검일 경우 ="N"
        public String tm1MaxOdrRstYn;

        @SerializedName("prdSalTyCd")
        public String prdSalTyCd;

        @SerializedName("tm1MaxOdrRstQty")//1년중최대주문제한수량
        public int tm1MaxOdrRstQty;

        @SerializedName("userOdrQty")//user총구매량(주문번호기준주문건중주문접수완료및적립완료상태,반품/교환/환불신청/처리중상태를제외한(주문수량-반품/교환/환불신청/처리중수량))수량합/반품/교환/환불완료수량제외
        public int userOdrQty;

        @SerializedName("prdSn")
        public String prdSn;

        @SerializedName("pcptMaxOdrRstYn")//1인최대주문제한점검할 경우="Y",최대제한수량미점검할 경우="N"
        public String pcptMaxOdrRstYn;

        @SerializedName("pcptMaxOdrRstQty")//1인최대주문제한수량
        public int pcptMaxOdrRstQty;


    }

}
