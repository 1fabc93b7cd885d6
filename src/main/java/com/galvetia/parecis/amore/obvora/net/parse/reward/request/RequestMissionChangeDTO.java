/*
 * Describes one mission result sent as a request body, which Gson serializes under the key named
 * in each @SerializedName annotation. The detail-type fields take the four-digit code strings
 * declared as constants in this class. By their prefixes, MSSN_FLX_DTL_TY_CD values belong to
 * mssnFlxDtlTyCd and MSSN_PY_CN_DTL_TY_CD values to mssnPyCnDtlTyCd.
 */
package com.galvetia.parecis.amore.obvora.net.parse.reward.request;

import com.google.gson.annotations.SerializedName;

public class RequestMissionChangeDTO {

	/**
	 * Gson uses the literal key in the annotation, so renaming a Java field keeps the wire name,
	 * while editing the annotation string changes the key the server receives.
	 */
	@SerializedName("mssnFlxTySn")
	public String mssnFlxTySn;						// 미션유연형순번
	@SerializedName("mssnFlxTyCd")
	public String mssnFlxTyCd;						// 미션유연형코드
	@SerializedName("mssnFlxTyRgsNo")
	public String mssnFlxTyRgsNo;					// 미션유연형등록번호
	@SerializedName("mssnFlxDtlTyCd")
	public String mssnFlxDtlTyCd;					// 미션유연형상세유형코드
	@SerializedName("mssnPyCnDtlTyCd")
	public String mssnPyCnDtlTyCd;					// 미션지불형상세유형코드
	
	@SerializedName("realYn")
	public String realYn;							// 정답여부 ( success : Y / fail : N )
	
	@SerializedName("prdNm")
	public String prdNm;							// 상품명
	@SerializedName("przKdCd")
	public String przKdCd;							// 경품종류코드
	@SerializedName("przClvrYn")
	public String przClvrYn;						// 경품안구매여부
	@SerializedName("przWinYn")
	public String przWinYn;						// 경품당첨여부
	
	
	
	
	
	
	
	
	
	
	/**
	 * These code constants are static final, so Gson's default settings leave them out of the
	 * serialized body. They are strings, so they must be compared with equals, and the leading
	 * zero counts: "0101" does not equal "101".
	 */
	public static final String MSSN_FLX_DTL_TY_CD_0101 = "0101";	// 광고 보기
	public static final String MSSN_FLX_DTL_TY_CD_0102 = "0102";	// 설문조사
	public static final String MSSN_FLX_DTL_TY_CD_0103 = "0103";	// 피부타입 테스트
	public static final String MSSN_FLX_DTL_TY_CD_0105 = "0105";	// 퍼스널컬러 테스트
	public static final String MSSN_FLX_DTL_TY_CD_0106 = "0106";	// 립스틱 테스트
	public static final String MSSN_FLX_DTL_TY_CD_0107 = "0107";	// 객관식 퀴즈(X선택)
	public static final String MSSN_FLX_DTL_TY_CD_0108 = "0108";	// 주관식 퀴즈(정답 10개)
	public static final String MSSN_FLX_DTL_TY_CD_0109 = "0109";	// OX퀴즈
	public static final String MSSN_FLX_DTL_TY_CD_0110 = "0110";	// 운세(일반)
	public static final String MSSN_FLX_DTL_TY_CD_0111 = "0111";	// 운세(컬러)
	public static final String MSSN_FLX_DTL_TY_CD_0112 = "0112";	// 모델 이벤트
	public static final String MSSN_FLX_DTL_TY_CD_0301 = "0301";	// 애장품 등록 
	/**
	 * This constant is listed among the flexible-type codes but carries the MSSN_PY_CN prefix of
	 * the pay-type group.
	 */
	public static final String MSSN_PY_CN_DTL_TY_CD_0401 = "0401";  // 큐빅이벤트
	
	
	/**
	 * These pay-type codes fall into the 02xx, 04xx and 06xx series, and they sit alongside 0401
	 * declared above.
	 */
	public static final String MSSN_PY_CN_DTL_TY_CD_0201 = "0201";   // 쿠폰상품
	public static final String MSSN_PY_CN_DTL_TY_CD_0202 = "0202";	// 큐빅
	public static final String MSSN_PY_CN_DTL_TY_CD_0203 = "0203";	// 스킨케어상품샘플
	public static final String MSSN_PY_CN_DTL_TY_CD_0204 = "0204";	// 메이크업상품샘플
	public static final String MSSN_PY_CN_DTL_TY_CD_0205 = "0205";	// 스킨케어상품
	public static final String MSSN_PY_CN_DTL_TY_CD_0406 = "0406";	// 다음 게임 연결
	public static final String MSSN_PY_CN_DTL_TY_CD_0407 = "0407";	// 미션만 성공
	
	public static final String MSSN_PY_CN_DTL_TY_CD_0601 = "0601";	// 미끼 실패 
	public static final String MSSN_PY_CN_DTL_TY_CD_0602 = "0602";	// 미끼 성공
	
	
	
	
	
	/**
	 * Gson reads and fills the fields directly by reflection rather than through these accessors.
	 * Any logic added to a getter or setter would therefore not run during serialization or
	 * deserialization.
	 */
	public String getMssnFlxTySn() {
		return mssnFlxTySn;
	}
	public String getMssnFlxTyCd() {
		return mssnFlxTyCd;
	}
	public String getMssnFlxTyRgsNo() {
		return mssnFlxTyRgsNo;
	}
	public String getMssnFlxDtlTyCd() {
		return mssnFlxDtlTyCd;
	}
	public String getMssnPyCnDtlTyCd() {
		return mssnPyCnDtlTyCd;
	}
	public String getRealYn() {
		return realYn;
	}
	public String getPrdNm() {
		return prdNm;
	}
	public String getPrzKdCd() {
		return przKdCd;
	}
	public String getPrzClvrYn() {
		return przClvrYn;
	}
	public String getPrzWinYn() {
		return przWinYn;
	}
	public void setMssnFlxTySn(String mssnFlxTySn) {
		this.mssnFlxTySn = mssnFlxTySn;
	}
	public void setMssnFlxTyCd(String mssnFlxTyCd) {
		this.mssnFlxTyCd = mssnFlxTyCd;
	}
	public void setMssnFlxTyRgsNo(String mssnFlxTyRgsNo) {
		this.mssnFlxTyRgsNo = mssnFlxTyRgsNo;
	}
	public void setMssnFlxDtlTyCd(String mssnFlxDtlTyCd) {
		this.mssnFlxDtlTyCd = mssnFlxDtlTyCd;
	}
	public void setMssnPyCnDtlTyCd(String mssnPyCnDtlTyCd) {
		this.mssnPyCnDtlTyCd = mssnPyCnDtlTyCd;
	}
	public void setRealYn(String realYn) {
		this.realYn = realYn;
	}
	public void setPrdNm(String prdNm) {
		this.prdNm = prdNm;
	}
	public void setPrzKdCd(String przKdCd) {
		this.przKdCd = przKdCd;
	}
	public void setPrzClvrYn(String przClvrYn) {
		this.przClvrYn = przClvrYn;
	}
	public void setPrzWinYn(String przWinYn) {
		this.przWinYn = przWinYn;
	}
	

	
	
	
	
}
