/*
 * Gson copies one JSON group into this object: three int fields, a name string, and an
 * orderProductList array of OrderDetailMultiResInnerOdrPrdList items. The mgntBsenList arrays of
 * MyOrderListInnerOrdMultiRes and PaymentOrderDetailMultiReq are read as lists of this type. So is
 * the orderProductList array of MyOrderListInnerOrdMultiRes.
 */
package com.galvetia.parecis.amore.obvora.net.parse.market;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyOrderListInnerBsenMultiRes extends CommonResponse implements Serializable {

    @com.google.gson.annotations.SerializedName("orderProductTotalCnt")
    public int orderProductTotalCnt;

    @com.google.gson.annotations.SerializedName("prdMgntBsenNm")
    public String prdMgntBsenNm;

    @com.google.gson.annotations.SerializedName("prdMgntBsenSn")
    public int prdMgntBsenSn;

    @com.google.gson.annotations.SerializedName("bscsDlcsAmt")
    public int bscsDlcsAmt;

    @com.google.gson.annotations.SerializedName("response")
    public MyOrderListInnerBsenMultiRes response;

    /**
     * Starts as an empty list, so a reply without orderProductList leaves it empty rather than
     * null; an explicit JSON null still sets it to null.
     */
    @SerializedName("orderProductList")
    public List<OrderDetailMultiResInnerOdrPrdList> orderProductList = new ArrayList<>();



    public MyOrderListInnerBsenMultiRes getResponse() {
        return response;
    }
}
