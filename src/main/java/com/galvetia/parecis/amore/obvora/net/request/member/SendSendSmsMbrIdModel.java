package com.galvetia.parecis.amore.obvora.net.request.member;

import e.g.d.a.c_2;

/**
 * Same two keys as SendFindOutMbrIdModel, declared in the same order.
 */
public class SendSendSmsMbrIdModel {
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
