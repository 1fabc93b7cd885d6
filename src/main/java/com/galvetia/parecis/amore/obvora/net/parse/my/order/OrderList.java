/*
 * Models the order-list payload. Gson builds myOrderList from the JSON array under myOrderList,
 * one MyOrderList per element, and reads totalCnt from its own key. RegOrderList carries an
 * OrderList under response. totalCnt is text and is never derived from the list, so it need not
 * equal myOrderList.size(). If the list key is missing, the field is null rather than an empty
 * list. Each MyOrderList row also has an isSel flag that the response can set or that code can set
 * through setSel.
 */
package com.galvetia.parecis.amore.obvora.net.parse.my.order;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 주문 리스트
 *
 */

public class OrderList {
    // 주문 목록
    @SerializedName("myOrderList")
    public List<MyOrderList> myOrderList;
    // 총건수
    @SerializedName("totalCnt")
    public String totalCnt;

    /**
     * Returns the list Gson built, or null if the key was absent or null, so callers must check
     * before iterating. The field itself is returned, so changes made through it affect this
     * object.
     */
    public List<MyOrderList> getMyOrderList() {
        return myOrderList;
    }

    /**
     * The count is a String. Integer.parseInt on it throws NumberFormatException when it is null
     * or not numeric, so parsing needs a guard.
     */
    public String getTotalCnt() {
        return totalCnt;
    }

    /**
     * Stores the given reference, so later changes to the caller's list show up here.
     */
    public void setMyOrderList(List<MyOrderList> myOrderList) {
        this.myOrderList = myOrderList;
    }

    public void setTotalCnt(String totalCnt) {
        this.totalCnt = totalCnt;
    }

    /**
     * One row of the order list. Its fields overlap with OrderDetail, but caOdrNo and odrPrdSn
     * appear only here. Because it is a static nested class, Gson can build it with the implicit
     * no-argument constructor and needs no enclosing OrderList instance, so the field initializers
     * run before the JSON values are applied.
     */
    public static class MyOrderList {
        // 브랜드명
        @SerializedName("brndNm")
        public String brndNm;
        // 대상오더번호
        @SerializedName("caOdrNo")
        public String caOdrNo;
        // 주문전체취소 가능 여부
        @SerializedName("cancelOrderYn")
        public String cancelOrderYn;
        // 클로버 수량
        @SerializedName("cloverNum")
        public int cloverNum;
        // 택배사코드
        @SerializedName("logiCmpCd")
        public String logiCmpCd;
        // 상품가격
        @SerializedName("lprcAmt")
        public int lprcAmt;
        // 주문접수일시
        @SerializedName("odrAcpDttm")
        public String odrAcpDttm;
        // 주문번호
        @SerializedName("odrNo")
        public String odrNo;
        // 주문상세시리얼번호
        @SerializedName("odrPrdSn")
        public int odrPrdSn = 0;
        // 주문상태명
        @SerializedName("odrStCd")
        public String odrStCd;
        // 결제일시
        @SerializedName("odrStlmDttm")
        public String odrStlmDttm;
        // 옵션상품명
        @SerializedName("optnPrdNm")
        public String optnPrdNm;
        // 옵션상품번호
        @SerializedName("optnPrdNo")
        public int optnPrdNo;
        // 주문수량
        @SerializedName("ordQty")
        public int ordQty;
        // 포인트가산상품여부
        @SerializedName("pntXchPrusPrdYn")
        public String pntXchPrusPrdYn;
        // 판매가격
        @SerializedName("prdAmt")
        public String prdAmt;
        // 상품명
        @SerializedName("prdNm")
        public String prdNm;
        // 상품번호
        @SerializedName("prdSn")
        public int prdSn;
        // 상품구분코드
        @SerializedName("prdSplTyCd")
        public String prdSplTyCd;
        // 후기작성불가여부
        @SerializedName("reviewWouPsbYn")
        public String reviewWouPsbYn;
        // 대표이미지정보
        @SerializedName("rprsImgUrl")
        public String rprsImgUrl;
        // 송장번호
        @SerializedName("waybillno")
        public String waybillno;

        public boolean isSel = false;

        public String getBrndNm() {
            return brndNm;
        }

        public String getCaOdrNo() {
            return caOdrNo;
        }

        public String getCancelOrderYn() {
            return cancelOrderYn;
        }

        public int getCloverNum() {
            return cloverNum;
        }

        public String getLogiCmpCd() {
            return logiCmpCd;
        }

        public int getLprcAmt() {
            return lprcAmt;
        }

        public String getOdrAcpDttm() {
            return odrAcpDttm;
        }

        public String getOdrNo() {
            return odrNo;
        }

        /**
         * Returns 0 when the key is absent or null, the same as the explicit initializer, so 0
         * cannot be told apart from a missing value.
         */
        public int getOdrPrdSn() {
            return odrPrdSn;
        }

        public String getOdrStCd() {
            return odrStCd;
        }

        public String getOdrStlmDttm() {
            return odrStlmDttm;
        }

        public String getOptnPrdNm() {
            return optnPrdNm;
        }

        public int getOptnPrdNo() {
            return optnPrdNo;
        }

        public int getOrdQty() {
            return ordQty;
        }

        public String getPntXchPrusPrdYn() {
            return pntXchPrusPrdYn;
        }

        /**
         * The price is text, as in OrderDetail, so numeric use needs parsing with a guard for
         * null.
         */
        public String getPrdAmt() {
            return prdAmt;
        }

        public String getPrdNm() {
            return prdNm;
        }

        public int getPrdSn() {
            return prdSn;
        }

        public String getPrdSplTyCd() {
            return prdSplTyCd;
        }

        public String getReviewWouPsbYn() {
            return reviewWouPsbYn;
        }

        public String getRprsImgUrl() {
            return rprsImgUrl;
        }

        public String getWaybillno() {
            return waybillno;
        }

        /**
         * Reports the row's selection flag, which is false unless setSel, a direct field write or
         * an isSel key in the JSON changed it.
         */
        public boolean isSel() {
            return isSel;
        }

        public void setBrndNm(String brndNm) {
            this.brndNm = brndNm;
        }

        public void setCaOdrNo(String caOdrNo) {
            this.caOdrNo = caOdrNo;
        }

        public void setCancelOrderYn(String cancelOrderYn) {
            this.cancelOrderYn = cancelOrderYn;
        }

        public void setCloverNum(int cloverNum) {
            this.cloverNum = cloverNum;
        }

        public void setLogiCmpCd(String logiCmpCd) {
            this.logiCmpCd = logiCmpCd;
        }

        public void setLprcAmt(int lprcAmt) {
            this.lprcAmt = lprcAmt;
        }

        public void setOdrAcpDttm(String odrAcpDttm) {
            this.odrAcpDttm = odrAcpDttm;
        }

        public void setOdrNo(String odrNo) {
            this.odrNo = odrNo;
        }

        public void setOdrPrdSn(int odrPrdSn) {
            this.odrPrdSn = odrPrdSn;
        }

        public void setOdrStCd(String odrStCd) {
            this.odrStCd = odrStCd;
        }

        public void setOdrStlmDttm(String odrStlmDttm) {
            this.odrStlmDttm = odrStlmDttm;
        }

        public void setOptnPrdNm(String optnPrdNm) {
            this.optnPrdNm = optnPrdNm;
        }

        public void setOptnPrdNo(int optnPrdNo) {
            this.optnPrdNo = optnPrdNo;
        }

        public void setOrdQty(int ordQty) {
            this.ordQty = ordQty;
        }

        public void setPntXchPrusPrdYn(String pntXchPrusPrdYn) {
            this.pntXchPrusPrdYn = pntXchPrusPrdYn;
        }

        public void setPrdAmt(String prdAmt) {
            this.prdAmt = prdAmt;
        }

        public void setPrdNm(String prdNm) {
            this.prdNm = prdNm;
        }

        public void setPrdSn(int prdSn) {
            this.prdSn = prdSn;
        }

        public void setPrdSplTyCd(String prdSplTyCd) {
            this.prdSplTyCd = prdSplTyCd;
        }

        public void setReviewWouPsbYn(String reviewWouPsbYn) {
            this.reviewWouPsbYn = reviewWouPsbYn;
        }

        public void setRprsImgUrl(String rprsImgUrl) {
            this.rprsImgUrl = rprsImgUrl;
        }

        /**
         * Changes only this row. No other row is cleared, so allowing a single selection is up to
         * the caller.
         */
        public void setSel(boolean isSel) {
            this.isSel = isSel;
        }

        public void setWaybillno(String waybillno) {
            this.waybillno = waybillno;
        }

    }

}
