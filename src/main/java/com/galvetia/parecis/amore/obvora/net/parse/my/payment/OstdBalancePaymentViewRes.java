/*
 * Models the payment view response: the outer "response" key holds this same type again, and that
 * inner object supplies one request record (OstdBalanceRequestListRes) and the card info map.
 */
package com.galvetia.parecis.amore.obvora.net.parse.my.payment;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

public class OstdBalancePaymentViewRes extends CommonResponse implements Serializable {

	@SerializedName("response")
	public OstdBalancePaymentViewRes response;

	@SerializedName("ostdReqInfo")
	public OstdBalanceRequestListRes ostdReqInfo;

	@SerializedName("cardInfo")
	public Map<String, String> cardInfo;

	public OstdBalancePaymentViewRes getResponse() {
		return response;
	}

}
