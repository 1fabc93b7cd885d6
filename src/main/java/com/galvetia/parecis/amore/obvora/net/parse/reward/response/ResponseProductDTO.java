package com.galvetia.parecis.amore.obvora.net.parse.reward.response;

import e.g.d.a.JsonName;

/**
 * 뷰티 지름 신 상품
 */
public class ResponseProductDTO {

    @JsonName("prdSn")
    public String prdSn;

    /**
     * lprcAmt and salPrc are ints and read as 0 when missing, while pntUseSalAmt is a string that
     * may be null.
     */
    @JsonName("lprcAmt")
    public int lprcAmt;

    @JsonName("pntXchPrusPrdYn")
    public String pntXchPrusPrdYn;

    @JsonName("rprsImg")
    public String rprsImg;

    @JsonName("pntUseSalAmt")
    public String pntUseSalAmt;

    @JsonName("prdNm")
    public String prdNm;

    @JsonName("salPrc")
    public int salPrc;
}
