/*
 * Holds one order's detail record as Gson reads it. Each public field is filled straight from the
 * JSON key named in its @SerializedName, so the getters and setters play no part in parsing.
 * RegOrderDetail carries an instance under its response key. A key that is missing or null leaves
 * a String field null and an int field 0, so a zero amount or count cannot be told apart from an
 * absent one. Values are kept as the server sent them, with no checks or conversion, and any code
 * can also write the public fields directly.
 */
package com.galvetia.parecis.amore.obvora.net.parse.my.order;

import com.google.gson.annotations.SerializedName;

/**
 * 주문 상세
 *
 */
public class OrderDetail {
    // 적립예정포인트
    @SerializedName("accumPoint")
    public int accumPoint;
    // 포인트 적립여부
    @SerializedName("accumPointYn")
    public String accumPointYn;
    // 계좌번호(암호화)
    @SerializedName("acnoEncr")
    public String acnoEncr;
    // 입금은행명
    @SerializedName("bankNm")
    public String bankNm;
    // 브랜드명
    @SerializedName("brndNm")
    public String brndNm;
    // 주문전체취소 가능 여부
    @SerializedName("cancelOrderYn")
    public String cancelOrderYn;
    // 클로버 수량
    @SerializedName("cloverNum")
    public int cloverNum;
    // 구성원명
    @SerializedName("cnsrNm")
    public String cnsrNm;
    // 입금일자
    @SerializedName("depositDttm")
    public String depositDttm;
    // 도로명 주소
    @SerializedName("dladDtad")
    public String dladDtad;
    // 도로명 주소(우편번호)
    @SerializedName("dladMnad")
    public String dladMnad;
    // 배송비
    @SerializedName("dlcsAmt")
    public int dlcsAmt;
    // 배송고객휴대번호
    @SerializedName("dlvCustHpno")
    public String dlvCustHpno;
    // 배송자고객명
    @SerializedName("dlvCustNm")
    public String dlvCustNm;
    // 배송시작메세지
    @SerializedName("dlvMsgCts")
    public String dlvMsgCts;
    // 택배사코드
    @SerializedName("logiCmpCd")
    public String logiCmpCd;
    // 상품가격
    @SerializedName("lprcAmt")
    public int lprcAmt;
    // 주문접수일시
    @SerializedName("odrAcpDttm")
    public String odrAcpDttm;
    // 주문취소일시
    @SerializedName("odrCnlDttm")
    public String odrCnlDttm;
    // 고객이메일
    @SerializedName("odrCustEmad")
    public String odrCustEmad;
    // 고객휴대번호
    @SerializedName("odrCustHpno")
    public String odrCustHpno;
    // 고객명
    @SerializedName("odrCustNm")
    public String odrCustNm;
    // 주문번호
    @SerializedName("odrNo")
    public String odrNo;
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
    // 상품관리국가명
    @SerializedName("prdMgntBsenNm")
    public String prdMgntBsenNm;
    // 상품관리국가일련번호
    @SerializedName("prdMgntBsenSn")
    public int prdMgntBsenSn;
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
    // 환불완료일시
    @SerializedName("rfnmCmplDttm")
    public String rfnmCmplDttm;
    // 환불신청일시
    @SerializedName("rfnmDttm")
    public String rfnmDttm;
    // 환불진행상태
    @SerializedName("rfnmStCd")
    public String rfnmStCd;
    // 대표이미지정보
    @SerializedName("rprsImgUrl")
    public String rprsImgUrl;
    // 반품접수취소일시
    @SerializedName("rtnAcpCnlDttm")
    public String rtnAcpCnlDttm;
    // 반품접수일시
    @SerializedName("rtnAcpDttm")
    public String rtnAcpDttm;
    // 반품완료일시
    @SerializedName("rtnCmplDttm")
    public String rtnCmplDttm;
    // 반품신청일시
    @SerializedName("rtnDttm")
    public String rtnDttm;
    // 반품상태명
    @SerializedName("rtnStCd")
    public String rtnStCd;
    // 적립포인트
    @SerializedName("savePoint")
    public int savePoint;
    // 결제금액
    @SerializedName("stlmAmt")
    public int stlmAmt;
    // 결제수단명
    @SerializedName("stlmMthCd")
    public String stlmMthCd;
    // 총결제금액
    @SerializedName("totalPayAmt")
    public int totalPayAmt;
    // 사용포인트
    @SerializedName("usePoint")
    public int usePoint;
    // 송장번호
    @SerializedName("waybillno")
    public String waybillno;

    /**
     * Returns the int Gson read for accumPoint, which is 0 both when the server sent 0 and when
     * the key was absent.
     */
    public int getAccumPoint() {
        return accumPoint;
    }

    /**
     * The flag comes back as raw text or null, so a comparison should call equals on the constant
     * to avoid a NullPointerException when the key was missing.
     */
    public String getAccumPointYn() {
        return accumPointYn;
    }

    /**
     * Returns the account-number text exactly as received, and nothing in this class decodes it.
     * There is no setter, so only Gson or a direct write to the public field fills it.
     */
    public String getAcnoEncr() {
        return acnoEncr;
    }

    /**
     * There is no matching setter, so the value comes only from the JSON key bankNm or a direct
     * field write.
     */
    public String getBankNm() {
        return bankNm;
    }

    public String getBrndNm() {
        return brndNm;
    }

    public String getCancelOrderYn() {
        return cancelOrderYn;
    }

    public int getCloverNum() {
        return cloverNum;
    }

    public String getCnsrNm() {
        return cnsrNm;
    }

    /**
     * Every date-time value in this class is a plain String in whatever format the response uses.
     * Nothing here parses or validates it, so sorting or comparing by time needs parsing first.
     */
    public String getDepositDttm() {
        return depositDttm;
    }

    public String getDladDtad() {
        return dladDtad;
    }

    public String getDladMnad() {
        return dladMnad;
    }

    /**
     * The delivery cost is an int, so a missing key reads as 0 rather than as unknown.
     */
    public int getDlcsAmt() {
        return dlcsAmt;
    }

    public String getDlvCustHpno() {
        return dlvCustHpno;
    }

    public String getDlvCustNm() {
        return dlvCustNm;
    }

    public String getDlvMsgCts() {
        return dlvMsgCts;
    }

    public String getLogiCmpCd() {
        return logiCmpCd;
    }

    /**
     * lprcAmt is an int, while prdAmt is held as a String, so the two prices need different
     * handling before they are compared or added.
     */
    public int getLprcAmt() {
        return lprcAmt;
    }

    public String getOdrAcpDttm() {
        return odrAcpDttm;
    }

    public String getOdrCnlDttm() {
        return odrCnlDttm;
    }

    public String getOdrCustEmad() {
        return odrCustEmad;
    }

    public String getOdrCustHpno() {
        return odrCustHpno;
    }

    public String getOdrCustNm() {
        return odrCustNm;
    }

    /**
     * The order number is kept as a String, so leading zeros and any non-digit characters survive
     * parsing unchanged.
     */
    public String getOdrNo() {
        return odrNo;
    }

    /**
     * Returns the status text as received. Deciding what each value means is left to the caller.
     */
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

    /**
     * The quantity is an int with no range check, so 0 may mean either a sent 0 or an absent key.
     */
    public int getOrdQty() {
        return ordQty;
    }

    public String getPntXchPrusPrdYn() {
        return pntXchPrusPrdYn;
    }

    /**
     * Unlike the int amounts, this price is text. A caller doing arithmetic must parse it and
     * handle null or non-numeric text itself. There is no setter, so only Gson or a direct field
     * write sets it.
     */
    public String getPrdAmt() {
        return prdAmt;
    }

    public String getPrdMgntBsenNm() {
        return prdMgntBsenNm;
    }

    public int getPrdMgntBsenSn() {
        return prdMgntBsenSn;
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

    /**
     * The refund-completed time has no setter, and neither do the return-accepted,
     * return-accept-cancelled and return-completed times, so they come only from JSON or direct
     * field writes.
     */
    public String getRfnmCmplDttm() {
        return rfnmCmplDttm;
    }

    public String getRfnmDttm() {
        return rfnmDttm;
    }

    public String getRfnmStCd() {
        return rfnmStCd;
    }

    public String getRprsImgUrl() {
        return rprsImgUrl;
    }

    public String getRtnAcpCnlDttm() {
        return rtnAcpCnlDttm;
    }

    public String getRtnAcpDttm() {
        return rtnAcpDttm;
    }

    public String getRtnCmplDttm() {
        return rtnCmplDttm;
    }

    public String getRtnDttm() {
        return rtnDttm;
    }

    public String getRtnStCd() {
        return rtnStCd;
    }

    public int getSavePoint() {
        return savePoint;
    }

    /**
     * stlmAmt and totalPayAmt are read as separate keys. Nothing here derives one from the other
     * or checks that they agree. stlmAmt has no setter.
     */
    public int getStlmAmt() {
        return stlmAmt;
    }

    public String getStlmMthCd() {
        return stlmMthCd;
    }

    public int getTotalPayAmt() {
        return totalPayAmt;
    }

    /**
     * Used points are an int and default to 0 when the key is absent.
     */
    public int getUsePoint() {
        return usePoint;
    }

    /**
     * The waybill number is returned as text or null. Nothing here checks that it belongs to the
     * carrier in logiCmpCd.
     */
    public String getWaybillno() {
        return waybillno;
    }

    /**
     * Setters change only this in-memory object. Gson writes the fields directly, so these methods
     * are not needed for parsing.
     */
    public void setAccumPoint(int accumPoint) {
        this.accumPoint = accumPoint;
    }

    public void setAccumPointYn(String accumPointYn) {
        this.accumPointYn = accumPointYn;
    }

    public void setBrndNm(String brndNm) {
        this.brndNm = brndNm;
    }

    public void setCancelOrderYn(String cancelOrderYn) {
        this.cancelOrderYn = cancelOrderYn;
    }

    public void setCloverNum(int cloverNum) {
        this.cloverNum = cloverNum;
    }

    public void setCnsrNm(String cnsrNm) {
        this.cnsrNm = cnsrNm;
    }

    public void setDladDtad(String dladDtad) {
        this.dladDtad = dladDtad;
    }

    public void setDladMnad(String dladMnad) {
        this.dladMnad = dladMnad;
    }

    /**
     * Any int is accepted, negative values included, because no setter in this class validates its
     * input.
     */
    public void setDlcsAmt(int dlcsAmt) {
        this.dlcsAmt = dlcsAmt;
    }

    public void setDlvCustHpno(String dlvCustHpno) {
        this.dlvCustHpno = dlvCustHpno;
    }

    public void setDlvCustNm(String dlvCustNm) {
        this.dlvCustNm = dlvCustNm;
    }

    public void setDlvMsgCts(String dlvMsgCts) {
        this.dlvMsgCts = dlvMsgCts;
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

    public void setOdrCnlDttm(String odrCnlDttm) {
        this.odrCnlDttm = odrCnlDttm;
    }

    public void setOdrCustEmad(String odrCustEmad) {
        this.odrCustEmad = odrCustEmad;
    }

    public void setOdrCustHpno(String odrCustHpno) {
        this.odrCustHpno = odrCustHpno;
    }

    public void setOdrCustNm(String odrCustNm) {
        this.odrCustNm = odrCustNm;
    }

    /**
     * Stores the reference as given, and null is accepted.
     */
    public void setOdrNo(String odrNo) {
        this.odrNo = odrNo;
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

    /**
     * The quantity is stored without a range check, so 0 or a negative value is kept as is.
     */
    public void setOrdQty(int ordQty) {
        this.ordQty = ordQty;
    }

    public void setPntXchPrusPrdYn(String pntXchPrusPrdYn) {
        this.pntXchPrusPrdYn = pntXchPrusPrdYn;
    }

    public void setPrdMgntBsenNm(String prdMgntBsenNm) {
        this.prdMgntBsenNm = prdMgntBsenNm;
    }

    public void setPrdMgntBsenSn(int prdMgntBsenSn) {
        this.prdMgntBsenSn = prdMgntBsenSn;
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

    public void setRfnmDttm(String rfnmDttm) {
        this.rfnmDttm = rfnmDttm;
    }

    public void setRfnmStCd(String rfnmStCd) {
        this.rfnmStCd = rfnmStCd;
    }

    public void setRprsImgUrl(String rprsImgUrl) {
        this.rprsImgUrl = rprsImgUrl;
    }

    public void setRtnDttm(String rtnDttm) {
        this.rtnDttm = rtnDttm;
    }

    public void setRtnStCd(String rtnStCd) {
        this.rtnStCd = rtnStCd;
    }

    public void setSavePoint(int savePoint) {
        this.savePoint = savePoint;
    }

    public void setStlmMthCd(String stlmMthCd) {
        this.stlmMthCd = stlmMthCd;
    }

    public void setTotalPayAmt(int totalPayAmt) {
        this.totalPayAmt = totalPayAmt;
    }

    public void setUsePoint(int usePoint) {
        this.usePoint = usePoint;
    }

    /**
     * Null is accepted and simply replaces the current waybill number.
     */
    public void setWaybillno(String waybillno) {
        this.waybillno = waybillno;
    }

}
