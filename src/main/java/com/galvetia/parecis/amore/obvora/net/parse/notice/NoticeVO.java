/*
 * Outer notice list reply: the NoticeResponse under "response", read by Gson alongside whatever
 * fields CommonResponse declares, and null if that key is missing.
 */
package com.galvetia.parecis.amore.obvora.net.parse.notice;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import com.google.gson.annotations.SerializedName;

public class NoticeVO extends CommonResponse{

	@SerializedName("response")
	public NoticeResponse response;

	public NoticeResponse getResponse() {
		return response;
	}

	public void setResponse(NoticeResponse response) {
		this.response = response;
	}		
}
