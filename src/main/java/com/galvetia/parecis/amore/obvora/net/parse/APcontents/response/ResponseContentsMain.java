/*
 * Gives Gson the shape of the content main reply. The top object keeps the CommonResponse status
 * fields and wraps a Response under "response", which holds the category list, the content list, a
 * ResponseGripMini block and two counters. Category implements Parcelable so one category can go
 * into an Intent or Bundle, and its writeToParcel and CREATOR must stay in step field by field. A
 * field whose key is absent keeps its Java initializer, because Gson builds each nested object
 * through its no-argument constructor.
 */
package com.galvetia.parecis.amore.obvora.net.parse.APcontents.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;
import com.galvetia.parecis.amore.obvora.net.parse.gripmini.ResponseGripMini;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 콘텐츠 메인 응답을 파싱한다.
 */
public class ResponseContentsMain extends CommonResponse {
    /**
     * Stays null when the reply has no "response" key, and getResponse returns it unchanged, so
     * callers must check it before reading the lists.
     */
    @SerializedName("response")
    public Response response;

    public ResponseContentsMain() {
        super();

    }

    public Response getResponse() {
        return response;
    }

    public static class Response {
        /**
         * Both lists start as null rather than empty, so a reply without the key gives null from
         * the getter instead of an empty list. The getters return the same list instance, so
         * changes a caller makes show up in this Response.
         */
        @SerializedName("categoryList")
        public ArrayList<Category> categoryList= null;
        @SerializedName("contentsList")
        public ArrayList<Contents> contentsList= null;
        @SerializedName("gripMini")
        public ResponseGripMini gripMini;

        public int getCnvnPosblClvrCo() {
            return cnvnPosblClvrCo;
        }

        public void setCnvnPosblClvrCo(int cnvnPosblClvrCo) {
            this.cnvnPosblClvrCo = cnvnPosblClvrCo;
        }

        /**
         * A primitive int: a missing key or a JSON null leaves 0, and a quoted number such as "3"
         * is still read as 3.
         */
        @SerializedName("cnvnPosblClvrCo")
        public int cnvnPosblClvrCo;

        @SerializedName("contentsTotalCnt")  // 컨텐츠 전체 리스트 개수
        public int contentsTotalCnt = 0;

        public ArrayList<Category> getCtegoryList() { return categoryList; }

        public ArrayList<Contents> getContentsList() {
            return contentsList;
        }
    }


    /**
     * 메인 카테고리
     */
    public static class Category implements Parcelable {

        @SerializedName("cd")
        public String cd;

        @SerializedName("cdNm")
        public String cdNm;

        @SerializedName("newIconYn")
        public String newIconYn;

        @SerializedName("mainVdYn")
        public String mainVdYn;

        @SerializedName("level")
        public int level;

        @SerializedName("uppCd")
        public String uppCd;

        public String sortType = "dn";

        /**
         * Returns 0 because a Category holds only strings and an int, with no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }


        /**
         * Writes six values in a fixed order, and createFromParcel reads them back by position
         * only. Adding a field therefore means adding the write and the read at the same place in
         * both methods; otherwise later values shift into the wrong fields.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(cd);
            dest.writeString(cdNm);
            dest.writeString(newIconYn);
            dest.writeInt(level);
            dest.writeString(uppCd);
            dest.writeString(sortType);
        }

        /**
         * Android finds this creator by its exact name, so it must stay public, static, final and
         * named CREATOR.
         */
        public static final Parcelable.Creator<Category> CREATOR = new Parcelable.Creator<Category>() {
            public Category createFromParcel(Parcel in) {
                // Construction first runs the field initializers, so sortType starts as "dn" and
                // is then replaced by whatever the parcel held, which may be null.
                Category category = new Category();

                // 읽는 순서는 writeToParcel 의 쓰는 순서와 같아야 한다
                category.cd = in.readString();
                category.cdNm = in.readString();
                category.newIconYn = in.readString();
                category.level = in.readInt();
                category.uppCd= in.readString();
                category.sortType = in.readString();
                return category;
            }

            @Override
            public Category[] newArray(int size) {
                return null;
            }
        };
    }

    /**
     * 컨턴츠 정보
     */
    public static class Contents {


        /** 콘텐츠 타입 */
        public int cntsListType = 1;

        /**
         * cntsListType has no annotation, so Gson reads it from a "cntsListType" key when present;
         * otherwise it stays 1. There is no getter, so readers use the public field.
         */
        public void setCntsListType(int cntsListType) {
            this.cntsListType = cntsListType;
        }

        /**
         * The empty-string default holds only when the key is missing; an explicit JSON null
         * replaces it with null.
         */
        @SerializedName("cntsSn")
        public String cntsSn = "";

        @SerializedName("standardMssnPyCnDtlTyCd")
        public String standardMssnPyCnDtlTyCd;     //학습or퀴즈 구분

        @SerializedName("cntsTmplTyCd")
        public String cntsTmplTyCd;

        @SerializedName("cntsSeCd")
        public String cntsSeCd;

        @SerializedName("cntsOrigCd")
        public String cntsOrigCd;

        @SerializedName("gripRsvtId")
        public String gripRsvtId;

        /** 정렬 타입 */
        @SerializedName("sortType")
        public String sortType = "DATE";

        @SerializedName("cntsCtgCd")
        public String cntsCtgCd;               //콘텐츠 카테고리
        @SerializedName("cntsCtgCdNm")
        public String cntsCtgCdNm;             //콘텐츠 카테고리명
        @SerializedName("imgUrl")
        public String imgUrl;                //이미지 url
        @SerializedName("cntsNm")
        public String cntsNm;                  //콘텐츠명
        @SerializedName("mssnPyCnDtlTyCd")
        public String mssnPyCnDtlTyCd;
        /**
         * These counters are ints here, while ResponseContentsListDto keeps the same keys as
         * Strings. Gson accepts 12 or "12", but a value such as "1.5" or "abc" makes the whole
         * parse fail with a JsonSyntaxException.
         */
        @SerializedName("cntsIngTimeVl")
        public int cntsIngTimeVl;
        @SerializedName("commentCnt")
        public int commentCnt;
        @SerializedName("bigImgUrl")
        public String bigImgUrl;
        @SerializedName("cntsViews")
        public int cntsViews;
        @SerializedName("cntsOrigCdNm")
        public String cntsOrigCdNm;
        @SerializedName("movieUrl")
        public String movieUrl;                //동영상url
        @SerializedName("rowNum")
        public String rowNum;                  //순번
        @SerializedName("vdPlayPntmNss")
        public String vdPlayPntmNss;

        /**
         * Getters and setters read and write the fields directly, with no defaulting or checks.
         */
        public String getCntsCtgCd() {
            return cntsCtgCd;
        }

        public String getCntsCtgCdNm() {
            return cntsCtgCdNm;
        }

        public String getCntsSn() {
            return cntsSn;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getCntsNm() {
            return cntsNm;
        }

        public String getMssnPyCnDtlTyCd() {
            return mssnPyCnDtlTyCd;
        }

        public int getCntsIngTimeVl() {
            return cntsIngTimeVl;
        }

        public int getCommentCnt() {
            return commentCnt;
        }

        public String getBigImgUrl() {
            return bigImgUrl;
        }

        public int getCntsViews() {
            return cntsViews;
        }

        public String getCntsOrigCdNm() {
            return cntsOrigCdNm;
        }

        public String getMovieUrl() {
            return movieUrl;
        }

        public String getRowNum() {
            return rowNum;
        }

        public void setCntsSn(String cntsSn) {
            this.cntsSn = cntsSn;
        }

        public void setCntsCtgCd(String cntsCtgCd) {
            this.cntsCtgCd = cntsCtgCd;
        }

        public void setCntsCtgCdNm(String cntsCtgCdNm) {
            this.cntsCtgCdNm = cntsCtgCdNm;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setCntsNm(String cntsNm) {
            this.cntsNm = cntsNm;
        }

        public void setMssnPyCnDtlTyCd(String mssnPyCnDtlTyCd) {
            this.mssnPyCnDtlTyCd = mssnPyCnDtlTyCd;
        }

        public void setCntsIngTimeVl(int cntsIngTimeVl) {
            this.cntsIngTimeVl = cntsIngTimeVl;
        }

        public void setCommentCnt(int commentCnt) {
            this.commentCnt = commentCnt;
        }

        public void setBigImgUrl(String bigImgUrl) {
            this.bigImgUrl = bigImgUrl;
        }

        public void setCntsViews(int cntsViews) {
            this.cntsViews = cntsViews;
        }

        public void setCntsOrigCdNm(String cntsOrigCdNm) {
            this.cntsOrigCdNm = cntsOrigCdNm;
        }

        public void setMovieUrl(String movieUrl) {
            this.movieUrl = movieUrl;
        }

        public void setRowNum(String rowNum) {
            this.rowNum = rowNum;
        }

        public String getStandardMssnPyCnDtlTyCd() {
            return standardMssnPyCnDtlTyCd;
        }

        public void setStandardMssnPyCnDtlTyCd(String standardMssnPyCnDtlTyCd) {
            this.standardMssnPyCnDtlTyCd = standardMssnPyCnDtlTyCd;
        }

        public String getCntsTmplTyCd() {
            return cntsTmplTyCd;
        }

        public void setCntsTmplTyCd(String cntsTmplTyCd) {
            this.cntsTmplTyCd = cntsTmplTyCd;
        }

        public String getCntsSeCd() {
            return cntsSeCd;
        }

        public void setCntsSeCd(String cntsSeCd) {
            this.cntsSeCd = cntsSeCd;
        }

        public String getCntsOrigCd() {
            return cntsOrigCd;
        }

        public void setCntsOrigCd(String cntsOrigCd) {
            this.cntsOrigCd = cntsOrigCd;
        }

        public String getGripRsvtId() {
            return gripRsvtId;
        }

        public void setGripRsvtId(String gripRsvtId) {
            this.gripRsvtId = gripRsvtId;
        }

        /**
         * Unlike the counters above, vdPlayPntmNss is kept as a String, so either a JSON number or
         * text is accepted for it.
         */
        public String getVdPlayPntmNss() {
            return vdPlayPntmNss;
        }

        public void setVdPlayPntmNss(String vdPlayPntmNss) {
            this.vdPlayPntmNss = vdPlayPntmNss;
        }
    }
}
