/*
 * Envelope in which the response key is read straight into one string field.
 */
package com.galvetia.parecis.amore.obvora.net.parse.reward.response;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import com.google.gson.annotations.SerializedName;

/**
 * Common response whose payload is a single text value (a clover count, a time, a message).
 */
public class ResponseText extends CommonResponse {

	/**
	 * The field name differs from the JSON key. Gson turns a numeric response into its text, and
	 * an object response fails parsing.
	 */
	@SerializedName("response")
	public String text;

	public String getText() {
		return text;
	}
}
