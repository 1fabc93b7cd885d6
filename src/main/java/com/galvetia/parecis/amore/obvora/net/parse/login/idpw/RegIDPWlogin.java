/*
 * Parses the ID/password login reply. Shared fields come from CommonResponse, and the 'response'
 * object becomes a LoginData, which is null if the key is missing.
 */
package com.galvetia.parecis.amore.obvora.net.parse.login.idpw;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;
import com.galvetia.parecis.amore.obvora.net.parse.login.LoginData;

import com.google.gson.annotations.SerializedName;

public class RegIDPWlogin extends CommonResponse {

    @SerializedName(value = "response")
    public LoginData response;

    public LoginData getResponse() {
        return response;
    }

    public void setResponse(LoginData response) {
        this.response = response;
    }

}
