package io.ralvotro.core.http;

import java.util.HashMap;

public class URLBlacklist {

    /**
     * The key is the scheme-less path. A null value blocks the path for any query, while a
     * QueryFilterItem blocks it only for the queries it lists.
     */
    public HashMap<String, QueryFilterItem> urlBlackList = new HashMap<>();

    public void addBlacklistURL(String url) {
        addBlacklistURL(url, false);
    }

    /**
     * An empty map returns false before any parsing is done.
     */
    public boolean isFilteredURL(String url) {
        if (urlBlackList.size() == 0)
            return false;

        if (url.indexOf("http://") == 0) {
            url = url.substring(7);
        } else if (url.indexOf("https://") == 0) {
            url = url.substring(8);
        }

        int startQueryParameter = url.indexOf("?");
        String urlQuery = "";

        if (startQueryParameter != -1) {
            urlQuery = url.substring(startQueryParameter + 1);
            url = url.substring(0, startQueryParameter);
        }


        // containsKey is needed here because a present key may map to null.
        if (urlBlackList.containsKey(url)) {
            QueryFilterItem query = urlBlackList.get(url);

            // filtering item 가 url만 있다면
            if (query == null) {
                return true;
            }

            // The whole query text must match exactly, so "id=1&b=2" does not match a stored
            // "id=1". A URL with no "?" compares as "".
            if (query.getQueryList().contains(urlQuery)) {
                return true;
            }
        }
        return false;
    }

    public void addBlacklistURL(String url, boolean sameQuery) {
        QueryFilterItem query = new QueryFilterItem();

        if (url.indexOf("http://") == 0) {
            url = url.substring(7);
        } else if (url.indexOf("https://") == 0) {
            url = url.substring(8);
        }

        int startQueryParameter = url.indexOf("?");
        String urlQuery = "";
        if (startQueryParameter != -1) {
            urlQuery = url.substring(startQueryParameter + 1);
            url = url.substring(0, startQueryParameter);
        }

        // A fresh QueryFilterItem holding this call's query replaces any earlier entry for the
        // same path.
        if (sameQuery) {
            urlBlackList.put(url, query);
            query.addQuery(urlQuery);
        } else {
            // A null entry blocks the path whatever the query, and it overwrites any
            // query-restricted entry for that path.
            urlBlackList.put(url, null);
        }
    }

    /**
     * Each URL goes through the single-argument overload, so every one is blocked for any query.
     */
    public void addBlacklistURL(String[] urls) {
        for (String addUrl : urls) {
            addBlacklistURL(addUrl);
        }
    }
}
