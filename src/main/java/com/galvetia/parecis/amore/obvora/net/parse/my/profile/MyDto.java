/*
 * Gson model of a member's own summary: counts and a point total as ints, plus name, e-mail and
 * image strings, each bound to a JSON key. It implements Serializable, and since every field is an
 * int or a String and none is transient, Java serialization writes the whole object. The getters
 * and setters only read and write the public fields.
 */
package com.galvetia.parecis.amore.obvora.net.parse.my.profile;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MyDto implements Serializable {

    /**
     * The four Clva counts are independent ints. Nothing here derives currClvaCnt from
     * accmlClvaCnt, convClvaCnt or useClvaCnt, so each holds what the JSON sent, or 0 if absent.
     */
    @SerializedName("accmlClvaCnt")
    public int accmlClvaCnt;
    /**
     * An int, so a fractional JSON value such as 10.5 makes the parse throw instead of rounding.
     */
    @SerializedName("beautyPoint")
    public int beautyPoint;
    @SerializedName("convClvaCnt")
    public int convClvaCnt;
    @SerializedName("currClvaCnt")
    public int currClvaCnt;
    @SerializedName("emailAddr")
    public String emailAddr;
    @SerializedName("intgrMbrId")
    public String intgrMbrId;
    /**
     * An int here, while MemberDto keeps intgrMbrNo as a String. A value beyond the int range
     * therefore fails to parse in this class but not in MemberDto.
     */
    @SerializedName("intgrMbrNo")
    public int intgrMbrNo;
    @SerializedName("mbrImgGrpId")
    public String mbrImgGrpId;
    /**
     * Kept as the raw text sent, with no joining to mbrImgGrpId or any other field here.
     */
    @SerializedName("mbrImgPathNm")
    public String mbrImgPathNm;
    @SerializedName("mbrName")
    public String mbrName;
    @SerializedName("mbrNickName")
    public String mbrNickName;
    @SerializedName("mbrSn")
    public int mbrSn;
    /**
     * Like rgtrSn and mbrSn, this defaults to 0 when missing, the same as the other ints.
     */
    @SerializedName("rcmMbrSn")
    public int rcmMbrSn;
    @SerializedName("rcmdrCd")
    public String rcmdrCd;
    @SerializedName("rgtrSn")
    public int rgtrSn;
    @SerializedName("useClvaCnt")
    public int useClvaCnt;

    public int getAccmlClvaCnt() {
        return accmlClvaCnt;
    }

    public int getBeautyPoint() {
        return beautyPoint;
    }

    public int getConvClvaCnt() {
        return convClvaCnt;
    }

    public int getCurrClvaCnt() {
        return currClvaCnt;
    }

    public String getEmailAddr() {
        return emailAddr;
    }

    public String getIntgrMbrId() {
        return intgrMbrId;
    }

    public int getIntgrMbrNo() {
        return intgrMbrNo;
    }

    public String getMbrImgGrpId() {
        return mbrImgGrpId;
    }

    public String getMbrImgPathNm() {
        return mbrImgPathNm;
    }

    public String getMbrName() {
        return mbrName;
    }

    public String getMbrNickName() {
        return mbrNickName;
    }

    public int getMbrSn() {
        return mbrSn;
    }

    public int getRcmMbrSn() {
        return rcmMbrSn;
    }

    public String getRcmdrCd() {
        return rcmdrCd;
    }

    public int getRgtrSn() {
        return rgtrSn;
    }

    public int getUseClvaCnt() {
        return useClvaCnt;
    }

    public void setAccmlClvaCnt(int accmlClvaCnt) {
        this.accmlClvaCnt = accmlClvaCnt;
    }

    public void setBeautyPoint(int beautyPoint) {
        this.beautyPoint = beautyPoint;
    }

    public void setConvClvaCnt(int convClvaCnt) {
        this.convClvaCnt = convClvaCnt;
    }

    public void setCurrClvaCnt(int currClvaCnt) {
        this.currClvaCnt = currClvaCnt;
    }

    public void setEmailAddr(String emailAddr) {
        this.emailAddr = emailAddr;
    }

    public void setIntgrMbrId(String intgrMbrId) {
        this.intgrMbrId = intgrMbrId;
    }

    public void setIntgrMbrNo(int intgrMbrNo) {
        this.intgrMbrNo = intgrMbrNo;
    }

    public void setMbrImgGrpId(String mbrImgGrpId) {
        this.mbrImgGrpId = mbrImgGrpId;
    }

    public void setMbrImgPathNm(String mbrImgPathNm) {
        this.mbrImgPathNm = mbrImgPathNm;
    }

    public void setMbrName(String mbrName) {
        this.mbrName = mbrName;
    }

    public void setMbrNickName(String mbrNickName) {
        this.mbrNickName = mbrNickName;
    }

    public void setMbrSn(int mbrSn) {
        this.mbrSn = mbrSn;
    }

    public void setRcmMbrSn(int rcmMbrSn) {
        this.rcmMbrSn = rcmMbrSn;
    }

    public void setRcmdrCd(String rcmdrCd) {
        this.rcmdrCd = rcmdrCd;
    }

    public void setRgtrSn(int rgtrSn) {
        this.rgtrSn = rgtrSn;
    }

    public void setUseClvaCnt(int useClvaCnt) {
        this.useClvaCnt = useClvaCnt;
    }
}
