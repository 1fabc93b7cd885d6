package com.galvetia.parecis.amore.obvora.net.parse.member;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import e.g.d.a.c_2;

/**
 * 회원정보 확인 VO
 */
public class RegCheckMemberVO extends CommonResponse {

    /**
     * CheckMember is an inner class, so building one by hand needs a RegCheckMemberVO, as vo.new
     * CheckMember().
     */
    @c_2("response")
    public CheckMember response;

    public CheckMember getResponse() {
        return response;
    }

    public void setResponse(final CheckMember response) {
        this.response = response;
    }

    /** 회원정보 확인 VO */
    public class CheckMember {

        /**
         * intgrMbrNo and joinDt are primitive ints, so a value that was never set reads as 0, not
         * null. The String fields stay null instead.
         */
        @c_2("intgrMbrNo")
        public int intgrMbrNo;

        @c_2("intgrMbrId")
        public String intgrMbrId;

        @c_2("joinDt")
        public int joinDt;

        @c_2("joinYn")
        public String joinYn;

        @c_2("mbrName")
        public String mbrName;

        @c_2("resultMsg")
        public String resultMsg;

        public int getIntgrMbrNo() {
            return intgrMbrNo;
        }

        public String getIntgrMbrId() {
            return intgrMbrId;
        }

        public int getJoinDt() {
            return joinDt;
        }

        public String getJoinYn() {
            return joinYn;
        }

        public String getMbrName() {
            return mbrName;
        }

        public String getResultMsg() {
            return resultMsg;
        }

        public void setIntgrMbrNo(int intgrMbrNo) {
            this.intgrMbrNo = intgrMbrNo;
        }

        public void setIntgrMbrId(String intgrMbrId) {
            this.intgrMbrId = intgrMbrId;
        }

        public void setJoinDt(int joinDt) {
            this.joinDt = joinDt;
        }

        public void setJoinYn(String joinYn) {
            this.joinYn = joinYn;
        }

        public void setMbrName(String mbrName) {
            this.mbrName = mbrName;
        }

        public void setResultMsg(String resultMsg) {
            this.resultMsg = resultMsg;
        }
    }

}
