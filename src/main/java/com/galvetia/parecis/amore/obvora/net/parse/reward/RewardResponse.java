/*
 * Carries the reward figures nested inside RewardMainVO: a cubic amount, show flags with remaining
 * times for a cubic box and an access reward, and a ranking with its change type. All seven values
 * are strings that are stored and returned unchanged, so nothing is validated or converted here.
 */
package com.galvetia.parecis.amore.obvora.net.parse.reward;

public class RewardResponse {

	
	public String cubicAmt;
	public String cubicBoxShowYn;
	public String remainCubicBoxShowTime;
	public String accessRewardShowYn;
	public String remainAccessRewardShowTime;
	public String ranking;
	public String rankingChangeType;
	
	
	/**
	 * The amount is text, so a caller converting it to a number must handle null or non-numeric
	 * content.
	 */
	public String getCubicAmt() {
		return cubicAmt;
	}
	public String getCubicBoxShowYn() {
		return cubicBoxShowYn;
	}
	/**
	 * The remaining time is returned as raw text, and its unit and format are not interpreted by
	 * this class.
	 */
	public String getRemainCubicBoxShowTime() {
		return remainCubicBoxShowTime;
	}
	public String getAccessRewardShowYn() {
		return accessRewardShowYn;
	}
	public String getRemainAccessRewardShowTime() {
		return remainAccessRewardShowTime;
	}
	public String getRanking() {
		return ranking;
	}
	public String getRankingChangeType() {
		return rankingChangeType;
	}
	public void setCubicAmt(String cubicAmt) {
		this.cubicAmt = cubicAmt;
	}
	public void setCubicBoxShowYn(String cubicBoxShowYn) {
		this.cubicBoxShowYn = cubicBoxShowYn;
	}
	public void setRemainCubicBoxShowTime(String remainCubicBoxShowTime) {
		this.remainCubicBoxShowTime = remainCubicBoxShowTime;
	}
	public void setAccessRewardShowYn(String accessRewardShowYn) {
		this.accessRewardShowYn = accessRewardShowYn;
	}
	public void setRemainAccessRewardShowTime(String remainAccessRewardShowTime) {
		this.remainAccessRewardShowTime = remainAccessRewardShowTime;
	}
	public void setRanking(String ranking) {
		this.ranking = ranking;
	}
	public void setRankingChangeType(String rankingChangeType) {
		this.rankingChangeType = rankingChangeType;
	}
	
	
	
}
