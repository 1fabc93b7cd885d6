/*
 * Holds one comment entry as Gson fills it from a response: author id and name, text, level,
 * sequence and parent number, type code, deletion and yes/no flags, image path and date-time, all
 * kept as strings. It also inherits the CommonResponse status fields, and the "response" key nests
 * another entry of the same type. Callers change expanedText and isExpaned through their setters,
 * and setExpaned writes the isExpaned field that the getter of the same name returns.
 */
package com.galvetia.parecis.amore.obvora.net.parse.APcontents.response;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import com.google.gson.annotations.SerializedName;

public class ResponseCommentListDto extends CommonResponse {

	@SerializedName(value = "caCmntRegrId")
	public String caCmntRegrId; //미용콘텐츠댓글등록자아이디

	@SerializedName(value = "caCmntRegrNm")
	public String caCmntRegrNm; //미용콘텐츠댓글등록자명

	@SerializedName(value = "cmtCts")
	public String cmtCts; //미용콘텐츠댓글내용

	/**
	 * Kept as a string, so any depth taken from it has to be parsed first, and a missing key gives
	 * null rather than 0.
	 */
	@SerializedName(value = "cmtLevel")
	public String cmtLevel; //미용콘텐츠댓글레벨

	@SerializedName(value = "cmtSn")
	public String cmtSn; //미용콘텐츠댓글순번

	/**
	 * Matched as text, so a check for the type compares with strings such as "CMT_0001", and a
	 * null value matches neither code.
	 */
	@SerializedName(value = "cmtTyCd")
	public String cmtTyCd; //상품평댓글유형코드 CMT_0001:상품평댓글,CMT_0002:랭킹댓글
	/*
	 * 상품평댓글유형코드
	 * CMT_0001 - 상품평댓글
	 * CMT_0002 - 랭킹댓글
	 */
	@SerializedName(value = "cntsNm")
	public String cntsNm; //미용콘텐츠명

	@SerializedName(value = "delYn")
	public String delYn; //삭제여부

	/**
	 * expanedText and isExpaned have no @SerializedName key, so they are not bound by name to the response and
	 * stay at their defaults until set locally.
	 */
	public String expanedText;

	@SerializedName(value = "imgUrl")
	public String imgUrl; //이미지경로

	@SerializedName(value = "mbrNm")
	public String mbrNm; //회원명

	@SerializedName(value = "mngRegCmntYn")
	public String mngRegCmntYn; //관리자등록댓글여부
		/*
		 * 관리자등록댓글여부
		 * N - 미등록
		 * Y - 등록
		 */

	@SerializedName(value = "myCmtYn")
	public String myCmtYn; //본인댓글여부
	/*
	 * 본인댓글여부
	 * N - 본인아님
	 * Y - 본인
	 */

	@SerializedName(value = "ntceWrtgSn")
	public String ntceWrtgSn; //뷰티커리큘럼번호

	/**
	 * Another ResponseCommentListDto nested under "response"; it is null when the response has no
	 * such key.
	 */
	@SerializedName(value = "response")
	public ResponseCommentListDto response; //응답정보


	@SerializedName(value = "rgsDttm")
	public String rgsDttm; //등록일시

	/**
	 * Stored as a string, so comparing it as text treats values such as "07" and "7" as different.
	 */
	@SerializedName(value = "uppCaCmntNo")
	public String uppCaCmntNo; //상위미용컨텐츠댓글번호

	public boolean isExpaned = false;

	public String getCaCmntRegrId() {
		return caCmntRegrId;
	}

	public String getCaCmntRegrNm() {
		return caCmntRegrNm;
	}

	public String getCmtCts() {
		return cmtCts;
	}

	public String getCmtLevel() {
		return cmtLevel;
	}

	public String getCmtSn() {
		return cmtSn;
	}

	public String getCmtTyCd() {
		return cmtTyCd;
	}

	public String getCntsNm() {
		return cntsNm;
	}

	public String getDelYn() {
		return delYn;
	}

	/**
	 * Returns null until setExpanedText stores a value, unless the parsed response carried an
	 * expanedText key.
	 */
	public String getExpanedText() {
		return expanedText;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public String getMbrNm() {
		return mbrNm;
	}

	public String getMngRegCmntYn() {
		return mngRegCmntYn;
	}

	public String getMyCmtYn() {
		return myCmtYn;
	}

	public String getNtceWrtgSn() {
		return ntceWrtgSn;
	}

	public ResponseCommentListDto getResponse() {
		return response;
	}

	public String getRgsDttm() {
		return rgsDttm;
	}

	public String getUppCaCmntNo() {
		return uppCaCmntNo;
	}

	public boolean isExpaned() {
		return isExpaned;
	}

	public void setCaCmntRegrId(String caCmntRegrId) {
		this.caCmntRegrId = caCmntRegrId;
	}

	public void setCaCmntRegrNm(String caCmntRegrNm) {
		this.caCmntRegrNm = caCmntRegrNm;
	}

	public void setCmtCts(String cmtCts) {
		this.cmtCts = cmtCts;
	}

	public void setCmtLevel(String cmtLevel) {
		this.cmtLevel = cmtLevel;
	}

	public void setCmtSn(String cmtSn) {
		this.cmtSn = cmtSn;
	}

	public void setCmtTyCd(String cmtTyCd) {
		this.cmtTyCd = cmtTyCd;
	}

	public void setCntsNm(String cntsNm) {
		this.cntsNm = cntsNm;
	}

	public void setDelYn(String delYn) {
		this.delYn = delYn;
	}

	public void setExpaned(boolean expaned) {
		isExpaned = expaned;
	}

	public void setExpanedText(String expanedText) {
		this.expanedText = expanedText;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public void setMbrNm(String mbrNm) {
		this.mbrNm = mbrNm;
	}

	public void setMngRegCmntYn(String mngRegCmntYn) {
		this.mngRegCmntYn = mngRegCmntYn;
	}

	public void setMyCmtYn(String myCmtYn) {
		this.myCmtYn = myCmtYn;
	}

	public void setNtceWrtgSn(String ntceWrtgSn) {
		this.ntceWrtgSn = ntceWrtgSn;
	}

	public void setRgsDttm(String rgsDttm) {
		this.rgsDttm = rgsDttm;
	}

	public void setUppCaCmntNo(String uppCaCmntNo) {
		this.uppCaCmntNo = uppCaCmntNo;
	}
}
