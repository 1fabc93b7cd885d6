/*
 * Holds the Gson-bound body of a point listing reply: a summary object, an integer count and a
 * list of per-entry records, each tied to its JSON key by @SerializedName. Gson fills the public
 * fields by reflection when a wrapper such as RegExtPointVO or RegMyPointVO is parsed. The getters
 * and setters read and write those same fields with no checks or conversions. Nothing is shared
 * between instances, and no call order is needed.
 */
package com.galvetia.parecis.amore.obvora.net.parse.my.point;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExtPointResponse{

    /**
     * Null when the reply has no sumMap key or sets it to null, and getSumMap then returns null as
     * well.
     */
    @SerializedName("sumMap")
    public SumMap sumMap;
    /**
     * A primitive, so an absent or null extListCnt leaves it at 0. Nothing here ties it to the
     * size of myPointList.
     */
    @SerializedName("extListCnt")
    public int extListCnt;
    /**
     * Gson builds an ArrayList for this List type. An empty JSON array gives an empty list, and a
     * missing key leaves the field null.
     */
    @SerializedName("myPointList")
    public List<MyPointList> myPointList;

    public SumMap getSumMap() {
        return sumMap;
    }

    public int getExtListCnt() {
        return extListCnt;
    }

    public List<MyPointList> getMyPointList() {
        return myPointList;
    }

    public void setSumMap(SumMap sumMap) {
        this.sumMap = sumMap;
    }

    public void setExtListCnt(int extListCnt) {
        this.extListCnt = extListCnt;
    }

    public void setMyPointList(List<MyPointList> myPointList) {
        this.myPointList = myPointList;
    }

    /**
     * A non-static inner class, so creating one in code takes an enclosing instance, as in
     * response.new SumMap(). Its three totals are Strings: a JSON number such as 1200 is read as
     * the text "1200", so any arithmetic needs an explicit parse.
     */
    public class SumMap {
        @SerializedName("earn")
        public String earn;
        @SerializedName("extinction")
        public String extinction;
        @SerializedName("use")
        public String use;

        public String getEarn() {
            return earn;
        }

        public String getExtinction() {
            return extinction;
        }

        public String getUse() {
            return use;
        }

        public void setEarn(String earn) {
            this.earn = earn;
        }

        public void setExtinction(String extinction) {
            this.extinction = extinction;
        }

        public void setUse(String use) {
            this.use = use;
        }
    }

    /**
     * One entry of myPointList, also an inner class. Point amounts are ints, while every date,
     * time and name stays the raw String from the JSON with no format check.
     */
    public class MyPointList {


        /**
         * An absent key leaves this int at 0, which cannot be told apart from a real zero; the
         * same holds for extcSchdPt. A value past the int range makes Gson's parse fail.
         */
        @SerializedName("aplyPt")
        public int aplyPt;
        @SerializedName("chnNm")
        public String chnNm;
        @SerializedName("custNm")
        public String custNm;
        @SerializedName("extcSchdDt")
        public String extcSchdDt;
        @SerializedName("extcSchdPt")
        public int extcSchdPt;
        @SerializedName("incsNo")
        public int incsNo;
        /**
         * Carried on each entry rather than on the enclosing response.
         */
        @SerializedName("pageNo")
        public int pageNo;
        @SerializedName("prtnNm")
        public String prtnNm;
        @SerializedName("searchYm")
        public String searchYm;
        @SerializedName("tlmcCd")
        public String tlmcCd;
        @SerializedName("tlmtCd")
        public String tlmtCd;
        @SerializedName("trApvlDt")
        public String trApvlDt;
        @SerializedName("trApvlTime")
        public String trApvlTime;
        @SerializedName("trRsnTxt")
        public String trRsnTxt;
        @SerializedName("xtclNm")
        public String xtclNm;
        @SerializedName("xttpNm")
        public String xttpNm;

        public int getAplyPt() {
            return aplyPt;
        }

        public String getChnNm() {
            return chnNm;
        }

        public String getCustNm() {
            return custNm;
        }

        public String getExtcSchdDt() {
            return extcSchdDt;
        }

        public int getExtcSchdPt() {
            return extcSchdPt;
        }

        public int getIncsNo() {
            return incsNo;
        }

        public int getPageNo() {
            return pageNo;
        }

        public String getPrtnNm() {
            return prtnNm;
        }

        public String getSearchYm() {
            return searchYm;
        }

        public String getTlmcCd() {
            return tlmcCd;
        }

        public String getTlmtCd() {
            return tlmtCd;
        }

        public String getTrApvlDt() {
            return trApvlDt;
        }

        public String getTrApvlTime() {
            return trApvlTime;
        }

        public String getTrRsnTxt() {
            return trRsnTxt;
        }

        public String getXtclNm() {
            return xtclNm;
        }

        public String getXttpNm() {
            return xttpNm;
        }

        public void setAplyPt(int aplyPt) {
            this.aplyPt = aplyPt;
        }

        public void setChnNm(String chnNm) {
            this.chnNm = chnNm;
        }

        public void setCustNm(String custNm) {
            this.custNm = custNm;
        }

        public void setExtcSchdDt(String extcSchdDt) {
            this.extcSchdDt = extcSchdDt;
        }

        public void setExtcSchdPt(int extcSchdPt) {
            this.extcSchdPt = extcSchdPt;
        }

        public void setIncsNo(int incsNo) {
            this.incsNo = incsNo;
        }

        public void setPageNo(int pageNo) {
            this.pageNo = pageNo;
        }

        public void setPrtnNm(String prtnNm) {
            this.prtnNm = prtnNm;
        }

        public void setSearchYm(String searchYm) {
            this.searchYm = searchYm;
        }

        public void setTlmcCd(String tlmcCd) {
            this.tlmcCd = tlmcCd;
        }

        public void setTlmtCd(String tlmtCd) {
            this.tlmtCd = tlmtCd;
        }

        public void setTrApvlDt(String trApvlDt) {
            this.trApvlDt = trApvlDt;
        }

        public void setTrApvlTime(String trApvlTime) {
            this.trApvlTime = trApvlTime;
        }

        public void setTrRsnTxt(String trRsnTxt) {
            this.trRsnTxt = trRsnTxt;
        }

        public void setXtclNm(String xtclNm) {
            this.xtclNm = xtclNm;
        }

        public void setXttpNm(String xttpNm) {
            this.xttpNm = xttpNm;
        }
    }


}
