package com.galvetia.parecis.amore.obvora.net.parse.my.payment;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import e.g.d.a.JsonKey;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Top-level reply for outstanding balances; the same type is nested under "response", so the
 * parsed data is read through getResponse().
 */
public class OstdBalanceMain extends CommonResponse  implements Serializable {

	@JsonKey("response")
	public OstdBalanceMain response;

	@JsonKey("ostdReqList")
	public List<OstdBalanceRequestListRes> ostdReqList;

	@JsonKey("ostdPayList")
	public OstdBalanceRequestRes ostdPayList;

	/**
	 * Count of the selected unpaid items; starts at 0 so it has a value even when the key is
	 * absent.
	 */
	@JsonKey("totalStlmRqCnt") //미결제구분 선택된 목록의 갯수
	public int totalStlmRqCnt = 0;

	/**
	 * Total of the selected unpaid items, kept as a string; it defaults to empty rather than null.
	 */
	@JsonKey("totalStlmRqAmt")  //미결제구분 선택된 목록의 합계
	public String totalStlmRqAmt = "";

	@JsonKey("cardInfo")
	public Map<String, String> cardInfo;

	public OstdBalanceMain getResponse() {
		return response;
	}

}
