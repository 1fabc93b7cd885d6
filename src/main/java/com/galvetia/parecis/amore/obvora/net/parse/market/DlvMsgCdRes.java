package com.galvetia.parecis.amore.obvora.net.parse.market;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One class serves as both envelope and payload: the 'response' key is parsed into a nested
 * DlvMsgCdRes, whose cd and dscr hold a single code entry. The outer instance's cd and dscr are
 * filled only if the top-level JSON has those keys.
 */
public class DlvMsgCdRes extends CommonResponse implements Serializable {
    @SerializedName(value = "cd")
    public String cd;
    @SerializedName(value = "dscr")
    public String dscr;
    @SerializedName(value = "response")
    public DlvMsgCdRes response;

    public DlvMsgCdRes getResponse() {
        return response;
    }
}
