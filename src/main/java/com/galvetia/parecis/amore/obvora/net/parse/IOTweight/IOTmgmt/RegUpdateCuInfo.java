/*
 * Gson model for a reply whose "response" object holds saveResult, caCustNo and bhgt, the same
 * keys as RegInsertCuInfo, read into a separate nested type.
 */
package com.galvetia.parecis.amore.obvora.net.parse.IOTweight.IOTmgmt;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import com.google.gson.annotations.SerializedName;

public class RegUpdateCuInfo extends CommonResponse {

    @SerializedName("response")
    public UpdateCuResponse response;

    public UpdateCuResponse getResponse() {
        return response;
    }

    public void setResponse(UpdateCuResponse response) {
        this.response = response;
    }

    /**
     * This is a non-static inner class, so building one with new needs an enclosing
     * RegUpdateCuInfo, as in info.new UpdateCuResponse().
     */
    public class UpdateCuResponse {

        @SerializedName("saveResult")
        public boolean saveResult;

        /**
         * A missing key leaves this field and bhgt at 0, since Gson does not touch fields whose
         * key is absent from the JSON.
         */
        @SerializedName("caCustNo")
        public int caCustNo;

        @SerializedName("bhgt")
        public int bhgt;

        public int getBhgt() {
            return bhgt;
        }

        public int getCaCustNo() {
            return caCustNo;
        }

        public boolean isSaveResult() {
            return saveResult;
        }

        public void setBhgt(int bhgt) {
            this.bhgt = bhgt;
        }

        public void setCaCustNo(int caCustNo) {
            this.caCustNo = caCustNo;
        }

        public void setSaveResult(boolean saveResult) {
            this.saveResult = saveResult;
        }
    }
}
