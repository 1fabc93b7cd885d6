package com.galvetia.parecis.amore.obvora.net.request.member;

import e.g.d.a.c_2;

/**
 * The largest request body in this package. Every field is a public String that defaults to null,
 * and none are checked here.
 */
public class SendRegistBeautyQModel {
	
	@c_2("rsaPub")
	public String rsaPub;
	
	@c_2("encCI")
	public String encCI;
	
	@c_2("certNum")
	public String certNum;
	
	/**
	 * intgrMbrPwdEncr and intgrMbrPwd are separate fields with separate keys. Setting one does not
	 * affect the other.
	 */
	@c_2("intgrMbrPwdEncr")
	public String intgrMbrPwdEncr;
	
	@c_2("intgrMbrId")
	public String intgrMbrId;
	
	/**
	 * intgrMbrPwd has a setter but no getter, so it can be read only through the public field.
	 */
	@c_2("intgrMbrPwd")
	public String intgrMbrPwd;
	
	@c_2("autoGenYn")
	public String autoGenYn;
	
	@c_2("mbrName")
	public String mbrName;
	
	@c_2("birth")
	public String birth;
	
	@c_2("sexGbnCode")
	public String sexGbnCode;
	
	@c_2("hpNo")
	public String hpNo;
	
	@c_2("telecomCode")
	public String telecomCode;
	
	/**
	 * The Yn fields, such as smsOptiYn and dmOptiYn, are Strings. Any text the caller sets is
	 * kept.
	 */
	@c_2("smsOptiYn")
	public String smsOptiYn;
	
	@c_2("dmOptiYn")
	public String dmOptiYn;
	
	@c_2("nnfGbnCode")
	public String nnfGbnCode;
	
	/**
	 * tcatCodes and tncAgrYns are each a single String. This class does no splitting or joining.
	 */
	@c_2("tcatCodes")
	public String tcatCodes;
	
	@c_2("tncAgrYns")
	public String tncAgrYns;

	public String getAutoGenYn() {
		return autoGenYn;
	}

	public String getBirth() {
		return birth;
	}

	public String getCertNum() {
		return certNum;
	}

	public String getDmOptiYn() {
		return dmOptiYn;
	}

	public String getEncCI() {
		return encCI;
	}

	public String getHpNo() {
		return hpNo;
	}

	public String getIntgrMbrId() {
		return intgrMbrId;
	}

	public String getIntgrMbrPwdEncr() {
		return intgrMbrPwdEncr;
	}

	public String getMbrName() {
		return mbrName;
	}

	public String getNnfGbnCode() {
		return nnfGbnCode;
	}

	public String getRsaPub() {
		return rsaPub;
	}

	public String getSexGbnCode() {
		return sexGbnCode;
	}

	public String getSmsOptiYn() {
		return smsOptiYn;
	}

	public String getTcatCodes() {
		return tcatCodes;
	}

	public String getTelecomCode() {
		return telecomCode;
	}

	public String getTncAgrYns() {
		return tncAgrYns;
	}

	public void setAutoGenYn(String autoGenYn) {
		this.autoGenYn = autoGenYn;
	}

	public void setBirth(String birth) {
		this.birth = birth;
	}

	public void setCertNum(String certNum) {
		this.certNum = certNum;
	}

	public void setDmOptiYn(String dmOptiYn) {
		this.dmOptiYn = dmOptiYn;
	}

	public void setEncCI(String encCI) {
		this.encCI = encCI;
	}

	public void setHpNo(String hpNo) {
		this.hpNo = hpNo;
	}

	public void setIntgrMbrId(String intgrMbrId) {
		this.intgrMbrId = intgrMbrId;
	}

	public void setIntgrMbrPwd(String intgrMbrPwd) {
		this.intgrMbrPwd = intgrMbrPwd;
	}

	public void setIntgrMbrPwdEncr(String intgrMbrPwdEncr) {
		this.intgrMbrPwdEncr = intgrMbrPwdEncr;
	}

	public void setMbrName(String mbrName) {
		this.mbrName = mbrName;
	}

	public void setNnfGbnCode(String nnfGbnCode) {
		this.nnfGbnCode = nnfGbnCode;
	}

	public void setRsaPub(String rsaPub) {
		this.rsaPub = rsaPub;
	}

	public void setSexGbnCode(String sexGbnCode) {
		this.sexGbnCode = sexGbnCode;
	}

	public void setSmsOptiYn(String smsOptiYn) {
		this.smsOptiYn = smsOptiYn;
	}

	public void setTcatCodes(String tcatCodes) {
		this.tcatCodes = tcatCodes;
	}

	public void setTelecomCode(String telecomCode) {
		this.telecomCode = telecomCode;
	}

	public void setTncAgrYns(String tncAgrYns) {
		this.tncAgrYns = tncAgrYns;
	}

}
