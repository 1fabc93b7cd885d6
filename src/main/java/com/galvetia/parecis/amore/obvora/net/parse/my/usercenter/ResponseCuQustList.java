/*
 * Parses a page of one-to-one customer inquiries. Gson reads the "response" object into the static
 * nested Response, which holds the CuQustAns rows and the total count. Each row carries the
 * inquiry's type, detail-type and status codes with their names, plus title, body, linked order
 * and product data, and answer and registration times. Rows also carry a viewType that code can
 * set after parsing.
 */
package com.galvetia.parecis.amore.obvora.net.parse.my.usercenter;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 고객센터 -> 1:1 문의 리스트
 */
public class ResponseCuQustList extends CommonResponse {
    /**
     * This field has no setter and is null when the reply has no "response" key.
     */
    @SerializedName("response")
    public Response response;

    public ResponseCuQustList.Response getResponse() {
        return response;
    }


    public static class Response{
        /**
         * The explicit null initializer only restates Java's default: an absent key keeps the list
         * null, and an empty JSON array gives an empty list.
         */
        @SerializedName("cuQustAnsList") public List<CuQustAns> cuQustAnsList = null;
        /**
         * As a primitive int, this stays 0 when the key is missing; it is a server-sent total,
         * read separately from the size of cuQustAnsList.
         */
        @SerializedName("totalCnt") public int totalCnt;

        public List<CuQustAns> getCuQustAnsList() {
            return cuQustAnsList;
        }

        public void setCuQustAnsList(List<CuQustAns> cuQustAnsList) {
            this.cuQustAnsList = cuQustAnsList;
        }

        public int getTotalCnt() {
            return totalCnt;
        }

        public void setTotalCnt(int totalCnt) {
            this.totalCnt = totalCnt;
        }
    }



    /**
     * CuQustAns is declared beside Response rather than inside it, so its type is written
     * ResponseCuQustList.CuQustAns; being static, it needs no outer instance.
     */
    public static class CuQustAns{
        @SerializedName("ansrDttm") public String ansrDttm;  // 처리일시
        @SerializedName("caOrdNo") public String caOrdNo;  // 상품 주문번호
        @SerializedName("caQustDtlTpCd") public String caQustDtlTpCd; //문의상세유형
        @SerializedName("caQustDtlTpNm") public String caQustDtlTpNm;  // 문의상세유형 이름
        @SerializedName("caQustStCd") public String caQustStCd;  //  문의상태
        /**
         * The empty-string default survives only an absent key; a JSON null sets this field to
         * null.
         */
        @SerializedName("caQustStNm") public String caQustStNm = "";  // 문의상태 이름
        @SerializedName("caQustTpCd") public String caQustTpCd;  // 문의유형
        @SerializedName("caQustTpNm") public String caQustTpNm;  // 문의유형 이름
        @SerializedName("caQustTtl") public String caQustTtl;  // 문의제목
        @SerializedName("caQustTxt") public String caQustTxt;  // 문의내용
        /**
         * The order fields (number, option, quantity, payment time, image and name) are all
         * strings, so a quantity needs parsing before arithmetic.
         */
        @SerializedName("optnPrdNm") public String optnPrdNm; //  옵션상품명
        @SerializedName("ordQty") public String ordQty;  // 상품 주문수량
        @SerializedName("ordStlmDttm") public String ordStlmDttm;   // 상품 주문결제일시
        @SerializedName("prdImgUrl") public String prdImgUrl;  // 상품 이미지 URL
        @SerializedName("prdNm") public String prdNm;  // 상품명
        @SerializedName("qustRegTsp") public String qustRegTsp; // 문의등록일시

        public int viewType = 0;


        public String getAnsrDttm() {
            return ansrDttm;
        }

        public void setAnsrDttm(String ansrDttm) {
            this.ansrDttm = ansrDttm;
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

        /**
         * Returns the tag stored by setViewType or parsed from JSON, which is 0 by default.
         */
        public int getViewType() {
            return viewType;
        }

        public void setViewType(int viewType) {
            this.viewType = viewType;
        }
    }



}
