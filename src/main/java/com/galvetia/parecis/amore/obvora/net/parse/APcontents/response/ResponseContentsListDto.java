/*
 * Holds one content item that Gson parses from a JSON reply, along with the status fields
 * inherited from CommonResponse. Every value is kept as a String. The object under the "response"
 * key is parsed into another instance of this same class, so a reply can nest items to any depth.
 * Callers read values through the getters, and the setters and public fields let them build or
 * change an instance by hand.
 */
package com.galvetia.parecis.amore.obvora.net.parse.APcontents.response;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import com.google.gson.annotations.SerializedName;

public class ResponseContentsListDto extends CommonResponse {
    @SerializedName("imgUrl")
    public String imgUrl;

    @SerializedName("cntsNm")
    public String cntsNm;

    /**
     * Counts are Strings here: Gson stores a JSON number such as 42 as the text "42", so callers
     * must parse it before doing arithmetic and must handle null.
     */
    @SerializedName("cntsViews")
    public String cntsViews;

    @SerializedName("commentCnt")
    public String commentCnt;

    //response : response
    @SerializedName("response")
    public ResponseContentsListDto responseContentsDetailDto;

    // 컨텐츠 리스트
    @SerializedName("rowNum")
    public String rowNum;                  //순번


    @SerializedName("movieUrl")
    public String movieUrl;                //동영상url

    @SerializedName("bigImgUrl")
    public String bigImgUrl;

    @SerializedName("cntsOrigCdNm")
    public String cntsOrigCdNm;

    @SerializedName("mssnPyCnDtlTyCd")
    public String mssnPyCnDtlTyCd;

    @SerializedName("cntsTmplTyCd")
    public String cntsTmplTyCd;

    /**
     * cntsIngTimeVl is a String here, while ResponseContentsMain.Contents reads the same key as an
     * int, so this class also accepts values that are not numbers.
     */
    @SerializedName("cntsIngTimeVl")
    public String cntsIngTimeVl;

    @SerializedName("cntsCtgCdNm")
    public String cntsCtgCdNm;

    @SerializedName("cntsOrigCd")
    public String cntsOrigCd;

    @SerializedName("cntsSn")
    public String cntsSn;                  //콘텐츠 일련번호

    @SerializedName("cntsSeCd")
    public String cntsSeCd;

    @SerializedName("cntsCtgCd")
    public String cntsCtgCd;               //콘텐츠 카테고리


    /**
     * Getters return the stored value as is, with no default for a missing key.
     */
    public String getBigImgUrl() {
        return bigImgUrl;
    }

    public String getCntsCtgCd() {
        return cntsCtgCd;
    }

    public String getCntsCtgCdNm() {
        return cntsCtgCdNm;
    }

    public String getCntsIngTimeVl() {
        return cntsIngTimeVl;
    }

    public String getCntsNm() {
        return cntsNm;
    }

    public String getCntsOrigCd() {
        return cntsOrigCd;
    }

    public String getCntsOrigCdNm() {
        return cntsOrigCdNm;
    }

    public String getCntsSeCd() {
        return cntsSeCd;
    }

    public String getCntsSn() {
        return cntsSn;
    }

    public String getCntsTmplTyCd() {
        return cntsTmplTyCd;
    }

    public String getCntsViews() {
        return cntsViews;
    }

    public String getCommentCnt() {
        return commentCnt;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getMovieUrl() {
        return movieUrl;
    }

    public String getMssnPyCnDtlTyCd() {
        return mssnPyCnDtlTyCd;
    }

    /**
     * Returns the item parsed from the nested "response" object, which may itself hold another
     * nested item; it is null when that key is absent or JSON null.
     */
    public ResponseContentsListDto getResponseContentsDetailDto() {
        return responseContentsDetailDto;
    }

    public String getRowNum() {
        return rowNum;
    }

    /**
     * Setters overwrite without any check, and because the fields are public, direct writes bypass
     * them as well.
     */
    public void setBigImgUrl(String bigImgUrl) {
        this.bigImgUrl = bigImgUrl;
    }

    public void setCntsCtgCd(String cntsCtgCd) {
        this.cntsCtgCd = cntsCtgCd;
    }

    public void setCntsCtgCdNm(String cntsCtgCdNm) {
        this.cntsCtgCdNm = cntsCtgCdNm;
    }

    public void setCntsIngTimeVl(String cntsIngTimeVl) {
        this.cntsIngTimeVl = cntsIngTimeVl;
    }

    public void setCntsNm(String cntsNm) {
        this.cntsNm = cntsNm;
    }

    public void setCntsOrigCd(String cntsOrigCd) {
        this.cntsOrigCd = cntsOrigCd;
    }

    public void setCntsOrigCdNm(String cntsOrigCdNm) {
        this.cntsOrigCdNm = cntsOrigCdNm;
    }

    public void setCntsSeCd(String cntsSeCd) {
        this.cntsSeCd = cntsSeCd;
    }

    public void setCntsSn(String cntsSn) {
        this.cntsSn = cntsSn;
    }

    public void setCntsTmplTyCd(String cntsTmplTyCd) {
        this.cntsTmplTyCd = cntsTmplTyCd;
    }

    public void setCntsViews(String cntsViews) {
        this.cntsViews = cntsViews;
    }

    public void setCommentCnt(String commentCnt) {
        this.commentCnt = commentCnt;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setMovieUrl(String movieUrl) {
        this.movieUrl = movieUrl;
    }

    public void setMssnPyCnDtlTyCd(String mssnPyCnDtlTyCd) {
        this.mssnPyCnDtlTyCd = mssnPyCnDtlTyCd;
    }

    public void setResponseContentsDetailDto(ResponseContentsListDto responseContentsDetailDto) {
        this.responseContentsDetailDto = responseContentsDetailDto;
    }

    public void setRowNum(String rowNum) {
        this.rowNum = rowNum;
    }
}
