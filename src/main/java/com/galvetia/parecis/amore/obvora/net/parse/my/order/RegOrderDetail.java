/*
 * Wraps the order-detail reply. It extends CommonResponse, and Gson fills response with one
 * OrderDetail from the response key, or leaves it null when that key is absent.
 */
package com.galvetia.parecis.amore.obvora.net.parse.my.order;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import com.google.gson.annotations.SerializedName;

/**
 * 주문 상세
 *
 */

public class RegOrderDetail extends CommonResponse {
    @SerializedName("response")
    public OrderDetail response;

    public OrderDetail getResponse() {
        return response;
    }

    public void setResponse(OrderDetail response) {
        this.response = response;
    }

}
