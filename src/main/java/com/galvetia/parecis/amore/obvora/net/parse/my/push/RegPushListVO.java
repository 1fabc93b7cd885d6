/*
 * Models a push-consent list response. Gson reads the "response" object into PushList, whose
 * "pushList" array becomes a list of PushListData entries. Each entry holds a consent flag and a
 * consent type code with its name and description.
 */
package com.galvetia.parecis.amore.obvora.net.parse.my.push;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RegPushListVO extends CommonResponse {

	@SerializedName(value = "response")
	public PushList response;

	public PushList getResponse() {
		return response;
	}

	public void setResponse(PushList response) {
		this.response = response;
	}

	/**
	 * This is a non-static inner class, so creating one with new needs an existing RegPushListVO
	 * instance.
	 */
	public class PushList {

		@SerializedName(value = "pushList")
		public List<PushListData> pushList;

		public List<PushListData> getPushList() {
			return pushList;
		}

		public void setPushList(List<PushListData> pushList) {
			this.pushList = pushList;
		}
		
		/**
		 * Nested one level deeper, so constructing one with new needs a PushList instance. Each
		 * element describes one consent type: its flag, code, name and description.
		 */
		public class PushListData {
			
			// 푸쉬수신동의여부
			@SerializedName(value = "agmYn")
			public String agmYn;
			
			// 푸쉬수신동의유형코드
			@SerializedName(value = "pushRcpAgmTyCd")
			public String pushRcpAgmTyCd;
			
			// 푸쉬수신동의유형코드설명
			@SerializedName(value = "pushRcpAgmTyCdDscr")
			public String pushRcpAgmTyCdDscr;
			
			// 푸쉬수신동의유형코드명
			@SerializedName(value = "pushRcpAgmTyCdNm")
			public String pushRcpAgmTyCdNm;

			public String getAgmYn() {
				return agmYn;
			}

			public String getPushRcpAgmTyCd() {
				return pushRcpAgmTyCd;
			}

			public String getPushRcpAgmTyCdDscr() {
				return pushRcpAgmTyCdDscr;
			}

			public String getPushRcpAgmTyCdNm() {
				return pushRcpAgmTyCdNm;
			}

			public void setAgmYn(String agmYn) {
				this.agmYn = agmYn;
			}

			public void setPushRcpAgmTyCd(String pushRcpAgmTyCd) {
				this.pushRcpAgmTyCd = pushRcpAgmTyCd;
			}

			public void setPushRcpAgmTyCdDscr(String pushRcpAgmTyCdDscr) {
				this.pushRcpAgmTyCdDscr = pushRcpAgmTyCdDscr;
			}

			public void setPushRcpAgmTyCdNm(String pushRcpAgmTyCdNm) {
				this.pushRcpAgmTyCdNm = pushRcpAgmTyCdNm;
			}
			
		}

	}

}
