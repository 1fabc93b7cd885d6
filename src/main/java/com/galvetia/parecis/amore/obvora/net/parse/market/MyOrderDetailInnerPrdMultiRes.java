/*
 * Describes one ordered product line as parsed by Gson. It holds order and product identifiers,
 * option and brand names, a management-section number and name, the market state code and its
 * name, an invoice number, an image link and several dated milestones. Identifiers are ints, while
 * quantity and amount (odrQty, odrPrdAmt) arrive as strings, so arithmetic needs a parse first,
 * for example "3" to 3. Dates stay as the text the server sends. Like the sibling models, the
 * class nests itself under "response", and getResponse returns that inner copy.
 */
package com.galvetia.parecis.amore.obvora.net.parse.market;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MyOrderDetailInnerPrdMultiRes extends CommonResponse implements Serializable
{

	/**
	 * 주문번호
	 */
	@SerializedName ( "odrNo" )
	public String	odrNo;

	/**
	 * 주문상품순번
	 */
	@SerializedName ( "odrPrdSn" )
	public int		odrPrdSn;

	/**
	 * 상품순번
	 */
	@SerializedName ( "prdSn" )
	public int		prdSn;

	/**
	 * 옵션상품번호
	 */
	@SerializedName ( "optnPrdNo" )
	public int		optnPrdNo;

	/**
	 * 옵션상품명
	 */
	@SerializedName ( "optnPrdNm" )
	public String	optnPrdNm;

	/**
	 * 브랜드명
	 */
	@SerializedName ( "brndNm" )
	public String	brndNm;

	/**
	 * 상품관리부분순번
	 */
	@SerializedName ( "prdMgntBsenSn" )
	public int		prdMgntBsenSn;

	/**
	 * 상품관리부분명
	 */
	@SerializedName ( "prdMgntBsenNm" )
	public String	prdMgntBsenNm;

	/**
	 * 마켓상태
	 */
	@SerializedName ( "caOrdPrdStCd" )
	public String	caOrdPrdStCd;

	/**
	 * 마켓상태명
	 */
	@SerializedName ( "caOrdPrdStNm" )
	public String	caOrdPrdStNm;

	/**
	 * 주문수량
	 */
	@SerializedName ( "odrQty" )
	public String	odrQty;

	/**
	 * 마켓물류구분
	 */
	@SerializedName ( "caLogiBsenCd" )
	public String	caLogiBsenCd;

	/**
	 * 송장번호
	 */
	@SerializedName ( "invNo" )
	public String	invNo;

	/**
	 * 상품명
	 */
	@SerializedName ( "prdNm" )
	public String	prdNm;

	/**
	 * 상품 이미지 URL
	 */
	@SerializedName ( "rprsImgUrl" )
	public String	rprsImgUrl;

	/**
	 * 주문상품금액
	 */
	@SerializedName ( "odrPrdAmt" )
	public String	odrPrdAmt;

	/**
	 * 주문접수일자
	 */
	@SerializedName ( "odrAcpDttm" )
	public String	odrAcpDttm;

	/**
	 * 결제완료
	 * 결제완료일자
	 */
	@SerializedName ( "odrStlmDttm" )
	public String	odrStlmDttm;

	/**
	 * 배송완료
	 * 배송완료일자
	 */
	@SerializedName ( "dlvCmpnDttm" )
	public String	dlvCmpnDttm;

	/**
	 * 구매확정
	 * 반품/교환 배송완료일자
	 */
	@SerializedName ( "dlvRlsDttm" )
	public String	dlvRlsDttm;

	/**
	 * 상품공급유형코드
	 */
	@SerializedName ( "prdSplTyCd" )
	public String	prdSplTyCd;

	/**
	 * 포인트상품여부
	 * Y:포인트상품 N:일반상품
	 */
	@SerializedName ( "pntXchPrusPrdYn" )
	public String	pntXchPrusPrdYn;

	/**
	 * 포인트 결제 대상 상품 여부
	 */
	@SerializedName ( "btpnPymtTgtPrdYn" )
	public String	btpnPymtTgtPrdYn;

	/**
	 * Declared before its getter here, which makes no difference to Gson; it maps the "response"
	 * key to a separate instance of this class.
	 */
	@SerializedName ( "response" )
	public MyOrderDetailInnerPrdMultiRes	response;

	public MyOrderDetailInnerPrdMultiRes getResponse()
	{
		return response;
	}

}
