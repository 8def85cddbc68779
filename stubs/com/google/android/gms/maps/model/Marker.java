// Stand-in for the Google Maps SDK's Marker (see com/google/android/gms/maps/GoogleMap.java): a marker that
// GoogleMap.addMarker put on the map. Only what the project calls: getId, getPosition, getTitle, showInfoWindow,
// hideInfoWindow, remove (and isInfoWindowShown).
package com.google.android.gms.maps.model;

public final class Marker {
    /** The map side of a marker (the stand-in's GoogleMap). */
    public interface Owner {
        void removeMarker(Marker marker);

        void showInfoWindow(Marker marker);

        void hideInfoWindow(Marker marker);

        boolean isInfoWindowShown(Marker marker);
    }

    private final String id;
    private final Owner owner;
    private final LatLng position;
    private final String title;
    private final BitmapDescriptor icon;

    /** Made by the stand-in's GoogleMap.addMarker. */
    public Marker(String id, MarkerOptions options, Owner owner) {
        this.id = id;
        this.owner = owner;
        this.position = options.getPosition();
        this.title = options.getTitle();
        this.icon = options.getIcon();
    }

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public void showInfoWindow() {
        owner.showInfoWindow(this);
    }

    public void hideInfoWindow() {
        owner.hideInfoWindow(this);
    }

    public boolean isInfoWindowShown() {
        return owner.isInfoWindowShown(this);
    }

    public void remove() {
        owner.removeMarker(this);
    }

    @Override
    public String toString() {
        return "Marker{id=" + id + ", position=" + position + ", title=" + title + ", icon=" + icon + "}";
    }
}
