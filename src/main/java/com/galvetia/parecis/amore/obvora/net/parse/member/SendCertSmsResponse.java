/*
 * The body nested as the "response" field of SendCertSmsVO. It has no base class and no logic,
 * only thirteen JSON-mapped public fields with getters and setters.
 */
package com.galvetia.parecis.amore.obvora.net.parse.member;

import com.google.gson.annotations.SerializedName;

/**
 * 본인 인증 - sms (인증 번호 요청) response VO
 */
public class SendCertSmsResponse {

    /**
     * birth, certNum, check1 to check3, gender and nation are ints. Each reads as 0 when its key
     * is missing, and a value outside the int range, or a fraction, fails the parse.
     */
    @SerializedName("birth")
    public int birth;

    /**
     * certNum is an int here but a String in VerifyCertSmsResponse, so matching the two needs a
     * conversion, e.g. String.valueOf(123456) gives "123456".
     */
    @SerializedName("certNum")
    public int certNum;

    @SerializedName("check1")
    public int check1;

    @SerializedName("check2")
    public int check2;

    @SerializedName("check3")
    public int check3;

    /**
     * The String fields stay null when their key is absent, and their getters return the stored
     * reference with no check.
     */
    @SerializedName("encCI")
    public String encCI;

    @SerializedName("gender")
    public int gender;

    @SerializedName("name")
    public String name;

    @SerializedName("nation")
    public int nation;

    @SerializedName("phoneNum")
    public String phoneNum;

    /**
     * rsaPub is stored as the received text; nothing in this class decodes or validates it.
     */
    @SerializedName("rsaPub")
    public String rsaPub;

    @SerializedName("telecom")
    public String telecom;

    /**
     * verifyNum is a String while certNum is an int, so the two can't be compared directly.
     */
    @SerializedName("verifyNum")
    public String verifyNum;

    /**
     * Getters and setters read and write the public fields directly, so assigning a field and
     * calling its setter have the same effect.
     */
    public int getBirth() {
        return birth;
    }

    public int getCertNum() {
        return certNum;
    }

    public int getCheck1() {
        return check1;
    }

    public int getCheck2() {
        return check2;
    }

    public int getCheck3() {
        return check3;
    }

    public String getEncCI() {
        return encCI;
    }

    public int getGender() {
        return gender;
    }

    public String getName() {
        return name;
    }

    public int getNation() {
        return nation;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getRsaPub() {
        return rsaPub;
    }

    public String getTelecom() {
        return telecom;
    }

    public String getVerifyNum() {
        return verifyNum;
    }

    public void setBirth(int birth) {
        this.birth = birth;
    }

    public void setCertNum(int certNum) {
        this.certNum = certNum;
    }

    public void setCheck1(int check1) {
        this.check1 = check1;
    }

    public void setCheck2(int check2) {
        this.check2 = check2;
    }

    public void setCheck3(int check3) {
        this.check3 = check3;
    }

    public void setEncCI(String encCI) {
        this.encCI = encCI;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNation(int nation) {
        this.nation = nation;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setRsaPub(String rsaPub) {
        this.rsaPub = rsaPub;
    }

    public void setTelecom(String telecom) {
        this.telecom = telecom;
    }

    public void setVerifyNum(String verifyNum) {
        this.verifyNum = verifyNum;
    }
}
