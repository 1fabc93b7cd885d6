/*
 * Wraps the registered-review list reply: Gson fills response from the JSON "response" object,
 * which holds the MyProdReviewInfoDto entries and a total count.
 */
package com.galvetia.parecis.amore.obvora.net.parse.my.review;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RegReviewList extends CommonResponse {
    @SerializedName("response") public MyReviewList response;

    public MyReviewList getResponse() {
        return response;
    }

    public void setResponse(MyReviewList response) {
        this.response = response;
    }

    /**
     * MyReviewList is a non-static inner class, so creating one with new in code needs a
     * RegReviewList instance as its enclosing object.
     */
    public class MyReviewList{
        @SerializedName("myProdReviewList")  public List<MyProdReviewInfoDto> myProdReviewList;
        /**
         * The count arrives as text, so callers parse it before doing any arithmetic with it.
         */
        @SerializedName("totalCnt")  public String totalCnt;

        public List<MyProdReviewInfoDto> getMyProdReviewList() {
            return myProdReviewList;
        }

        public String getTotalCnt() {
            return totalCnt;
        }

        public void setMyProdReviewList(List<MyProdReviewInfoDto> myProdReviewList) {
            this.myProdReviewList = myProdReviewList;
        }

        public void setTotalCnt(String totalCnt) {
            this.totalCnt = totalCnt;
        }
    }
}
