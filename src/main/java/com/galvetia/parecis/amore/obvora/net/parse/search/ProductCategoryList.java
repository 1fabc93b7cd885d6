/*
 * Holds a parsed search or category reply: the annotations tie each public field to a JSON key for
 * Gson, and a nested object of this same class sits under "response", returned by getResponse. The
 * count fields start at zero, so Gson, which builds the object through the default constructor,
 * leaves them at zero when a key is missing.
 */
package com.galvetia.parecis.amore.obvora.net.parse.search;

import com.google.gson.annotations.SerializedName;
import com.galvetia.parecis.amore.obvora.net.parse.Banner;
import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;
import com.galvetia.parecis.amore.obvora.net.parse.gripmini.ResponseGripMini;
import com.galvetia.parecis.amore.obvora.net.parse.market.MarketCategory;
import com.galvetia.parecis.amore.obvora.net.parse.search.model.ProductSearchDTO;

import java.util.List;

public class ProductCategoryList extends CommonResponse{
	
	@SerializedName("totalCnt")
	public int totalCnt = 0;
	
	@SerializedName("ownPnt")
	public int ownPnt;

	@SerializedName("categoryList")
	public List<MarketCategory> categoryList;

	@SerializedName("productSearchList")
	public List<ProductSearchDTO> productSearchList;

	@SerializedName("cnvnPosblClvrCo")
	public String cnvnPosblClvrCo; // 3일간 수강가능횟수

	@SerializedName("bestBgnDt")
	public String bestBgnDt; // 이달의베스트 시작일

	@SerializedName("bestEndDt")
	public String bestEndDt; // 이달의베스트 종료일

	@SerializedName("planBnrTotalCnt")
	public int planBnrTotalCnt = 0;

	@SerializedName("bannerTotalCnt")
	public int bannerTotalCnt = 0;
	
	/**
	 * Same type as the enclosing class, so one JSON level nests inside another of identical shape;
	 * it stays null when the key is absent.
	 */
	@SerializedName("response")
	public ProductCategoryList response;
	
	public ProductCategoryList getResponse() {
		return response;
	}
	
	@SerializedName("planBnrList")
	public List<Banner> planBnrList;

	@SerializedName("bannerList")
	public List<Banner> bannerList;

	@SerializedName("gripMini")
	public ResponseGripMini gripMini;
	
}
