/*
 * Models a reservation lookup reply whose JSON "result" object becomes a ResultResponse, which in
 * turn nests a StatisticsResponse under "statistics". Fields are public and have no accessors, so
 * callers read them directly once Gson fills them.
 */
package com.galvetia.parecis.amore.obvora.net.parse.gripmini;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ReservationsVO extends CommonResponse {

    @SerializedName(value = "result")
    public ResultResponse result;

    /**
     * Declared as an inner, non-static class, so code outside ReservationsVO that creates one
     * needs an enclosing instance.
     */
    public class ResultResponse {

        @SerializedName(value = "reservationId")
        public String reservationId;

        @SerializedName(value = "title")
        public String title;

        @SerializedName(value = "description")
        public String description;

        @SerializedName(value = "coverUrl")
        public String coverUrl;

        @SerializedName(value = "start")
        public String start;

        @SerializedName(value = "end")
        public String end;

        @SerializedName(value = "userCode")
        public String userCode;

        /**
         * A missing key leaves 0, which cannot be told apart from a sent 0.
         */
        @SerializedName(value = "state")
        public int state;

        @SerializedName(value = "statistics")
        public StatisticsResponse statistics;
    }

    public class StatisticsResponse {

        @SerializedName(value = "accUserCount")
        public int accUserCount;

        @SerializedName(value = "accViewCount")
        public int accViewCount;

        @SerializedName(value = "accDuration")
        public int accDuration;

        /**
         * Held as a long, unlike the int counters above, so values past the int range still parse.
         */
        @SerializedName(value = "startedAt")
        public long startedAt;

        @SerializedName(value = "endedAt")
        public long endedAt;

        @SerializedName(value = "contentIds")
        public ArrayList<String> contentIds;
    }
}
