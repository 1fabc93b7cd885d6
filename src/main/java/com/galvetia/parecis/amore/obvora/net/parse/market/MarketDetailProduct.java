package com.galvetia.parecis.amore.obvora.net.parse.market;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import e.g.d.a.c_2;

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
	@c_2 ( "odrQty" )
	public int	odrQty			= 0;

	/**
	 * 변경가능한 주문 수량
	 */
	@c_2 ( "chgOdrQty" )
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
	@c_2 ( "accumPointYn" )
	public String		accumPointYn;

	/**
	 * 적립 포인트 (상품별)
	 */
	@c_2 ( "accumPoint" )
	public int			accumPoint;

	/**
	 * 로컬 브랜드명
	 */
	@c_2 ( "brndNm" )
	public String		brndNm;

	/**
	 * 옵션상품명
	 */
	@c_2 ( "optnPrdNm" )
	public String		optnPrdNm;

	/**
	 * 대표이미지
	 */
	@c_2 ( "rprsImgUrl" )
	public String		rprsImgUrl;

	/**
	 * 판매 금액
	 */
	@c_2 ( "lprcAmt" )
	public int			lprcAmt;

	/**
	 * 옵션상품번호
	 */
	@c_2 ( "optnPrdNo" )
	public int			optnPrdNo;

	/**
	 * 로컬 판매관리부분순번
	 */
	@c_2 ( "prdMgntBsenSn" )
	public int			prdMgntBsenSn;

	/**
	 * 로컬 판매관리부분명
	 */
	@c_2 ( "prdMgntBsenNm" )
	public String		prdMgntBsenNm;

	/**
	 * 주문상품순번
	 */
	@c_2 ( "odrPrdSn" )
	public String		odrPrdSn;

	/**
	 * 상품 정상금액
	 */
	@c_2 ( "odrPrdAmt" )
	public int			odrPrdAmt;

	/**
	 * Supply type code, the same key as prdSplTyCd in MyOrderDetailInnerPrdMultiRes.
	 */
	@c_2 ( "prdSplTyCd" )
	public String		prdSplTyCd;

	/**
	 * 포인트적립상품 여부
	 */
	@c_2 ( "pntXchPrusPrdYn" )
	public String		pntXchPrusPrdYn;

	/**
	 * 총결제금액
	 */
	@c_2 ( "totalPayAmt" )
	public int			totalPayAmt;

	/**
	 * 상품순번
	 */
	@c_2 ( "prdSn" )
	public int			prdSn;

	/**
	 * 사용한 포인트 총값 
	 */
	@c_2 ( "usePoint" )
	public int			usePoint;

	/**
	 * 적립 예정 포인트
	 */
	@c_2 ( "savePoint" )
	public int			savePoint;

	/**
	 * 주문 번호
	 */
	@c_2 ( "odrNo" )
	public String		odrNo;

	/**
	 * 상품 주문 코드
	 */
	@c_2 ( "odrStCd" )
	public String		odrStCd;

	/**
	 * 상품명
	 */
	@c_2 ( "prdNm" )
	public String		prdNm;

	/**
	 * 클로버 개수
	 */
	@c_2 ( "cloverNum" )
	public int			cloverNum;

	/**
	 * 상품 가격
	 */
	@c_2 ( "prdAmt" )
	public String		prdAmt;

	/**
	 * 결제금액
	 */
	@c_2 ( "stlmAmt" ) 
	public int			stlmAmt;

	/**
	 * 결제 수단
	 */
	@c_2 ( "stlmMthCd" )
	public String		stlmMthCd;

	/**
	 * 은행
	 */
	@c_2 ( "bankNm" )
	public String		bankNm;

	/**
	 * 입금자
	 */
	@c_2 ( "cnsrNm" )
	public String		cnsrNm;

	/**
	 * 주문자 이름
	 */
	@c_2 ( "odrCustNm" )
	public String		odrCustNm;

	/**
	 * 계좌번호
	 */
	@c_2 ( "acnoEncr" )
	public String		acnoEncr;

	/**
	 * 배송 받는 사람
	 */
	@c_2 ( "dlvCustNm" )
	public String		dlvCustNm;

	/**
	 * 배송비
	 */
	@c_2 ( "dlcsAmt" )
	public int			dlcsAmt;

	/**
	 * 배송 연락처
	 */
	@c_2 ( "dlvCustHpno" )
	public String		dlvCustHpno;

	/**
	 * 배송 메세지
	 */
	@c_2 ( "dlvMsgCts" )
	public String		dlvMsgCts;

	/**
	 * 배송 상세 주소
	 */
	@c_2 ( "dladDtad" )
	public String		dladDtad;

	/**
	 * 배송 기본 주소
	 */
	@c_2 ( "dladMnad" )
	public String		dladMnad;

	/**
	 * 주문자 이메일
	 */
	@c_2 ( "odrCustEmad" )
	public String		odrCustEmad;

	/**
	 * 주문자 연락처
	 */
	@c_2 ( "odrCustHpno" )
	public String		odrCustHpno;

	/**
	 * 무통장입금 기한
	 */
	@c_2 ( "depositDttm" )
	public String		depositDttm;

	/**
	 * 리뷰 작성 가능 여부
	 */
	@c_2 ( "reviewWouPsbYn" )
	public String		reviewWouPsbYn;

	/**
	 * 취소일시
	 */
	@c_2 ( "odrCnlDttm" )
	public String		odrCnlDttm;

	/**
	 * 반품상태
	 */
	@c_2 ( "rtnStCd" )
	public String		rtnStCd;

	/**
	 * 반품신청일시
	 */
	@c_2 ( "rtnDttm" )
	public String		rtnDttm;

	/**
	 * 반품접수일시
	 */
	@c_2 ( "rtnAcpDttm" )
	public String		rtnAcpDttm;

	/**
	 * 반품접수취소일시
	 */
	@c_2 ( "rtnAcpCnlDttm" )
	public String		rtnAcpCnlDttm;

	/**
	 * 반품완료일시
	 */
	@c_2 ( "rtnCmplDttm" )
	public String		rtnCmplDttm;

	/**
	 * 환불상태
	 */
	@c_2 ( "rfnmStCd" )
	public String		rfnmStCd;

	/**
	 * 환불신청일시
	 */
	@c_2 ( "rfnmDttm" )
	public String		rfnmDttm;

	/**
	 * 환불완료일시
	 */
	@c_2 ( "rfnmCmplDttm" )
	public String		rfnmCmplDttm;

	/**
	 * 로컬 주문접수일자
	 */
	@c_2 ( "odrAcpDttm" )
	public String		odrAcpDttm;

	/**
	 * 결제일시
	 */
	@c_2 ( "odrStlmDttm" )
	public String		odrStlmDttm;

	/**
	 * 주문수량
	 */
	@c_2 ( "ordQty" )
	public int			ordQty;

	/**
	 * 택배사
	 */
	@c_2 ( "logiCmpCd" )
	public String		logiCmpCd;

	/**
	 * 운송장번호
	 */
	@c_2 ( "waybillno" )
	public String		waybillno;

	/**
	 * 주문 취소가능 여부
	 */
	@c_2 ( "cancelOrderYn" )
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
	@c_2 ( "response" )
	public MarketDetailProduct response;
}
