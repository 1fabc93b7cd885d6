package com.galvetia.parecis.amore.obvora.net.parse.reward.response;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 출석 미션
 */
public class ResponseAttendance extends CommonResponse{

    /**
     * The same type is nested under "response", so the parsed outer object carries the envelope
     * and the inner one carries the attendance data; read values from the inner one.
     */
    @SerializedName("response")
    public ResponseAttendance responseAttendance;

    /**
     * 오늘 출석 가능 클레버 개수
     */
    @SerializedName("todayAtendRewardClvrCo")
    public String todayAtendRewardClvrCo;

    /**
     * 오늘 출석 여부 Y:출석,N:출석안함
     */
    @SerializedName("todayAtendYn")
    public String todayAtendYn;

    /**
     * 누적 출석일수
     */
    @SerializedName("cnyAtendDayCnt")
    public String cnyAtendDayCnt;

    /**
     * 내일 출석 여부  Y:출석,N:출석안함
     */
    @SerializedName("cnyAtendYn")
    public String cnyAtendYn;

    /**
     * 다음 요일 기본 출석 지급 클레버 개수
     */
    @SerializedName("stdrPymntList")
    public List<String> stdrPymntList;

    /**
     * 출석 미션 진행 시 오류 발생 여부
     * Y:오류발생,N: 미발생(정상)
     */
    @SerializedName("atendFailrYn")
    public String atendFailrYn;

    /**
     * 출석 미션을 최대한 출석 시 전달하는 보상 클레버 개수
     * 기본 물품 출석 지급 클레버 개수와 추가 지급하는 클레버 개수 합산한 클레버 개수
     */
    @SerializedName("atendMaxRewardClvrCo")
    public String atendMaxRewardClvrCo;

    public String getAtendFailrYn() {
        return atendFailrYn;
    }

    public String getAtendMaxRewardClvrCo() {
        return atendMaxRewardClvrCo;
    }

    public String getCnyAtendDayCnt() {
        return cnyAtendDayCnt;
    }

    public String getCnyAtendYn() {
        return cnyAtendYn;
    }

    /**
     * May be null when the server leaves out "response", so check it before reading fields.
     */
    public ResponseAttendance getResponseAttendance() {
        return responseAttendance;
    }

    public List<String> getStdrPymntList() {
        return stdrPymntList;
    }

    public String getTodayAtendRewardClvrCo() {
        return todayAtendRewardClvrCo;
    }

    public String getTodayAtendYn() {
        return todayAtendYn;
    }

    public void setAtendFailrYn(String atendFailrYn) {
        this.atendFailrYn = atendFailrYn;
    }

    public void setAtendMaxRewardClvrCo(String atendMaxRewardClvrCo) {
        this.atendMaxRewardClvrCo = atendMaxRewardClvrCo;
    }

    public void setCnyAtendDayCnt(String cnyAtendDayCnt) {
        this.cnyAtendDayCnt = cnyAtendDayCnt;
    }

    public void setCnyAtendYn(String cnyAtendYn) {
        this.cnyAtendYn = cnyAtendYn;
    }

    public void setResponseAttendance(ResponseAttendance responseAttendance) {
        this.responseAttendance = responseAttendance;
    }

    public void setStdrPymntList(List<String> stdrPymntList) {
        this.stdrPymntList = stdrPymntList;
    }

    public void setTodayAtendRewardClvrCo(String todayAtendRewardClvrCo) {
        this.todayAtendRewardClvrCo = todayAtendRewardClvrCo;
    }

    public void setTodayAtendYn(String todayAtendYn) {
        this.todayAtendYn = todayAtendYn;
    }
}
