/*
 * Describes one content section as Gson parses it: text, image URLs, section and content sequence
 * numbers, a shape code, a display order and an optional banner, with the CommonResponse status
 * fields inherited. ResponseContentsDetailDto receives a list of these under contentsCtsList. The
 * "response" key nests another instance of the same type, read through
 * getResponseContentsCtsListDto().
 */
package com.galvetia.parecis.amore.obvora.net.parse.APcontents.response;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;
import com.galvetia.parecis.amore.obvora.net.parse.market.model.PrdBannerDTO;

import com.google.gson.annotations.SerializedName;

public class ResponseContentsCtsListDto extends CommonResponse {

	/**
	 * Declared as PrdBannerDTO, so Gson builds that type, and the extra display fields of the
	 * Banner subclass are not read into this field.
	 */
	@SerializedName(value = "bannerInfo")
	public PrdBannerDTO bannerInfo;
	
	@SerializedName(value = "bigImgUrl")
	public String bigImgUrl;
	
	@SerializedName(value = "cntsCts")
	public String cntsCts;
	
	@SerializedName(value = "cntsCtsSn")
	public String cntsCtsSn;
	
	@SerializedName(value = "cntsShpCd")
	public String cntsShpCd;
	
	@SerializedName(value = "cntsSn")
	public String cntsSn;
	
	/**
	 * A string, so sorting sections by it compares text: "10" sorts before "9" unless it is parsed
	 * to a number first.
	 */
	@SerializedName(value = "dspySqn")
	public String dspySqn;
	
	@SerializedName(value = "imgUrl")
	public String imgUrl;
	
	@SerializedName(value = "response")
	public ResponseContentsCtsListDto responseContentsCtsListDto;
	
	
	
	public PrdBannerDTO getBannerInfo() {
		return bannerInfo;
	}
	public String getBigImgUrl() {
		return bigImgUrl;
	}
	public String getCntsCts() {
		return cntsCts;
	}
	public String getCntsCtsSn() {
		return cntsCtsSn;
	}
	public String getCntsShpCd() {
		return cntsShpCd;
	}
	public String getCntsSn() {
		return cntsSn;
	}
	public String getDspySqn() {
		return dspySqn;
	}
	public String getImgUrl() {
		return imgUrl;
	}
	public ResponseContentsCtsListDto getResponseContentsCtsListDto() {
		return responseContentsCtsListDto;
	}
	public void setBannerInfo(PrdBannerDTO bannerInfo) {
		this.bannerInfo = bannerInfo;
	}
	public void setBigImgUrl(String bigImgUrl) {
		this.bigImgUrl = bigImgUrl;
	}
	public void setCntsCts(String cntsCts) {
		this.cntsCts = cntsCts;
	}
	public void setCntsCtsSn(String cntsCtsSn) {
		this.cntsCtsSn = cntsCtsSn;
	}
	public void setCntsShpCd(String cntsShpCd) {
		this.cntsShpCd = cntsShpCd;
	}
	public void setCntsSn(String cntsSn) {
		this.cntsSn = cntsSn;
	}
	public void setDspySqn(String dspySqn) {
		this.dspySqn = dspySqn;
	}
	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	
	
}
