/*
 * Describes an organization: its id, name, default location, a GeoJSON location point, and URLs
 * for its issues, memberships, geographies and canned messages. The @SerializedName annotations
 * tell Gson which JSON keys fill the URL fields and the location point. currentOrgLocation turns
 * the location point into a map LatLng, but only after shouldUseLocationPoint has confirmed that
 * the point carries exactly two coordinates.
 */
package com.obmenix.base.api.objects;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

public class Organization {

    private long id;
    @SerializedName("issues_url")
    private String issueUrl;
    @SerializedName("memberships_url")
    private String membershipsUrl;
    @SerializedName("geographies_url")
    private String geographiesUrl;
    @SerializedName("canned_messages_url")
    private String cannedMessagesUrl;
    @SerializedName("location_point")
    private GeoJsonPoint locationPoint;
    private String name;
    private String defaultLocation;
    private GeoJsonPoint defaultLocationPoint;


    public Organization() {

    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDefaultLocation() {
        return defaultLocation;
    }

    public void setDefaultLocation(String defaultLocation) {
        this.defaultLocation = defaultLocation;
    }

    public GeoJsonPoint getDefaultLocationPoint() {
        return defaultLocationPoint;
    }

    public void setDefaultLocationPoint(GeoJsonPoint defaultLocationPoint) {
        this.defaultLocationPoint = defaultLocationPoint;
    }

    public GeoJsonPoint getLocationPoint() {
        return locationPoint;
    }

    public String getIssueUrl() {
        return issueUrl;
    }

    public String getMembershipsUrl() {
        return membershipsUrl;
    }

    public String getGeographiesUrl() {
        return geographiesUrl;
    }

    public String getCannedMessagesUrl() {
        return cannedMessagesUrl;
    }

    /**
     * Returns null when the point is missing or malformed, so callers must handle a null position.
     * Otherwise it builds a LatLng from the point's latitude and longitude.
     */
    public LatLng currentOrgLocation(){
        if(shouldUseLocationPoint()){
            return new LatLng(locationPoint.getLatitude(), locationPoint.getLongitude());
        }
        return null;
    }

    /**
     * A point with no coordinate list, or with one or three entries, fails this check.
     */
    public boolean shouldUseLocationPoint(){
        return   locationPoint != null && locationPoint.getCoordinates() != null && locationPoint.getCoordinates().size() == 2;
    }

    public void setLocationPoint(GeoJsonPoint locationPoint) {
        this.locationPoint = locationPoint;
    }

    public void setCannedMessagesUrl(String cannedMessagesUrl) {
        this.cannedMessagesUrl = cannedMessagesUrl;
    }

}
