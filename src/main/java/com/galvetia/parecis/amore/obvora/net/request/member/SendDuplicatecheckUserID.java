/*
 * Wraps one string, intgrMbrId, which Gson writes as the sole key of a JSON request body.
 */
package com.galvetia.parecis.amore.obvora.net.request.member;

import com.google.gson.annotations.SerializedName;

public class SendDuplicatecheckUserID  {
	
	@SerializedName("intgrMbrId")
	public String intgrMbrId;

	
	public String getIntgrMbrId() {
		return intgrMbrId;
	}

	public void setIntgrMbrId(String intgrMbrId) {
		this.intgrMbrId = intgrMbrId;
	}

}
