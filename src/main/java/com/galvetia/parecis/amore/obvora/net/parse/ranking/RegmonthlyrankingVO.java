/*
 * Outer ranking reply: the RankingResponse under "response", which Gson reads beside any fields
 * CommonResponse declares; null when that key is absent.
 */
package com.galvetia.parecis.amore.obvora.net.parse.ranking;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import com.google.gson.annotations.SerializedName;

public class RegmonthlyrankingVO extends CommonResponse{

	@SerializedName("response")
	public RankingResponse response;

	public RankingResponse getResponse() {
		return response;
	}

	public void setResponse(RankingResponse response) {
		this.response = response;
	}
	
	
}
