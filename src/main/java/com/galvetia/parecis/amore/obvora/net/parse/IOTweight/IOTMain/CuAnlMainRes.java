/*
 * Carries one set of readings as Gson builds it from the reply, and the same class is used for the
 * single object and for each list element, so a field added here is read in both places. Gson
 * writes the public fields directly, so code placed in a setter does not run for parsed data. A
 * key absent from the JSON leaves its field at the Java default: null for Strings, 0 or 0.0 for
 * numbers.
 */
package com.galvetia.parecis.amore.obvora.net.parse.IOTweight.IOTMain;

import com.google.gson.annotations.SerializedName;

/**
 * Holds the fields read under the cuAnlMainRes and cuAnlMainResList keys of MainResponse; each
 * field binds to the JSON key named in its @SerializedName annotation.
 */
public class CuAnlMainRes {

    /**
     * The three analysis-time fields keep the raw text from the JSON with no date parsing, so any
     * ordering or comparison of them is left to the caller.
     */
    @SerializedName("bcmpAnlDt")
    public String bcmpAnlDt;
    @SerializedName("bcmpAnlYrwk")
    public String bcmpAnlYrwk;
    @SerializedName("bcmpAnlTime")
    public String bcmpAnlTime;
    /**
     * Double fields accept any JSON number, and an integer value such as 65 is read as 65.0.
     */
    @SerializedName("bwgt")
    public double bwgt;
    @SerializedName("bfatRt")
    public double bfatRt;
    @SerializedName("bwtrRt")
    public double bwtrRt;
    @SerializedName("bmiVl")
    public double bmiVl;
    /**
     * bhgt is an int, so only whole numbers parse: 170 is read as 170, while 170.5 makes the whole
     * parse fail with a JsonSyntaxException instead of being rounded.
     */
    @SerializedName("bhgt")
    public int bhgt;
    @SerializedName("bsmtCal")
    public double bsmtCal;
    @SerializedName("protbwgt")
    public double protbwgt;
    /**
     * Same int rule as bhgt, and a missing key gives 0, which cannot be told apart from a sent 0.
     */
    @SerializedName("bodyAge")
    public int bodyAge;
    @SerializedName("vfatIxnbVl")
    public double vfatIxnbVl;
    @SerializedName("protRt")
    public double protRt;
    @SerializedName("sfatRt")
    public double sfatRt;
    /**
     * A missing or JSON null plan leaves this field null, so callers must check it before using it
     * as text.
     */
    @SerializedName("fatControlPlan")
    public String fatControlPlan;	//체지방조절계획
    @SerializedName("msclControlPlan")
    public String msclControlPlan;	//근육조절계획
    @SerializedName("skmsRt")
    public double skmsRt;
    @SerializedName("skmsWgt")
    public double skmsWgt;
    @SerializedName("msclWgt")
    public double msclWgt;
    @SerializedName("boneWgt")
    public double boneWgt;
    @SerializedName("msclPrt")
    public double msclPrt;

    /**
     * Getters return the field as stored, with no conversion or default, the same value as reading
     * the public field.
     */
    public String getBcmpAnlDt() {
        return bcmpAnlDt;
    }

    public String getBcmpAnlTime() {
        return bcmpAnlTime;
    }

    public String getBcmpAnlYrwk() {
        return bcmpAnlYrwk;
    }

    public double getBfatRt() {
        return bfatRt;
    }

    public int getBhgt() {
        return bhgt;
    }

    public double getBmiVl() {
        return bmiVl;
    }

    public int getBodyAge() {
        return bodyAge;
    }

    public double getBoneWgt() {
        return boneWgt;
    }

    public double getBsmtCal() {
        return bsmtCal;
    }

    public double getBwgt() {
        return bwgt;
    }

    public double getBwtrRt() {
        return bwtrRt;
    }

    public String getFatControlPlan() {
        return fatControlPlan;
    }

    public String getMsclControlPlan() {
        return msclControlPlan;
    }

    public double getMsclPrt() {
        return msclPrt;
    }

    public double getMsclWgt() {
        return msclWgt;
    }

    public double getProtRt() {
        return protRt;
    }

    public double getProtbwgt() {
        return protbwgt;
    }

    public double getSfatRt() {
        return sfatRt;
    }

    public double getSkmsRt() {
        return skmsRt;
    }

    public double getSkmsWgt() {
        return skmsWgt;
    }

    public double getVfatIxnbVl() {
        return vfatIxnbVl;
    }

    /**
     * Setters replace the field with no checks, storing null Strings or any number as given.
     */
    public void setBcmpAnlDt(String bcmpAnlDt) {
        this.bcmpAnlDt = bcmpAnlDt;
    }

    public void setBcmpAnlTime(String bcmpAnlTime) {
        this.bcmpAnlTime = bcmpAnlTime;
    }

    public void setBcmpAnlYrwk(String bcmpAnlYrwk) {
        this.bcmpAnlYrwk = bcmpAnlYrwk;
    }

    public void setBfatRt(double bfatRt) {
        this.bfatRt = bfatRt;
    }

    public void setBhgt(int bhgt) {
        this.bhgt = bhgt;
    }

    public void setBmiVl(double bmiVl) {
        this.bmiVl = bmiVl;
    }

    public void setBodyAge(int bodyAge) {
        this.bodyAge = bodyAge;
    }

    public void setBoneWgt(double boneWgt) {
        this.boneWgt = boneWgt;
    }

    public void setBsmtCal(double bsmtCal) {
        this.bsmtCal = bsmtCal;
    }

    public void setBwgt(double bwgt) {
        this.bwgt = bwgt;
    }

    public void setBwtrRt(double bwtrRt) {
        this.bwtrRt = bwtrRt;
    }

    public void setFatControlPlan(String fatControlPlan) {
        this.fatControlPlan = fatControlPlan;
    }

    public void setMsclControlPlan(String msclControlPlan) {
        this.msclControlPlan = msclControlPlan;
    }

    public void setMsclPrt(double msclPrt) {
        this.msclPrt = msclPrt;
    }

    public void setMsclWgt(double msclWgt) {
        this.msclWgt = msclWgt;
    }

    public void setProtRt(double protRt) {
        this.protRt = protRt;
    }

    public void setProtbwgt(double protbwgt) {
        this.protbwgt = protbwgt;
    }

    public void setSfatRt(double sfatRt) {
        this.sfatRt = sfatRt;
    }

    public void setSkmsRt(double skmsRt) {
        this.skmsRt = skmsRt;
    }

    public void setSkmsWgt(double skmsWgt) {
        this.skmsWgt = skmsWgt;
    }

    /**
     * Only code that builds or edits an instance itself goes through these setters.
     */
    public void setVfatIxnbVl(double vfatIxnbVl) {
        this.vfatIxnbVl = vfatIxnbVl;
    }
}
