/*
 * Holds the member and session values returned by a login call; Gson fills each field from the
 * JSON key named in its @SerializedName, and the getters return exactly what was parsed or last
 * set. RegAutologin, RegIDPWlogin and RegMDNlogin all parse their 'response' key into this type.
 * Nothing here checks or derives a value, and the setters can overwrite any field after parsing.
 */
package com.galvetia.parecis.amore.obvora.net.parse.login;

import com.google.gson.annotations.SerializedName;

public class LoginData {
    @SerializedName(value = "mbrNo")
    public int mbrNo;
    @SerializedName(value = "loginId")
    public String loginId;
    @SerializedName(value = "ciNo")
    public String ciNo;
    @SerializedName(value = "autoLoginYn")
    public String autoLoginYn;
    @SerializedName(value = "sxSeCd")
    public String sxSeCd = "";
    @SerializedName(value = "brth")
    public String brth = "";
    @SerializedName(value = "mbrName")
    public String mbrName;
    @SerializedName(value = "hpNo")
    public String hpNo;
    @SerializedName(value = "token")
    public String token;
    @SerializedName(value = "loginPwdEnc")
    public String loginPwdEnc;
    @SerializedName(value = "key")
    public String key;
    @SerializedName(value = "keyIndex")
    public int keyIndex;
    @SerializedName(value = "mbrSn")
    public int mbrSn;


    public String getAutoLoginYn() {
        return autoLoginYn;
    }

    public String getBrth() {
        return brth;
    }

    public String getCiNo() {
        return ciNo;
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

    public String getSxSeCd() {
        return sxSeCd;
    }

    public String getToken() {
        return token;
    }


    public void setAutoLoginYn(String autoLoginYn) {
        this.autoLoginYn = autoLoginYn;
    }

    public void setBrth(String brth) {
        this.brth = brth;
    }

    public void setCiNo(String ciNo) {
        this.ciNo = ciNo;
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

    public void setSxSeCd(String sxSeCd) {
        this.sxSeCd = sxSeCd;
    }

    public void setToken(String token) {
        this.token = token;
    }

}
