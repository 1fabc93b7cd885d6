/*
 * Maps a content-search reply: the inherited CommonResponse fields sit at the top level, and the
 * content list and gripMini data sit in the nested Response object.
 */
package com.galvetia.parecis.amore.obvora.net.parse.search;

import com.google.gson.annotations.SerializedName;
import com.galvetia.parecis.amore.obvora.net.parse.APcontents.response.ResponseContentsMain;
import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;
import com.galvetia.parecis.amore.obvora.net.parse.gripmini.ResponseGripMini;

import java.util.ArrayList;

public class SearchContents extends CommonResponse {

	@SerializedName("response")
	public Response response;

	public static class Response {
		/**
		 * Starts as an empty list, so reading it needs no null check when the key is missing.
		 */
		@SerializedName("contentsList")
		public ArrayList<ResponseContentsMain.Contents> contentsList = new ArrayList<ResponseContentsMain.Contents>();

		@SerializedName("gripMini")
		public ResponseGripMini gripMini;
	}
}
