package com.galvetia.parecis.amore.obvora.net.parse.IOTweight.IOTMain;

import e.g.d.a.c_2;

/**
 * Holds one entry of bwgtStdMainResList; fields are filled by name from the keys given in each c_2
 * annotation, so renaming a Java field is harmless but changing the key string breaks the mapping.
 */
public class BwgtStdMainRes {

    @c_2("sxclCd")
    public String sxclCd;
    @c_2("custAggrCd")
    public String custAggrCd;
    /**
     * Declared int, so a fractional value in this key would not fit the field.
     */
    @c_2("smplBwgt")
    public int smplBwgt;
    @c_2("smplPrsnCnt")
    public int smplPrsnCnt;

    public String getCustAggrCd() {
        return custAggrCd;
    }

    public int getSmplBwgt() {
        return smplBwgt;
    }

    public int getSmplPrsnCnt() {
        return smplPrsnCnt;
    }

    public String getSxclCd() {
        return sxclCd;
    }

    public void setCustAggrCd(String custAggrCd) {
        this.custAggrCd = custAggrCd;
    }

    public void setSmplBwgt(int smplBwgt) {
        this.smplBwgt = smplBwgt;
    }

    public void setSmplPrsnCnt(int smplPrsnCnt) {
        this.smplPrsnCnt = smplPrsnCnt;
    }

    public void setSxclCd(String sxclCd) {
        this.sxclCd = sxclCd;
    }
}
