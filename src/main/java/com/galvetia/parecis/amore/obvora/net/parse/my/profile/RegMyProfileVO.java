/*
 * Gson target whose "response" key holds a full ProfileData. Like ProfileData it is Serializable,
 * so a parsed instance can be serialized whole if the nested member objects allow it.
 */
package com.galvetia.parecis.amore.obvora.net.parse.my.profile;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RegMyProfileVO extends CommonResponse implements Serializable {

	@SerializedName(value="response")
	public ProfileData response;

	public ProfileData getResponse() {
		return response;
	}

	public void setResponse(ProfileData response) {
		this.response = response;
	}

}
