/*
 * Describes one quiz question and its answer choices as Gson reads them from an element of
 * quizQuestionDTOList in ResponseQuizDTO. The nested QuizChoiceDTOList holds one choice per
 * object, and the question keeps them in quizChoiceDTOList. Both classes implement Serializable
 * and hold only String and List fields, so a question can go through Java serialization together
 * with its choices. Every accessor simply reads or writes one field.
 */
package com.galvetia.parecis.amore.obvora.net.parse.reward.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ResponseQuizQuestionDTOList implements Serializable {
	@SerializedName(value = "quizQtnSn") public String quizQtnSn; // 퀴즈문항일련번호
	@SerializedName(value = "quizSn") public String quizSn; // 퀴즈일련번호
	/**
	 * This is kept as text, so comparing two values as strings puts "10" before "2". Parse it to a
	 * number before ordering questions by it.
	 */
	@SerializedName(value = "srtSqn") public String srtSqn; // 정렬순서
	@SerializedName(value = "quizQtnNm") public String quizQtnNm; // 퀴즈문항명
	@SerializedName(value = "quizTyCd") public String quizTyCd; // 퀴즈유형코드
	@SerializedName(value = "quizAswrDtlTxt") public String quizAswrDtlTxt; // 퀴즈답안상세텍스트
	/**
	 * This flag is paired with quizAswrDtlTxt above, but the class does not tie them together, so
	 * code that shows the detail text must check the flag itself.
	 */
	@SerializedName(value = "quizAswrDtlTxtUsgYn") public String quizAswrDtlTxtUsgYn; // 퀴즈답안상세텍스트사용여부
	@SerializedName(value = "imgGrpId") public String imgGrpId; // 이미지그룹id
	@SerializedName(value = "chocImgUseYn") public String chocImgUseYn; // 선택이미지사용여부
	@SerializedName(value = "useYn") public String useYn; // 사용여부
	@SerializedName(value = "rgsDttm") public String rgsDttm; // 등록일시
	@SerializedName(value = "rgtrSn") public String rgtrSn; // 등록자일련번호
	/**
	 * This arrives under its own key with no field comment. Like the other flags here, it holds
	 * whatever string the JSON carries, or null when the key is missing.
	 */
	@SerializedName(value = "canUseYn") public String canUseYn;
	@SerializedName(value = "quizSrvClCd") public String quizSrvClCd; // 퀴즈 코드

	/**
	 * Holds one answer choice of the enclosing question. Being static, it carries no hidden
	 * reference to an outer question object and can be built by Gson and serialized on its own.
	 */
	public static class QuizChoiceDTOList implements Serializable {
		@SerializedName(value = "quizQtnSn") public String quizQtnSn; // 퀴즈문항일련번호
		@SerializedName(value = "chocNo") public String chocNo; // 선택번호
		@SerializedName(value = "chocNm") public String chocNm; // 선택명
		@SerializedName(value = "quizTyCd") public String quizTyCd; // 퀴즈유형코드
		/**
		 * Each choice carries its own correctness flag, so finding the right answer means scanning
		 * the list for the choice whose flag is set. This class does not fix which string value
		 * marks it.
		 */
		@SerializedName(value = "canYn") public String canYn; // 정답여부
		@SerializedName(value = "canNm") public String canNm; // 정답명
		@SerializedName(value = "imgGrpId") public String imgGrpId; // 이미지그룹ID
		@SerializedName(value = "useYn") public String useYn; // 사용여부
		@SerializedName(value = "rgsDttm") public String rgsDttm; // 등록일시
		@SerializedName(value = "rgtrSn") public String rgtrSn; // 등록자일련번호

		public String getCanNm() {
			return canNm;
		}
		public String getCanYn() {
			return canYn;
		}
		public String getChocNm() {
			return chocNm;
		}
		public String getChocNo() {
			return chocNo;
		}
		public String getImgGrpId() {
			return imgGrpId;
		}
		public String getQuizQtnSn() {
			return quizQtnSn;
		}
		public String getQuizTyCd() {
			return quizTyCd;
		}
		public String getRgsDttm() {
			return rgsDttm;
		}
		public String getRgtrSn() {
			return rgtrSn;
		}
		public String getUseYn() {
			return useYn;
		}

		public void setCanNm(String canNm) {
			this.canNm = canNm;
		}
		public void setCanYn(String canYn) {
			this.canYn = canYn;
		}
		public void setChocNm(String chocNm) {
			this.chocNm = chocNm;
		}
		public void setChocNo(String chocNo) {
			this.chocNo = chocNo;
		}
		public void setImgGrpId(String imgGrpId) {
			this.imgGrpId = imgGrpId;
		}
		public void setQuizQtnSn(String quizQtnSn) {
			this.quizQtnSn = quizQtnSn;
		}
		public void setQuizTyCd(String quizTyCd) {
			this.quizTyCd = quizTyCd;
		}
		public void setRgsDttm(String rgsDttm) {
			this.rgsDttm = rgsDttm;
		}
		public void setRgtrSn(String rgtrSn) {
			this.rgtrSn = rgtrSn;
		}
		public void setUseYn(String useYn) {
			this.useYn = useYn;
		}
	}
	/**
	 * This is declared after the nested class but parsed like the other fields, and it is null
	 * when the JSON omits the key. Its elements must stay Serializable for the question itself to
	 * serialize.
	 */
	@SerializedName(value = "quizChoiceDTOList") public List<QuizChoiceDTOList> quizChoiceDTOList; // 선택리스트

	public String getCanUseYn() {
		return canUseYn;
	}

	public String getChocImgUseYn() {
		return chocImgUseYn;
	}

	public String getImgGrpId() {
		return imgGrpId;
	}

	public String getQuizAswrDtlTxt() {
		return quizAswrDtlTxt;
	}

	public String getQuizAswrDtlTxtUsgYn() {
		return quizAswrDtlTxtUsgYn;
	}

	/**
	 * Returns the list itself, not a copy, so changes made through it show up in this question.
	 */
	public List<QuizChoiceDTOList> getQuizChoiceDTOList() {
		return quizChoiceDTOList;
	}

	public String getQuizQtnNm() {
		return quizQtnNm;
	}

	public String getQuizQtnSn() {
		return quizQtnSn;
	}

	public String getQuizSn() {
		return quizSn;
	}

	public String getQuizTyCd() {
		return quizTyCd;
	}

	public String getRgsDttm() {
		return rgsDttm;
	}

	public String getRgtrSn() {
		return rgtrSn;
	}

	public String getSrtSqn() {
		return srtSqn;
	}

	public String getUseYn() {
		return useYn;
	}

	public void setCanUseYn(String canUseYn) {
		this.canUseYn = canUseYn;
	}

	public void setChocImgUseYn(String chocImgUseYn) {
		this.chocImgUseYn = chocImgUseYn;
	}

	public void setImgGrpId(String imgGrpId) {
		this.imgGrpId = imgGrpId;
	}

	public void setQuizAswrDtlTxt(String quizAswrDtlTxt) {
		this.quizAswrDtlTxt = quizAswrDtlTxt;
	}

	public void setQuizAswrDtlTxtUsgYn(String quizAswrDtlTxtUsgYn) {
		this.quizAswrDtlTxtUsgYn = quizAswrDtlTxtUsgYn;
	}

	public void setQuizChoiceDTOList(List<QuizChoiceDTOList> quizChoiceDTOList) {
		this.quizChoiceDTOList = quizChoiceDTOList;
	}

	public void setQuizQtnNm(String quizQtnNm) {
		this.quizQtnNm = quizQtnNm;
	}

	public void setQuizQtnSn(String quizQtnSn) {
		this.quizQtnSn = quizQtnSn;
	}

	public void setQuizSn(String quizSn) {
		this.quizSn = quizSn;
	}

	public void setQuizTyCd(String quizTyCd) {
		this.quizTyCd = quizTyCd;
	}

	public void setRgsDttm(String rgsDttm) {
		this.rgsDttm = rgsDttm;
	}

	public void setRgtrSn(String rgtrSn) {
		this.rgtrSn = rgtrSn;
	}

	public void setSrtSqn(String srtSqn) {
		this.srtSqn = srtSqn;
	}

	public void setUseYn(String useYn) {
		this.useYn = useYn;
	}
}
