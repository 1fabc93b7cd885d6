/*
 * Gson reads a reply whose response object becomes one OrderProductDTO, which getResponse returns.
 * The DTO holds flat string and int fields plus a nested InnerMemberDlplDTO under bscsDlplDto.
 * Similar values are split between the two types: some amounts are ints while others are Strings.
 * The same JSON number therefore arrives as a number in one field and as text in another.
 */
package com.galvetia.parecis.amore.obvora.net.parse.market;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;
import com.galvetia.parecis.amore.obvora.net.parse.market.model.InnerMemberDlplDTO;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderProduct extends CommonResponse {

	/**
	 * Non-static, so code outside OrderProduct needs an enclosing instance to create one with new,
	 * as in outer.new OrderProductDTO().
	 */
	public class OrderProductDTO implements Serializable{
		@SerializedName("prdSn")
		public String prdSn;
		
		@SerializedName("optnPrdNo")
		public int optnPrdNo;
		
		@SerializedName("prdMgntBsenNm")
		public String prdMgntBsenNm;

		@SerializedName("prdMgntBsenSn")
		public int prdMgntBsenSn;


		@SerializedName("btpnPymtTgtPrdYn")
		public String btpnPymtTgtPrdYn;

		@SerializedName("expectBtpnPymt")
		public int expectBtpnPymt;


		@SerializedName("ordCnt")
		public int ordCnt;
		
		@SerializedName("ordReqCnt")
		public int ordReqCnt;
		
		@SerializedName("prdNm")
		public String prdNm;
		
		@SerializedName("brndNm")
		public String brndNm;
		
		/**
		 * odrQty, stlmAmt, salPrc, useBpnt and lprcAmt are Strings here. A JSON number such as 3
		 * arrives as the text "3" and must be parsed before arithmetic, while neighbouring int
		 * fields take numbers directly.
		 */
		@SerializedName("odrQty")
		public String odrQty;
		
		@SerializedName("optnPrdNm")
		public String optnPrdNm;
		
		@SerializedName("pntUsePer")
		public int pntUsePer;
		
		@SerializedName("stlmAmtMonth")
		public int stlmAmtMonth;
		
		@SerializedName("stlmAmtYear")
		public int stlmAmtYear;
		
		@SerializedName("stlmAmt")
		public String stlmAmt;
		
		@SerializedName("salPrc")
		public String salPrc;
		
		@SerializedName("pntUseSalAmt")
		public int pntUseSalAmt;
		
		@SerializedName("useBpnt")
		public String useBpnt;
		
		@SerializedName("ownPnt")
		public int ownPnt;
		
		@SerializedName("lprcAmt")
		public String lprcAmt;
		
		@SerializedName("fscrDlplYn")
		public String fscrDlplYn;
		
		@SerializedName("invnQty")
		public int invnQty;
		
		@SerializedName("prdMngEtNm")
		public String prdMngEtNm;
		
		@SerializedName("odrCustNm")
		public String odrCustNm;
		
		@SerializedName("odrCustHpno")
		public String odrCustHpno;
		
		@SerializedName("odrCustEmad")
		public String odrCustEmad;
		
		@SerializedName("dladZc")
		public String dladZc;
		
		@SerializedName("dladDtad")
		public String dladDtad;
		
		@SerializedName("dlvCustNm")
		public String dlvCustNm;
		
		@SerializedName("dlvCustHpno")
		public String dlvCustHpno;
		
		@SerializedName("dlvMsgCd")
		public String dlvMsgCd;
		
		@SerializedName("dlvMsgCts")
		public String dlvMsgCts;
		
		@SerializedName("kakaoUseYn")
		public String kakaoUseYn;
		
		/**
		 * Gson reads this nested object into an InnerMemberDlplDTO; it stays null when the key is
		 * absent.
		 */
		@SerializedName("bscsDlplDto")
		public InnerMemberDlplDTO bscsDlplDto;
		
		@SerializedName("bassDlcsTyCd")
		public String bassDlcsTyCd;
		
		@SerializedName("bassDlcsAmt")
		public int bassDlcsAmt;
		
		@SerializedName("dlplSn")
		public String dlplSn;

		@SerializedName("prdSplTyCd")
		public String prdSplTyCd;

		@SerializedName("pntXchPrusPrdYn")
		public String pntXchPrusPrdYn;

		@SerializedName("cnsrId")
		public String cnsrId="";

		@SerializedName("cnsrNm")
		public String cnsrNm="";

		@SerializedName("prdSalTyCd")
		public String prdSalTyCd   ;

		@SerializedName("dladMnad")
		public String dladMnad="";

		@SerializedName("pcptMaxOdrRstYn")
		public String pcptMaxOdrRstYn;

		/**
		 * Int, so a missing key leaves 0, and a non-numeric string makes Gson throw.
		 */
		@SerializedName("pcptMaxOdrRstQty")
		public int pcptMaxOdrRstQty;

		@SerializedName("stlmMthCd")
		public String stlmMthCd;

		@SerializedName("tm1MaxOdrRstYn")
		public String tm1MaxOdrRstYn;

		/**
		 * Like pcptMaxOdrRstQty, this accepts 5 or "5" as 5 and leaves 0 when the key is missing.
		 */
		@SerializedName("tm1MaxOdrRstQty")
		public int tm1MaxOdrRstQty;

	}

	@SerializedName("response")
	public OrderProductDTO response;

	public OrderProductDTO getResponse() {
		return response;
	}
}
