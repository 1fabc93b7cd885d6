package com.galvetia.parecis.amore.obvora.net.parse.IOTweight.IOTmgmt;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import e.g.d.a.c_2;

/**
 * Response body for order info, with the payload under the "response" key.
 */
public class RegOrderInfo extends CommonResponse {

    @c_2("response")
    public OdrDlsRes response;

    public OdrDlsRes getResponse() {
        return response;
    }

    public void setResponse(OdrDlsRes response) {
        this.response = response;
    }

    public class OdrDlsRes {

        /**
         * termAgreeNeedYn and prdSn start as empty strings, so they stay non-null unless the
         * payload carries an explicit null. They have no getters or setters and are read only
         * through the public fields.
         */
        @c_2("termAgreeNeedYn")
        public String termAgreeNeedYn = "";

        @c_2("prdSn")
        public String prdSn = "";

        /**
         * These three have no default and are null when their keys are absent.
         */
        @c_2("odrOnYn")
        public String odrOnYn;

        @c_2("odrYn")
        public String odrYn;

        @c_2("odrNo")
        public String odrNo;

        public String getOdrNo() {
            return odrNo;
        }

        public String getOdrOnYn() {
            return odrOnYn;
        }

        public String getOdrYn() {
            return odrYn;
        }

        public void setOdrNo(String odrNo) {
            this.odrNo = odrNo;
        }

        public void setOdrOnYn(String odrOnYn) {
            this.odrOnYn = odrOnYn;
        }

        public void setOdrYn(String odrYn) {
            this.odrYn = odrYn;
        }
    }

}
