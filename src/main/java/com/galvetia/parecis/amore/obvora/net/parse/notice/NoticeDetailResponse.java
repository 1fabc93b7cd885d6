/*
 * Holds one notice's detail as Gson reads it from a JSON object, each field bound to the key in
 * its SerializedName. Gson writes the fields directly rather than calling the setters, and any key
 * missing from the JSON leaves its field null.
 */
package com.galvetia.parecis.amore.obvora.net.parse.notice;

import com.google.gson.annotations.SerializedName;

public class NoticeDetailResponse {

	/**
	 * All five values, seq and viewCnt included, stay raw strings, so callers parse any number
	 * themselves.
	 */
	@SerializedName("desc")
	public String desc;
	@SerializedName("regDt")
	public String regDt;
	@SerializedName("seq")
	public String seq;
	@SerializedName("title")
	public String title;
	@SerializedName("viewCnt")
	public String viewCnt;

	public String getDesc() {
		return desc;
	}

	public String getRegDt() {
		return regDt;
	}

	public String getSeq() {
		return seq;
	}

	public String getTitle() {
		return title;
	}

	public String getViewCnt() {
		return viewCnt;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setRegDt(String regDt) {
		this.regDt = regDt;
	}

	public void setSeq(String seq) {
		this.seq = seq;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setViewCnt(String viewCnt) {
		this.viewCnt = viewCnt;
	}
}
