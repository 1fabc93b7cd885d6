/*
 * Gson model listing the order entries that can be picked for cancel, exchange or return, together
 * with their count and the list of change-type codes. orderList starts empty, so a missing key
 * gives an empty list.
 */
package com.galvetia.parecis.amore.obvora.net.parse.market;

import com.galvetia.parecis.amore.obvora.net.parse.APcontents.response.ResponseCommentStmRsnDto;
import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 * 마이오더(취소/교환/반품 신청)를 관리한다.
 * 
 * </pre>
 * 
 */
public class MyOrderCancelExchRtnViewRes extends CommonResponse implements Serializable
{
	/**
	 * 조회목록건수
	 */
	@SerializedName ( "orderTotalCnt" )
	public int						orderTotalCnt;

	/**
	 * 선택가능목록
	 */
	@SerializedName ( "orderList" )
	public List<OrderMgntBsenInfoMulti>	orderList = new ArrayList<OrderMgntBsenInfoMulti>();

	/**
	 * 주문상품변경유형코드리스트
	 */
	@SerializedName ( "ordPrdChgTpCdList" )
	public List<ResponseCommentStmRsnDto.CommonCodeDto>		ordPrdChgTpCdList;

	/**
	 * Unlike the other models, the getter for the nested "response" instance is named
	 * getMarketOrderHistoryRes.
	 */
	public MyOrderCancelExchRtnViewRes getMarketOrderHistoryRes()
	{
		return response;
	}

	@SerializedName ( "response" )
	public MyOrderCancelExchRtnViewRes response;
}
