/*
 * Maps a market search reply whose nested Response carries a title string, two counts and the
 * product rows.
 */
package com.galvetia.parecis.amore.obvora.net.parse.search;

import com.google.gson.annotations.SerializedName;
import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;
import com.galvetia.parecis.amore.obvora.net.parse.search.model.ProductSearchDTO;

import java.util.List;

public class SearchMarket extends CommonResponse{

	@SerializedName("response")
	public Response response;

	public static class Response {
		@SerializedName("planExhibitionTitle")
		public String planExhibitionTitle;

		@SerializedName("ownPnt")
		public int ownPnt;

		/**
		 * Unlike ProductCategoryList.totalCnt it has no initializer, but as an int it still reads
		 * zero when the key is missing.
		 */
		@SerializedName("totalCnt")
		public int totalCnt;

		@SerializedName("productSearchList")
		public List< ProductSearchDTO > productSearchList;
	}
}
