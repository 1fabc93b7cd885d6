/*
 * Gson target for a member-check reply. CommonResponse supplies the envelope, and the inner
 * CheckMember holds the six fields of the "response" object, read and written through plain
 * getters and setters with no checks.
 */
package com.galvetia.parecis.amore.obvora.net.parse.member;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import com.google.gson.annotations.SerializedName;

/**
 * 회원정보 확인 VO
 */
public class RegCheckMemberVO extends CommonResponse {

    @SerializedName("response")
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
         * An int field takes 0 when its key is absent, so a missing number can't be told apart
         * from a real 0. A value above 2147483647, or a fraction, makes Gson fail the whole parse.
         */
        @SerializedName("intgrMbrNo")
        public int intgrMbrNo;

        @SerializedName("intgrMbrId")
        public String intgrMbrId;

        @SerializedName("joinDt")
        public int joinDt;

        /**
         * Yn flags are raw Strings and are null when absent, so compare them with equals called on
         * a constant rather than on the field.
         */
        @SerializedName("joinYn")
        public String joinYn;

        @SerializedName("mbrName")
        public String mbrName;

        /**
         * resultMsg lives inside the body object, separate from whatever fields CommonResponse
         * holds.
         */
        @SerializedName("resultMsg")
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
