/*
 * Wraps the order-list reply. It extends CommonResponse, and Gson fills response with one
 * OrderList from the response key, or leaves it null when that key is absent.
 */
package com.galvetia.parecis.amore.obvora.net.parse.my.order;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import com.google.gson.annotations.SerializedName;

/**
 * 주문 리스트
 *
 */

public class RegOrderList extends CommonResponse {
    @SerializedName("response")
    public OrderList response;

    public OrderList getResponse() {
        return response;
    }

    public void setResponse(OrderList response) {
        this.response = response;
    }

}
