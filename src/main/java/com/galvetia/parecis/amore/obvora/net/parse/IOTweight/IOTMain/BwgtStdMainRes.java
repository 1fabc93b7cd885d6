package com.galvetia.parecis.amore.obvora.net.parse.IOTweight.IOTMain;

import com.google.gson.annotations.SerializedName;

/**
 * Holds one entry of bwgtStdMainResList; fields are filled by name from the keys given in each @SerializedName
 * annotation, so renaming a Java field is harmless but changing the key string breaks the mapping.
 */
public class BwgtStdMainRes {

    @SerializedName("sxclCd")
    public String sxclCd;
    @SerializedName("custAggrCd")
    public String custAggrCd;
    /**
     * Declared int, so a fractional value in this key would not fit the field.
     */
    @SerializedName("smplBwgt")
    public int smplBwgt;
    @SerializedName("smplPrsnCnt")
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
