/*
 * One class serves as both the reply envelope and its payload. Gson fills the outer instance's
 * CommonResponse fields and parses the 'response' key into a nested instance of this same class,
 * whose fields carry the condition identified by caFreeDlvCondHistNo, its amounts, its raw
 * date-time strings and mgntBsenNoList. The outer instance's own data fields are filled only if
 * those keys also appear at the top level.
 */
package com.galvetia.parecis.amore.obvora.net.parse.market;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CaorshPrdMnbsFrdvCondDTO extends CommonResponse implements Serializable {
    @SerializedName(value = "caFreeDlvCondHistNo")
    public int caFreeDlvCondHistNo;
    @SerializedName(value = "caPrdMgntBsenNo")
    public int caPrdMgntBsenNo;
    @SerializedName(value = "mgntBsenNo")
    public int mgntBsenNo;
    @SerializedName(value = "freeDlvAplyYn")
    public String freeDlvAplyYn;
    @SerializedName(value = "freeDlvCondAmt")
    public int freeDlvCondAmt;
    /**
     * Parsed independently of freeDlvCondAmt; neither amount is computed from the other here.
     */
    @SerializedName(value = "applyFreeDlvCondAmt")
    public int applyFreeDlvCondAmt;
    /**
     * The begin and end date-times stay raw strings, so any comparison or formatting needs parsing
     * by the caller.
     */
    @SerializedName(value = "aplyBgnDttm")
    public String aplyBgnDttm;
    @SerializedName(value = "aplyEndDttm")
    public String aplyEndDttm;
    @SerializedName(value = "fscrId")
    public int fscrId;
    @SerializedName(value = "fscrTsp")
    public String fscrTsp;
    @SerializedName(value = "lschId")
    public int lschId;
    @SerializedName(value = "lschTsp")
    public String lschTsp;
    @SerializedName(value = "response")
    public CaorshPrdMnbsFrdvCondDTO response;
    /**
     * Null when the key is absent; elements are boxed Integers, so a JSON null entry becomes a
     * null element.
     */
    @SerializedName(value = "mgntBsenNoList")
    public List<Integer> mgntBsenNoList;

    /**
     * Returns the nested payload instance, not this envelope, or null when the reply has no
     * 'response' key.
     */
    public CaorshPrdMnbsFrdvCondDTO getResponse() {
        return response;
    }
}
