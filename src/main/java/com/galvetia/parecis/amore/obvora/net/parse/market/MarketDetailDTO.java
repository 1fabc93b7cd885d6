package com.galvetia.parecis.amore.obvora.net.parse.market;

import com.galvetia.parecis.amore.obvora.net.parse.APcontents.response.ResponseCommentStmRsnDto;
import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;
import com.galvetia.parecis.amore.obvora.net.parse.my.usercenter.ResponseCaQustTpCdList;

import e.g.d.a.c_2;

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
	@c_2 ( "odrNo" )
	public String				odrNo;

	/**
	 * 주문 상태 코드
	 */
	@c_2 ( "odrStCd" )
	public String				odrStCd;

	/**
	 * 주문 총액
	 */
	@c_2 ( "odrTotalAmt" )
	public String				odrTotalAmt;

	/**
	 * 상품 수량
	 */
	@c_2 ( "orderProductTotalCnt" )
	public String				orderProductTotalCnt;

	/**
	 * 결제 수단코드
	 */
	@c_2 ( "stlmMthCd" )
	public String				stlmMthCd;

	/**
	 * 결제 수단명
	 */
	@c_2 ( "stlmMthNm" )
	public String				stlmMthNm;

	/**
	 * 결제 트랜잭션 아이디
	 */
	@c_2 ( "stlmTrId" )
	public String				stlmTrId;

	/**
	 * 결제 금액
	 */
	@c_2 ( "stlmTotalAmt" )
	public String				stlmTotalAmt;

	/**
	 * 배송비
	 */
	@c_2 ( "dlcsAmt" )
	public String				dlcsAmt;

	/**
	 * 총 취소금액
	 */
	@c_2 ( "totalCancelAmt" )
	public String				totalCancelAmt;

	/**
	 * 환불금액
	 */
	@c_2 ( "cancelAmt" )
	public String				cancelAmt;

	/**
	 * 상품리스트
	 */
	@c_2 ( "orderProductList" )
	public List<MarketDetailProduct>	orderProductList	= new ArrayList<MarketDetailProduct>();

	/**
	 * 배송받는이름
	 */
	@c_2 ( "dlvCustNm" )
	public String				dlvCustNm;

	/**
	 * 배송기본주소
	 */
	@c_2 ( "dladMnad" )
	public String				dladMnad;

	/**
	 * 주문자이름
	 */
	@c_2 ( "odrCustNm" )
	public String				odrCustNm;

	/**
	 * 배송자연락처
	 */
	@c_2 ( "dlvCustHpno" )
	public String				dlvCustHpno;

	/**
	 * 배송상세주소
	 */
	@c_2 ( "dladDtad" )
	public String				dladDtad;

	/**
	 * 주문자연락처
	 */
	@c_2 ( "odrCustHpno" )
	public String				odrCustHpno;

	/**
	 * 주문자이메일
	 */
	@c_2 ( "odrCustEmad" )
	public String				odrCustEmad;

	/**
	 * 입금일시
	 */
	@c_2 ( "depositDttm" )
	public String				depositDttm;

	/**
	 * 배송메세지(실제 배송메시지)
	 */
	@c_2 ( "dlvMsgCts" ) 
	public String				dlvMsgCts;

	/**
	 * 변경사유
	 */
	@c_2 ( "chgRsn" )
	public String				chgRsn;

	/**
	 * 입금자
	 */
	@c_2 ( "cnsrNm" )
	public String				cnsrNm;

	/**
	 * 은행
	 */
	@c_2 ( "bnkNm" )
	public String				bnkNm;

	/**
	 * 가상계좌번호
	 */
	@c_2 ( "acnoEncr" )
	public String				acnoEncr;

	/**
	 * 은행코드
	 */
	@c_2 ( "bnkCd" )
	public String				bnkCd;

	/**
	 * 주문시 적립 예정 포인트
	 */
	@c_2 ( "savePoint" )
	public int					savePoint;

	/**
	 * 취소 가능 여부
	 */
	@c_2 ( "canclPsbYnx" )
	public String				canclPsbYnx;

	/**
	 * Exchange, return and dcn flags follow the same "Ynx" form as canclPsbYnx above.
	 */
	@c_2 ( "exchPsbYnx" )
	public String				exchPsbYnx;

	@c_2 ( "rtnPsbYnx" )
	public String				rtnPsbYnx;

	@c_2 ( "dcnPsbYnx" )
	public String				dcnPsbYnx;

	/**
	 * 리뷰 작성 가능 여부
	 */
	@c_2 ( "revwPsbYnx" )
	public String				revwPsbYnx;

	/**
	 * 주문 시간
	 */
	@c_2 ( "odrAcpDttm" )
	public String				odrAcpDttm;

	/**
	 * These timestamps default to "" so that screens reading them see an empty string, not null,
	 * when the key is absent. The other timestamps (odrAcpDttm, depositDttm) have no default and
	 * can be null.
	 */
	@c_2 ( "odrStlmDttm" )
	public String				odrStlmDttm			= "";

	@c_2 ( "exchReqDttm" )
	public String				exchReqDttm			= "";

	@c_2 ( "exchCmpnDttm" )
	public String				exchCmpnDttm		= "";

	@c_2 ( "rtnReqDttm" )
	public String				rtnReqDttm			= "";

	@c_2 ( "rtnAcpDttm" )
	public String				rtnAcpDttm			= "";

	@c_2 ( "rtnCmplDttm" )
	public String				rtnCmplDttm			= "";

	@c_2 ( "odrCnlDttm" )
	public String				odrCnlDttm			= "";

	/**
	 * 환불완료 일자
	 */
	@c_2 ( "rfmnCmplDttm" )
	public String				rfmnCmplDttm		= "";

	/**
	 * Defaults to "" when the key is absent.
	 */
	@c_2 ( "odrPayYn" )
	public String				odrPayYn			= "";

	/**
	 * 교환입금금액
	 */
	@c_2 ( "exchDlcsTotalAmt" )
	public String				exchDlcsTotalAmt;

	/**
	 * 반품환불금액
	 */
	@c_2 ( "rtnDlcsTotalAmt" )
	public String				rtnDlcsTotalAmt;

	/**
	 * 주문 총금액
	 */
	@c_2 ( "odrDlcsTotalAmt" )
	public String				odrDlcsTotalAmt;

	/**
	 * 교환 배송지 정보
	 */
	@c_2 ( "exchDlplInfo" )
	public Map<String, String>	exchDlplInfo;

	/**
	 * 반품 배송지 정보
	 */
	@c_2 ( "rtnDlplInfo" )
	public Map<String, String>	rtnDlplInfo;

	/**
	 * Bank code list, kept alongside bnkCd and bnkNm.
	 */
	@c_2 ( "bankCdList" )
	public List<ResponseCommentStmRsnDto.CommonCodeDto>	bankCdList;

	/**
	 * 전체취소 여부
	 */
	@c_2 ( "allCheckYn" )
	public String				allCheckYn;

	/**
	 * 주문별 관리부문 목록
	 */
	@c_2 ( "mgntBsenList" )
	public List<MyOrderListInnerBsenMultiRes>	mgntBsenList;

	/**
	 * 관리부문 전체 개수
	 */
	@c_2 ( "mgntBsenTotalCnt" )
	public int					odrBsenTotalCnt;

	/**
	 * 주문상품 변경사유 코드 목록
	 */
	@c_2 ( "odrPrdChgRsnCdList" )
	public List<ResponseCaQustTpCdList.CaQustDtlTpList>	odrPrdChgRsnCdList;

	/**
	 * 포인트 총 사용금액
	 */
	@c_2 ( "odrPtUsgTotalAmt" )
	public int					odrPtUsgTotalAmt;

	/**
	 * 포인트 사용금액
	 */
	@c_2 ( "pntUseAmt" )
	public String				pntUseAmt;

	/**
	 * 환불정보 사용 여부
	 */
	@c_2 ( "useRefundInfoYn" )
	public String				useRefundInfoYn;

	public MarketDetailDTO getResponse()
	{
		// Null when the reply carried no "response" object.
		return response;
	}

	/**
	 * The server nests the payload under "response" with the same shape, so callers read fields
	 * from getResponse(), not from this outer object.
	 */
	@c_2 ( "response" )
	public MarketDetailDTO response;
}
