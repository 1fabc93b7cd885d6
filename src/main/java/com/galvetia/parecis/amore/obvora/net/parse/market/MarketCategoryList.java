package com.galvetia.parecis.amore.obvora.net.parse.market;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 
 * <pre>
 * - 마켓 카테고리 응답 데이터들의 대한 정보를 가진다.
 * </pre>
 * 
 */
public class MarketCategoryList extends CommonResponse
{

	/**
	 * The server's "response" key holds the category array directly, so the list maps to it rather
	 * than to a field named after it.
	 */
	@SerializedName ( "response" )
	public List<MarketCategory>	marketCategory;

	/**
	 * @return marketCategory
	 */
	public List<MarketCategory> getMarketCategoryList()
	{
		// Null when the response had no "response" key.
		return marketCategory;
	}
}
