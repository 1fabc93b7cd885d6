/*
 * Holds six strings for a member request, which Gson serializes to JSON with each value under the
 * key in its annotation. Callers fill values through the setters or the public fields. Gson reads
 * the fields by reflection rather than through the getters.
 */
package com.galvetia.parecis.amore.obvora.net.request.member;

import com.google.gson.annotations.SerializedName;

public class SendBTQCitConvModel {
	
	@SerializedName("rsaPub")
	public String rsaPub;
	
	@SerializedName("intgrMbrId")
	public String intgrMbrId;
	
	/**
	 * This field has a setter but no getter, and Gson still writes it because it serializes the
	 * field itself.
	 */
	@SerializedName("intgrMbrPwd")
	public String intgrMbrPwd;
	
	@SerializedName("mbrName")
	public String mbrName;
	
	@SerializedName("hpNo")
	public String hpNo;
	
	@SerializedName("autoGenYn")
	public String autoGenYn;

	public String getAutoGenYn() {
		return autoGenYn;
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

	public void setAutoGenYn(String autoGenYn) {
		this.autoGenYn = autoGenYn;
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

	public void setMbrName(String mbrName) {
		this.mbrName = mbrName;
	}

	public void setRsaPub(String rsaPub) {
		this.rsaPub = rsaPub;
	}
	
	
}
