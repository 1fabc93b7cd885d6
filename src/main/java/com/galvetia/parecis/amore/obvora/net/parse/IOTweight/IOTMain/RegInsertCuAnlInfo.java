/*
 * Reads a reply whose "response" object gives saveResult, caCustNo and todayAtendRewardPointCo;
 * any fields from CommonResponse are bound from the same top-level object.
 */
package com.galvetia.parecis.amore.obvora.net.parse.IOTweight.IOTMain;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import com.google.gson.annotations.SerializedName;

public class RegInsertCuAnlInfo extends CommonResponse {

    /**
     * Stays null when the reply has no "response" key, so reading any of the three values needs a
     * null check first.
     */
    @SerializedName("response")
    public InsertResponse response;
    /**
     * Being a non-static inner class, an InsertResponse built in code needs an enclosing
     * RegInsertCuAnlInfo; absent keys give false and 0.
     */
    public class InsertResponse {
        @SerializedName("saveResult")
        public boolean saveResult;
        @SerializedName("caCustNo")
        public int caCustNo;
        @SerializedName("todayAtendRewardPointCo")
        public int todayAtendRewardPointCo;

        public int getCaCustNo() {
            return caCustNo;
        }

        public int getTodayAtendRewardPointCo() {
            return todayAtendRewardPointCo;
        }

        public boolean isSaveResult() {
            return saveResult;
        }

        public void setCaCustNo(int caCustNo) {
            this.caCustNo = caCustNo;
        }

        public void setSaveResult(boolean saveResult) {
            this.saveResult = saveResult;
        }

        public void setTodayAtendRewardPointCo(int todayAtendRewardPointCo) {
            this.todayAtendRewardPointCo = todayAtendRewardPointCo;
        }
    }

    public InsertResponse getResponse() {
        return response;
    }

    public void setResponse(InsertResponse response) {
        this.response = response;
    }
}
