/*
 * Gson reads the top of the order list reply. The orderList array becomes
 * MyOrderListInnerOrdMultiRes entries, two arrays of ResponseCommentStmRsnDto.CommonCodeDto come
 * with it, and orderTotalCnt holds a count. The payload under response is another instance,
 * returned by getMarketOrderHistoryRes.
 */
package com.galvetia.parecis.amore.obvora.net.parse.market;

import com.galvetia.parecis.amore.obvora.net.parse.APcontents.response.ResponseCommentStmRsnDto;
import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyOrderListRes extends CommonResponse implements Serializable {

    public MyOrderListRes getMarketOrderHistoryRes() {
        return response;
    }

    @com.google.gson.annotations.SerializedName("response")
    public MyOrderListRes response;

    @SerializedName("orderList")
    public List<MyOrderListInnerOrdMultiRes> orderList = new ArrayList<>();

    @SerializedName("ordPrdStCdList")
    public List<ResponseCommentStmRsnDto.CommonCodeDto> ordPrdStCdList = new ArrayList<>();

    /**
     * Unlike ordPrdStCdList, this has no initializer, so a missing key leaves null, not an empty
     * list.
     */
    @SerializedName("ordPrdChgTpCdList")
    public List<ResponseCommentStmRsnDto.CommonCodeDto> ordPrdChgTpCdList;

    @SerializedName("orderTotalCnt")
    public int orderTotalCnt;



}
