/*
 * Serializable Gson holder for one entry of ProductDTO.relCntsList. All five fields are strings,
 * including cntsViews, which therefore needs a parse before any numeric use.
 */
package com.galvetia.parecis.amore.obvora.net.parse.market.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RelCntsDTO implements Serializable {

    @SerializedName("imgUrl")
    public String imgUrl;

    @SerializedName("cntsNm")
    public String cntsNm;

    @SerializedName("cntsSn")
    public String cntsSn;

    @SerializedName("cntsViews")
    public String cntsViews;

    @SerializedName("cntsTmplTyCd")
    public String cntsTmplTyCd;

}
