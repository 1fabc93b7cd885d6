package com.galvetia.parecis.amore.obvora.net.parse.market;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;
import com.galvetia.parecis.amore.obvora.net.parse.market.model.InnerMemberDlplDTO;

import e.g.d.a.c_2;

import java.util.List;

/**
 * Response holding the member's delivery address list and its total count, nested under
 * "response".
 */
public class MemberDlplListRes extends CommonResponse
{
	@c_2 ( "dlplList" )
	public List<InnerMemberDlplDTO>	dlplList;

	/**
	 * Total count as reported by the server; it may differ from dlplList.size().
	 */
	@c_2 ( "dlplTotalCnt" )
	public int dlplTotalCnt;

	/**
	 * Null when the reply had no "response" object.
	 */
	public MemberDlplListRes getResponse()
	{
		return response;
	}

	@c_2 ( "response" )
	public MemberDlplListRes response;
}
