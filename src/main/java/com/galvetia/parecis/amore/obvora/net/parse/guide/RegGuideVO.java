/*
 * Models the clover ranking reply for a member: Gson maps the JSON "response" object into the
 * inner GuideResponse, whose fields carry the member id and nickname, clover counts, ranking
 * figures and audit stamps. Nothing here computes values; each field is copied as sent. Counts
 * arrive as ints, while rank, ratio and dates arrive as strings.
 */
package com.galvetia.parecis.amore.obvora.net.parse.guide;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import com.google.gson.annotations.SerializedName;

public class RegGuideVO extends CommonResponse {
    /**
     * Null when the reply has no "response" object.
     */
    @SerializedName(value = "response")
    public GuideResponse response;

    public GuideResponse getResponse(){
        return response;
    }

    public void setResponse(GuideResponse response) {
        this.response = response;
    }

    /**
     * An inner, non-static class, so creating one outside RegGuideVO needs an enclosing instance;
     * its getters and setters read and replace fields with no checks.
     */
    public class GuideResponse {
        @SerializedName(value = "mbrSn")
        public int mbrSn;							//멤버시퀀스ID

        @SerializedName(value = "mbrNicNm")
        public String mbrNicNm;					//멤버닉네임

        @SerializedName(value = "rsvgClvrCo")
        public int rsvgClvrCo;						//적립된총클로버개수

        @SerializedName(value = "useClvrCo")
        public int useClvrCo;						//사용된클로버개수

        /**
         * This class does not derive it from the two counts above; whatever the server sends is
         * kept.
         */
        @SerializedName(value = "cnvnClvrCo")
        public int cnvnClvrCo;						//현재가능보유클로버개수

        /**
         * Kept as a string, so any arithmetic on the ratio needs parsing first, and a malformed
         * value surfaces only then, not during Gson reading.
         */
        @SerializedName(value = "clvrRnkRat")
        public String clvrRnkRat;					//클로버랭킹비율(0~100.000%)

        @SerializedName(value = "clvrRnk")
        public String clvrRnk;						//클로버랭킹순위

        /**
         * Also text; the class neither compares it with clvrRnk nor computes it.
         */
        @SerializedName(value = "rankFluctuation")
        public String rankFluctuation;             //전일 대비 랭킹 차이

        @SerializedName(value = "sumDt")
        public String sumDt;						//집계일자

        @SerializedName(value = "imgGrpId")
        public String imgGrpId;					//이미지그룹ID

        @SerializedName(value = "rgsDttm")
        public String rgsDttm;						//등록일시

        /**
         * Defaults to 0 when the key is absent, as do the other int fields of this class.
         */
        @SerializedName(value = "rgtrSn")
        public int rgtrSn;							//등록자시퀀스ID

        @SerializedName(value = "updDttm")
        public String updDttm;						//수정일시

        @SerializedName(value = "updrSn")
        public int updrSn;							//수정자시퀀스ID

        /**
         * Kept as the raw string; nothing maps it to a boolean or rejects values other than Y and
         * N.
         */
        @SerializedName(value = "useYn")
        public String useYn;						//사용여부Y(사용)/N(미사용)

        public int getMbrSn() {
            return mbrSn;
        }

        public String getMbrNicNm() {
            return mbrNicNm;
        }

        /**
         * Returns 0 if the reply omitted the key; a non-integer JSON value would instead have
         * failed the parse in Gson.
         */
        public int getRsvgClvrCo() {
            return rsvgClvrCo;
        }

        public int getUseClvrCo() {
            return useClvrCo;
        }

        public int getCnvnClvrCo() {
            return cnvnClvrCo;
        }

        public String getClvrRnkRat() {
            return clvrRnkRat;
        }

        public String getClvrRnk() {
            return clvrRnk;
        }

        /**
         * Returns the string unchanged, or null when absent.
         */
        public String getRankFluctuation(){
            return rankFluctuation;
        }

        public String getSumDt() {
            return sumDt;
        }

        public String getImgGrpId() {
            return imgGrpId;
        }

        public String getRgsDttm() {
            return rgsDttm;
        }

        public int getRgtrSn() {
            return rgtrSn;
        }

        public String getUpdDttm() {
            return updDttm;
        }

        public int getUpdrSn() {
            return updrSn;
        }

        public String getUseYn() {
            return useYn;
        }

        public void setMbrSn(int mbrSn) {
            this.mbrSn = mbrSn;
        }

        public void setMbrNicNm(String mbrNicNm) {
            this.mbrNicNm = mbrNicNm;
        }

        public void setRsvgClvrCo(int rsvgClvrCo) {
            this.rsvgClvrCo = rsvgClvrCo;
        }

        public void setUseClvrCo(int useClvrCo) {
            this.useClvrCo = useClvrCo;
        }

        public void setCnvnClvrCo(int cnvnClvrCo) {
            this.cnvnClvrCo = cnvnClvrCo;
        }

        /**
         * Stores the text as given, with no range check against 0 to 100.
         */
        public void setClvrRnkRat(String clvrRnkRat) {
            this.clvrRnkRat = clvrRnkRat;
        }

        public void setClvrRnk(String clvrRnk) {
            this.clvrRnk = clvrRnk;
        }

        public void setRankFluctuation(String rankFluctuation) {
            this.rankFluctuation = rankFluctuation;
        }

        public void setSumDt(String sumDt) {
            this.sumDt = sumDt;
        }

        public void setImgGrpId(String imgGrpId) {
            this.imgGrpId = imgGrpId;
        }

        public void setRgsDttm(String rgsDttm) {
            this.rgsDttm = rgsDttm;
        }

        public void setRgtrSn(int rgtrSn) {
            this.rgtrSn = rgtrSn;
        }

        public void setUpdDttm(String updDttm) {
            this.updDttm = updDttm;
        }

        public void setUpdrSn(int updrSn) {
            this.updrSn = updrSn;
        }

        public void setUseYn(String useYn) {
            this.useYn = useYn;
        }
    }
}
