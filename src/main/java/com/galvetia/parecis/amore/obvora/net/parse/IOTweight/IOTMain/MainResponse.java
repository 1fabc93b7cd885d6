/*
 * Holds the top-level values of one parsed reply together with one CuAnlMainRes, a list of
 * CuAnlMainRes and a list of BwgtStdMainRes, all written by Gson straight into the public fields.
 * The Yn fields are plain Strings, so a test on them compares text, and a missing key gives null
 * rather than false. Every numeric field here is a primitive, so an absent key reads as 0 or 0.0.
 */
package com.galvetia.parecis.amore.obvora.net.parse.IOTweight.IOTMain;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body carried in RegWeightMain.response; each field binds to the key named in its @SerializedName annotation.
 */
public class MainResponse {

    @SerializedName("firstJoinYn")
    public String firstJoinYn;	//최초체중등록여부
    @SerializedName("scalePurchaseYn")
    public String scalePurchaseYn;	//체중계 구매 여부
    @SerializedName("totalMonAcmlBtPt")
    public int totalMonAcmlBtPt;	//총화장뽀인트
    @SerializedName("caBtpnEvntNm")
    public String caBtpnEvntNm;	//화장뽀인트 이벤트 명
    @SerializedName("monOrWeekAtendYn")
    public String monOrWeekAtendYn;	//주 or 월 출석여부
    @SerializedName("todayAtendYn")
    public String todayAtendYn;	//오늘 출석여부
    @SerializedName("todayAtendRewardPointCo")
    public int todayAtendRewardPointCo;	//출석 화장뽀인트
    /**
     * caCustNo is an int, so an absent key and a sent 0 both read as 0, and a value past
     * Integer.MAX_VALUE such as 2147483648 fails the parse instead of wrapping.
     */
    @SerializedName("caCustNo")
    public int caCustNo;
    @SerializedName("bwgt")
    public double bwgt;
    @SerializedName("avgBwgt")
    public double avgBwgt;
    @SerializedName("avgBfatRt")
    public double avgBfatRt;
    @SerializedName("sxclCd")
    public String sxclCd;
    /**
     * ageGroup is an int, so a fractional value here fails the whole parse.
     */
    @SerializedName("ageGroup")
    public int ageGroup;
    @SerializedName("cuAnlMainRes")
    public CuAnlMainRes cuAnlMainRes;
    /**
     * The lists stay null when their keys are absent and are empty only when the JSON sends [], so
     * callers must check for null before iterating.
     */
    @SerializedName("bwgtStdMainResList")
    public List<BwgtStdMainRes> bwgtStdMainResList;
    @SerializedName("cuAnlMainResList")
    public List<CuAnlMainRes> cuAnlMainResList;

    public int getAgeGroup() {
        return ageGroup;
    }

    public double getAvgBfatRt() {
        return avgBfatRt;
    }

    public double getAvgBwgt() {
        return avgBwgt;
    }

    public double getBwgt() {
        return bwgt;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing elements through it
     * changes this response.
     */
    public List<BwgtStdMainRes> getBwgtStdMainResList() {
        return bwgtStdMainResList;
    }

    public String getCaBtpnEvntNm() {
        return caBtpnEvntNm;
    }

    public int getCaCustNo() {
        return caCustNo;
    }

    /**
     * Returns null when the key is absent or sent as JSON null.
     */
    public CuAnlMainRes getCuAnlMainRes() {
        return cuAnlMainRes;
    }

    public List<CuAnlMainRes> getCuAnlMainResList() {
        return cuAnlMainResList;
    }

    public String getFirstJoinYn() {
        return firstJoinYn;
    }

    public String getMonOrWeekAtendYn() {
        return monOrWeekAtendYn;
    }

    public String getScalePurchaseYn() {
        return scalePurchaseYn;
    }

    public String getSxclCd() {
        return sxclCd;
    }

    public int getTodayAtendRewardPointCo() {
        return todayAtendRewardPointCo;
    }

    public String getTodayAtendYn() {
        return todayAtendYn;
    }

    public int getTotalMonAcmlBtPt() {
        return totalMonAcmlBtPt;
    }

    public void setAgeGroup(int ageGroup) {
        this.ageGroup = ageGroup;
    }

    public void setAvgBfatRt(double avgBfatRt) {
        this.avgBfatRt = avgBfatRt;
    }

    public void setAvgBwgt(double avgBwgt) {
        this.avgBwgt = avgBwgt;
    }

    public void setBwgt(double bwgt) {
        this.bwgt = bwgt;
    }

    /**
     * Setters store the given reference as is: a passed list stays shared with the caller, and
     * null clears the field.
     */
    public void setBwgtStdMainResList(List<BwgtStdMainRes> bwgtStdMainResList) {
        this.bwgtStdMainResList = bwgtStdMainResList;
    }

    public void setCaBtpnEvntNm(String caBtpnEvntNm) {
        this.caBtpnEvntNm = caBtpnEvntNm;
    }

    public void setCaCustNo(int caCustNo) {
        this.caCustNo = caCustNo;
    }

    public void setCuAnlMainRes(CuAnlMainRes cuAnlMainRes) {
        this.cuAnlMainRes = cuAnlMainRes;
    }

    public void setCuAnlMainResList(List<CuAnlMainRes> cuAnlMainResList) {
        this.cuAnlMainResList = cuAnlMainResList;
    }

    public void setFirstJoinYn(String firstJoinYn) {
        this.firstJoinYn = firstJoinYn;
    }

    public void setMonOrWeekAtendYn(String monOrWeekAtendYn) {
        this.monOrWeekAtendYn = monOrWeekAtendYn;
    }

    public void setScalePurchaseYn(String scalePurchaseYn) {
        this.scalePurchaseYn = scalePurchaseYn;
    }

    public void setSxclCd(String sxclCd) {
        this.sxclCd = sxclCd;
    }

    public void setTodayAtendRewardPointCo(int todayAtendRewardPointCo) {
        this.todayAtendRewardPointCo = todayAtendRewardPointCo;
    }

    public void setTodayAtendYn(String todayAtendYn) {
        this.todayAtendYn = todayAtendYn;
    }

    /**
     * These setters serve code that builds or edits a response itself; Gson fills the fields
     * without calling them.
     */
    public void setTotalMonAcmlBtPt(int totalMonAcmlBtPt) {
        this.totalMonAcmlBtPt = totalMonAcmlBtPt;
    }
}
