/*
 * Gson reads one product entry into fields that all start with a value, except response, so a
 * missing key never leaves these null. Every field except btpnPymtRate and expectBtpnPymt is a
 * String, including counts and prices. A JSON 12000 therefore becomes the text "12000", and
 * callers must parse it before doing arithmetic.
 */
package com.galvetia.parecis.amore.obvora.net.parse.market;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderMgntBsenInfoMultiProduct extends CommonResponse implements Serializable{

    /**
     * Has no initializer, unlike the other fields, so it is null when the reply has no response
     * object.
     */
    @SerializedName("response")
    public OrderMgntBsenInfoMultiProduct response;

    @SerializedName("rprsImg")
    public String rprsImg="";

    @SerializedName("prdNm")
    public String prdNm="";



    @SerializedName("brndNm")
    public String brndNm="";



    /**
     * An int here, so a fractional rate such as 2.5 makes Gson throw while parsing. A JSON null or
     * a missing key leaves 0.
     */
    @SerializedName("btpnPymtRate")
    public int btpnPymtRate=0;

    @SerializedName("btpnPymtTgtPrdYn")
    public String btpnPymtTgtPrdYn="";



    @SerializedName("expectBtpnPymt")
    public int expectBtpnPymt=0;



    @SerializedName("freeDlvCondAmt")
    public String freeDlvCondAmt="";



    @SerializedName("fscrTsp")
    public String fscrTsp="";



    @SerializedName("invnQty")
    public String invnQty="";



    @SerializedName("lprcAmt")
    public String lprcAmt="";



    @SerializedName("maxBpnt")
    public String maxBpnt="";



    @SerializedName("odrQty")
    public String odrQty="";



    @SerializedName("optnPrdNm")
    public String optnPrdNm="";

    @SerializedName("ordCnt")
    public String ordCnt="";



    @SerializedName("optnPrdNo")
    public String optnPrdNo="";



    @SerializedName("pntUsePer")
    public String pntUsePer="";



    @SerializedName("pntUseSalAmt")
    public String pntUseSalAmt="";



    @SerializedName("pntXchPrusPrdYn")
    public String pntXchPrusPrdYn="";



    @SerializedName("prdCl")
    public String prdCl="";

    @SerializedName("prdCtgCd")
    public String prdCtgCd="";



    @SerializedName("prdCtgNm")
    public String prdCtgNm="";



    @SerializedName("prdMgntBsenNm")
    public String prdMgntBsenNm="";



    @SerializedName("prdMgntBsenSn")
    public String prdMgntBsenSn="";



    @SerializedName("prdMngEtNm")
    public String prdMngEtNm="";



    @SerializedName("prdSalTyCd")
    public String prdSalTyCd="";



    @SerializedName("prdSn")
    public String prdSn="";



    @SerializedName("prdSplTyCd")
    public String prdSplTyCd="";

    @SerializedName("salPrc")
    public String salPrc="";



    @SerializedName("salSspnYn")
    public String salSspnYn="";



    @SerializedName("stlmAmt")
    public String stlmAmt="";



    @SerializedName("useBpnt")
    public String useBpnt="";






}
