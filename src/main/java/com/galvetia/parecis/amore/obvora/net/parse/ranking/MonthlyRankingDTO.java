/*
 * Holds the single ranking record stored under monthlyRankingDTO in RankingResponse, filled by
 * Gson from keys named in each SerializedName. It declares the same fifteen keys as
 * MonthlyRankingDTOList and CumulativeRankingDTOList, one more than CumulativeRankingDTO, which
 * lacks mbrNicNm. Accessors below only read or write the public fields.
 */
package com.galvetia.parecis.amore.obvora.net.parse.ranking;

import com.google.gson.annotations.SerializedName;

public class MonthlyRankingDTO {

	/**
	 * clvrRnk, clvrRnkRat and rankFluctuation are strings; any numeric use, such as comparing two
	 * ranks, requires parsing them first.
	 */
	@SerializedName("clvrRnk")
	public String clvrRnk;
	@SerializedName("clvrRnkRat")
	public String clvrRnkRat;
	/**
	 * int fields hold 0 if the JSON omits them, the same as a sent 0.
	 */
	@SerializedName("cnvnClvrCo")
	public int cnvnClvrCo;
	@SerializedName("imgGrpId")
	public String imgGrpId;
	/**
	 * Unlike CumulativeRankingDTO, this record keeps mbrNicNm; it is null if the key is missing.
	 */
	@SerializedName("mbrNicNm")
	public String mbrNicNm;
	@SerializedName("mbrSn")
	public int mbrSn;
	@SerializedName("rankFluctuation")
	public String rankFluctuation;
	@SerializedName("rgsDttm")
	public String rgsDttm;
	@SerializedName("rgtrSn")
	public int rgtrSn;
	@SerializedName("rsvgClvrCo")
	public int rsvgClvrCo;
	@SerializedName("sumDt")
	public String sumDt;
	@SerializedName("updDttm")
	public String updDttm;
	@SerializedName("updrSn")
	public int updrSn;
	@SerializedName("useClvrCo")
	public int useClvrCo;
	@SerializedName("useYn")
	public String useYn;

	/**
	 * Getters return the stored fields with no defaults substituted, so a missing string key comes
	 * back as null.
	 */
	public String getClvrRnk() {
		return clvrRnk;
	}

	public String getClvrRnkRat() {
		return clvrRnkRat;
	}

	public int getCnvnClvrCo() {
		return cnvnClvrCo;
	}

	public String getImgGrpId() {
		return imgGrpId;
	}

	public String getMbrNicNm() {
		return mbrNicNm;
	}

	public int getMbrSn() {
		return mbrSn;
	}

	public String getRankFluctuation() {
		return rankFluctuation;
	}

	public String getRgsDttm() {
		return rgsDttm;
	}

	public int getRgtrSn() {
		return rgtrSn;
	}

	public int getRsvgClvrCo() {
		return rsvgClvrCo;
	}

	public String getSumDt() {
		return sumDt;
	}

	public String getUpdDttm() {
		return updDttm;
	}

	public int getUpdrSn() {
		return updrSn;
	}

	public int getUseClvrCo() {
		return useClvrCo;
	}

	public String getUseYn() {
		return useYn;
	}

	/**
	 * Setters overwrite fields without checks; Gson bypasses them and writes fields directly
	 * during parsing.
	 */
	public void setClvrRnk(String clvrRnk) {
		this.clvrRnk = clvrRnk;
	}

	public void setClvrRnkRat(String clvrRnkRat) {
		this.clvrRnkRat = clvrRnkRat;
	}

	public void setCnvnClvrCo(int cnvnClvrCo) {
		this.cnvnClvrCo = cnvnClvrCo;
	}

	public void setImgGrpId(String imgGrpId) {
		this.imgGrpId = imgGrpId;
	}

	public void setMbrNicNm(String mbrNicNm) {
		this.mbrNicNm = mbrNicNm;
	}

	public void setMbrSn(int mbrSn) {
		this.mbrSn = mbrSn;
	}

	public void setRankFluctuation(String rankFluctuation) {
		this.rankFluctuation = rankFluctuation;
	}

	public void setRgsDttm(String rgsDttm) {
		this.rgsDttm = rgsDttm;
	}

	public void setRgtrSn(int rgtrSn) {
		this.rgtrSn = rgtrSn;
	}

	public void setRsvgClvrCo(int rsvgClvrCo) {
		this.rsvgClvrCo = rsvgClvrCo;
	}

	public void setSumDt(String sumDt) {
		this.sumDt = sumDt;
	}

	public void setUpdDttm(String updDttm) {
		this.updDttm = updDttm;
	}

	public void setUpdrSn(int updrSn) {
		this.updrSn = updrSn;
	}

	public void setUseClvrCo(int useClvrCo) {
		this.useClvrCo = useClvrCo;
	}

	public void setUseYn(String useYn) {
		this.useYn = useYn;
	}
}
