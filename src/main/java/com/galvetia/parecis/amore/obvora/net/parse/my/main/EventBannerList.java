/*
 * Describes one element of the eventBannerList array in MyMainData, mapped field by field by Gson
 * through the @SerializedName keys. It has no parent class and no nested types. The two date-time
 * values stay Strings, so any ordering or range check on them needs parsing by the caller, and the
 * two int fields default to 0 when absent.
 */
package com.galvetia.parecis.amore.obvora.net.parse.my.main;

import com.google.gson.annotations.SerializedName;

/**
 * <pre>
 * 마이뷰티 메인 - 이벤트 배너 리스트 정보
 *
 */
public class EventBannerList {

    @SerializedName("evntBgDttm")
    public String evntBgDttm;

    @SerializedName("evntEdDttm")
    public String evntEdDttm;

    @SerializedName("evntNm")
    public String evntNm;

    @SerializedName("evntSeCd")
    public String evntSeCd;

    /**
     * Read as an int, so a JSON number outside the int range makes deserialization fail rather
     * than wrap.
     */
    @SerializedName("evntSn")
    public int evntSn;

    @SerializedName("evntViews")
    public int evntViews;

    @SerializedName("listImgUrl")
    public String listImgUrl;

    public String getEvntBgDttm() {
        return evntBgDttm;
    }

    public void setEvntBgDttm(String evntBgDttm) {
        this.evntBgDttm = evntBgDttm;
    }

    public String getEvntEdDttm() {
        return evntEdDttm;
    }

    public void setEvntEdDttm(String evntEdDttm) {
        this.evntEdDttm = evntEdDttm;
    }

    public String getEvntNm() {
        return evntNm;
    }

    public void setEvntNm(String evntNm) {
        this.evntNm = evntNm;
    }

    public String getEvntSeCd() {
        return evntSeCd;
    }

    public void setEvntSeCd(String evntSeCd) {
        this.evntSeCd = evntSeCd;
    }

    public int getEvntSn() {
        return evntSn;
    }

    public void setEvntSn(int evntSn) {
        this.evntSn = evntSn;
    }

    public int getEvntViews() {
        return evntViews;
    }

    public void setEvntViews(int evntViews) {
        this.evntViews = evntViews;
    }

    public String getListImgUrl() {
        return listImgUrl;
    }

    public void setListImgUrl(String listImgUrl) {
        this.listImgUrl = listImgUrl;
    }
}
