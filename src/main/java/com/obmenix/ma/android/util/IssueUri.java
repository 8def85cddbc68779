/*
 * Pulls data out of issue link strings: a numeric id from the last path segment, and the query
 * parameters as a name-to-value map.
 */
package com.obmenix.ma.android.util;

import android.net.Uri;

import org.apache.commons.lang3.StringUtils;

import java.util.HashMap;
import java.util.Set;

public class IssueUri {

    public int getId(String linkUri) {
        int result = -1;

        if (linkUri == null) {
            return -1;
        }

        Uri uri = Uri.parse(linkUri);
        String pathSegment = uri.getLastPathSegment();
        // The id is the text before the first hyphen. A last segment of 123-broken-light yields
        // 123, while abc-1 or a missing segment leaves the result at -1.
        String id = StringUtils.substringBefore(pathSegment, "-");

        if (StringUtils.isNotEmpty(id) && StringUtils.isNumeric(id)) {
            result = Integer.valueOf(id);
        }

        return result;
    }


    public HashMap<String, String> getUrlParams(String linkUri) {
        HashMap<String, String> params = new HashMap<>();
        if (linkUri == null) {
            return params;
        }

        Uri uri = Uri.parse(linkUri);
        // Opaque URIs such as mailto links yield an empty map. When a parameter name repeats,
        // getQueryParameter supplies only its first value.
        if (uri.isHierarchical()) {
            Set<String> queryParam = uri.getQueryParameterNames();
            for(String s: queryParam) {
                String value = uri.getQueryParameter(s);
                params.put(s, value);
            }
        }

        return params;

    }
}
