/*
 * Carries the single agreeYn flag of the third-party consent check, read by Gson from the
 * "agreeYn" key.
 */
package com.galvetia.parecis.amore.obvora.net.parse.greating.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 개인정보 제 3자제공동의 체크 DTO
 */
public final class CheckCounselorDto implements Serializable {

    /** 제3자제공동의 여부(Y/N) */
    @SerializedName(value = "agreeYn")
    public String agreeYn;


    /**
     * Holds the server string unchanged, or null if the key is absent.
     */
    public final String getAgreeYn() {
        return this.agreeYn;
    }

    public final void setAgreeYn(String agreeYn) {
        this.agreeYn = agreeYn;
    }
}
