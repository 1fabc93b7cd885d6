/*
 * Holds a list of query strings, built either empty or around a given list.
 */
package io.ralvotro.core.http;

import java.util.ArrayList;

public class QueryFilterItem {
    public ArrayList<String> queryList;

    public QueryFilterItem() {
        this.queryList = new ArrayList<>();
    }

    public void addQuery(String query) {
        this.queryList.add(query);
    }

    public ArrayList<String> getQueryList() {
        return queryList;
    }

    /**
     * Keeps the given list itself, not a copy, so changes made through either reference are
     * shared.
     */
    public QueryFilterItem(ArrayList<String> queryList) {
        this.queryList = queryList;
    }
}
