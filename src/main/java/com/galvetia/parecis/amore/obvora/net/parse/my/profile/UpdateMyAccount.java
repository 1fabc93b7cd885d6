package com.galvetia.parecis.amore.obvora.net.parse.my.profile;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import e.g.d.a.c_2;

/**
 * Response wrapper carrying a MyDto payload; null until set.
 */
public class UpdateMyAccount extends CommonResponse {

	@c_2(value="response")
	public MyDto response;

	public MyDto getResponse() {
		return response;
	}

	public void setResponse(MyDto response) {
		this.response = response;
	}
	
}
