/*
 * Gson reads one ordered product line into flat fields by key: strings, codes and int amounts, all
 * on one object. A nested response object is read into another instance, which getResponse
 * returns. mIsAllCheck sits beside the parsed values without a JSON key of its own.
 */
package com.galvetia.parecis.amore.obvora.net.parse.market;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MyOrderListInnerPrdMultiRes extends CommonResponse implements Serializable{

    @com.google.gson.annotations.SerializedName("response")
    public MyOrderListInnerPrdMultiRes response;

    @com.google.gson.annotations.SerializedName("prdMgntBsenSn")
    public int prdMgntBsenSn;

    @com.google.gson.annotations.SerializedName("prdMgntBsenNm")
    public String prdMgntBsenNm;

    @com.google.gson.annotations.SerializedName("odrNo")
    public String odrNo;

    @com.google.gson.annotations.SerializedName("brndNm")
    public String brndNm;

    @com.google.gson.annotations.SerializedName("prdNm")
    public String prdNm;

    @com.google.gson.annotations.SerializedName("optnPrdNm")
    public String optnPrdNm;

    @com.google.gson.annotations.SerializedName("dlvCmpnDttm")
    public String dlvCmpnDttm;

    @com.google.gson.annotations.SerializedName("invNo")
    public String invNo;

    @com.google.gson.annotations.SerializedName("chgSt")
    public String chgSt;

    @com.google.gson.annotations.SerializedName("caLogiBsenCd")
    public String caLogiBsenCd ;

    @com.google.gson.annotations.SerializedName("caOrdPrdStCd")
    public String caOrdPrdStCd ;

    @com.google.gson.annotations.SerializedName("caOrdPrdStNm")
    public String caOrdPrdStNm ;

    @com.google.gson.annotations.SerializedName("prdSplTyCd")
    public String prdSplTyCd ;

    @com.google.gson.annotations.SerializedName("dlvRlsDttm")
    public String dlvRlsDttm ;

    /**
     * Starts at 1, and Gson leaves a primitive untouched on JSON null, so a missing or null odrQty
     * reads as 1. A value of 2 or "2" gives 2, while 2.5 or a non-numeric string makes Gson throw.
     */
    @com.google.gson.annotations.SerializedName("odrQty")
    public  int odrQty = 1;

    @com.google.gson.annotations.SerializedName("odrPrdAmt")
    public int odrPrdAmt;

    @com.google.gson.annotations.SerializedName("optnPrdNo")
    public int optnPrdNo;

    @com.google.gson.annotations.SerializedName("odrPrdSn")
    public int odrPrdSn;
    @com.google.gson.annotations.SerializedName("rprsImgUrl")
    public String rprsImgUrl;
    @com.google.gson.annotations.SerializedName("prdSn")
    public int prdSn ;

    @com.google.gson.annotations.SerializedName("pntXchPrusPrdYn")
    public String pntXchPrusPrdYn ;

    public boolean mIsAllCheck = false;

    public MyOrderListInnerPrdMultiRes getResponse() {
        return response;
    }
}
