/*
 * Wraps the shortcut search reply: the JSON array under "SearchList" lands in
 * resSearchShortcutDTO, which the getter returns as the same list object.
 */
package com.galvetia.parecis.amore.obvora.net.parse.search.model;

import com.google.gson.annotations.SerializedName;
import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import java.io.Serializable;
import java.util.ArrayList;

public class SearchList extends CommonResponse implements Serializable {

	public ArrayList<SearchShortcutDTO> getResSearchShortcutDTO() {
		return resSearchShortcutDTO;
	}

	@SerializedName("SearchList")
	public ArrayList<SearchShortcutDTO> resSearchShortcutDTO = new ArrayList<SearchShortcutDTO>();
}
