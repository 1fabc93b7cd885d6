/*
 * Gson fills one order from the order list reply: string fields by key, one int count, and two
 * nested arrays. The elements of both arrays are read as MyOrderListInnerBsenMultiRes. A JSON
 * object under response is read into another instance of this type, and getResponse hands it out.
 */
package com.galvetia.parecis.amore.obvora.net.parse.market;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MyOrderListInnerOrdMultiRes extends CommonResponse implements Serializable {
    @SerializedName("odrAcpDttm")
    public String odrAcpDttm ;
    @SerializedName("odrNo")
    public String odrNo ;

    @SerializedName("guidTxtTp")
    public String guidTxtTp ;

    @SerializedName("rtnPsbYnx")
    public String rtnPsbYnx ;//반품여부
    @SerializedName("revwPsbYnx")
    public String revwPsbYnx ;
    @SerializedName("canclPsbYnx")
    public String canclPsbYnx ;

    @SerializedName("odrChgNo")
    public String odrChgNo ;
    @SerializedName("caOrdPrdChgTpCd")
    public String caOrdPrdChgTpCd ;
    @SerializedName("ordPrdChgReqDttm")
    public String ordPrdChgReqDttm ;

    @SerializedName("stlmMthCd")
    public String stlmMthCd ;
    @SerializedName("dcnPsbYnx")
    public String dcnPsbYnx;
    @SerializedName("exchPsbYnx")
    public String exchPsbYnx;

    @SerializedName("mgntBsenTotalCnt")
    public int mgntBsenTotalCnt;
    /**
     * Starts as the empty string, so it stays "" when the key is missing; only an explicit JSON
     * null makes it null.
     */
    @SerializedName("odrPayYn")
    public String odrPayYn = "";
    //  주문입금일자
    @SerializedName("odrStlmDttm")
    public String odrStlmDttm ;

    public MyOrderListInnerOrdMultiRes getResponse() {
        return response;
    }
    /**
     * The Java name differs from the JSON key: code reaches mgntBsenList through odrBsenList. With
     * no initializer, it is null when the key is absent.
     */
    @SerializedName("mgntBsenList")
    public List<MyOrderListInnerBsenMultiRes> odrBsenList;

    @com.google.gson.annotations.SerializedName("orderProductList")
    public List<MyOrderListInnerBsenMultiRes> orderProduct;

    @com.google.gson.annotations.SerializedName("response")
    public MyOrderListInnerOrdMultiRes response;





}
