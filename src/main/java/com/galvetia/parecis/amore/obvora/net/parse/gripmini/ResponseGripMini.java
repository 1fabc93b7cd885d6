/*
 * Holds three strings, serviceId, sessionKey and secretKey, which Gson reads from keys of the same
 * names; unlike the other reply classes, it does not extend CommonResponse.
 */
package com.galvetia.parecis.amore.obvora.net.parse.gripmini;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResponseGripMini implements Serializable {

    @SerializedName(value = "serviceId")
    public String serviceId;

    @SerializedName(value = "sessionKey")
    public String sessionKey;

    @SerializedName(value = "secretKey")
    public String secretKey;
}
