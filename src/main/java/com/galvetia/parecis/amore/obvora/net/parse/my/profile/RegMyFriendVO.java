package com.galvetia.parecis.amore.obvora.net.parse.my.profile;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import e.g.d.a.c_2;

/**
 * Response wrapper whose payload is a MyDto under the key "response".
 */
public class RegMyFriendVO extends CommonResponse {

	@c_2(value="response")
	public MyDto response;

	public MyDto getResponse() {
		return response;
	}

	public void setResponse(MyDto response) {
		this.response = response;
	}
	
}
