package com.galvetia.parecis.amore.obvora.net.parse.reward.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 퀴즈 정답 Request
 * 퀴즈 정답 체크(O,X,객관식,주관식) API
 */
public class RequestQuizAnswer {
	
	/** 미션 유연형 일련번호 */
	@SerializedName("quizSn")
	public String quizSn;

	/** 퀴즈답변 리스트 */
	@SerializedName("quizAnswerDTOList")
	public List<QuizAnswerDTO> quizAnswerDTOList;

	/**
	 * @return the quizSn
	 */
	public String getQuizSn() {
		// Returns null if no quiz serial number was set.
		return quizSn;
	}

	/**
	 * @return the quizAnswerDTOList
	 */
	public List<QuizAnswerDTO> getQuizAnswerDTOList() {
		// Returns the stored list itself, so changes made through it are seen by this request.
		return quizAnswerDTOList;
	}

	/**
	 * @param quizSn the quizSn to set
	 */
	public void setQuizSn(String quizSn) {
		// Set the same value in each QuizAnswerDTO when they carry their own quizSn.
		this.quizSn = quizSn;
	}

	/**
	 * @param quizAnswerDTOList the quizAnswerDTOList to set
	 */
	public void setQuizAnswerDTOList(List<QuizAnswerDTO> quizAnswerDTOList) {
		// Keeps the list reference passed in; later changes to that list show up in this request.
		this.quizAnswerDTOList = quizAnswerDTOList;
	}
	
	/**
	 * One answer entry; which of choice text or choice number is filled depends on the quiz type.
	 */
	public static class QuizAnswerDTO {

		/** chcAswCts;  선택지 내용 */
		@SerializedName("chcAswCts")
		public String chcAswCts;
		/** chocNo; 선택 번호 */
		@SerializedName("chocNo")
		public String chocNo;
		
		/** 퀴즈 질문 일련번호 */
		@SerializedName("quizQtnSn")
		public String quizQtnSn;
		
		/**
		 * Sent under the same key as the outer quizSn, once at each level.
		 */
		@SerializedName("quizSn")
		public String quizSn;
		
		/**
		 * @return the chcAswCts
		 */
		public String getChcAswCts() {
			return chcAswCts;
		}
		
		/**
		 * @return the chocNo
		 */
		public String getChocNo() {
			return chocNo;
		}
		
		/**
		 * @return the quizQtnSn
		 */
		public String getQuizQtnSn() {
			return quizQtnSn;
		}
		
		/**
		 * @return the quizSn
		 */
		public String getQuizSn() {
			return quizSn;
		}
		
		/**
		 * @param chcAswCts the chcAswCts to set
		 */
		public void setChcAswCts(String chcAswCts) {
			this.chcAswCts = chcAswCts;
		}
		
		/**
		 * @param chocNo the chocNo to set
		 */
		public void setChocNo(String chocNo) {
			this.chocNo = chocNo;
		}
		
		/**
		 * @param quizQtnSn the quizQtnSn to set
		 */
		public void setQuizQtnSn(String quizQtnSn) {
			this.quizQtnSn = quizQtnSn;
		}
		
		/**
		 * @param quizSn the quizSn to set
		 */
		public void setQuizSn(String quizSn) {
			this.quizSn = quizSn;
		}		

		
	}
}
