/*
 * Gson model for a reply whose "response" is a JSON array, where each element becomes one
 * ScaleSettingResponse with caCustNo, scalMac and custScalNm, kept in array order.
 */
package com.galvetia.parecis.amore.obvora.net.parse.IOTweight.IOTmgmt;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RegScaleList extends CommonResponse {

	/**
	 * Null when the key is missing, while an empty JSON array gives an empty list, so callers need
	 * to check both before reading elements.
	 */
	@SerializedName("response")
	public List<ScaleSettingResponse> response;

	public List<ScaleSettingResponse> getResponse() {
		return response;
	}

	public void setResponse(List<ScaleSettingResponse> response) {
		this.response = response;
	}

	public class ScaleSettingResponse {

		@SerializedName("caCustNo")
		public int caCustNo;

		@SerializedName("scalMac")
		public String scalMac;

		@SerializedName("custScalNm")
		public String custScalNm;

		public int getCaCustNo() {
			return caCustNo;
		}

		public String getCustScalNm() {
			return custScalNm;
		}

		public String getScalMac() {
			return scalMac;
		}

		public void setCaCustNo(int caCustNo) {
			this.caCustNo = caCustNo;
		}

		public void setCustScalNm(String custScalNm) {
			this.custScalNm = custScalNm;
		}

		public void setScalMac(String scalMac) {
			this.scalMac = scalMac;
		}
	}
}
