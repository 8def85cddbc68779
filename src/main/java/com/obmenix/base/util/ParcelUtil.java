package com.obmenix.base.util;

import android.os.Parcel;

import java.util.HashMap;
import java.util.Map;

/**
 * Writes and reads maps to and from Parcels (size, then key/value pairs; -1 for a null map, read back as an empty map).
 */
public final class ParcelUtil {

    private ParcelUtil() {
    }

    public static void writeBooleanMap(Parcel dest, Map<String, Boolean> map) {
        if (map == null) {
            // -1 marks a null map. The reader turns it into an empty map, so null does not survive
            // a round trip.
            dest.writeInt(-1);
            return;
        }
        dest.writeInt(map.size());
        for (Map.Entry<String, Boolean> entry : map.entrySet()) {
            dest.writeString(entry.getKey());
            // writeValue records the type, so a null Boolean survives and reads back as null.
            dest.writeValue(entry.getValue());
        }
    }

    public static Map<String, Boolean> readBooleanMap(Parcel in) {
        // Must read exactly what the matching writer wrote: the size, then a key and a value per
        // entry. Reading a Boolean map with the String reader, or the reverse, misreads the
        // parcel.
        int size = in.readInt();
        if (size < 0) return new HashMap<>();
        // A HashMap: entry order is not kept.
        Map<String, Boolean> map = new HashMap<>(size);
        for (int i = 0; i < size; i++) {
            String key = in.readString();
            map.put(key, (Boolean) in.readValue(Boolean.class.getClassLoader()));
        }
        return map;
    }

    public static void writeStringMap(Parcel dest, Map<String, String> map) {
        if (map == null) {
            dest.writeInt(-1);
            return;
        }
        dest.writeInt(map.size());
        for (Map.Entry<String, String> entry : map.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
    }

    public static Map<String, String> readStringMap(Parcel in) {
        int size = in.readInt();
        if (size < 0) return new HashMap<>();
        Map<String, String> map = new HashMap<>(size);
        for (int i = 0; i < size; i++) {
            String key = in.readString();
            map.put(key, in.readString());
        }
        return map;
    }
}
