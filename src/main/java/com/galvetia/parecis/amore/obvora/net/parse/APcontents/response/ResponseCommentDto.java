/*
 * Receives a page of comments as Gson parses it: the list of ResponseCommentListDto entries, a
 * total count and the page number, plus the status fields inherited from CommonResponse. The
 * "response" key maps to another ResponseCommentDto, so the payload can sit one level down and be
 * read through getResponseContentsCtsListDto().
 */
package com.galvetia.parecis.amore.obvora.net.parse.APcontents.response;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseCommentDto extends CommonResponse  {

	@SerializedName(value = "commentList")
	public List<ResponseCommentListDto> commentList;
	
	/**
	 * An int, so it reads 0 when the key is absent, while the string pageNo stays null in the same
	 * case.
	 */
	@SerializedName(value = "commentTotalCnt")
	public int commentTotalCnt;
	
	@SerializedName(value = "pageNo")
	public String pageNo;
	
	@SerializedName(value = "response")
	public ResponseCommentDto responseContentsCtsListDto;

	public List<ResponseCommentListDto> getCommentList() {
		return commentList;
	}

	public int getCommentTotalCnt() {
		return commentTotalCnt;
	}

	public String getPageNo() {
		return pageNo;
	}

	public ResponseCommentDto getResponseContentsCtsListDto() {
		return responseContentsCtsListDto;
	}

	public void setCommentList(List<ResponseCommentListDto> commentList) {
		this.commentList = commentList;
	}

	public void setCommentTotalCnt(int commentTotalCnt) {
		this.commentTotalCnt = commentTotalCnt;
	}

	public void setPageNo(String pageNo) {
		this.pageNo = pageNo;
	}

	public void setResponseContentsCtsListDto(ResponseCommentDto responseContentsCtsListDto) {
		this.responseContentsCtsListDto = responseContentsCtsListDto;
	}
	
	
}
