/*
 * Serializable Gson holder for one review row, used in both ProductReview's reviewList and
 * ProductDTO's reviewList. Every field has a plain getter and setter, so code can read it as a
 * bean or fill it without JSON. Alongside the full and simple review text and the image URL list,
 * it carries product and order keys, several string flags and a separate mngCmnt group.
 */
package com.galvetia.parecis.amore.obvora.net.parse.market.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ProductReviewDTO implements Serializable {

    @SerializedName("brndNm")
    public String brndNm;

    @SerializedName("prdNm")
    public String prdNm;

    @SerializedName("mbrNicnm")
    public String mbrNicnm;

    /**
     * Dates stay as the raw strings sent, and nothing here parses them, so any format handling
     * falls to the callers.
     */
    @SerializedName("rgsDttm")
    public String rgsDttm;

    @SerializedName("prdRevwCts")
    public String prdRevwCts;

    @SerializedName("prdRevwCtsSimple")
    public String prdRevwCtsSimple;

    @SerializedName("prdRevwSn")
    public String prdRevwSn;

    /**
     * The list is stored exactly as Gson or the setter supplies it and is null when the key is
     * absent. The getter returns that same list, so changes made through it show up in this
     * object.
     */
    @SerializedName("reviewImgList")
    public List<String> reviewImgList;

    @SerializedName("prdSn")
    public String prdSn;

    @SerializedName("caOdrNo")
    public String caOdrNo;

    @SerializedName("bestRevwYn")
    public String bestRevwYn;

    @SerializedName("userRevwYn")
    public String userRevwYn;

    @SerializedName("delPsbYn")
    public String delPsbYn;

    /**
     * The four mngCmnt fields form their own group. mngCmntUsgYn is read as sent, and nothing in
     * this class ties the other three to its value.
     */
    @SerializedName("mngCmntName")
    public String mngCmntName;

    @SerializedName("mngCmntTxt")
    public String mngCmntTxt;

    @SerializedName("mngCmntRgsDttm")
    public String mngCmntRgsDttm;

    @SerializedName("mngCmntUsgYn")
    public String mngCmntUsgYn;

    /**
     * This is the only field with a default, set in the constructor rather than at the
     * declaration. Gson calls this no-arg constructor, so a missing key leaves "" instead of null,
     * but an explicit JSON null still replaces it.
     */
    @SerializedName("profileImgUrl")
    public String profileImgUrl;

    /**
     * Keep this no-arg constructor if others are added. Without it, Gson builds instances without
     * running any constructor, and profileImgUrl would stay null for absent keys.
     */
    public ProductReviewDTO() {
        this.profileImgUrl = "";
    }

    public String getBestRevwYn() {
        return bestRevwYn;
    }

    public String getBrndNm() {
        return brndNm;
    }

    public String getCaOdrNo() {
        return caOdrNo;
    }

    public String getDelPsbYn() {
        return delPsbYn;
    }

    public String getMbrNicnm() {
        return mbrNicnm;
    }

    public String getMngCmntName() {
        return mngCmntName;
    }

    public String getMngCmntRgsDttm() {
        return mngCmntRgsDttm;
    }

    public String getMngCmntTxt() {
        return mngCmntTxt;
    }

    public String getMngCmntUsgYn() {
        return mngCmntUsgYn;
    }

    public String getPrdNm() {
        return prdNm;
    }

    public String getPrdRevwCts() {
        return prdRevwCts;
    }

    public String getPrdRevwCtsSimple() {
        return prdRevwCtsSimple;
    }

    public String getPrdRevwSn() {
        return prdRevwSn;
    }

    public String getPrdSn() {
        return prdSn;
    }

    public String getProfileImgUrl() {
        return profileImgUrl;
    }

    public List<String> getReviewImgList() {
        return reviewImgList;
    }

    public String getRgsDttm() {
        return rgsDttm;
    }

    public String getUserRevwYn() {
        return userRevwYn;
    }

    public void setBestRevwYn(String bestRevwYn) {
        this.bestRevwYn = bestRevwYn;
    }

    public void setBrndNm(String brndNm) {
        this.brndNm = brndNm;
    }

    public void setCaOdrNo(String caOdrNo) {
        this.caOdrNo = caOdrNo;
    }

    public void setDelPsbYn(String delPsbYn) {
        this.delPsbYn = delPsbYn;
    }

    public void setMbrNicnm(String mbrNicnm) {
        this.mbrNicnm = mbrNicnm;
    }

    public void setMngCmntName(String mngCmntName) {
        this.mngCmntName = mngCmntName;
    }

    public void setMngCmntRgsDttm(String mngCmntRgsDttm) {
        this.mngCmntRgsDttm = mngCmntRgsDttm;
    }

    public void setMngCmntTxt(String mngCmntTxt) {
        this.mngCmntTxt = mngCmntTxt;
    }

    public void setMngCmntUsgYn(String mngCmntUsgYn) {
        this.mngCmntUsgYn = mngCmntUsgYn;
    }

    public void setPrdNm(String prdNm) {
        this.prdNm = prdNm;
    }

    public void setPrdRevwCts(String prdRevwCts) {
        this.prdRevwCts = prdRevwCts;
    }

    public void setPrdRevwCtsSimple(String prdRevwCtsSimple) {
        this.prdRevwCtsSimple = prdRevwCtsSimple;
    }

    public void setPrdRevwSn(String prdRevwSn) {
        this.prdRevwSn = prdRevwSn;
    }

    public void setPrdSn(String prdSn) {
        this.prdSn = prdSn;
    }

    public void setProfileImgUrl(String profileImgUrl) {
        this.profileImgUrl = profileImgUrl;
    }

    public void setReviewImgList(List<String> reviewImgList) {
        this.reviewImgList = reviewImgList;
    }

    public void setRgsDttm(String rgsDttm) {
        this.rgsDttm = rgsDttm;
    }

    public void setUserRevwYn(String userRevwYn) {
        this.userRevwYn = userRevwYn;
    }
}
