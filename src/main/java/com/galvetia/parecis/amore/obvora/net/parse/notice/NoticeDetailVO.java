/*
 * Wraps a NoticeDetailResponse found under the "response" key; Gson fills it together with any
 * fields CommonResponse declares, and it stays null when that key is absent.
 */
package com.galvetia.parecis.amore.obvora.net.parse.notice;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import com.google.gson.annotations.SerializedName;

public class NoticeDetailVO extends CommonResponse{

	@SerializedName("response")
	public NoticeDetailResponse response;

	public NoticeDetailResponse getResponse() {
		return response;
	}

	public void setResponse(NoticeDetailResponse response) {
		this.response = response;
	}
	
	
}
