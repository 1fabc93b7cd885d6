package com.galvetia.parecis.amore.obvora.net.request.member;

import e.g.d.a.c_2;

/**
 * Request body whose keys are a subset of those in SendRegistBeautyQModel.
 */
public class SendRegistUserPasswdModel {
	
	@c_2("rsaPub")
	public String rsaPub;
	
	@c_2("encCI")
	public String encCI;
	
	@c_2("certNum")
	public String certNum;
	
	@c_2("intgrMbrId")
	public String intgrMbrId;
	
	/**
	 * Only the intgrMbrPwdEncr key appears here. This class has no intgrMbrPwd field.
	 */
	@c_2("intgrMbrPwdEncr")
	public String intgrMbrPwdEncr;
	
	@c_2("autoGenYn")
	public String autoGenYn;

	public String getAutoGenYn() {
		return autoGenYn;
	}

	public String getCertNum() {
		return certNum;
	}

	public String getEncCI() {
		return encCI;
	}

	public String getIntgrMbrId() {
		return intgrMbrId;
	}

	public String getIntgrMbrPwdEncr() {
		return intgrMbrPwdEncr;
	}

	public String getRsaPub() {
		return rsaPub;
	}

	public void setAutoGenYn(String autoGenYn) {
		this.autoGenYn = autoGenYn;
	}

	public void setCertNum(String certNum) {
		this.certNum = certNum;
	}

	public void setEncCI(String encCI) {
		this.encCI = encCI;
	}

	public void setIntgrMbrId(String intgrMbrId) {
		this.intgrMbrId = intgrMbrId;
	}

	public void setIntgrMbrPwdEncr(String intgrMbrPwdEncr) {
		this.intgrMbrPwdEncr = intgrMbrPwdEncr;
	}

	public void setRsaPub(String rsaPub) {
		this.rsaPub = rsaPub;
	}

}
