/*
 * Gson-mapped holder for name, phone number, verification number and an rsaPub string. The fields
 * are public, so the getters and setters are just another way to reach the same values; String
 * fields left null are skipped by Gson's default output.
 */
package com.galvetia.parecis.amore.obvora.net.request.cert;

import com.google.gson.annotations.SerializedName;

public class SendCertSimpleSmsModel {

	@SerializedName("name")
	public String name;

	@SerializedName("rsaPub")
	public String rsaPub;

	@SerializedName("phoneNum")
	public String phoneNum;

	@SerializedName("verifyNum")
	public String verifyNum;

	public String getName() {
		return name;
	}

	public String getPhoneNum() {
		return phoneNum;
	}

	public String getRsaPub() {
		return rsaPub;
	}

	public String getVerifyNum() {
		return verifyNum;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPhoneNum(String phoneNum) {
		this.phoneNum = phoneNum;
	}

	public void setRsaPub(String rsaPub) {
		this.rsaPub = rsaPub;
	}

	public void setVerifyNum(String verifyNum) {
		this.verifyNum = verifyNum;
	}
}
