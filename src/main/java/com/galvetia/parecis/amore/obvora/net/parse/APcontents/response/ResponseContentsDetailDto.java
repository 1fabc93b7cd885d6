/*
 * Receives the detail of one content item as Gson parses it: category, origin, section and
 * template codes with names, view and comment counts, a time value, owned points, images and an
 * optional banner. Nested lists carry its sections (contentsCtsList), related products
 * (productSearchList) and videos (videoList, with videoTotalCnt), and gripMini holds a
 * ResponseGripMini object. The "response" key nests another instance, read through
 * getResponseContentsDetailDto(), alongside the CommonResponse status fields. Fields given an
 * initializer keep it when their key is missing, because Gson builds the object through the
 * implicit no-argument constructor; the other fields start as null or 0.
 */
package com.galvetia.parecis.amore.obvora.net.parse.APcontents.response;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;
import com.galvetia.parecis.amore.obvora.net.parse.gripmini.ResponseGripMini;
import com.galvetia.parecis.amore.obvora.net.parse.market.model.PrdBannerDTO;
import com.galvetia.parecis.amore.obvora.net.parse.search.model.ProductSearchDTO;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseContentsDetailDto extends CommonResponse {

	@SerializedName(value = "bannerInfo")
	public PrdBannerDTO bannerInfo;

	@SerializedName(value = "bigImgUrl")
	public String bigImgUrl;

	@SerializedName(value = "cntsCtgCd")
	public String cntsCtgCd;

	@SerializedName(value = "cntsCtgCdNm")
	public String cntsCtgCdNm;

	/**
	 * An int, so a missing key leaves 0, which cannot be told apart from a 0 sent by the response.
	 */
	@SerializedName(value = "cntsIngTimeVl")
	public int cntsIngTimeVl;

	@SerializedName(value = "cntsNm")
	public String cntsNm;

	@SerializedName(value = "cntsOrigCd")
	public String cntsOrigCd;

	@SerializedName(value = "cntsOrigCdNm")
	public String cntsOrigCdNm;

	@SerializedName(value = "cntsSeCd")
	public String cntsSeCd;

	@SerializedName(value = "cntsSn")
	public String cntsSn;

	@SerializedName(value = "cntsTmplTyCd")
	public String cntsTmplTyCd;

	/**
	 * The counts cntsViews, commentCnt and videoTotalCnt are strings: null when absent, and they
	 * must be parsed before arithmetic, since "9" compares greater than "12" as text.
	 */
	@SerializedName(value = "cntsViews")
	public String cntsViews;

	@SerializedName(value = "commentCnt")
	public String commentCnt;

	/**
	 * Each section is a ResponseContentsCtsListDto; the list is null when the key is absent, so
	 * check it before iterating.
	 */
	@SerializedName(value = "contentsCtsList")
	public List<ResponseContentsCtsListDto> contentsCtsList;

	@SerializedName(value = "gripMini")
	public ResponseGripMini gripMini;

	@SerializedName(value = "gripRsvtId")
	public String gripRsvtId;

	@SerializedName(value = "imgUrl")
	public String imgUrl;

	@SerializedName(value = "mssnPyCnDtlTyCd")
	public String mssnPyCnDtlTyCd;

	/**
	 * An int, unlike the string counts, so a missing key reads 0.
	 */
	@SerializedName(value = "ownPnt")
	public int ownPnt;

	@SerializedName(value = "productSearchList")
	public List<ProductSearchDTO> productSearchList;

	@SerializedName(value = "response")
	public ResponseContentsDetailDto responseContentsDetailDto;

	/**
	 * The three Nss values start at 0, which Gson keeps when their keys are absent; a JSON null
	 * also leaves 0, since Gson does not assign null to a primitive field.
	 */
	@SerializedName(value = "vdPlayPntmNss")
	public int vdPlayPntmNss = 0;

	@SerializedName(value = "ctntInqTimeSettNss")
	public int ctntInqTimeSettNss = 0;

	@SerializedName(value = "ctntInqStopTimeSettNss")
	public int ctntInqStopTimeSettNss = 0;

	/**
	 * These four strings start as "", which is kept when the key is absent, but an explicit JSON
	 * null in the response overwrites them with null.
	 */
	@SerializedName(value = "ctntCnslRqPsblYn")
	public String ctntCnslRqPsblYn = "";

	@SerializedName(value = "ctntCnslRqTxt")
	public String ctntCnslRqTxt = "";

	@SerializedName(value = "cmntWritPsblYn")
	public String cmntWritPsblYn = "";

	@SerializedName(value = "standardMssnPyCnDtlTyCd")
	public String standardMssnPyCnDtlTyCd = "";

	@SerializedName(value = "videoList")
	public List<ResponseContentsListDto> videoList;

	/**
	 * A string while videoList is a List, so comparing the total with videoList.size() needs
	 * Integer.parseInt, which throws on null or non-numeric text.
	 */
	@SerializedName(value = "videoTotalCnt")
	public String videoTotalCnt;

	public PrdBannerDTO getBannerInfo() {
		return bannerInfo;
	}

	public String getBigImgUrl() {
		return bigImgUrl;
	}

	public String getCntsCtgCd() {
		return cntsCtgCd;
	}

	public String getCntsCtgCdNm() {
		return cntsCtgCdNm;
	}

	public int getCntsIngTimeVl() {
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

	public List<ResponseContentsCtsListDto> getContentsCtsList() {
		return contentsCtsList;
	}

	public int getCtntInqStopTimeSettNss() {
		return ctntInqStopTimeSettNss;
	}

	public int getCtntInqTimeSettNss() {
		return ctntInqTimeSettNss;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public String getMssnPyCnDtlTyCd() {
		return mssnPyCnDtlTyCd;
	}

	public int getOwnPnt() {
		return ownPnt;
	}

	public List<ProductSearchDTO> getProductSearchList() {
		return productSearchList;
	}

	/**
	 * Returns the nested instance, or null when the response had no "response" key; its fields are
	 * separate from this object's own fields.
	 */
	public ResponseContentsDetailDto getResponseContentsDetailDto() {
		return responseContentsDetailDto;
	}

	public int getVdPlayPntmNss() {
		return vdPlayPntmNss;
	}

	public List<ResponseContentsListDto> getVideoList() {
		return videoList;
	}

	public String getVideoTotalCnt() {
		return videoTotalCnt;
	}

	public void setBannerInfo(PrdBannerDTO bannerInfo) {
		this.bannerInfo = bannerInfo;
	}

	public void setBigImgUrl(String bigImgUrl) {
		this.bigImgUrl = bigImgUrl;
	}

	public void setCntsCtgCd(String cntsCtgCd) {
		this.cntsCtgCd = cntsCtgCd;
	}

	public void setCntsCtgCdNm(String cntsCtgCdNm) {
		this.cntsCtgCdNm = cntsCtgCdNm;
	}

	public void setCntsIngTimeVl(int cntsIngTimeVl) {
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

	public void setContentsCtsList(List<ResponseContentsCtsListDto> contentsCtsList) {
		this.contentsCtsList = contentsCtsList;
	}

	public void setCtntInqStopTimeSettNss(int ctntInqStopTimeSettNss) {
		this.ctntInqStopTimeSettNss = ctntInqStopTimeSettNss;
	}

	public void setCtntInqTimeSettNss(int ctntInqTimeSettNss) {
		this.ctntInqTimeSettNss = ctntInqTimeSettNss;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public void setMssnPyCnDtlTyCd(String mssnPyCnDtlTyCd) {
		this.mssnPyCnDtlTyCd = mssnPyCnDtlTyCd;
	}

	public void setOwnPnt(int ownPnt) {
		this.ownPnt = ownPnt;
	}

	public void setProductSearchList(List<ProductSearchDTO> productSearchList) {
		this.productSearchList = productSearchList;
	}

	public void setResponseContentsDetailDto(ResponseContentsDetailDto responseContentsDetailDto) {
		this.responseContentsDetailDto = responseContentsDetailDto;
	}

	public void setVdPlayPntmNss(int vdPlayPntmNss) {
		this.vdPlayPntmNss = vdPlayPntmNss;
	}

	public void setVideoList(List<ResponseContentsListDto> videoList) {
		this.videoList = videoList;
	}

	public void setVideoTotalCnt(String videoTotalCnt) {
		this.videoTotalCnt = videoTotalCnt;
	}
}
