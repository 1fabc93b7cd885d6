/*
 * Gson wrapper for a list of InnerMemberDlplDTO entries and their total count, both read from the
 * nested response object. getResponse returns that object, which is null if the member is absent.
 */
package com.galvetia.parecis.amore.obvora.net.parse.market;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;
import com.galvetia.parecis.amore.obvora.net.parse.market.model.InnerMemberDlplDTO;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MemberDlplListRes extends CommonResponse
{
	@SerializedName ( "dlplList" )
	public List<InnerMemberDlplDTO>	dlplList;

	@SerializedName ( "dlplTotalCnt" )
	public int dlplTotalCnt;

	public MemberDlplListRes getResponse()
	{
		return response;
	}

	@SerializedName ( "response" )
	public MemberDlplListRes response;
}
