/*
 * Gson model for a count of ordered products and a list of management-section entries mapped from
 * the JSON key mgntBsenList. The data arrives nested under "response" and is read through
 * getResponse.
 */
package com.galvetia.parecis.amore.obvora.net.parse.market;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 
 * <pre>
 * - 이 클래스는 주문 데이터 정보를 담고 있습니다.
 * </pre>
 * 
 */
public class MarketOrderProductData extends CommonResponse implements Serializable
{
	/**
	 * 주문상품리스트
	 */
	@SerializedName ( "mgntBsenList" )
	public List<MyOrderListInnerBsenMultiRes>	odrBsenList;

	/**
	 * 주문상품 개수
	 */
	@SerializedName ( "odrPrdCnt" )
	public int			odrPrdCnt;

	public MarketOrderProductData getResponse()
	{
		return response;
	}

	@SerializedName ( "response" )
	public MarketOrderProductData response;
}
