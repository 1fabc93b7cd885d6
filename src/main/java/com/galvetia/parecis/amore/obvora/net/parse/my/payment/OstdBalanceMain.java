/*
 * Models the balance main response, where the top-level "response" key holds another
 * OstdBalanceMain, so the request list, pay summary, count, amount and card map are read from
 * getResponse(). The selected total amount arrives as a string, and card details stay an untyped
 * key-to-text map.
 */
package com.galvetia.parecis.amore.obvora.net.parse.my.payment;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class OstdBalanceMain extends CommonResponse  implements Serializable {

	@SerializedName("response")
	public OstdBalanceMain response;

	@SerializedName("ostdReqList")
	public List<OstdBalanceRequestListRes> ostdReqList;

	@SerializedName("ostdPayList")
	public OstdBalanceRequestRes ostdPayList;

	@SerializedName("totalStlmRqCnt") //미결제구분 선택된 목록의 갯수
	public int totalStlmRqCnt = 0;

	@SerializedName("totalStlmRqAmt")  //미결제구분 선택된 목록의 합계
	public String totalStlmRqAmt = "";

	@SerializedName("cardInfo")
	public Map<String, String> cardInfo;

	public OstdBalanceMain getResponse() {
		return response;
	}

}
