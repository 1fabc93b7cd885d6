package com.galvetia.parecis.amore.obvora.net.parse.greating.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

/**
 * 상담사 신청체험 Value Object
 */
public final class CounselorMappingDto implements Serializable {

    /** 설문등록 날짜 */
    @SerializedName(value = "qustRegTsp")
    public String qustRegTsp = "";


    /**
     * Starts as the empty string, so this never returns null unless parsing writes null into the
     * public field directly.
     */
    public final String getQustRegTsp() {
        return this.qustRegTsp;
    }

    /**
     * The Intrinsics.checkParameterIsNotNull call rejects a null argument before assignment, so the field keeps its non-null
     * value through this setter.
     */
    public final void setQustRegTsp(String qustRegTsp) {
        Intrinsics.checkParameterIsNotNull(qustRegTsp, "<set-?>");
        this.qustRegTsp = qustRegTsp;
    }
}
