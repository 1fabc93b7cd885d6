/*
 * Holds one game entry from a reward listing, with every value, including counts, amounts and
 * flags, kept as plain text. Each field is public and has a getter, and all setters but setSeq
 * store their argument as given. So seq changes only by assigning the public field directly.
 */
package com.galvetia.parecis.amore.obvora.net.parse.reward;

public class BeautyGameList{




	/**Item 순번*/
	public String displayOrder;
	/**중복참여 여부*/
	public String dupParticipateYn;
	/**타입 코드*/
	public String gameType;
	/**이미지 URL*/
	public String imgUrl;
	/**참여 횟수*/
	public String participateCnt;
	/**참여시 큐빅 획득량*/
	public String participateCubicAmt;
	/**참여 여부*/
	public String participateYn;
	/**남은 참여시간*/
	public String remainParticipateTime;
	/**시퀀스*/
	public String seq;
	/**타이틀*/
	public String title;
	
	/**
	 * The getters return the stored string unchanged, so an unset field yields null and nothing is
	 * trimmed or checked.
	 */
	public String getDisplayOrder() {
		return displayOrder;
	}
	public String getDupParticipateYn() {
		return dupParticipateYn;
	}
	public String getGameType() {
		return gameType;
	}
	public String getImgUrl() {
		return imgUrl;
	}
	/**
	 * The count is text, so a caller needing a number must parse it and handle null or non-numeric
	 * content itself.
	 */
	public String getParticipateCnt() {
		return participateCnt;
	}
	/**
	 * Like the count, this amount is not parsed here, so a value such as "10" stays a string.
	 */
	public String getParticipateCubicAmt() {
		return participateCubicAmt;
	}
	public String getParticipateYn() {
		return participateYn;
	}
	public String getRemainParticipateTime() {
		return remainParticipateTime;
	}
	public String getSeq() {
		return seq;
	}
	
	public String getTitle() {
		return title;
	}
	/**
	 * These setters keep whatever reference is passed, null included, with no format check.
	 */
	public void setDisplayOrder(String displayOrder) {
		this.displayOrder = displayOrder;
	}
	public void setDupParticipateYn(String dupParticipateYn) {
		this.dupParticipateYn = dupParticipateYn;
	}
	public void setGameType(String gameType) {
		this.gameType = gameType;
	}
	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}
	public void setParticipateCnt(String participateCnt) {
		this.participateCnt = participateCnt;
	}
	public void setParticipateCubicAmt(String participateCubicAmt) {
		this.participateCubicAmt = participateCubicAmt;
	}
	public void setParticipateYn(String participateYn) {
		this.participateYn = participateYn;
	}
	public void setRemainParticipateTime(String remainParticipateTime) {
		this.remainParticipateTime = remainParticipateTime;
	}
	/** 값을 무시하며 seq는 변경되지 않는다. */
	public void setSeq(String seq) {
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
	
	
	

}
