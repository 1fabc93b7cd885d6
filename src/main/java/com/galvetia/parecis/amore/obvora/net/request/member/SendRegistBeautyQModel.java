/*
 * Collects seventeen strings into one object, which Gson serializes to JSON with each field under
 * the key in its annotation. Every value is a String, including the names ending in Yn or Code,
 * and this class checks no format or range. The caller must supply exactly what the receiver
 * expects. All fields are public, so they can be set directly or through setters. Gson reads the
 * fields themselves, not the getters.
 */
package com.galvetia.parecis.amore.obvora.net.request.member;

import com.google.gson.annotations.SerializedName;

public class SendRegistBeautyQModel {
	
	@SerializedName("rsaPub")
	public String rsaPub;
	
	@SerializedName("encCI")
	public String encCI;
	
	@SerializedName("certNum")
	public String certNum;
	
	/**
	 * This key sits beside intgrMbrPwd as a separate key. The two are set independently, and
	 * nothing here keeps them in step.
	 */
	@SerializedName("intgrMbrPwdEncr")
	public String intgrMbrPwdEncr;
	
	@SerializedName("intgrMbrId")
	public String intgrMbrId;
	
	/**
	 * This field has a setter but no getter, and Gson still serializes it because it reads the
	 * field directly.
	 */
	@SerializedName("intgrMbrPwd")
	public String intgrMbrPwd;
	
	@SerializedName("autoGenYn")
	public String autoGenYn;
	
	@SerializedName("mbrName")
	public String mbrName;
	
	/**
	 * Birth is stored as text, and no date format is checked or enforced here.
	 */
	@SerializedName("birth")
	public String birth;
	
	@SerializedName("sexGbnCode")
	public String sexGbnCode;
	
	@SerializedName("hpNo")
	public String hpNo;
	
	@SerializedName("telecomCode")
	public String telecomCode;
	
	@SerializedName("smsOptiYn")
	public String smsOptiYn;
	
	@SerializedName("dmOptiYn")
	public String dmOptiYn;
	
	@SerializedName("nnfGbnCode")
	public String nnfGbnCode;
	
	/**
	 * The name is plural, but the type is one String, so several values can travel only if the
	 * caller first combines them into it.
	 */
	@SerializedName("tcatCodes")
	public String tcatCodes;
	
	/**
	 * This is also a single String despite its plural name, and combining values into it is left
	 * to the caller.
	 */
	@SerializedName("tncAgrYns")
	public String tncAgrYns;

	/**
	 * Getters and setters only read and assign their fields, with no validation, so setting them
	 * in any order yields the same serialized object.
	 */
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
