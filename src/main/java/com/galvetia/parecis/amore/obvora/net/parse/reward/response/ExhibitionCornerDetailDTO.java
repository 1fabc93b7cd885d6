/*
 * Holds one item inside a display corner. Besides string metadata that also appears on the parent
 * corner (dspyCrnrSn, dspySqn, useYn and the registrar and update fields), it has one slot per
 * item kind: bannerDTO, productDTO, contentsDTO, attendanceDTO, the two friend maps, scratchDTO,
 * quizDTO and iotScaleAttendanceDTO. Gson fills a slot only when the response carries its key, so
 * the other slots stay null and a reader must test them for null. The type field is written
 * through setType. The nested BannerDTO is a separate Gson model, while the bannerDTO field is
 * typed PrdBannerDTO.
 */
package com.galvetia.parecis.amore.obvora.net.parse.reward.response;

import com.galvetia.parecis.amore.obvora.net.parse.market.model.PrdBannerDTO;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class ExhibitionCornerDetailDTO {

    @SerializedName("dspySn")
    public String dspySn;

    /**
     * Uses the same JSON key as ExhibitionCornerDTO.dspyCrnrSn. Both are kept as strings, so
     * compare them with equals rather than ==.
     */
    @SerializedName("dspyCrnrSn")
    public String dspyCrnrSn;

    @SerializedName("dspyCrnrSmclCd")
    public String dspyCrnrSmclCd;

    @SerializedName("dspyCrnrSmclSn")
    public String dspyCrnrSmclSn;

    /**
     * Read as a String, not a number, so sorting items by it as text puts "10" before "9"; parse
     * it before using it as an order.
     */
    @SerializedName("dspySqn")
    public String dspySqn;

    @SerializedName("dspyTl")
    public String dspyTl;

    /**
     * Flags such as dspyYn and useYn are raw strings with no default, so a missing key gives null;
     * "Y".equals(dspyYn) reads the flag without a NullPointerException in that case.
     */
    @SerializedName("dspyYn")
    public String dspyYn;

    /**
     * dspyBgDttm and dspyEdDttm stay in the server's string form; nothing in this class parses
     * them or checks that the start comes before the end.
     */
    @SerializedName("dspyBgDttm")
    public String dspyBgDttm;

    @SerializedName("dspyEdDttm")
    public String dspyEdDttm;

    @SerializedName("useYn")
    public String useYn;

    @SerializedName("rgtrSn")
    public String rgtrSn;

    @SerializedName("rgsDttm")
    public String rgsDttm;

    @SerializedName("updrSn")
    public String updrSn;

    @SerializedName("updDttm")
    public String updDttm;
    /**
     * 이미지
     */
    @SerializedName("bannerDTO")
    public PrdBannerDTO bannerDTO;

    /**
     * 상품
     */
    @SerializedName("productDTO")
    public ResponseProductDTO productDTO;

    /**
     * 컨텐츠
     */
    @SerializedName("contentsDTO")
    public ResponseContentsDTO contentsDTO;

    /**
     * 출석
     */
    @SerializedName("attendanceDTO")
    public ResponseAttendance attendanceDTO;

    /**
     * 친구 추천
     */
    @SerializedName("friendRecommendationDTO")
    public Map<String, String> friendRecommendationDTO;

    /**
     * 친구 보상
     */
    @SerializedName("friendCompensationDTO")
    public Map<String, String> friendCompensationDTO;

    /**
     * 스크래치
     */
    @SerializedName("scratchDTO")
    public ResponseScratchDTO scratchDTO;

    /**
     * 퀴즈
     */
    @SerializedName("quizDTO")
    public ResponseQuizDTO quizDTO;

    /**
     * 체성분미션
     */
    @SerializedName("iotScaleAttendanceDTO")
    public ResponseIOTDTO iotScaleAttendanceDTO;

    /**
     * 항목 구분 type
     */
    public String type;


    public ResponseAttendance getAttendanceDTO() {
        return attendanceDTO;
    }

    public PrdBannerDTO getBannerDTO() {
        return bannerDTO;
    }

    public ResponseContentsDTO getContentsDTO() {
        return contentsDTO;
    }

    public String getDspyBgDttm() {
        return dspyBgDttm;
    }

    public String getDspyCrnrSmclCd() {
        return dspyCrnrSmclCd;
    }

    public String getDspyCrnrSmclSn() {
        return dspyCrnrSmclSn;
    }

    public String getDspyCrnrSn() {
        return dspyCrnrSn;
    }

    public String getDspyEdDttm() {
        return dspyEdDttm;
    }

    public String getDspySn() {
        return dspySn;
    }

    public String getDspySqn() {
        return dspySqn;
    }

    public String getDspyTl() {
        return dspyTl;
    }

    public String getDspyYn() {
        return dspyYn;
    }

    /**
     * Returns the Map that Gson built, not a copy, so a change made through it is seen by every
     * holder of this item. Null when the response has no friendCompensationDTO key.
     */
    public Map<String, String> getFriendCompensationDTO() {
        return friendCompensationDTO;
    }

    /**
     * Same as the compensation map: the stored reference is returned as is, and it is null when
     * the key is missing.
     */
    public Map<String, String> getFriendRecommendationDTO() {
        return friendRecommendationDTO;
    }

    /**
     * Null unless the response carried iotScaleAttendanceDTO; when present, its int reward count
     * reads 0 if the server left that key out.
     */
    public ResponseIOTDTO getIotScaleAttendanceDTO() {
        return iotScaleAttendanceDTO;
    }

    public ResponseProductDTO getProductDTO() {
        return productDTO;
    }

    public ResponseQuizDTO getQuizDTO() {
        return quizDTO;
    }

    public String getRgsDttm() {
        return rgsDttm;
    }

    public String getRgtrSn() {
        return rgtrSn;
    }

    public ResponseScratchDTO getScratchDTO() {
        return scratchDTO;
    }

    /**
     * type has no @SerializedName, so it is never filled from the response and stays null until setType
     * is called.
     */
    public String getType() {
        return type;
    }

    public String getUpdDttm() {
        return updDttm;
    }

    public String getUpdrSn() {
        return updrSn;
    }

    public String getUseYn() {
        return useYn;
    }

    public void setAttendanceDTO(ResponseAttendance attendanceDTO) {
        this.attendanceDTO = attendanceDTO;
    }

    public void setBannerDTO(PrdBannerDTO bannerDTO) {
        this.bannerDTO = bannerDTO;
    }

    public void setContentsDTO(ResponseContentsDTO contentsDTO) {
        this.contentsDTO = contentsDTO;
    }

    public void setDspyBgDttm(String dspyBgDttm) {
        this.dspyBgDttm = dspyBgDttm;
    }

    public void setDspyCrnrSmclCd(String dspyCrnrSmclCd) {
        this.dspyCrnrSmclCd = dspyCrnrSmclCd;
    }

    public void setDspyCrnrSmclSn(String dspyCrnrSmclSn) {
        this.dspyCrnrSmclSn = dspyCrnrSmclSn;
    }

    public void setDspyCrnrSn(String dspyCrnrSn) {
        this.dspyCrnrSn = dspyCrnrSn;
    }

    public void setDspyEdDttm(String dspyEdDttm) {
        this.dspyEdDttm = dspyEdDttm;
    }

    public void setDspySn(String dspySn) {
        this.dspySn = dspySn;
    }

    public void setDspySqn(String dspySqn) {
        this.dspySqn = dspySqn;
    }

    public void setDspyTl(String dspyTl) {
        this.dspyTl = dspyTl;
    }

    public void setDspyYn(String dspyYn) {
        this.dspyYn = dspyYn;
    }

    public void setFriendCompensationDTO(Map<String, String> friendCompensationDTO) {
        this.friendCompensationDTO = friendCompensationDTO;
    }

    public void setFriendRecommendationDTO(Map<String, String> friendRecommendationDTO) {
        this.friendRecommendationDTO = friendRecommendationDTO;
    }

    public void setIotScaleAttendanceDTO(ResponseIOTDTO iotScaleAttendanceDTO) {
        this.iotScaleAttendanceDTO = iotScaleAttendanceDTO;
    }

    public void setProductDTO(ResponseProductDTO productDTO) {
        this.productDTO = productDTO;
    }

    public void setQuizDTO(ResponseQuizDTO quizDTO) {
        this.quizDTO = quizDTO;
    }

    public void setRgsDttm(String rgsDttm) {
        this.rgsDttm = rgsDttm;
    }

    public void setRgtrSn(String rgtrSn) {
        this.rgtrSn = rgtrSn;
    }

    public void setScratchDTO(ResponseScratchDTO scratchDTO) {
        this.scratchDTO = scratchDTO;
    }

    /**
     * No check is made on the value, and passing null sets type back to null.
     */
    public void setType(String type) {
        this.type = type;
    }

    public void setUpdDttm(String updDttm) {
        this.updDttm = updDttm;
    }

    public void setUpdrSn(String updrSn) {
        this.updrSn = updrSn;
    }

    public void setUseYn(String useYn) {
        this.useYn = useYn;
    }


    /**
     * 배너DTO
     */
    public static class BannerDTO {
        /**
         * BannerDTO keeps every value as a string, including bnrSn and imgGrpId, and its fields
         * are filled only from the keys named in their annotations.
         */
        @SerializedName("bnrSn")
        public String bnrSn;

        @SerializedName("dspyYn")
        public String dspyYn;

        @SerializedName("bnrNm")
        public String bnrNm;

        /**
         * banrTtl1 and banrTtl2 are read independently, so either one may be null while the other
         * is set.
         */
        @SerializedName("banrTtl1")
        public String banrTtl1;

        @SerializedName("banrTtl2")
        public String banrTtl2;

        @SerializedName("imgGrpId")
        public String imgGrpId;

        /**
         * Kept as the raw code string; no mapping to a screen happens in this class.
         */
        @SerializedName("mvmScrnTyCd")
        public String mvmScrnTyCd;

        @SerializedName("useYn")
        public String useYn;

        @SerializedName("rgtrSn")
        public String rgtrSn;

        @SerializedName("rgsDttm")
        public String rgsDttm;

        public String getBanrTtl1() {
            return banrTtl1;
        }

        public String getBanrTtl2() {
            return banrTtl2;
        }

        public String getBnrNm() {
            return bnrNm;
        }

        public String getBnrSn() {
            return bnrSn;
        }

        public String getDspyYn() {
            return dspyYn;
        }

        public String getImgGrpId() {
            return imgGrpId;
        }

        public String getMvmScrnTyCd() {
            return mvmScrnTyCd;
        }

        public String getRgsDttm() {
            return rgsDttm;
        }

        public String getRgtrSn() {
            return rgtrSn;
        }

        public String getUseYn() {
            return useYn;
        }

        public void setBanrTtl1(String banrTtl1) {
            this.banrTtl1 = banrTtl1;
        }

        public void setBanrTtl2(String banrTtl2) {
            this.banrTtl2 = banrTtl2;
        }

        public void setBnrNm(String bnrNm) {
            this.bnrNm = bnrNm;
        }

        public void setBnrSn(String bnrSn) {
            this.bnrSn = bnrSn;
        }

        public void setDspyYn(String dspyYn) {
            this.dspyYn = dspyYn;
        }

        public void setImgGrpId(String imgGrpId) {
            this.imgGrpId = imgGrpId;
        }

        public void setMvmScrnTyCd(String mvmScrnTyCd) {
            this.mvmScrnTyCd = mvmScrnTyCd;
        }

        public void setRgsDttm(String rgsDttm) {
            this.rgsDttm = rgsDttm;
        }

        public void setRgtrSn(String rgtrSn) {
            this.rgtrSn = rgtrSn;
        }

        public void setUseYn(String useYn) {
            this.useYn = useYn;
        }
    }
}
