package com.galvetia.parecis.amore.obvora.net.parse.IOTweight.IOTmgmt;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import e.g.d.a.c_2;

/**
 * Response body for updating customer info. It uses the same fields and keys as RegInsertCuInfo.
 */
public class RegUpdateCuInfo extends CommonResponse {

    @c_2("response")
    public UpdateCuResponse response;

    public UpdateCuResponse getResponse() {
        return response;
    }

    public void setResponse(UpdateCuResponse response) {
        this.response = response;
    }

    public class UpdateCuResponse {

        /**
         * Primitive fields: absent keys read as false and 0, which cannot be told apart from real
         * values.
         */
        @c_2("saveResult")
        public boolean saveResult;

        @c_2("caCustNo")
        public int caCustNo;

        @c_2("bhgt")
        public int bhgt;

        public int getBhgt() {
            return bhgt;
        }

        public int getCaCustNo() {
            return caCustNo;
        }

        public boolean isSaveResult() {
            return saveResult;
        }

        public void setBhgt(int bhgt) {
            this.bhgt = bhgt;
        }

        public void setCaCustNo(int caCustNo) {
            this.caCustNo = caCustNo;
        }

        public void setSaveResult(boolean saveResult) {
            this.saveResult = saveResult;
        }
    }
}
