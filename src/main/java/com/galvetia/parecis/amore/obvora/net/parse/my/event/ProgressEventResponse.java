/*
 * The body for a page of events, nested as the "response" field of ProgressEventVO. eventList
 * holds the entries as EventList objects, while eventTotalCnt and pageNo arrive as separate
 * numbers. Nothing here links them, so eventTotalCnt need not equal eventList.size(); for example,
 * a list of 10 entries can arrive with eventTotalCnt 25.
 */
package com.galvetia.parecis.amore.obvora.net.parse.my.event;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 나의 반응 - 진행중인 이벤트 조회 response VO
 */
public class ProgressEventResponse {

    /**
     * This is null, not empty, when the reply has no "eventList" key, so guard before iterating.
     * An empty JSON array gives an empty list.
     */
    @SerializedName("eventList")
    public List<EventList> eventList;

    /**
     * Both counts are ints: 0 when absent, and a value outside the int range fails the parse.
     */
    @SerializedName("eventTotalCnt")
    public int eventTotalCnt;

    @SerializedName("pageNo")
    public int pageNo;

    public List<EventList> getEventList() {
        return eventList;
    }

    public int getEventTotalCnt() {
        return eventTotalCnt;
    }

    public int getPageNo() {
        return pageNo;
    }

    /**
     * The setter stores the caller's list itself, so later changes to that list show through
     * getEventList.
     */
    public void setEventList(final List<EventList> eventList) {
        this.eventList = eventList;
    }

    public void setEventTotalCnt(final int eventTotalCnt) {
        this.eventTotalCnt = eventTotalCnt;
    }

    public void setPageNo(final int pageNo) {
        this.pageNo = pageNo;
    }


    /** 나의 반응 - 진행중인 이벤트 조회 VO */
    public class EventList {

        /**
         * Each EventList instance is one entry of the page, despite the plural name. It shares
         * seven keys, evntSn among them, with ProgressDetailEventResponse.
         */
        @SerializedName("evntBgDttm")
        public String evntBgDttm;

        @SerializedName("evntEdDttm")
        public String evntEdDttm;

        @SerializedName("evntNm")
        public String evntNm;

        @SerializedName("evntSeCd")
        public String evntSeCd;

        /**
         * evntSn and evntViews are ints that read as 0 when missing. rowNum is a String, so
         * sorting by it is textual unless parsed; for example, "10" sorts before "9".
         */
        @SerializedName("evntSn")
        public int evntSn;

        @SerializedName("evntViews")
        public int evntViews;

        @SerializedName("ingEventYn")
        public String ingEventYn;

        @SerializedName("listImgUrl")
        public String listImgUrl;

        @SerializedName("rowNum")
        public String rowNum;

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

        public String getListImgUrl() {
            return listImgUrl;
        }

        public String getRowNum() {
            return rowNum;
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

        public void setListImgUrl(final String listImgUrl) {
            this.listImgUrl = listImgUrl;
        }

        public void setRowNum(final String rowNum) {
            this.rowNum = rowNum;
        }
    }

}
