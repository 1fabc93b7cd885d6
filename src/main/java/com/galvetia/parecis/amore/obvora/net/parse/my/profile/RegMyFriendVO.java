/*
 * Gson target for a response whose "response" key carries a MyDto, beside the fields shared
 * through CommonResponse.
 */
package com.galvetia.parecis.amore.obvora.net.parse.my.profile;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import com.google.gson.annotations.SerializedName;

public class RegMyFriendVO extends CommonResponse {

	@SerializedName(value="response")
	public MyDto response;

	public MyDto getResponse() {
		return response;
	}

	public void setResponse(MyDto response) {
		this.response = response;
	}
	
}
