package com.galvetia.parecis.amore.obvora.net.parse.market;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 
 * <pre>
 * - 이 클래스는 마켓 주문 상품 정보를 담고 있습니다.
 * </pre>
 * 
 */
public class MarketDetailProduct extends CommonResponse implements Serializable
{
	/**
	 * 주문 수량
	 */
	@SerializedName ( "odrQty" )
	public int	odrQty			= 0;

	/**
	 * 변경가능한 주문 수량
	 */
	@SerializedName ( "chgOdrQty" )
	public int	chgOdrQty		= 0;

	/**
	 * selQty has no key annotation, so it is never filled from the response. It stays at 0 until
	 * set locally, for example as a quantity chosen on a cancel or exchange screen.
	 */
	public int	selQty			= 0;

	/**
	 * mIsAllCheck is local state only, with no key annotation, and starts false.
	 */
	public boolean	mIsAllCheck	= false;

	/**
	 * 적립 포인트 구분값
	 */
	@SerializedName ( "accumPointYn" )
	public String		accumPointYn;

	/**
	 * 적립 포인트 (상품별)
	 */
	@SerializedName ( "accumPoint" )
	public int			accumPoint;

	/**
	 * 로컬 브랜드명
	 */
	@SerializedName ( "brndNm" )
	public String		brndNm;

	/**
	 * 옵션상품명
	 */
	@SerializedName ( "optnPrdNm" )
	public String		optnPrdNm;

	/**
	 * 대표이미지
	 */
	@SerializedName ( "rprsImgUrl" )
	public String		rprsImgUrl;

	/**
	 * 판매 금액
	 */
	@SerializedName ( "lprcAmt" )
	public int			lprcAmt;

	/**
	 * 옵션상품번호
	 */
	@SerializedName ( "optnPrdNo" )
	public int			optnPrdNo;

	/**
	 * 로컬 판매관리부분순번
	 */
	@SerializedName ( "prdMgntBsenSn" )
	public int			prdMgntBsenSn;

	/**
	 * 로컬 판매관리부분명
	 */
	@SerializedName ( "prdMgntBsenNm" )
	public String		prdMgntBsenNm;

	/**
	 * 주문상품순번
	 */
	@SerializedName ( "odrPrdSn" )
	public String		odrPrdSn;

	/**
	 * 상품 정상금액
	 */
	@SerializedName ( "odrPrdAmt" )
	public int			odrPrdAmt;

	/**
	 * Supply type code, the same key as prdSplTyCd in MyOrderDetailInnerPrdMultiRes.
	 */
	@SerializedName ( "prdSplTyCd" )
	public String		prdSplTyCd;

	/**
	 * 포인트적립상품 여부
	 */
	@SerializedName ( "pntXchPrusPrdYn" )
	public String		pntXchPrusPrdYn;

	/**
	 * 총결제금액
	 */
	@SerializedName ( "totalPayAmt" )
	public int			totalPayAmt;

	/**
	 * 상품순번
	 */
	@SerializedName ( "prdSn" )
	public int			prdSn;

	/**
	 * 사용한 포인트 총값 
	 */
	@SerializedName ( "usePoint" )
	public int			usePoint;

	/**
	 * 적립 예정 포인트
	 */
	@SerializedName ( "savePoint" )
	public int			savePoint;

	/**
	 * 주문 번호
	 */
	@SerializedName ( "odrNo" )
	public String		odrNo;

	/**
	 * 상품 주문 코드
	 */
	@SerializedName ( "odrStCd" )
	public String		odrStCd;

	/**
	 * 상품명
	 */
	@SerializedName ( "prdNm" )
	public String		prdNm;

	/**
	 * 클로버 개수
	 */
	@SerializedName ( "cloverNum" )
	public int			cloverNum;

	/**
	 * 상품 가격
	 */
	@SerializedName ( "prdAmt" )
	public String		prdAmt;

	/**
	 * 결제금액
	 */
	@SerializedName ( "stlmAmt" ) 
	public int			stlmAmt;

	/**
	 * 결제 수단
	 */
	@SerializedName ( "stlmMthCd" )
	public String		stlmMthCd;

	/**
	 * 은행
	 */
	@SerializedName ( "bankNm" )
	public String		bankNm;

	/**
	 * 입금자
	 */
	@SerializedName ( "cnsrNm" )
	public String		cnsrNm;

	/**
	 * 주문자 이름
	 */
	@SerializedName ( "odrCustNm" )
	public String		odrCustNm;

	/**
	 * 계좌번호
	 */
	@SerializedName ( "acnoEncr" )
	public String		acnoEncr;

	/**
	 * 배송 받는 사람
	 */
	@SerializedName ( "dlvCustNm" )
	public String		dlvCustNm;

	/**
	 * 배송비
	 */
	@SerializedName ( "dlcsAmt" )
	public int			dlcsAmt;

	/**
	 * 배송 연락처
	 */
	@SerializedName ( "dlvCustHpno" )
	public String		dlvCustHpno;

	/**
	 * 배송 메세지
	 */
	@SerializedName ( "dlvMsgCts" )
	public String		dlvMsgCts;

	/**
	 * 배송 상세 주소
	 */
	@SerializedName ( "dladDtad" )
	public String		dladDtad;

	/**
	 * 배송 기본 주소
	 */
	@SerializedName ( "dladMnad" )
	public String		dladMnad;

	/**
	 * 주문자 이메일
	 */
	@SerializedName ( "odrCustEmad" )
	public String		odrCustEmad;

	/**
	 * 주문자 연락처
	 */
	@SerializedName ( "odrCustHpno" )
	public String		odrCustHpno;

	/**
	 * 무통장입금 기한
	 */
	@SerializedName ( "depositDttm" )
	public String		depositDttm;

	/**
	 * 리뷰 작성 가능 여부
	 */
	@SerializedName ( "reviewWouPsbYn" )
	public String		reviewWouPsbYn;

	/**
	 * 취소일시
	 */
	@SerializedName ( "odrCnlDttm" )
	public String		odrCnlDttm;

	/**
	 * 반품상태
	 */
	@SerializedName ( "rtnStCd" )
	public String		rtnStCd;

	/**
	 * 반품신청일시
	 */
	@SerializedName ( "rtnDttm" )
	public String		rtnDttm;

	/**
	 * 반품접수일시
	 */
	@SerializedName ( "rtnAcpDttm" )
	public String		rtnAcpDttm;

	/**
	 * 반품접수취소일시
	 */
	@SerializedName ( "rtnAcpCnlDttm" )
	public String		rtnAcpCnlDttm;

	/**
	 * 반품완료일시
	 */
	@SerializedName ( "rtnCmplDttm" )
	public String		rtnCmplDttm;

	/**
	 * 환불상태
	 */
	@SerializedName ( "rfnmStCd" )
	public String		rfnmStCd;

	/**
	 * 환불신청일시
	 */
	@SerializedName ( "rfnmDttm" )
	public String		rfnmDttm;

	/**
	 * 환불완료일시
	 */
	@SerializedName ( "rfnmCmplDttm" )
	public String		rfnmCmplDttm;

	/**
	 * 로컬 주문접수일자
	 */
	@SerializedName ( "odrAcpDttm" )
	public String		odrAcpDttm;

	/**
	 * 결제일시
	 */
	@SerializedName ( "odrStlmDttm" )
	public String		odrStlmDttm;

	/**
	 * 주문수량
	 */
	@SerializedName ( "ordQty" )
	public int			ordQty;

	/**
	 * 택배사
	 */
	@SerializedName ( "logiCmpCd" )
	public String		logiCmpCd;

	/**
	 * 운송장번호
	 */
	@SerializedName ( "waybillno" )
	public String		waybillno;

	/**
	 * 주문 취소가능 여부
	 */
	@SerializedName ( "cancelOrderYn" )
	public String		cancelOrderYn;

	/**
	 * The payload is nested under "response" with this same type, so read fields from the returned
	 * object.
	 */
	public MarketDetailProduct getResponse()
	{
		return response;
	}

	/**
	 * Null when the reply had no "response" object.
	 */
	@SerializedName ( "response" )
	public MarketDetailProduct response;
}
