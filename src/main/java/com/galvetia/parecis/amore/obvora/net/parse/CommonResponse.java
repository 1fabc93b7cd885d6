package com.galvetia.parecis.amore.obvora.net.parse;

import com.google.gson.annotations.SerializedName;

/**
* <pre>
* 공통 응답 클래스
* </pre>
* 
*/
public class CommonResponse {

	/**
	 * Key names in @SerializedName must match the response keys exactly; the field name alone is not what maps
	 * them.
	 */
	@SerializedName(value = "code")
	public String code;
	
	@SerializedName(value = "contents")
	public String contents;
	
	@SerializedName(value = "message")
	public String message;
	
	@SerializedName(value = "responseTime")
	public String responseTime;
	
	@SerializedName(value = "resultStatus")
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
