/*
 * Models a notice list reply: a NoticeList array under fixNotiList, another under normalNotiList,
 * and a totalCnt string. Gson builds one NoticeList per array element, and a list is null, not
 * empty, when its key is missing.
 */
package com.galvetia.parecis.amore.obvora.net.parse.notice;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NoticeResponse {

	@SerializedName("fixNotiList")
	public List<NoticeList> fixNotiList;
	@SerializedName("normalNotiList")
	public List<NoticeList> normalNotiList;
	/**
	 * totalCnt is a string, so it has to be parsed before any counting or paging arithmetic.
	 */
	@SerializedName("totalCnt")
	public String totalCnt;

	public List<NoticeList> getFixNotiList() {
		return fixNotiList;
	}

	public List<NoticeList> getNormalNotiList() {
		return normalNotiList;
	}

	public String getTotalCnt() {
		return totalCnt;
	}

	public void setFixNotiList(List<NoticeList> fixNotiList) {
		this.fixNotiList = fixNotiList;
	}

	public void setNormalNotiList(List<NoticeList> normalNotiList) {
		this.normalNotiList = normalNotiList;
	}

	public void setTotalCnt(String totalCnt) {
		this.totalCnt = totalCnt;
	}

	/**
	 * Non-static inner class, so code that creates an entry itself needs an enclosing
	 * NoticeResponse instance. Each entry carries only regDt, seq and title, fewer fields than
	 * NoticeDetailResponse.
	 */
	public  class NoticeList {

		@SerializedName("regDt")
		public String regDt;
		@SerializedName("seq")
		public String seq;
		@SerializedName("title")
		public String title;

		public String getRegDt() {
			return regDt;
		}

		public String getSeq() {
			return seq;
		}

		public String getTitle() {
			return title;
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
	}
}
