package com.obmenix.base.util;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Converts String maps to and from Bundles (for Parcelables).
 */
public final class CollectionUtil {

    private CollectionUtil() {
    }

    public static Map<String, String> fromBundle(Bundle bundle) {
        // A HashMap: the bundle's key order is not kept. A null bundle gives an empty map.
        Map<String, String> map = new HashMap<>();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                // getString gives null for a value that is not a String.
                map.put(key, bundle.getString(key));
            }
        }
        return map;
    }

    public static Bundle toBundle(Map<String, String> map) {
        // A null map gives an empty bundle, never null.
        Bundle bundle = new Bundle();
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                bundle.putString(entry.getKey(), entry.getValue());
            }
        }
        return bundle;
    }
}
