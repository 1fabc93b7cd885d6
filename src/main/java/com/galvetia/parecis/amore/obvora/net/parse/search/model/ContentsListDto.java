/*
 * Describes one content row from a list reply, with each field matched by Gson to the JSON key in
 * its annotation; it has no logic of its own.
 */
package com.galvetia.parecis.amore.obvora.net.parse.search.model;

import com.google.gson.annotations.SerializedName;

public class ContentsListDto {

    @SerializedName("rowNum")
	public int rowNum;

    /**
     * A String here, while HotContentsListDto maps the same key to an int, so values moving
     * between the two need conversion.
     */
    @SerializedName("cntsSn")
	public String cntsSn;

	@SerializedName("cntsOrigCd")
	public String cntsOrigCd;

	@SerializedName("cntsOrigCdNm")
	public String cntsOrigCdNm;

	/**
	 * Numeric while the other code fields are Strings; a non-numeric JSON value makes Gson fail
	 * the whole parse.
	 */
	@SerializedName("cntsSeCd")
	public int cntsSeCd;

	@SerializedName("cntsCtgCd")
	public String cntsCtgCd;

	@SerializedName("cntsCtgCdNm")
	public String cntsCtgCdNm;
//	"cntsTmplTyCd":"리스트 노출식별코드"
//	"PMC":"포토무비",
//	"PCS":"포토카드",
//	"VDC":"동영상",
//	"ADV":"광고"
//	"EVV":"이벤트"
//	"EVE":"e심플러즈이벤트"
	@SerializedName("cntsTmplTyCd")
	public String cntsTmplTyCd;

	@SerializedName("cntsNm")
	public String cntsNm;

	@SerializedName("cntsViews")
	public int cntsViews;

	@SerializedName("imgUrl")
	public String imgUrl;

	@SerializedName("bigImgUrl")
	public String bigImgUrl;

	@SerializedName("movieUrl")
	public String movieUrl;

	/**
	 * An int, so a fractional or text value for this key also fails the parse.
	 */
	@SerializedName("cntsIngTimeVl")
	public int cntsIngTimeVl;

	@SerializedName("commentCnt")
	public int commentCnt;

	@SerializedName("mssnPyCnDtlTyCd")//미션유무 MS:미션있음
	public String mssnPyCnDtlTyCd;

}
