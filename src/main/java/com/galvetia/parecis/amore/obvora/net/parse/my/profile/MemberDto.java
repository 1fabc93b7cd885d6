/*
 * Flat Gson model of a member record: each public field is bound to one JSON key by
 * @SerializedName and paired with a plain getter and setter that read or write it unchanged.
 * Strings stay null and ints stay 0 when their key is missing, so a zero int cannot be told apart
 * from an absent one. Unlike MyDto, it does not implement Serializable.
 */
package com.galvetia.parecis.amore.obvora.net.parse.my.profile;

import com.google.gson.annotations.SerializedName;

public class MemberDto {

    @SerializedName("autoLoginYn")
    public String autoLoginYn;
    /**
     * An int, so a quoted value such as "19900101" is still accepted by Gson's int reading. A
     * value with separators, such as "1990-01-01", makes the parse fail.
     */
    @SerializedName("birth")
    public int birth;
    @SerializedName("ciNo")
    public String ciNo;
    @SerializedName("detailAddr")
    public String detailAddr;
    /**
     * Kept as a plain String with no parsing, while the fields ending in Dttm are declared int;
     * the two kinds are not interchangeable when copying values.
     */
    @SerializedName("drmMbrRgsDt")
    public String drmMbrRgsDt;
    @SerializedName("drmMbrYn")
    public String drmMbrYn;
    @SerializedName("emailAddr")
    public String emailAddr;
    @SerializedName("fultMbrYn")
    public String fultMbrYn;
    @SerializedName("hpNo")
    public String hpNo;
    /**
     * Declared int, so a JSON number above 2147483647 makes Gson's read throw rather than wrap
     * around. The same holds for the other Dttm fields.
     */
    @SerializedName("intgrMbrCnvnDttm")
    public int intgrMbrCnvnDttm;
    @SerializedName("intgrMbrId")
    public String intgrMbrId;
    /**
     * A String here, while MyDto declares the same key as int. A JSON number such as 1024 still
     * reads into this field, as the text "1024".
     */
    @SerializedName("intgrMbrNo")
    public String intgrMbrNo;
    @SerializedName("intgrMbrPwd")
    public String intgrMbrPwd;
    @SerializedName("intgrMbrPwdEncr")
    public String intgrMbrPwdEncr;
    @SerializedName("intgrMbrPwdUpdDttm")
    public int intgrMbrPwdUpdDttm;
    @SerializedName("lastLoginDttm")
    public int lastLoginDttm;
    @SerializedName("mainAddr")
    public String mainAddr;
    @SerializedName("mbrName")
    public String mbrName;
    @SerializedName("mbrScsnDttm")
    public int mbrScsnDttm;
    /**
     * Yn flags such as this one, useYn, drmMbrYn and fultMbrYn stay raw Strings; no boolean
     * mapping exists in this class.
     */
    @SerializedName("mbrScsnYn")
    public String mbrScsnYn;
    /**
     * Like rgtrSn, visitSaleMbrNo and the Dttm fields, this defaults to 0 when its key is missing.
     */
    @SerializedName("mbrSn")
    public int mbrSn;
    /**
     * Code fields such as this one, sexGbnCode and telecomCode are stored as sent, with no check
     * against a fixed set of values.
     */
    @SerializedName("nnfGbnCode")
    public String nnfGbnCode;
    @SerializedName("pushId")
    public String pushId;
    @SerializedName("rcmdrCd")
    public String rcmdrCd;
    @SerializedName("rgtDttm")
    public int rgtDttm;
    @SerializedName("rgtrSn")
    public int rgtrSn;
    @SerializedName("rsaPub")
    public String rsaPub;
    @SerializedName("sexGbnCode")
    public String sexGbnCode;
    @SerializedName("telecomCode")
    public String telecomCode;
    @SerializedName("useYn")
    public String useYn;
    @SerializedName("visitSaleMbrNo")
    public int visitSaleMbrNo;
    @SerializedName("zipCode")
    public String zipCode;

    public String getAutoLoginYn() {
        return autoLoginYn;
    }

    public int getBirth() {
        return birth;
    }

    public String getCiNo() {
        return ciNo;
    }

    public String getDetailAddr() {
        return detailAddr;
    }

    public String getDrmMbrRgsDt() {
        return drmMbrRgsDt;
    }

    public String getDrmMbrYn() {
        return drmMbrYn;
    }

    public String getEmailAddr() {
        return emailAddr;
    }

    public String getFultMbrYn() {
        return fultMbrYn;
    }

    public String getHpNo() {
        return hpNo;
    }

    public int getIntgrMbrCnvnDttm() {
        return intgrMbrCnvnDttm;
    }

    public String getIntgrMbrId() {
        return intgrMbrId;
    }

    public String getIntgrMbrNo() {
        return intgrMbrNo;
    }

    public String getIntgrMbrPwd() {
        return intgrMbrPwd;
    }

    public String getIntgrMbrPwdEncr() {
        return intgrMbrPwdEncr;
    }

    public int getIntgrMbrPwdUpdDttm() {
        return intgrMbrPwdUpdDttm;
    }

    public int getLastLoginDttm() {
        return lastLoginDttm;
    }

    public String getMainAddr() {
        return mainAddr;
    }

    public String getMbrName() {
        return mbrName;
    }

    public int getMbrScsnDttm() {
        return mbrScsnDttm;
    }

    public String getMbrScsnYn() {
        return mbrScsnYn;
    }

    public int getMbrSn() {
        return mbrSn;
    }

    public String getNnfGbnCode() {
        return nnfGbnCode;
    }

    public String getPushId() {
        return pushId;
    }

    public String getRcmdrCd() {
        return rcmdrCd;
    }

    public int getRgtDttm() {
        return rgtDttm;
    }

    public int getRgtrSn() {
        return rgtrSn;
    }

    public String getRsaPub() {
        return rsaPub;
    }

    public String getSexGbnCode() {
        return sexGbnCode;
    }

    public String getTelecomCode() {
        return telecomCode;
    }

    public String getUseYn() {
        return useYn;
    }

    public int getVisitSaleMbrNo() {
        return visitSaleMbrNo;
    }

    public String getZipCode() {
        return zipCode;
    }

    /**
     * Each setter stores its argument as is, including null for String fields; no trimming or
     * validation happens, so later getters return exactly what was set.
     */
    public void setAutoLoginYn(String autoLoginYn) {
        this.autoLoginYn = autoLoginYn;
    }

    public void setBirth(int birth) {
        this.birth = birth;
    }

    public void setCiNo(String ciNo) {
        this.ciNo = ciNo;
    }

    public void setDetailAddr(String detailAddr) {
        this.detailAddr = detailAddr;
    }

    public void setDrmMbrRgsDt(String drmMbrRgsDt) {
        this.drmMbrRgsDt = drmMbrRgsDt;
    }

    public void setDrmMbrYn(String drmMbrYn) {
        this.drmMbrYn = drmMbrYn;
    }

    public void setEmailAddr(String emailAddr) {
        this.emailAddr = emailAddr;
    }

    public void setFultMbrYn(String fultMbrYn) {
        this.fultMbrYn = fultMbrYn;
    }

    public void setHpNo(String hpNo) {
        this.hpNo = hpNo;
    }

    public void setIntgrMbrCnvnDttm(int intgrMbrCnvnDttm) {
        this.intgrMbrCnvnDttm = intgrMbrCnvnDttm;
    }

    public void setIntgrMbrId(String intgrMbrId) {
        this.intgrMbrId = intgrMbrId;
    }

    public void setIntgrMbrNo(String intgrMbrNo) {
        this.intgrMbrNo = intgrMbrNo;
    }

    public void setIntgrMbrPwd(String intgrMbrPwd) {
        this.intgrMbrPwd = intgrMbrPwd;
    }

    public void setIntgrMbrPwdEncr(String intgrMbrPwdEncr) {
        this.intgrMbrPwdEncr = intgrMbrPwdEncr;
    }

    public void setIntgrMbrPwdUpdDttm(int intgrMbrPwdUpdDttm) {
        this.intgrMbrPwdUpdDttm = intgrMbrPwdUpdDttm;
    }

    public void setLastLoginDttm(int lastLoginDttm) {
        this.lastLoginDttm = lastLoginDttm;
    }

    public void setMainAddr(String mainAddr) {
        this.mainAddr = mainAddr;
    }

    public void setMbrName(String mbrName) {
        this.mbrName = mbrName;
    }

    public void setMbrScsnDttm(int mbrScsnDttm) {
        this.mbrScsnDttm = mbrScsnDttm;
    }

    public void setMbrScsnYn(String mbrScsnYn) {
        this.mbrScsnYn = mbrScsnYn;
    }

    public void setMbrSn(int mbrSn) {
        this.mbrSn = mbrSn;
    }

    public void setNnfGbnCode(String nnfGbnCode) {
        this.nnfGbnCode = nnfGbnCode;
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
    }

    public void setRcmdrCd(String rcmdrCd) {
        this.rcmdrCd = rcmdrCd;
    }

    public void setRgtDttm(int rgtDttm) {
        this.rgtDttm = rgtDttm;
    }

    public void setRgtrSn(int rgtrSn) {
        this.rgtrSn = rgtrSn;
    }

    public void setRsaPub(String rsaPub) {
        this.rsaPub = rsaPub;
    }

    public void setSexGbnCode(String sexGbnCode) {
        this.sexGbnCode = sexGbnCode;
    }

    public void setTelecomCode(String telecomCode) {
        this.telecomCode = telecomCode;
    }

    public void setUseYn(String useYn) {
        this.useYn = useYn;
    }

    public void setVisitSaleMbrNo(int visitSaleMbrNo) {
        this.visitSaleMbrNo = visitSaleMbrNo;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }
}
