/*
 * Wraps one string, mbrNickName, which Gson serializes as the only key of a JSON request body.
 */
package com.galvetia.parecis.amore.obvora.net.request.member;

import com.google.gson.annotations.SerializedName;

public class SendDuplicatecheckNickName  {
	
	@SerializedName("mbrNickName")
	public String mbrNickName;

	public String getMbrNickName() {
		return mbrNickName;
	}

	public void setMbrNickName(String mbrNickName) {
		this.mbrNickName = mbrNickName;
	}

}
