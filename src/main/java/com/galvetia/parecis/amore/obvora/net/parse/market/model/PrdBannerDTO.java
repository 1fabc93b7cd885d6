/*
 * Serializable Gson holder for one banner's fields, all strings, with no logic.
 */
package com.galvetia.parecis.amore.obvora.net.parse.market.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PrdBannerDTO implements Serializable {

    /**
     * category is the only field with a default. An absent key leaves "", while every other field
     * stays null. An explicit JSON null still replaces the default.
     */
    @SerializedName("category")
    public String category = "";

    @SerializedName("uppBnrTarget")
    public String uppBnrTarget;

    @SerializedName("bnrNm")
    public String bnrNm;

    @SerializedName("banrTtl1")
    public String banrTtl1;

    @SerializedName("banrTtl2")
    public String banrTtl2;

    @SerializedName("bnrImgUrl")
    public String bnrImgUrl;

    @SerializedName("bnrTarget")
    public String bnrTarget;

    @SerializedName("bnrSn")
    public String bnrSn;

    @SerializedName("mvmScrnTyCd")
    public String mvmScrnTyCd;

    @SerializedName("mvmScrnTySn")
    public String mvmScrnTySn;

    @SerializedName("osdScrnUrl")
    public String osdScrnUrl;

    @SerializedName("banrVdFilePathVl")
    public String banrVdFilePathVl;

    @SerializedName("cntsTmplTyCd")
    public String cntsTmplTyCd;

    @SerializedName("gripRsvtId")
    public String gripRsvtId;

}
