/*
 * Builds a cart request body: flag selects the operation and cartProductList carries one
 * CartPrdReqDTO per product. Gson writes each field under the key named in its @SerializedName.
 */
package com.galvetia.parecis.amore.obvora.net.parse.market;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CartPrdReq {

    @SerializedName(value = "flag")
    public String flag;                            // C : 담기, D : 삭제, R: 변경
    @SerializedName(value = "cartProductList")
    public List<CartPrdReqDTO>  cartProductList;


    /**
     * Stores the caller's list itself, not a copy, so anything later added to or removed from that
     * list also changes this request.
     */
    public void setCartPrdReqDTOList(ArrayList<CartPrdReqDTO> cartPrdReqList) {
        cartProductList = cartPrdReqList;
    }


    /**
     * Static, so instances can be created without an enclosing CartPrdReq.
     */
    public static class CartPrdReqDTO  {

        @SerializedName(value = "rltnPrdSn")
        public int rltnPrdSn;                                                  // 연관상품일련번호
        @SerializedName(value = "prdSplTyCd")
        public String prdSplTyCd;                                              // 상품공급유형코드 (일반:10(NM), 단독:40(SL))
        @SerializedName(value = "caPrdNo")
        public int caPrdNo;                                                    // 상품번호
        @SerializedName(value = "scrtPrdQty")                                            // 장바구니상품수량
        public int scrtPrdQty;
    }

}
