/*
 * Gson target whose "response" key holds a JSON array rather than an object, so it maps straight
 * to a list of DeliveryMessage code and description pairs. The setters on both levels let code
 * build or replace the list and its entries without parsing any JSON.
 */
package com.galvetia.parecis.amore.obvora.net.parse.market.model;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeliveryMessageDto extends CommonResponse {

    @SerializedName("response")
    public List<DeliveryMessage> response;

    public List<DeliveryMessage> getResponse() {
        return response;
    }

    public void setResponse(List<DeliveryMessage> response) {
        this.response = response;
    }

    /**
     * Both fields are plain strings with no defaults, so they are null when their keys are absent.
     */
    public static class DeliveryMessage {

        @SerializedName("cd")
        public String cd;

        @SerializedName("dscr")
        public String dscr;

        public String getCd() {
            return cd;
        }

        public String getDscr() {
            return dscr;
        }

        public void setCd(String cd) {
            this.cd = cd;
        }

        public void setDscr(String dscr) {
            this.dscr = dscr;
        }
    }

}
