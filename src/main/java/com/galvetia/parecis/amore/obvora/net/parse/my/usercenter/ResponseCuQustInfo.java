/*
 * Parses the detail of a single one-to-one customer inquiry. Gson reads the "response" object into
 * the static nested Response, which holds the inquiry itself: type and detail-type codes with
 * names, status code and name, title, body, attached images, and write and registration times. It
 * also holds the answer text and time and the linked order: order number, product name, option,
 * quantity, payment time and image URL. The outer class exposes only getResponse(), so callers
 * read every value from that nested object. Many of its JSON keys match
 * ResponseCuQustList.CuQustAns, so a list row and its detail use the same names for shared values.
 */
package com.galvetia.parecis.amore.obvora.net.parse.my.usercenter;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 *
 * 고객센터 -> 1개의 1:1 문의 정보
 */
public class ResponseCuQustInfo extends CommonResponse {
    /**
     * This field has no setter and stays null when the reply lacks a "response" key, so callers
     * check getResponse() before use.
     */
    @SerializedName("response")
    public Response response;

    public Response getResponse() {
        return response;
    }

    /**
     * Response is a static nested class, so Gson and other code can build it without an enclosing
     * ResponseCuQustInfo.
     */
    public static class Response{
        /**
         * All timestamps here (answer, first write, payment and registration) are kept as the
         * server's strings with no parsing, so their format is whatever the reply sends.
         */
        @SerializedName("ansrDttm") public String ansrDttm;  // 처리일시
        @SerializedName("ansrTxt") public String ansrTxt;  // 처리내용
        /**
         * This list is null when the key is missing and empty for an empty JSON array, so both
         * cases need handling before iterating.
         */
        @SerializedName("atchCaImgList") public List<String> atchCaImgList;  // 첨부이미지몯록
        @SerializedName("caCustNo") public String caCustNo;  // 고객번호
        @SerializedName("caOrdNo") public String caOrdNo;  // 상품 주문번호
        /**
         * Each code field here comes with a matching name field sent by the server, for detail
         * type, status and type, so a label is available without a local lookup.
         */
        @SerializedName("caQustDtlTpCd") public String caQustDtlTpCd; //문의상세유형
        @SerializedName("caQustDtlTpNm") public String caQustDtlTpNm;  // 문의상세유형 이름
        @SerializedName("caQustStCd") public String caQustStCd;  //  문의상태
        @SerializedName("caQustStNm") public String caQustStNm;  // 문의상태 이름
        @SerializedName("caQustTpCd") public String caQustTpCd;  // 문의유형
        @SerializedName("caQustTpNm") public String caQustTpNm;  // 문의유형 이름
        @SerializedName("caQustTtl") public String caQustTtl;  // 문의제목
        @SerializedName("caQustTxt") public String caQustTxt;  // 문의내용
        @SerializedName("fscrDttm") public String fscrDttm; // 문의 작성일시
        @SerializedName("optnPrdNm") public String optnPrdNm; //  옵션상품명
        /**
         * The quantity is a string, so it must be parsed before any arithmetic and may hold
         * whatever text the server sends.
         */
        @SerializedName("ordQty") public String ordQty;  // 상품 주문수량
        @SerializedName("ordStlmDttm") public String ordStlmDttm;   // 상품 주문결제일시
        /**
         * This is a single image URL for the ordered product, unlike atchCaImgList, which lists
         * images attached to the inquiry.
         */
        @SerializedName("prdImgUrl") public String prdImgUrl;  // 상품 이미지 URL
        @SerializedName("prdNm") public String prdNm;  // 상품명
        @SerializedName("qustRegTsp") public String qustRegTsp; // 문의등록일시


        public String getAnsrDttm() {
            return ansrDttm;
        }

        public void setAnsrDttm(String ansrDttm) {
            this.ansrDttm = ansrDttm;
        }

        public String getAnsrTxt() {
            return ansrTxt;
        }

        public void setAnsrTxt(String ansrTxt) {
            this.ansrTxt = ansrTxt;
        }

        public List<String> getAtchCaImgList() {
            return atchCaImgList;
        }

        public void setAtchCaImgList(List<String> atchCaImgList) {
            this.atchCaImgList = atchCaImgList;
        }

        public String getCaCustNo() {
            return caCustNo;
        }

        public void setCaCustNo(String caCustNo) {
            this.caCustNo = caCustNo;
        }

        public String getCaOrdNo() {
            return caOrdNo;
        }

        public void setCaOrdNo(String caOrdNo) {
            this.caOrdNo = caOrdNo;
        }

        public String getCaQustDtlTpCd() {
            return caQustDtlTpCd;
        }

        public void setCaQustDtlTpCd(String caQustDtlTpCd) {
            this.caQustDtlTpCd = caQustDtlTpCd;
        }

        public String getCaQustDtlTpNm() {
            return caQustDtlTpNm;
        }

        public void setCaQustDtlTpNm(String caQustDtlTpNm) {
            this.caQustDtlTpNm = caQustDtlTpNm;
        }

        public String getCaQustStCd() {
            return caQustStCd;
        }

        public void setCaQustStCd(String caQustStCd) {
            this.caQustStCd = caQustStCd;
        }

        public String getCaQustStNm() {
            return caQustStNm;
        }

        public void setCaQustStNm(String caQustStNm) {
            this.caQustStNm = caQustStNm;
        }

        public String getCaQustTpCd() {
            return caQustTpCd;
        }

        public void setCaQustTpCd(String caQustTpCd) {
            this.caQustTpCd = caQustTpCd;
        }

        public String getCaQustTpNm() {
            return caQustTpNm;
        }

        public void setCaQustTpNm(String caQustTpNm) {
            this.caQustTpNm = caQustTpNm;
        }

        public String getCaQustTtl() {
            return caQustTtl;
        }

        public void setCaQustTtl(String caQustTtl) {
            this.caQustTtl = caQustTtl;
        }

        public String getCaQustTxt() {
            return caQustTxt;
        }

        public void setCaQustTxt(String caQustTxt) {
            this.caQustTxt = caQustTxt;
        }

        public String getFscrDttm() {
            return fscrDttm;
        }

        public void setFscrDttm(String fscrDttm) {
            this.fscrDttm = fscrDttm;
        }

        public String getOptnPrdNm() {
            return optnPrdNm;
        }

        public void setOptnPrdNm(String optnPrdNm) {
            this.optnPrdNm = optnPrdNm;
        }

        public String getOrdQty() {
            return ordQty;
        }

        public void setOrdQty(String ordQty) {
            this.ordQty = ordQty;
        }

        public String getOrdStlmDttm() {
            return ordStlmDttm;
        }

        public void setOrdStlmDttm(String ordStlmDttm) {
            this.ordStlmDttm = ordStlmDttm;
        }

        public String getPrdImgUrl() {
            return prdImgUrl;
        }

        public void setPrdImgUrl(String prdImgUrl) {
            this.prdImgUrl = prdImgUrl;
        }

        public String getPrdNm() {
            return prdNm;
        }

        public void setPrdNm(String prdNm) {
            this.prdNm = prdNm;
        }

        public String getQustRegTsp() {
            return qustRegTsp;
        }

        public void setQustRegTsp(String qustRegTsp) {
            this.qustRegTsp = qustRegTsp;
        }
    }
}
