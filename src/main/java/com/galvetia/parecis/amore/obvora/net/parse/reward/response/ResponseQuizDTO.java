/*
 * Holds a quiz reply that Gson fills from JSON by matching each @SerializedName key to a public
 * field, alongside the fields inherited from CommonResponse. The key "response" nests another
 * ResponseQuizDTO, so one class serves as both the outer reply and the quiz inside it, and the
 * quiz is read through getResponseQuizDTO() on the outer object. The quiz's questions arrive as a
 * list of ResponseQuizQuestionDTOList under quizQuestionDTOList. Counts and dates stay as the raw
 * strings from the JSON, and the getters and setters only read or replace fields.
 */
package com.galvetia.parecis.amore.obvora.net.parse.reward.response;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseQuizDTO extends CommonResponse {
	/**
	 * This is the only field with an initializer. Gson builds the object through its no-argument
	 * constructor, so when the key is absent this stays "" rather than null like the other fields,
	 * but an explicit JSON null still overwrites it with null.
	 */
	@SerializedName(value = "quizSrvClCd")
	public String quizSrvClCd =""; // 퀴즈 코드

	/**
	 * This is filled only when the JSON has a "response" object. On the outer reply it holds the
	 * quiz, and it stays null on any object whose own JSON lacks that key.
	 */
	@SerializedName(value = "response") public ResponseQuizDTO responseQuizDTO;
	@SerializedName(value = "quizSn") public String quizSn; // 퀴즈일련번호
	@SerializedName(value = "quizNm") public String quizNm; // 퀴즈명
	@SerializedName(value = "quizBgDttm") public String quizBgDttm; // 퀴즈시작일시
	@SerializedName(value = "quizEdDttm") public String quizEdDttm; // 퀴즈종료일시
	/**
	 * This is numeric in meaning but typed String: Gson reads a JSON number such as 3 as "3".
	 * Callers must parse it themselves and handle null when the key is missing.
	 */
	@SerializedName(value = "clvrCo") public String clvrCo; // 정답수
	@SerializedName(value = "comptYn") public String comptYn; // 완료여부
	@SerializedName(value = "dspyStCd") public String dspyStCd; // 전시상태코드
	@SerializedName(value = "dalyMaxPtkrNum") public String dalyMaxPtkrNum; // 일일최대참여건수
	@SerializedName(value = "imgGrpId") public String imgGrpId; // 이미지그룹id
	@SerializedName(value = "partcptnExcessYn") public String partcptnExcessYn; // 참여초과여부
	@SerializedName(value = "useYn") public String useYn; // 사용여부
	@SerializedName(value = "rgsDttm") public String rgsDttm; // 등록일시
	@SerializedName(value = "rgtrSn") public String rgtrSn; // 등록자일련번호
	@SerializedName(value = "updDttm") public String updDttm; // 수정일시
	@SerializedName(value = "updrSn") public String updrSn; // 수정자일련번호
	@SerializedName(value = "prtcpntCo") public String prtcpntCo; // 참여자수

	/**
	 * Each element is one question, despite the element class name ending in List. Gson fills this
	 * interface-typed field with an ArrayList, and it is null rather than empty when the key is
	 * absent.
	 */
	@SerializedName(value = "quizQuestionDTOList") public List<ResponseQuizQuestionDTOList> quizQuestionDTOList;

	/**
	 * Like every accessor below, this returns the field as stored, with no parsing, defaulting or
	 * null check.
	 */
	public String getClvrCo() {
		return clvrCo;
	}

	public String getComptYn() {
		return comptYn;
	}

	public String getDalyMaxPtkrNum() {
		return dalyMaxPtkrNum;
	}

	public String getDspyStCd() {
		return dspyStCd;
	}

	public String getImgGrpId() {
		return imgGrpId;
	}

	public String getPartcptnExcessYn() {
		return partcptnExcessYn;
	}

	public String getPrtcpntCo() {
		return prtcpntCo;
	}

	public String getQuizBgDttm() {
		return quizBgDttm;
	}

	public String getQuizEdDttm() {
		return quizEdDttm;
	}

	public String getQuizNm() {
		return quizNm;
	}

	public List<ResponseQuizQuestionDTOList> getQuizQuestionDTOList() {
		return quizQuestionDTOList;
	}

	public String getQuizSn() {
		return quizSn;
	}

	public ResponseQuizDTO getResponseQuizDTO() {
		return responseQuizDTO;
	}

	public String getRgsDttm() {
		return rgsDttm;
	}

	public String getRgtrSn() {
		return rgtrSn;
	}

	public String getUpdDttm() {
		return updDttm;
	}

	public String getUpdrSn() {
		return updrSn;
	}

	public String getUseYn() {
		return useYn;
	}

	public void setClvrCo(String clvrCo) {
		this.clvrCo = clvrCo;
	}

	public void setComptYn(String comptYn) {
		this.comptYn = comptYn;
	}

	public void setDalyMaxPtkrNum(String dalyMaxPtkrNum) {
		this.dalyMaxPtkrNum = dalyMaxPtkrNum;
	}

	public void setDspyStCd(String dspyStCd) {
		this.dspyStCd = dspyStCd;
	}

	public void setImgGrpId(String imgGrpId) {
		this.imgGrpId = imgGrpId;
	}

	public void setPartcptnExcessYn(String partcptnExcessYn) {
		this.partcptnExcessYn = partcptnExcessYn;
	}

	public void setPrtcpntCo(String prtcpntCo) {
		this.prtcpntCo = prtcpntCo;
	}

	public void setQuizBgDttm(String quizBgDttm) {
		this.quizBgDttm = quizBgDttm;
	}

	public void setQuizEdDttm(String quizEdDttm) {
		this.quizEdDttm = quizEdDttm;
	}

	public void setQuizNm(String quizNm) {
		this.quizNm = quizNm;
	}

	public void setQuizQuestionDTOList(List<ResponseQuizQuestionDTOList> quizQuestionDTOList) {
		this.quizQuestionDTOList = quizQuestionDTOList;
	}

	public void setQuizSn(String quizSn) {
		this.quizSn = quizSn;
	}

	public void setResponseQuizDTO(ResponseQuizDTO responseQuizDTO) {
		this.responseQuizDTO = responseQuizDTO;
	}

	public void setRgsDttm(String rgsDttm) {
		this.rgsDttm = rgsDttm;
	}

	public void setRgtrSn(String rgtrSn) {
		this.rgtrSn = rgtrSn;
	}

	public void setUpdDttm(String updDttm) {
		this.updDttm = updDttm;
	}

	public void setUpdrSn(String updrSn) {
		this.updrSn = updrSn;
	}

	public void setUseYn(String useYn) {
		this.useYn = useYn;
	}

}
