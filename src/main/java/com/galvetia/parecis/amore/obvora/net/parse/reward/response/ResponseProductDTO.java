/*
 * Maps a product shown in an exhibition item; lprcAmt and salPrc are ints that read 0 when absent,
 * while pntUseSalAmt is kept as a string.
 */
package com.galvetia.parecis.amore.obvora.net.parse.reward.response;

import com.google.gson.annotations.SerializedName;

/**
 * 뷰티 지름 신 상품
 */
public class ResponseProductDTO {

    @SerializedName("prdSn")
    public String prdSn;

    @SerializedName("lprcAmt")
    public int lprcAmt;

    @SerializedName("pntXchPrusPrdYn")
    public String pntXchPrusPrdYn;

    @SerializedName("rprsImg")
    public String rprsImg;

    @SerializedName("pntUseSalAmt")
    public String pntUseSalAmt;

    @SerializedName("prdNm")
    public String prdNm;

    @SerializedName("salPrc")
    public int salPrc;
}
