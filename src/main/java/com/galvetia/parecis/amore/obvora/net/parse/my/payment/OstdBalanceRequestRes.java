/*
 * Models the pay list: its "response" key holds this same type, and that inner object carries the
 * pay count, the total amount as a string, and the list of request records; OstdBalanceMain embeds
 * it as ostdPayList.
 */
package com.galvetia.parecis.amore.obvora.net.parse.my.payment;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OstdBalanceRequestRes extends CommonResponse implements Serializable {

	@SerializedName("response")
	public OstdBalanceRequestRes response;

	@SerializedName("totalPayCnt")
	public int totalPayCnt = 0;

	@SerializedName("totalPayAmt")
	public String totalPayAmt = "";


	@SerializedName("ostdBalanceRequestList")
	public List<OstdBalanceRequestListRes> ostdBalanceRequestList;


	public OstdBalanceRequestRes getResponse() {
		return response;
	}

}
