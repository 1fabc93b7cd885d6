/*
 * Gson and Serializable holder for a full product record. It mixes string and int scalars with
 * nested lists of contents, recommended products, reviews, related contents and image URLs, and
 * one banner. The nested PrdContentsDTO, PrdBannerDTO, ProductReviewDTO and RelCntsDTO are
 * Serializable too. Java serialization needs that for every object reachable from a field, or it
 * throws NotSerializableException.
 */
package com.galvetia.parecis.amore.obvora.net.parse.market.model;

import com.galvetia.parecis.amore.obvora.net.parse.search.model.ProductSearchDTO;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ProductDTO implements Serializable{

    /**
     * Starts as "", so a missing key yields an empty name rather than null.
     */
    @SerializedName("prdNm")
    public String prdNm = "";

    @SerializedName("prdSn")
    public String prdSn;

    @SerializedName("prdSplTyCd")
    public String prdSplTyCd;

    @SerializedName("brndNm")
    public String brndNm;

    @SerializedName("prdCtgCd")
    public String prdCtgCd;

    @SerializedName("prdCtgNm")
    public String prdCtgNm;

    @SerializedName("uppPrdCtgCd")
    public String uppPrdCtgCd;

    @SerializedName("uppPrdCtgNm")
    public String uppPrdCtgNm;

    /**
     * lprcAmt and salPrc are strings here but ints in ProductOptionDTO. Gson accepts a JSON number
     * for a String field, so callers must parse these values before doing any arithmetic.
     */
    @SerializedName("lprcAmt")
    public String lprcAmt;

    @SerializedName("salPrc")
    public String salPrc;

    @SerializedName("endYn")
    public String endYn;

    @SerializedName("rprsImg")
    public String rprsImg;

    @SerializedName("cntsList")
    public ArrayList<PrdContentsDTO> cntsList;

    @SerializedName("ingredientDspyYn")
    public String ingredientDspyYn;

    @SerializedName("prdSmrCts")
    public String prdSmrCts;

    /**
     * These int fields take 0 when the key is absent. A non-numeric JSON string in any of them
     * makes Gson throw, and the whole parse fails.
     */
    @SerializedName("pntUsePer")
    public int pntUsePer;//포인트 사용 가능 금액

    @SerializedName("pntUseSalAmt")
    public int pntUseSalAmt;//포인트 사용규정가능상품이상매출액

    @SerializedName("bassDlcsTyCd")
    public String bassDlcsTyCd;//기본배송비 유형 코드

    @SerializedName("bassDlcsAmt")
    public int bassDlcsAmt;//기본배송비 금액

    /**
     * Kept as a String, unlike bassDlcsAmt, so numeric use needs both a null check and a parse.
     */
    @SerializedName("freeDlvCondAmt")
    public String freeDlvCondAmt;//무료배송규정금액구매조건

    @SerializedName("prdCnslRqCnt")
    public String prdCnslRqCnt;//상품상담요청건수상담요청자수

    @SerializedName("invnQty")
    public int invnQty;//재고수량

    @SerializedName("pntXchPrusPrdYn")
    public String pntXchPrusPrdYn;//포인트 교환+ 상품여부

    @SerializedName("prdMgntBsenSn")
    public int prdMgntBsenSn;//상품관리업체일련번호

    @SerializedName("prdMgntBsenNm")
    public String prdMgntBsenNm;//상품관리업체명판매자관리업체명

    @SerializedName("cloverNum")
    public int cloverNum;//클로버개수

    @SerializedName("salEdDttm")
    public String salEdDttm;//판매종료일시

    @SerializedName("expectBtpnPymt")
    public int expectBtpnPymt;//예상클로버적립금액

    @SerializedName("prdCnslRqPsblYn")
    public String prdCnslRqPsblYn;//상품상담요청가능여부

    @SerializedName("adltPrdCatYn")
    public String adltPrdCatYn;//성인용품여부

    @SerializedName("prdCnslRqGdTxt")
    public String prdCnslRqGdTxt;//상품상담요청문구

    @SerializedName("prdSalTyCd")
    public String prdSalTyCd;//상품판매유형코드

    @SerializedName("btpnPymtTgtPrdYn")
    public String btpnPymtTgtPrdYn;

    @SerializedName("reviewWouPsbYn")
    public String reviewWouPsbYn;

    @SerializedName("ordCnt")
    public int ordCnt;//주문횟수

    @SerializedName("caOdrNo")
    public String caOdrNo;

    @SerializedName("reviewTotalCount")
    public int reviewTotalCount;

    @SerializedName("prdBannerDTO")
    public PrdBannerDTO prdBannerDTO;

    /**
     * ProductSearchDTO comes from the search package. Each of these lists stays null, not empty,
     * when its key is absent, so callers must check for null before iterating.
     */
    @SerializedName("rcmPrdList")
    public ArrayList<ProductSearchDTO> rcmPrdList;

    @SerializedName("reviewList")
    public ArrayList<ProductReviewDTO> reviewList;

    @SerializedName("relCntsList")
    public ArrayList<RelCntsDTO> relCntsList;

    @SerializedName("ownPnt")
    public int ownPnt;

    @SerializedName("prdImgList")
    public ArrayList<String> prdImgList;

    @SerializedName("bsenFreeDlvAplyYn")
    public String bsenFreeDlvAplyYn;

    @SerializedName("bsenFreeDlvCondAmt")
    public String bsenFreeDlvCondAmt;

}
