/*
 * Wraps a reward reply: a message, a response time and a code as text, plus a nested
 * RewardResponse holding the reward figures. The fields are public, so they can be set directly as
 * well as through the setters.
 */
package com.galvetia.parecis.amore.obvora.net.parse.reward;

public class RewardMainVO {

	public String message;
	public String responseTime;
	public String code;
	public RewardResponse response;
	
	public String getMessage() {
		return message;
	}
	public String getResponseTime() {
		return responseTime;
	}
	public String getCode() {
		return code;
	}
	public RewardResponse getResponse() {
		return response;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public void setResponseTime(String responseTime) {
		this.responseTime = responseTime;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public void setResponse(RewardResponse response) {
		this.response = response;
	}
	
	
	
}
