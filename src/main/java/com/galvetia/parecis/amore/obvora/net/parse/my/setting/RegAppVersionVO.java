/*
 * Maps the app version reply: Gson reads the "response" object into MyVersion, whose curr_version
 * and os_type keep the JSON key names unchanged as field and accessor names.
 */
package com.galvetia.parecis.amore.obvora.net.parse.my.setting;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import com.google.gson.annotations.SerializedName;

public class RegAppVersionVO extends CommonResponse {
    @SerializedName("response")  public MyVersion response;

    public MyVersion getResponse() {
        return response;
    }

    public void setResponse(MyVersion response) {
        this.response = response;
    }

    public class MyVersion {
        /**
         * The version is kept as text, so ordering it against any other version is left to the
         * caller's own comparison.
         */
        @SerializedName("curr_version")  public String curr_version;
        @SerializedName("os_type")       public String os_type;

        public String getCurr_version() {
            return curr_version;
        }

        public String getOs_type() {
            return os_type;
        }

        public void setCurr_version(String curr_version) {
            this.curr_version = curr_version;
        }

        public void setOs_type(String os_type) {
            this.os_type = os_type;
        }
    }
}
