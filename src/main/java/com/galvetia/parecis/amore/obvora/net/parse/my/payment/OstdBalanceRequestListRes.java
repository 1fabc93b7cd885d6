package com.galvetia.parecis.amore.obvora.net.parse.my.payment;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import e.g.d.a.JsonKey;

import java.io.Serializable;

/**
 * One payment request entry, also used as the single item in the payment view.
 */
public class OstdBalanceRequestListRes extends CommonResponse implements Serializable {

	@JsonKey("caCsnsStlmRqNo") //결제요청일련번호
	public String caCsnsStlmRqNo;

	@JsonKey("cnsrPrtnId")
	public String cnsrPrtnId; //업체아이디

	@JsonKey("cnsrPrtnNm")
	public String cnsrPrtnNm; //업체이름

	/**
	 * Remaining days as an int; OstdReqList reads the same key as a string.
	 */
	@JsonKey("reqDuration") //잔여일
	public int reqDuration;

	/**
	 * Amount kept as a string, so it has to be parsed before any arithmetic.
	 */
	@JsonKey("stlmRqAmt")
	public String stlmRqAmt; //금액

	@JsonKey("requestMsg")
	public String requestMsg; //메세지

	@JsonKey("requestDate")
	public String requestDate;  //등록일

	@JsonKey("payDate")
	public String payDate; //결제일

	@JsonKey("stlmCnclYn")
	public String stlmCnclYn; //결제취소여부

	/**
	 * Card instalment months; 0 when the key is absent.
	 */
	@JsonKey("insmMths")  //카드 할부
	public int insmMths;

	@JsonKey("requestDt")
	public String requestDt;

	@JsonKey("payDt")
	public String payDt;

	@JsonKey("payTime")
	public String payTime;

	/**
	 * Empty string instead of null when the key is absent.
	 */
	@JsonKey("csnsAscdNo")
	public String csnsAscdNo = "";

	@JsonKey("ascdNm")
	public String ascdNm = "";

	@JsonKey("response")
	public OstdBalanceRequestListRes response;

	public OstdBalanceRequestListRes getResponse() {
		return response;
	}

}
