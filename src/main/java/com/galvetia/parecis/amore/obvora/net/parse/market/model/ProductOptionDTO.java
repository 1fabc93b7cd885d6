/*
 * Serializable Gson holder for one row of ProductOption's optionList. It carries a quantity, int
 * lprcAmt and salPrc, invnQty and several string fields.
 */
package com.galvetia.parecis.amore.obvora.net.parse.market.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProductOptionDTO implements Serializable {

    /**
     * The Java name optCnt differs from the JSON key odrQty. The field starts at 1, so an absent
     * key gives 1, not 0. Gson reads and writes the field under odrQty.
     */
    @SerializedName(value = "odrQty")
    public int optCnt = 1;

    @SerializedName("optnPrdNo")
    public int optnPrdNo;

    @SerializedName("optnPrdNm")
    public String optnPrdNm;

    @SerializedName("prdSalTyCd")
    public String prdSalTyCd;

    @SerializedName("invnQty")
    public int invnQty;

    @SerializedName("prdSn")
    public String prdSn;

    @SerializedName("lprcAmt")
    public int lprcAmt;

    @SerializedName("salPrc")
    public int salPrc;

    @SerializedName("pntXchPrusPrdYn")
    public String pntXchPrusPrdYn;

    @SerializedName("pntUsePer")
    public int pntUsePer;

    @SerializedName("pntUseSalAmt")
    public String pntUseSalAmt;

    @SerializedName("psbPnt")//사용가능클로버
    public String psbPnt;

    @SerializedName("optnImg")
    public String optnImg;

    @SerializedName("salSspnYn")
    public String salSspnYn = "";

    @SerializedName("ordCnt")
    public int ordCnt;

    @SerializedName("prdSplTyCd")
    public String prdSplTyCd;

}
