package com.galvetia.parecis.amore.obvora.net.request.member;

import e.g.d.a.c_2;

/**
 * Request body with the single key intgrMbrId, stored as given.
 */
public class SendDuplicatecheckUserID  {
	
	@c_2("intgrMbrId")
	public String intgrMbrId;

	
	public String getIntgrMbrId() {
		return intgrMbrId;
	}

	public void setIntgrMbrId(String intgrMbrId) {
		this.intgrMbrId = intgrMbrId;
	}

}
