package com.galvetia.parecis.amore.obvora.net.request.login;

import e.g.d.a.c_2;

/**
 * 간편로그인(모바일번호) 
 */
public class SendMDNModel {
	
	/**
	 * Same rsaPub key as the other login request models in this package.
	 */
	@c_2("rsaPub")
	public String rsaPub;
	
	@c_2("hpNo")
	public String hpNo;
	
	/**
	 * mbrName and hpNo are stored unvalidated. Null stays null.
	 */
	@c_2("mbrName")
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
