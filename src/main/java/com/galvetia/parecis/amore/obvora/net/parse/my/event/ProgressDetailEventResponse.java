/*
 * The body for one event's detail, nested as the "response" field of ProgressDetailEventVO. Gson
 * fills its fourteen public fields by each @SerializedName key, and the getters and setters only
 * read or write them. Seven keys, including evntSn, also appear in
 * ProgressEventResponse.EventList.
 */
package com.galvetia.parecis.amore.obvora.net.parse.my.event;

import com.google.gson.annotations.SerializedName;

/**
 * 나의 반응 - 진행중인 이벤트 상세 조회 VO
 */
public class ProgressDetailEventResponse {

    /**
     * URLs arrive as plain Strings; nothing here checks their form, and they are null when the key
     * is absent.
     */
    @SerializedName("bodyImgUrl")
    public String bodyImgUrl;

    @SerializedName("bodyMpiUrl")
    public String bodyMpiUrl;

    /**
     * commentCnt, evntSn and evntViews are ints. A missing key reads as 0, and a value above
     * 2147483647 fails the whole parse.
     */
    @SerializedName("commentCnt")
    public int commentCnt;

    /**
     * Start and end times are kept as the server's raw text, with no date parsing or ordering
     * check, so comparing them needs a parse first.
     */
    @SerializedName("evntBgDttm")
    public String evntBgDttm;

    @SerializedName("evntEdDttm")
    public String evntEdDttm;

    @SerializedName("evntNm")
    public String evntNm;

    /**
     * evntSeCd is kept as an unparsed String, and no mapping of its values exists here.
     */
    @SerializedName("evntSeCd")
    public String evntSeCd;

    @SerializedName("evntSn")
    public int evntSn;

    @SerializedName("evntViews")
    public int evntViews;

    /**
     * Each Yn field is a String that is null when absent, so test it with equals called on a
     * constant rather than on the field.
     */
    @SerializedName("ingEventYn")
    public String ingEventYn;

    @SerializedName("partakerYn")
    public String partakerYn;

    @SerializedName("pushSendTgtYn")
    public String pushSendTgtYn;

    @SerializedName("pwnrAncmDttm")
    public String pwnrAncmDttm;

    //당첨자 발표일 check
    @SerializedName("pzwrAncDspyYn")
    public String pzwrAncDspyYn;

    public String getBodyImgUrl() {
        return bodyImgUrl;
    }

    public String getBodyMpiUrl() {
        return bodyMpiUrl;
    }

    public int getCommentCnt() {
        return commentCnt;
    }

    public String getEvntBgDttm() {
        return evntBgDttm;
    }

    public String getEvntEdDttm() {
        return evntEdDttm;
    }

    public String getEvntNm() {
        return evntNm;
    }

    public String getEvntSeCd() {
        return evntSeCd;
    }

    public int getEvntSn() {
        return evntSn;
    }

    public int getEvntViews() {
        return evntViews;
    }

    public String getIngEventYn() {
        return ingEventYn;
    }

    public String getPartakerYn() {
        return partakerYn;
    }

    public String getPushSendTgtYn() {
        return pushSendTgtYn;
    }

    public String getPwnrAncmDttm() {
        return pwnrAncmDttm;
    }

    public String getPzwrAncDspyYn() {
        return pzwrAncDspyYn;
    }

    public void setBodyImgUrl(final String bodyImgUrl) {
        this.bodyImgUrl = bodyImgUrl;
    }

    public void setBodyMpiUrl(final String bodyMpiUrl) {
        this.bodyMpiUrl = bodyMpiUrl;
    }

    public void setCommentCnt(final int commentCnt) {
        this.commentCnt = commentCnt;
    }

    public void setEvntBgDttm(final String evntBgDttm) {
        this.evntBgDttm = evntBgDttm;
    }

    public void setEvntEdDttm(final String evntEdDttm) {
        this.evntEdDttm = evntEdDttm;
    }

    public void setEvntNm(final String evntNm) {
        this.evntNm = evntNm;
    }

    public void setEvntSeCd(final String evntSeCd) {
        this.evntSeCd = evntSeCd;
    }

    public void setEvntSn(final int evntSn) {
        this.evntSn = evntSn;
    }

    public void setEvntViews(final int evntViews) {
        this.evntViews = evntViews;
    }

    public void setIngEventYn(final String ingEventYn) {
        this.ingEventYn = ingEventYn;
    }

    public void setPartakerYn(final String partakerYn) {
        this.partakerYn = partakerYn;
    }

    public void setPushSendTgtYn(final String pushSendTgtYn) {
        this.pushSendTgtYn = pushSendTgtYn;
    }

    public void setPwnrAncmDttm(final String pwnrAncmDttm) {
        this.pwnrAncmDttm = pwnrAncmDttm;
    }

    public void setPzwrAncDspyYn(final String pzwrAncDspyYn) {
        this.pzwrAncDspyYn = pzwrAncDspyYn;
    }

}
