package com.galvetia.parecis.amore.obvora.net.request.login;

import e.g.d.a.c_2;

/**
 * Request body for the dormancy flow. Every field is public and starts null until set.
 */
public class SendDormancyModel {

	@c_2("rsaPub")
	public String rsaPub;

	@c_2("intgrMbrId")
	public String intgrMbrId;

	/**
	 * birth is a plain String. This class applies no format or length check to it.
	 */
	@c_2("birth")
	public String birth;

	@c_2("mbrName")
	public String mbrName;
	
	/**
	 * hpNo is stored as given. Nothing here checks or normalises the number.
	 */
	@c_2("hpNo")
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
