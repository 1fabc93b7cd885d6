package com.galvetia.parecis.amore.obvora.net.request.member;

import e.g.d.a.c_2;

/**
 * Request body with the single key mbrNickName. The value is stored without checks.
 */
public class SendDuplicatecheckNickName  {
	
	@c_2("mbrNickName")
	public String mbrNickName;

	public String getMbrNickName() {
		return mbrNickName;
	}

	public void setMbrNickName(String mbrNickName) {
		this.mbrNickName = mbrNickName;
	}

}
