/*
 * Bundles hpNo, mbrName and rsaPub into one object, which Gson serializes into a JSON request body
 * using the keys from the annotations.
 */
package com.galvetia.parecis.amore.obvora.net.request.login;

import com.google.gson.annotations.SerializedName;

/**
 * 간편로그인(모바일번호) 
 */
public class SendMDNModel {
	
	/**
	 * Uses the same key name as SendAutoModel, SendDormancyModel and SendIDPWModel.
	 */
	@SerializedName("rsaPub")
	public String rsaPub;
	
	@SerializedName("hpNo")
	public String hpNo;
	
	@SerializedName("mbrName")
	public String mbrName;

	public String getHpNo() {
		return hpNo;
	}

	public String getMbrName() {
		return mbrName;
	}

	public String getRsaPub() {
		return rsaPub;
	}

	public void setHpNo(String hpNo) {
		this.hpNo = hpNo;
	}

	public void setMbrName(String mbrName) {
		this.mbrName = mbrName;
	}

	public void setRsaPub(String rsaPub) {
		this.rsaPub = rsaPub;
	}

}
