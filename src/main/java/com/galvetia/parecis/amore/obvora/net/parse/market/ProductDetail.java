/*
 * Gson reads the object under the response key into a ProductDTO, which getResponse returns. The
 * result is null when the reply has no response key.
 */
package com.galvetia.parecis.amore.obvora.net.parse.market;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;
import com.galvetia.parecis.amore.obvora.net.parse.market.model.ProductDTO;

import com.google.gson.annotations.SerializedName;

public class ProductDetail extends CommonResponse {

    @SerializedName("response")
    public ProductDTO response;

    public ProductDTO getResponse() {
        return response;
    }
}
