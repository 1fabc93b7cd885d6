package com.galvetia.parecis.amore.obvora.net.parse.reward;

/**
 * Holder for one mission entry; reward amounts are Strings and are not checked against each other,
 * so nextRewardCubicAmt is never capped by maxRewardCubicAmt here.
 */
public class BeautyMissionList {

	/**미션 종류 코드*/
	public String beautyMissionType;
	/**Item 순번*/
	public String displayOrder;
	/**친구에게 주는 큐빅 미션성공시 큐빅 획득량*/
	public String friendRewardCubicAmt;
	/**최대 큐빅 획득량*/
	public String maxRewardCubicAmt;
	/**다음 큐빅 획득 큐빅 획득량*/
	public String nextRewardCubicAmt;
	/**참여 여부*/
	public String participateYn;
	/**시퀀스*/
	public String seq;
	/**
	 * @return the beautyMissionType
	 */
	public String getBeautyMissionType() {
		// Every getter returns the stored field as is, so a missing value comes back as null.
		return beautyMissionType;
	}
	/**
	 * @return the displayOrder
	 */
	public String getDisplayOrder() {
		return displayOrder;
	}
	/**
	 * @return the friendRewardCubicAmt
	 */
	public String getFriendRewardCubicAmt() {
		return friendRewardCubicAmt;
	}
	/**
	 * @return the maxRewardCubicAmt
	 */
	public String getMaxRewardCubicAmt() {
		return maxRewardCubicAmt;
	}
	/**
	 * @return the nextRewardCubicAmt
	 */
	public String getNextRewardCubicAmt() {
		return nextRewardCubicAmt;
	}
	/**
	 * @return the participateYn
	 */
	public String getParticipateYn() {
		return participateYn;
	}
	/**
	 * @return the seq
	 */
	public String getSeq() {
		return seq;
	}
	/**
	 * @param beautyMissionType the beautyMissionType to set
	 */
	public void setBeautyMissionType(String beautyMissionType) {
		// Setters assign without validation; empty strings and nulls are stored unchanged.
		this.beautyMissionType = beautyMissionType;
	}
	/**
	 * @param displayOrder the displayOrder to set
	 */
	public void setDisplayOrder(String displayOrder) {
		this.displayOrder = displayOrder;
	}
	/**
	 * @param friendRewardCubicAmt the friendRewardCubicAmt to set
	 */
	public void setFriendRewardCubicAmt(String friendRewardCubicAmt) {
		this.friendRewardCubicAmt = friendRewardCubicAmt;
	}
	/**
	 * @param maxRewardCubicAmt the maxRewardCubicAmt to set
	 */
	public void setMaxRewardCubicAmt(String maxRewardCubicAmt) {
		this.maxRewardCubicAmt = maxRewardCubicAmt;
	}
	/**
	 * @param nextRewardCubicAmt the nextRewardCubicAmt to set
	 */
	public void setNextRewardCubicAmt(String nextRewardCubicAmt) {
		this.nextRewardCubicAmt = nextRewardCubicAmt;
	}
	/**
	 * @param participateYn the participateYn to set
	 */
	public void setParticipateYn(String participateYn) {
		this.participateYn = participateYn;
	}
	/**
	 * 값을 무시하며 seq는 변경되지 않는다.
	 */
	public void setSeq(String seq) {
	}
	
	
}
