/*
 * Gives each status string a header color and a map pin icon, chosen by the status's position in
 * the key list taken from the StatusMap. The constructor builds two lists of resource ids in one
 * order (open, closed, acknowledged, archived), and both lookups use indexOf on the keys to pick
 * from them. A status missing from the key list gets a grey color or the archived pin.
 */
package com.obmenix.base.objects;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.obmenix.base.R;

import java.util.Arrays;
import java.util.List;

/**
 * get the correct status color for a status
 */
public class StatusColor {

    /**
     * Key order decides the mapping: key i uses entry i of statusColors and of pinDrawables.
     */
    private final List<String> statusStates;
    private final List<Integer> statusColors;
    private final List<Integer> pinDrawables;

    private final int unknownStatusColor;
    private final Resources resources;

    public StatusColor(Context context, StatusMap statusMap) {

        resources = context.getResources();
        statusStates = statusMap.getStatusStateKeys();
        unknownStatusColor = resources.getColor(R.color.scf_card_header_grey);
        statusColors = Arrays.asList(R.color.scf_status_open, R.color.scf_status_closed, R.color.scf_status_ack, R.color.scf_status_archived);
        pinDrawables = Arrays.asList(R.drawable.marker_open_pin, R.drawable.marker_closed_pin, R.drawable.marker_acknowledged_pin, R.drawable.marker_archived_pin);
    }

    public int getStatusColor(String status) {
        int index = statusStates.indexOf(status);
        // unknownStatusColor is already a resolved color value
        return index < 0 ? unknownStatusColor : resources.getColor(statusColors.get(index));
    }

    public BitmapDescriptor getPinByStatus(String status) {
        int index = statusStates.indexOf(status);
        int statusPin = index < 0 ? R.drawable.marker_archived_pin : pinDrawables.get(index);
        return BitmapDescriptorFactory.fromResource(statusPin);
    }
}
