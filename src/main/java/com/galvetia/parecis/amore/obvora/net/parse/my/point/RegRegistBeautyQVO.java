package com.galvetia.parecis.amore.obvora.net.parse.my.point;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import e.g.d.a.c_2;

public class RegRegistBeautyQVO extends CommonResponse {

    @c_2("response")
    public RegistBeautyQ response;

    public RegistBeautyQ getResponse() {
        return response;
    }

    public void setResponse(RegistBeautyQ response) {
        this.response = response;
    }

    /**
     * Non-static inner class: creating one needs an enclosing RegRegistBeautyQVO instance, as in
     * outer.new RegistBeautyQ().
     */
    public class RegistBeautyQ {

        /**
         * Flags ending in Yn are held as Strings, not booleans. Callers have to compare text, and
         * null means the flag was never set.
         */
        @c_2("autoLoginYn")
        public String autoLoginYn;
        @c_2("ciNo")
        public String ciNo;
        @c_2("conversionJoinYn")
        public String conversionJoinYn;
        @c_2("hpNo")
        public String hpNo;
        @c_2("key")
        public String key;
        /**
         * keyIndex, mbrNo and mbrSn are primitive ints, so an unset value reads as 0 rather than
         * null.
         */
        @c_2("keyIndex")
        public int keyIndex;
        @c_2("loginId")
        public String loginId;
        /**
         * loginPwdEnc, key, rsaPub and token are stored and returned exactly as given. This class
         * neither encodes nor checks them.
         */
        @c_2("loginPwdEnc")
        public String loginPwdEnc;
        @c_2("mbrName")
        public String mbrName;
        @c_2("mbrNo")
        public int mbrNo;
        @c_2("mbrSn")
        public int mbrSn;
        @c_2("rsaPub")
        public String rsaPub;
        @c_2("token")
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
