package com.galvetia.parecis.amore.obvora.net.parse.my.event;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import e.g.d.a.c_2;

/**
 * 나의 반응- 이벤트 당첨 여부 확인 VO
 */
public class WinEventVo extends CommonResponse {

    /**
     * WinEvent is an inner class, so an instance needs a WinEventVo to exist, as vo.new
     * WinEvent().
     */
    @c_2("response")
    public WinEvent response;

    public WinEvent getResponse() {
        return response;
    }

    public void setResponse(WinEvent response) {
        this.response = response;
    }

    /** 나의 반응- 이벤트 당첨 여부 확인 */
    public class WinEvent {
        @c_2("evntSn")
        public int evntSn;

        //당첨 여부 확인
        @c_2("prizeWinnerYn")
        public String prizeWinnerYn;

        /**
         * saveResult is a primitive boolean and reads as false when unset, while prizeWinnerYn
         * stays null.
         */
        @c_2("saveResult")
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
