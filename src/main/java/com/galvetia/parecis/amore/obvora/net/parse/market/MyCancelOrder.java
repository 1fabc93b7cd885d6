/*
 * Carries the result of an order cancellation as parsed by Gson. The outer object holds only the
 * "response" member, which becomes a MyCancelOrderDto with the order number, state, amounts kept
 * as strings, payment codes and cancel text. Cancel-reason codes and bank codes arrive as two
 * lists that share the CategoryDto type.
 */
package com.galvetia.parecis.amore.obvora.net.parse.market;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyCancelOrder extends CommonResponse
{

	public MyCancelOrderDto getResponse()
	{
		return response;
	}

	@SerializedName ( "response" )
	public MyCancelOrderDto response;

	public class MyCancelOrderDto
	{
		/**
		 * 가맹점 아이디
		 */
		@SerializedName ( "mid" )
		public String				mid;

		/**
		 * 거래 아이디
		 */
		@SerializedName ( "tid" )
		public String				tid;

		/**
		 * 주문번호
		 */
		@SerializedName ( "odrNo" )
		public String				odrNo;

		/**
		 * 주문상태
		 */
		@SerializedName ( "odrStCd" )
		public String				odrStCd;

		/**
		 * 취소금액
		 */
		@SerializedName ( "cancelAmt" )
		public String				cancelAmt;

		/**
		 * 부분취소 코드
		 */
		@SerializedName ( "partialCancelCode" )
		public String				partialCancelCode;

		/**
		 * 결제방법코드
		 */
		@SerializedName ( "stlmMthCd" )
		public String				stlmMthCd;

		/**
		 * 취소내용
		 */
		@SerializedName ( "cancelMsg" )
		public String				cancelMsg;

		/**
		 * 취소 비밀번호
		 */
		@SerializedName ( "cancelPwd" )
		public String				cancelPwd;

		/**
		 * 포인트 총 금액
		 */
		@SerializedName ( "beautyPointAmt" )
		public String				beautyPointAmt;

		/**
		 * 취소사유코드 리스트
		 */
		@SerializedName ( "cancelCdList" )
		public List<CategoryDto>	cancelCdList;

		/**
		 * 은행코드 리스트
		 */
		@SerializedName ( "bankCdList" )
		public List<CategoryDto>	bankCdList;
	}

	public class CategoryDto
	{
		/**
		 * 분류코드그룹코드
		 */
		@SerializedName ( "grpCd" )
		public String	grpCd;

		/**
		 * 분류코드
		 */
		@SerializedName ( "categoryCd" )
		public String	categoryCd;

		/**
		 * 사유명
		 */
		@SerializedName ( "categoryNm" )
		public String	categoryNm;

		/**
		 * 전시순서
		 */
		@SerializedName ( "displayOrder" )
		public String	displayOrder;

		/**
		 * 체크여부
		 */
		public boolean isChecked;
	}
}
