/*
 * Gson target for one delivery place that nests an instance of its own type under "response". The
 * outer object carries the CommonResponse fields, and getResponse returns the inner object that
 * holds the actual place data. The outer copy's own place fields keep their defaults unless the
 * JSON also has them at top level.
 */
package com.galvetia.parecis.amore.obvora.net.parse.market.model;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InnerMemberDlplDTO extends CommonResponse implements Serializable {


    @SerializedName("response")
    public InnerMemberDlplDTO response;

    @SerializedName("dlplSn")
    public String dlplSn;

    @SerializedName("fscrDlplYn")
    public String fscrDlplYn;

    @SerializedName("bscsDlplYn")
    public String bscsDlplYn;

    @SerializedName("caCustNo")
    public String caCustNo;

    @SerializedName("dlvCustNm")
    public String dlvCustNm;

    @SerializedName("dlvCustCellTphn")
    public String dlvCustCellTphn;

    /**
     * Zip and both address lines start as empty strings, so an absent key leaves "" rather than
     * null. An explicit JSON null still overwrites them with null.
     */
    @SerializedName("dlplZip")
    public String dlplZip = "";

    @SerializedName("dlplBscsAddr")
    public String dlplBscsAddr = "";

    @SerializedName("dlplDtlAddr")
    public String dlplDtlAddr = "";

    @SerializedName("caDlvMsgCd")
    public String caDlvMsgCd;

    @SerializedName("dlvRqtrTxt")
    public String dlvRqtrTxt;

    public InnerMemberDlplDTO getResponse() {
        return response;
    }
}
