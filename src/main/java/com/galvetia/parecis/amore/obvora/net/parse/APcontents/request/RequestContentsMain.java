package com.galvetia.parecis.amore.obvora.net.parse.APcontents.request;

import e.g.d.a.c_2;

/**
 * pageNo is held as a String, so paging arithmetic needs parsing by the caller.
 */
public class RequestContentsMain {

	@c_2(value = "categoryCd")
	public String categoryCd;
	
	@c_2(value = "pageNo")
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
