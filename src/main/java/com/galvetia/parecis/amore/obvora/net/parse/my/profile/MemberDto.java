package com.galvetia.parecis.amore.obvora.net.parse.my.profile;

import e.g.d.a.c_2;

/**
 * Flat member record with public fields plus getters and setters. Unlike MyDto it does not
 * implement Serializable, so Java serialization of an instance throws NotSerializableException.
 */
public class MemberDto {

    @c_2("autoLoginYn")
    public String autoLoginYn;
    /**
     * birth and the int Dttm and Sn fields default to 0 when unset, so 0 cannot be told apart from
     * a missing value.
     */
    @c_2("birth")
    public int birth;
    @c_2("ciNo")
    public String ciNo;
    @c_2("detailAddr")
    public String detailAddr;
    /**
     * drmMbrRgsDt is a String while the other date-time fields are ints, so the two kinds need
     * different handling when compared or converted.
     */
    @c_2("drmMbrRgsDt")
    public String drmMbrRgsDt;
    /**
     * Yn flags and Code fields are free Strings. No allowed set of values is enforced here.
     */
    @c_2("drmMbrYn")
    public String drmMbrYn;
    @c_2("emailAddr")
    public String emailAddr;
    @c_2("fultMbrYn")
    public String fultMbrYn;
    @c_2("hpNo")
    public String hpNo;
    @c_2("intgrMbrCnvnDttm")
    public int intgrMbrCnvnDttm;
    @c_2("intgrMbrId")
    public String intgrMbrId;
    /**
     * intgrMbrNo is a String here but an int in MyDto, so copying between the two needs a parse,
     * which fails on non-numeric text.
     */
    @c_2("intgrMbrNo")
    public String intgrMbrNo;
    /**
     * intgrMbrPwd and intgrMbrPwdEncr are separate fields, and setting one never updates the
     * other.
     */
    @c_2("intgrMbrPwd")
    public String intgrMbrPwd;
    @c_2("intgrMbrPwdEncr")
    public String intgrMbrPwdEncr;
    @c_2("intgrMbrPwdUpdDttm")
    public int intgrMbrPwdUpdDttm;
    @c_2("lastLoginDttm")
    public int lastLoginDttm;
    @c_2("mainAddr")
    public String mainAddr;
    @c_2("mbrName")
    public String mbrName;
    @c_2("mbrScsnDttm")
    public int mbrScsnDttm;
    @c_2("mbrScsnYn")
    public String mbrScsnYn;
    /**
     * mbrSn is an int here and in MyDto, so unlike intgrMbrNo it copies across directly.
     */
    @c_2("mbrSn")
    public int mbrSn;
    @c_2("nnfGbnCode")
    public String nnfGbnCode;
    @c_2("pushId")
    public String pushId;
    @c_2("rcmdrCd")
    public String rcmdrCd;
    @c_2("rgtDttm")
    public int rgtDttm;
    @c_2("rgtrSn")
    public int rgtrSn;
    @c_2("rsaPub")
    public String rsaPub;
    @c_2("sexGbnCode")
    public String sexGbnCode;
    @c_2("telecomCode")
    public String telecomCode;
    @c_2("useYn")
    public String useYn;
    @c_2("visitSaleMbrNo")
    public int visitSaleMbrNo;
    @c_2("zipCode")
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
