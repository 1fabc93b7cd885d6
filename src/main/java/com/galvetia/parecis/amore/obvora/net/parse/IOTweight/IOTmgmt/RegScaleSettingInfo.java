/*
 * Gson model for a reply whose "response" object carries caCustNo, age, sxclCd and bhgt, plus an
 * array called scaleSettingResList with one entry per scale. Parsing goes two levels deep: Gson
 * builds SettingResponse from the object, then one inner ScaleSettingResponse for each array
 * element.
 */
package com.galvetia.parecis.amore.obvora.net.parse.IOTweight.IOTmgmt;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RegScaleSettingInfo extends CommonResponse {

	@SerializedName("response")
	public SettingResponse response;

	public SettingResponse getResponse() {
		return response;
	}

	public void setResponse(SettingResponse response) {
		this.response = response;
	}

	public class SettingResponse {

		@SerializedName("caCustNo")
		public int caCustNo;

		/**
		 * An explicit 0 is the same as the int default, so an absent "age" or "bhgt" reads as 0
		 * either way.
		 */
		@SerializedName("age")
		public int age = 0;

		@SerializedName("sxclCd")
		public String sxclCd = "";

		@SerializedName("bhgt")
		public int bhgt = 0;

		/**
		 * Null when the key is absent, and entries keep the order of the JSON array.
		 */
		@SerializedName("scaleSettingResList")
		public List<ScaleSettingResponse> scaleSettingResList;

		public int getAge() {
			return age;
		}

		public int getBhgt() {
			return bhgt;
		}

		public int getCaCustNo() {
			return caCustNo;
		}

		public List<ScaleSettingResponse> getScaleSettingResList() {
			return scaleSettingResList;
		}

		public String getSxclCd() {
			return sxclCd;
		}

		public void setAge(int age) {
			this.age = age;
		}

		public void setBhgt(int bhgt) {
			this.bhgt = bhgt;
		}

		public void setCaCustNo(int caCustNo) {
			this.caCustNo = caCustNo;
		}

		public void setScaleSettingResList(List<ScaleSettingResponse> scaleSettingResList) {
			this.scaleSettingResList = scaleSettingResList;
		}

		public void setSxclCd(String sxclCd) {
			this.sxclCd = sxclCd;
		}

		/**
		 * Because it is declared inside SettingResponse, this is a different type from
		 * RegScaleList.ScaleSettingResponse even though both carry the same three keys, so a list
		 * of one cannot be assigned to a list of the other.
		 */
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
}
