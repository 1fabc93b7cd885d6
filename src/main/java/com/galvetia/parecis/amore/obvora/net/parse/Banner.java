package com.galvetia.parecis.amore.obvora.net.parse;

import com.galvetia.parecis.amore.obvora.net.parse.market.model.PrdBannerDTO;

import e.g.d.a.c_2;

import java.io.Serializable;

/**
 * Every field is a String, including the serial and order numbers, so callers compare and sort
 * them as text unless they parse them first.
 */
public class Banner extends PrdBannerDTO implements Serializable {

	@c_2(value = "dspyBgDttm")		//	전시시작일시
	public String dspyBgDttm;

	@c_2(value = "dspyCrnrSmclCd")	//	전시코너소분류코드
	public String dspyCrnrSmclCd;

	@c_2(value = "dspyCrnrSmclSn")	//	전시코너소분류일련번호
	public String dspyCrnrSmclSn;

	@c_2(value = "dspyCrnrSn")		//	전시코너일련번호
	public String dspyCrnrSn;

	@c_2(value = "dspyEdDttm")		//	전시종료일시
	public String dspyEdDttm;

	@c_2(value = "dspySn")			//	전시일련번호
	public String dspySn;

	@c_2(value = "dspySqn")			//	전시순서
	public String dspySqn;

	@c_2(value = "dspyYn")			//	전시여부
	public String dspyYn;



}
