/*
 * Bundles loginId, loginPwdEnc and rsaPub into one object, which Gson turns into a JSON request
 * body with each field under the key named in its annotation.
 */
package com.galvetia.parecis.amore.obvora.net.request.login;

import com.google.gson.annotations.SerializedName;

/**
 * 간편로그인(ID/PW) 
 */
public class SendIDPWModel {
	
	@SerializedName("rsaPub")
	public String rsaPub;
	
	@SerializedName("loginId")
	public String loginId;
	
	/**
	 * Gson sends this string exactly as the caller set it, because nothing in this class encodes
	 * or transforms it.
	 */
	@SerializedName("loginPwdEnc")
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
