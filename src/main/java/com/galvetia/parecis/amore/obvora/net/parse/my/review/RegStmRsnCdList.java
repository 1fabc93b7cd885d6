/*
 * Parses a reply whose "response" key holds a JSON array of code entries into a list of StmRsnList
 * objects. Each entry has a group code, a code, a display name and two attribute values. Callers
 * walk getResponse() to read each entry's code and name.
 */
package com.galvetia.parecis.amore.obvora.net.parse.my.review;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RegStmRsnCdList extends CommonResponse {
    /**
     * This is null when the reply has no "response" key or sends it as null; an empty JSON array
     * yields an empty list.
     */
    @SerializedName("response")  public List<StmRsnList> response;

    public List<StmRsnList> getResponse() {
        return response;
    }

    public void setResponse(List<StmRsnList> response) {
        this.response = response;
    }

    /**
     * StmRsnList is an inner class tied to an enclosing RegStmRsnCdList, and Gson fills its five
     * fields by their JSON key names.
     */
    public class StmRsnList{
        @SerializedName("attrVl1")  public String attrVl1;
        @SerializedName("attrVl2")  public String attrVl2;
        @SerializedName("cd")       public String cd;
        @SerializedName("cdNm")     public String cdNm;
        @SerializedName("grpCd")    public String grpCd;

        public String getAttrVl1() {
            return attrVl1;
        }

        public String getAttrVl2() {
            return attrVl2;
        }

        public String getCd() {
            return cd;
        }

        public String getCdNm() {
            return cdNm;
        }

        public String getGrpCd() {
            return grpCd;
        }

        public void setAttrVl1(String attrVl1) {
            this.attrVl1 = attrVl1;
        }

        public void setAttrVl2(String attrVl2) {
            this.attrVl2 = attrVl2;
        }

        public void setCd(String cd) {
            this.cd = cd;
        }

        public void setCdNm(String cdNm) {
            this.cdNm = cdNm;
        }

        public void setGrpCd(String grpCd) {
            this.grpCd = grpCd;
        }
    }
}
