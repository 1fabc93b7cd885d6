/*
 * Plain Gson body that carries three integers back to the server unchanged.
 */
package com.galvetia.parecis.amore.obvora.net.request.cert;

import com.google.gson.annotations.SerializedName;

/**
 * Request body for resending the certification SMS: the three check values the first send
 * returned identify that certification.
 */
public class SendReCertSmsModel {

	/**
	 * An unset check is sent as 0, so all three values must be copied from the first send's reply
	 * before posting.
	 */
	@SerializedName("check1")
	public int check1;

	@SerializedName("check2")
	public int check2;

	@SerializedName("check3")
	public int check3;

	public void setCheck1(int check1) {
		this.check1 = check1;
	}

	public void setCheck2(int check2) {
		this.check2 = check2;
	}

	public void setCheck3(int check3) {
		this.check3 = check3;
	}
}
