/*
 * Gson model for a reply whose "response" object holds saveResult, caCustNo and bhgt, each read
 * into a field by its @SerializedName key.
 */
package com.galvetia.parecis.amore.obvora.net.parse.IOTweight.IOTmgmt;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import com.google.gson.annotations.SerializedName;

public class RegInsertCuInfo extends CommonResponse {

	@SerializedName("response")
	public InsertCuInfoResponse response;

	public InsertCuInfoResponse getResponse() {
		return response;
	}

	public void setResponse(InsertCuInfoResponse response) {
		this.response = response;
	}

	public class InsertCuInfoResponse {

		/**
		 * A key missing from the JSON leaves this false and the int fields below at 0, so a false
		 * value alone does not show whether the key was sent.
		 */
		@SerializedName("saveResult")
		public boolean saveResult;

		@SerializedName("caCustNo")
		public int caCustNo;

		@SerializedName("bhgt")
		public int bhgt;

		public int getBhgt() {
			return bhgt;
		}

		public int getCaCustNo() {
			return caCustNo;
		}

		public boolean isSaveResult() {
			return saveResult;
		}

		public void setBhgt(int bhgt) {
			this.bhgt = bhgt;
		}

		public void setCaCustNo(int caCustNo) {
			this.caCustNo = caCustNo;
		}

		public void setSaveResult(boolean saveResult) {
			this.saveResult = saveResult;
		}

	}

}
