/*
 * Reports the result of a cart change or delete, with this one class used both as the envelope and
 * as the nested 'response' payload. procGubun tells which operation ran, and cartProductList names
 * the affected products by caPrdNo and rltnPrdSn.
 */
package com.galvetia.parecis.amore.obvora.net.parse.market;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MarketBasketCntAndDeleteList extends CommonResponse {

    @SerializedName(value = "saveResult")
    public boolean saveResult;
    @SerializedName(value = "response")
    public MarketBasketCntAndDeleteList response;
    @SerializedName(value = "procGubun")
    public String procGubun;   // 삭제 : D, 수정 : U
    /**
     * Null if the key is absent, so check it before iterating.
     */
    @SerializedName(value = "cartProductList")
    public List<CartProduces> cartProductList;

    public MarketBasketCntAndDeleteList getResponse() {
        return response;
    }


    /**
     * Each entry holds only the two ints that identify a cart line; either one reads 0 when its
     * key is missing.
     */
    public class CartProduces{

        @SerializedName(value = "caPrdNo")
        public int caPrdNo;             // 고유 상품코드
        @SerializedName(value = "rltnPrdSn")
        public int rltnPrdSn;           // 연관상품일련번호

    }


}
