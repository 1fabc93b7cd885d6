/*
 * Gson target for an event win check. CommonResponse carries the envelope, and the inner WinEvent
 * holds evntSn, the prizeWinnerYn flag and a saveResult boolean.
 */
package com.galvetia.parecis.amore.obvora.net.parse.my.event;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import com.google.gson.annotations.SerializedName;

/**
 * 나의 반응- 이벤트 당첨 여부 확인 VO
 */
public class WinEventVo extends CommonResponse {

    @SerializedName("response")
    public WinEvent response;

    public WinEvent getResponse() {
        return response;
    }

    public void setResponse(WinEvent response) {
        this.response = response;
    }

    /** 나의 반응- 이벤트 당첨 여부 확인 */
    public class WinEvent {
        /**
         * evntSn reads as 0 when its key is absent, so that case can't be told apart from an event
         * numbered 0.
         */
        @SerializedName("evntSn")
        public int evntSn;

        //당첨 여부 확인
        @SerializedName("prizeWinnerYn")
        public String prizeWinnerYn;

        /**
         * A missing "saveResult" key leaves false, the same as an explicit false. The getter uses
         * the is prefix that JavaBean naming gives a boolean.
         */
        @SerializedName("saveResult")
        public boolean saveResult;

        public int getEvntSn() {
            return evntSn;
        }

        public String getPrizeWinnerYn() {
            return prizeWinnerYn;
        }

        public boolean isSaveResult() {
            return saveResult;
        }

        public void setEvntSn(int evntSn) {
            this.evntSn = evntSn;
        }

        public void setPrizeWinnerYn(String prizeWinnerYn) {
            this.prizeWinnerYn = prizeWinnerYn;
        }

        public void setSaveResult(boolean saveResult) {
            this.saveResult = saveResult;
        }
    }
}
