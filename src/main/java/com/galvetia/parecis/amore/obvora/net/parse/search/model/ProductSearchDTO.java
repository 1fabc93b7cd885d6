/*
 * Describes one product row in search and category results, filled by Gson from the annotated
 * keys. Being Serializable, a row can be written out whole, which also needs every Banner in a
 * non-null bannerList to be serializable.
 */
package com.galvetia.parecis.amore.obvora.net.parse.search.model;

import com.google.gson.annotations.SerializedName;
import com.galvetia.parecis.amore.obvora.net.parse.Banner;

import java.io.Serializable;
import java.util.List;

public class ProductSearchDTO implements Serializable {

	@SerializedName("rowSn")
	public int rowSn;

	@SerializedName("prdSn")
	public String prdSn;

	@SerializedName("prdNm")
	public String prdNm;

	@SerializedName("rprsImg")
	public String rprsImg;

	@SerializedName("bigRprsImg")
	public String bigRprsImg;

	@SerializedName("ordCnt")
	public int ordCnt;

	@SerializedName("invnQty")
	public int invnQty;

	/**
	 * reviewCnt, salPrc and lprcAmt arrive as Strings, so any arithmetic or comparison on them
	 * needs parsing first.
	 */
	@SerializedName("reviewCnt")
	public String reviewCnt;

	@SerializedName("salPrc")
	public String salPrc;

	@SerializedName("lprcAmt")
	public String lprcAmt;

	@SerializedName("prdIcnCd1")
	public String prdIcnCd1;

	@SerializedName("prdIcnCd2")
	public String prdIcnCd2;

	@SerializedName("prdIcnNm1")
	public String prdIcnNm1;

	@SerializedName("brndNm")
	public String brndNm;

	@SerializedName("logicIcnCd")
	public String logicIcnCd;

	@SerializedName("logicIcnNm")
	public String logicIcnNm;

	@SerializedName("prdSalTyCd") // 상품판매구분코드 일반/할인가/정가 등등
	public String prdSalTyCd;

	@SerializedName("endYn")    //마감여부
	public String endYn;

	@SerializedName("prdSplTyCd")
	public String prdSplTyCd;

	@SerializedName("thumbMvUrl")
	public String thumbMvUrl;

	@SerializedName("pntXchPrusPrdYn") //포인트교환 플러스상품 여부
	public String pntXchPrusPrdYn;

	@SerializedName("commissionRate")
	public String commissionRate;

	@SerializedName("bassDlcsTyCd") // 기본배송유형코드 샘플(30000) 일반(30100)
	public String bassDlcsTyCd;

	@SerializedName("bassDlcsTyNm")
	public String bassDlcsTyNm;

	@SerializedName("prdMgntBsenNm")
	public String prdMgntBsenNm;

	/**
	 * The point fields start at zero and prdIcnNm2 at an empty string, so a missing key leaves
	 * these defaults instead of null.
	 */
	@SerializedName("ownPnt")
	public int ownPnt = 0;

	@SerializedName("pntUsePer")
	public int pntUsePer = 0;

	@SerializedName("pntUseSalAmt")
	public int pntUseSalAmt = 0;

	@SerializedName("prdIcnNm2")
	public String prdIcnNm2 = "";

	/**
	 * Defaults to the text "0" rather than an empty string when the key is missing.
	 */
	@SerializedName("salEdDttm")
	public String salEdDttm = "0";

	@SerializedName("prdSmrCts")
	public String prdSmrCts;

	/**
	 * No annotation, yet Gson still maps it from a JSON key named viewType if one appears;
	 * otherwise it keeps 1.
	 */
	public int viewType = 1; //1. default 기획전 상품타입, 2. 브랜드 상품 타입

	/**
	 * Also unannotated, so Gson reads it from a "bannerList" key and leaves it null otherwise.
	 */
	public List<Banner> bannerList;


}
