/*
 * Parses the data for an order's return screen. The 'response' key becomes a nested instance of
 * this class holding order-level amounts and codes, orderProductList, mgntBsenList with
 * per-company delivery amounts, odrPrdChgRsnCdList, bankCdList, and rtnDlplInfo as an
 * InnerMemberDlplDTO. A product row can hold an optionInfo object, whose optionList lists
 * ProductOptionDTO entries, so the data nests three levels below the payload. The inner classes
 * only hold parsed fields. Counts such as orderProductTotalCnt and mgntBsenTotalCnt come from the
 * server and are not checked against the list sizes.
 */
package com.galvetia.parecis.amore.obvora.net.parse.market;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MarketBasketReturnViewRes extends CommonResponse {

    @SerializedName(value ="response")
    public MarketBasketReturnViewRes response;


    @SerializedName(value = "orderProductList")
    public List<MyOrderReturnViewInnerPrdMultiRes> orderProductList;
    /**
     * Parsed separately from orderProductList, and nothing here makes it equal the list size, so
     * use the list's own size when iterating.
     */
    @SerializedName(value = "orderProductTotalCnt")
    public int orderProductTotalCnt;

    @SerializedName(value = "cancelAmt")
    public int cancelAmt; // 반품 총 금액



    @SerializedName(value = "dlcsAmt")
    public int dlcsAmt;	// 주문정보		배송비금액
    @SerializedName(value = "pntUseAmt")
    public int pntUseAmt;     // 주문정보		포인트사용금액
    /**
     * cancelAmt, dlcsAmt, pntUseAmt and totalCancelAmt are separate server values; this class does
     * not derive totalCancelAmt from the others.
     */
    @SerializedName(value = "totalCancelAmt")
    public int totalCancelAmt;

    @SerializedName(value = "odrNo")
    public String odrNo; // 주문번호

    @SerializedName(value = "stlmMthCd")
    public String stlmMthCd; // 결재수단코드(카드, 계좌이체, 가상계좌 등등)
    @SerializedName(value = "stlmMthNm")
    public String stlmMthNm; // 결재수단명(카드, 계좌이체, 가상계좌 등등)

    /**
     * 결제수단 카드사코드
     */
    @SerializedName(value = "bankCdList")
    public List<CommonCodeDto> bankCdList;



    /**
     * Kept as a string, so null, not false, marks a reply without this key.
     */
    @SerializedName(value = "useRefundInfoYn")
    public String useRefundInfoYn; // 이전 환불자료DB사용여부[Y/N]"

    /**
     * Entries are keyed by prdMgntBsenSn, the same key each product row carries; this list is null
     * when the key is absent.
     */
    @SerializedName(value = "mgntBsenList")
    public List<MyOrderCancelViewInnerBsenRes> mgntBsenList;
    @SerializedName(value = "mgntBsenTotalCnt")
    public int mgntBsenTotalCnt;


    /**
     * 반품배송비 계산용 변수
     */
    @SerializedName(value = "allCheckYn")
    public String allCheckYn;


    /**
     * Entries are CommonParentCodeDto, which adds uppCd and uppCdNm to the cd and cdNm pair found
     * in CommonCodeDto.
     */
    @SerializedName(value = "odrPrdChgRsnCdList")
    public List<CommonParentCodeDto> odrPrdChgRsnCdList;

    /**
     * Null when the reply has no 'rtnDlplInfo' object.
     */
    @SerializedName(value = "rtnDlplInfo")
    public InnerMemberDlplDTO rtnDlplInfo;

    /**
     * Returns the nested payload. The outer instance holds only the CommonResponse fields plus any
     * keys that also appear at the top level.
     */
    public MarketBasketReturnViewRes getResponse() {
        return response;
    }

    /**
     * 취소로직용 조회결과에서 반품 상품별 DTO반환
     */
    public class MyOrderReturnViewInnerPrdMultiRes {

        @SerializedName(value = "odrPrdSn")
        public int odrPrdSn; // 주문ID 재선언
        @SerializedName(value = "prdNm")
        public String prdNm;
        @SerializedName(value = "optnPrdNm")
        public String optnPrdNm;
        @SerializedName(value = "optnPrdNo")
        public int optnPrdNo;
        @SerializedName(value = "prdSplTyCd")
        public String prdSplTyCd;
        @SerializedName(value = "caOrdPrdStCd")
        public String caOrdPrdStCd;

        @SerializedName(value = "savePoint")
        public int savePoint;
        @SerializedName(value = "usePoint")
        public int usePoint;

        @SerializedName(value = "odrNo")
        public String odrNo;
        @SerializedName(value = "prdSn")
        public int prdSn;
        /**
         * odrQty and chgOdrQty are separate ints, each 0 when its key is missing; neither is
         * checked against the other here.
         */
        @SerializedName(value = "odrQty")
        public int odrQty;  //주문 상품 수량
        @SerializedName(value = "chgOdrQty")
        public int chgOdrQty; //교환 상품 수장
        /**
         * This product-level dlcsAmt is separate from the outer dlcsAmt with the same key name;
         * each is read from its own JSON object.
         */
        @SerializedName(value = "dlcsAmt")
        public int dlcsAmt;
        @SerializedName(value = "bassDlcsAmt")
        public int bassDlcsAmt;
        @SerializedName(value = "stlmAmt")
        public int stlmAmt;
        @SerializedName(value = "freeDlvCondAmt")
        public int freeDlvCondAmt;
        @SerializedName(value = "pntXchPrusPrdYn")
        public String pntXchPrusPrdYn;
        public int tempSelQty;
        @SerializedName(value = "prdMgntBsenNm")
        public String prdMgntBsenNm;
        @SerializedName(value = "prdMgntBsenSn")
        public int prdMgntBsenSn;

        @SerializedName(value = "btpnPymtTgtPrdYn")
        public String btpnPymtTgtPrdYn;
        @SerializedName(value = "brndNm")
        public String brndNm;

        @SerializedName(value = "stlmMthCd")
        public String stlmMthCd;


        /**
         * 하위 상품 옵션 목록
         */
        @SerializedName(value = "optionInfo")
        public PrdOptionListDTO optionInfo;
        /**
         * The key is 'rprsImgUrl', not the 'rprsImg' used by CartProducts, so the image field is
         * read from differently named keys in the two classes.
         */
        @SerializedName(value = "rprsImgUrl")
        public String rprsImgUrl;


        @SerializedName(value = "bassDlcsTyCd")
        public String bassDlcsTyCd;


        @SerializedName(value = "odrPrdAmt")
        public int odrPrdAmt;




        @SerializedName(value = "odrCustNm")
        public String odrCustNm;
        @SerializedName(value = "odrCustEmad")
        public String odrCustEmad;
        @SerializedName(value = "bnkNm")
        public String bnkNm;
        @SerializedName(value = "bnkCd")
        public String bnkCd;
        /**
         * Holds the string exactly as sent; nothing in this class transforms it.
         */
        @SerializedName(value = "acnoEncr")
        public String acnoEncr;


        @SerializedName(value = "ptUsgAmt")
        public int ptUsgAmt;
        @SerializedName(value = "caCardInsmTpCd")
        public String caCardInsmTpCd;




    }

    /**
     * 반품 처리시 옵션 반환값
     */
    public class PrdOptionListDTO {

        /**
         * The restriction values come in flag and quantity pairs: tm1MaxOdrRstYn with
         * tm1MaxOdrRstQty, and pcptMaxOdrRstYn with pcptMaxOdrRstQty. A quantity of 0 alone
         * doesn't show whether its key was sent.
         */
        @SerializedName(value = "prdSn")
        public int prdSn;

        @SerializedName(value = "prdSalTyCd")
        public String prdSalTyCd;
        @SerializedName(value = "prdSplTyCd")
        public String prdSplTyCd;
        @SerializedName(value = "tm1MaxOdrRstYn")
        public String tm1MaxOdrRstYn;
        @SerializedName(value = "tm1MaxOdrRstQty")
        public int tm1MaxOdrRstQty;

        @SerializedName(value = "pcptMaxOdrRstYn")
        public String pcptMaxOdrRstYn;
        @SerializedName(value = "pcptMaxOdrRstQty")
        public int pcptMaxOdrRstQty;

        @SerializedName(value = "userOdrQty")
        public int userOdrQty;
        @SerializedName(value = "stlmAmtMonth")
        public int stlmAmtMonth;
        @SerializedName(value = "stlmAmtYear")
        public int stlmAmtYear;

        /**
         * Null when absent; each entry is a ProductOptionDTO.
         */
        @SerializedName(value = "optionList")
        public List<ProductOptionDTO> optionList;
    }

    public class ProductOptionDTO {

        /**
         * prdSn, prdSplTyCd and prdSalTyCd also appear on the enclosing PrdOptionListDTO. Each is
         * parsed from its own object, so the two levels can hold different values.
         */
        @SerializedName(value = "optnPrdNo")
        public int optnPrdNo;
        @SerializedName(value = "optnPrdNm")
        public String optnPrdNm;
        @SerializedName(value = "optnImg")
        public String optnImg;
        @SerializedName(value = "lprcAmt")
        public int lprcAmt;
        @SerializedName(value = "salPrc")
        public int salPrc;
        @SerializedName(value = "psbPnt")
        public int psbPnt;
        @SerializedName(value = "invnQty")
        public int invnQty;
        @SerializedName(value = "ordCnt")
        public int ordCnt;

        @SerializedName(value = "pntUseSalAmt")
        public int pntUseSalAmt;
        @SerializedName(value = "pntUsePer")
        public int pntUsePer;
        @SerializedName(value = "pntXchPrusPrdYn")
        public String pntXchPrusPrdYn;

        /**
         * A string flag like the other Yn fields, so null means the key was missing.
         */
        @SerializedName(value = "salSspnYn")
        public String salSspnYn;
        @SerializedName(value = "prdSplTyCd")
        public String prdSplTyCd;
        @SerializedName(value = "prdSalTyCd")
        public String prdSalTyCd;
        @SerializedName(value = "prdSn")
        public int prdSn;

    }

    /**
     * 멤버십 배송지 정보 DTO
     */
    public class InnerMemberDlplDTO {
        /**
         * dlplZip, dlplBscsAddr and dlplDtlAddr arrive as separate strings and are not joined
         * here.
         */
        @SerializedName(value = "dlplSn")
        public int dlplSn; // 배송지일련번호//
        @SerializedName(value = "bscsDlplYn")
        public String bscsDlplYn; // 기본배송지여부//
        @SerializedName(value = "dlplDtlAddr")
        public String dlplDtlAddr;
        // 배송지상세주소//
        @SerializedName(value = "dlplBscsAddr")
        public String dlplBscsAddr;
        // 배송지기본주소//
        @SerializedName(value = "dlplZip")
        public String dlplZip;
        // 배송지우편번호//
        @SerializedName(value = "dlvRqtrTxt")
        public String dlvRqtrTxt;
        @SerializedName(value = "dlvCustCellTphn")
        public String dlvCustCellTphn;
        @SerializedName(value = "dlvCustNm")
        public String dlvCustNm;
        @SerializedName(value = "caDlvMsgCd")
        public String caDlvMsgCd;
        /**
         * An int, so it reads 0 when the key is absent.
         */
        @SerializedName(value = "caCustNo")
        public int caCustNo;
    }

    /**
     * 부분취소용 업체별 정산금액 DTO
     */
    public class MyOrderCancelViewInnerBsenRes {

        /**
         * Holds three delivery amounts per company: bscsDlcsAmt, exchDlcsAmt and rtnDlcsAmt. None
         * of them is derived from the others in this class.
         */
        @SerializedName(value = "prdMgntBsenSn")
        public int prdMgntBsenSn; // 제조사상품유지업체일련번호
        @SerializedName(value = "prdMgntBsenNm")
        public String prdMgntBsenNm; // 제조사상품유지업체명

        @SerializedName(value = "bscsDlcsAmt")
        public int bscsDlcsAmt;
        // 기본금액//
        @SerializedName(value = "exchDlcsAmt")
        public int exchDlcsAmt;
        // 교환금액//
        @SerializedName(value = "rtnDlcsAmt")
        public int rtnDlcsAmt; // 반품금액//

    }

    public class CommonParentCodeDto {


        /**
         * All four fields are strings taken as sent, with no lookup between cd and uppCd here.
         */
        @SerializedName(value = "cd")
        public String cd;
        @SerializedName(value = "cdNm")
        public String cdNm;
        @SerializedName(value = "uppCd")
        public String uppCd;
        @SerializedName(value = "uppCdNm")
        public String uppCdNm;
    }

    /**
     * (화면노출용)카드사코드
     */
    public class CommonCodeDto {


        /**
         * grpCd, cd and cdNm, together with attrVl1 and attrVl2, are strings taken as sent; an
         * absent key leaves null.
         */
        @SerializedName(value = "grpCd")
        public String grpCd;
        @SerializedName(value = "cd")
        public String cd;
        @SerializedName(value = "cdNm")
        public String cdNm;
        @SerializedName(value = "attrVl1")
        public String attrVl1;
        @SerializedName(value = "attrVl2")
        public String attrVl2;

    }
}
