package com.galvetia.parecis.amore.obvora.net.request.login;

import e.g.d.a.c_2;

/**
 * 간편로그인(ID/PW) 
 */
public class SendIDPWModel {
	
	@c_2("rsaPub")
	public String rsaPub;
	
	@c_2("loginId")
	public String loginId;
	
	/**
	 * loginPwdEnc is stored exactly as the caller supplies it. This class does not encode it.
	 */
	@c_2("loginPwdEnc")
	public String loginPwdEnc;

	
	public String getLoginId() {
		return loginId;
	}

	public String getLoginPwdEnc() {
		return loginPwdEnc;
	}

	public String getRsaPub() {
		return rsaPub;
	}

	public void setLoginId(String loginId) {
		this.loginId = loginId;
	}

	public void setLoginPwdEnc(String loginPwdEnc) {
		this.loginPwdEnc = loginPwdEnc;
	}

	public void setRsaPub(String rsaPub) {
		this.rsaPub = rsaPub;
	}

}
