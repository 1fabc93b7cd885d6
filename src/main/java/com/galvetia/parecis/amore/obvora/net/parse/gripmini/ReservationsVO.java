package com.galvetia.parecis.amore.obvora.net.parse.gripmini;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import e.g.d.a.c_2;

import java.util.ArrayList;

/**
 * Not Serializable, unlike ResponseGripMini, and its payload sits under "result" rather than
 * "response".
 */
public class ReservationsVO extends CommonResponse {

    /**
     * Null when the payload carries no "result" object.
     */
    @c_2(value = "result")
    public ResultResponse result;

    /**
     * Non-static inner class, so each instance holds a reference to an enclosing ReservationsVO;
     * creating one outside needs an outer instance.
     */
    public class ResultResponse {

        @c_2(value = "reservationId")
        public String reservationId;

        @c_2(value = "title")
        public String title;

        @c_2(value = "description")
        public String description;

        @c_2(value = "coverUrl")
        public String coverUrl;

        /**
         * Start and end are kept as strings here, while the statistics use long values for
         * startedAt and endedAt.
         */
        @c_2(value = "start")
        public String start;

        @c_2(value = "end")
        public String end;

        @c_2(value = "userCode")
        public String userCode;

        /**
         * Primitive int; a missing "state" reads as 0.
         */
        @c_2(value = "state")
        public int state;

        @c_2(value = "statistics")
        public StatisticsResponse statistics;
    }

    /**
     * Also a non-static inner class tied to an enclosing ReservationsVO instance.
     */
    public class StatisticsResponse {

        @c_2(value = "accUserCount")
        public int accUserCount;

        @c_2(value = "accViewCount")
        public int accViewCount;

        @c_2(value = "accDuration")
        public int accDuration;

        /**
         * Long, since these values may exceed the int range; absent keys read as 0.
         */
        @c_2(value = "startedAt")
        public long startedAt;

        @c_2(value = "endedAt")
        public long endedAt;

        /**
         * Null when the key is absent rather than an empty list.
         */
        @c_2(value = "contentIds")
        public ArrayList<String> contentIds;
    }
}
