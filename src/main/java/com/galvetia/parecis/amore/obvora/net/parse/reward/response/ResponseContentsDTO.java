package com.galvetia.parecis.amore.obvora.net.parse.reward.response;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 뷰티 잇+ 컨텐츠
 */
public class ResponseContentsDTO extends CommonResponse implements Serializable{

    @SerializedName("cntsSn")
    public String cntsSn; //컨텐츠 일련번호

    /**
     * A primitive int, so a missing count reads as 0, while commentCnt is a string and reads as
     * null.
     */
    @SerializedName("cntsViews")
    public int cntsViews; //컨텐츠 조회수

    @SerializedName("bigImgUrl")
    public String bigImgUrl; //대이미지 URL

    @SerializedName("cntsNm")
    public String cntsNm; //컨텐츠 명

    @SerializedName("cntsOrigCdNm")
    public String cntsOrigCdNm; //컨텐츠 출처 명

    @SerializedName("commentCnt")
    public String commentCnt; //댓글 수
}
