/*
 * Holds five strings that Gson maps to the JSON keys rsaPub, intgrMbrId, birth, mbrName and hpNo
 * in a request body. Each getter and setter only reads or assigns the matching public field.
 */
package com.galvetia.parecis.amore.obvora.net.request.login;

import com.google.gson.annotations.SerializedName;

public class SendDormancyModel {

	/**
	 * The annotation fixes the JSON key, so renaming this Java field leaves the serialized name
	 * unchanged.
	 */
	@SerializedName("rsaPub")
	public String rsaPub;

	@SerializedName("intgrMbrId")
	public String intgrMbrId;

	@SerializedName("birth")
	public String birth;

	@SerializedName("mbrName")
	public String mbrName;
	
	@SerializedName("hpNo")
	public String hpNo;
	
	
	public String getBirth() {
		return birth;
	}
	public String getHpNo() {
		return hpNo;
	}
	public String getIntgrMbrId() {
		return intgrMbrId;
	}
	public String getMbrName() {
		return mbrName;
	}
	public String getRsaPub() {
		return rsaPub;
	}
	public void setBirth(String birth) {
		this.birth = birth;
	}
	public void setHpNo(String hpNo) {
		this.hpNo = hpNo;
	}
	public void setIntgrMbrId(String intgrMbrId) {
		this.intgrMbrId = intgrMbrId;
	}
	public void setMbrName(String mbrName) {
		this.mbrName = mbrName;
	}
	public void setRsaPub(String rsaPub) {
		this.rsaPub = rsaPub;
	}
	
	
}
