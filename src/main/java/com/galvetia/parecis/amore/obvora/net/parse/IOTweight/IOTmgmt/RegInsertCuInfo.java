package com.galvetia.parecis.amore.obvora.net.parse.IOTweight.IOTmgmt;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import e.g.d.a.c_2;

/**
 * Response body for inserting customer info, with the payload under the "response" key.
 */
public class RegInsertCuInfo extends CommonResponse {

	@c_2("response")
	public InsertCuInfoResponse response;

	public InsertCuInfoResponse getResponse() {
		return response;
	}

	public void setResponse(InsertCuInfoResponse response) {
		this.response = response;
	}

	public class InsertCuInfoResponse {

		/**
		 * A missing key leaves false here and 0 in the int fields, so absent data looks like a
		 * failed save.
		 */
		@c_2("saveResult")
		public boolean saveResult;

		@c_2("caCustNo")
		public int caCustNo;

		@c_2("bhgt")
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
