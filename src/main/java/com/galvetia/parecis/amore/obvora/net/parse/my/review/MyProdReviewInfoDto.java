/*
 * Holds one product review record as Gson maps it from JSON: order and member keys, product name,
 * brand and option, an image list, purchase and registration times, a review-written flag and a
 * nested ProductReviewDTO. The same type is also the payload under the "response" key, so a reply
 * envelope and each entry of RegReviewList's list share one shape. When a reply wraps the data,
 * callers read it through getResponse(). Fields are public and also have getter and setter pairs,
 * so both routes reach the same value.
 */
package com.galvetia.parecis.amore.obvora.net.parse.my.review;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;
import com.galvetia.parecis.amore.obvora.net.parse.market.model.ProductReviewDTO;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Because the class implements Serializable, writing an object with Java serialization also needs
 * ProductReviewDTO to be serializable whenever prodReviewInfo is non-null, or the write throws
 * NotSerializableException.
 */
public class MyProdReviewInfoDto extends CommonResponse implements Serializable {
    @SerializedName("caOdrNo")       public String caOdrNo;
    @SerializedName("mbrSn")         public String mbrSn;
    @SerializedName("optionPrdNm")   public String optionPrdNm;           //옵션상품명
    /**
     * The empty-string defaults here and on prdBrandNm and prdNm hold only when the key is absent.
     * An explicit JSON null replaces them with null, so callers still check for null.
     */
    @SerializedName("prchaseDt")     public String prchaseDt = "";        //구매일자
    @SerializedName("prdBrandNm")    public String prdBrandNm = "";
    @SerializedName("prdImgList")    public ArrayList<String> prdImgList;
    @SerializedName("prdNm")         public String prdNm = "";            //상품명
    @SerializedName("prdSn")         public String prdSn;
    @SerializedName("prodReviewInfo")public ProductReviewDTO prodReviewInfo;
    /**
     * This field is self-typed: it holds a nested object of this same shape, which may carry its
     * own "response" key, so the nesting depth follows the JSON.
     */
    @SerializedName("response")      public MyProdReviewInfoDto response;
    @SerializedName("rgsDttm")       public String rgsDttm;               //등록일시
    @SerializedName("userRevwYn")    public String userRevwYn;            //리뷰작성유무

    /**
     * This field has no getter or setter, so code reads and writes the public field directly.
     */
    @SerializedName("prdMgntBsenNm") public String prdMgntBsenNm;         //상품경영브랜드명

    public String getCaOdrNo() {
        return caOdrNo;
    }

    public String getMbrSn() {
        return mbrSn;
    }

    public String getOptionPrdNm() {
        return optionPrdNm;
    }

    public String getPrchaseDt() {
        return prchaseDt;
    }

    public String getPrdBrandNm() {
        return prdBrandNm;
    }

    public ArrayList<String> getPrdImgList() {
        return prdImgList;
    }

    public String getPrdNm() {
        return prdNm;
    }

    public String getPrdSn() {
        return prdSn;
    }

    public ProductReviewDTO getProdReviewInfo() {
        return prodReviewInfo;
    }

    public MyProdReviewInfoDto getResponse() {
        return response;
    }

    public String getRgsDttm() {
        return rgsDttm;
    }

    public String getUserRevwYn() {
        return userRevwYn;
    }

    public void setCaOdrNo(String caOdrNo) {
        this.caOdrNo = caOdrNo;
    }

    public void setMbrSn(String mbrSn) {
        this.mbrSn = mbrSn;
    }

    public void setOptionPrdNm(String optionPrdNm) {
        this.optionPrdNm = optionPrdNm;
    }

    public void setPrchaseDt(String prchaseDt) {
        this.prchaseDt = prchaseDt;
    }

    public void setPrdBrandNm(String prdBrandNm) {
        this.prdBrandNm = prdBrandNm;
    }

    public void setPrdImgList(ArrayList<String> prdImgList) {
        this.prdImgList = prdImgList;
    }

    public void setPrdNm(String prdNm) {
        this.prdNm = prdNm;
    }

    public void setPrdSn(String prdSn) {
        this.prdSn = prdSn;
    }

    public void setProdReviewInfo(ProductReviewDTO prodReviewInfo) {
        this.prodReviewInfo = prodReviewInfo;
    }

    public void setResponse(MyProdReviewInfoDto response) {
        this.response = response;
    }

    public void setRgsDttm(String rgsDttm) {
        this.rgsDttm = rgsDttm;
    }

    public void setUserRevwYn(String userRevwYn) {
        this.userRevwYn = userRevwYn;
    }
}
