/*
 * Holds one ranking record that Gson reads from JSON, each field named by its SerializedName key.
 * RankingResponse keeps a single instance under cumulativeRankingDTO. It declares the same keys as
 * CumulativeRankingDTOList except mbrNicNm, so Gson drops a mbrNicNm key sent in this object.
 * Getters and setters below only read or write the public fields.
 */
package com.galvetia.parecis.amore.obvora.net.parse.ranking;

import com.google.gson.annotations.SerializedName;

public class CumulativeRankingDTO {

	/**
	 * clvrRnk, clvrRnkRat and rankFluctuation arrive as strings and are never parsed here, so
	 * ordering or arithmetic on them needs a conversion first; a missing key leaves null.
	 */
	@SerializedName("clvrRnk")
	public String clvrRnk;
	@SerializedName("clvrRnkRat")
	public String clvrRnkRat;
	/**
	 * Each int field stays 0 when its key is absent, so a 0 cannot be told apart from a value that
	 * was never sent.
	 */
	@SerializedName("cnvnClvrCo")
	public int cnvnClvrCo;
	@SerializedName("imgGrpId")
	public String imgGrpId;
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
	 * Gson sets fields directly and bypasses these accessors, so checks added to a setter will not
	 * run on parsed data.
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
	 * Setters store their argument as given, with no null or range checks.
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
