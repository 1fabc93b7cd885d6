/*
 * Gson target for a list reply holding ShoppingMainDTO rows, a totalCnt and the count noted on
 * cnvnPosblClvrCo. There is no getter, so callers read the public response field directly, and it
 * is null when the key is absent. The int counts stay 0 when their keys are missing.
 */
package com.galvetia.parecis.amore.obvora.net.parse.market;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;
import com.galvetia.parecis.amore.obvora.net.parse.market.model.ShoppingMainDTO;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShoppingMain extends CommonResponse {

    @SerializedName("response")
    public Response response;

    public static class Response {

        @SerializedName("shoppingMainList")
        public List<ShoppingMainDTO> shoppingMainList;

        @SerializedName("totalCnt")
        public int totalCnt;

        @SerializedName("cnvnPosblClvrCo")//전환가능클로버개수
        public int cnvnPosblClvrCo;

    }

}
