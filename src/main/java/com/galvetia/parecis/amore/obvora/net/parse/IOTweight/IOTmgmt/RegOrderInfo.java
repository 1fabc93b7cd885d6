/*
 * Gson model for a reply whose "response" object holds five string values, each keyed by
 * @SerializedName.
 */
package com.galvetia.parecis.amore.obvora.net.parse.IOTweight.IOTmgmt;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import com.google.gson.annotations.SerializedName;

public class RegOrderInfo extends CommonResponse {

    @SerializedName("response")
    public OdrDlsRes response;

    public OdrDlsRes getResponse() {
        return response;
    }

    public void setResponse(OdrDlsRes response) {
        this.response = response;
    }

    public class OdrDlsRes {

        /**
         * The "" start value holds for objects made with new, and Gson overwrites it when the key
         * is present. These two fields have no accessors and are read directly.
         */
        @SerializedName("termAgreeNeedYn")
        public String termAgreeNeedYn = "";

        @SerializedName("prdSn")
        public String prdSn = "";

        /**
         * Unlike the two fields above, these three start as null, so callers that compare them
         * need to allow for null when the key is absent.
         */
        @SerializedName("odrOnYn")
        public String odrOnYn;

        @SerializedName("odrYn")
        public String odrYn;

        @SerializedName("odrNo")
        public String odrNo;

        public String getOdrNo() {
            return odrNo;
        }

        public String getOdrOnYn() {
            return odrOnYn;
        }

        public String getOdrYn() {
            return odrYn;
        }

        public void setOdrNo(String odrNo) {
            this.odrNo = odrNo;
        }

        public void setOdrOnYn(String odrOnYn) {
            this.odrOnYn = odrOnYn;
        }

        public void setOdrYn(String odrYn) {
            this.odrYn = odrYn;
        }
    }

}
