package com.galvetia.parecis.amore.obvora.net.request.member;

import e.g.d.a.c_2;

/**
 * Holds encCI and certNum under the same keys used by the other member request models.
 */
public class SendFindOutMbrIdModel {
	
	@c_2("encCI")
	public String encCI;
	
	@c_2("certNum")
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
