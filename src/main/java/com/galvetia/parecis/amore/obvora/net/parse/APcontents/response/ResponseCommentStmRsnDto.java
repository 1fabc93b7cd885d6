/*
 * Receives a list of code entries under stmRsnList, each a CommonCodeDto with group code, code,
 * code name and two attribute values, alongside the CommonResponse status fields. The "response"
 * key nests another instance of this class, which getResponseCommentStmRsnDto() returns so callers
 * can reach the inner list.
 */
package com.galvetia.parecis.amore.obvora.net.parse.APcontents.response;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseCommentStmRsnDto extends CommonResponse {

	/**
	 * Null when the key is absent and empty when the response sends an empty array, so callers
	 * need to handle both cases.
	 */
	@SerializedName(value = "stmRsnList")
	public List<CommonCodeDto> stmRsnList;

    @SerializedName(value = "response")
    public ResponseCommentStmRsnDto mResponseCommentStmRsnDto;

	/**
	 * Declared static so Gson can create each list element without an enclosing
	 * ResponseCommentStmRsnDto instance.
	 */
	public static class CommonCodeDto{

		@SerializedName(value = "attrVl1")
		public String attrVl1;

		@SerializedName(value = "attrVl2")
		public String attrVl2;

		@SerializedName(value = "cd")
		public String cd;

		@SerializedName(value = "cdNm")
		public String cdNm;

		@SerializedName(value = "grpCd")
		public String grpCd;

		public String getAttrVl1() {
			return attrVl1;
		}

		public String getAttrVl2() {
			return attrVl2;
		}

		public String getCd() {
			return cd;
		}

		public String getCdNm() {
			return cdNm;
		}

		public String getGrpCd() {
			return grpCd;
		}

		public void setAttrVl1(String attrVl1) {
			this.attrVl1 = attrVl1;
		}

		public void setAttrVl2(String attrVl2) {
			this.attrVl2 = attrVl2;
		}

		public void setCd(String cd) {
			this.cd = cd;
		}

		public void setCdNm(String cdNm) {
			this.cdNm = cdNm;
		}

		public void setGrpCd(String grpCd) {
			this.grpCd = grpCd;
		}
	}

	public List<CommonCodeDto> getStmRsnList() {
		return stmRsnList;
	}

    public ResponseCommentStmRsnDto getResponseCommentStmRsnDto() {
        return mResponseCommentStmRsnDto;
    }

    public void setStmRsnList(List<CommonCodeDto> stmRsnList) {
		this.stmRsnList = stmRsnList;
	}


}
