package com.galvetia.parecis.amore.obvora.net.parse.IOTweight.IOTMain;

import e.g.d.a.c_2;

import java.util.List;

/**
 * Body carried in RegWeightMain.response; each field binds to the key named in its c_2 annotation.
 */
public class MainResponse {

    /**
     * The Yn fields are kept as raw strings, so callers compare the text themselves and must allow
     * for null when the key is missing.
     */
    @c_2("firstJoinYn")
    public String firstJoinYn;	//최초체중등록여부
    @c_2("scalePurchaseYn")
    public String scalePurchaseYn;	//체중계 구매 여부
    /**
     * Point counts and caCustNo are int primitives and read 0 when absent, the same as a real
     * zero.
     */
    @c_2("totalMonAcmlBtPt")
    public int totalMonAcmlBtPt;	//총화장뽀인트
    @c_2("caBtpnEvntNm")
    public String caBtpnEvntNm;	//화장뽀인트 이벤트 명
    @c_2("monOrWeekAtendYn")
    public String monOrWeekAtendYn;	//주 or 월 출석여부
    @c_2("todayAtendYn")
    public String todayAtendYn;	//오늘 출석여부
    @c_2("todayAtendRewardPointCo")
    public int todayAtendRewardPointCo;	//출석 화장뽀인트
    @c_2("caCustNo")
    public int caCustNo;
    @c_2("bwgt")
    public double bwgt;
    @c_2("avgBwgt")
    public double avgBwgt;
    @c_2("avgBfatRt")
    public double avgBfatRt;
    @c_2("sxclCd")
    public String sxclCd;
    @c_2("ageGroup")
    public int ageGroup;
    /**
     * Holds a single CuAnlMainRes, while cuAnlMainResList holds several of the same type under a
     * separate key.
     */
    @c_2("cuAnlMainRes")
    public CuAnlMainRes cuAnlMainRes;
    /**
     * Both list fields stay null, not empty, when their key is absent, so callers check for null
     * before iterating.
     */
    @c_2("bwgtStdMainResList")
    public List<BwgtStdMainRes> bwgtStdMainResList;
    @c_2("cuAnlMainResList")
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

    public List<BwgtStdMainRes> getBwgtStdMainResList() {
        return bwgtStdMainResList;
    }

    public String getCaBtpnEvntNm() {
        return caBtpnEvntNm;
    }

    public int getCaCustNo() {
        return caCustNo;
    }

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

    public void setTotalMonAcmlBtPt(int totalMonAcmlBtPt) {
        this.totalMonAcmlBtPt = totalMonAcmlBtPt;
    }
}
