/*
 * Parses the MDN login reply. CommonResponse supplies the shared fields, and the 'response' key is
 * read into a LoginData; it is left null when the reply omits it.
 */
package com.galvetia.parecis.amore.obvora.net.parse.login.mdn;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;
import com.galvetia.parecis.amore.obvora.net.parse.login.LoginData;

import com.google.gson.annotations.SerializedName;

public class RegMDNlogin extends CommonResponse {

    @SerializedName(value = "response")
    public LoginData response;

    public LoginData getResponse() {
        return response;
    }

    public void setResponse(LoginData response) {
        this.response = response;
    }


}
