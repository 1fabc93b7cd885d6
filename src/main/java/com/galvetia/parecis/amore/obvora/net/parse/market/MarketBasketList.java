/*
 * Parses the cart screen data and also defines holders for amounts the screen computes. The
 * 'response' key is parsed into a nested MarketBasketList whose totals sit beside
 * cartSubProductlist. That list holds CartSubProductList groups, each carrying prdMgntBsenSn, its
 * own amounts and its cartProducts. No annotated field here refers to Payment or ComInfo, so Gson
 * never fills them from this reply; a ComInfo keeps a list of Payment entries next to group-level
 * amounts. Server totals are used as parsed and are not recomputed in this class.
 */
package com.galvetia.parecis.amore.obvora.net.parse.market;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MarketBasketList extends CommonResponse {

    @SerializedName(value = "response")
    public MarketBasketList response;
    /**
     * The JSON key is spelled 'cartSubProductlist' with a lower-case l; changing it to match the
     * type name would leave the list null.
     */
    @SerializedName(value = "cartSubProductlist")
    public List<CartSubProductList> cartSubProductlist;

    /**
     * A string even though it is a count, so callers must parse it before doing arithmetic; an
     * absent key gives null, not 0.
     */
    @SerializedName(value = "totalCnt")
    public String totalCnt;   //총 상품ID / 상품개수*/
    @SerializedName(value = "totalExpectBtpnPymt")
    public int totalExpectBtpnPymt;//사은품 금액*/
    /**
     * The int totals read 0 when their key is missing, so a zero total may also mean the server
     * left the key out.
     */
    @SerializedName(value = "totalStmlAmt")
    public int totalStmlAmt;//총 주문금액
    @SerializedName(value = "totalLprcAmt")
    public int totalLprcAmt;//상품총액*/
    @SerializedName(value = "totalDisAmt")
    public int totalDisAmt;//총 할인 금액
    /**
     * Also a string, unlike the int totals around it, so the same parse-first and null-when-absent
     * rules apply.
     */
    @SerializedName(value = "cartPrdCnt")
    public String cartPrdCnt;//총 장바구니 개수
    @SerializedName(value = "ownPnt")
    public int ownPnt; // 거래처별 총 포인트 조회
    @SerializedName(value = "totalDlvAmt")
    public int totalDlvAmt; // 배송비 총합

    /**
     * Returns the nested instance that holds the list and totals; this outer object's own list and
     * totals are set only if those keys also appear at the top level.
     */
    public MarketBasketList getResponse() {
        return response;
    }


    // 화면 계산용 상품별 결제 정보 (서버 응답 아님)
    public static class Payment {
        /**
         * btpnPymtTgtPrdYn and isCheck are strings, matching the string flags on CartProducts
         * rather than using booleans.
         */
        public String btpnPymtTgtPrdYn;
        public String isCheck;
        public int lprcAmtPrice;
        /**
         * prdSn and rltnPrdSn carry the same names and types as CartProducts fields, so a Payment
         * can be tied back to its cart line.
         */
        public int prdSn;
        public int rltnPrdSn;
        public int salPrcPrice;
        public int savePoint;
        public int scrtPrdQty;
        /**
         * totalDiscount, totalLprcAmtPrice and totalResult are not computed inside this class;
         * they hold whatever the code using Payment stores in them.
         */
        public int totalDiscount;
        public int totalLprcAmtPrice;
        public int totalResult;
    }


    // 화면 계산용 업체별 결제 정보 (서버 응답 아님)
    public static class ComInfo {
        /**
         * applyFreeDlvCondAmt, prdMgntBsenSn, subDlvAmt and subStmlAmt match CartSubProductList
         * fields by name and type, so one ComInfo can be filled from one group.
         */
        public int applyFreeDlvCondAmt;
        public String name;
        public int prdMgntBsenSn;
        public int subDlvAmt;
        public int subStmlAmt;
        /**
         * Starts as an empty list, so entries can be added at once without a null check; only a
         * direct reassignment replaces it.
         */
        public ArrayList<Payment> payments = new ArrayList<>();
    }


    /**
     * One group of cart products; group amounts such as subStmlAmt and subDlvAmt come from the
     * server and are not summed from cartProducts here. Each product in the group also carries
     * prdMgntBsenSn.
     */
    public class CartSubProductList {
        @SerializedName(value = "subLprcAmt")
        public int subLprcAmt;            // 서비타입 공급상품 총 파실서가 금액
        @SerializedName(value = "prdMgntBsenSn")
        public int prdMgntBsenSn;            // 제조사상품유지업체일련번호
        @SerializedName(value = "prdMgntBsenNm")
        public String prdMgntBsenNm;         // 제조사상품유지업체명 --> 회사명
        @SerializedName(value = "subOrdSchdAmt")
        public int subOrdSchdAmt;          // 서브 결제 예정 포인트

        @SerializedName(value = "applyFreeDlvCondAmt")
        public int applyFreeDlvCondAmt;                    //무료배송 조건 금액
        @SerializedName(value = "subStmlAmt")
        public int subStmlAmt; // ** 결제 금액----> 서버에서 받은것 //
        @SerializedName(value = "fscrTsp")
        public String fscrTsp;

        /**
         * Null when the group has no 'cartProducts' key, so check it before iterating.
         */
        @SerializedName(value = "cartProducts")
        public List<CartProducts> cartProducts;
        @SerializedName(value = "subDlvAmt")
        public int subDlvAmt;              // 서브 배송 금액


    }


    /**
     * One cart line with price, quantity, stock, point and delivery values. Every amount is an
     * int, so an omitted key reads 0.
     */
    public static class CartProducts {

        @SerializedName(value = "rprsImg")
        public String rprsImg ;                       // 대표이미지
        @SerializedName(value = "prdNm")
        public String prdNm;          // 상품명
        @SerializedName(value = "optnPrdNm")
        public String optnPrdNm ;      // 옵션상품명
        @SerializedName(value = "optnPrdNo")
        public int optnPrdNo;       // 옵션상품번호
        @SerializedName(value = "lprcAmt")
        public int lprcAmt ;     // 정상가금액
        @SerializedName(value = "salPrc")
        public int salPrc;                   // salPrc 판매가
        /**
         * invnQty and scrtPrdQty are parsed separately, and nothing in this class limits the cart
         * quantity to the stock.
         */
        @SerializedName(value = "invnQty")
        public int invnQty;                  // invnQty 재고수량
        @SerializedName(value = "rltnPrdSn")
        public int rltnPrdSn;                // rltnPrdSn 연관상품일련번호
        @SerializedName(value = "scrtPrdQty")
        public int scrtPrdQty ;    // 장바구니상품수량
        @SerializedName(value = "freeDlvCondAmt")
        public int freeDlvCondAmt;           // freeDlvCondAmt 무료배송조건금액
        @SerializedName(value = "bassDlcsAmt")
        public int bassDlcsAmt;              // bassDlcsAmt 기본배송비금액
        @SerializedName(value = "pntUsePer")
        public int pntUsePer;                // pntUsePer 포인트사용비율 (회원남은 포인트*pntUsePer)%만큼 사용가능
        @SerializedName(value = "expectBtpnPymt")
        public int expectBtpnPymt;           // expectBtpnPymt 예상사은품지급금액
        @SerializedName(value = "prdSn")
        public int prdSn;                    // 상품일련번호

        @SerializedName(value = "brndNm")
        public String brndNm;                // BRND_NM		브랜드명

        @SerializedName(value = "prdSplTyCd")
        public String prdSplTyCd;               // PRD_SPL_TY_CD	상품공급유형코드
        @SerializedName(value = "prdCtgCd")
        public String prdCtgCd;
        @SerializedName(value = "prdCtgNm")
        public String prdCtgNm;
        @SerializedName(value = "uppPrdCtgCd")
        public String uppPrdCtgCd;
        @SerializedName(value = "uppPrdCtgNm")
        public String uppPrdCtgNm;
        @SerializedName(value = "prdSalTyCd")
        public String prdSalTyCd;// PRD_SAL_TY_CD	상품판매유형코드
        @SerializedName(value = "stmlAmt")
        public int stmlAmt;
        @SerializedName(value = "caPrdNo")
        public int caPrdNo;             // 고유 상품코드
        @SerializedName(value = "prdSalStNm")
        public String prdSalStNm;              // 상품판매상태명
        @SerializedName(value = "prdMgntBsenSn")
        public int prdMgntBsenSn;            // 제조사상품유지업체일련번호
        @SerializedName(value = "prdMgntBsenNm")
        public String prdMgntBsenNm;         // 제조사상품유지업체명 --> 회사명


        /**
         * isCheckYn, like btpnPymtTgtPrdYn, pntXchPrusPrdYn and isPrdInvnLackYn, is a string flag,
         * so null means the key was absent rather than false.
         */
        @SerializedName(value = "isCheckYn")
        public String isCheckYn;
        @SerializedName(value = "prdSalStCd") //상품 판매 상태 코드>
        public String prdSalStCd;
        /**
         * Kept as the raw string sent by the server; the group level has its own fscrTsp, parsed
         * separately.
         */
        @SerializedName(value = "fscrTsp")
        public String fscrTsp;
        @SerializedName(value = "bassDlcsTyCd")
        public String bassDlcsTyCd;         // 기본 배송 타입 코드
        @SerializedName(value = "pntUseSalAmt")
        public int pntUseSalAmt;            // 최대 사용 포인트
        @SerializedName(value = "btpnPymtTgtPrdYn")
        public String btpnPymtTgtPrdYn;  // 사은품 추가 여부


        @SerializedName(value = "pntXchPrusPrdYn")
        public String pntXchPrusPrdYn;            // pntXchPrusPrdYn 포인트전환유플러스상품여부


        @SerializedName(value = "isPrdInvnLackYn")
        public String isPrdInvnLackYn;            // 재고상태


    }
}
