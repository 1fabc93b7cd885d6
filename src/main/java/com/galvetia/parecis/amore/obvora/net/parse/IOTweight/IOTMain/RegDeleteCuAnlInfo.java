/*
 * Reads a reply whose "response" object carries saveResult and caCustNo; Gson also binds any
 * fields inherited from CommonResponse from the same top-level object.
 */
package com.galvetia.parecis.amore.obvora.net.parse.IOTweight.IOTMain;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import com.google.gson.annotations.SerializedName;

public class RegDeleteCuAnlInfo extends CommonResponse {
    @SerializedName("response")
    public DeleteResponse response;
    /**
     * DeleteResponse is a non-static inner class, so code that builds one needs an enclosing
     * instance, as in outer.new DeleteResponse(). A missing saveResult reads as false.
     */
    public class DeleteResponse{
        @SerializedName("saveResult")
        public boolean saveResult;
        @SerializedName("caCustNo")
        public int caCustNo;

        public boolean isSaveResult() {
            return saveResult;
        }

        public void setSaveResult(boolean saveResult) {
            this.saveResult = saveResult;
        }

        public int getCaCustNo() {
            return caCustNo;
        }

        public void setCaCustNo(int caCustNo) {
            this.caCustNo = caCustNo;
        }
    }

    public DeleteResponse getResponse() {
        return response;
    }

    public void setResponse(DeleteResponse response) {
        this.response = response;
    }
}
