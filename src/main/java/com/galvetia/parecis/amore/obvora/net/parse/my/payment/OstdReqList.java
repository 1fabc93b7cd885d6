/*
 * Models one request entry with every field typed as a string, including reqDuration, which
 * OstdBalanceRequestListRes types as int for the same key. Gson reads a JSON number into these
 * string fields as its text, so 7 becomes "7". A nested "response" of the same type is reached
 * through getResponse().
 */
package com.galvetia.parecis.amore.obvora.net.parse.my.payment;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OstdReqList extends CommonResponse  implements Serializable {

    @SerializedName("reqDuration") //날짜 간격
    public String reqDuration = "";

    @SerializedName("cnsrPrtnNm") //컨설턴트 이름
    public String cnsrPrtnNm = "";

    @SerializedName("requestDate") //결제 신청 날짜
    public String requestDate = "";

    @SerializedName("caCsnsStlmRqNo") //결제 번호
    public String caCsnsStlmRqNo = "";

    @SerializedName("stlmRqAmt") //결제 신청 금액
    public String stlmRqAmt = "";

    @SerializedName("requestMsg")  //결제 신청 메세지
    public String requestMsg = "";

    @SerializedName("response")
    public OstdReqList response;

    public OstdReqList getResponse() {
        return response;
    }

}
