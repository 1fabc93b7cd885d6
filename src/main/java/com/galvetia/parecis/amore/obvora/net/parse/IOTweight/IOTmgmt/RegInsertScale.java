/*
 * Gson model for a reply with the same fields as RegDeleteScale: a top-level "response" object
 * with caCustNo, saveResult, scalMac, custScalNm and usgYn, plus whatever CommonResponse declares.
 * The types stay distinct, so a parsed InsertResponse cannot be passed where another class's
 * response type is expected.
 */
package com.galvetia.parecis.amore.obvora.net.parse.IOTweight.IOTmgmt;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import com.google.gson.annotations.SerializedName;

public class RegInsertScale extends CommonResponse {

    /**
     * Renaming this Java field keeps the JSON key "response", because Gson matches on the
     * annotation value rather than on the field name.
     */
    @SerializedName("response")
    public InsertResponse response;

    public InsertResponse getResponse() {
        return response;
    }

    public void setResponse(InsertResponse response) {
        this.response = response;
    }

    public class InsertResponse {

        @SerializedName("caCustNo")
        public int caCustNo;

        @SerializedName("saveResult")
        public boolean saveResult;

        /**
         * These String fields stay null when their key is absent from the JSON.
         */
        @SerializedName("scalMac")
        public String scalMac;

        @SerializedName("custScalNm")
        public String custScalNm;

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
