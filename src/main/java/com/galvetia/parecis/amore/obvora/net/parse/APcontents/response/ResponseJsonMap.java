package com.galvetia.parecis.amore.obvora.net.parse.APcontents.response;

import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 응답을 Map 형태로 변경
 */
public class ResponseJsonMap extends CommonResponse implements Serializable {
    @SerializedName("response")
    public Map response;

    /**
     * Returns this object itself, not the inner map.
     */
    public ResponseJsonMap getResponse() {
        return this;
    }

    /**
     * 숫자값 read.
     */
    public int getInt(String key) {
        if (response.containsKey(key)) {
            // Any numeric type is converted to int, dropping a fractional part. A missing key
            // gives 0.
            return ((Number) response.get(key)).intValue();
        }
        return 0;
    }

    /**
     * key에 해당하는 데이터를 List로 치환하여 리턴한다.
     */
    public List getList(String key) {
        if (response.containsKey(key)) {
            return (List)response.get(key);
        }
        // A missing key gives a new empty list, so callers can iterate without a null check.
        return new ArrayList();
    }

    public String getString(String key) {
        if (response.containsKey(key)) {
            // Concatenating with "" turns a null value into the text "null" and a number into its
            // decimal text.
            return response.get(key)+"";
        }
        return "";
    }

    /**
     * List -> Map -> key 단계의 데이터를 리턴한다.
     */
    public String getListString(String categoryList, int i, String cd) {
        if (response.containsKey(categoryList)) {
            // Throws if the index is out of range or if the element is not a Map. It returns null
            // when the inner key is absent, and "" only when the outer key is missing.
            return (String) ((Map)((List) response.get(categoryList)).get(i)).get(cd);
        }
        return "";
    }
}
