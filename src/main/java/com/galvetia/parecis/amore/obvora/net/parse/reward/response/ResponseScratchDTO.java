/*
 * Holds a scratch reply that Gson fills from JSON through the @SerializedName keys, together with
 * the fields inherited from CommonResponse. As with the quiz reply, the "response" key nests
 * another ResponseScratchDTO, so the scratch data sits in the object returned by
 * getResponseScratchDTO() on the outer one. Besides the scratch settings and image group ids, it
 * carries prize result fields and two int bonus counts. The accessors only read or replace fields.
 */
package com.galvetia.parecis.amore.obvora.net.parse.reward.response;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import com.google.gson.annotations.SerializedName;

public class ResponseScratchDTO extends CommonResponse {
	/**
	 * This is null on any instance whose JSON lacks "response". The top-level copies of the
	 * scratch fields are filled only if the JSON also repeats those keys at the top.
	 */
	@SerializedName(value = "response") public ResponseScratchDTO responseScratchDTO;
	@SerializedName(value = "scrchSn") public String scrchSn; // 스크래치 일련번호
	@SerializedName(value = "scrchNm") public String scrchNm; // 스크래치명
	@SerializedName(value = "clvrCo") public String clvrCo; // 정답수
	@SerializedName(value = "comptYn") public String comptYn; // 완료 여부
	@SerializedName(value = "payYn") public String payYn; // 유료 여부
	@SerializedName(value = "cnyPcpYn") public String cnyPcpYn; // 추가 참여 여부
	/**
	 * This daily limit is held in string form, unlike the int bonus counts below, so a JSON number
	 * is stored as its text: 5 becomes "5".
	 */
	@SerializedName(value = "dalyMaxPzwrNum") public String dalyMaxPzwrNum; // 일일 최대 참여 건수
	@SerializedName(value = "prtcpntCo") public String prtcpntCo; // 참여자 수
	@SerializedName(value = "pwiImgTyCd") public String pwiImgTyCd; // 당첨정보이미지 유형 코드
	@SerializedName(value = "pwiImgGrpId") public String pwiImgGrpId; // 당첨정보이미지 그룹ID
	@SerializedName(value = "rprsImgGrpId") public String rprsImgGrpId; // 대표이미지그룹ID
	@SerializedName(value = "dfltImgGrpId") public String dfltImgGrpId; // 기본이미지그룹ID
	@SerializedName(value = "bodyImgGrpId") public String bodyImgGrpId; // 본문이미지그룹ID
	@SerializedName(value = "useYn") public String useYn; // 사용 여부
	@SerializedName(value = "rgsNo") public String rgsNo; // 등록 번호
	/**
	 * The class keeps przKdCd, przWinYn and przVl independent, and nothing here checks przVl
	 * against the other two, so a caller reading a prize must test them together.
	 */
	@SerializedName(value = "przKdCd") public String przKdCd; // 상품 종류 코드
	@SerializedName(value = "przWinYn") public String przWinYn; // 상품 당첨 여부
	@SerializedName(value = "przVl") public String przVl; // 상품 값
	/**
	 * These are the only int fields. A missing key leaves 0 rather than null, so absence and a
	 * real zero look the same. Gson also accepts a quoted number such as "2", but non-numeric text
	 * makes parsing fail.
	 */
	@SerializedName(value = "bnsClvrCo") public int bnsClvrCo; // 보너스 정답 수
	@SerializedName(value = "bassBnsClvrCo") public int bassBnsClvrCo; // 기반 보너스 정답수
	/**
	 * This is kept as the raw text from the JSON and nothing here parses it, so using it as a time
	 * needs a parse step in the caller.
	 */
	@SerializedName(value = "nextScrchDttm") public String nextScrchDttm; //다음 날 스크래치 날짜
	@SerializedName(value = "partcptnExcessYn") public String partcptnExcessYn; // 참여 초과 여부

	public int getBassBnsClvrCo() {
		return bassBnsClvrCo;
	}

	public int getBnsClvrCo() {
		return bnsClvrCo;
	}

	public String getBodyImgGrpId() {
		return bodyImgGrpId;
	}

	public String getClvrCo() {
		return clvrCo;
	}

	public String getCnyPcpYn() {
		return cnyPcpYn;
	}

	public String getComptYn() {
		return comptYn;
	}

	public String getDalyMaxPzwrNum() {
		return dalyMaxPzwrNum;
	}

	public String getDfltImgGrpId() {
		return dfltImgGrpId;
	}

	public String getNextScrchDttm() {
		return nextScrchDttm;
	}

	public String getPartcptnExcessYn() {
		return partcptnExcessYn;
	}

	public String getPayYn() {
		return payYn;
	}

	public String getPrtcpntCo() {
		return prtcpntCo;
	}

	public String getPrzKdCd() {
		return przKdCd;
	}

	public String getPrzVl() {
		return przVl;
	}

	public String getPrzWinYn() {
		return przWinYn;
	}

	public String getPwiImgGrpId() {
		return pwiImgGrpId;
	}

	public String getPwiImgTyCd() {
		return pwiImgTyCd;
	}

	public ResponseScratchDTO getResponseScratchDTO() {
		return responseScratchDTO;
	}

	public String getRgsNo() {
		return rgsNo;
	}

	public String getRprsImgGrpId() {
		return rprsImgGrpId;
	}

	public String getScrchNm() {
		return scrchNm;
	}

	public String getScrchSn() {
		return scrchSn;
	}

	public String getUseYn() {
		return useYn;
	}

	/**
	 * Setters replace values without checks, so a negative or oversized count is stored as given.
	 */
	public void setBassBnsClvrCo(int bassBnsClvrCo) {
		this.bassBnsClvrCo = bassBnsClvrCo;
	}

	public void setBnsClvrCo(int bnsClvrCo) {
		this.bnsClvrCo = bnsClvrCo;
	}

	public void setBodyImgGrpId(String bodyImgGrpId) {
		this.bodyImgGrpId = bodyImgGrpId;
	}

	public void setClvrCo(String clvrCo) {
		this.clvrCo = clvrCo;
	}

	public void setCnyPcpYn(String cnyPcpYn) {
		this.cnyPcpYn = cnyPcpYn;
	}

	public void setComptYn(String comptYn) {
		this.comptYn = comptYn;
	}

	public void setDalyMaxPzwrNum(String dalyMaxPzwrNum) {
		this.dalyMaxPzwrNum = dalyMaxPzwrNum;
	}

	public void setDfltImgGrpId(String dfltImgGrpId) {
		this.dfltImgGrpId = dfltImgGrpId;
	}

	public void setNextScrchDttm(String nextScrchDttm) {
		this.nextScrchDttm = nextScrchDttm;
	}

	public void setPartcptnExcessYn(String partcptnExcessYn) {
		this.partcptnExcessYn = partcptnExcessYn;
	}

	public void setPayYn(String payYn) {
		this.payYn = payYn;
	}

	public void setPrtcpntCo(String prtcpntCo) {
		this.prtcpntCo = prtcpntCo;
	}

	public void setPrzKdCd(String przKdCd) {
		this.przKdCd = przKdCd;
	}

	public void setPrzVl(String przVl) {
		this.przVl = przVl;
	}

	public void setPrzWinYn(String przWinYn) {
		this.przWinYn = przWinYn;
	}

	public void setPwiImgGrpId(String pwiImgGrpId) {
		this.pwiImgGrpId = pwiImgGrpId;
	}

	public void setPwiImgTyCd(String pwiImgTyCd) {
		this.pwiImgTyCd = pwiImgTyCd;
	}

	public void setResponseScratchDTO(ResponseScratchDTO responseScratchDTO) {
		this.responseScratchDTO = responseScratchDTO;
	}

	public void setRgsNo(String rgsNo) {
		this.rgsNo = rgsNo;
	}

	public void setRprsImgGrpId(String rprsImgGrpId) {
		this.rprsImgGrpId = rprsImgGrpId;
	}

	public void setScrchNm(String scrchNm) {
		this.scrchNm = scrchNm;
	}

	public void setScrchSn(String scrchSn) {
		this.scrchSn = scrchSn;
	}

	public void setUseYn(String useYn) {
		this.useYn = useYn;
	}
}
