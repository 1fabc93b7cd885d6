package com.galvetia.parecis.amore.obvora.net.parse.my.profile;

import e.g.d.a.c_2;

import java.io.Serializable;

/**
 * Holds only int and String fields, so default serialization covers every field. A field of a
 * non-serializable type would make writing an instance throw NotSerializableException. With no
 * serialVersionUID declared, one is computed from the class shape, so adding, removing or retyping
 * fields makes earlier serialized instances fail with InvalidClassException.
 */
public class MyDto implements Serializable {

    /**
     * The four ClvaCnt fields are set independently, and no relation between them is computed or
     * checked here. Each reads 0 when unset.
     */
    @c_2("accmlClvaCnt")
    public int accmlClvaCnt;
    @c_2("beautyPoint")
    public int beautyPoint;
    @c_2("convClvaCnt")
    public int convClvaCnt;
    @c_2("currClvaCnt")
    public int currClvaCnt;
    @c_2("emailAddr")
    public String emailAddr;
    @c_2("intgrMbrId")
    public String intgrMbrId;
    /**
     * An int here but a String in MemberDto.
     */
    @c_2("intgrMbrNo")
    public int intgrMbrNo;
    @c_2("mbrImgGrpId")
    public String mbrImgGrpId;
    @c_2("mbrImgPathNm")
    public String mbrImgPathNm;
    @c_2("mbrName")
    public String mbrName;
    @c_2("mbrNickName")
    public String mbrNickName;
    @c_2("mbrSn")
    public int mbrSn;
    @c_2("rcmMbrSn")
    public int rcmMbrSn;
    @c_2("rcmdrCd")
    public String rcmdrCd;
    @c_2("rgtrSn")
    public int rgtrSn;
    @c_2("useClvaCnt")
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
