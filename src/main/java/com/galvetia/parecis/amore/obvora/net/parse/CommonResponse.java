package com.galvetia.parecis.amore.obvora.net.parse;

import e.g.d.a.c_2;

/**
* <pre>
* 공통 응답 클래스
* </pre>
* 
*/
public class CommonResponse {

	/**
	 * Key names in c_2 must match the response keys exactly; the field name alone is not what maps
	 * them.
	 */
	@c_2(value = "code")
	public String code;
	
	@c_2(value = "contents")
	public String contents;
	
	@c_2(value = "message")
	public String message;
	
	@c_2(value = "responseTime")
	public String responseTime;
	
	@c_2(value = "resultStatus")
	public String resultStatus;
	
	
	/**
	 * Plain getters with no null handling, so any key absent from the response reads back as null.
	 */
	public String getCode() {
		return code;
	}
	public String getContents() {
		return contents;
	}
	public String getMessage() {
		return message;
	}
	public String getResponseTime() {
		return responseTime;
	}
	public String getResultStatus() {
		return resultStatus;
	}

	
	
}
