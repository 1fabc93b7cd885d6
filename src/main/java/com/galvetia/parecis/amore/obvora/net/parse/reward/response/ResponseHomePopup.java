/*
 * Maps the home-screen popup response. The JSON object under "response" is read into the nested
 * Response, whose fields describe one popup: button kind, image and link URLs, link kind, order
 * and title. Response also holds clickBtnTypeCd, documented as the clicked button type, which is
 * written through setClickBtnTypeCd.
 */
package com.galvetia.parecis.amore.obvora.net.parse.reward.response;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import com.google.gson.annotations.SerializedName;

/**
 * 홈화면 공통 팝업
 */
public class ResponseHomePopup extends CommonResponse {
    /**
     * Null when the body has no response key; check it after getResponse before reading any popup
     * field.
     */
    @SerializedName("response")
    public Response response;

    public Response getResponse() {
        return response;
    }

    public static class Response {
        @SerializedName("btnTypeCd")
        public String btnTypeCd; //버튼형태

        @SerializedName("imgUrl")
        public String imgUrl; //img url

        @SerializedName("linkUrl")
        public String linkUrl; //link url

        @SerializedName("linkUrlCd")
        public String linkUrlCd; //link url type

        /**
         * seq is text, so comparing two values as strings puts "10" before "9"; parse it before
         * using it as an order.
         */
        @SerializedName("seq")
        public String seq; //order

        @SerializedName("title")
        public String title; //제목
        
        /** 클릭된 버튼 형태 */
        public String clickBtnTypeCd = "";

        public String getBtnTypeCd() {
            return btnTypeCd;
        }

        public String getClickBtnTypeCd() {
            return clickBtnTypeCd;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getLinkUrlCd() {
            return linkUrlCd;
        }

        public String getSeq() {
            return seq;
        }

        public String getTitle() {
            return title;
        }

        public void setBtnTypeCd(String btnTypeCd) {
            this.btnTypeCd = btnTypeCd;
        }

        /**
         * Gson builds Response through its implicit no-arg constructor, so clickBtnTypeCd starts
         * as an empty string rather than null; passing null here removes that guarantee.
         */
        public void setClickBtnTypeCd(String clickBtnTypeCd) {
            this.clickBtnTypeCd = clickBtnTypeCd;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setLinkUrlCd(String linkUrlCd) {
            this.linkUrlCd = linkUrlCd;
        }

        public void setSeq(String seq) {
            this.seq = seq;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
