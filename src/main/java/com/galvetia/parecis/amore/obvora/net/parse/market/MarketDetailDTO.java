/*
 * Holds a market order's details as parsed by Gson: order and payment amounts kept as strings,
 * orderer and delivery contacts, virtual account fields, the product list, status flags,
 * timestamps, exchange and return address maps, and code lists for banks and change reasons. The
 * class nests itself: the JSON member "response" becomes a second MarketDetailDTO, and getResponse
 * returns that inner object. Callers therefore read the order from getResponse() rather than from
 * the outer instance. The outer instance's own fields keep their defaults unless the top-level
 * JSON also carries those keys.
 */
package com.galvetia.parecis.amore.obvora.net.parse.market;

import com.galvetia.parecis.amore.obvora.net.parse.APcontents.response.ResponseCommentStmRsnDto;
import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;
import com.galvetia.parecis.amore.obvora.net.parse.my.usercenter.ResponseCaQustTpCdList;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 
 * <pre>
 * - 이 클래스는 마켓 주문 내역 정보를 담고 있습니다.
 * </pre>
 * 
 */
public class MarketDetailDTO extends CommonResponse implements Serializable
{

	/**
	 * 주문 번호
	 */
	@SerializedName ( "odrNo" )
	public String				odrNo;

	/**
	 * 주문 상태 코드
	 */
	@SerializedName ( "odrStCd" )
	public String				odrStCd;

	/**
	 * 주문 총액
	 */
	@SerializedName ( "odrTotalAmt" )
	public String				odrTotalAmt;

	/**
	 * 상품 수량
	 */
	@SerializedName ( "orderProductTotalCnt" )
	public String				orderProductTotalCnt;

	/**
	 * 결제 수단코드
	 */
	@SerializedName ( "stlmMthCd" )
	public String				stlmMthCd;

	/**
	 * 결제 수단명
	 */
	@SerializedName ( "stlmMthNm" )
	public String				stlmMthNm;

	/**
	 * 결제 트랜잭션 아이디
	 */
	@SerializedName ( "stlmTrId" )
	public String				stlmTrId;

	/**
	 * 결제 금액
	 */
	@SerializedName ( "stlmTotalAmt" )
	public String				stlmTotalAmt;

	/**
	 * 배송비
	 */
	@SerializedName ( "dlcsAmt" )
	public String				dlcsAmt;

	/**
	 * 총 취소금액
	 */
	@SerializedName ( "totalCancelAmt" )
	public String				totalCancelAmt;

	/**
	 * 환불금액
	 */
	@SerializedName ( "cancelAmt" )
	public String				cancelAmt;

	/**
	 * 상품리스트
	 */
	@SerializedName ( "orderProductList" )
	public List<MarketDetailProduct>	orderProductList	= new ArrayList<MarketDetailProduct>();

	/**
	 * 배송받는이름
	 */
	@SerializedName ( "dlvCustNm" )
	public String				dlvCustNm;

	/**
	 * 배송기본주소
	 */
	@SerializedName ( "dladMnad" )
	public String				dladMnad;

	/**
	 * 주문자이름
	 */
	@SerializedName ( "odrCustNm" )
	public String				odrCustNm;

	/**
	 * 배송자연락처
	 */
	@SerializedName ( "dlvCustHpno" )
	public String				dlvCustHpno;

	/**
	 * 배송상세주소
	 */
	@SerializedName ( "dladDtad" )
	public String				dladDtad;

	/**
	 * 주문자연락처
	 */
	@SerializedName ( "odrCustHpno" )
	public String				odrCustHpno;

	/**
	 * 주문자이메일
	 */
	@SerializedName ( "odrCustEmad" )
	public String				odrCustEmad;

	/**
	 * 입금일시
	 */
	@SerializedName ( "depositDttm" )
	public String				depositDttm;

	/**
	 * 배송메세지(실제 배송메시지)
	 */
	@SerializedName ( "dlvMsgCts" ) 
	public String				dlvMsgCts;

	/**
	 * 변경사유
	 */
	@SerializedName ( "chgRsn" )
	public String				chgRsn;

	/**
	 * 입금자
	 */
	@SerializedName ( "cnsrNm" )
	public String				cnsrNm;

	/**
	 * 은행
	 */
	@SerializedName ( "bnkNm" )
	public String				bnkNm;

	/**
	 * 가상계좌번호
	 */
	@SerializedName ( "acnoEncr" )
	public String				acnoEncr;

	/**
	 * 은행코드
	 */
	@SerializedName ( "bnkCd" )
	public String				bnkCd;

	/**
	 * 주문시 적립 예정 포인트
	 */
	@SerializedName ( "savePoint" )
	public int					savePoint;

	/**
	 * 취소 가능 여부
	 */
	@SerializedName ( "canclPsbYnx" )
	public String				canclPsbYnx;

	/**
	 * This flag and the two below are kept exactly as received, like canclPsbYnx, and nothing here
	 * parses or checks their values.
	 */
	@SerializedName ( "exchPsbYnx" )
	public String				exchPsbYnx;

	@SerializedName ( "rtnPsbYnx" )
	public String				rtnPsbYnx;

	@SerializedName ( "dcnPsbYnx" )
	public String				dcnPsbYnx;

	/**
	 * 리뷰 작성 가능 여부
	 */
	@SerializedName ( "revwPsbYnx" )
	public String				revwPsbYnx;

	/**
	 * 주문 시간
	 */
	@SerializedName ( "odrAcpDttm" )
	public String				odrAcpDttm;

	/**
	 * The timestamp fields from here down start as an empty string, so a missing key leaves ""
	 * instead of null. Gson still sets null when the JSON holds an explicit null, because it skips
	 * nulls only for primitive fields.
	 */
	@SerializedName ( "odrStlmDttm" )
	public String				odrStlmDttm			= "";

	@SerializedName ( "exchReqDttm" )
	public String				exchReqDttm			= "";

	@SerializedName ( "exchCmpnDttm" )
	public String				exchCmpnDttm		= "";

	@SerializedName ( "rtnReqDttm" )
	public String				rtnReqDttm			= "";

	@SerializedName ( "rtnAcpDttm" )
	public String				rtnAcpDttm			= "";

	@SerializedName ( "rtnCmplDttm" )
	public String				rtnCmplDttm			= "";

	@SerializedName ( "odrCnlDttm" )
	public String				odrCnlDttm			= "";

	/**
	 * 환불완료 일자
	 */
	@SerializedName ( "rfmnCmplDttm" )
	public String				rfmnCmplDttm		= "";

	/**
	 * Also defaults to "" and is kept as raw text, not converted to a boolean.
	 */
	@SerializedName ( "odrPayYn" )
	public String				odrPayYn			= "";

	/**
	 * 교환입금금액
	 */
	@SerializedName ( "exchDlcsTotalAmt" )
	public String				exchDlcsTotalAmt;

	/**
	 * 반품환불금액
	 */
	@SerializedName ( "rtnDlcsTotalAmt" )
	public String				rtnDlcsTotalAmt;

	/**
	 * 주문 총금액
	 */
	@SerializedName ( "odrDlcsTotalAmt" )
	public String				odrDlcsTotalAmt;

	/**
	 * 교환 배송지 정보
	 */
	@SerializedName ( "exchDlplInfo" )
	public Map<String, String>	exchDlplInfo;

	/**
	 * 반품 배송지 정보
	 */
	@SerializedName ( "rtnDlplInfo" )
	public Map<String, String>	rtnDlplInfo;

	/**
	 * Bank codes reuse CommonCodeDto from the comment response package, the same element type as
	 * ordPrdChgTpCdList in the cancel/exchange/return view model. The list is null when the key is
	 * absent.
	 */
	@SerializedName ( "bankCdList" )
	public List<ResponseCommentStmRsnDto.CommonCodeDto>	bankCdList;

	/**
	 * 전체취소 여부
	 */
	@SerializedName ( "allCheckYn" )
	public String				allCheckYn;

	/**
	 * 주문별 관리부문 목록
	 */
	@SerializedName ( "mgntBsenList" )
	public List<MyOrderListInnerBsenMultiRes>	mgntBsenList;

	/**
	 * 관리부문 전체 개수
	 */
	@SerializedName ( "mgntBsenTotalCnt" )
	public int					odrBsenTotalCnt;

	/**
	 * 주문상품 변경사유 코드 목록
	 */
	@SerializedName ( "odrPrdChgRsnCdList" )
	public List<ResponseCaQustTpCdList.CaQustDtlTpList>	odrPrdChgRsnCdList;

	/**
	 * 포인트 총 사용금액
	 */
	@SerializedName ( "odrPtUsgTotalAmt" )
	public int					odrPtUsgTotalAmt;

	/**
	 * 포인트 사용금액
	 */
	@SerializedName ( "pntUseAmt" )
	public String				pntUseAmt;

	/**
	 * 환불정보 사용 여부
	 */
	@SerializedName ( "useRefundInfoYn" )
	public String				useRefundInfoYn;

	/**
	 * Returns the nested instance filled from the "response" member, or null when the JSON had no
	 * such member. No data is copied between the inner and outer objects.
	 */
	public MarketDetailDTO getResponse()
	{
		return response;
	}

	/**
	 * Gson fills this with the same field mappings, so the nested object could itself hold another
	 * response, though getResponse reaches only the first level.
	 */
	@SerializedName ( "response" )
	public MarketDetailDTO response;
}
