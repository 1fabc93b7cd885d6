package com.galvetia.parecis.amore.obvora.net.parse.market;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import com.google.gson.annotations.SerializedName;

/**
 * Envelope and payload share this class: the 'response' key becomes a nested instance whose
 * saveResult and ordChgNo carry the outcome, read through getResponse. Because saveResult is a
 * primitive boolean, a missing key reads as false.
 */
public class MarketBasketChangeRes extends CommonResponse {

    @SerializedName(value = "saveResult")
    public boolean saveResult;
    @SerializedName(value = "response")
    public MarketBasketChangeRes response;
    @SerializedName(value = "ordChgNo")
    public String ordChgNo;


    public MarketBasketChangeRes getResponse() {
        return response;
    }


}
