/*
 * Serializable Gson holder for one entry of ProductDTO.cntsList. All four fields are strings and
 * stay null when their keys are absent.
 */
package com.galvetia.parecis.amore.obvora.net.parse.market.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PrdContentsDTO implements Serializable {

    @SerializedName("prdSn")
    public String prdSn;

    @SerializedName("cntsShpCd")
    public String cntsShpCd;

    @SerializedName("cntsCts")
    public String cntsCts;

    @SerializedName("cntsImg")
    public String cntsImg;
}
