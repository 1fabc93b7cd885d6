package com.galvetia.parecis.amore.obvora.net.parse.market;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;
import com.galvetia.parecis.amore.obvora.net.parse.market.model.InnerMemberDlplDTO;

import e.g.d.a.c_2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Order detail response. Collections and the default address start non-null and empty, so an
 * absent key leaves them empty rather than null.
 */
public class MyOrderDetailRes extends CommonResponse implements Serializable
{
	/**
	 * 배송지순번
	 */
	@c_2 ( "dlplSn" )
	public String								dlplSn;

	/**
	 * 배송받는사람명
	 */
	@c_2 ( "dlvCustNm" )
	public String								dlvCustNm;

	/**
	 * 연락처(핸드폰번호)
	 */
	@c_2 ( "dlvCustHpno" )
	public String								dlvCustHpno;

	/**
	 * 배송기본주소
	 */
	@c_2 ( "dladMnad" )
	public String								dladMnad;

	/**
	 * 배송상세주소
	 */
	@c_2 ( "dladDtad" )
	public String								dladDtad;

	/**
	 * 배송우편번호
	 */
	@c_2 ( "dladZc" )
	public String								dladZc;

	/**
	 * 배송메시지코드
	 */
	@c_2 ( "dlvMsgCd" )
	public String								dlvMsgCd;

	/**
	 * 배송메시지
	 */
	@c_2 ( "dlvMsgCts" )
	public String								dlvMsgCts;

	/**
	 * 기본배송지여부
	 */
	@c_2 ( "fscrDlplYn" )
	public String								fscrDlplYn;

	/**
	 * 카카오 사용 여부
	 */
	@c_2 ( "kakaoUseYn" )
	public String								kakaoUseYn;

	/**
	 * 기본 배송지 정보
	 */
	@c_2 ( "bscsDlplDto" )
	public InnerMemberDlplDTO					bscsDlplDto						= new InnerMemberDlplDTO();

	/**
	 * 추가구매상품 데이터
	 */
	@c_2 ( "ptPrdList" )
	public List<OrderDetailMultiResInnerOdrPrdList>							ptPrdList						= new ArrayList<OrderDetailMultiResInnerOdrPrdList>();

	/**
	 * 회원순번
	 */
	@c_2 ( "mbrSn" )
	public int									mbrSn;

	/**
	 * 주문번호
	 */
	@c_2 ( "odrNo" )
	public String								odrNo;

	/**
	 * 주문총금액
	 */
	@c_2 ( "odrTotalAmt" )
	public String								odrTotalAmt;

	/**
	 * 배송비
	 */
	@c_2 ( "odrDlcsTotalAmt" )
	public String								odrDlcsTotalAmt;

	/**
	 * 주문자명
	 */
	@c_2 ( "odrCustNm" )
	public String								odrCustNm;

	/**
	 * 주문자연락처
	 */
	@c_2 ( "odrCustHpno" )
	public String								odrCustHpno;

	/**
	 * 주문자이메일
	 */
	@c_2 ( "odrCustEmad" )
	public String								odrCustEmad;

	/**
	 * 결제수단코드
	 */
	@c_2 ( "stlmMthCd" )
	public String								stlmMthCd;

	/**
	 * 결제수단명
	 */
	@c_2 ( "stlmMthNm" )
	public String								stlmMthNm;

	/**
	 * 결제트랜잭션아이디
	 */
	@c_2 ( "stlmTrId" )
	public String								stlmTrId;

	/**
	 * 결제금액
	 */
	@c_2 ( "stlmTotalAmt" )
	public String								stlmTotalAmt;

	/**
	 * 적립예정포인트
	 */
	@c_2 ( "savePoint" )
	public int									savePoint;

	/**
	 * 예상 적립 포인트
	 */
	@c_2 ( "expectSavePoint" )
	public int									expectSavePoint;

	/**
	 * 포인트총사용금액
	 */
	@c_2 ( "odrPtUsgTotalAmt" )
	public int									odrPtUsgTotalAmt;

	/**
	 * 포인트 사용 판매금액
	 */
	@c_2 ( "pntUseSalAmt" )
	public int									pntUseSalAmt;

	/**
	 * 교환입금금액
	 */
	@c_2 ( "exchDlcsTotalAmt" )
	public int									exchDlcsTotalAmt;

	/**
	 * 반품환불금액
	 */
	@c_2 ( "rtnDlcsTotalAmt" )
	public int									rtnDlcsTotalAmt					= 0;

	/**
	 * 교환추가배송비
	 */
	@c_2 ( "exthDlcsTotalAmt" )
	public int									exthDlcsTotalAmt				= 0;

	/**
	 * 입금일시
	 */
	@c_2 ( "depositDttm" )
	public String								depositDttm;

	/**
	 * 입금자
	 */
	@c_2 ( "cnsrNm" )
	public String								cnsrNm;

	/**
	 * 은행
	 */
	@c_2 ( "bnkNm" )
	public String								bnkNm;

	/**
	 * 가상계좌번호
	 */
	@c_2 ( "acnoEncr" )
	public String								acnoEncr;

	/**
	 * 은행코드
	 */
	@c_2 ( "bnkCd" )
	public String								bnkCd;

	/**
	 * 주문별 관리부문 목록
	 */
	@c_2 ( "mgntBsenList" )
	public List<MyOrderListInnerBsenMultiRes>	odrBsenList;

	/**
	 * 관리부문 전체 개수
	 */
	@c_2 ( "mgntBsenTotalCnt" )
	public int									odrBsenTotalCnt;

	/**
	 * 교환 배송정보 변경 여부
	 */
	@c_2 ( "chgExchDlvInfoYn" )
	public String								chgExchDlvInfoYn;

	/**
	 * 변경사유
	 */
	@c_2 ( "chgRsn" )
	public String								chgRsn;

	/**
	 * 잔여 포인트 금액
	 */
	@c_2 ( "rmnBtPntAmt" )
	public int									rmnBtPntAmt;

	/**
	 * 입금자 아이디
	 */
	@c_2 ( "cnsrId" )
	public String								cnsrId;

	/**
	 * 총구매액
	 */
	@c_2 ( "totalLprcAmt" )
	public int									totalLprcAmt;

	/**
	 * 총 할인금액
	 */
	@c_2 ( "totalDisAmt" )
	public int									totalDisAmt;

	/**
	 * 배송비총금액
	 */
	@c_2 ( "totalDlvStlmAmt" )
	public int									totalDlvStlmAmt;

	/**
	 * 총 결제금액
	 */
	@c_2 ( "totalStlmAmt" )
	public int									totalStlmAmt;

	/**
	 * 예상 포인트 결제금액
	 */
	@c_2 ( "totalExpectBtpnPymt" )
	public int									totalExpectBtpnPymt;

	/**
	 * 가용포인트
	 */
	@c_2 ( "ownPnt" )
	public int									ownPnt							= 0;

	/**
	 * Savings flag string, kept next to savePoint.
	 */
	@c_2 ( "savePointYn" )
	public String								savePointYn;

	/**
	 * Starts empty so that a missing key still yields a usable list.
	 */
	@c_2 ( "dlvMsgCdList" )
	public List<DlvMsgCdRes>					dlvMsgCdList					= new ArrayList<DlvMsgCdRes>();

	/**
	 * 주문상품 수량
	 */
	@c_2 ( "odrPrdCnt" )
	public int									odrPrdCnt;

	/**
	 * Product list that starts empty; ptPrdList uses the same element type for extra purchase
	 * items.
	 */
	@c_2 ( "orderProductList" )
	public List<OrderDetailMultiResInnerOdrPrdList>							orderProductList				= new ArrayList<OrderDetailMultiResInnerOdrPrdList>();

	/**
	 * 주문접수 시간
	 */
	@c_2 ( "odrAcpDttm" )
	public String								odrAcpDttm;

	/**
	 * Status timestamps default to "" so that missing keys read as empty strings; odrAcpDttm and
	 * depositDttm have no default and can be null.
	 */
	@c_2 ( "odrStlmDttm" )
	public String								odrStlmDttm						= "";

	@c_2 ( "exchReqDttm" )
	public String								exchReqDttm						= "";

	@c_2 ( "exchAccpDttm" )
	public String								exchAccpDttm					= "";

	@c_2 ( "exchCmpnDttm" )
	public String								exchCmpnDttm					= "";

	@c_2 ( "rtnReqDttm" )
	public String								rtnReqDttm						= "";

	@c_2 ( "rtnAccpDttm" )
	public String								rtnAccpDttm						= "";

	@c_2 ( "rtnCmpnDttm" )
	public String								rtnCmpnDttm						= "";

	@c_2 ( "odrCnlDttm" )
	public String								odrCnlDttm						= "";

	@c_2 ( "rfmnCmplDttm" )
	public String								rfmnCmplDttm					= "";

	@c_2 ( "odrPayYn" )
	public String								odrPayYn						= "";

	/**
	 * disPrc is a plain int, so a missing key reads as 0.
	 */
	@c_2 ( "disPrc" )
	public int									disPrc;

	/**
	 * Cancel, exchange, return and dcn flags use the "Ynx" key form, as in MarketDetailDTO.
	 */
	@c_2 ( "canclPsbYnx" )
	public String								canclPsbYnx;

	@c_2 ( "exchPsbYnx" )
	public String								exchPsbYnx;

	@c_2 ( "rtnPsbYnx" )
	public String								rtnPsbYnx;

	@c_2 ( "dcnPsbYnx" )
	public String								dcnPsbYnx;

	/**
	 * Exchange and return address maps have no default and are null when absent.
	 */
	@c_2 ( "exchDlplInfo" )
	public Map<String, String>					exchDlplInfo;

	@c_2 ( "rtnDlplInfo" )
	public Map<String, String>					rtnDlplInfo;

	/**
	 * Raw strings passed through from the server.
	 */
	@c_2 ( "autoAply" )
	public String								autoAply;

	@c_2 ( "guidTxtTp" )
	public String								guidTxtTp;

	/**
	 * Review flag, in the same form as MarketDetailDTO.revwPsbYnx.
	 */
	@c_2 ( "revwPsbYnx" )
	public String								revwPsbYnx;

	/**
	 * Change request timestamp with no default, so it can be null.
	 */
	@c_2 ( "ordPrdChgReqDttm" )
	public String								ordPrdChgReqDttm;

	/**
	 * 상품 무료배송 조건 목록
	 */
	@c_2 ( "prdMnbsFrdvCondList" )
	public List<CaorshPrdMnbsFrdvCondDTO>		prdMnbsFrdvCondList;

	/**
	 * Fields are read from the nested "response" object; it is null when the key is absent.
	 */
	public MyOrderDetailRes getResponse()
	{
		return response;
	}

	/**
	 * Same-type payload. Field defaults apply only to instances built by the parser.
	 */
	@c_2 ( "response" )
	public MyOrderDetailRes response;

}
