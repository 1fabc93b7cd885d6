/*
 * Maps the mission main screen response. The body's "response" object becomes the nested Response,
 * which holds the convertible count, two scheduled-time strings, a gripMini block and the list of
 * ExhibitionCornerDTO corners, each carrying its own detail items. Defaults set in Response's
 * field initializers remain in place when Gson builds it through the implicit no-arg constructor
 * and the key is absent.
 */
package com.galvetia.parecis.amore.obvora.net.parse.reward.response;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;
import com.galvetia.parecis.amore.obvora.net.parse.gripmini.ResponseGripMini;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 미션 메인 화면
 */
public class ResponseMissionMain extends CommonResponse{

    @SerializedName("response")
    public Response response;

    public Response getResponse() {
        return response;
    }

    public static class Response{

        /**
         * 변환가능 클레버 갯수
         */
        @SerializedName("cnvnPosblClvrCo")
        public int cnvnPosblClvrCo;

        /**
         * Both prearrange times are strings in the server's format and are not parsed here.
         */
        @SerializedName("clvrBoxPrearngeTime")
        public String clvrBoxPrearngeTime;

        @SerializedName("conectThxPrearngeTime")
        public String conectThxPrearngeTime;

        /**
         * Starts as an empty ArrayList, so a response without this key still gives a list that can
         * be iterated; setExhibitionCornerDTOList can store null, which removes that guarantee.
         */
        @SerializedName("exhibitionCornerDTOList")
        public List<ExhibitionCornerDTO> exhibitionCornerDTOList = new ArrayList<>();

        @SerializedName("gripMini")
        public ResponseGripMini gripMini;

        /** 회원 정보 이용동의 필요 여부 - Y: 필요 => 동의 필요 N: 필요없음 */
        @SerializedName("personInfoWarnYn")
        public String personInfoWarnYn = "N";


        public String getClvrBoxPrearngeTime() {
            return clvrBoxPrearngeTime;
        }

        /**
         * An int, so a missing key reads as 0.
         */
        public int getCnvnPosblClvrCo() {
            return cnvnPosblClvrCo;
        }

        public String getConectThxPrearngeTime() {
            return conectThxPrearngeTime;
        }

        public List<ExhibitionCornerDTO> getExhibitionCornerDTOList() {
            return exhibitionCornerDTOList;
        }

        public ResponseGripMini getGripMini() {
            return gripMini;
        }

        /**
         * Defaults to "N" when the key is absent, so a missing flag reads as no consent needed.
         */
        public String getPersonInfoWarnYn() {
            return personInfoWarnYn;
        }

        public void setClvrBoxPrearngeTime(String clvrBoxPrearngeTime) {
            this.clvrBoxPrearngeTime = clvrBoxPrearngeTime;
        }

        public void setCnvnPosblClvrCo(int cnvnPosblClvrCo) {
            this.cnvnPosblClvrCo = cnvnPosblClvrCo;
        }

        public void setConectThxPrearngeTime(String conectThxPrearngeTime) {
            this.conectThxPrearngeTime = conectThxPrearngeTime;
        }

        public void setExhibitionCornerDTOList(List<ExhibitionCornerDTO> exhibitionCornerDTOList) {
            this.exhibitionCornerDTOList = exhibitionCornerDTOList;
        }

        public void setGripMini(ResponseGripMini gripMini) {
            this.gripMini = gripMini;
        }

        public void setPersonInfoWarnYn(String personInfoWarnYn) {
            this.personInfoWarnYn = personInfoWarnYn;
        }
    }

}
