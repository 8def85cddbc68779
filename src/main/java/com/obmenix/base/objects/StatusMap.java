package com.obmenix.base.objects;

import android.app.Application;

import com.obmenix.base.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The issue states the server knows ("Open", "Closed", "Acknowledged", "Archived") and their display names.
 * The order of the keys is the order of the colours and pins in {@link StatusColor}.
 */
public class StatusMap {

    public static final String OPEN = "Open";
    public static final String CLOSED = "Closed";
    public static final String ACKNOWLEDGED = "Acknowledged";
    public static final String ARCHIVED = "Archived";

    /**
     * Unmodifiable and shared by every instance, so no caller can reorder it.
     */
    private static final List<String> STATUS_STATE_KEYS = Collections.unmodifiableList(
            Arrays.asList(OPEN, CLOSED, ACKNOWLEDGED, ARCHIVED));

    /**
     * A LinkedHashMap keeps insertion order, so iterating yields OPEN, CLOSED, ACKNOWLEDGED,
     * ARCHIVED, the same order as STATUS_STATE_KEYS.
     */
    private final Map<String, String> stateMap = new LinkedHashMap<>();

    public StatusMap(Application application) {
        stateMap.put(OPEN, application.getString(R.string.status_open));
        stateMap.put(CLOSED, application.getString(R.string.status_closed));
        stateMap.put(ACKNOWLEDGED, application.getString(R.string.status_acknowledged));
        stateMap.put(ARCHIVED, application.getString(R.string.status_archived));
    }

    public List<String> getStatusStateKeys() {
        return STATUS_STATE_KEYS;
    }

    /** state key → display name */
    public Map<String, String> getStateMap() {
        // Returns the live map, so a caller's change is seen by every later caller of this
        // instance.
        return stateMap;
    }

    /** @return the drawable (a coloured dot) that indicates the status */
    public static int getStatusColor(String status) {
        // A switch on a null String throws NullPointerException, hence this check.
        if (status == null) return R.drawable.status_indicator_unknown;
        // Matching is case-sensitive: "open" gets the unknown indicator.
        switch (status) {
            case OPEN:
                return R.drawable.status_indicator_open;
            case CLOSED:
                return R.drawable.status_indicator_closed;
            case ACKNOWLEDGED:
                return R.drawable.status_indicator_ack;
            case ARCHIVED:
                return R.drawable.status_indicator_archived;
            default:
                return R.drawable.status_indicator_unknown;
        }
    }
}
