/*
 * Extends PrdBannerDTO with display period, corner, sequence and visibility fields, all kept as
 * strings, and implements Serializable. Under Java serialization, inherited fields are written
 * only if PrdBannerDTO is itself Serializable; otherwise PrdBannerDTO needs an accessible
 * no-argument constructor, and its fields are rebuilt from that constructor.
 */
package com.galvetia.parecis.amore.obvora.net.parse;

import com.galvetia.parecis.amore.obvora.net.parse.market.model.PrdBannerDTO;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Banner extends PrdBannerDTO implements Serializable {

	@SerializedName(value = "dspyBgDttm")		//	전시시작일시
	public String dspyBgDttm;

	@SerializedName(value = "dspyCrnrSmclCd")	//	전시코너소분류코드
	public String dspyCrnrSmclCd;

	@SerializedName(value = "dspyCrnrSmclSn")	//	전시코너소분류일련번호
	public String dspyCrnrSmclSn;

	@SerializedName(value = "dspyCrnrSn")		//	전시코너일련번호
	public String dspyCrnrSn;

	@SerializedName(value = "dspyEdDttm")		//	전시종료일시
	public String dspyEdDttm;

	@SerializedName(value = "dspySn")			//	전시일련번호
	public String dspySn;

	@SerializedName(value = "dspySqn")			//	전시순서
	public String dspySqn;

	@SerializedName(value = "dspyYn")			//	전시여부
	public String dspyYn;



}
