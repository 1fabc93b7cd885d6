/*
 * Holds the four fields of one highlighted content entry, matched to JSON keys by Gson.
 */
package com.galvetia.parecis.amore.obvora.net.parse.search.model;

import com.google.gson.annotations.SerializedName;

public class HotContentsListDto {

    @SerializedName("cntsTmplTyCd")
	public String cntsTmplTyCd;

    @SerializedName("cntsSn")
	public int cntsSn;

	@SerializedName("cntsNm")
	public String cntsNm;

	@SerializedName("imgUrl")
	public String imgUrl;
}
