package com.galvetia.parecis.amore.obvora.net.parse.my.main;

import e.g.d.a.c_2;

/**
 * <pre>
 * 마이뷰티 메인 - 주문 리스트 정보
 *
 */
public class OrderList {

    /**
     * This is one order row from the "myOrderList" key of MyMainData.
     */
    @c_2("brndNm")
    public String brndNm;

    /**
     * The Yn-style flags are kept as Strings, with null when missing. Callers interpret the text.
     */
    @c_2("cancelOrderYn")
    public String cancelOrderYn;

    @c_2("cloverNum")
    public int cloverNum;

    @c_2("logiCmpCd")
    public String logiCmpCd;

    /**
     * The int fields default to 0 when their key is missing, so 0 may mean absent.
     */
    @c_2("lprcAmt")
    public int lprcAmt;

    /**
     * The order timestamps stay as raw Strings, and their format is set by the sender.
     */
    @c_2("odrAcpDttm")
    public String odrAcpDttm;

    /**
     * The order number is a String while prdSn and optnPrdNo are ints, so the two kinds of
     * identifier are not interchangeable.
     */
    @c_2("odrNo")
    public String odrNo;

    @c_2("odrStCd")
    public String odrStCd;

    @c_2("odrStlmDttm")
    public String odrStlmDttm;

    @c_2("optnPrdNm")
    public String optnPrdNm;

    /**
     * A missing option leaves 0 here, not null.
     */
    @c_2("optnPrdNo")
    public int optnPrdNo;

    @c_2("ordQty")
    public int ordQty;

    @c_2("prdNm")
    public String prdNm;

    @c_2("prdSn")
    public int prdSn;

    @c_2("prdSplTyCd")
    public String prdSplTyCd;

    @c_2("reviewWouPsbYn")
    public String reviewWouPsbYn;

    @c_2("rprsImgUrl")
    public String rprsImgUrl;

    /**
     * This may be null before shipment data exists. It pairs with logiCmpCd.
     */
    @c_2("waybillno")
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
