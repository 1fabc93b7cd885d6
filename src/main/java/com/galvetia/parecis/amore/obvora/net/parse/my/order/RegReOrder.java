/*
 * Holds the reorder response that Gson builds from JSON: the outer object extends CommonResponse
 * and carries one ReOrder under the "response" key, and ReOrder gathers product, price, stock,
 * order limit, point, delivery address and orderer fields for the reorder. Each field is public
 * and bound to its JSON key through @SerializedName, so Gson fills the fields directly, and the
 * getters and setters only read and write them with no checks or conversion. Numeric keys map to
 * int, so a missing key reads as 0, and text keys read as null.
 */
package com.galvetia.parecis.amore.obvora.net.parse.my.order;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import com.google.gson.annotations.SerializedName;

/**
 * 주문내역 재주문 정보.
 */
public class RegReOrder extends CommonResponse {

    /**재주문 상세 정보*/
    @SerializedName("response")
    public ReOrder response;

    /**
     * Returns the parsed ReOrder, which is null when the JSON had no "response" key or had null
     * there, so callers check it before reading any field.
     */
    public ReOrder getResponse() {
        return response;
    }

    /**
     * Replaces the nested payload; Gson does not need this setter, since it writes the public
     * field itself.
     */
    public void setResponse(ReOrder response) {
        this.response = response;
    }

    /**재주문 상세*/
    public class ReOrder {

        /**기본배송비금액*/
        @SerializedName("bassDlcsAmt")
        public int bassDlcsAmt;

        /**기본배송비유형코드*/
        @SerializedName("bassDlcsTyCd")
        public String bassDlcsTyCd;

        /**브랜드명*/
        @SerializedName("brndNm")
        public String brndNm;

        /**컨설턴트 아이디*/
        @SerializedName("cnsrId")
        public String cnsrId;

        /**컨설턴트 명*/
        @SerializedName("cnsrNm")
        public String cnsrNm;

        /**배송 상세*/
        @SerializedName("dladDtad")
        public String dladDtad;

        /**배송 도로명*/
        @SerializedName("dladMnad")
        public String dladMnad;

        /**배송 우편번호*/
        @SerializedName("dladZc")
        public String dladZc;

        /**재고수량*/
        @SerializedName("invnQty")
        public int invnQty;

        /**최종 판매가*/
        @SerializedName("lprcAmt")
        public int lprcAmt;

        /**주문 고객 이메일 주소*/
        @SerializedName("odrCustEmad")
        public String odrCustEmad;

        /**주문 고객 전화번호*/
        @SerializedName("odrCustHpno")
        public String odrCustHpno;

        /**주문 고객 명*/
        @SerializedName("odrCustNm")
        public String odrCustNm;

        /**주문수량*/
        @SerializedName("odrQty")
        public int odrQty;

        /**옵션상품명*/
        @SerializedName("optnPrdNm")
        public String optnPrdNm;

        /**옵션상품번호*/
        @SerializedName("optnPrdNo")
        public int optnPrdNo;

        /**조회된 주문갯수*/
        @SerializedName("ordCnt")
        public int ordCnt;

        /**보유 포인트*/
        @SerializedName("ownPnt")
        public int ownPnt;

        /**개인 최대 주문 제한 수량*/
        @SerializedName("pcptMaxOdrRstQty")
        public int pcptMaxOdrRstQty;

        /**개인 최대 주문 제한 여부*/
        @SerializedName("pcptMaxOdrRstYn")
        public String pcptMaxOdrRstYn;

        /**포인트사용퍼센트*/
        @SerializedName("pntUsePer")
        public int pntUsePer;

        /**포인트사용판매금액*/
        @SerializedName("pntUseSalAmt")
        public int pntUseSalAmt;

        /**포인트교환추가상품여부*/
        @SerializedName("pntXchPrusPrdYn")
        public String pntXchPrusPrdYn;

        /**제조자명*/
        @SerializedName("prdMngEtNm")
        public String prdMngEtNm;

        /**상품명*/
        @SerializedName("prdNm")
        public String prdNm;

        /**상품판매유형코드*/
        @SerializedName("prdSalTyCd")
        public String prdSalTyCd;

        /**상품일련번호*/
        @SerializedName("prdSn")
        public int prdSn;

        /**상품구분유형코드*/
        @SerializedName("prdSplTyCd")
        public String prdSplTyCd;

        /**판매가*/
        @SerializedName("salPrc")
        public int salPrc;

        /**월 금액 한도*/
        @SerializedName("stlmAmtMonth")
        public int stlmAmtMonth;

        /**년 금액 한도*/
        @SerializedName("stlmAmtYear")
        public int stlmAmtYear;

        /**1회 최대 주문 제한 수량*/
        @SerializedName("tm1MaxOdrRstQty")
        public int tm1MaxOdrRstQty;

        /**1회 최대 주문 제한 여부*/
        @SerializedName("tm1MaxOdrRstYn")
        public String tm1MaxOdrRstYn;

        /**
         * Returns the base delivery fee as parsed; a missing key gives 0, and a JSON value outside
         * int range makes parsing fail before any object reaches here.
         */
        public int getBassDlcsAmt() {
            return bassDlcsAmt;
        }

        /**
         * Type code for the base delivery fee, kept as the raw string from the server and not
         * checked against any set of codes here.
         */
        public String getBassDlcsTyCd() {
            return bassDlcsTyCd;
        }

        public String getBrndNm() {
            return brndNm;
        }

        /**
         * Consultant id and the name below are independent strings; nothing here keeps them
         * consistent with each other.
         */
        public String getCnsrId() {
            return cnsrId;
        }

        public String getCnsrNm() {
            return cnsrNm;
        }

        /**
         * The three delivery address parts (detail, road name, postal code) are separate strings;
         * because the postal code stays text, a value such as "01234" keeps its leading zero.
         */
        public String getDladDtad() {
            return dladDtad;
        }

        public String getDladMnad() {
            return dladMnad;
        }

        public String getDladZc() {
            return dladZc;
        }

        /**
         * Stock quantity; a missing key and a real zero both read as 0, so this value alone cannot
         * tell unknown stock from empty stock.
         */
        public int getInvnQty() {
            return invnQty;
        }

        /**
         * Final selling price, kept apart from the plain selling price returned by getSalPrc; this
         * class computes neither value from the other.
         */
        public int getLprcAmt() {
            return lprcAmt;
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
         * Order quantity as sent, e.g. "odrQty": 3 gives 3; the class does not compare it with
         * stock or with either order limit.
         */
        public int getOdrQty() {
            return odrQty;
        }

        public String getOptnPrdNm() {
            return optnPrdNm;
        }

        public int getOptnPrdNo() {
            return optnPrdNo;
        }

        public int getOrdCnt() {
            return ordCnt;
        }

        /**
         * Points the customer holds, as a whole int with no lower bound enforced here.
         */
        public int getOwnPnt() {
            return ownPnt;
        }

        /**
         * Per-person limit quantity, paired with the flag from getPcptMaxOdrRstYn; that flag is a
         * string rather than a boolean, so callers compare text.
         */
        public int getPcptMaxOdrRstQty() {
            return pcptMaxOdrRstQty;
        }

        public String getPcptMaxOdrRstYn() {
            return pcptMaxOdrRstYn;
        }

        /**
         * Point usage percent as a whole int, so a fractional JSON value such as 12.5 makes
         * parsing fail instead of being rounded.
         */
        public int getPntUsePer() {
            return pntUsePer;
        }

        public int getPntUseSalAmt() {
            return pntUseSalAmt;
        }

        /**
         * Point-exchange add-on flag, kept as raw text like the other flags.
         */
        public String getPntXchPrusPrdYn() {
            return pntXchPrusPrdYn;
        }

        public String getPrdMngEtNm() {
            return prdMngEtNm;
        }

        public String getPrdNm() {
            return prdNm;
        }

        public String getPrdSalTyCd() {
            return prdSalTyCd;
        }

        /**
         * Product serial number parsed as int, so it is 0 when the key is missing.
         */
        public int getPrdSn() {
            return prdSn;
        }

        public String getPrdSplTyCd() {
            return prdSplTyCd;
        }

        public int getSalPrc() {
            return salPrc;
        }

        /**
         * Monthly and yearly amount limits are separate ints; nothing here checks that the monthly
         * limit stays within the yearly one.
         */
        public int getStlmAmtMonth() {
            return stlmAmtMonth;
        }

        public int getStlmAmtYear() {
            return stlmAmtYear;
        }

        /**
         * One-time limit quantity, read with the flag from getTm1MaxOdrRstYn, in the same way as
         * the per-person limit.
         */
        public int getTm1MaxOdrRstQty() {
            return tm1MaxOdrRstQty;
        }

        public String getTm1MaxOdrRstYn() {
            return tm1MaxOdrRstYn;
        }

        /**
         * The setters below assign their argument with no range or null checks, so a negative
         * amount or a null code is stored as given.
         */
        public void setBassDlcsAmt(int bassDlcsAmt) {
            this.bassDlcsAmt = bassDlcsAmt;
        }

        public void setBassDlcsTyCd(String bassDlcsTyCd) {
            this.bassDlcsTyCd = bassDlcsTyCd;
        }

        public void setBrndNm(String brndNm) {
            this.brndNm = brndNm;
        }

        public void setCnsrId(String cnsrId) {
            this.cnsrId = cnsrId;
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

        public void setDladZc(String dladZc) {
            this.dladZc = dladZc;
        }

        public void setInvnQty(int invnQty) {
            this.invnQty = invnQty;
        }

        public void setLprcAmt(int lprcAmt) {
            this.lprcAmt = lprcAmt;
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
         * Changing the order quantity here does not recheck stock or limits, because nothing in
         * this class links those fields.
         */
        public void setOdrQty(int odrQty) {
            this.odrQty = odrQty;
        }

        public void setOptnPrdNm(String optnPrdNm) {
            this.optnPrdNm = optnPrdNm;
        }

        public void setOptnPrdNo(int optnPrdNo) {
            this.optnPrdNo = optnPrdNo;
        }

        public void setOrdCnt(int ordCnt) {
            this.ordCnt = ordCnt;
        }

        public void setOwnPnt(int ownPnt) {
            this.ownPnt = ownPnt;
        }

        public void setPcptMaxOdrRstQty(int pcptMaxOdrRstQty) {
            this.pcptMaxOdrRstQty = pcptMaxOdrRstQty;
        }

        public void setPcptMaxOdrRstYn(String pcptMaxOdrRstYn) {
            this.pcptMaxOdrRstYn = pcptMaxOdrRstYn;
        }

        public void setPntUsePer(int pntUsePer) {
            this.pntUsePer = pntUsePer;
        }

        public void setPntUseSalAmt(int pntUseSalAmt) {
            this.pntUseSalAmt = pntUseSalAmt;
        }

        public void setPntXchPrusPrdYn(String pntXchPrusPrdYn) {
            this.pntXchPrusPrdYn = pntXchPrusPrdYn;
        }

        public void setPrdMngEtNm(String prdMngEtNm) {
            this.prdMngEtNm = prdMngEtNm;
        }

        public void setPrdNm(String prdNm) {
            this.prdNm = prdNm;
        }

        public void setPrdSalTyCd(String prdSalTyCd) {
            this.prdSalTyCd = prdSalTyCd;
        }

        public void setPrdSn(int prdSn) {
            this.prdSn = prdSn;
        }

        public void setPrdSplTyCd(String prdSplTyCd) {
            this.prdSplTyCd = prdSplTyCd;
        }

        public void setSalPrc(int salPrc) {
            this.salPrc = salPrc;
        }

        public void setStlmAmtMonth(int stlmAmtMonth) {
            this.stlmAmtMonth = stlmAmtMonth;
        }

        public void setStlmAmtYear(int stlmAmtYear) {
            this.stlmAmtYear = stlmAmtYear;
        }

        public void setTm1MaxOdrRstQty(int tm1MaxOdrRstQty) {
            this.tm1MaxOdrRstQty = tm1MaxOdrRstQty;
        }

        public void setTm1MaxOdrRstYn(String tm1MaxOdrRstYn) {
            this.tm1MaxOdrRstYn = tm1MaxOdrRstYn;
        }
    }
}
