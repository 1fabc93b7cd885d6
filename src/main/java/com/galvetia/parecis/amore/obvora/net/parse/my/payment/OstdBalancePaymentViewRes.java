package com.galvetia.parecis.amore.obvora.net.parse.my.payment;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import e.g.d.a.JsonKey;

import java.io.Serializable;
import java.util.Map;

/**
 * Payment view reply; the data sits inside the nested "response" of the same type.
 */
public class OstdBalancePaymentViewRes extends CommonResponse implements Serializable {

	@JsonKey("response")
	public OstdBalancePaymentViewRes response;

	@JsonKey("ostdReqInfo")
	public OstdBalanceRequestListRes ostdReqInfo;

	/**
	 * Card details as string pairs; null when the server sends no cardInfo.
	 */
	@JsonKey("cardInfo")
	public Map<String, String> cardInfo;

	public OstdBalancePaymentViewRes getResponse() {
		return response;
	}

}
