// Stand-in for Google Places' TypeFilter (see api/Places.java). GEOCODE: geocoding results only, which is all that
// the Geocoder-backed stand-in returns.
package com.google.android.libraries.places.api.model;

/**
 * Only GEOCODE; Places also defines ADDRESS, CITIES, ESTABLISHMENT and REGIONS.
 */
public enum TypeFilter {
    GEOCODE
}
