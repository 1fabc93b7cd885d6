/*
 * Parses the inquiry-type code list for the customer center. The reply nests another object of
 * this same class under "response", and a caQustDtlTpList inside that object lands in the inner
 * instance. Callers therefore reach it through getResponseCaQustTpCdList().getCaQustDtlTpList().
 * The outer object's own list is filled only if the key also appears at the top level.
 */
package com.galvetia.parecis.amore.obvora.net.parse.my.usercenter;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 고객센터 -> 문의유형 리스트
 */
public class ResponseCaQustTpCdList extends CommonResponse {
    /**
     * This field has only a getter, so code that builds a reply by hand assigns the public field
     * directly.
     */
    @SerializedName("response") public ResponseCaQustTpCdList mResponseCaQustTpCdList;
    @SerializedName("caQustDtlTpList") public List<CaQustDtlTpList> caQustDtlTpList;


    public ResponseCaQustTpCdList getResponseCaQustTpCdList() {
        return mResponseCaQustTpCdList;
    }


    public List<CaQustDtlTpList> getCaQustDtlTpList() {
        return caQustDtlTpList;
    }

    public void setCaQustDtlTpList(List<CaQustDtlTpList> caQustDtlTpList) {
        this.caQustDtlTpList = caQustDtlTpList;
    }


    /**
     * CaQustDtlTpList is a static nested class, so it can be created without an outer instance.
     * Gson fills cdDscr, uppCd and uppCdNm, but they have no accessors and are read as public
     * fields.
     */
    public static class CaQustDtlTpList{
        @SerializedName("cd") public String cd;   //코드
        @SerializedName("cdDscr") public String cdDscr;   //코드설명
        @SerializedName("cdNm") public String cdNm;   //코드이름
        @SerializedName("parCd") public String parCd;  //코드그룹
        @SerializedName("parCdNm") public String parCdNm;  //그룹이름
        @SerializedName("uppCd") public String uppCd;
        @SerializedName("uppCdNm") public String uppCdNm;

        public String getCd() {
            return cd;
        }

        public void setCd(String cd) {
            this.cd = cd;
        }

        public String getCdNm() {
            return cdNm;
        }

        public void setCdNm(String cdNm) {
            this.cdNm = cdNm;
        }

        public String getParCd() {
            return parCd;
        }

        public void setParCd(String parCd) {
            this.parCd = parCd;
        }

        public String getParCdNm() {
            return parCdNm;
        }

        public void setParCdNm(String parCdNm) {
            this.parCdNm = parCdNm;
        }
    }



}
