/*
 * Carries the body of the reply wrapped by RegMyMainVO, mapped by Gson from JSON keys to public
 * fields. It gathers strings for member and amount values, a list of OrderList entries, a list of
 * EventBannerList entries, and three int counters. Amounts such as beautyPointAmt and
 * currentCloverAmt are Strings, so arithmetic on them needs parsing first.
 */
package com.galvetia.parecis.amore.obvora.net.parse.my.main;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * <pre>
 * 마이뷰티 메인
 *
 */
public class MyMainData {

    @SerializedName("acUserYn")
    public String acUserYn;

    @SerializedName("beautyPointAmt")
    public String beautyPointAmt;

    @SerializedName("mbrNicNm")
    public String mbrNicNm;

    @SerializedName("mbrNm")
    public String mbrNm;

    @SerializedName("monthyCloverAmt")
    public String monthyCloverAmt;

    @SerializedName("myOrderList")
    public List<OrderList> myOrderList;

    /**
     * eventCnt, reviewCnt and payReqCnt have no accessors, so callers read these public fields
     * directly.
     */
    @SerializedName("eventCnt")
    public int eventCnt;

    @SerializedName("reviewCnt")
    public int reviewCnt;

    @SerializedName("rcmdrCnt")
    public String rcmdrCnt;

    /**
     * Initialized to "0" so a reply without this key still yields a parsable number. Gson runs the
     * no-argument constructor, so the initializer applies before the JSON values are set. An
     * explicit JSON null still overwrites it with null.
     */
    @SerializedName("currentCloverAmt")
    public String currentCloverAmt = "0";

    @SerializedName("profileImgUrl")
    public String profileImgUrl;

    @SerializedName("eventBannerList")
    public List<EventBannerList> eventBannerList;

    @SerializedName("rcmMbrNicNm")
    public String rcmMbrNicNm;

    @SerializedName("rcmdrCd")
    public String rcmdrCd;

    /**
     * The explicit 0 matches the int default, so a missing key yields 0 either way.
     */
    @SerializedName("payReqCnt")
    public int payReqCnt = 0;


    public String getAcUserYn() {
        return acUserYn;
    }

    public void setAcUserYn(String acUserYn) {
        this.acUserYn = acUserYn;
    }

    public String getBeautyPointAmt() {
        return beautyPointAmt;
    }

    public void setBeautyPointAmt(String beautyPointAmt) {
        this.beautyPointAmt = beautyPointAmt;
    }

    public String getCurrentCloverAmt() {
        return currentCloverAmt;
    }

    public void setCurrentCloverAmt(String currentCloverAmt) {
        this.currentCloverAmt = currentCloverAmt;
    }

    public List<EventBannerList> getEventBannerList() {
        return eventBannerList;
    }

    public void setEventBannerList(List<EventBannerList> eventBannerList) {
        this.eventBannerList = eventBannerList;
    }

    public String getMbrNicNm() {
        return mbrNicNm;
    }

    public void setMbrNicNm(String mbrNicNm) {
        this.mbrNicNm = mbrNicNm;
    }

    public String getMbrNm() {
        return mbrNm;
    }

    public void setMbrNm(String mbrNm) {
        this.mbrNm = mbrNm;
    }

    public String getMonthyCloverAmt() {
        return monthyCloverAmt;
    }

    public void setMonthyCloverAmt(String monthyCloverAmt) {
        this.monthyCloverAmt = monthyCloverAmt;
    }

    public List<OrderList> getOrderLists() {

        return myOrderList;
    }

    public void setOrderLists(List<OrderList> myOrderList) {
        this.myOrderList = myOrderList;
    }

    public String getProfileImgUrl() {
        return profileImgUrl;
    }

    public void setProfileImgUrl(String profileImgUrl) {
        this.profileImgUrl = profileImgUrl;
    }

    public String getRcmMbrNicNm() {
        return rcmMbrNicNm;
    }

    public void setRcmMbrNicNm(String rcmMbrNicNm) {
        this.rcmMbrNicNm = rcmMbrNicNm;
    }

    public String getRcmdrCd() {
        return rcmdrCd;
    }

    public void setRcmdrCd(String rcmdrCd) {
        this.rcmdrCd = rcmdrCd;
    }

    public String getRcmdrCnt() {
        return rcmdrCnt;
    }

    public void setRcmdrCnt(String rcmdrCnt) {
        this.rcmdrCnt = rcmdrCnt;
    }


}
