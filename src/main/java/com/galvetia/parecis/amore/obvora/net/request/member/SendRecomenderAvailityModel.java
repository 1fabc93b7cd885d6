/*
 * Wraps the single string rcmdrCd, which Gson serializes under the key rcmdrCd in a JSON request
 * body.
 */
package com.galvetia.parecis.amore.obvora.net.request.member;

import com.google.gson.annotations.SerializedName;

public class SendRecomenderAvailityModel {
	
	@SerializedName("rcmdrCd")
	public String rcmdrCd;

	public String getRcmdrCd() {
		return rcmdrCd;
	}

	public void setRcmdrCd(String rcmdrCd) {
		this.rcmdrCd = rcmdrCd;
	}

}
