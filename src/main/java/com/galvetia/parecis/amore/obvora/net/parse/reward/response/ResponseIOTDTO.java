/*
 * Carries the body-composition scale attendance state inside an exhibition item: the reward count
 * as an int and today's result flag as a string.
 */
package com.galvetia.parecis.amore.obvora.net.parse.reward.response;

import com.google.gson.annotations.SerializedName;

public class ResponseIOTDTO {

    /**
     * 체성분 출석 보상  클레버 개수
     */
    @SerializedName("todayAtendRewardPointCo")
    public int todayAtendRewardPointCo;

    /**
     * 오늘 체성분 미션 진행 여부
     * Y: 성공
     * N: 없음
     */
    @SerializedName("todayAtendYn")
    public String todayAtendYn;

    /**
     * Reads 0 both when the key is missing and when the server sends 0, so the two cases cannot be
     * told apart.
     */
    public int getTodayAtendRewardPointCo() {
        return todayAtendRewardPointCo;
    }

    public String getTodayAtendYn() {
        return todayAtendYn;
    }

    public void setTodayAtendRewardPointCo(int todayAtendRewardPointCo) {
        this.todayAtendRewardPointCo = todayAtendRewardPointCo;
    }

    public void setTodayAtendYn(String todayAtendYn) {
        this.todayAtendYn = todayAtendYn;
    }



}
