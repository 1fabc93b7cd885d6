package com.galvetia.parecis.amore.obvora.net.parse.APcontents.response;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import e.g.d.a.c_2;

import java.util.List;

/**
 * A response may nest another ResponseCommentDto under "response", so the list can sit at the top
 * level or one level down; callers must check which one is filled.
 */
public class ResponseCommentDto extends CommonResponse  {

	@c_2(value = "commentList")
	public List<ResponseCommentListDto> commentList;
	
	/**
	 * commentTotalCnt is an int, so a missing key leaves 0, while pageNo stays null.
	 */
	@c_2(value = "commentTotalCnt")
	public int commentTotalCnt;
	
	@c_2(value = "pageNo")
	public String pageNo;
	
	@c_2(value = "response")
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
