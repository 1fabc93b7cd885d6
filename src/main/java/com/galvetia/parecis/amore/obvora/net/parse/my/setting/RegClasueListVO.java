/*
 * Parses the terms-agreement reply: the "response" object becomes ClauseListRes, which carries the
 * list of agreement history rows plus the DM and SMS consent flags and their dates. Each
 * ClauseList row records a history number, an ID, a record timestamp, a terms category code, an
 * agree flag and a change date. Both nested types are non-static inner classes, so each lives
 * inside an instance of its enclosing type. Callers reach the rows through
 * getResponse().getClauseList().
 */
package com.galvetia.parecis.amore.obvora.net.parse.my.setting;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RegClasueListVO extends CommonResponse {
    /**
     * This is null when the reply lacks a "response" object, so callers of getResponse() check it
     * before reading the consent fields.
     */
    @SerializedName("response")  public ClauseListRes response;

    public ClauseListRes getResponse() {
        return response;
    }

    public void setResponse(ClauseListRes response) {
        this.response = response;
    }

    public class ClauseListRes{
        /**
         * An absent key leaves this list null, while an empty JSON array gives an empty list.
         */
        @SerializedName("clauseList") public List<ClauseList> clauseList;         //클래스[]	약관동의 내역 목록
        @SerializedName("dmOptiDt")   public String dmOptiDt;                     //Date (yyyyMMdd)	DM 수신동의 일자
        /**
         * The flags and dates are plain strings, so a "Y" test must compare text and the dates
         * need parsing before any date arithmetic.
         */
        @SerializedName("dmOptiYn")   public String dmOptiYn;                     //Y/N	DM 수신동의 여부
        @SerializedName("smsOptiDt")  public String smsOptiDt;                    //Date (yyyyMMdd)	SMS 수신동의 일자
        @SerializedName("smsOptiYn")  public String smsOptiYn;                    //Y/N	SMS 수신동의 여부

        public List<ClauseList> getClauseList() {
            return clauseList;
        }

        public String getDmOptiDt() {
            return dmOptiDt;
        }

        public String getDmOptiYn() {
            return dmOptiYn;
        }

        public String getSmsOptiDt() {
            return smsOptiDt;
        }

        public String getSmsOptiYn() {
            return smsOptiYn;
        }

        public void setClauseList(List<ClauseList> clauseList) {
            this.clauseList = clauseList;
        }

        public void setDmOptiDt(String dmOptiDt) {
            this.dmOptiDt = dmOptiDt;
        }

        public void setDmOptiYn(String dmOptiYn) {
            this.dmOptiYn = dmOptiYn;
        }

        public void setSmsOptiDt(String smsOptiDt) {
            this.smsOptiDt = smsOptiDt;
        }

        public void setSmsOptiYn(String smsOptiYn) {
            this.smsOptiYn = smsOptiYn;
        }

        public class ClauseList{
            /**
             * As a primitive int, this stays 0 for a missing key or a JSON null, so 0 cannot be
             * told apart from an absent value.
             */
            @SerializedName("incsNo")    public int incsNo;                  //약관동의 이력번호
            @SerializedName("lschId")    public String lschId;               //ID
            @SerializedName("lschTsp")   public String lschTsp;              //record 생성일시
            @SerializedName("tcatCd")    public String tcatCd;               //약관구분코드
            /**
             * The agree flag is kept as the raw string rather than a boolean, so callers compare
             * it against the text value.
             */
            @SerializedName("tncAgrYn")  public String tncAgrYn;             //약관동의여부
            @SerializedName("tncaChgDt")  public String tncaChgDt;           //약관변경일시

            public int getIncsNo() {
                return incsNo;
            }

            public String getLschId() {
                return lschId;
            }

            public String getLschTsp() {
                return lschTsp;
            }

            public String getTcatCd() {
                return tcatCd;
            }

            public String getTncAgrYn() {
                return tncAgrYn;
            }

            public String getTncaChgDt() {
                return tncaChgDt;
            }

            public void setIncsNo(int incsNo) {
                this.incsNo = incsNo;
            }

            public void setLschId(String lschId) {
                this.lschId = lschId;
            }

            public void setLschTsp(String lschTsp) {
                this.lschTsp = lschTsp;
            }

            public void setTcatCd(String tcatCd) {
                this.tcatCd = tcatCd;
            }

            public void setTncAgrYn(String tncAgrYn) {
                this.tncAgrYn = tncAgrYn;
            }

            public void setTncaChgDt(String tncaChgDt) {
                this.tncaChgDt = tncaChgDt;
            }
        }
    }
}
