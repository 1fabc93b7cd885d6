package com.galvetia.parecis.amore.obvora.net.parse.market;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import com.google.gson.annotations.SerializedName;

/**
 * Parses a reply whose 'response' object carries a single string, dlvRtnXchGidCts. getResponse
 * returns that DlvRtnXchDTO, or null when the key is absent.
 */
public class DlvRtnXch extends CommonResponse {
    @SerializedName(value = "response")
    public DlvRtnXchDTO response;

    public DlvRtnXchDTO getResponse() {
        return response;
    }

    public static class DlvRtnXchDTO {
        @SerializedName(value = "dlvRtnXchGidCts")
        public String dlvRtnXchGidCts;
    }
}
