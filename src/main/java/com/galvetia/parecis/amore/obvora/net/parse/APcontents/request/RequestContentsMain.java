/*
 * Carries a category code and a page number, both as strings, which Gson reads and writes under
 * the keys categoryCd and pageNo; an unset field stays null.
 */
package com.galvetia.parecis.amore.obvora.net.parse.APcontents.request;

import com.google.gson.annotations.SerializedName;

public class RequestContentsMain {

	@SerializedName(value = "categoryCd")
	public String categoryCd;
	
	@SerializedName(value = "pageNo")
	public String pageNo;

	public String getCategoryCd() {
		return categoryCd;
	}

	public String getPageNo() {
		return pageNo;
	}

	public void setCategoryCd(String categoryCd) {
		this.categoryCd = categoryCd;
	}

	public void setPageNo(String pageNo) {
		this.pageNo = pageNo;
	}
	
	
}
