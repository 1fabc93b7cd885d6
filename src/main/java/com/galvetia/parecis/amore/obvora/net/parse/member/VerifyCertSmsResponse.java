/*
 * The body nested as the "response" field of VerifyCertSmsVO. It keeps both certNum and encCI as
 * Strings, whereas SendCertSmsResponse holds certNum as an int.
 */
package com.galvetia.parecis.amore.obvora.net.parse.member;

import com.google.gson.annotations.SerializedName;

/**
 * 본인 인증 - sms (인증 결과 확인) response VO
 */
public class VerifyCertSmsResponse {

    @SerializedName("certNum")
    public String certNum;

    @SerializedName("encCI")
    public String encCI;

    public String getCertNum() {
        return certNum;
    }

    public String getEncCI() {
        return encCI;
    }

    public void setCertNum(String certNum) {
        this.certNum = certNum;
    }

    public void setEncCI(String encCI) {
        this.encCI = encCI;
    }

}
