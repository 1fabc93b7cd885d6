/*
 * Holds encCI and certNum, the same two keys as SendFindOutMbrIdModel, for Gson to serialize into
 * a JSON request body.
 */
package com.galvetia.parecis.amore.obvora.net.request.member;

import com.google.gson.annotations.SerializedName;

public class SendSendSmsMbrIdModel {
	@SerializedName("encCI")
	public String encCI;
	
	@SerializedName("certNum")
	public String certNum;

	public String getCertNum() {
		return certNum;
	}

	public String getEncCI() {
		return encCI;
	}

	public void setCertNum(String certNum) {
		this.certNum = certNum;
	}

	public void setEncCI(String encCI) {
		this.encCI = encCI;
	}

}
