/*
 * Gson-mapped holder for the nine fields of an SMS certification request, each written under its
 * annotated key. Fields are public, so the getters and setters read and write the same values
 * directly and add no checks.
 */
package com.galvetia.parecis.amore.obvora.net.request.cert;

import com.google.gson.annotations.SerializedName;

public class SendCertSmsModel {

    @SerializedName("telecom")
    public String telecom;

    @SerializedName("mbrId")
    public String mbrId;

    @SerializedName("name")
    public String name;

    /**
     * nation and gender are ints, so an unset one is serialized as 0 rather than left out, unlike
     * the String fields, which Gson omits when null by default.
     */
    @SerializedName("nation")
    public int nation;

    @SerializedName("rsaPub")
    public String rsaPub;

    @SerializedName("phoneNum")
    public String phoneNum;

    /**
     * Kept as a String, so its format is whatever the caller sets; nothing here checks it.
     */
    @SerializedName("birth")
    public String birth;

    @SerializedName("certificateType")
    public String certificateType;

    @SerializedName("gender")
    public int gender;

    public String getBirth() {
        return birth;
    }

    public String getCertificateType() {
        return certificateType;
    }

    public int getGender() {
        return gender;
    }

    public String getMbrId() {
        return mbrId;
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

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public void setCertificateType(String certificateType) {
        this.certificateType = certificateType;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setMbrId(String mbrId) {
        this.mbrId = mbrId;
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
}
