package com.galvetia.parecis.amore.obvora.net.parse.reward;

/**
 * Holder for one content item; unlike the game and mission holders, seq here can be changed
 * through its setter.
 */
public class ContentsList {
	/**Item 순번*/
	public String displayOrder;
	/**컨텐츠 이미지 URL*/
	public String imgUrl;
	/**시퀀스*/
	public String seq;
	/**컨텐츠 Title*/
	public String title;
	
	
	

	/**
	 * @return the displayOrder
	 */
	public String getDisplayOrder() {
		// displayOrder is a String, so sorting on it compares text rather than numbers unless the
		// caller parses it first.
		return displayOrder;
	}
	/**
	 * @return the imgUrl
	 */
	public String getImgUrl() {
		return imgUrl;
	}
	/**
	 * @return the seq
	 */
	public String getSeq() {
		return seq;
	}
	/**
	 * @return the title
	 */
	public String getTitle() {
		return title;
	}
	
	/**
	 * @param displayOrder the displayOrder to set
	 */
	public void setDisplayOrder(String displayOrder) {
		this.displayOrder = displayOrder;
	}
	/**
	 * @param imgUrl the imgUrl to set
	 */
	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}
	/**
	 * @param seq the seq to set
	 */
	public void setSeq(String seq) {
		// Overwrites seq, including with null.
		this.seq = seq;
	}
	/**
	 * @param title the title to set
	 */
	public void setTitle(String title) {
		this.title = title;
	}
	
	
	
	
}
