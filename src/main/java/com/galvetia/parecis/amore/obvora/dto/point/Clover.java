/*
 * Gson target for the clover history call: the common envelope from CommonResponse plus a response
 * object that holds the month's totals, the month list and the history rows.
 */
package com.galvetia.parecis.amore.obvora.dto.point;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Clover history response: the month's totals by kind, the selectable months and the rows.
 */
public class Clover extends CommonResponse {

    /**
     * Stays null if the body has no response key, so check it before calling getters on it.
     */
    @SerializedName("response")
    public CloverResponse response;

    public CloverResponse getResponse() {
        return response;
    }

    public static class CloverResponse {

        /**
         * Kept as text, unlike the int sums below, so it cannot be combined with them without
         * parsing.
         */
        @SerializedName("totalClover")
        public String totalClover;

        /**
         * A missing numeric key leaves these at 0, which looks the same as a real zero.
         */
        @SerializedName("saveClover")
        public int saveClover;

        @SerializedName("useClover")
        public int useClover;

        @SerializedName("changeClover")
        public int changeClover;

        @SerializedName("totalCount")
        public int totalCount;

        /** Months (yyyyMM) that hold history. */
        @SerializedName("monthList")
        public List<String> monthList;

        /**
         * Null, not empty, when the key is absent; the same holds for monthList.
         */
        @SerializedName("historyList")
        public List<History> historyList;

        public String getTotalClover() {
            return totalClover;
        }

        public int getSaveClover() {
            return saveClover;
        }

        public int getUseClover() {
            return useClover;
        }

        public int getChangeClover() {
            return changeClover;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public List<String> getMonthList() {
            return monthList;
        }

        public List<History> getHistoryList() {
            return historyList;
        }
    }

    /**
     * One row: date is yyyyMMddHHmmss; point is signed (negative for a use).
     */
    public static class History {

        /**
         * Fourteen digits per the class note, so date.substring(0, 8) gives the day and
         * substring(0, 6) gives the month key in the format monthList uses.
         */
        @SerializedName("date")
        public String date;

        /**
         * count and type are text; only point is numeric.
         */
        @SerializedName("count")
        public String count;

        @SerializedName("type")
        public String type;

        @SerializedName("point")
        public int point;
    }
}
