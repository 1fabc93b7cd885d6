package com.galvetia.parecis.amore.obvora.net.request.member;

import e.g.d.a.c_2;

/**
 * Request body with the single key rcmdrCd. An empty or null value is passed through unchanged.
 */
public class SendRecomenderAvailityModel {
	
	@c_2("rcmdrCd")
	public String rcmdrCd;

	public String getRcmdrCd() {
		return rcmdrCd;
	}

	public void setRcmdrCd(String rcmdrCd) {
		this.rcmdrCd = rcmdrCd;
	}

}
