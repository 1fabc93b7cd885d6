/*
 * Groups a ranking reply into four parts: one cumulative record, a list of cumulative records, one
 * monthly record and a list of monthly records. Gson fills each from the key named in its
 * SerializedName; a missing key leaves that part null, while an empty JSON array yields an empty
 * list.
 */
package com.galvetia.parecis.amore.obvora.net.parse.ranking;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RankingResponse {

	/**
	 * The single cumulative record uses CumulativeRankingDTO, which has no mbrNicNm, while the
	 * list entries use CumulativeRankingDTOList, which does.
	 */
	@SerializedName("cumulativeRankingDTO")
	public CumulativeRankingDTO cumulativeRankingDTO;
	@SerializedName("cumulativeRankingDTOList")
	public List<CumulativeRankingDTOList> cumulativeRankingDTOList;
	@SerializedName("monthlyRankingDTO")
	public MonthlyRankingDTO monthlyRankingDTO;
	/**
	 * Callers should check both lists for null before iterating, since either key may be absent
	 * from a reply.
	 */
	@SerializedName("monthlyRankingDTOList")
	public List<MonthlyRankingDTOList> monthlyRankingDTOList;

	public CumulativeRankingDTO getCumulativeRankingDTO() {
		return cumulativeRankingDTO;
	}

	public List<CumulativeRankingDTOList> getCumulativeRankingDTOList() {
		return cumulativeRankingDTOList;
	}

	public MonthlyRankingDTO getMonthlyRankingDTO() {
		return monthlyRankingDTO;
	}

	public List<MonthlyRankingDTOList> getMonthlyRankingDTOList() {
		return monthlyRankingDTOList;
	}

	public void setCumulativeRankingDTO(
			CumulativeRankingDTO cumulativeRankingDTO) {
		this.cumulativeRankingDTO = cumulativeRankingDTO;
	}

	public void setCumulativeRankingDTOList(
			List<CumulativeRankingDTOList> cumulativeRankingDTOList) {
		this.cumulativeRankingDTOList = cumulativeRankingDTOList;
	}

	public void setMonthlyRankingDTO(MonthlyRankingDTO monthlyRankingDTO) {
		this.monthlyRankingDTO = monthlyRankingDTO;
	}

	public void setMonthlyRankingDTOList(
			List<MonthlyRankingDTOList> monthlyRankingDTOList) {
		this.monthlyRankingDTOList = monthlyRankingDTOList;
	}
}
