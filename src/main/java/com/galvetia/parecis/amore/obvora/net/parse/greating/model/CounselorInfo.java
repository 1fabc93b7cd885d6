/*
 * Describes one counselor entry as sent by the server, used both as an element of the counselor
 * list reply and inside the 뷰티치유푸드 member data. Gson writes each JSON key into the field with the
 * matching @SerializedName. The getters and setters only read and replace those fields, with no
 * checks or conversions.
 */
package com.galvetia.parecis.amore.obvora.net.parse.greating.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implements Serializable so it can travel inside a serialized GreatingMemberDto; all its fields
 * are Strings or ints.
 */
public final class CounselorInfo implements Serializable {

    /** 상담사 이름 */
    @SerializedName(value = "agncFormalNm")
    public String agncFormalNm;

    /** CA 고객번호 */
    @SerializedName(value = "caCustNo")
    public int caCustNo;

    /** 고객설문 응답번호 */
    @SerializedName(value = "cnsrChcsNo")
    public int cnsrChcsNo;

    /** 상담사 연락처 */
    @SerializedName(value = "cnsrHpNo")
    public String cnsrHpNo;

    /** 상담사 파트너 ID */
    @SerializedName(value = "cnsrPrtnId")
    public String cnsrPrtnId;

    /** 상담사 파트너 이름 */
    @SerializedName(value = "cnsrPrtnNm")
    public String cnsrPrtnNm;

    /** 상담사 매핑 카운트 */
    @SerializedName(value = "mappingCounselorCnt")
    public int mappingCounselorCnt;

    /** 최근다녀감 선택여부 */
    @SerializedName(value = "recentOrderYn")
    public String recentOrderYn;

    /** 고객 설문 선택 여부 */
    @SerializedName(value = "selectYn")
    public String selectYn;


    public final String getAgncFormalNm() {
        return this.agncFormalNm;
    }

    /**
     * Returns 0 when the reply has no caCustNo, because a missing key leaves the int at its
     * default; a JSON value that is not a whole number within int range makes Gson fail the whole
     * parse.
     */
    public final int getCaCustNo() {
        return this.caCustNo;
    }

    public final int getCnsrChcsNo() {
        return this.cnsrChcsNo;
    }

    public final String getCnsrHpNo() {
        return this.cnsrHpNo;
    }

    public final String getCnsrPrtnId() {
        return this.cnsrPrtnId;
    }

    public final String getCnsrPrtnNm() {
        return this.cnsrPrtnNm;
    }

    /**
     * Reads 0 both for a zero count and for a missing key, so the two cannot be told apart here.
     */
    public final int getMappingCounselorCnt() {
        return this.mappingCounselorCnt;
    }

    /**
     * Stays null if the key is absent; the string is kept exactly as sent, with no Y/N check.
     */
    public final String getRecentOrderYn() {
        return this.recentOrderYn;
    }

    public final String getSelectYn() {
        return this.selectYn;
    }

    public final void setAgncFormalNm(String agncFormalNm) {
        this.agncFormalNm = agncFormalNm;
    }

    public final void setCaCustNo(int caCustNo) {
        this.caCustNo = caCustNo;
    }

    public final void setCnsrChcsNo(int cnsrChcsNo) {
        this.cnsrChcsNo = cnsrChcsNo;
    }

    public final void setCnsrHpNo(String cnsrHpNo) {
        this.cnsrHpNo = cnsrHpNo;
    }

    public final void setCnsrPrtnId(String cnsrPrtnId) {
        this.cnsrPrtnId = cnsrPrtnId;
    }

    public final void setCnsrPrtnNm(String cnsrPrtnNm) {
        this.cnsrPrtnNm = cnsrPrtnNm;
    }

    public final void setMappingCounselorCnt(int mappingCounselorCnt) {
        this.mappingCounselorCnt = mappingCounselorCnt;
    }

    public final void setRecentOrderYn(String recentOrderYn) {
        this.recentOrderYn = recentOrderYn;
    }

    public final void setSelectYn(String selectYn) {
        this.selectYn = selectYn;
    }
}
