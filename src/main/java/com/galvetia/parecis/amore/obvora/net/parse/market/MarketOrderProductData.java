package com.galvetia.parecis.amore.obvora.net.parse.market;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import e.g.d.a.c_2;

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
	@c_2 ( "mgntBsenList" )
	public List<MyOrderListInnerBsenMultiRes>	odrBsenList;

	/**
	 * 주문상품 개수
	 */
	@c_2 ( "odrPrdCnt" )
	public int			odrPrdCnt;

	/**
	 * The payload is nested under "response"; the outer instance's own fields stay unset.
	 */
	public MarketOrderProductData getResponse()
	{
		return response;
	}

	/**
	 * Null when the reply had no "response" object.
	 */
	@c_2 ( "response" )
	public MarketOrderProductData response;
}
