/*
 * Immutable holder for a coordinate pair and three display strings, built either from a place
 * suggestion, which carries no coordinates, or from a geocoded address whose strings are formatted
 * by AddressLocalizer.
 */
package com.obmenix.base.location;

import com.google.android.gms.maps.model.LatLng;

public class SimpleLocation {
  private final double lat;
  private final double lng;
  private final String address;
  private final String shortName;
  private final String mediumName;

  public SimpleLocation(double lat, double lng, String address, String shortName,
      String mediumName) {
    this.lat = lat;
    this.lng = lng;
    this.address = address;
    this.shortName = shortName;
    this.mediumName = mediumName;
  }

  /**
   * Coordinates are set to 0,0 because a suggestion has none, so latLng() then returns the origin;
   * the primary text becomes the address, the secondary text becomes the short name, and the
   * medium name is empty.
   */
  public static SimpleLocation fromPlaceSuggestion(PlaceSuggestion suggestion) {
    return new SimpleLocation(0, 0, suggestion.getPrimary(), suggestion.getSecondary(), "");
  }

  public static SimpleLocation fromAddress(GeoAddress address) {
    double lat = address.getLatitude();
    double lng = address.getLongitude();
    String addressString = AddressLocalizer.getAddressString(address);
    String mediumName = AddressLocalizer.getAddressLocalityAndRegionString(address);
    String shortName = AddressLocalizer.getShortAddressString(address);

    return new SimpleLocation(lat, lng, addressString, shortName, mediumName);
  }

  public double getLat() {
    return lat;
  }

  public double getLng() {
    return lng;
  }

  /**
   * Builds a new Maps LatLng on each call from the stored pair.
   */
  public LatLng latLng() {
    return new LatLng(lat, lng);
  }

  public String getAddress() {
    return address;
  }

  public String getShortName() {
    return shortName;
  }

  public String getMediumName() {
    return mediumName;
  }
}
