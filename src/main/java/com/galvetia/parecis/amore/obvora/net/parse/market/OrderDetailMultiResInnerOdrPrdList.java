/*
 * Gson fills one ordered product entry with flat fields: strings for names and codes, ints for
 * quantities and amounts, and a double for btpnPymtRate. It is the element type of the
 * orderProductList arrays in MyOrderListInnerBsenMultiRes, OrderMgntBsenInfoMulti and
 * PaymentOrderDetailMultiReq. Gson builds the object through the implicit no-argument constructor
 * before it copies the keys that are present. Fields with initializers therefore keep those values
 * when their key is missing.
 */
package com.galvetia.parecis.amore.obvora.net.parse.market;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderDetailMultiResInnerOdrPrdList extends CommonResponse implements Serializable{

    @SerializedName("optnPrdNm")
    public String optnPrdNm;

    @SerializedName("bassDlcsAmt")
    public int bassDlcsAmt;

    @SerializedName("uppPrdCtgNm")
    public String uppPrdCtgNm;

    @SerializedName("prdSplTyCd")
    public String prdSplTyCd;

    @SerializedName("rprsImg")
    public String rprsImg;

    @SerializedName("rprsImgUrl")
    public String rprsImgUrl;

    @SerializedName("uppPrdCtgCd")
    public String uppPrdCtgCd;

    @SerializedName("invnQty")
    public int invnQty;

    @SerializedName("prdSn")
    public int prdSn;

    @SerializedName("invNo")
    public String invNo;

    @SerializedName("odrPrdSn")
    public int odrPrdSn;

    @SerializedName("btpnPymtTgtPrdYn")
    public String btpnPymtTgtPrdYn  ;

    @SerializedName("prdNm")
    public String prdNm  ;

    @SerializedName("optnPrdNo")
    public int  optnPrdNo ;

    @SerializedName("lprcAmt")
    public int lprcAmt ;

    @SerializedName("odrNo")
    public String odrNo ;

    @SerializedName("brndNm")
    public String brndNm ;

    @SerializedName("stlmAmt")
    public int stlmAmt ;

    /**
     * Kept as a double, so a fractional rate such as 2.5 is read as is; the same key is an int in
     * OrderMgntBsenInfoMultiProduct and OrderProductDTOMulti.
     */
    @SerializedName("btpnPymtRate")
    public double btpnPymtRate ;

    @SerializedName("prdCtgCd")
    public String prdCtgCd ;

    /**
     * Defaults to 1, and Gson skips JSON null for a primitive, so both a missing and a null odrQty
     * read as 1.
     */
    @SerializedName("odrQty")
    public int odrQty = 1;

    @SerializedName("prdCtgNm")
    public String prdCtgNm ;

    @SerializedName("expectBtpnPymt")
    public int expectBtpnPymt ;

    @SerializedName("bassDlcsTyCd")
    public String bassDlcsTyCd ;

    @SerializedName("prdSalTyCd")
    public String prdSalTyCd ;

    @SerializedName("useBpnt")
    public int useBpnt ;

    @SerializedName("freeDlvCondAmt")
    public int freeDlvCondAmt ;

    @SerializedName("prdMgntBsenNm")
    public String prdMgntBsenNm ;

    @SerializedName("dlvCmpnDttm")
    public String dlvCmpnDttm ;

    @SerializedName("salPrc")
    public int salPrc;

    @SerializedName("dlvRlsDttm")
    public String dlvRlsDttm ;

    @SerializedName("prdMgntBsenSn")
    public int prdMgntBsenSn ;

    @SerializedName("prdCl")
    public String prdCl ;

    @SerializedName("odrPrdAmt")
    public int odrPrdAmt;

    @SerializedName("caLogiBsenCd")
    public String caLogiBsenCd;

    @SerializedName("pntXchPrusPrdYn")
    public String pntXchPrusPrdYn ;

    /**
     * Likewise defaults to 1 for a missing or null value; a non-numeric string makes Gson throw.
     */
    @SerializedName("ordPrdChgReqQty")
    public int ordPrdChgReqQty = 1;

    /**
     * These four status strings start empty, so a reply without them gives "" rather than null;
     * only an explicit JSON null makes them null.
     */
    @SerializedName("caOrdPrdStCd")
    public String caOrdPrdStCd = "";

    @SerializedName("chgSt")
    public String chgSt = "";

    @SerializedName("caOrdPrdStNm")
    public String caOrdPrdStNm = "";

    @SerializedName("chgStCd")
    public String chgStCd = "";

    @SerializedName("adltPrdCatYn")
    public String adltPrdCatYn;


    public boolean mIsAllCheck = false;

    @SerializedName("maxBpnt")
    public int maxBpnt = 0;

    public OrderDetailMultiResInnerOdrPrdList getResponse() {
        return response;
    }

    @SerializedName("response")
    public OrderDetailMultiResInnerOdrPrdList response;
}
