/*
 * Gson reads one product entry into fields that start with defaults, so missing keys leave "" or 0
 * rather than null; only response has no initializer. Most numbers, including counts, prices and
 * point values, are Strings. expectBtpnPymt, bassDlcsAmt and btpnPymtRate are the only ints. The
 * nested response object is another instance of this type, reached only through its public field.
 */
package com.galvetia.parecis.amore.obvora.net.parse.market;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderProductDTOMulti extends CommonResponse implements Serializable{


	@SerializedName("response")
	public OrderProductDTOMulti response;


	@SerializedName("prdSn")
	public String prdSn="";

	@SerializedName("optnPrdNo")
	public String optnPrdNo="";

	@SerializedName("prdMgntBsenNm")
	public String prdMgntBsenNm="";

	@SerializedName("prdMgntBsenSn")
	public String prdMgntBsenSn="";


	@SerializedName("btpnPymtTgtPrdYn")
	public String btpnPymtTgtPrdYn="";

	@SerializedName("expectBtpnPymt")
	public int expectBtpnPymt=0;


	@SerializedName("freeDlvCondAmt")
	public String freeDlvCondAmt ="";




	@SerializedName("rprsImg")
	public String rprsImg="";

	@SerializedName("prdNm")
	public String prdNm="";

	@SerializedName("brndNm")
	public String brndNm="";

	/**
	 * Text, not a number: a JSON 3 arrives as "3", so callers parse it before doing arithmetic.
	 */
	@SerializedName("odrQty")
	public String odrQty="";

	@SerializedName("optnPrdNm")
	public String optnPrdNm="";

	@SerializedName("pntUsePer")
	public String pntUsePer  ="";


	@SerializedName("stlmAmt")
	public String stlmAmt="";

	@SerializedName("salPrc")
	public String salPrc="";

	@SerializedName("pntUseSalAmt")
	public String pntUseSalAmt="";

	@SerializedName("useBpnt")
	public String useBpnt="";



	@SerializedName("lprcAmt")
	public String lprcAmt="";



	@SerializedName("invnQty")
	public String invnQty="";

	@SerializedName("prdMngEtNm")
	public String prdMngEtNm="";



	@SerializedName("bassDlcsTyCd")
	public String bassDlcsTyCd="";

	@SerializedName("bassDlcsAmt")
	public int bassDlcsAmt=0;



	@SerializedName("prdCl")
	public String prdCl="";

	@SerializedName("prdSplTyCd")
	public String prdSplTyCd="";

	@SerializedName("pntXchPrusPrdYn")
	public String pntXchPrusPrdYn="";



	@SerializedName("prdSalTyCd")
	public String prdSalTyCd  ="" ;




	@SerializedName("fscrTsp")
	public String fscrTsp="";

	@SerializedName("prdCtgCd")
	public String prdCtgCd="";

	@SerializedName("prdCtgNm")
	public String prdCtgNm="";

	@SerializedName("maxBpnt")
	public String maxBpnt="";

	@SerializedName("salSspnYn")
	public String salSspnYn="";

	/**
	 * An int, so a JSON value of 2.5 makes Gson throw, whereas "2" or 2 parse to 2. A null or
	 * missing key leaves 0.
	 */
	@SerializedName("btpnPymtRate")
	public int btpnPymtRate=0;




}
