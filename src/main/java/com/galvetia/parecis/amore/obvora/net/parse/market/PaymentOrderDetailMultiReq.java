/*
 * Gson reads an order detail reply, and the response object becomes another instance of this
 * class, which getResponse returns. That instance holds string codes and values, int totals, a
 * nested InnerMemberDlplDTO and two arrays. mgntBsenList is read as MyOrderListInnerBsenMultiRes
 * groups, each carrying its own orderProductList. The top-level orderProductList holds
 * OrderDetailMultiResInnerOdrPrdList items directly.
 */
package com.galvetia.parecis.amore.obvora.net.parse.market;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;
import com.galvetia.parecis.amore.obvora.net.parse.market.model.InnerMemberDlplDTO;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 주문 상세조회
 */
public class PaymentOrderDetailMultiReq extends CommonResponse implements Serializable {

    public PaymentOrderDetailMultiReq getResponse() {
        return response;
    }

    @com.google.gson.annotations.SerializedName("response")
    public PaymentOrderDetailMultiReq response;

    @SerializedName("cnsrId")
    public String cnsrId;
    @SerializedName("dlvCustHpno")
    public String dlvCustHpno;
    /**
     * The JSON key is mgntBsenList while the field is odrBsenList. With no initializer it is null
     * when the key is absent, unlike orderProductList below, which starts empty.
     */
    @SerializedName("mgntBsenList")
    public List<MyOrderListInnerBsenMultiRes> odrBsenList;
    /**
     * 구매자E메일주소
     */
    @SerializedName("odrCustEmad")
    public String odrCustEmad;
    /**
     * 구매자휴대폰번호
     */
    @SerializedName("odrCustHpno")
    public String odrCustHpno;
    @SerializedName("odrCustNm")
    public String odrCustNm;
    /**
     * 구매상품수량
     */
    @SerializedName("odrPrdCnt")
    public int odrPrdCnt;

    @SerializedName("pntUseSalAmt")
    public int pntUseSalAmt;

    /**
     * Gson parses this nested object into an InnerMemberDlplDTO; it is null when the reply lacks
     * bscsDlplDto.
     */
    @com.google.gson.annotations.SerializedName("bscsDlplDto")
    public InnerMemberDlplDTO bscsDlplDto;


    @com.google.gson.annotations.SerializedName("autoAply")
    public String autoAply;

    @com.google.gson.annotations.SerializedName("fscrDlplYn")
    public String fscrDlplYn;

    @com.google.gson.annotations.SerializedName("dlvMsgCts")
    public String dlvMsgCts;

    @com.google.gson.annotations.SerializedName("dlvMsgCd")
    public String dlvMsgCd;

    @com.google.gson.annotations.SerializedName("dlplSn")
    public String dlplSn;

    @com.google.gson.annotations.SerializedName("dladZc")
    public String dladZc;

    @com.google.gson.annotations.SerializedName("dlvCustNm")
    public String dlvCustNm;

    @com.google.gson.annotations.SerializedName("dladMnad")
    public String dladMnad;

    @com.google.gson.annotations.SerializedName("dladDtad")
    public String dladDtad;

    @com.google.gson.annotations.SerializedName("kakaoUseYn")
    public String kakaoUseYn;

    /**
     * The total fields are ints: Gson accepts 12000 or "12000" and leaves 0 when the key is
     * missing or null. A fractional or non-numeric value makes Gson throw.
     */
    @com.google.gson.annotations.SerializedName("totalLprcAmt")
    public int totalLprcAmt;

    @com.google.gson.annotations.SerializedName("totalExpectBtpnPymt")
    public int totalExpectBtpnPymt;

    @com.google.gson.annotations.SerializedName("totalDisAmt")
    public int totalDisAmt;

    @com.google.gson.annotations.SerializedName("totalDlvStlmAmt")
    public int totalDlvStlmAmt;

    @com.google.gson.annotations.SerializedName("mbrSn")
    public int mbrSn;

    @com.google.gson.annotations.SerializedName("totalStlmAmt")
    public int totalStlmAmt;

    @com.google.gson.annotations.SerializedName("ownPnt")
    public int ownPnt;

    @com.google.gson.annotations.SerializedName("rmnBtPntAmt")
    public int rmnBtPntAmt;
    @com.google.gson.annotations.SerializedName("stlmMthCd")
    public String stlmMthCd;
    @com.google.gson.annotations.SerializedName("cnsrNm")
    public String cnsrNm;
    @com.google.gson.annotations.SerializedName("disPrc")
    public int disPrc;

    /**
     * Starts empty, so iteration works when the key is missing; an explicit JSON null still makes
     * it null.
     */
    @SerializedName("orderProductList")
    public List<OrderDetailMultiResInnerOdrPrdList> orderProductList = new ArrayList<>();

}
