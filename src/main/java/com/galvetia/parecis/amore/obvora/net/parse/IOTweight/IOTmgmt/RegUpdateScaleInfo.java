/*
 * Gson model for a reply whose "response" object repeats the five keys of RegInsertScale:
 * caCustNo, saveResult, scalMac, custScalNm and usgYn. Gson reads and writes the public fields
 * directly by their @SerializedName keys, so the accessors below serve callers only.
 */
package com.galvetia.parecis.amore.obvora.net.parse.IOTweight.IOTmgmt;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import com.google.gson.annotations.SerializedName;

public class RegUpdateScaleInfo extends CommonResponse {

    /**
     * Null when the JSON has no "response" key, so callers need to check it before reading
     * saveResult.
     */
    @SerializedName("response")
    public UpdateScaleResponse response;

    public UpdateScaleResponse getResponse() {
        return response;
    }

    public void setResponse(UpdateScaleResponse response) {
        this.response = response;
    }

    public class UpdateScaleResponse {

        @SerializedName("caCustNo")
        public int caCustNo;

        /**
         * Stays false when the key is absent, which is the same value as an explicit false in the
         * JSON.
         */
        @SerializedName("saveResult")
        public boolean saveResult;

        @SerializedName("scalMac")
        public String scalMac;

        @SerializedName("custScalNm")
        public String custScalNm;

        /**
         * Kept as the raw string from the JSON, with no parsing or checking here.
         */
        @SerializedName("usgYn")
        public String usgYn;

        public int getCaCustNo() {
            return caCustNo;
        }

        public String getCustScalNm() {
            return custScalNm;
        }

        public String getScalMac() {
            return scalMac;
        }

        public String getUsgYn() {
            return usgYn;
        }

        public boolean isSaveResult() {
            return saveResult;
        }

        public void setCaCustNo(int caCustNo) {
            this.caCustNo = caCustNo;
        }

        public void setCustScalNm(String custScalNm) {
            this.custScalNm = custScalNm;
        }

        public void setSaveResult(boolean saveResult) {
            this.saveResult = saveResult;
        }

        public void setScalMac(String scalMac) {
            this.scalMac = scalMac;
        }

        public void setUsgYn(String usgYn) {
            this.usgYn = usgYn;
        }
    }
}
