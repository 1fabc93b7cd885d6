/*
 * Describes one payment request record, used as a list item in OstdBalanceMain and
 * OstdBalanceRequestRes and as the single record in the payment view. Amounts stay strings, while
 * remaining days and installment months are ints, so missing numbers read as 0.
 */
package com.galvetia.parecis.amore.obvora.net.parse.my.payment;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OstdBalanceRequestListRes extends CommonResponse implements Serializable {

	@SerializedName("caCsnsStlmRqNo") //결제요청일련번호
	public String caCsnsStlmRqNo;

	@SerializedName("cnsrPrtnId")
	public String cnsrPrtnId; //업체아이디

	@SerializedName("cnsrPrtnNm")
	public String cnsrPrtnNm; //업체이름

	@SerializedName("reqDuration") //잔여일
	public int reqDuration;

	@SerializedName("stlmRqAmt")
	public String stlmRqAmt; //금액

	@SerializedName("requestMsg")
	public String requestMsg; //메세지

	@SerializedName("requestDate")
	public String requestDate;  //등록일

	@SerializedName("payDate")
	public String payDate; //결제일

	@SerializedName("stlmCnclYn")
	public String stlmCnclYn; //결제취소여부

	@SerializedName("insmMths")  //카드 할부
	public int insmMths;

	/**
	 * Second date field with its own key, filled independently and not derived from requestDate.
	 */
	@SerializedName("requestDt")
	public String requestDt;

	@SerializedName("payDt")
	public String payDt;

	@SerializedName("payTime")
	public String payTime;

	@SerializedName("csnsAscdNo")
	public String csnsAscdNo = "";

	@SerializedName("ascdNm")
	public String ascdNm = "";

	/**
	 * Nested "response" of this same type, so a reply made of a single record is read through
	 * getResponse().
	 */
	@SerializedName("response")
	public OstdBalanceRequestListRes response;

	public OstdBalanceRequestListRes getResponse() {
		return response;
	}

}
