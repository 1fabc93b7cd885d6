/*
 * Envelope for calls whose payload shape has no model class; the response is read as an untyped
 * map.
 */
package com.galvetia.parecis.amore.obvora.net.parse.APcontents.response;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

/**
 * Common response whose payload is read as a plain key/value map.
 */
public class ResponseMap extends CommonResponse implements Serializable {

	/**
	 * As a raw Map, Gson fills it with nested maps, lists and strings, and turns JSON numbers into
	 * Double, so an id of 5 reads back as 5.0.
	 */
	@SerializedName("response")
	public Map response;

	public Map getResponse() {
		return response;
	}
}
