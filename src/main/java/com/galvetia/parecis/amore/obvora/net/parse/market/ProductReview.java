/*
 * Gson target for a review page, with CommonResponse fields at the top and, under "response", a
 * ProductReviewList of review rows plus totalCnt. totalCnt is read as sent and is not derived from
 * the size of reviewList, so the two can differ.
 */
package com.galvetia.parecis.amore.obvora.net.parse.market;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;
import com.galvetia.parecis.amore.obvora.net.parse.market.model.ProductReviewDTO;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductReview extends CommonResponse {

    @SerializedName("response")
    public ProductReviewList response;

    public ProductReviewList getResponse() {
        return response;
    }

    public static class ProductReviewList {

        @SerializedName("reviewList")
        public List<ProductReviewDTO> reviewList;

        @SerializedName("totalCnt")
        public int totalCnt;

    }

}
