package com.galvetia.parecis.amore.obvora.net.parse.market;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import e.g.d.a.c_2;

import java.io.Serializable;

/**
 * One ordered product line as shown in order detail. Unlike MarketDetailProduct, odrPrdSn is an
 * int here while odrQty and odrPrdAmt are strings, so callers parse them.
 */
public class MyOrderDetailInnerPrdMultiRes extends CommonResponse implements Serializable
{

	/**
	 * 주문번호
	 */
	@c_2 ( "odrNo" )
	public String	odrNo;

	/**
	 * 주문상품순번
	 */
	@c_2 ( "odrPrdSn" )
	public int		odrPrdSn;

	/**
	 * 상품순번
	 */
	@c_2 ( "prdSn" )
	public int		prdSn;

	/**
	 * 옵션상품번호
	 */
	@c_2 ( "optnPrdNo" )
	public int		optnPrdNo;

	/**
	 * 옵션상품명
	 */
	@c_2 ( "optnPrdNm" )
	public String	optnPrdNm;

	/**
	 * 브랜드명
	 */
	@c_2 ( "brndNm" )
	public String	brndNm;

	/**
	 * 상품관리부분순번
	 */
	@c_2 ( "prdMgntBsenSn" )
	public int		prdMgntBsenSn;

	/**
	 * 상품관리부분명
	 */
	@c_2 ( "prdMgntBsenNm" )
	public String	prdMgntBsenNm;

	/**
	 * 마켓상태
	 */
	@c_2 ( "caOrdPrdStCd" )
	public String	caOrdPrdStCd;

	/**
	 * 마켓상태명
	 */
	@c_2 ( "caOrdPrdStNm" )
	public String	caOrdPrdStNm;

	/**
	 * 주문수량
	 */
	@c_2 ( "odrQty" )
	public String	odrQty;

	/**
	 * 마켓물류구분
	 */
	@c_2 ( "caLogiBsenCd" )
	public String	caLogiBsenCd;

	/**
	 * 송장번호
	 */
	@c_2 ( "invNo" )
	public String	invNo;

	/**
	 * 상품명
	 */
	@c_2 ( "prdNm" )
	public String	prdNm;

	/**
	 * 상품 이미지 URL
	 */
	@c_2 ( "rprsImgUrl" )
	public String	rprsImgUrl;

	/**
	 * 주문상품금액
	 */
	@c_2 ( "odrPrdAmt" )
	public String	odrPrdAmt;

	/**
	 * 주문접수일자
	 */
	@c_2 ( "odrAcpDttm" )
	public String	odrAcpDttm;

	/**
	 * 결제완료
	 * 결제완료일자
	 */
	@c_2 ( "odrStlmDttm" )
	public String	odrStlmDttm;

	/**
	 * 배송완료
	 * 배송완료일자
	 */
	@c_2 ( "dlvCmpnDttm" )
	public String	dlvCmpnDttm;

	/**
	 * 구매확정
	 * 반품/교환 배송완료일자
	 */
	@c_2 ( "dlvRlsDttm" )
	public String	dlvRlsDttm;

	/**
	 * 상품공급유형코드
	 */
	@c_2 ( "prdSplTyCd" )
	public String	prdSplTyCd;

	/**
	 * 포인트상품여부
	 * Y:포인트상품 N:일반상품
	 */
	@c_2 ( "pntXchPrusPrdYn" )
	public String	pntXchPrusPrdYn;

	/**
	 * 포인트 결제 대상 상품 여부
	 */
	@c_2 ( "btpnPymtTgtPrdYn" )
	public String	btpnPymtTgtPrdYn;

	/**
	 * Same-type payload nested under "response"; it is null when absent.
	 */
	@c_2 ( "response" )
	public MyOrderDetailInnerPrdMultiRes	response;

	/**
	 * Read product fields from this returned object, not from the outer wrapper.
	 */
	public MyOrderDetailInnerPrdMultiRes getResponse()
	{
		return response;
	}

}
