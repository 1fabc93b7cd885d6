/*
 * Gathers six strings, rsaPub, encCI, certNum, intgrMbrId, intgrMbrPwdEncr and autoGenYn, for Gson
 * to serialize into a JSON request body under the annotated keys. It shares these key names with
 * SendRegistBeautyQModel but has no intgrMbrPwd field. A password therefore reaches this request
 * only through intgrMbrPwdEncr.
 */
package com.galvetia.parecis.amore.obvora.net.request.member;

import com.google.gson.annotations.SerializedName;

public class SendRegistUserPasswdModel {
	
	@SerializedName("rsaPub")
	public String rsaPub;
	
	@SerializedName("encCI")
	public String encCI;
	
	@SerializedName("certNum")
	public String certNum;
	
	@SerializedName("intgrMbrId")
	public String intgrMbrId;
	
	@SerializedName("intgrMbrPwdEncr")
	public String intgrMbrPwdEncr;
	
	@SerializedName("autoGenYn")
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

	/**
	 * Setters only assign their fields, so any field never set stays null when the object is
	 * serialized.
	 */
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
