/*
 * Maps a JSON reply whose "response" object Gson deserializes into the nested IncentiveResponse,
 * alongside whatever CommonResponse declares. IncentiveResponse holds five int values and a list
 * of FriendBlockList elements, each carrying three more ints. Every field is public and annotated
 * with its JSON key, so Gson reads and writes the fields directly, and the getters and setters
 * only mirror them. Renaming a Java field is harmless, but changing a @SerializedName string
 * breaks the mapping.
 */
package com.galvetia.parecis.amore.obvora.net.parse.my.friendinvite;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * <pre>
 * 친구초대 안내 - 회원정보 조회
 *
 * </pre>
 *
 */
public class RegFriendIncentiveVo extends CommonResponse {

    /**
     * Stays null when the reply has no "response" key, so callers must check it before reading
     * IncentiveResponse.
     */
    @SerializedName("response")
    public IncentiveResponse response;

    public IncentiveResponse getResponse() {
        return response;
    }

    public void setResponse(IncentiveResponse response) {
        this.response = response;
    }

    /**
     * Declared as a non-static inner class, so code that builds one with new needs an enclosing
     * RegFriendIncentiveVo instance.
     */
    public class IncentiveResponse {
        /**
         * Int fields such as this stay 0 when their key is absent, so a zero cannot be told apart
         * from a missing value.
         */
        @SerializedName("clvrSumCnt")
        public int clvrSumCnt;

        @SerializedName("firstDayRate")
        public int firstDayRate;

        /**
         * Null when the key is missing and empty when the JSON array is empty; the elements keep
         * the order of the JSON array.
         */
        @SerializedName("friendBlockList")
        public List<FriendBlockList> friendBlockList;

        /**
         * Also a non-static inner class, nested inside IncentiveResponse, so creating one by hand
         * requires an IncentiveResponse instance.
         */
        public class FriendBlockList {
            @SerializedName("bgNum")
            public int bgNum;

            @SerializedName("clvrCo")
            public int clvrCo;

            @SerializedName("edNum")
            public int edNum;

            public int getBgNum() {
                return bgNum;
            }

            public void setBgNum(int bgNum) {
                this.bgNum = bgNum;
            }

            public int getClvrCo() {
                return clvrCo;
            }

            public void setClvrCo(int clvrCo) {
                this.clvrCo = clvrCo;
            }

            public int getEdNum() {
                return edNum;
            }

            public void setEdNum(int edNum) {
                this.edNum = edNum;
            }
        }

        @SerializedName("friendInviteCnt")
        public int friendInviteCnt;

        @SerializedName("secondDayRate")
        public int secondDayRate;

        @SerializedName("thirdDayRate")
        public int thirdDayRate;


        public int getClvrSumCnt() {
            return clvrSumCnt;
        }

        public void setClvrSumCnt(int clvrSumCnt) {
            this.clvrSumCnt = clvrSumCnt;
        }

        public int getFirstDayRate() {
            return firstDayRate;
        }

        public void setFirstDayRate(int firstDayRate) {
            this.firstDayRate = firstDayRate;
        }

        public List<FriendBlockList> getFriendBlockList() {
            return friendBlockList;
        }

        public void setFriendBlockList(List<FriendBlockList> friendBlockList) {
            this.friendBlockList = friendBlockList;
        }

        public int getFriendInviteCnt() {
            return friendInviteCnt;
        }

        public void setFriendInviteCnt(int friendInviteCnt) {
            this.friendInviteCnt = friendInviteCnt;
        }

        public int getSecondDayRate() {
            return secondDayRate;
        }

        public void setSecondDayRate(int secondDayRate) {
            this.secondDayRate = secondDayRate;
        }

        public int getThirdDayRate() {
            return thirdDayRate;
        }

        public void setThirdDayRate(int thirdDayRate) {
            this.thirdDayRate = thirdDayRate;
        }
    }
}
