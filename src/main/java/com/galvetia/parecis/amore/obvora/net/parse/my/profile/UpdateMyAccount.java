/*
 * Gson target whose "response" key carries a MyDto, beside the CommonResponse fields. A null
 * response means the key was absent or null.
 */
package com.galvetia.parecis.amore.obvora.net.parse.my.profile;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import com.google.gson.annotations.SerializedName;

public class UpdateMyAccount extends CommonResponse {

	@SerializedName(value="response")
	public MyDto response;

	public MyDto getResponse() {
		return response;
	}

	public void setResponse(MyDto response) {
		this.response = response;
	}
	
}
