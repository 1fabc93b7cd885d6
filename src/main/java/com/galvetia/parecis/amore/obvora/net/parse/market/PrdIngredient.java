/*
 * Gson reads the response key as a JSON array of objects, each mapped to a PrdIngredientDTO
 * holding the prdNtfItmNm and prdNtfItmVl strings. getResponse hands back that list, or null when
 * response is absent.
 */
package com.galvetia.parecis.amore.obvora.net.parse.market;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PrdIngredient extends CommonResponse {

    public static class PrdIngredientDTO {
        @SerializedName("prdNtfItmNm")
        public String prdNtfItmNm;

        @SerializedName("prdNtfItmVl")
        public String prdNtfItmVl;
    }

    @SerializedName("response")
    public List<PrdIngredientDTO> response;

    public List<PrdIngredientDTO> getResponse() {
        return response;
    }
}
