/*
 * Parses the automatic-login reply. Shared reply fields come from CommonResponse, and the object
 * under the 'response' key becomes a LoginData, which stays null when that key is absent.
 */
package com.galvetia.parecis.amore.obvora.net.parse.login.auto;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;
import com.galvetia.parecis.amore.obvora.net.parse.login.LoginData;

import com.google.gson.annotations.SerializedName;

public class RegAutologin extends CommonResponse {

    @SerializedName(value = "response")
    public LoginData response;

    public LoginData getResponse() {
        return response;
    }

    public void setResponse(LoginData response) {
        this.response = response;
    }
}
