/*
 * Gson target shared by the point history and point-expiry calls: one envelope with totals,
 * per-kind sums and two row lists of the same PointData shape. Each list is null when its key is
 * absent.
 */
package com.galvetia.parecis.amore.obvora.dto.point;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Point history and point-expiry response: totals for the month, the sums by kind and the rows.
 */
public class Point extends CommonResponse {

    @SerializedName("response")
    public PointResponse response;

    public PointResponse getResponse() {
        return response;
    }

    public static class PointResponse {

        /**
         * Text, like the sums in PointSumMapData, while totalCount and the row points are ints.
         */
        @SerializedName("totalPoint")
        public String totalPoint;

        @SerializedName("totalCount")
        public int totalCount;

        /**
         * Reads 0 both when nothing expires and when the key is missing.
         */
        @SerializedName("expirationCount")
        public int expirationCount;

        /**
         * Null when absent; guard before calling its getters.
         */
        @SerializedName("pointSumMap")
        public PointSumMapData pointSumMap;

        /**
         * Both lists hold PointData; either one is null, not empty, when its key is missing.
         */
        @SerializedName("historyList")
        public List<PointData> historyList;

        @SerializedName("pointList")
        public List<PointData> pointList;

        public String getTotalPoint() {
            return totalPoint;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public int getExpirationCount() {
            return expirationCount;
        }

        public PointSumMapData getPointSumMap() {
            return pointSumMap;
        }

        public List<PointData> getHistoryList() {
            return historyList;
        }

        public List<PointData> getPointList() {
            return pointList;
        }
    }

    public static class PointSumMapData {

        /**
         * The sums arrive as strings, so any arithmetic on them needs parsing first.
         */
        @SerializedName("savePoint")
        public String savePoint;

        @SerializedName("usePoint")
        public String usePoint;

        @SerializedName("changePoint")
        public String changePoint;

        public String getSavePoint() {
            return savePoint;
        }

        public String getUsePoint() {
            return usePoint;
        }

        public String getChangePoint() {
            return changePoint;
        }
    }

    /**
     * One row: date is yyyyMMdd and time HHmmss; point is signed (negative for a use).
     */
    public static class PointData {

        /**
         * Eight digits (yyyyMMdd), with the time in a separate six-digit field, unlike
         * Clover.History, which packs both into one.
         */
        @SerializedName("date")
        public String date;

        @SerializedName("time")
        public String time;

        @SerializedName("count")
        public String count;

        @SerializedName("type")
        public String type;

        /**
         * Signed int, so summing the rows nets uses against saves.
         */
        @SerializedName("point")
        public int point;
    }
}
