// Stand-in for the AMap SDK (com.amap.api), which needs native code and AMap's servers:
// written from the app's callers, with only the members they use.
package com.amap.api.services.help;

public class InputtipsQuery {
    private final String keyword;
    private final String city;

    /** city: the city to look in, such as "上海" or "上海市"; null or "" for everywhere. */
    public InputtipsQuery(String keyword, String city) {
        this.keyword = keyword;
        this.city = city;
    }

    String getKeyword() {
        return keyword;
    }

    String getCity() {
        return city;
    }
}
