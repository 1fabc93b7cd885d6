package com.galvetia.parecis.amore.obvora.net.parse.greating.model;

import e.g.d.a.c_2;

import i.c.b.d_2;

import java.io.Serializable;

/**
 * 상담사 신청체험 Value Object
 */
public final class CounselorMappingDto implements Serializable {

    /** 설문등록 날짜 */
    @c_2(value = "qustRegTsp")
    public String qustRegTsp = "";


    /**
     * Starts as the empty string, so this never returns null unless parsing writes null into the
     * public field directly.
     */
    public final String getQustRegTsp() {
        return this.qustRegTsp;
    }

    /**
     * The d_2.b call rejects a null argument before assignment, so the field keeps its non-null
     * value through this setter.
     */
    public final void setQustRegTsp(String qustRegTsp) {
        d_2.b(qustRegTsp, "<set-?>");
        this.qustRegTsp = qustRegTsp;
    }
}
