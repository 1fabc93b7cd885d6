/*
 * Gson model for a reply whose JSON object carries a "response" object with one scale record and a
 * saveResult flag, alongside any fields CommonResponse declares. Gson fills the public fields by
 * reflection through their @SerializedName keys, so the getters and setters play no part in
 * parsing.
 */
package com.galvetia.parecis.amore.obvora.net.parse.IOTweight.IOTmgmt;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import com.google.gson.annotations.SerializedName;

public class RegDeleteScale extends CommonResponse {

	/**
	 * Null when the JSON has no "response" key or its value is null.
	 */
	@SerializedName("response")
	public ScaleResponse response;

	public ScaleResponse getResponse() {
		return response;
	}

	public void setResponse(ScaleResponse response) {
		this.response = response;
	}

	/**
	 * This is a non-static inner class, so code that builds one with new needs an enclosing
	 * instance, as in reply.new ScaleResponse().
	 */
	public class ScaleResponse {

		@SerializedName("caCustNo")
		public int caCustNo;

		@SerializedName("saveResult")
		public boolean saveResult;

		@SerializedName("scalMac")
		public String scalMac;

		@SerializedName("custScalNm")
		public String custScalNm;

		@SerializedName("usgYn")
		public String usgYn;

		public int getCaCustNo() {
			return caCustNo;
		}

		public String getCustScalNm() {
			return custScalNm;
		}

		public String getScalMac() {
			return scalMac;
		}

		public String getUsgYn() {
			return usgYn;
		}

		public boolean isSaveResult() {
			return saveResult;
		}

		public void setCaCustNo(int caCustNo) {
			this.caCustNo = caCustNo;
		}

		public void setCustScalNm(String custScalNm) {
			this.custScalNm = custScalNm;
		}

		public void setSaveResult(boolean saveResult) {
			this.saveResult = saveResult;
		}

		public void setScalMac(String scalMac) {
			this.scalMac = scalMac;
		}

		public void setUsgYn(String usgYn) {
			this.usgYn = usgYn;
		}

	}

}
