/*
 * Gson reads one group from a reply into a name, a serial kept as a String, an int amount and an
 * orderProductList of OrderDetailMultiResInnerOdrPrdList. The nested response object is another
 * instance of this type.
 */
package com.galvetia.parecis.amore.obvora.net.parse.market;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OrderMgntBsenInfoMulti extends CommonResponse implements Serializable{


    @SerializedName("response")
    public OrderMgntBsenInfoMulti response;




    @SerializedName("applyFreeDlvCondAmt")
    public int applyFreeDlvCondAmt=0;



    @SerializedName("prdMgntBsenNm")
    public String prdMgntBsenNm="";



    @SerializedName("prdMgntBsenSn")
    public String prdMgntBsenSn="";

    /**
     * No initializer, so this is null when the key is absent.
     */
    @SerializedName("orderProductList")
    public List<OrderDetailMultiResInnerOdrPrdList> orderProductList;




}
