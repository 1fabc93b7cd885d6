/*
 * Collects the 뷰티치유푸드 member status returned in CareFoodMain: a nested CounselorInfo plus Y/N
 * flags and two URLs, each copied by Gson from its @SerializedName key. No field is validated or
 * derived, so every flag is whatever string the server sent, and any absent key leaves null.
 */
package com.galvetia.parecis.amore.obvora.net.parse.greating.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 뷰티치유푸드 조회 DTO
 */
public final class GreatingMemberDto implements Serializable {

    /** 상담사 정보 */
    @SerializedName(value = "counselorInfo")
    public CounselorInfo counselorInfo;

    /** 고객 테입 휴면여부(Y/N) */
    @SerializedName(value = "dormancyYn")
    public String dormancyYn;

    /** OD확인 API 호출 성공여부(Y/N) */
    @SerializedName(value = "existOdYn")
    public String existOdYn;

    /** CA회원 가입여부(Y/N) */
    @SerializedName(value = "joinYn")
    public String joinYn;

    /** 정보 변경 여부(Y/N) */
    @SerializedName(value = "modYn")
    public String modYn;

    /** 마이페이지 URL */
    @SerializedName(value = "mypageUrl")
    public String mypageUrl;

    /** 주문 URL */
    @SerializedName(value = "orderUrl")
    public String orderUrl;

    /**
     * Null when the member data has no "counselorInfo" object, so reading counselor fields needs a
     * check first.
     */
    public final CounselorInfo getCounselorInfo() {
        return this.counselorInfo;
    }

    public final String getDormancyYn() {
        return this.dormancyYn;
    }

    public final String getExistOdYn() {
        return this.existOdYn;
    }

    public final String getJoinYn() {
        return this.joinYn;
    }

    public final String getModYn() {
        return this.modYn;
    }

    /**
     * Returns the URL string exactly as received; nothing here checks that it is a valid address.
     */
    public final String getMypageUrl() {
        return this.mypageUrl;
    }

    public final String getOrderUrl() {
        return this.orderUrl;
    }

    /**
     * Stores the given reference, so the CounselorInfo is shared, not copied.
     */
    public final void setCounselorInfo(CounselorInfo counselorInfo) {
        this.counselorInfo = counselorInfo;
    }

    public final void setDormancyYn(String dormancyYn) {
        this.dormancyYn = dormancyYn;
    }

    public final void setExistOdYn(String existOdYn) {
        this.existOdYn = existOdYn;
    }

    public final void setJoinYn(String joinYn) {
        this.joinYn = joinYn;
    }

    public final void setModYn(String modYn) {
        this.modYn = modYn;
    }

    public final void setMypageUrl(String mypageUrl) {
        this.mypageUrl = mypageUrl;
    }

    public final void setOrderUrl(String orderUrl) {
        this.orderUrl = orderUrl;
    }
}
