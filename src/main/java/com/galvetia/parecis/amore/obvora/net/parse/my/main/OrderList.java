/*
 * Maps one element of the myOrderList array in MyMainData, with each public field bound by Gson to
 * the JSON key in its @SerializedName. Identifiers and codes such as odrNo, odrStCd, logiCmpCd and
 * waybillno stay Strings, while values such as ordQty, lprcAmt and cloverNum are ints. No method
 * derives or checks anything: each getter and setter only reads or writes its field, so any rule
 * about valid values lives with the caller or the server.
 */
package com.galvetia.parecis.amore.obvora.net.parse.my.main;

import com.google.gson.annotations.SerializedName;

/**
 * <pre>
 * 마이뷰티 메인 - 주문 리스트 정보
 *
 */
public class OrderList {

    @SerializedName("brndNm")
    public String brndNm;

    /**
     * Kept as text rather than a boolean, so code reading it must compare the string itself; a
     * missing key leaves it null.
     */
    @SerializedName("cancelOrderYn")
    public String cancelOrderYn;

    @SerializedName("cloverNum")
    public int cloverNum;

    @SerializedName("logiCmpCd")
    public String logiCmpCd;

    /**
     * A missing key leaves 0, and a JSON number beyond the int range makes deserialization fail
     * instead of wrapping.
     */
    @SerializedName("lprcAmt")
    public int lprcAmt;

    /**
     * odrAcpDttm and odrStlmDttm are unparsed Strings, so comparing or formatting them needs a
     * parser on the caller's side.
     */
    @SerializedName("odrAcpDttm")
    public String odrAcpDttm;

    /**
     * Held as a String, so leading zeros or non-digit characters in the JSON value survive
     * unchanged.
     */
    @SerializedName("odrNo")
    public String odrNo;

    @SerializedName("odrStCd")
    public String odrStCd;

    @SerializedName("odrStlmDttm")
    public String odrStlmDttm;

    @SerializedName("optnPrdNm")
    public String optnPrdNm;

    /**
     * Unlike odrNo, this field is an int, so a non-numeric JSON value fails deserialization.
     */
    @SerializedName("optnPrdNo")
    public int optnPrdNo;

    @SerializedName("ordQty")
    public int ordQty;

    @SerializedName("prdNm")
    public String prdNm;

    @SerializedName("prdSn")
    public int prdSn;

    @SerializedName("prdSplTyCd")
    public String prdSplTyCd;

    @SerializedName("reviewWouPsbYn")
    public String reviewWouPsbYn;

    @SerializedName("rprsImgUrl")
    public String rprsImgUrl;

    /**
     * Stays null when the key is absent.
     */
    @SerializedName("waybillno")
    public String waybillno;

    public String getBrndNm() {
        return brndNm;
    }

    public void setBrndNm(String brndNm) {
        this.brndNm = brndNm;
    }

    public String getCancelOrderYn() {
        return cancelOrderYn;
    }

    public void setCancelOrderYn(String cancelOrderYn) {
        this.cancelOrderYn = cancelOrderYn;
    }

    public int getCloverNum() {
        return cloverNum;
    }

    public void setCloverNum(int cloverNum) {
        this.cloverNum = cloverNum;
    }

    public String getLogiCmpCd() {
        return logiCmpCd;
    }

    public void setLogiCmpCd(String logiCmpCd) {
        this.logiCmpCd = logiCmpCd;
    }

    public int getLprcAmt() {
        return lprcAmt;
    }

    public void setLprcAmt(int lprcAmt) {
        this.lprcAmt = lprcAmt;
    }

    public String getOdrAcpDttm() {
        return odrAcpDttm;
    }

    public void setOdrAcpDttm(String odrAcpDttm) {
        this.odrAcpDttm = odrAcpDttm;
    }

    public String getOdrNo() {
        return odrNo;
    }

    public void setOdrNo(String odrNo) {
        this.odrNo = odrNo;
    }

    public String getOdrStCd() {
        return odrStCd;
    }

    public void setOdrStCd(String odrStCd) {
        this.odrStCd = odrStCd;
    }

    public String getOdrStlmDttm() {
        return odrStlmDttm;
    }

    public void setOdrStlmDttm(String odrStlmDttm) {
        this.odrStlmDttm = odrStlmDttm;
    }

    public String getOptnPrdNm() {
        return optnPrdNm;
    }

    public void setOptnPrdNm(String optnPrdNm) {
        this.optnPrdNm = optnPrdNm;
    }

    public int getOptnPrdNo() {
        return optnPrdNo;
    }

    public void setOptnPrdNo(int optnPrdNo) {
        this.optnPrdNo = optnPrdNo;
    }

    public int getOrdQty() {
        return ordQty;
    }

    public void setOrdQty(int ordQty) {
        this.ordQty = ordQty;
    }

    public String getPrdNm() {
        return prdNm;
    }

    public void setPrdNm(String prdNm) {
        this.prdNm = prdNm;
    }

    public int getPrdSn() {
        return prdSn;
    }

    public void setPrdSn(int prdSn) {
        this.prdSn = prdSn;
    }

    public String getPrdSplTyCd() {
        return prdSplTyCd;
    }

    public void setPrdSplTyCd(String prdSplTyCd) {
        this.prdSplTyCd = prdSplTyCd;
    }

    public String getReviewWouPsbYn() {
        return reviewWouPsbYn;
    }

    public void setReviewWouPsbYn(String reviewWouPsbYn) {
        this.reviewWouPsbYn = reviewWouPsbYn;
    }

    public String getRprsImgUrl() {
        return rprsImgUrl;
    }

    public void setRprsImgUrl(String rprsImgUrl) {
        this.rprsImgUrl = rprsImgUrl;
    }

    public String getWaybillno() {
        return waybillno;
    }

    public void setWaybillno(String waybillno) {
        this.waybillno = waybillno;
    }

}
