package com.galvetia.parecis.amore.obvora.net.parse.market;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import e.g.d.a.c_2;

import java.util.List;

public class MyCancelOrder extends CommonResponse
{

	/**
	 * The cancel payload sits under "response" as a MyCancelOrderDto.
	 */
	public MyCancelOrderDto getResponse()
	{
		return response;
	}

	@c_2 ( "response" )
	public MyCancelOrderDto response;

	/**
	 * A non-static inner class, so each instance keeps a reference to its enclosing MyCancelOrder;
	 * creating one directly needs an outer instance.
	 */
	public class MyCancelOrderDto
	{
		/**
		 * 가맹점 아이디
		 */
		@c_2 ( "mid" )
		public String				mid;

		/**
		 * 거래 아이디
		 */
		@c_2 ( "tid" )
		public String				tid;

		/**
		 * 주문번호
		 */
		@c_2 ( "odrNo" )
		public String				odrNo;

		/**
		 * 주문상태
		 */
		@c_2 ( "odrStCd" )
		public String				odrStCd;

		/**
		 * 취소금액
		 */
		@c_2 ( "cancelAmt" )
		public String				cancelAmt;

		/**
		 * 부분취소 코드
		 */
		@c_2 ( "partialCancelCode" )
		public String				partialCancelCode;

		/**
		 * 결제방법코드
		 */
		@c_2 ( "stlmMthCd" )
		public String				stlmMthCd;

		/**
		 * 취소내용
		 */
		@c_2 ( "cancelMsg" )
		public String				cancelMsg;

		/**
		 * 취소 비밀번호
		 */
		@c_2 ( "cancelPwd" )
		public String				cancelPwd;

		/**
		 * 포인트 총 금액
		 */
		@c_2 ( "beautyPointAmt" )
		public String				beautyPointAmt;

		/**
		 * 취소사유코드 리스트
		 */
		@c_2 ( "cancelCdList" )
		public List<CategoryDto>	cancelCdList;

		/**
		 * 은행코드 리스트
		 */
		@c_2 ( "bankCdList" )
		public List<CategoryDto>	bankCdList;
	}

	/**
	 * A non-static inner class, like MyCancelOrderDto. isChecked has no key annotation, so it is
	 * never filled from the response and starts false.
	 */
	public class CategoryDto
	{
		/**
		 * 분류코드그룹코드
		 */
		@c_2 ( "grpCd" )
		public String	grpCd;

		/**
		 * 분류코드
		 */
		@c_2 ( "categoryCd" )
		public String	categoryCd;

		/**
		 * 사유명
		 */
		@c_2 ( "categoryNm" )
		public String	categoryNm;

		/**
		 * 전시순서
		 */
		@c_2 ( "displayOrder" )
		public String	displayOrder;

		/**
		 * 체크여부
		 */
		public boolean isChecked;
	}
}
