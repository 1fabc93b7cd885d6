/*
 * Gson holder for one row of ShoppingMain's shoppingMainList, with eleven string fields and the
 * two ints invnQty and ordCnt. No field has a default, so absent keys leave null or 0. It does not
 * implement Serializable, so Java serialization of it throws NotSerializableException.
 */
package com.galvetia.parecis.amore.obvora.net.parse.market.model;

import com.google.gson.annotations.SerializedName;

public class ShoppingMainDTO {

    @SerializedName("prdSn")
    public String prdSn;

    @SerializedName("logicIcnCd")
    public String logicIcnCd;

    @SerializedName("salEdDttm")
    public String salEdDttm;

    @SerializedName("prdSmrCts")
    public String prdSmrCts;

    @SerializedName("prdSalTyCd")
    public String prdSalTyCd;

    @SerializedName("brndNm")
    public String brndNm;

    @SerializedName("rprsImg")
    public String rprsImg;

    @SerializedName("prdSplTyCd")
    public String prdSplTyCd;

    @SerializedName("prdNm")
    public String prdNm;

    @SerializedName("prdIcnCd1")
    public String prdIcnCd1;

    @SerializedName("prdIcnCd2")
    public String prdIcnCd2;

    @SerializedName("invnQty")
    public int invnQty;

    @SerializedName("ordCnt")
    public int ordCnt;

}
