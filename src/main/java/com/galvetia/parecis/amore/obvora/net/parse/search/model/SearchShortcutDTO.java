/*
 * Maps one shortcut search hit using snake_case keys; every field has a default, zero or an empty
 * string, kept when its key is missing. It also extends CommonResponse, so each entry carries
 * those inherited fields.
 */
package com.galvetia.parecis.amore.obvora.net.parse.search.model;

import com.google.gson.annotations.SerializedName;
import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import java.io.Serializable;

public class SearchShortcutDTO extends CommonResponse implements Serializable {

	@SerializedName("cnts_prd_sn")
	public int cnts_prd_sn = 0;

	@SerializedName("rgs_dttm")
	public String rgs_dttm = "";

	@SerializedName("tag_brnd_nm")
	public String tag_brnd_nm = "";

	@SerializedName("type")
	public String type = "";

	@SerializedName("cnts_prd_nm")
	public String cnts_prd_nm = "";

	@SerializedName("ca_svc_nm")
	public String ca_svc_nm = "";

	@SerializedName("shortcutText")
	public String shortcutText = "";
}
