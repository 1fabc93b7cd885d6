package com.galvetia.parecis.amore.obvora.net.parse.IOTweight.IOTMain;

import e.g.d.a.c_2;

/**
 * Holds the fields read under the cuAnlMainRes and cuAnlMainResList keys of MainResponse; each
 * field binds to the JSON key named in its c_2 annotation.
 */
public class CuAnlMainRes {

    /**
     * Date, week and time arrive as strings and are kept unparsed, so any format checks or
     * conversions happen wherever they are read.
     */
    @c_2("bcmpAnlDt")
    public String bcmpAnlDt;
    @c_2("bcmpAnlYrwk")
    public String bcmpAnlYrwk;
    @c_2("bcmpAnlTime")
    public String bcmpAnlTime;
    /**
     * Numeric fields are primitives, so a key absent from the payload leaves 0 or 0.0 rather than
     * null; callers cannot tell a missing value from a real zero.
     */
    @c_2("bwgt")
    public double bwgt;
    @c_2("bfatRt")
    public double bfatRt;
    @c_2("bwtrRt")
    public double bwtrRt;
    @c_2("bmiVl")
    public double bmiVl;
    /**
     * bhgt and bodyAge are int while the other measurements are double, so a fractional value sent
     * under these keys would not fit.
     */
    @c_2("bhgt")
    public int bhgt;
    @c_2("bsmtCal")
    public double bsmtCal;
    /**
     * The key is all lower case, protbwgt, unlike the camel case keys around it; the annotation
     * string must match the payload exactly.
     */
    @c_2("protbwgt")
    public double protbwgt;
    @c_2("bodyAge")
    public int bodyAge;
    @c_2("vfatIxnbVl")
    public double vfatIxnbVl;
    @c_2("protRt")
    public double protRt;
    @c_2("sfatRt")
    public double sfatRt;
    /**
     * Plan texts are strings and stay null when the key is absent.
     */
    @c_2("fatControlPlan")
    public String fatControlPlan;	//체지방조절계획
    @c_2("msclControlPlan")
    public String msclControlPlan;	//근육조절계획
    @c_2("skmsRt")
    public double skmsRt;
    @c_2("skmsWgt")
    public double skmsWgt;
    @c_2("msclWgt")
    public double msclWgt;
    @c_2("boneWgt")
    public double boneWgt;
    @c_2("msclPrt")
    public double msclPrt;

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

    public void setVfatIxnbVl(double vfatIxnbVl) {
        this.vfatIxnbVl = vfatIxnbVl;
    }
}
