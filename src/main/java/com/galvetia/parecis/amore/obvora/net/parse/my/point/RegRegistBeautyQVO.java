/*
 * Gson target for a reply whose response key holds one RegistBeautyQ record of account fields.
 * Gson writes the public fields by reflection. The getters and setters touch the same fields and
 * add no validation, so values arrive exactly as sent.
 */
package com.galvetia.parecis.amore.obvora.net.parse.my.point;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import com.google.gson.annotations.SerializedName;

public class RegRegistBeautyQVO extends CommonResponse {

    /**
     * Null when the response key is absent or null, so callers must check it before calling
     * getters on it.
     */
    @SerializedName("response")
    public RegistBeautyQ response;

    public RegistBeautyQ getResponse() {
        return response;
    }

    public void setResponse(RegistBeautyQ response) {
        this.response = response;
    }

    /**
     * A non-static inner class: building one by hand needs an enclosing RegRegistBeautyQVO, as in
     * vo.new RegistBeautyQ().
     */
    public class RegistBeautyQ {

        /**
         * Fields ending in Yn, here and in conversionJoinYn, are kept as raw Strings; nothing in
         * this class restricts or converts their values.
         */
        @SerializedName("autoLoginYn")
        public String autoLoginYn;
        @SerializedName("ciNo")
        public String ciNo;
        @SerializedName("conversionJoinYn")
        public String conversionJoinYn;
        @SerializedName("hpNo")
        public String hpNo;
        @SerializedName("key")
        public String key;
        /**
         * Primitive int, like mbrNo and mbrSn: an absent or null key leaves 0. A JSON value such
         * as 3.5, or one beyond the int range, makes the parse throw.
         */
        @SerializedName("keyIndex")
        public int keyIndex;
        @SerializedName("loginId")
        public String loginId;
        @SerializedName("loginPwdEnc")
        public String loginPwdEnc;
        @SerializedName("mbrName")
        public String mbrName;
        @SerializedName("mbrNo")
        public int mbrNo;
        @SerializedName("mbrSn")
        public int mbrSn;
        @SerializedName("rsaPub")
        public String rsaPub;
        /**
         * Stored as received; this class never reads or changes the value after Gson sets it.
         */
        @SerializedName("token")
        public String token;

        public String getAutoLoginYn() {
            return autoLoginYn;
        }

        public String getCiNo() {
            return ciNo;
        }

        public String getConversionJoinYn() {
            return conversionJoinYn;
        }

        public String getHpNo() {
            return hpNo;
        }

        public String getKey() {
            return key;
        }

        public int getKeyIndex() {
            return keyIndex;
        }

        public String getLoginId() {
            return loginId;
        }

        public String getLoginPwdEnc() {
            return loginPwdEnc;
        }

        public String getMbrName() {
            return mbrName;
        }

        public int getMbrNo() {
            return mbrNo;
        }

        public int getMbrSn() {
            return mbrSn;
        }

        public String getRsaPub() {
            return rsaPub;
        }

        public String getToken() {
            return token;
        }

        public void setAutoLoginYn(String autoLoginYn) {
            this.autoLoginYn = autoLoginYn;
        }

        public void setCiNo(String ciNo) {
            this.ciNo = ciNo;
        }

        public void setConversionJoinYn(String conversionJoinYn) {
            this.conversionJoinYn = conversionJoinYn;
        }

        public void setHpNo(String hpNo) {
            this.hpNo = hpNo;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setKeyIndex(int keyIndex) {
            this.keyIndex = keyIndex;
        }

        public void setLoginId(String loginId) {
            this.loginId = loginId;
        }

        public void setLoginPwdEnc(String loginPwdEnc) {
            this.loginPwdEnc = loginPwdEnc;
        }

        public void setMbrName(String mbrName) {
            this.mbrName = mbrName;
        }

        public void setMbrNo(int mbrNo) {
            this.mbrNo = mbrNo;
        }

        public void setMbrSn(int mbrSn) {
            this.mbrSn = mbrSn;
        }

        public void setRsaPub(String rsaPub) {
            this.rsaPub = rsaPub;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }


}
