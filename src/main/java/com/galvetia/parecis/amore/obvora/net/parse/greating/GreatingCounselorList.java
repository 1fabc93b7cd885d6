/*
 * Wraps a counselor list reply, with Gson turning the JSON "response" array into a List of
 * CounselorInfo, one element per entry, in array order.
 */
package com.galvetia.parecis.amore.obvora.net.parse.greating;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;
import com.galvetia.parecis.amore.obvora.net.parse.greating.model.CounselorInfo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class GreatingCounselorList extends CommonResponse {
    @SerializedName(value = "response")
    public List<CounselorInfo> response;

    /**
     * Returns the stored list itself, not a copy, so changes made through it show in this object.
     */
    public final List<CounselorInfo> getResponse() {
        return this.response;
    }

    public final void setResponse(List<CounselorInfo> counselorList) {
        this.response = counselorList;
    }
}
