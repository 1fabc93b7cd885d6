/*
 * Holds a full order detail as parsed by Gson. This covers the delivery address and default
 * address object, orderer and payment data, point sums and most totals as ints, and two product
 * lists of OrderDetailMultiResInnerOdrPrdList (ptPrdList and orderProductList). It also has
 * management-section entries, delivery message codes, status timestamps, action flags, exchange
 * and return address maps, and free-delivery conditions. Several fields are pre-initialised, so
 * keys missing from the JSON leave empty lists, an empty address object or an empty string instead
 * of null. The JSON member "response" becomes a nested MyOrderDetailRes, which getResponse
 * returns.
 */
package com.galvetia.parecis.amore.obvora.net.parse.market;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;
import com.galvetia.parecis.amore.obvora.net.parse.market.model.InnerMemberDlplDTO;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyOrderDetailRes extends CommonResponse implements Serializable
{
	/**
	 * 배송지순번
	 */
	@SerializedName ( "dlplSn" )
	public String								dlplSn;

	/**
	 * 배송받는사람명
	 */
	@SerializedName ( "dlvCustNm" )
	public String								dlvCustNm;

	/**
	 * 연락처(핸드폰번호)
	 */
	@SerializedName ( "dlvCustHpno" )
	public String								dlvCustHpno;

	/**
	 * 배송기본주소
	 */
	@SerializedName ( "dladMnad" )
	public String								dladMnad;

	/**
	 * 배송상세주소
	 */
	@SerializedName ( "dladDtad" )
	public String								dladDtad;

	/**
	 * 배송우편번호
	 */
	@SerializedName ( "dladZc" )
	public String								dladZc;

	/**
	 * 배송메시지코드
	 */
	@SerializedName ( "dlvMsgCd" )
	public String								dlvMsgCd;

	/**
	 * 배송메시지
	 */
	@SerializedName ( "dlvMsgCts" )
	public String								dlvMsgCts;

	/**
	 * 기본배송지여부
	 */
	@SerializedName ( "fscrDlplYn" )
	public String								fscrDlplYn;

	/**
	 * 카카오 사용 여부
	 */
	@SerializedName ( "kakaoUseYn" )
	public String								kakaoUseYn;

	/**
	 * 기본 배송지 정보
	 */
	@SerializedName ( "bscsDlplDto" )
	public InnerMemberDlplDTO					bscsDlplDto						= new InnerMemberDlplDTO();

	/**
	 * 추가구매상품 데이터
	 */
	@SerializedName ( "ptPrdList" )
	public List<OrderDetailMultiResInnerOdrPrdList>							ptPrdList						= new ArrayList<OrderDetailMultiResInnerOdrPrdList>();

	/**
	 * 회원순번
	 */
	@SerializedName ( "mbrSn" )
	public int									mbrSn;

	/**
	 * 주문번호
	 */
	@SerializedName ( "odrNo" )
	public String								odrNo;

	/**
	 * 주문총금액
	 */
	@SerializedName ( "odrTotalAmt" )
	public String								odrTotalAmt;

	/**
	 * 배송비
	 */
	@SerializedName ( "odrDlcsTotalAmt" )
	public String								odrDlcsTotalAmt;

	/**
	 * 주문자명
	 */
	@SerializedName ( "odrCustNm" )
	public String								odrCustNm;

	/**
	 * 주문자연락처
	 */
	@SerializedName ( "odrCustHpno" )
	public String								odrCustHpno;

	/**
	 * 주문자이메일
	 */
	@SerializedName ( "odrCustEmad" )
	public String								odrCustEmad;

	/**
	 * 결제수단코드
	 */
	@SerializedName ( "stlmMthCd" )
	public String								stlmMthCd;

	/**
	 * 결제수단명
	 */
	@SerializedName ( "stlmMthNm" )
	public String								stlmMthNm;

	/**
	 * 결제트랜잭션아이디
	 */
	@SerializedName ( "stlmTrId" )
	public String								stlmTrId;

	/**
	 * 결제금액
	 */
	@SerializedName ( "stlmTotalAmt" )
	public String								stlmTotalAmt;

	/**
	 * 적립예정포인트
	 */
	@SerializedName ( "savePoint" )
	public int									savePoint;

	/**
	 * 예상 적립 포인트
	 */
	@SerializedName ( "expectSavePoint" )
	public int									expectSavePoint;

	/**
	 * 포인트총사용금액
	 */
	@SerializedName ( "odrPtUsgTotalAmt" )
	public int									odrPtUsgTotalAmt;

	/**
	 * 포인트 사용 판매금액
	 */
	@SerializedName ( "pntUseSalAmt" )
	public int									pntUseSalAmt;

	/**
	 * 교환입금금액
	 */
	@SerializedName ( "exchDlcsTotalAmt" )
	public int									exchDlcsTotalAmt;

	/**
	 * 반품환불금액
	 */
	@SerializedName ( "rtnDlcsTotalAmt" )
	public int									rtnDlcsTotalAmt					= 0;

	/**
	 * 교환추가배송비
	 */
	@SerializedName ( "exthDlcsTotalAmt" )
	public int									exthDlcsTotalAmt				= 0;

	/**
	 * 입금일시
	 */
	@SerializedName ( "depositDttm" )
	public String								depositDttm;

	/**
	 * 입금자
	 */
	@SerializedName ( "cnsrNm" )
	public String								cnsrNm;

	/**
	 * 은행
	 */
	@SerializedName ( "bnkNm" )
	public String								bnkNm;

	/**
	 * 가상계좌번호
	 */
	@SerializedName ( "acnoEncr" )
	public String								acnoEncr;

	/**
	 * 은행코드
	 */
	@SerializedName ( "bnkCd" )
	public String								bnkCd;

	/**
	 * 주문별 관리부문 목록
	 */
	@SerializedName ( "mgntBsenList" )
	public List<MyOrderListInnerBsenMultiRes>	odrBsenList;

	/**
	 * 관리부문 전체 개수
	 */
	@SerializedName ( "mgntBsenTotalCnt" )
	public int									odrBsenTotalCnt;

	/**
	 * 교환 배송정보 변경 여부
	 */
	@SerializedName ( "chgExchDlvInfoYn" )
	public String								chgExchDlvInfoYn;

	/**
	 * 변경사유
	 */
	@SerializedName ( "chgRsn" )
	public String								chgRsn;

	/**
	 * 잔여 포인트 금액
	 */
	@SerializedName ( "rmnBtPntAmt" )
	public int									rmnBtPntAmt;

	/**
	 * 입금자 아이디
	 */
	@SerializedName ( "cnsrId" )
	public String								cnsrId;

	/**
	 * 총구매액
	 */
	@SerializedName ( "totalLprcAmt" )
	public int									totalLprcAmt;

	/**
	 * 총 할인금액
	 */
	@SerializedName ( "totalDisAmt" )
	public int									totalDisAmt;

	/**
	 * 배송비총금액
	 */
	@SerializedName ( "totalDlvStlmAmt" )
	public int									totalDlvStlmAmt;

	/**
	 * 총 결제금액
	 */
	@SerializedName ( "totalStlmAmt" )
	public int									totalStlmAmt;

	/**
	 * 예상 포인트 결제금액
	 */
	@SerializedName ( "totalExpectBtpnPymt" )
	public int									totalExpectBtpnPymt;

	/**
	 * 가용포인트
	 */
	@SerializedName ( "ownPnt" )
	public int									ownPnt							= 0;

	/**
	 * Kept as raw text next to the int savePoint, and nothing here ties the two together.
	 */
	@SerializedName ( "savePointYn" )
	public String								savePointYn;

	/**
	 * Starts as an empty list, so it can be iterated even when the key is absent. An explicit JSON
	 * null still replaces it with null.
	 */
	@SerializedName ( "dlvMsgCdList" )
	public List<DlvMsgCdRes>					dlvMsgCdList					= new ArrayList<DlvMsgCdRes>();

	/**
	 * 주문상품 수량
	 */
	@SerializedName ( "odrPrdCnt" )
	public int									odrPrdCnt;

	/**
	 * Shares its element type with ptPrdList, and only the JSON key decides which list an entry
	 * lands in.
	 */
	@SerializedName ( "orderProductList" )
	public List<OrderDetailMultiResInnerOdrPrdList>							orderProductList				= new ArrayList<OrderDetailMultiResInnerOdrPrdList>();

	/**
	 * 주문접수 시간
	 */
	@SerializedName ( "odrAcpDttm" )
	public String								odrAcpDttm;

	/**
	 * Timestamps default to "" for the same reason as the lists above, and Gson overwrites them
	 * only when the key is present.
	 */
	@SerializedName ( "odrStlmDttm" )
	public String								odrStlmDttm						= "";

	@SerializedName ( "exchReqDttm" )
	public String								exchReqDttm						= "";

	@SerializedName ( "exchAccpDttm" )
	public String								exchAccpDttm					= "";

	@SerializedName ( "exchCmpnDttm" )
	public String								exchCmpnDttm					= "";

	@SerializedName ( "rtnReqDttm" )
	public String								rtnReqDttm						= "";

	/**
	 * JSON keys must match these spellings exactly. rtnAccpDttm and rtnCmpnDttm differ from the
	 * rtnAcpDttm and rtnCmplDttm keys read by MarketDetailDTO, so one payload does not fill both
	 * models the same way.
	 */
	@SerializedName ( "rtnAccpDttm" )
	public String								rtnAccpDttm						= "";

	@SerializedName ( "rtnCmpnDttm" )
	public String								rtnCmpnDttm						= "";

	@SerializedName ( "odrCnlDttm" )
	public String								odrCnlDttm						= "";

	@SerializedName ( "rfmnCmplDttm" )
	public String								rfmnCmplDttm					= "";

	/**
	 * Kept as text, not a boolean, with "" when absent.
	 */
	@SerializedName ( "odrPayYn" )
	public String								odrPayYn						= "";

	/**
	 * An int with no initializer, so an absent key reads as 0.
	 */
	@SerializedName ( "disPrc" )
	public int									disPrc;

	/**
	 * The four flags from here on have no default and stay null when their keys are absent, unlike
	 * the timestamps above.
	 */
	@SerializedName ( "canclPsbYnx" )
	public String								canclPsbYnx;

	@SerializedName ( "exchPsbYnx" )
	public String								exchPsbYnx;

	@SerializedName ( "rtnPsbYnx" )
	public String								rtnPsbYnx;

	@SerializedName ( "dcnPsbYnx" )
	public String								dcnPsbYnx;

	/**
	 * Both address maps are null when absent, and their keys and values are whatever the server
	 * sends.
	 */
	@SerializedName ( "exchDlplInfo" )
	public Map<String, String>					exchDlplInfo;

	@SerializedName ( "rtnDlplInfo" )
	public Map<String, String>					rtnDlplInfo;

	/**
	 * autoAply and guidTxtTp are stored as received, with no default.
	 */
	@SerializedName ( "autoAply" )
	public String								autoAply;

	@SerializedName ( "guidTxtTp" )
	public String								guidTxtTp;

	@SerializedName ( "revwPsbYnx" )
	public String								revwPsbYnx;

	/**
	 * Unlike the other timestamps, this one has no "" default, so it is null when the key is
	 * absent.
	 */
	@SerializedName ( "ordPrdChgReqDttm" )
	public String								ordPrdChgReqDttm;

	/**
	 * 상품 무료배송 조건 목록
	 */
	@SerializedName ( "prdMnbsFrdvCondList" )
	public List<CaorshPrdMnbsFrdvCondDTO>		prdMnbsFrdvCondList;

	/**
	 * Returns the nested instance, or null when the JSON had no "response" member.
	 */
	public MyOrderDetailRes getResponse()
	{
		return response;
	}

	/**
	 * Nested copy of this same class. The outer object's own fields, such as the empty lists, keep
	 * their defaults unless the top-level JSON also has those keys.
	 */
	@SerializedName ( "response" )
	public MyOrderDetailRes response;

}
