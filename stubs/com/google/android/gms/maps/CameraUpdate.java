// Stand-in for the Google Maps SDK's CameraUpdate (see GoogleMap.java): a camera move, worked out against the map
// it is applied to (its camera and size). Made by CameraUpdateFactory.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
    interface Move {
        CameraPosition from(CameraPosition current, int width, int height, float density);
    }

    private final Move move;

    CameraUpdate(Move move) {
        this.move = move;
    }

    CameraPosition applyTo(CameraPosition current, int width, int height, float density) {
        CameraPosition next = move.from(current, width, height, density);
        return CameraPosition.builder(next).zoom(Mercator.clampZoom(next.zoom)).build();
    }
}
