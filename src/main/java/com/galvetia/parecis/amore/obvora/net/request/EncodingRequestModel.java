/*
 * Single-field request body that wraps encrypted JSON.
 */
package com.galvetia.parecis.amore.obvora.net.request;

import com.google.gson.annotations.SerializedName;

/**
 * Body of a secured request whose JSON was encrypted by RSA.encryptRequestBody: the cipher text
 * travels under the same "encoding" key that secured GETs use for their query.
 */
public class EncodingRequestModel {

	/**
	 * Holds the IV-prefixed Base64 cipher text that RSA.encryptRequestBody produces, not readable
	 * JSON.
	 */
	@SerializedName("encoding")
	public String encoding;

	public void setEncoding(String encoding) {
		this.encoding = encoding;
	}
}
