/*
 * Gson model extending CommonResponse that holds a list of ChgOdrInPrdReq rows plus fifteen flat
 * fields, all strings except the int dlcsAmt. Every field is public and annotated, so Gson can
 * both read and write it under the same keys. Seven of the keys match those of InnerMemberDlplDTO,
 * but here none of them has a "" default.
 */
package com.galvetia.parecis.amore.obvora.net.parse.market.model;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ReturnChangeNotPayModel extends CommonResponse implements Serializable {

    @SerializedName("productList")
    public List<ChgOdrInPrdReq> productList;

    @SerializedName("caOrdPrdChgTpCd")
    public String caOrdPrdChgTpCd;

    @SerializedName("caOrdPrdChgRsnCd")
    public String caOrdPrdChgRsnCd;

    @SerializedName("ordPrdChgOtnRsnTxt")
    public String ordPrdChgOtnRsnTxt;

    @SerializedName("dlvCustNm")
    public String dlvCustNm;

    @SerializedName("dlvCustCellTphn")
    public String dlvCustCellTphn;

    @SerializedName("dlplZip")
    public String dlplZip;

    @SerializedName("dlplBscsAddr")
    public String dlplBscsAddr;

    @SerializedName("dlplDtlAddr")
    public String dlplDtlAddr;

    @SerializedName("caDlvMsgCd")
    public String caDlvMsgCd;

    @SerializedName("dlvRqtrTxt")
    public String dlvRqtrTxt;

    @SerializedName("achlNm")
    public String achlNm;

    @SerializedName("bankCd")
    public String bankCd;

    @SerializedName("rfmnBnacNoEc")
    public String rfmnBnacNoEc;

    @SerializedName("dlcsAmt")
    public int dlcsAmt;

    @SerializedName("odrNo")
    public String odrNo;

    /**
     * One element of productList, made of three int keys that default to 0 when absent. It
     * implements Serializable because serializing the outer object also writes each list element,
     * and a non-serializable element would throw NotSerializableException.
     */
    public static class ChgOdrInPrdReq implements Serializable {

        @SerializedName("odrPrdSn")
        public int odrPrdSn;

        @SerializedName("optnPrdNo")
        public int optnPrdNo;

        @SerializedName("ordPrdChgReqQty")
        public int ordPrdChgReqQty;
    }
}
